/*
 * Exercises the browsing screens under Robolectric on a tall screen: category and service lists,
 * services ranked by paid tier, toolbar search, and the details screen with comments, likes,
 * favourites, sharing, the map link, editing and photo uploads. Screens pass the chosen item
 * through static fields on MainActivity and the editor activities, so each test either taps the
 * control that sets them or assigns them by hand before building the next screen, and setUp resets
 * the ones a test can leave changed. What reached the backend is checked through
 * TestSupport.backend's stored rows, and its fail method makes a named script answer with an error
 * or an unreadable reply. Helpers build each next screen from the intent the previous one started
 * and wait for loading to end before returning.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browsing places and services, searching, the details screen and what can be done there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3400dp")
public class BrowsingTest {

    @Before
    public void setUp() {
        TestSupport.site();
        // as a fresh start of the app leaves them (app_language defaults to "ar"; no edit done yet)
        MainActivity.lang = "ar";
        // Static fields are not reset by building new activities, so each test starts from these
        // values whatever the one before it set.
        Add_New_Services.UpDateOrNew = "";
    }

    @Test
    public void aCategoryFromTheHomeGrid_listsItsPlaces_andOpensOne() {
        MainActivity main = TestSupport.home(null);
        RecyclerView grid = main.findViewById(R.id.RecyclerView_locMenu);
        row(grid, "الشواطئ").findViewById(R.id.Section_CardView).performClick();
        Activity_Section section = next(main, Activity_Section.class);
        RecyclerView list = section.findViewById(R.id.s_RecyclerView);
        // Rows arrive asynchronously; waiting for exactly two also shows no third place was
        // listed.
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        String shown = TestSupport.texts(list);
        assertTrue(shown.contains("شاطئ صلالة") && shown.contains("شاطئ المغسيل"));
        // The Springs place must be filtered out of the beaches.
        assertFalse(shown.contains("عين رزات"));
        assertEquals("الشواطئ", ((CollapsingToolbarLayout) section.findViewById(R.id.collapsing_toolbar)).getTitle().toString());

        row(list, "شاطئ المغسيل").findViewById(R.id.Ly_Section_CardView).performClick();
        next(section, MainActivity_info.class);
        // Opening a place leaves its key, kind "Loc" and owner key in MainActivity's statics,
        // where the details screen reads them.
        assertEquals("kPlaceMughsail", MainActivity.AS_Key_ID);
        assertEquals("Loc", MainActivity.AS_LocORServ);
        assertEquals("u1000admin", MainActivity.AS_User_key);
    }

    @Test
    public void allSections_thenASectionsServices_tiersFirst_andOneOpens() throws Exception {
        // a new hotel, paid Bronze: stored after the seed's plain (expired) hotel
        post("Add_New_Service.php", "User_Key", "u1000admin", "Key_ID", "kServHotelNew", "UpDateOrNew", "New", "ServiceType", "Hotels",
                "Title", "فندق الميناء", "text", "غرف مطلة على الميناء", "tel", "23299999", "Loc", "17.0100,54.0900", "status", "1");
        // A one-month Bronze payment for the new key should rank it after the Gold hotel and
        // before the unpaid one.
        post("Add_User_PayType.php", "User_key", "u1000admin", "Key_ID", "kServHotelNew", "ProductsType", "Bronze", "Month", "1");

        Activity_Grid_All_Services all = Robolectric.buildActivity(Activity_Grid_All_Services.class).setup().get();
        RecyclerView grid = all.findViewById(R.id.RecyclerView_Grid_Services);
        // All seven service kinds must be laid out before row() looks for the hotels card.
        TestSupport.waitFor(() -> grid.getChildCount() == 7);
        row(grid, "الفنادق").findViewById(R.id.Section_CardView).performClick();
        // The tap stores the chosen kind in a static before the services screen is built.
        assertEquals("Hotels", MainActivity.AS_ServiceType);

        Activity_Services services = next(all, Activity_Services.class);
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        String shown = TestSupport.texts(list);
        // Positions in the joined texts stand for display order; a missing title gives -1, which
        // fails 0 <= gold or the later comparisons.
        int gold = shown.indexOf("فندق الخريف"), bronze = shown.indexOf("فندق الميناء"), plain = shown.indexOf("شقق النخيل");
        assertTrue(shown, 0 <= gold && gold < bronze && bronze < plain);

        row(list, "فندق الخريف").findViewById(R.id.Ly_Section_CardView).performClick();
        assertEquals("Serv", MainActivity.AS_LocORServ);
        // The tapped service's phone number is copied to a static too.
        assertEquals("23211111", MainActivity.AS_tel);
        MainActivity_info info = details(next(services, MainActivity_info.class));
        // one photo on the server; the strip's trailing add-photo tile is not counted
        assertEquals("1", text(info, R.id.Text_Total_Photos));
        assertTrue(TestSupport.texts(info.findViewById(R.id.RecyclerView_Info)).contains("خدمة ممتازة"));
    }

    @Test
    public void searchingPlaces_filtersTheList_andAOneLetterWordIsRefused() {
        Activity_Section section = section("Beaches");
        RecyclerView list = section.findViewById(R.id.s_RecyclerView);

        search(section, "a");
        // A single letter is refused with a toast before any filtering, so both rows stay.
        assertEquals(section.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getChildCount());

        search(section, "المغسيل");
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertTrue(TestSupport.texts(list).contains("شاطئ المغسيل"));
        // A successful search also replaces the collapsing title with the searched word.
        assertEquals("المغسيل", ((CollapsingToolbarLayout) section.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    }

    @Test
    public void searchingServices_filtersTheList_andAOneLetterWordIsRefused() {
        MainActivity.AS_ServiceType = "Restaurants";   // as the section grid's tap sets them
        MainActivity.AS_Title = "المطاعم";
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        search(services, "x");
        // Services refuse a too-short word with a different message than places do.
        assertEquals(services.getString(R.string.Short_data), ShadowToast.getTextOfLatestToast());

        search(services, "مقهى");
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertTrue(TestSupport.texts(list).contains("مقهى الكورنيش"));
    }

    @Test
    public void afterAnEdit_aSectionsServices_areListedOnce() {
        TestSupport.signIn("ahmed");
        details("Springs", "عين رزات").findViewById(R.id.BTN_Edit).performClick();   // leaves Add_New_Services.UpDateOrNew "UPDate"
        MainActivity.AS_ServiceType = "Hotels";   // as the section grid's tap sets it
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        // At least two, so the wait can end even if a repeated load adds rows; the exact count is
        // checked after the pause.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        // A fixed second instead of a condition: what is guarded against is an extra answer
        // arriving late, which no condition could wait for.
        long settled = System.currentTimeMillis() + 1000;
        TestSupport.waitFor(() -> System.currentTimeMillis() > settled);   // every load sent has answered
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", Add_New_Services.UpDateOrNew);   // so an add from this list makes a new service
    }

    @Test
    public void aSearchWithoutMatches_showsNoPlacesOrServices() {
        Activity_Section section = section("Beaches");
        RecyclerView places = section.findViewById(R.id.s_RecyclerView);
        search(section, "قلعة");
        // A word matching no beach empties the places list; the same word then empties the
        // restaurants list.
        TestSupport.waitFor(() -> places.getChildCount() == 0);

        MainActivity.AS_ServiceType = "Restaurants";
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        search(services, "قلعة");
        TestSupport.waitFor(() -> list.getChildCount() == 0);
    }

    @Test
    public void signedOut_commentLikeAndAddPhoto_openTheLoginDialog() {
        MainActivity_info info = details("Beaches", "شاطئ المغسيل");
        ((EditText) info.findViewById(R.id.ETXT_Comment)).setText("مرحبا");
        for (View button : new View[] {info.findViewById(R.id.BTN_info_Send_Comment), info.findViewById(R.id.BTN_info_Like),
                ((RecyclerView) info.findViewById(R.id.RecyclerView_Horizontal)).getChildAt(1).findViewById(R.id.img_photo)}) {
            // Comparing with the dialog seen before each tap proves the tap opened a new one.
            Dialog before = ShadowDialog.getLatestDialog();
            button.performClick();
            Dialog login = ShadowDialog.getLatestDialog();
            assertTrue(login != before && login.isShowing() && login.findViewById(R.id.btnLogin) != null);
            // Dismissing keeps the next tap's check independent of this dialog.
            login.dismiss();
        }
        // No screen was started, so the add-photo tile did not reach the upload screen while
        // signed out.
        assertNull(shadowOf(info).getNextStartedActivity());
        TestSupport.waitFor(() -> true);
        // Both counts are unchanged, so none of the taps stored a comment or a like.
        assertEquals(6, TestSupport.backend.rows("comments").size());
        assertEquals(6, TestSupport.backend.rows("likes").size());
    }

    @Test
    public void anAdmin_mayEditAnyPlace_andDeleteAnyComment() {
        TestSupport.signIn("admin");
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        RecyclerView list = info.findViewById(R.id.RecyclerView_Info);
        // The admin account gets a delete button even on comments it did not write; deleting one
        // takes the stored comments from six to five.
        assertNotNull(row(list, "مكان جميل للمشي").findViewById(R.id.BTN_Delete_Comment));
        row(list, "Nice place in the evening").findViewById(R.id.BTN_Delete_Comment).performClick();
        TestSupport.waitFor(() -> TestSupport.backend.rows("comments").size() == 5);

        MainActivity_info other = details("Springs", "عين رزات");   // ahmed's place
        other.findViewById(R.id.BTN_Edit).performClick();
        next(other, Add_New_Location.class);
        // The editor takes the place key from a static on Add_New_Location that the Edit tap sets.
        assertEquals("kPlaceAynRazat", Add_New_Location.Key_ID);
    }

    @Test
    public void theOwnerOfAService_mayDeleteEveryCommentOnIt() {
        TestSupport.signIn("ahmed");
        MainActivity.AS_ServiceType = "Hotels";
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        // The signed-in user owns this hotel, so a delete button appears on a comment someone else
        // wrote.
        row(list, "فندق الخريف").findViewById(R.id.Ly_Section_CardView).performClick();
        MainActivity_info info = details(next(services, MainActivity_info.class));
        assertNotNull(row(info.findViewById(R.id.RecyclerView_Info), "خدمة ممتازة").findViewById(R.id.BTN_Delete_Comment));   // سالم's
    }

    @Test
    public void theDetailsScreen_showsHeaderPhotosCountersAndComments() {
        MainActivity_info info = details("Beaches", "شاطئ صلالة");

        assertEquals("شاطئ صلالة", ((CollapsingToolbarLayout) info.findViewById(R.id.collapsing_toolbar_info)).getTitle().toString());
        assertEquals("شاطئ رملي طويل قرب المدينة", text(info, R.id.Text_Info));
        RecyclerView strip = info.findViewById(R.id.RecyclerView_Horizontal);
        assertEquals(3, strip.getAdapter().getItemCount());   // two photos and the add-photo tile
        // The counter counts photos only, one less than the strip's items.
        assertEquals("2", text(info, R.id.Text_Total_Photos));
        // The view, like and comment counters show the stored place's numbers.
        assertEquals("120", text(info, R.id.Text_Total_Show));
        assertEquals("2", text(info, R.id.Text_TotalLikes));
        assertEquals("2", text(info, R.id.Text_TotalComments));
        String comments = TestSupport.texts(info.findViewById(R.id.RecyclerView_Info));
        assertTrue(comments.contains("مكان جميل للمشي") && comments.contains("Nice place in the evening") && comments.contains("سالم"));
    }

    @Test
    public void addingAComment_aBlankOneSendsNothing_aRealOneIsListed() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        EditText box = info.findViewById(R.id.ETXT_Comment);
        View send = info.findViewById(R.id.BTN_info_Send_Comment);

        // Only spaces and newlines: nothing may be stored and the button stays usable.
        box.setText("  \n \n ");
        send.performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(6, TestSupport.backend.rows("comments").size());
        assertTrue(send.isEnabled());

        // Blank lines inside the text are dropped before sending: "A\n\n  \nB" is stored as
        // "A\nB", as the check on the stored text shows.
        box.setText("شاطئ نظيف\n\n  \nجداً");
        send.performClick();
        RecyclerView list = info.findViewById(R.id.RecyclerView_Info);
        TestSupport.waitFor(() -> TestSupport.texts(list).contains("جداً"));
        // Index 6 is the seventh row, the one added after the six already stored.
        Map<String, String> added = TestSupport.backend.rows("comments").get(6);
        assertEquals("kPlaceSalalahBeach", added.get("Parent"));
        assertEquals("u1001ahmed", added.get("User_key"));
        assertEquals("شاطئ نظيف\nجداً", added.get("text"));
        // A successful send empties the box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void deletingMyOwnComment_onlyMineHasTheButton() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        RecyclerView list = info.findViewById(R.id.RecyclerView_Info);
        // A plain user sees no delete button on another author's comment.
        assertNull(row(list, "Nice place in the evening").findViewById(R.id.BTN_Delete_Comment));

        row(list, "مكان جميل للمشي").findViewById(R.id.BTN_Delete_Comment).performClick();
        // The toast marks the end of the delete; then the stored row cCom1 must be gone before the
        // list itself is checked.
        TestSupport.waitFor(() -> info.getString(R.string.Delete_OK).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.backend.rows("comments").stream().noneMatch(c -> c.get("Key_ID").equals("cCom1")));
        TestSupport.waitFor(() -> !TestSupport.texts(list).contains("مكان جميل للمشي"));
        assertTrue(TestSupport.texts(list).contains("Nice place in the evening"));
    }

    @Test
    public void afterADeletion_myCommentInARedrawnRow_keepsItsDeleteButton() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        RecyclerView list = info.findViewById(R.id.RecyclerView_Info);
        ((EditText) info.findViewById(R.id.ETXT_Comment)).setText("تعليق ثان من أحمد");
        info.findViewById(R.id.BTN_info_Send_Comment).performClick();
        TestSupport.waitFor(() -> TestSupport.texts(list).contains("تعليق ثان من أحمد"));

        row(list, "مكان جميل للمشي").findViewById(R.id.BTN_Delete_Comment).performClick();
        TestSupport.waitFor(() -> !TestSupport.texts(list).contains("مكان جميل للمشي"));
        row(list, "تعليق ثان من أحمد").findViewById(R.id.BTN_Delete_Comment).performClick();
        TestSupport.waitFor(() -> !TestSupport.texts(list).contains("تعليق ثان من أحمد"));
        // Six stored, plus one added, minus two deleted, leaves five.
        assertEquals(5, TestSupport.backend.rows("comments").size());
    }

    @Test
    public void likingOnce_theButtonStaysOff() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ المغسيل");
        View like = info.findViewById(R.id.BTN_info_Like);
        assertTrue(like.isEnabled());

        like.performClick();
        // The button turns off within the click, before the server answers.
        assertFalse(like.isEnabled());
        TestSupport.waitFor(() -> info.getString(R.string.Liked).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one like row for this place and this user.
        assertEquals(1, TestSupport.backend.rows("likes").stream()
                .filter(l -> l.get("Key_ID").equals("kPlaceMughsail") && l.get("User_key").equals("u1001ahmed")).count());

        // A new details screen learns of the like from the backend and starts with the button off.
        MainActivity_info again = details("Beaches", "شاطئ المغسيل");
        assertFalse(again.findViewById(R.id.BTN_info_Like).isEnabled());
    }

    @Test
    public void savingToFavourites_storesTheKeyOnce() {
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        View fav = info.findViewById(R.id.BTN_info_FAV);
        fav.performClick();

        assertEquals(info.getString(R.string.add_to_favorite_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(fav.isEnabled());
        // CheckFAV gives false once the key is saved, and the total of one shows a single stored
        // row.
        assertFalse(new DB_Sqlite_Favorite(info).CheckFAV("kPlaceSalalahBeach"));
        assertEquals(1, new DB_Sqlite_Favorite(info).GetTotalFAV());
        // A new details screen for the same place starts with the favourite button off.
        assertFalse(details("Beaches", "شاطئ صلالة").findViewById(R.id.BTN_info_FAV).isEnabled());
    }

    @Test
    public void sharing_sendsTheTitleAndInfoAsText() {
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        info.findViewById(R.id.BTN_info_Share).performClick();

        // Sharing goes through a chooser; the ACTION_SEND intent itself sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Title and information text joined by one newline.
        assertEquals("شاطئ صلالة\nشاطئ رملي طويل قرب المدينة", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void showingOnAMap_opensAGeoUriAtThePlace() {
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        info.findViewById(R.id.BTN_info_Location).performClick();

        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo", map.getData().getScheme());
        // Shape "lat,lng?q=lat,lng(title)": the coordinates twice, the second time as the query
        // with the title in parentheses.
        assertEquals("17.0105,54.0890?q=17.0105,54.0890(شاطئ صلالة)", map.getData().getSchemeSpecificPart());
    }

    @Test
    public void theOwnersEditButton_opensThePlaceEditorWithThePlace() {
        TestSupport.signIn("ahmed");
        assertNull(details("Beaches", "شاطئ صلالة").findViewById(R.id.BTN_Edit));   // admin's place

        MainActivity_info info = details("Springs", "عين رزات");
        info.findViewById(R.id.BTN_Edit).performClick();
        // The details screen finishes itself when it opens the editor.
        assertTrue(info.isFinishing());
        assertEquals("UPDate", Add_New_Location.UpDateOrNew);
        Add_New_Location editor = next(info, Add_New_Location.class);
        assertEquals("kPlaceAynRazat", Add_New_Location.Key_ID);
        // The editor's fields come filled with the stored title and information.
        assertEquals("عين رزات", ((TextView) editor.findViewById(R.id.ETXT_Location_Name)).getText().toString());
        assertEquals("عين ماء وحديقة", ((TextView) editor.findViewById(R.id.ETXT_Information)).getText().toString());
    }

    @Test
    public void uploadingOnePhoto_thenSeveral_theDetailsScreenShowsThem() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ المغسيل");
        RecyclerView strip = info.findViewById(R.id.RecyclerView_Horizontal);
        strip.getChildAt(1).findViewById(R.id.img_photo).performClick();   // the add-photo tile after the one photo
        Activity_Upload_Photos_location upload = next(info, Activity_Upload_Photos_location.class);
        assertTrue(text(upload, R.id.Text_Title).endsWith("شاطئ المغسيل"));
        View sendButton = upload.findViewById(R.id.btn_Send);
        // Send starts disabled while no picture is chosen.
        assertFalse(sendButton.isEnabled());

        // one picture
        upload.findViewById(R.id.BTN_AddOneImage).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // picture(1, RED) registers content for a media URI, which the screen reads back through
        // the content resolver.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(1, Color.RED)));
        assertEquals(1, ((ViewGroup) upload.findViewById(R.id.Ly_Images)).getChildCount());
        sendButton.performClick();
        // Success is shown as an alert, not a toast, so the alert text is polled.
        TestSupport.waitFor(() -> upload.getString(R.string.Successfully_Add_New_Photos_Location).equals(TestSupport.alertText()));
        // The place had one photo, so one upload makes two.
        assertEquals(2, photosOf("kPlaceMughsail"));

        // several at once: 21 are refused, 2 are kept
        upload.findViewById(R.id.BTN_AddImages).performClick();
        // The multi-pick is wrapped in a chooser whose inner intent allows several items; its
        // result must answer the chooser's own request.
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        Intent multi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(multi.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // 21 pictures numbered 10 to 30; the whole batch is refused and no thumbnail is added.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, picked(10, 21));
        assertEquals(upload.getString(R.string.Limit20_photos), TestSupport.alertText());
        assertEquals(0, ((ViewGroup) upload.findViewById(R.id.Ly_Images)).getChildCount());
        upload.findViewById(R.id.BTN_AddImages).performClick();
        // Pictures 2 and 3 keep URIs apart from picture 1 of the single pick.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked(2, 2));
        assertEquals(2, ((ViewGroup) upload.findViewById(R.id.Ly_Images)).getChildCount());
        sendButton.performClick();
        // The batch is sent together: two photos before it plus two makes four.
        TestSupport.waitFor(() -> photosOf("kPlaceMughsail") == 4);
        TestSupport.waitFor(() -> upload.getString(R.string.Successfully_Add_New_Photos_Location).equals(TestSupport.alertText()));
        // skip(1) passes the place's first photo, which was there before; every later one must
        // carry the signed-in user's key.
        assertTrue(TestSupport.backend.rows("photos").stream()
                .filter(p -> p.get("Key_ID").equals("kPlaceMughsail")).skip(1).allMatch(p -> p.get("User_key").equals("u1001ahmed")));

        MainActivity_info again = details("Beaches", "شاطئ المغسيل");
        // Four photos and the add-photo tile make five items.
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.RecyclerView_Horizontal)).getAdapter().getItemCount());
        assertEquals("4", text(again, R.id.Text_Total_Photos));
    }

    // ------------------------------------------------------------------ helpers

    /** The places list of a location type, as the home grid's tap opens it. */
    private static Activity_Section section(String type) {
        // Sets the statics the home grid's tap would set, then builds the screen with no intent.
        MainActivity.LocationType = type;
        MainActivity.AS_Title = type;
        Activity_Section section = Robolectric.buildActivity(Activity_Section.class).setup().get();
        RecyclerView list = section.findViewById(R.id.s_RecyclerView);
        // Waits only for the first row; callers that need every row wait on a count themselves.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        return section;
    }

    /** The details screen of a place, opened from its list, loaded. */
    private static MainActivity_info details(String type, String title) {
        Activity_Section section = section(type);
        row(section.findViewById(R.id.s_RecyclerView), title).findViewById(R.id.Ly_Section_CardView).performClick();
        return details(next(section, MainActivity_info.class));
    }

    private static MainActivity_info details(MainActivity_info info) {
        RecyclerView list = info.findViewById(R.id.RecyclerView_Info);
        // Ready when the progress layout is removed, every adapter item has a laid-out row so
        // row() can find any comment, and the photo counter exists.
        TestSupport.waitFor(() -> info.findViewById(R.id.ly_progress_info) == null
                && list.getChildCount() == list.getAdapter().getItemCount() && info.findViewById(R.id.Text_Total_Photos) != null);
        return info;
    }

    /** Builds the screen the given one started last (checking which it is). */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second call for the same
        // start gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The laid-out row of a list that shows the given text. */
    private static View row(RecyclerView list, String text) {
        // Matches by contains on the row's joined texts, so part of a comment is enough; the first
        // laid-out row containing it wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + TestSupport.texts(list));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Submits a word in the screen's toolbar SearchView, as the keyboard's search key does. */
    private static void search(Activity activity, String word) {
        // Both list screens keep the search item in a toolbar with the same id.
        Toolbar toolbar = activity.findViewById(R.id.toolbar_Section);
        ((SearchView) toolbar.getMenu().findItem(R.id.menu_searchable).getActionView()).setQuery(word, true);
        // Submitting runs the query listener; the wait lets any reload it starts be picked up
        // before the caller checks.
        TestSupport.waitFor(() -> true);
    }

    /** A picture the gallery app hands back: its bytes and its row with the DATA column the multi-pick reads. */
    private static Uri picture(int n, int color) {
        // Each n gives its own media-documents URI, so several pictures can be registered at once
        // without replacing one another.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + n);
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The supplier makes a new stream on each open, so a picture can be read more than once.
        resolver.registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        // A one-row cursor answers queries on the URI with a DATA path, the column the multi-pick
        // reads.
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][] {{"/sdcard/DCIM/p" + n + ".png"}});
        resolver.setCursor(uri, row);
        return uri;
    }

    /** The gallery's answer to a multi-pick: count pictures, numbered from first on. */
    private static Intent picked(int first, int count) {
        // The first picture is green and the rest blue; the empty label only names the clip.
        ClipData clip = ClipData.newRawUri("", picture(first, Color.GREEN));
        // Adds first+1 up to first+count-1, so first 2 and count 2 give pictures 2 and 3.
        for (int n = first + 1; n < first + count; n++) {
            clip.addItem(new ClipData.Item(picture(n, Color.BLUE)));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        return picked;
    }

    /** The text of the alert ClassDialogs showed last, or "". */

    private static long photosOf(String key) {
        // Counts stored photo rows whose Key_ID equals the key exactly.
        return TestSupport.backend.rows("photos").stream().filter(p -> p.get("Key_ID").equals(key)).count();
    }

    /** A form post to the backend, as the app's requests send them. */
    private static void post(String php, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        // Reads key and value in pairs; only values are URL-encoded, so ("Title", "a b") adds
        // "Title=a+b", and an odd count of arguments fails on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(MainActivity.mSite_link + php).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The reply must contain Add_OK, so a setup post the server refuses fails the test at
        // once.
        assertTrue(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("Add_OK"));
    }

    @Test
    public void aLocationTextThatIsNotLatLng_showsNoDistance_andTheListsStillLoad() throws Exception {
        // Loc and LocGPS hold a street description instead of "lat,lng".
        post("Add_New_Service.php", "User_Key", "u1000admin", "Key_ID", "kServHotelNew", "UpDateOrNew", "New", "ServiceType", "Hotels",
                "Title", "فندق الميناء", "text", "غرف مطلة على الميناء", "tel", "23299999", "Loc", "Salalah, Al Haffa", "status", "1");
        post("Add_User_PayType.php", "User_key", "u1000admin", "Key_ID", "kServHotelNew", "ProductsType", "Gold", "Month", "1");
        post("Add_New_Location.php", "User_Key", "u1000admin", "Key_ID", "kPlaceHaffa", "UpDateOrNew", "New", "LocationType", "Beaches",
                "Title", "شاطئ الحافة", "text", "شاطئ قرب السوق", "LocGPS", "Salalah, Al Haffa");

        MainActivity main = TestSupport.home(null);
        for (List_item_Services card : main.mList) {
            if (card.getViewType() == 4) {
                // For view-type-4 cards, true equals true only on the new service, which shows the
                // no-distance text; every other such card must show a distance.
                assertEquals(card.getKey_ID().equals("kServHotelNew"), card.getDis_KM().equals(main.getString(R.string.NOGPS_From_User)));
            }
        }
        assertTrue(TestSupport.texts(main.findViewById(R.id.m_RecyclerView)).contains("فندق الميناء"));
        MainActivity.AS_ServiceType = "Hotels";
        Activity_Services services = Robolectric.buildActivity(Activity_Services.class).setup().get();
        RecyclerView list = services.findViewById(R.id.s_RecyclerView);
        // Three hotels, the new one among them, so the list still loads with a text location.
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        assertTrue(TestSupport.texts(section("Beaches").findViewById(R.id.s_RecyclerView)).contains("شاطئ الحافة"));
    }

    @Test
    public void aFailedListRequest_takesTheProgressOut_andAsksToTryAgain() {
        MainActivity.LocationType = "Beaches";
        for (String reply : Arrays.asList(null, "oops")) {   // a server error, then an unreadable reply
            // Both list scripts are set to fail each round, since one screen of each kind is then
            // built.
            TestSupport.backend.fail("get_AllLocation.php", reply);
            TestSupport.backend.fail("get_Services.php", reply);
            for (Class<? extends Activity> screen : Arrays.asList(Activity_Section.class, Activity_Services.class)) {
                // Clearing toasts ensures the Try_again seen comes from this screen.
                ShadowToast.reset();
                Activity opened = Robolectric.buildActivity(screen).setup().get();
                // The progress layout must be removed on failure as well, or this wait would not
                // end.
                TestSupport.waitFor(() -> opened.findViewById(R.id.ly_progress) == null);
                assertEquals(opened.getString(R.string.Try_again), ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void longPressingAFavourite_asksToDelete_andOpensNothing() {
        Activity_Section section = section("Beaches");
        // Changing LocationType after the list loaded and rebinding makes the rows behave as
        // favourites rows while showing the beach data.
        MainActivity.LocationType = "FAV";   // as the favourites list binds its rows
        RecyclerView list = section.findViewById(R.id.s_RecyclerView);
        list.getAdapter().notifyDataSetChanged();
        TestSupport.waitFor(() -> true);
        View card = row(list, "شاطئ المغسيل").findViewById(R.id.Ly_Section_CardView);
        // A down, one second of looper time, then an up sharing the same down time form one long
        // press.
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        TestSupport.waitFor(() -> true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The long press shows a dialog and starts no details screen.
        assertNull(shadowOf(section).getNextStartedActivity());
    }

    @Test
    public void aCommentTheServerDoesNotTake_leavesSendUsable_andSaysSo() {
        TestSupport.signIn("ahmed");
        MainActivity_info info = details("Beaches", "شاطئ صلالة");
        ((EditText) info.findViewById(R.id.ETXT_Comment)).setText("تعليق");
        MainActivity.Local_User_key = "u1009gone";   // an account the server no longer has: it answers Try_again
        // Three failures in turn, the unknown account, a server error and an unreadable reply,
        // must each leave Send usable.
        sendFails(info);
        TestSupport.backend.fail("add_comment.php", null);
        sendFails(info);
        TestSupport.backend.fail("add_comment.php", "oops");
        sendFails(info);
        // None of the three attempts stored a comment.
        assertEquals(6, TestSupport.backend.rows("comments").size());
    }

    private static void sendFails(MainActivity_info info) {
        // Resetting first keeps an earlier Try_again toast from satisfying the wait.
        ShadowToast.reset();
        info.findViewById(R.id.BTN_info_Send_Comment).performClick();
        TestSupport.waitFor(() -> info.getString(R.string.Try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(info.findViewById(R.id.BTN_info_Send_Comment).isEnabled());
    }

    @Test
    public void commentsThatFailToLoad_stopTheSpinner_andSaySo() {
        for (String reply : new String[] {null, "oops"}) {
            TestSupport.backend.fail("get_Comments.php", reply);
            ShadowToast.reset();
            MainActivity_info info = Robolectric.buildActivity(MainActivity_info.class).setup().get();
            TestSupport.waitFor(() -> info.getString(R.string.Try_again).equals(ShadowToast.getTextOfLatestToast()));
            // The progress layout is removed on both kinds of failure.
            assertNull(info.findViewById(R.id.ly_progress_info));
        }
    }

    @Test
    public void scrollingThePhotoStripBothWays_eachPhotoShowsItsOwnContributor() throws Exception {
        for (String user : new String[] {"u1000admin", "u1002salem", "u1000admin", "u1002salem", "u1000admin", "u1002salem"}) {
            // Six more photos for one place, alternating between two users.
            post("Add_New_UpLoadPhoto_Location.php", "Key_ID", "kPlaceAlBaleed", "User_key", user, "Img_Base64", "iVBORw0KGgo=");
        }
        RecyclerView strip = details("Heritage", "متنزه البليد الأثري").findViewById(R.id.RecyclerView_Horizontal);
        // The strip may start at either end depending on layout direction, so the test first
        // scrolls whichever way it can.
        int toEnd = strip.canScrollHorizontally(1) ? 1 : -1;
        for (int direction : new int[] {toEnd, -toEnd}) {
            while (strip.canScrollHorizontally(direction)) {
                // Steps of 100 pixels rebind cards at many scroll positions, out to the end and
                // back.
                strip.scrollBy(direction * 100, 0);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View card = strip.getChildAt(i);
                    int at = strip.getChildAdapterPosition(card);
                    if (at < 8) {   // eight photos, admin's and سالم's (who has no avatar) by turns, then the add-photo tile
                        // Even positions show the admin name and a newline, odd ones no text, so a
                        // recycled card must not keep the previous contributor's name.
                        assertEquals(at % 2 == 0 ? "admin\n" : "", TestSupport.texts(card));
                        assertNotNull(card.findViewById(R.id.Ly_UserName));
                        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) card.findViewById(R.id.img_photo)).getScaleType());
                    }
                }
            }
        }
    }
}
