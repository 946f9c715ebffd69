/*
 * Robolectric tests that drive the contribution screens the way a user would: open a drawer item,
 * tap a category row, fill the add form, pick a point on the map and photos from the gallery,
 * send, and then check the rows that TestSupport.backend holds. Screens hand state to one another
 * through static fields on Add_New_Location, Add_New_Services and MainActivity, so setUp resets
 * those fields and each test sets any others it needs before building a screen. The helper next
 * consumes started-activity intents in order, so every started screen must be taken or discarded
 * before the next one is expected. The purchase tests call onProductPurchased directly and then
 * check the recorded purchase, the ads flag and the stored preferences.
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
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding and editing places and services, the map pick, the listing tiers and remove-ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContributingTest {

    /**
     * The simulated device position. The map screen reports it back as the string LAT + "," + LNG,
     * which is "17.0194,54.0897", so tests can compare it exactly.
     */
    private static final double LAT = 17.0194, LNG = 54.0897;

    /**
     * Grants both location permissions and turns on a GPS fix before each test, so the map screen
     * can find a position without asking the user. Tests that need a denied permission or GPS
     * turned off undo this themselves.
     */
    @Before
    public void setUp() {
        // Called first so that everything after it starts from the site TestSupport sets up.
        TestSupport.site();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        // The fix is stamped with the current time so it counts as a fresh last-known location.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // simulateLocation makes this the provider's last-known location and delivers it to any
        // listeners.
        shadowOf(manager).simulateLocation(here);
        // the add/edit statics as a freshly started app holds them
        Add_New_Location.UpDateOrNew = "New";
        // These are static fields, so each test starts from these values rather than from whatever
        // an earlier test in the same run left behind.
        Add_New_Services.UpDateOrNew = "";
        // "NO" means no map point has been picked yet; the map screen sets it to "OK" (see
        // pickOnMap and the map test).
        Add_New_Services.Location_ADD = "NO";
        Add_New_Services.LocGPS = "";
    }

    @Test
    public void addNewLocation_withMapPointAndPhotos_showsInProfileUnderReview() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        // Position 1 of the category list is the Springs row; the LocationType check below
        // confirms that.
        Activity list = open(main, R.id.nav_Add_Location, Activity_Add_new_Location_list.class).get();
        row(list, 1).findViewById(R.id.Row_Card_View).performClick();   // Springs
        ActivityController<Add_New_Location> form = next(list, Add_New_Location.class);
        Add_New_Location add = form.get();
        // Send stays disabled until a map point has been picked.
        assertFalse(add.findViewById(R.id.btn_Send_Location).isEnabled());

        ((EditText) add.findViewById(R.id.ETXT_Location_Name)).setText("عين حمران");
        ((EditText) add.findViewById(R.id.ETXT_Information)).setText("عين ماء شرق صلالة");
        // pickOnMap returns the stored "lat,lng" string, which the saved row's LocGPS must match
        // exactly.
        String point = pickOnMap(form, R.id.btn_GPS);
        assertTrue(add.findViewById(R.id.btn_Send_Location).isEnabled());
        pickImages(add, 2);
        add.findViewById(R.id.btn_Send_Location).performClick();
        // Saving is asynchronous, so the test waits for the success alert before it reads the
        // backend.
        TestSupport.waitFor(() -> TestSupport.alertText().equals(add.getString(R.string.Successfully_Add_New_Location)));

        Map<String, String> place = only("places", "Title", "عين حمران");
        assertEquals("Springs", place.get("LocationType"));
        assertEquals("عين ماء شرق صلالة", place.get("Info"));
        assertEquals(point, place.get("LocGPS"));
        // A newly added place is stored with status "0". An edit from the profile stores "3"
        // instead (see the edit test).
        assertEquals("0", place.get("status"));
        // Both photos from the pick are uploaded under the new row's Key_ID.
        assertEquals(2, rows("photos", "Key_ID", place.get("Key_ID")).size());

        Activity_Profile profile = open(main, R.id.nav_Profile, Activity_Profile.class).get();
        // Collects the visible texts of the new profile row, so the under-review label can be
        // looked for anywhere in it.
        String shown = TestSupport.texts(profileRow(profile, "عين حمران"));
        // The whole row text is passed as the failure message, so a failed check shows what the
        // row did say.
        assertTrue(shown, shown.contains(add.getString(R.string.UnderReview)));
    }

    @Test
    public void addNewService_isRefusedWithoutAPhoto_thenSentWithOne_andOpensTheTierScreen() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity list = open(main, R.id.nav_Add_Service, Activity_Add_new_Services_list.class).get();
        // Position 1 of the services list is Restaurants, as the ServiceType check below confirms.
        row(list, 1).findViewById(R.id.Row_Card_View).performClick();   // Restaurants
        ActivityController<Add_New_Services> form = next(list, Add_New_Services.class);
        Add_New_Services add = form.get();
        ((EditText) add.findViewById(R.id.ETXT_Location_Name)).setText("مطعم البحر");
        ((EditText) add.findViewById(R.id.ETXT_Information)).setText("أسماك طازجة");
        ((EditText) add.findViewById(R.id.ETXT_Phone_Number)).setText("23300000");
        String point = pickOnMap(form, R.id.btn_GPS);

        add.findViewById(R.id.btn_Send_Location).performClick();
        // A photo-less send is refused with an AlertDialog. The dialog is dismissed, and the test
        // checks that no service row was written.
        assertEquals(add.getString(R.string.TEXT_Add_least_two_photos), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(rows("services", "Title", "مطعم البحر").isEmpty());
        pickImages(add, 1);
        // A pick of 21 goes over the 20-photo limit. The single photo picked just before is
        // dropped as well, so the next send is refused again.
        pickImages(add, 21);   // refused: it replaces the earlier pick, so no photo is left
        add.findViewById(R.id.btn_Send_Location).performClick();
        assertEquals(add.getString(R.string.TEXT_Add_least_two_photos), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(rows("services", "Title", "مطعم البحر").isEmpty());

        pickImages(add, 1);
        add.findViewById(R.id.btn_Send_Location).performClick();
        // After a successful save the form starts the tier screen. The test waits for that intent,
        // because the save runs off the main flow.
        TestSupport.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertEquals(Activity_InAppParches_v3.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        Map<String, String> service = only("services", "Title", "مطعم البحر");
        assertEquals("Restaurants", service.get("ServiceType"));
        assertEquals("23300000", service.get("tel"));
        assertEquals(point, service.get("loc"));
        assertEquals("0", service.get("status"));
        // A single photo is enough for a service, unlike the message shown for a send with none.
        assertEquals(1, rows("photos", "Key_ID", service.get("Key_ID")).size());
        // After the send the form puts Location_ADD back to "NO", so the next new record needs a
        // fresh map pick.
        assertEquals("NO", Add_New_Services.Location_ADD);
    }

    @Test
    public void editingMyLocationAndMyServiceFromTheProfile_reachesTheServer() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity_Profile profile = open(main, R.id.nav_Profile, Activity_Profile.class).get();

        // the place: the form comes filled and may be sent as it is, without new photos
        profileRow(profile, "عين رزات").findViewById(R.id.BTN_s_Edit).performClick();
        Add_New_Location place = next(profile, Add_New_Location.class).get();
        assertEquals("عين رزات", ((EditText) place.findViewById(R.id.ETXT_Location_Name)).getText().toString());
        // The edit form opens with the stored point, so Send is enabled at once, with no map pick
        // and no new photos.
        assertTrue(place.findViewById(R.id.btn_Send_Location).isEnabled());
        ((EditText) place.findViewById(R.id.ETXT_Information)).setText("عين ماء وحديقة ومطاعم");
        place.findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(place.getString(R.string.Successfully_Add_New_Location)));
        Map<String, String> p = only("places", "Key_ID", "kPlaceAynRazat");
        assertEquals("عين ماء وحديقة ومطاعم", p.get("Info"));
        // An edited row gets status "3".
        assertEquals("3", p.get("status"));
        // No other row may carry the same title: the edit must update kPlaceAynRazat in place
        // instead of inserting a copy.
        assertEquals(0, rows("places", "Title", "عين رزات").stream().filter(r -> !r.get("Key_ID").equals("kPlaceAynRazat")).count());

        // the service: a new photo replaces the old ones, then the paid-until notice
        profileRow(profile, "ظفار لتأجير السيارات").findViewById(R.id.BTN_s_Edit).performClick();
        Add_New_Services service = next(profile, Add_New_Services.class).get();
        assertEquals("23233333", ((EditText) service.findViewById(R.id.ETXT_Phone_Number)).getText().toString());
        ((EditText) service.findViewById(R.id.ETXT_Information)).setText("سيارات دفع رباعي وحافلات");
        ((EditText) service.findViewById(R.id.ETXT_Phone_Number2)).setText("99234567");
        pickImages(service, 1);
        // In edit mode, picking photos opens a dialog. BTN_Del drops the service's old photos, so
        // only the new pick stays.
        ShadowDialog.getLatestDialog().findViewById(R.id.BTN_Del).performClick();
        service.findViewById(R.id.btn_Send_Location).performClick();
        // The alert starts with the UPDatePayService text and goes on with more text after it, so
        // only the prefix is compared.
        TestSupport.waitFor(() -> TestSupport.alertText().startsWith(service.getString(R.string.UPDatePayService)));
        Map<String, String> s = only("services", "Key_ID", "kServCarSilver");
        assertEquals("سيارات دفع رباعي وحافلات", s.get("text"));
        assertEquals("99234567", s.get("tel2"));
        assertEquals("3", s.get("status"));
        List<Map<String, String>> photos = rows("photos", "Key_ID", "kServCarSilver");
        assertEquals(1, photos.size());
        // The one photo left is the new upload, not the seeded serv_car_silver1.jpg.
        assertFalse(photos.get(0).get("Photo_link").equals("serv_car_silver1.jpg"));
    }

    @Test
    public void afterAnEditFromTheProfile_addingAPlaceOrAService_addsANewRow_andKeepsTheEditedOne() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity_Profile profile = open(main, R.id.nav_Profile, Activity_Profile.class).get();
        profileRow(profile, "عين رزات").findViewById(R.id.BTN_s_Edit).performClick();
        Add_New_Location edit = next(profile, Add_New_Location.class).get();
        ((EditText) edit.findViewById(R.id.ETXT_Information)).setText("عين ماء وحديقة ومطاعم");
        edit.findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(edit.getString(R.string.Successfully_Add_New_Location)));

        Activity places = open(main, R.id.nav_Add_Location, Activity_Add_new_Location_list.class).get();
        row(places, 1).findViewById(R.id.Row_Card_View).performClick();   // Springs
        ActivityController<Add_New_Location> place = next(places, Add_New_Location.class);
        ((EditText) place.get().findViewById(R.id.ETXT_Location_Name)).setText("عين صحلنوت");
        pickOnMap(place, R.id.btn_GPS);
        place.get().findViewById(R.id.btn_Send_Location).performClick();
        // Success for the new place is shown by the same alert string, so the edit activity's
        // getString is enough to build it.
        TestSupport.waitFor(() -> TestSupport.alertText().equals(edit.getString(R.string.Successfully_Add_New_Location)));
        assertEquals("Springs", only("places", "Title", "عين صحلنوت").get("LocationType"));
        // The earlier edit is still there: the new place did not overwrite kPlaceAynRazat.
        assertEquals("عين ماء وحديقة ومطاعم", only("places", "Key_ID", "kPlaceAynRazat").get("Info"));

        profileRow(profile, "ظفار لتأجير السيارات").findViewById(R.id.BTN_s_Edit).performClick();
        // The service editor is opened and then abandoned; its static state must not turn the next
        // new service into an update.
        next(profile, Add_New_Services.class);   // the editor, left without sending
        Activity services = open(main, R.id.nav_Add_Service, Activity_Add_new_Services_list.class).get();
        row(services, 1).findViewById(R.id.Row_Card_View).performClick();   // Restaurants
        ActivityController<Add_New_Services> service = next(services, Add_New_Services.class);
        ((EditText) service.get().findViewById(R.id.ETXT_Location_Name)).setText("مطعم البحر");
        pickOnMap(service, R.id.btn_GPS);
        pickImages(service.get(), 1);
        service.get().findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> shadowOf(service.get()).peekNextStartedActivity() != null);
        assertEquals("Restaurants", only("services", "Title", "مطعم البحر").get("ServiceType"));
        // The abandoned edit left the car-rental row's title unchanged.
        assertEquals("ظفار لتأجير السيارات", only("services", "Key_ID", "kServCarSilver").get("Title"));
    }

    @Test
    public void editingAServiceFromTheProfile_opensWithItsOwnDescriptionAndPhones() {
        TestSupport.signIn("ahmed");
        Activity_Profile profile = open(TestSupport.home(null), R.id.nav_Profile, Activity_Profile.class).get();
        profileRow(profile, "سوق صلالة المركزي").findViewById(R.id.BTN_s_Edit).performClick();
        // sendUnchanged checks the editor's fields against the stored row before and after an
        // unchanged send.
        sendUnchanged(next(profile, Add_New_Services.class).get(), "kServShopBronze");
    }

    @Test
    public void editingAServiceFromItsDetails_opensWithItsOwnDescriptionAndPhones() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        // Activity_Services reads AS_ServiceType when it builds its list, so the field must be set
        // before buildActivity.
        MainActivity.AS_ServiceType = "Hotels";
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        // The first Hotels row is the Gold hotel the test edits, kServHotelGold.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Ly_Section_CardView).performClick();   // فندق الخريف, Gold
        MainActivity_info info = next(services, MainActivity_info.class).get();
        // The Edit button is looked up only after the details screen has finished loading.
        TestSupport.waitFor(() -> info.findViewById(R.id.BTN_Edit) != null);
        info.findViewById(R.id.BTN_Edit).performClick();
        sendUnchanged(next(info, Add_New_Services.class).get(), "kServHotelGold");
    }

    @Test
    public void aSecondPlaceOrServiceFromTheSameForm_isANewRecordWithItsOwnPhoto() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity places = open(main, R.id.nav_Add_Location, Activity_Add_new_Location_list.class).get();
        row(places, 1).findViewById(R.id.Row_Card_View).performClick();   // Springs
        ActivityController<Add_New_Location> place = next(places, Add_New_Location.class);
        Activity services = open(main, R.id.nav_Add_Service, Activity_Add_new_Services_list.class).get();
        row(services, 1).findViewById(R.id.Row_Card_View).performClick();   // Restaurants
        ActivityController<Add_New_Services> service = next(services, Add_New_Services.class);
        for (String title : new String[] {"عين حمران", "عين صحلنوت"}) {
            // The same form sends two titles one after the other. Each must produce its own row
            // with exactly one photo, not an update of the first.
            sendWithAPhoto(place, title, "places");
        }
        for (String title : new String[] {"مطعم البحر", "مطعم الريف"}) {
            sendWithAPhoto(service, title, "services");
            // The tier screen intent is discarded here. Otherwise the next pickOnMap would find it
            // first in next and fail the MapsActivity2 check.
            shadowOf(service.get()).getNextStartedActivity();   // the tier screen, left with Free
        }
    }

    @Test
    public void aFormForANewRecord_afterAnUnsentEdit_needsAMapPickOfItsOwn() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity_Profile profile = open(main, R.id.nav_Profile, Activity_Profile.class).get();
        profileRow(profile, "ظفار لتأجير السيارات").findViewById(R.id.BTN_s_Edit).performClick();
        next(profile, Add_New_Services.class);   // left with Back, unsent
        Activity places = open(main, R.id.nav_Add_Location, Activity_Add_new_Location_list.class).get();
        row(places, 1).findViewById(R.id.Row_Card_View).performClick();
        // Even after an edit was opened, a new place form starts with Send disabled until its own
        // map pick.
        assertFalse(next(places, Add_New_Location.class).get().findViewById(R.id.btn_Send_Location).isEnabled());

        profileRow(profile, "عين رزات").findViewById(R.id.BTN_s_Edit).performClick();
        next(profile, Add_New_Location.class);
        Activity services = open(main, R.id.nav_Add_Service, Activity_Add_new_Services_list.class).get();
        row(services, 1).findViewById(R.id.Row_Card_View).performClick();
        // The same holds the other way round: an unsent place edit leaves a new service form
        // disabled.
        assertFalse(next(services, Add_New_Services.class).get().findViewById(R.id.btn_Send_Location).isEnabled());
    }

    @Test
    public void aPickOfMoreThanTwentyPhotos_isRefused_andTwentyAreKept() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        Add_New_Location place = Robolectric.buildActivity(Add_New_Location.class).setup().get();
        // 21 is over the limit, so the whole pick is refused and no preview is added.
        pickImages(place, 21);
        assertEquals(place.getString(R.string.Limit20_photos), TestSupport.alertText());
        assertEquals(0, ((ViewGroup) place.findViewById(R.id.Ly_Images)).getChildCount());
        // Exactly 20 is accepted, and each picked photo adds one preview view to Ly_Images.
        pickImages(place, 20);
        assertEquals(20, ((ViewGroup) place.findViewById(R.id.Ly_Images)).getChildCount());

        Add_New_Services service = Robolectric.buildActivity(Add_New_Services.class).setup().get();
        pickImages(service, 21);
        assertEquals(service.getString(R.string.Limit20_photos), TestSupport.alertText());
        assertEquals(0, ((ViewGroup) service.findViewById(R.id.Ly_Images)).getChildCount());
    }

    @Test
    public void pickingOnTheMap_showsTheDevicePosition_changeKeepsTheScreen_andOkStoresTheTappedPoint() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permissions are denied before the map screen starts, so it has to ask. It uses request
        // code 100, as asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        MapsActivity2 maps = Robolectric.buildActivity(MapsActivity2.class).setup().get();
        assertEquals(100, shadowOf(maps).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // Robolectric does not answer permission requests by itself, so the grant is delivered by
        // calling the callback directly with the same code.
        maps.onRequestPermissionsResult(100, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Once permission is granted, the map screen fills LocGPS with the device position and
        // sets Location_ADD to "OK".
        TestSupport.waitFor(() -> Add_New_Services.Location_ADD.equals("OK"));
        assertEquals(LAT + "," + LNG, Add_New_Services.LocGPS);

        // A tap exactly at the centre opens the confirm dialog.
        tapMap(maps, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_Change_Location).performClick();
        // Change closes the dialog but keeps the map open and leaves LocGPS at the device
        // position.
        assertFalse(dialog.isShowing());
        assertFalse(maps.isFinishing());
        assertEquals(LAT + "," + LNG, Add_New_Services.LocGPS);

        // A tap 100 dp east of the centre, then OK, stores the tapped point and finishes the map
        // screen.
        tapMap(maps, 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        assertTrue(maps.isFinishing());
        String[] point = Add_New_Services.LocGPS.split(",");
        // 100 dp east at zoom 16 (256 dp world at zoom 0) around the camera at MyLatitude, MyLongitude
        assertEquals(MainActivity.MyLatitude, Double.parseDouble(point[0]), 1e-6);
        // At zoom 16 the world is 256 × 65536 = 16,777,216 dp wide for 360 degrees, so 100 dp is
        // about 0.0021458 degrees of longitude. The latitude stays the same because the tap is
        // level with the centre.
        assertEquals(MainActivity.MyLongitude + 100 * 360.0 / (256 * 65536), Double.parseDouble(point[1]), 1e-6);
    }

    @Test
    public void withGpsOff_theMapButtonAsksToTurnItOn_insteadOfOpeningTheMap() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Turning GPS off after setUp makes the map button show a dialog instead of starting the
        // map screen.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Add_New_Services add = Robolectric.buildActivity(Add_New_Services.class).setup().get();
        add.findViewById(R.id.btn_GPS).performClick();
        Dialog gps = ShadowDialog.getLatestDialog();
        assertEquals(add.getString(R.string.TEXT_get_LocGPS), ((TextView) gps.findViewById(R.id.TEXT_GPS)).getText().toString());
        gps.findViewById(R.id.BTN_GPS_OK).performClick();
        // OK on the GPS dialog opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(add).getNextStartedActivity().getAction());
        // That settings intent is the only one started; the map screen was not started.
        assertNull(shadowOf(add).getNextStartedActivity());
        // With no map pick, Send stays disabled.
        assertFalse(add.findViewById(R.id.btn_Send_Location).isEnabled());
    }

    @Test
    public void tierScreen_payButtonsBuyNothing_infoButtonsExplain_freeSaysAdded() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        Activity_InAppParches_v3 tiers = Robolectric.buildActivity(Activity_InAppParches_v3.class).setup().get();
        // Nine pay buttons: three tiers times three durations. None of them may record a purchase
        // in this environment.
        int[] pay = {R.id.BTN_PayGold3M, R.id.BTN_PayGold2M, R.id.BTN_PayGold1M, R.id.BTN_PaySilver3M, R.id.BTN_PaySilver2M,
                R.id.BTN_PaySilver1M, R.id.BTN_PayBronze3M, R.id.BTN_PayBronze2M, R.id.BTN_PayBronze1M};
        for (int id : pay) {
            tiers.findViewById(id).performClick();
        }
        // A condition that is already true: the call is made for whatever waitFor does before it
        // returns, not to wait for a change.
        TestSupport.waitFor(() -> true);
        assertUnpaid(tiers);

        int[] info = {R.id.BTN_parch_gold_info_3M, R.id.BTN_parch_silver_info_2M, R.id.BTN_parch_bronze_info_1M, R.id.BTN_parch_free_info};
        // This array runs parallel to info, so info[i] must show the message text[i].
        int[] text = {R.string.Gold_category_3_months_info, R.string.Silver_category_2_months_info, R.string.Bronze_category_1_months_info, R.string.free_info};
        for (int i = 0; i < info.length; i++) {
            tiers.findViewById(info[i]).performClick();
            assertEquals(tiers.getString(text[i]), message());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }

        // Free ends the flow with the Add_successfully alert; closing that alert finishes the tier
        // screen.
        tiers.findViewById(R.id.BTN_Free).performClick();
        assertEquals(tiers.getString(R.string.Add_successfully), TestSupport.alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.Alert_BTN_Close).performClick();
        assertTrue(tiers.isFinishing());
        // Choosing Free records nothing as paid and starts no further screen.
        assertUnpaid(tiers);
    }

    @Test
    public void removeAdsScreen_payButtonBuysNothing() {
        TestSupport.signIn("ahmed");
        MainActivity main = TestSupport.home(null);
        Activity_InAppParches_RemoveAds screen = open(main, R.id.nav_RemoveAds, Activity_InAppParches_RemoveAds.class).get();
        screen.findViewById(R.id.BTN_PayRemoveAds).performClick();
        TestSupport.waitFor(() -> true);
        assertUnpaid(screen);
    }

    @Test
    public void finishedPurchases_areRecorded_andRemoveTheAds() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        // the tier screen as Add_New_Services leaves it after saving the shop
        Add_New_Services.Key_ID = "kServShopBronze";
        Add_New_Services.Location_Name = "سوق صلالة المركزي";
        Activity_InAppParches_v3 tiers = Robolectric.buildActivity(Activity_InAppParches_v3.class).setup().get();
        // The purchase callback is called directly with the product id and a null second argument.
        // The checks below show it recorded as Silver for 2 months at 49.99.
        tiers.onProductPurchased("salalah_silver_pay2_months", null);
        TestSupport.waitFor(() -> TestSupport.alertText().equals(tiers.getString(R.string.Purchased_successfully)));
        Map<String, String> bought = only("purchases", "ProductsType", "Silver");
        assertEquals("2", bought.get("Month"));
        assertEquals("49.99", bought.get("Price"));
        assertEquals("u1001ahmed", bought.get("User_key"));
        assertEquals("Silver", only("services", "Key_ID", "kServShopBronze").get("PayType"));
        // A tier purchase also removes ads, both in the static flag and in the BuyApp preferences.
        assertEquals(1, MainActivity.RemoveAllAds);
        assertEquals(1, buyApp().getInt("RemoveAds", 0));
        ShadowDialog.getLatestDialog().findViewById(R.id.Alert_BTN_Close).performClick();
        // Closing the success alert sets MainActivity.isFinishOK and finishes the tier screen.
        assertTrue(MainActivity.isFinishOK && tiers.isFinishing());

        Activity_InAppParches_RemoveAds removeAds = Robolectric.buildActivity(Activity_InAppParches_RemoveAds.class).setup().get();
        // The remove-ads product is recorded as a RemoveAds purchase, marks the user's PayType and
        // stores the product id under Local_PayType.
        removeAds.onProductPurchased("salalah_removeads", null);
        TestSupport.waitFor(() -> TestSupport.alertText().equals(removeAds.getString(R.string.RemoveAds_successfully)));
        assertEquals("14.99", only("purchases", "ProductsType", "RemoveAds").get("Price"));
        assertEquals("RemoveAds", only("users", "UserName", "ahmed").get("PayType"));
        assertEquals("salalah_removeads", buyApp().getString("Local_PayType", ""));
    }

    // ------------------------------------------------------------------ helpers

    /** The home screen, loaded; it sets the statics every later screen reads. */

    /** A drawer item as the user picks it; returns the screen it starts, set up. */
    private static <T extends Activity> ActivityController<T> open(MainActivity main, int navId, Class<T> screen) {
        // The drawer choice is delivered through onNavigationItemSelected with the real menu item,
        // the same path a tap in the drawer takes.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(navId));
        // The item's screen is read from the next started intent and built from it.
        return next(main, screen);
    }

    /**
     * Takes the next started intent from the activity, checks that it targets the expected screen,
     * and builds that screen from the same intent so its extras arrive as they would on a device.
     */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        // Lets the new screen's start-up work settle before the caller touches it. The condition
        // itself is always true.
        TestSupport.waitFor(() -> true);
        return controller;
    }

    private static View row(Activity list, int position) {
        RecyclerView recycler = list.findViewById(R.id.RecyclerView_list);
        // The list fills asynchronously, so the test waits until the row at that position has been
        // bound.
        TestSupport.waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The profile row whose title is title, once the list has loaded. */
    private static View profileRow(Activity_Profile profile, String title) {
        // Keeps scrolling and laying out the list until a bound row has exactly this title; it
        // returns null only if waitFor gives up.
        RecyclerView recycler = profile.findViewById(R.id.RecyclerView_profile);
        // A one-element array, because the lambda can only capture effectively final locals but
        // has to pass the row out.
        View[] found = new View[1];
        TestSupport.waitFor(() -> {
            for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
                recycler.scrollToPosition(i);
                // Without an explicit measure and layout pass, scrollToPosition does not bind any
                // view, and findViewHolderForAdapterPosition stays null for positions off screen.
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                recycler.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
                // Rows that aren't bound, or that have no title view, are skipped.
                TextView name = holder == null ? null : holder.itemView.findViewById(R.id.Text_Title);
                if (name != null && name.getText().toString().equals(title)) {
                    found[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The service editor opens with the row's own text and phones; sent with them unchanged, the row keeps them. */
    private static void sendUnchanged(Add_New_Services editor, String key) {
        // The stored row is read before the send, so both the editor's preset fields and the
        // values after the send can be compared against it.
        Map<String, String> before = only("services", "Key_ID", key);
        assertEquals(before.get("text"), ((EditText) editor.findViewById(R.id.ETXT_Information)).getText().toString());
        assertEquals(before.get("tel"), ((EditText) editor.findViewById(R.id.ETXT_Phone_Number)).getText().toString());
        assertEquals(before.get("tel2"), ((EditText) editor.findViewById(R.id.ETXT_Phone_Number2)).getText().toString());
        // The pick and BTN_Del swap the photos, so the form can be sent even if it asks for new
        // pictures in edit mode.
        pickImages(editor, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.BTN_Del).performClick();
        editor.findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().startsWith(editor.getString(R.string.UPDatePayService)));
        Map<String, String> after = only("services", "Key_ID", key);
        // Sending unchanged fields must not blank or shift the text or either phone number.
        assertEquals(before.get("text"), after.get("text"));
        assertEquals(before.get("tel"), after.get("tel"));
        assertEquals(before.get("tel2"), after.get("tel2"));
    }

    /** Fills the form with a title, a map point and one photo, sends it, and waits for the new row, its photo and the form's reset. */
    private static void sendWithAPhoto(ActivityController<? extends Activity> form, String title, String table) {
        ((EditText) form.get().findViewById(R.id.ETXT_Location_Name)).setText(title);
        // The map pick runs first, so the form's point is set again for every record sent through
        // the same form.
        pickOnMap(form, R.id.btn_GPS);
        pickImages(form.get(), 1);
        form.get().findViewById(R.id.btn_Send_Location).performClick();
        // All three conditions together: the form has reset, exactly one row has the title, and
        // that row has exactly one photo. The && stops before get(0) while no row exists yet.
        TestSupport.waitFor(() -> Add_New_Services.Location_ADD.equals("NO") && rows(table, "Title", title).size() == 1
                && rows("photos", "Key_ID", rows(table, "Title", title).get(0).get("Key_ID")).size() == 1);
    }

    /** btn_GPS, then a tap 50 dp east of the centre on the map and OK; returns the stored point. */
    private static String pickOnMap(ActivityController<? extends Activity> form, int gpsButton) {
        // The form is paused while the map screen is up and resumed after OK, so the form goes
        // through the same lifecycle as on a device.
        form.get().findViewById(gpsButton).performClick();
        form.pause();
        MapsActivity2 maps = next(form.get(), MapsActivity2.class).get();
        // The tap is only sent once the map screen has its device position, which it signals by
        // setting Location_ADD to "OK".
        TestSupport.waitFor(() -> Add_New_Services.Location_ADD.equals("OK"));
        // 50 dp east of the centre gives a point that differs from the device position, so a
        // stored point can be told apart from the default.
        tapMap(maps, 50);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_OK).performClick();
        assertTrue(maps.isFinishing());
        form.resume();
        // The point is read from the shared static field, where the map screen stores it on OK.
        return Add_New_Services.LocGPS;
    }

    private static void tapMap(MapsActivity2 maps, float eastDp) {
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Converts dp to pixels with the screen density. With density 2, for example, 50 dp lands
        // 100 px right of the map's centre; y stays on the centre line.
        float x = map.getWidth() / 2f + eastDp * map.getResources().getDisplayMetrics().density, y = map.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point, 50 ms apart, make a tap rather than a drag or a long
        // press.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** BTN_AddImages, answered by the gallery with count new pictures of the media store picked together. */
    private static void pickImages(Activity screen, int count) {
        // Defaults to a multi-select result, with the pictures in ClipData.
        pickImages(screen, count, false);
    }

    /** As above; alone, the one picture comes back in getData, as a chooser returns a single pick. */
    private static void pickImages(Activity screen, int count, boolean alone) {
        screen.findViewById(R.id.BTN_AddImages).performClick();
        // startActivityForResult records the picker intent in two queues. This line takes it from
        // the for-result queue so the result can be delivered to it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The next line discards the copy in the plain started-activity queue, so a later next
        // call doesn't see the picker.
        shadowOf(screen).getNextStartedActivity();
        ContentResolver resolver = screen.getContentResolver();
        ClipData clip = null;
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + i + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Each picture is inserted into the media store and then written as a real 64×48 PNG,
            // so the screen can open and decode it through the returned uri.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            // The first picture is blue and the rest are green, so the pictures aren't identical.
            bitmap.eraseColor(i == 0 ? Color.BLUE : Color.GREEN);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            if (clip == null) {
                // The first uri starts the ClipData, which has an empty label, and later uris are
                // added to it. With count 0 the clip stays null.
                clip = ClipData.newRawUri("", uri);
            } else {
                clip.addItem(new ClipData.Item(uri));
            }
        }
        Intent picked = new Intent();
        if (alone) {
            // A single pick puts the uri in getData and sets no ClipData, so the screen's
            // single-result path is used.
            picked.setData(clip.getItemAt(0).getUri());
        } else {
            picked.setClipData(clip);
        }
        // Delivers RESULT_OK to the picker request, which triggers the screen's onActivityResult.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, picked);
    }

    /** The text of the alert shown last (dialog_alert_reg / dialog_alert_ok_close), or "". */

    /** The message of the AlertDialog shown last. */
    private static String message() {
        // android.R.id.message is the view where an AlertDialog shows its message text.
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    private static void assertUnpaid(Activity screen) {
        // Checks every sign of a purchase: no purchase rows, the ads flag still 0, nothing stored
        // in BuyApp, and no success alert showing.
        assertTrue(TestSupport.backend.rows("purchases").isEmpty());
        assertEquals(0, MainActivity.RemoveAllAds);
        assertEquals(0, buyApp().getInt("RemoveAds", 0));
        assertFalse(TestSupport.alertText().equals(screen.getString(R.string.Purchased_successfully)) || TestSupport.alertText().equals(screen.getString(R.string.RemoveAds_successfully)));
        // No screen was started after the purchase attempts.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static android.content.SharedPreferences buyApp() {
        // The BuyApp preferences file, where the purchase screens keep RemoveAds and
        // Local_PayType.
        return RuntimeEnvironment.getApplication().getSharedPreferences("BuyApp", Context.MODE_PRIVATE);
    }

    private static List<Map<String, String>> rows(String table, String column, String value) {
        // Calling equals on value copes with rows that lack the column, since r.get then gives
        // null. The value passed in must not be null.
        return TestSupport.backend.rows(table).stream().filter(r -> value.equals(r.get(column))).collect(Collectors.toList());
    }

    private static Map<String, String> only(String table, String column, String value) {
        List<Map<String, String>> found = rows(table, column, value);
        // The failure message names the table and the filter, so a count other than exactly one is
        // easy to trace.
        assertEquals(table + " " + column + "=" + value, 1, found.size());
        return found.get(0);
    }

    @Test
    public void onePhotoPickedAlone_isPreviewedAndSent_andACancelledPickLeavesNothingToSend() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        ActivityController<Add_New_Location> place = Robolectric.buildActivity(Add_New_Location.class).setup();
        ((EditText) place.get().findViewById(R.id.ETXT_Location_Name)).setText("عين حمران");
        pickOnMap(place, R.id.btn_GPS);
        // A single photo returned in getData is previewed and uploaded, just like a ClipData pick.
        pickImages(place.get(), 1, true);
        assertEquals(1, ((ViewGroup) place.get().findViewById(R.id.Ly_Images)).getChildCount());
        place.get().findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(place.get().getString(R.string.Successfully_Add_New_Location)));
        assertEquals(1, rows("photos", "Key_ID", only("places", "Title", "عين حمران").get("Key_ID")).size());
        Add_New_Services service = Robolectric.buildActivity(Add_New_Services.class).setup().get();
        pickImages(service, 1, true);
        assertEquals(1, ((ViewGroup) service.findViewById(R.id.Ly_Images)).getChildCount());

        // The upload screen reads the place key from MainActivity.AS_Key_ID, so it is set before
        // the screen is built.
        MainActivity.AS_Key_ID = "kPlaceMughsail";
        Activity_Upload_Photos_location upload = Robolectric.buildActivity(Activity_Upload_Photos_location.class).setup().get();
        View send = upload.findViewById(R.id.btn_Send);
        pickImages(upload, 2);
        upload.findViewById(R.id.BTN_AddImages).performClick();
        // A cancelled pick comes back with RESULT_CANCELED and no data. It clears the two photos
        // picked earlier, so Send is disabled.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertFalse(send.isEnabled());
        pickImages(upload, 1, true);
        assertTrue(send.isEnabled());
        send.performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().equals(upload.getString(R.string.Successfully_Add_New_Photos_Location)));
        // The upload stores one photo. The count of 2 for kPlaceMughsail includes a photo that row
        // already had.
        assertEquals(2, rows("photos", "Key_ID", "kPlaceMughsail").size());
    }

    @Test
    public void aFailedSaveOrPhoto_closesTheWaitDialog_andAFailedSaveMaySendAgain() {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        // Only the photo upload fails here: the place row is still saved, with no photos, and Send
        // stays disabled.
        TestSupport.backend.fail("Add_UpLoadPhoto_Service.php", null);
        ActivityController<Add_New_Location> place = Robolectric.buildActivity(Add_New_Location.class).setup();
        failedSend(place, "عين حمران", false);
        assertEquals(0, rows("photos", "Key_ID", only("places", "Title", "عين حمران").get("Key_ID")).size());
        ActivityController<Add_New_Services> service = Robolectric.buildActivity(Add_New_Services.class).setup();
        // The service form uses the same failing photo upload, so it ends the same way.
        failedSend(service, "مطعم البحر", false);
        TestSupport.backend.fail("Add_New_Location.php", null);
        // When the save of the record itself fails, Send is enabled again so the form can be sent
        // once more.
        failedSend(Robolectric.buildActivity(Add_New_Location.class).setup(), "عين صحلنوت", true);
        // A failure whose reply is a plain string must also close the wait dialog and enable Send
        // again.
        TestSupport.backend.fail("Add_New_Service.php", "oops");
        failedSend(Robolectric.buildActivity(Add_New_Services.class).setup(), "مطعم الريف", true);

        // A key with no matching place makes the photo upload get an error reply. Each round below
        // must still end with the dialog closed.
        MainActivity.AS_Key_ID = "kNoSuchPlace";   // answered Error_INSERT
        Activity_Upload_Photos_location upload = Robolectric.buildActivity(Activity_Upload_Photos_location.class).setup().get();
        pickImages(upload, 2);
        for (String reply : new String[] {"", null, "oops"}) {
            // The first round ("") sets no forced failure and relies on the unknown key. The next
            // rounds force a null reply and then a plain "oops".
            if (!"".equals(reply)) {
                TestSupport.backend.fail("Add_New_UpLoadPhoto_Location.php", reply);
            }
            upload.findViewById(R.id.btn_Send).performClick();
            // Each round must close the progress dialog and enable Send again before the next
            // click.
            TestSupport.waitFor(() -> !waiting() && upload.findViewById(R.id.btn_Send).isEnabled());
        }
    }

    @Test
    public void aDeleteOfTheOldPhotos_isUndoneByKeepingThemOnTheNextPick() {
        TestSupport.signIn("ahmed");
        Activity_Profile profile = open(TestSupport.home(null), R.id.nav_Profile, Activity_Profile.class).get();
        profileRow(profile, "ظفار لتأجير السيارات").findViewById(R.id.BTN_s_Edit).performClick();
        Add_New_Services service = next(profile, Add_New_Services.class).get();
        pickImages(service, 1);
        // BTN_Del marks the old photos for removal; the second pick's dialog then offers the
        // choice again.
        ShadowDialog.getLatestDialog().findViewById(R.id.BTN_Del).performClick();
        pickImages(service, 1);
        // BTN_OK on the second pick keeps the old photos, undoing the delete. The count is then
        // the one stored photo plus the new pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.BTN_OK).performClick();
        service.findViewById(R.id.btn_Send_Location).performClick();
        TestSupport.waitFor(() -> TestSupport.alertText().startsWith(service.getString(R.string.UPDatePayService)));
        assertEquals(2, rows("photos", "Key_ID", "kServCarSilver").size());
    }

    @Test
    public void aDeniedOrInterruptedLocationRequest_closesTheMap_withoutAskingAgain() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Both permissions are denied before the map screen starts, so it asks at setup.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        ActivityController<MapsActivity2> controller = Robolectric.buildActivity(MapsActivity2.class).setup();
        MapsActivity2 maps = controller.get();
        // The request object is kept so that its identity can show later that the screen did not
        // ask again.
        Object asked = shadowOf(maps).getLastRequestedPermission();
        maps.onRequestPermissionsResult(100, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A pause and resume after the denial must not start a second request; the screen must be
        // finishing instead.
        controller.pause().resume();
        assertTrue(maps.isFinishing());
        assertSame(asked, shadowOf(maps).getLastRequestedPermission());
        MapsActivity2 other = Robolectric.buildActivity(MapsActivity2.class).setup().get();
        // Empty arrays are what the platform delivers when a permission request is interrupted;
        // the screen treats that as a denial and closes.
        other.onRequestPermissionsResult(100, new String[0], new int[0]);
        assertTrue(other.isFinishing());
    }

    /** Sends the form with a title, a map point and two photos; the wait dialog closes, and Send is usable again only if the record failed. */
    private static void failedSend(ActivityController<? extends Activity> form, String title, boolean sendAgain) {
        ((EditText) form.get().findViewById(R.id.ETXT_Location_Name)).setText(title);
        pickOnMap(form, R.id.btn_GPS);
        pickImages(form.get(), 2);
        View send = form.get().findViewById(R.id.btn_Send_Location);
        // Clears earlier toasts, so only a Try_again shown by this send can satisfy the wait.
        ShadowToast.reset();
        send.performClick();
        // Waits for both signs of failure: no progress dialog showing and the Try_again toast.
        TestSupport.waitFor(() -> !waiting() && form.get().getString(R.string.Try_again).equals(ShadowToast.getTextOfLatestToast()));
        // Send is usable again only when the record itself failed, as the caller's sendAgain flag
        // expects.
        assertEquals(sendAgain, send.isEnabled());
    }

    /** Whether a progress dialog still shows. */
    private static boolean waiting() {
        // Only a ProgressDialog that is still showing counts. Dismissed dialogs stay in the shown
        // list, hence the isShowing check.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void aPhotoFromAPickerWithoutAFilePath_isStillTaken() throws IOException {
        TestSupport.signIn("ahmed");
        TestSupport.home(null);
        // The provider serves this static file, so it must be created and written before the
        // screen asks for the picture.
        Documents.file = File.createTempFile("doc", ".png");
        try (OutputStream out = new FileOutputStream(Documents.file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Documents.class, "docs.test");
        Add_New_Services service = Robolectric.buildActivity(Add_New_Services.class).setup().get();
        service.findViewById(R.id.BTN_AddImages).performClick();
        Intent pick = shadowOf(service).getNextStartedActivityForResult().intent;
        // The result has only a content uri, whose provider offers no file path, so the screen has
        // to read the picture from the stream.
        shadowOf(service).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs.test/1")));
        // The picture was still decoded and previewed.
        assertEquals(1, ((ViewGroup) service.findViewById(R.id.Ly_Images)).getChildCount());
    }

    /** A document provider: the picture and its name, but no file path column. */
    public static class Documents extends ContentProvider {
        /**
         * Static, because Robolectric creates the provider instance itself, and the test can only
         * reach it through the class.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The only column is DISPLAY_NAME. Any other column asked for by the projection is
            // simply not in the cursor, including a file path.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"photo.png"});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The picture is served read-only from the static file. If the file is missing,
            // FileNotFoundException is thrown.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, matching the file the test writes.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update change nothing
            // and return 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
