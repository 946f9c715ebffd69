/*
 * Robolectric tests for the edit-profile screen. It is reached by logging in through the home
 * screen's login dialog, opening the profile from the drawer, and pressing the profile's edit
 * button. Edits are submitted with btn_Reg. The tests then wait for the edit screen to finish and
 * check toasts, the shared_get preferences, MainActivity's static fields, and what the profile,
 * the home screen and later logins show. Each test calls TestSupport.site() itself and gets the
 * login dialog from RegistrationTest.openLogin.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The edit-profile screen, opened from the profile header of a logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class Activity_Edit_ProfileTest {

    @Test
    public void newNameEmailAndPassword_showOnTheProfile_andTheNewPasswordLogsIn() {
        TestSupport.site();
        MainActivity main = loggedIn("ahmed", "ahmed123");
        ActivityController<Activity_Profile> profile = openProfile(main);
        Activity_Edit_Profile edit = openEdit(profile);

        // The form opens filled with the stored name and email.
        assertEquals("ahmed", ((EditText) edit.findViewById(R.id.ETXT_Name)).getText().toString());
        assertEquals("ahmed@salalah.test", ((EditText) edit.findViewById(R.id.ETXT_Email)).getText().toString());
        ((EditText) edit.findViewById(R.id.ETXT_Name)).setText("ahmed_s");
        ((EditText) edit.findViewById(R.id.ETXT_Email)).setText("ahmed.s@mail.test");
        ((EditText) edit.findViewById(R.id.ETXT_Pass_Old)).setText("ahmed123");
        ((EditText) edit.findViewById(R.id.ETXT_Pass_New)).setText("newpass9");
        edit.findViewById(R.id.btn_Reg).performClick();
        TestSupport.waitFor(edit::isFinishing);
        assertEquals(edit.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals("ahmed_s", MainActivity.shared_get.getString("UserName", ""));
        assertEquals("ahmed.s@mail.test", MainActivity.shared_get.getString("Email", ""));
        // Unlike a login, a successful edit keeps the new password in shared_get under PassWord.
        assertEquals("newpass9", MainActivity.shared_get.getString("PassWord", ""));

        // back on the profile, its header shows the new values
        profile.resume();
        // Searches all the text in the profile window, because the header values sit somewhere in
        // its view tree.
        TestSupport.waitFor(() -> {
            String shown = TestSupport.texts(profile.get().getWindow().getDecorView());
            return shown.contains("ahmed_s") && shown.contains("ahmed.s@mail.test");
        });

        // the new name and password log in; the old password no longer does
        String key = MainActivity.Local_User_key;
        assertEquals("ERROR", logIn(main, "ahmed_s", "ahmed123"));
        assertEquals("OK", logIn(main, "ahmed_s", "newpass9"));
        assertEquals(key, MainActivity.Local_User_key);
    }

    @Test
    public void aNewName_showsOnTheHomeScreen_whenTheUserIsBack() {
        TestSupport.site();
        // A controller is kept so that the home screen can be paused during the edit and resumed
        // afterwards.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> home.get().findViewById(R.id.ly_progress) == null);
        assertEquals("OK", logIn(home.get(), "ahmed", "ahmed123"));
        Activity_Edit_Profile edit = openEdit(openProfile(home.get()));
        // Paused while the edit screen is in front, so the new name must appear through the
        // resume, not through creation.
        home.pause();
        ((EditText) edit.findViewById(R.id.ETXT_Name)).setText("ahmed_s");
        ((EditText) edit.findViewById(R.id.ETXT_Pass_Old)).setText("ahmed123");
        edit.findViewById(R.id.btn_Reg).performClick();
        TestSupport.waitFor(edit::isFinishing);

        home.resume();
        TestSupport.waitFor(() -> ((TextView) home.get().findViewById(R.id.BTN_LogIn)).getText().toString().equals("ahmed_s"));
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        TestSupport.site();
        ActivityController<Activity_Profile> profile = openProfile(loggedIn("ahmed", "ahmed123"));
        Activity_Edit_Profile edit = openEdit(profile);

        ((EditText) edit.findViewById(R.id.ETXT_Name)).setText("ahmed_s");
        ((EditText) edit.findViewById(R.id.ETXT_Pass_Old)).setText("wrong1");
        ((EditText) edit.findViewById(R.id.ETXT_Pass_New)).setText("newpass9");
        edit.findViewById(R.id.btn_Reg).performClick();
        TestSupport.waitFor(() -> edit.getString(R.string.ERROR_PassWord).equals(ShadowToast.getTextOfLatestToast()));
        // A wrong old password gives the ERROR_PassWord toast, keeps the edit screen open and
        // leaves the stored name unchanged.
        assertFalse(edit.isFinishing());
        assertEquals("ahmed", MainActivity.Local_UserName);
        assertFalse(MainActivity.shared_get.contains("PassWord"));   // a login keeps no password
    }

    private static MainActivity loggedIn(String name, String password) {
        // This builds the home screen through TestSupport.home, not through AccountTest's own
        // helper.
        MainActivity main = TestSupport.home(null);
        assertEquals("OK", logIn(main, name, password));
        return main;
    }

    /** Logs in through the login dialog; "OK" or "ERROR" as the alert says. */
    private static String logIn(MainActivity main, String name, String password) {
        Dialog login = RegistrationTest.openLogin(main);
        ((EditText) login.findViewById(R.id.txtUsername)).setText(name);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // Either alert ends the wait, so one helper serves both outcomes; the result is read once
        // the wait is over.
        String ok = main.getString(R.string.login_successful), error = main.getString(R.string.Incorrect_data);
        TestSupport.waitFor(() -> TestSupport.alertText().equals(ok) || TestSupport.alertText().equals(error));
        return TestSupport.alertText().equals(ok) ? "OK" : "ERROR";
    }

    /** The profile, as the drawer's nav_Profile opens it, with its header row shown. */
    private static ActivityController<Activity_Profile> openProfile(MainActivity main) {
        // Choosing the drawer item may start other activities first, so Intents are skipped until
        // one targets Activity_Profile. If none does, next becomes null and the loop throws.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_Profile));
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!Activity_Profile.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        ActivityController<Activity_Profile> profile = Robolectric.buildActivity(Activity_Profile.class, next).setup();
        // The wait ends once btn_edit_profile exists, which means the header row is bound.
        TestSupport.waitFor(() -> profile.get().findViewById(R.id.btn_edit_profile) != null);
        return profile;
    }

    private static Activity_Edit_Profile openEdit(ActivityController<Activity_Profile> profile) {
        profile.get().findViewById(R.id.btn_edit_profile).performClick();
        Intent next = shadowOf(profile.get()).getNextStartedActivity();
        assertEquals(Activity_Edit_Profile.class.getName(), next.getComponent().getClassName());
        // The profile is paused so that a later profile.resume() plays the return from the edit
        // screen.
        profile.pause();
        return Robolectric.buildActivity(Activity_Edit_Profile.class, next).setup().get();
    }
}
