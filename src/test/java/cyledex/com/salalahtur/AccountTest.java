/*
 * Robolectric tests that drive account flows through real activities: logging in from the home,
 * details and chat screens, the forgotten-password dialog, signing out, and the profile list with
 * its hide, show and delete buttons. Each test builds activities, clicks their views, and polls
 * with TestSupport.waitFor until the asynchronous reply shows up in an alert, toast or view. State
 * passes between screens through MainActivity's static fields and its shared_get preferences.
 * TestSupport.backend supplies the rows the assertions count and is scripted with fail and reset
 * to make requests go wrong. Helpers catch each started Intent from an activity's shadow and build
 * the next activity from it.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import com.google.android.material.navigation.NavigationView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, forgot password, sign out, my profile and hide/show/delete from it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h9000dp")
public class AccountTest {

    /**
     * Runs before every test in this class; the edit-profile tests call TestSupport.site()
     * themselves at their start.
     */
    @Before
    public void setUp() {
        TestSupport.site();
    }

    /**
     * A login from the home button stores the returned key, name and email in shared_get. The home
     * screen is then rebuilt from the Intent recorded on the shadow, and its login button shows
     * the user name in place of the LogIn label.
     */
    @Test
    public void logIn_fromTheHomeScreen_savesTheUserAndOpensAHomeScreenWithTheName() {
        MainActivity main = home(null);
        main.findViewById(R.id.BTN_LogIn).performClick();
        logIn("ahmed", "ahmed123");
        // The login reply arrives asynchronously, so the test polls for the success alert before
        // reading preferences.
        TestSupport.waitFor(() -> TestSupport.alertText().equals(main.getString(R.string.login_successful)));

        assertEquals("u1001ahmed", MainActivity.shared_get.getString("User_key", ""));
        assertEquals("ahmed", MainActivity.shared_get.getString("UserName", ""));
        assertEquals("ahmed@salalah.test", MainActivity.shared_get.getString("Email", ""));
        // The assertion below is on this newly built home screen, not on the first one.
        MainActivity newHome = home(shadowOf(main).getNextStartedActivity());
        assertEquals("ahmed", ((Button) newHome.findViewById(R.id.BTN_LogIn)).getText().toString());
    }

    @Test
    public void logIn_fromTheDetailsScreen_restartsTheHomeScreenAsFromHome() {
        // The home screen is built first so that its shadow can report the restart Intent later,
        // even though the login itself runs on the details screen.
        MainActivity main = home(null);
        // the place the home screen's list hands to the details screen
        MainActivity.AS_Key_ID = "kPlaceSalalahBeach";
        MainActivity.AS_id = "1";
        MainActivity.AS_Title = "شاطئ صلالة";
        MainActivity.AS_Info = "شاطئ رملي طويل قرب المدينة";
        MainActivity.AS_User_key = "u1000admin";
        MainActivity.AS_UserName = "admin";
        MainActivity.AS_Photo1 = "place_salalah_beach1.jpg";
        MainActivity.AS_LocGPS = "17.0105,54.0890";
        MainActivity_info info = Robolectric.buildActivity(MainActivity_info.class).setup().get();

        // On this screen, the send-comment button is the path to the login dialog that logIn then
        // fills.
        info.findViewById(R.id.BTN_info_Send_Comment).performClick();
        logIn("ahmed", "ahmed123");
        TestSupport.waitFor(() -> TestSupport.alertText().equals(info.getString(R.string.login_successful)));

        // After a login from the details screen, the static key holds the new user and the next
        // started Intent targets MainActivity.
        assertEquals("u1001ahmed", MainActivity.Local_User_key);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * One login dialog serves three attempts in turn: an empty password, a wrong password, and a
     * user the server refuses. None of them may leave a user stored.
     */
    @Test
    public void logIn_fromTheChatRoom_refusesAnEmptyField_aWrongPassword_andABlockedUser() {
        MainActivity main = home(null);
        Activity_ChatRoom chat = Robolectric.buildActivity(Activity_ChatRoom.class).setup().get();
        chat.findViewById(R.id.BTN_ChatRoom_Send_Comment).performClick();
        Dialog login = ShadowDialog.getLatestDialog();

        // An empty password is answered with the text_empty toast.
        logIn("ahmed", "");
        assertEquals(chat.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.txtPassword)).setText("ahmed999");
        login.findViewById(R.id.btnLogin).performClick();
        // A wrong password brings the Incorrect_data alert and leaves both static user fields
        // empty.
        TestSupport.waitFor(() -> TestSupport.alertText().equals(chat.getString(R.string.Incorrect_data)));
        assertEquals("", MainActivity.Local_User_key);
        assertEquals("", MainActivity.Local_UserName);
        // the sign-out redrew the home screen behind: still the login button
        assertEquals(main.getString(R.string.LogIn), ((Button) main.findViewById(R.id.BTN_LogIn)).getText().toString());

        // The wrong-password alert is kept so that the next wait can tell a new Incorrect_data
        // alert from this old one, which carries the same text.
        Dialog refused = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("spammer");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("spam123");
        login.findViewById(R.id.btnLogin).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != refused && TestSupport.alertText().equals(chat.getString(R.string.Incorrect_data)));
        assertEquals("", MainActivity.Local_User_key);
        // The refused user leaves no User_key in preferences.
        assertFalse(MainActivity.shared_get.contains("User_key"));
    }

    /**
     * A malformed address is refused by toast while the dialog stays open. A known address sends
     * and closes the dialog. An unknown address, entered in a dialog reopened from the drawer,
     * gets Try_again.
     */
    @Test
    public void forgotPassword_badEmailToast_knownEmailSent_unknownEmailTryAgain() {
        MainActivity main = home(null);
        nav(main, R.id.nav_Forget_Password);

        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.txt_D_Email)).setText("ahmed-at-salalah");
        forgot.findViewById(R.id.BTN_Send_D_forgetPassword).performClick();
        // The toast text is read through toastText, from the toast's Text_toast view.
        assertEquals(main.getString(R.string.email_written_correctly), toastText());
        assertTrue(forgot.isShowing());

        ((EditText) forgot.findViewById(R.id.txt_D_Email)).setText("ahmed@salalah.test");
        forgot.findViewById(R.id.BTN_Send_D_forgetPassword).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(main.getString(R.string.Registration_data_is_sent_to_your_email_address)));
        assertFalse(forgot.isShowing());

        // The dialog closed after the successful send, so it is opened again from the drawer.
        nav(main, R.id.nav_Forget_Password);
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.txt_D_Email)).setText("nobody@salalah.test");
        again.findViewById(R.id.BTN_Send_D_forgetPassword).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(main.getString(R.string.Try_again)));
    }

    @Test
    public void signOut_showsTheLoginButtonAgain() {
        // The user is signed in before the home screen is built, so the button starts with the
        // name.
        TestSupport.signIn("ahmed");
        MainActivity main = home(null);
        assertEquals("ahmed", ((Button) main.findViewById(R.id.BTN_LogIn)).getText().toString());

        nav(main, R.id.nav_SignOut);
        // Polled rather than asserted at once, since the label may change only after nav returns.
        TestSupport.waitFor(() -> main.getString(R.string.LogIn).equals(((Button) main.findViewById(R.id.BTN_LogIn)).getText().toString()));
        assertEquals("", MainActivity.Local_User_key);
        assertFalse(MainActivity.shared_get.contains("UserName"));
        main.findViewById(R.id.BTN_LogIn).performClick();
        // Once signed out, the same button opens a dialog that has a login button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin) != null);
    }

    @Test
    public void myProfile_showsTheHeader_andMyPlacesAndServicesWithTheirStatus() {
        // Opening the profile shows the info_profile_msg alert, a header with name and email, and
        // one row for each place or service owned by u1001ahmed.
        TestSupport.signIn("ahmed");
        Activity_Profile profile = openProfile(home(null));
        assertEquals(profile.getString(R.string.info_profile_msg), TestSupport.alertText());

        String screen = TestSupport.texts(profile.findViewById(R.id.RecyclerView_profile));
        assertEquals("ahmed", ((TextView) profile.findViewById(R.id.TXT_Name)).getText().toString());
        assertEquals("ahmed@salalah.test", ((TextView) profile.findViewById(R.id.TXT_Email)).getText().toString());
        // The expected count comes from backend data: rows in places and services whose User_key
        // is u1001ahmed, plus 1 for the header. For example, 2 places and 3 services mean 6
        // adapter items.
        long mine = TestSupport.backend.rows("places").stream().filter(r -> r.get("User_key").equals("u1001ahmed")).count()
                + TestSupport.backend.rows("services").stream().filter(r -> r.get("User_key").equals("u1001ahmed")).count();
        assertEquals(1 + mine, ((RecyclerView) profile.findViewById(R.id.RecyclerView_profile)).getAdapter().getItemCount());
        // Active and hidden rows show their label followed by more text. Rows under review show
        // exactly UnderReview, and such a row keeps its BTN_s_Hide button invisible.
        assertTrue(status(profile, "عين رزات").startsWith(profile.getString(R.string.status_active)));
        assertEquals(profile.getString(R.string.UnderReview), status(profile, "عين جرزيز"));
        assertTrue(status(profile, "فندق الخريف").startsWith(profile.getString(R.string.status_active) + " 20"));
        assertTrue(status(profile, "جولات بحرية").startsWith(profile.getString(R.string.status_hide) + " 20"));
        assertEquals(profile.getString(R.string.UnderReview), status(profile, "مخيم الخريف"));
        assertEquals(View.INVISIBLE, row(profile, "مخيم الخريف").findViewById(R.id.BTN_s_Hide).getVisibility());
        assertFalse(screen.contains("مطعم اللبان"));   // admin's
    }

    @Test
    public void fromTheProfile_hideShowAndDelete_reloadWithTheNewStatus() {
        TestSupport.signIn("ahmed");
        Activity_Profile profile = openProfile(home(null));

        // setStatus returns a freshly built profile because the old one finishes, so the variable
        // is reassigned after each press.
        profile = setStatus(profile, "فندق الخريف", R.id.BTN_s_Hide, "2");
        assertTrue(status(profile, "فندق الخريف").startsWith(profile.getString(R.string.status_hide)));
        assertEquals(profile.getString(R.string.Active), ((Button) row(profile, "فندق الخريف").findViewById(R.id.BTN_s_Hide)).getText().toString());

        profile = setStatus(profile, "فندق الخريف", R.id.BTN_s_Hide, "1");
        assertTrue(status(profile, "فندق الخريف").startsWith(profile.getString(R.string.status_active)));

        profile = setStatus(profile, "عين رزات", R.id.BTN_s_Delete, "4");
        assertEquals(null, row(profile, "عين رزات"));
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity home(Intent intent) {
        // With a null Intent, Robolectric builds a default launch. The wait ends only when the
        // progress layout is gone and BTN_LogIn exists, so callers always get a loaded screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> main.findViewById(R.id.ly_progress) == null && main.findViewById(R.id.BTN_LogIn) != null);
        return main;
    }

    private static void nav(MainActivity main, int item) {
        // Calls the activity's listener directly with the menu item, without opening the drawer.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(item));
    }

    /** Fills the login dialog shown last and presses its login button. */
    private static void logIn(String name, String password) {
        // The caller must have opened the login dialog just before, since the latest dialog is
        // taken.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.txtUsername)).setText(name);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
    }

    /** The text of the ClassDialogs alert shown last, or "". */

    /** The text of ClassDialogs.ShowToast's toast shown last. */
    private static String toastText() {
        // This works only for a toast built with a custom view that contains Text_toast.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.Text_toast)).getText().toString();
    }

    /** The profile as the home screen's name button opens it, with its rows loaded. */
    private static Activity_Profile openProfile(MainActivity main) {
        // Relies on a signed-in user, whose home button starts Activity_Profile.
        main.findViewById(R.id.BTN_LogIn).performClick();
        return profile(shadowOf(main).getNextStartedActivity());
    }

    private static Activity_Profile profile(Intent intent) {
        // Checks that the Intent targets the profile before building it, then waits for the
        // progress layout to go.
        assertEquals(Activity_Profile.class.getName(), intent.getComponent().getClassName());
        Activity_Profile profile = Robolectric.buildActivity(Activity_Profile.class, intent).setup().get();
        TestSupport.waitFor(() -> profile.findViewById(R.id.ly_progress) == null);
        return profile;
    }

    /** Presses a row's button, waits for the reload it brings, and checks what reached the server. */
    private static Activity_Profile setStatus(Activity_Profile profile, String title, int button, String status) {
        // The press makes the profile finish and start a new one. The test waits for finishing,
        // checks the update_success toast and the status stored in the backend, and then builds
        // the next profile from the Intent it started.
        View row = row(profile, title);
        row.findViewById(button).performClick();
        TestSupport.waitFor(() -> profile.isFinishing());
        assertEquals(profile.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        assertEquals(status, record(title).get("status"));
        return profile(shadowOf(profile).getNextStartedActivity());
    }

    private static Map<String, String> record(String title) {
        // Searches places, then services, by Title, and the first match wins. An unknown title
        // fails the test with that title as the message.
        for (String table : new String[] {"places", "services"}) {
            for (Map<String, String> r : TestSupport.backend.rows(table)) {
                if (r.get("Title").equals(title)) {
                    return r;
                }
            }
        }
        throw new AssertionError(title);
    }

    /** The profile row showing this title, or null. */
    private static View row(Activity profile, String title) {
        // Searches only the children the RecyclerView has currently laid out, so a row that is not
        // laid out reads as null.
        RecyclerView list = profile.findViewById(R.id.RecyclerView_profile);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.Text_Title);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static String status(Activity profile, String title) {
        // Throws if no row shows the title, since row then returns null.
        return ((TextView) row(profile, title).findViewById(R.id.Text_status)).getText().toString();
    }

    // ------------------------------------------------------------------ failed and unreadable replies, profile rows

    @Test
    public void logIn_afterAServerErrorAndABadReply_saysTryAgain_thenSucceedsKeepingNoPassword() {
        // Login is retried on one dialog. The first round scripts LogIn.php to fail with a null
        // reply and the second with "oops". In each round the toast must be Try_again and the
        // login dialog must stay open.
        MainActivity main = home(null);
        main.findViewById(R.id.BTN_LogIn).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("ahmed");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("ahmed123");
        for (String reply : new String[] {null, "oops"}) {
            TestSupport.backend.fail("LogIn.php", reply);
            // Clearing toasts keeps a Try_again toast from the earlier round from passing this
            // round's check.
            ShadowToast.reset();
            login.findViewById(R.id.btnLogin).performClick();
            // The dialog shown right after the click is awaited until it closes, before the toast
            // is read.
            Dialog progress = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(() -> !progress.isShowing());
            assertEquals(main.getString(R.string.Try_again), ShadowToast.getTextOfLatestToast());
            assertTrue(login.isShowing());
        }

        // After reset the same click succeeds, and the login stores no PassWord.
        TestSupport.backend.reset();
        login.findViewById(R.id.btnLogin).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(main.getString(R.string.login_successful)));
        assertEquals("u1001ahmed", MainActivity.shared_get.getString("User_key", ""));
        assertFalse(MainActivity.shared_get.contains("PassWord"));
    }

    @Test
    public void sendDataLogIn_aServerError_reachesItsErrorListener() {
        // The request goes straight into a Volley queue, without any screen. The one-element array
        // lets the lambda record the error, and the wait ends once it is set.
        TestSupport.backend.fail("LogIn.php", null);
        VolleyError[] failed = new VolleyError[1];
        Volley.newRequestQueue(RuntimeEnvironment.getApplication())
                .add(new Send_Data_LogIn("a1b2c3d4e5f60718", "ahmed", "ahmed123", response -> { }, error -> failed[0] = error));
        TestSupport.waitFor(() -> failed[0] != null);
    }

    @Test
    public void myProfile_aServerErrorOrABadReply_stopsTheSpinnerAndSaysTryAgain() {
        // A failed and an unreadable profile load must each give the Try_again toast and leave
        // only the header item.
        TestSupport.signIn("ahmed");
        MainActivity main = home(null);
        for (String reply : new String[] {null, "oops"}) {
            TestSupport.backend.fail("get_All_Users_Added_Services.php", reply);
            Activity_Profile profile = openProfile(main);
            assertEquals(profile.getString(R.string.Try_again), ShadowToast.getTextOfLatestToast());
            assertEquals(1, ((RecyclerView) profile.findViewById(R.id.RecyclerView_profile)).getAdapter().getItemCount());
        }
    }

    @Test
    public void myProfile_resumedOffline_showsJustTheHeader() {
        TestSupport.signIn("ahmed");
        // The controller is kept so that pause().resume() can start a reload after the shadow
        // ConnectivityManager reports no active network.
        ActivityController<Activity_Profile> controller = profileController(home(null));
        Activity_Profile profile = controller.get();
        shadowOf(profile.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        controller.pause().resume();
        // Waits for the list to finish its layout. Then only the header child may remain, with the
        // no_internet_connection toast.
        TestSupport.waitFor(() -> !((RecyclerView) profile.findViewById(R.id.RecyclerView_profile)).isLayoutRequested());
        assertEquals(profile.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(null, row(profile, "فندق الخريف"));
        assertEquals(1, ((RecyclerView) profile.findViewById(R.id.RecyclerView_profile)).getChildCount());
    }

    @Test
    public void myProfile_afterAReload_onlyActiveRowsOpenTheirDetails() {
        // After a reload, tapping the card of an under-review or hidden row starts nothing; the
        // active row starts MainActivity_info.
        TestSupport.signIn("ahmed");
        ActivityController<Activity_Profile> controller = profileController(home(null));
        Activity_Profile profile = controller.get();
        controller.pause().resume();
        RecyclerView list = profile.findViewById(R.id.RecyclerView_profile);
        // Rows must be bound and laid out before they are clicked, so the wait needs more than the
        // header item, no pending adapter updates and no pending layout.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 1 && !list.hasPendingAdapterUpdates() && !list.isLayoutRequested());
        // Clears the Intents recorded so far, so each check below sees only what its own tap
        // started.
        shadowOf(profile).clearNextStartedActivities();

        for (String title : new String[] {"عين جرزيز", "مخيم الخريف", "جولات بحرية"}) {
            row(profile, title).findViewById(R.id.Ly_Section_CardView).performClick();
            // The title is the failure message, so a failing check names the row.
            assertEquals(title, null, shadowOf(profile).getNextStartedActivity());
        }
        row(profile, "فندق الخريف").findViewById(R.id.Ly_Section_CardView).performClick();
        assertEquals(MainActivity_info.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** The profile as the home screen's name button opens it, with its rows loaded, and its controller. */
    private static ActivityController<Activity_Profile> profileController(MainActivity main) {
        main.findViewById(R.id.BTN_LogIn).performClick();
        ActivityController<Activity_Profile> controller = Robolectric.buildActivity(Activity_Profile.class, shadowOf(main).getNextStartedActivity()).setup();
        // The wait ends when a loaded row appears, not when the progress layout is gone as in
        // profile.
        TestSupport.waitFor(() -> row(controller.get(), "فندق الخريف") != null);
        return controller;
    }
}
