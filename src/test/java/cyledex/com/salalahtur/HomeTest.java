/*
 * Robolectric tests drive the splash, home and secondary screens through real activity lifecycles
 * and check what each screen shows, which activity or intent it starts and which dialog it opens.
 * Before each test, setUp runs TestSupport.site(), zeroes the static device position on
 * MainActivity, grants both location permissions and feeds a GPS fix. Most tests then go through
 * home(), which builds MainActivity and waits until its progress view is gone. Static fields on
 * MainActivity and the other activities carry values between screens, so some tests set them
 * before building an activity. The helpers nav, started, page, frames and km turn drawer picks,
 * started intents, WebView loads and distances into values the assertions compare.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.SphericalUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Start-up, home, navigation and settings, with the locale and offline cases. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3400dp")
public class HomeTest {

    /**
     * The test Application, whose shadow grants or denies permissions and whose shared preferences
     * and system services the tests read and change.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.site();
        // The position lives in static fields that outlive a single test, so it is zeroed here;
        // homeTakesDevicePositionAndAsksForGpsWhenOff then shows that the home start replaces it
        // with the fix below.
        MainActivity.MyLatitude = 0.0;
        MainActivity.MyLongitude = 0.0;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every test starts with GPS on at 17.0194, 54.0897, the position the distance and
        // location tests expect the home screen to pick up.
        gpsFix(17.0194, 54.0897);
    }

    @Test
    public void splashOpensHomeAfterTwoSeconds() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Advances the main looper clock by two seconds so the splash screen's delayed step runs
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // MainActivity is built from the splash screen's own intent, so this checks the home
        // screen as the splash screen actually opens it.
        MainActivity main = loaded(Robolectric.buildActivity(MainActivity.class, next).setup().get());
        assertTrue(shows(main, "تسجيل الدخول", "فندق الخريف"));
    }

    @Test
    public void homeIndexShowsRowsInOrder() {
        MainActivity main = home();
        List<Integer> types = new ArrayList<>();
        List<String> ranks = new ArrayList<>();
        for (List_item_Services row : main.mList) {
            types.add(row.getViewType());
            if (row.getViewType() == 4) {
                ranks.add(row.getPayType());
            }
        }
        // One row each of types 1, 10, 2 and 3, then six type-4 service cards; index 2 is the row
        // whose list_item_index holds the places, and index 4 is the first Gold card, as the
        // Arabic-locale test relies on.
        assertEquals(Arrays.asList(1, 10, 2, 3, 4, 4, 4, 4, 4, 4), types);
        // Only type-4 rows add a rank, so the service cards come grouped Gold, Silver, Bronze,
        // with two of each.
        assertEquals(Arrays.asList("Gold", "Gold", "Silver", "Silver", "Bronze", "Bronze"), ranks);

        // The home adapter holds the nested adapters for the top-ten places, the location
        // categories and the six-section grid, each checked by its item count below.
        Recycler_ViewAdapter_Main adapter = (Recycler_ViewAdapter_Main) ((RecyclerView) main.findViewById(R.id.m_RecyclerView)).getAdapter();
        assertEquals(5, adapter.Recycler_view_dAdapter10Site.getItemCount());
        assertEquals(4, adapter.recycler_viewAdapter_location_menuGrid.getItemCount());
        assertEquals(6, adapter.RecyclerViewAdapterGrid.getItemCount());
        assertEquals(7, MainActivity.listAll_Section.size());

        String screen = TestSupport.texts(main.getWindow().getDecorView());
        // top-10 places by views, location categories, six service sections, then the service cards
        assertTrue(screen, screen.indexOf("متنزه البليد الأثري") < screen.indexOf("شاطئ المغسيل"));
        // The category row must show the eyes and shopping categories but not camping, so the
        // location menu excludes at least that one.
        assertTrue(screen, screen.contains("العيون") && screen.contains("التسوق") && !screen.contains("التخييم"));
        assertTrue(screen, screen.indexOf("فندق الخريف") < screen.indexOf("ظفار لتأجير السيارات"));
        // The services and users counters are drawn on screen, and the services count is also
        // stored under Count_Services in shared_Setting.
        assertEquals("8", ((TextView) main.findViewById(R.id.txt_count_services)).getText().toString());
        assertEquals("4", ((TextView) main.findViewById(R.id.txt_count_users)).getText().toString());
        assertEquals(8, app.getSharedPreferences("shared_Setting", Context.MODE_PRIVATE).getInt("Count_Services", 0));
    }

    @Test
    public void weatherReplyReachesWeatherRow() {
        home();
        // Waits on the stored reading rather than the static field, because the next start reads
        // it from shared_Weather.
        TestSupport.waitFor(() -> !app.getSharedPreferences("shared_Weather", Context.MODE_PRIVATE).getString("weather_heat", "").isEmpty());
        assertEquals("28°", MainActivity.weather_heat);
        // The next start shows the stored reading in the first row.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity fills the first row from the stored reading before any new reply
        // arrives.
        assertEquals("28°", ((TextView) next.findViewById(R.id.weather_heat)).getText().toString());
        String sun = ((TextView) next.findViewById(R.id.TextSun)).getText().toString();
        assertTrue(sun, sun.startsWith("SALALAH, OM"));
        assertTrue(MainActivity.TextWeather, MainActivity.TextWeather.startsWith("BROKEN CLOUDS"));
    }

    @Test
    public void weatherReplyAfterTheIndex_showsOnTheOpenHomeScreen() {
        List<Runnable> held = new ArrayList<>();
        // While this executor is in place every AsyncTask queued during the start is held, so
        // home() returns with the index shown and the weather still pending.
        ShadowPausedAsyncTask.overrideExecutor(held::add);   // the weather request waits
        MainActivity main = home();
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Putting back the pool and running the held tasks delivers the weather reply after the
        // home list exists, so the wait below proves the open row is updated in place.
        held.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        TestSupport.waitFor(() -> ((TextView) main.findViewById(R.id.weather_heat)).getText().toString().equals("28°"));
    }

    @Test
    public void aTierCard_opensItsOwnCounters_andNoEditButtonForOthers() {
        // as the details of another entry (Salalah Beach, 120 views) leave them
        MainActivity_info.Total_Show = 120;
        // These static counters still hold another entry's numbers, so the asserts below show that
        // the details screen replaces them with the tapped card's own counts.
        MainActivity_info.Total_Likes = 2;
        MainActivity_info.Total_Comments = 2;
        // With no user key the details screen must treat the viewer as someone other than the
        // owner.
        MainActivity.AS_User_key = "";
        MainActivity main = home();
        RecyclerView list = main.findViewById(R.id.m_RecyclerView);
        // Only children already laid out can be found, so the hotel card has to be within the tall
        // test screen; each child whose title matches gets its card clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.Text_Title);
            if (title != null && title.getText().toString().equals("فندق الخريف")) {
                list.getChildAt(i).findViewById(R.id.Ly_Section_CardView).performClick();
            }
        }
        // The details screen is built from the intent the card click started, so it receives
        // exactly the extras the card passed.
        MainActivity_info info = Robolectric.buildActivity(MainActivity_info.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> info.findViewById(R.id.Text_Total_Show) != null);
        assertEquals("210", ((TextView) info.findViewById(R.id.Text_Total_Show)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.Text_TotalLikes)).getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.Text_TotalComments)).getText().toString());
        assertNull(info.findViewById(R.id.BTN_Edit));   // signed out
    }

    @Test
    public void homeTakesDevicePositionAndAsksForGpsWhenOff() {
        home();
        assertEquals(17.0194, MainActivity.MyLatitude, 1e-9);
        assertEquals(54.0897, MainActivity.MyLongitude, 1e-9);
        // With GPS enabled the home start opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Turning the provider off makes the next home start open the GPS dialog.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertTrue(gps.isShowing());
        // Its OK button opens the system location settings and dismisses the dialog.
        gps.findViewById(R.id.BTN_GPS_OK).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(gps.isShowing());
    }

    @Test
    public void drawerItemsReachTheirScreens() {
        MainActivity main = home();
        // The two arrays are read by the same index: each drawer item here must start the screen
        // at that position.
        int[] items = {R.id.nav_RemoveAds, R.id.nav_Phone, R.id.nav_myFav, R.id.nav_send, R.id.nav_Information};
        Class<?>[] screens = {Activity_InAppParches_RemoveAds.class, Activity_Tel.class, Activity_FAV.class, Activity_Send_Msg_Report.class, InfoActivity.class};
        for (int i = 0; i < items.length; i++) {
            nav(main, items[i]);
            assertEquals(screens[i].getName(), started(main));
        }
        // Signed out, each of these items starts nothing and instead shows the login dialog;
        // dismissing it keeps the next getLatestDialog from reporting a stale, still-open dialog.
        for (int gated : new int[]{R.id.nav_LogIn, R.id.nav_Profile, R.id.nav_Add_Location, R.id.nav_Add_Service}) {
            nav(main, gated);
            assertNull(started(main));
            Dialog login = ShadowDialog.getLatestDialog();
            assertTrue(login.isShowing());
            assertNotNull(login.findViewById(R.id.btnLogin));
            login.dismiss();
        }
        nav(main, R.id.nav_Forget_Password);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.BTN_Send_D_forgetPassword));

        // After signing in, the same gated items start their screens directly.
        TestSupport.signIn("ahmed");
        nav(main, R.id.nav_Profile);
        assertEquals(Activity_Profile.class.getName(), started(main));
        nav(main, R.id.nav_Add_Location);
        assertEquals(Activity_Add_new_Location_list.class.getName(), started(main));
        nav(main, R.id.nav_Add_Service);
        assertEquals(Activity_Add_new_Services_list.class.getName(), started(main));
        // Signing out clears the static key and removes User_key from the UserData preferences.
        nav(main, R.id.nav_SignOut);
        assertEquals("", MainActivity.Local_User_key);
        assertFalse(app.getSharedPreferences("UserData", Context.MODE_PRIVATE).contains("User_key"));
    }

    @Test
    public void mainButtonsRowReachesItsScreens() {
        MainActivity main = home();
        // Signed out, adding a location, adding a service and the login button each open a dialog;
        // only the first is checked to be the login dialog.
        main.findViewById(R.id.Add_NewLocation).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin));
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.Add_NewService).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        main.findViewById(R.id.BTN_LogIn).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        main.findViewById(R.id.BTN_Main_All_Services).performClick();
        assertEquals(Activity_Grid_All_Services.class.getName(), started(main));
        // All Services sets the title used by the grid screen and clears the location type, so no
        // earlier filter carries over.
        assertEquals(main.getString(R.string.All_Services), MainActivity.AS_Title);
        assertEquals("", MainActivity.LocationType);
        main.findViewById(R.id.BTN_Main_Tel).performClick();
        assertEquals(Activity_Tel.class.getName(), started(main));
        main.findViewById(R.id.BTN_Main_Gallery).performClick();
        assertEquals(Gallery.class.getName(), started(main));
        main.findViewById(R.id.BTN_Main_ChatRoom).performClick();
        assertEquals(Activity_ChatRoom.class.getName(), started(main));

        // Once signed in, the two add buttons go straight to their list screens.
        TestSupport.signIn("ahmed");
        main.findViewById(R.id.Add_NewLocation).performClick();
        assertEquals(Activity_Add_new_Location_list.class.getName(), started(main));
        main.findViewById(R.id.Add_NewService).performClick();
        assertEquals(Activity_Add_new_Services_list.class.getName(), started(main));
    }

    @Test
    public void signedInUserShowsOnLoginRowAndBlockedUserIsSignedOut() {
        TestSupport.signIn("ahmed");
        MainActivity main = home();
        Button login = main.findViewById(R.id.BTN_LogIn);
        // A signed-in user's name replaces the login label, and the button then opens the profile.
        assertEquals("ahmed", login.getText().toString());
        login.performClick();
        assertEquals(Activity_Profile.class.getName(), started(main));

        // The account signed in as spammer is refused by the home start, which clears the static
        // key and stored User_key and puts back the login label.
        TestSupport.signIn("spammer");
        MainActivity blocked = home();
        assertEquals("", MainActivity.Local_User_key);
        assertFalse(app.getSharedPreferences("UserData", Context.MODE_PRIVATE).contains("User_key"));
        assertEquals(blocked.getString(R.string.LogIn), ((TextView) blocked.findViewById(R.id.BTN_LogIn)).getText().toString());
    }

    @Test
    public void backClosesDrawerThenTwoBacksLeaveAndMenuCloses() throws InterruptedException {
        // The private static time of the last Back press survives from earlier tests, so it is
        // zeroed to make the first Back here count as a first press.
        ReflectionHelpers.setStaticField(MainActivity.class, "time", 0L);
        MainActivity main = home();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout_main);
        drawer.openDrawer(GravityCompat.START);
        // The drawer only moves while frames are drawn, so it is drawn for a second before its
        // state is checked.
        frames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, Back only closes it and leaves the activity running.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertEquals(main.getString(R.string.Click_again_to_close), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2100); // the app times Back on the wall clock
        // More than two seconds after the first Back, the next press counts as a new first press.
        main.onBackPressed();
        assertFalse("a second Back after two seconds only warns again", main.isFinishing());
        // This press falls within two seconds of the last one, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        MainActivity other = home();
        // The m_close menu item also finishes the activity.
        assertTrue(shadowOf(other).clickMenuItem(R.id.m_close));
        assertTrue(other.isFinishing());
    }

    @Test
    public void languageSwitchesToEnglishAndBackAndHoldsAtNextStart() {
        MainActivity main = start();
        assertTrue(shows(main, "تسجيل الدخول", "متنزه البليد الأثري"));
        // Choosing English finishes the activity and starts a new one, which shows English text.
        nav(main, R.id.nav_LanEn);
        assertTrue(main.isFinishing());
        MainActivity english = loaded(Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get());
        assertTrue(shows(english, "Log in", "Al Baleed Park"));

        // A fresh launch through the splash screen still shows English, so the choice is stored
        // rather than kept only in memory.
        MainActivity again = start();
        assertTrue(shows(again, "Log in", "Al Baleed Park"));
        nav(again, R.id.nav_LanAr);
        MainActivity arabic = loaded(Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get());
        assertTrue(shows(arabic, "تسجيل الدخول", "متنزه البليد الأثري"));
        // After switching back to Arabic, the next launch is Arabic too.
        assertTrue(shows(start(), "تسجيل الدخول", "متنزه البليد الأثري"));
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        MainActivity main = home();
        nav(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps a plain-text send intent whose text ends with the app's store link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=cyledex.com.salalahtur"));

        nav(main, R.id.nav_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=cyledex.com.salalahtur", rate.getDataString());
    }

    @Test
    public void informationPageLoadsTipsOfTheLanguage() {
        MainActivity main = home();
        nav(main, R.id.nav_Information);
        assertEquals("file:///android_asset/tips.htm", page(main));

        // commit() writes synchronously, so the next MainActivity already reads app_language as en
        // and opens the English tips page.
        app.getSharedPreferences("shared_Setting", Context.MODE_PRIVATE).edit().putString("app_language", "en").commit();
        MainActivity english = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav(english, R.id.nav_Information);
        assertEquals("file:///android_asset/e_tips.htm", page(english));
    }

    @Test
    public void phoneDirectoryListsTelArray() {
        Activity_Tel tel = Robolectric.buildActivity(Activity_Tel.class).setup().get();
        ListView list = tel.findViewById(R.id.list_tel);
        String[] numbers = app.getResources().getStringArray(R.array.tel);
        assertEquals(numbers.length, list.getAdapter().getCount());
        // The texts of the list's first two rows, joined by a newline, must match the first two
        // entries of the tel array in order.
        assertTrue(TestSupport.texts(list).startsWith(numbers[0] + "\n" + numbers[1]));
    }

    @Test
    public void arabicDefaultLocaleDistancesOnHomeAndSectionServices() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar"));
        try {
            // Proves the default locale really formats with Arabic digits and separator, so the
            // checks below show that the distances the app stores still compare equal to values
            // formatted with Locale.ROOT.
            assertEquals("١٢٫٣", String.format("%.1f", 12.34));
            MainActivity main = home();
            assertEquals(17.0194, MainActivity.MyLatitude, 1e-9);
            List_item_Index beach = null;
            for (List_item_Index place : main.mList.get(2).list_item_index) {
                if (place.getKey_ID().equals("kPlaceSalalahBeach")) {
                    beach = place;
                }
            }
            // From 17.0194, 54.0897 to 17.0105, 54.0890 is about 992 metres; km() formats that as
            // 1.0, so the expected text is 1.0 KM, with ASCII digits.
            assertEquals(km("17.0105,54.0890") + " KM", beach.Dis_KM);
            List_item_Services gold = main.mList.get(4);
            assertEquals(km(gold.getLoc()) + " KM", gold.getDis_KM());

            MainActivity.AS_ServiceType = "Hotels";
            MainActivity.AS_Title = "الفنادق";
            Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
            TestSupport.waitFor(() -> services.findViewById(R.id.ly_progress) == null);
            // Activity_Services keeps its rows in a private static list, read here by reflection;
            // with the Hotels type the screen holds two rows.
            List<List_item_Services> rows = ReflectionHelpers.getStaticField(Activity_Services.class, "mList");
            assertEquals(2, rows.size());
            for (List_item_Services row : rows) {
                // The sort distance is a Double, so it must equal the rounded value itself, not
                // only its text.
                assertEquals(km(row.getLoc()), row.getDis_KM_Sort());
                assertEquals(km(row.getLoc()) + " KM", row.getDis_KM());
            }
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void offlineHomeShowsNoInternetConnection() {
        // No active network makes the home start show the offline toast and load no rows.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The visit count before the start lets the last check show that no visit row is added
        // while offline, even after a second of idling.
        int visits = TestSupport.backend.rows("visits").size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(main.mList.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(visits, TestSupport.backend.rows("visits").size());
    }

    /** The home screen once its index reply is shown. */
    private static MainActivity home() {
        // Every caller gets the activity only after loaded() has seen the progress view removed.
        return loaded(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    private static MainActivity loaded(MainActivity main) {
        // The progress view leaves the hierarchy once the index reply has been handled, whether it
        // succeeded or failed.
        TestSupport.waitFor(() -> main.findViewById(R.id.ly_progress) == null);
        return main;
    }

    /** A start from the launcher: the splash screen, then the home screen it opens. */
    private static MainActivity start() {
        // Idling two seconds lets the splash screen start the home screen, whose intent is then
        // used to build it.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return loaded(Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get());
    }

    private static boolean shows(MainActivity main, String... texts) {
        String screen = TestSupport.texts(main.getWindow().getDecorView());
        for (String text : texts) {
            if (!screen.contains(text)) {
                // The whole screen text is printed on the first missing string, so a failing
                // assert shows what was on screen.
                System.out.println(screen);
                return false;
            }
        }
        return true;
    }

    /** Lets the screen draw for a second, as the display would (the drawer slides on draw). */
    private static void frames(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the view has already been through
        // setup, so its size is not zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty 16 ms steps give about 960 ms, roughly one second at sixty frames a second, with a
        // draw after each step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    private void gpsFix(double lat, double lng) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        // The fix gets the current time, so it carries a present timestamp when it is reported.
        here.setTime(System.currentTimeMillis());
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // The provider is enabled before the location is simulated, so the manager reports this
        // fix as the GPS position.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).simulateLocation(here);
    }

    /** Picks a drawer item. */
    private static void nav(MainActivity main, int item) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        // Runs the menu item's action as a tap would, through the NavigationView's item handler.
        navigation.getMenu().performIdentifierAction(item, 0);
    }

    /** The screen the activity started last, or null. */

    private static String started(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call sees only what was
        // started after the previous call, and null when nothing was.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String page(MainActivity main) {
        // Builds the info screen from the started intent and reports the URL its WebView last
        // loaded.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        return shadowOf((WebView) info.findViewById(R.id.webView_info)).getLastLoadedUrl();
    }

    /** The distance from the device position to "lat,lng", in km with one decimal. */
    private static Double km(String gps) {
        String[] at = gps.split(",");
        double metres = SphericalUtil.computeDistanceBetween(new LatLng(MainActivity.MyLatitude, MainActivity.MyLongitude),
                new LatLng(Double.parseDouble(at[0]), Double.parseDouble(at[1])));
        // Formatting with Locale.ROOT and parsing back gives a Double rounded to one decimal, so
        // 992.4 metres becomes 1.0, matching the app's own rounding under any default locale.
        return Double.valueOf(String.format(Locale.ROOT, "%.1f", metres / 1000));
    }

    @Test
    public void aDeniedLocationPermission_isNotAskedAgainAtOnce() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = home();
        // With both permissions denied, the home start asks for them with request code 100.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        main.onRequestPermissionsResult(100, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        // A reply with empty arrays, as Android sends when a request is cancelled, must not
        // trigger a new request either.
        main.onRequestPermissionsResult(100, new String[0], new int[0]);
        // The same request object is still the last one, so neither reply asked again.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void aFailedIndexRequest_takesTheProgressOut_andAsksToTryAgain() {
        for (String reply : Arrays.asList(null, "oops")) {   // a server error, then an unreadable reply
            // Clearing toasts makes the latest toast belong to this round, not to the one before.
            ShadowToast.reset();
            TestSupport.backend.fail("get_index.php", reply);
            MainActivity main = home();
            // home() has already waited for the progress view to go, so reaching this line shows
            // it was removed, and the toast asks the user to try again.
            assertEquals(main.getString(R.string.Try_again), ShadowToast.getTextOfLatestToast());
        }
    }
}
