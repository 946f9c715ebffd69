/*
 * Tests the sign-up screen under Robolectric against the backend that TestSupport starts
 * in-process. The sign-up screen is opened the way a user reaches it: the drawer's login dialog,
 * then its registration link. Each test first calls TestSupport.site(), which resets the backend
 * to its seed data and clears the signed-in fields that MainActivity keeps in static state.
 * Network replies arrive on the main looper, so every check that waits on one goes through
 * TestSupport.waitFor.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-up screen, reached from the login dialog of the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    @Test
    public void registering_logsInTheNewUser_andTheNameAndPasswordLogIn() throws Exception {
        // Resetting matters here because the account this test creates would otherwise already
        // exist on a second run in the same JVM.
        TestSupport.site();
        MainActivity main = TestSupport.home(null);
        Registration reg = openRegistration(main);

        // the avatar: a picture picked from the gallery
        reg.findViewById(R.id.imageView_avatar).performClick();
        // Clicking the avatar starts an activity for result, and the test keeps that intent so
        // receiveResult can answer the same request.
        Intent pick = shadowOf(reg).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/internal/images/media/7");
        // A 64x64 red PNG is registered below as the content behind the picture URI, so the app's
        // ContentResolver read gets real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(reg.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png.toByteArray()));
        // Answering with RESULT_OK and the URI as data imitates a gallery pick.
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        ((EditText) reg.findViewById(R.id.ETXT_Name)).setText("khalid");
        ((EditText) reg.findViewById(R.id.ETXT_Email)).setText("khalid@mail.test");
        ((EditText) reg.findViewById(R.id.ETXT_Pass)).setText("khalid99");
        reg.findViewById(R.id.btn_Reg).performClick();
        // Registration goes over HTTP, so the looper is pumped until the Reg_OK alert shows, or
        // the test fails after 15 s.
        TestSupport.waitFor(() -> TestSupport.alertText().equals(reg.getString(R.string.Reg_OK)));

        // logged in as LogIn does it
        String key = MainActivity.Local_User_key;
        // The test only checks that some key was issued, not its format.
        assertTrue(key.length() > 3);
        assertEquals("khalid", MainActivity.shared_get.getString("UserName", ""));
        assertEquals("khalid99", MainActivity.shared_get.getString("PassWord", ""));
        assertEquals("khalid@mail.test", MainActivity.shared_get.getString("Email", ""));
        assertEquals(key, MainActivity.shared_get.getString("User_key", ""));
        // the avatar was stored by the backend
        String avatar = MainActivity.shared_get.getString("Avatar", "");
        // The avatar name saved in UserData is fetched from the site's Users_avatar/ folder, and
        // the test expects a 200 reply with more than 100 bytes.
        HttpURLConnection get = (HttpURLConnection) new URL(MainActivity.mSiteRow + "Users_avatar/" + avatar).openConnection();
        assertTrue(avatar.length() > 0 && get.getResponseCode() == 200 && get.getInputStream().readAllBytes().length > 100);

        // closing the alert reloads the home screen, which shows the new name
        ShadowDialog.getLatestDialog().findViewById(R.id.Alert_BTN_Close).performClick();
        // Closing the alert starts a fresh MainActivity, and home() builds it from that intent and
        // waits until its progress view is gone.
        MainActivity newHome = TestSupport.home(shadowOf(main).getNextStartedActivity());
        assertTrue(TestSupport.texts(newHome.getWindow().getDecorView()).contains("khalid"));

        // signed out, the name and password log in through the login dialog
        newHome.onNavigationItemSelected(((NavigationView) newHome.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_SignOut));
        // Signing out from the drawer must clear the static key before the login is tried.
        assertEquals("", MainActivity.Local_User_key);
        Dialog login = openLogin(newHome);
        ((EditText) login.findViewById(R.id.txtUsername)).setText("khalid");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("khalid99");
        login.findViewById(R.id.btnLogin).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(newHome.getString(R.string.login_successful)));
        // Logging in must give back the key issued at registration, which shows it is the same
        // account.
        assertEquals(key, MainActivity.Local_User_key);
    }

    @Test
    public void aBadEmailOrATakenNameIsRefused() {
        TestSupport.site();
        Registration reg = openRegistration(TestSupport.home(null));

        ((EditText) reg.findViewById(R.id.ETXT_Name)).setText("khalid");
        ((EditText) reg.findViewById(R.id.ETXT_Email)).setText("khalid-at-mail");
        ((EditText) reg.findViewById(R.id.ETXT_Pass)).setText("khalid99");
        reg.findViewById(R.id.btn_Reg).performClick();
        // No waitFor is used here, so a malformed email must be refused with a toast before any
        // request is sent.
        assertEquals(reg.getString(R.string.email_written_correctly), ShadowToast.getTextOfLatestToast());

        ((EditText) reg.findViewById(R.id.ETXT_Name)).setText("ahmed");
        ((EditText) reg.findViewById(R.id.ETXT_Email)).setText("khalid@mail.test");
        reg.findViewById(R.id.btn_Reg).performClick();
        // A taken name is only known to the backend, so the test waits for its toast, and the test
        // expects "ahmed" to exist in the seed data.
        TestSupport.waitFor(() -> reg.getString(R.string.UserName_Exists).equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt may leave anyone signed in.
        assertEquals("", MainActivity.Local_User_key);
    }

    /** The login dialog, as the drawer's nav_LogIn opens it. */
    static Dialog openLogin(MainActivity main) {
        // getLatestDialog returns the dialog that this menu action has just shown.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_LogIn));
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the alert ClassDialogs shows last, or "". */

    private static Registration openRegistration(MainActivity main) {
        // The Lb_Reg link in the login dialog starts Registration, and the activity is then built
        // from that same intent so any extras it carries reach Registration.
        openLogin(main).findViewById(R.id.Lb_Reg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Registration.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Registration.class, next).setup().get();
    }
}
