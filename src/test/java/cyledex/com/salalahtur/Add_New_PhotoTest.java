/*
 * Covers adding a gallery photo as a signed-in user. home signs in through the drawer's login
 * dialog, openGallery opens the gallery from the home button, and openAddPhoto opens the add
 * screen from the gallery's button, each built from the intent the previous screen started, so
 * they run in that order. The picture returns through a simulated ACTION_PICK result that points
 * at a PNG written to the cache directory. After sending, the add screen's result is handed back
 * to the gallery by hand so the gallery reloads its list. The second test checks the send button's
 * order of checks: title first, then picture.
 */
package cyledex.com.salalahtur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A logged-in user adds a photo to the gallery from the gallery's add button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Add_New_PhotoTest {

    /**
     * Exact title looked up in the gallery after the upload; find matches trimmed text in full.
     */
    static final String TITLE = "قلعة طاقة ليلاً";

    @Test
    public void anAddedPhotoIsListedInTheGallery_withItsTitleAndPicture() throws Exception {
        TestSupport.site();
        MainActivity main = home();
        Gallery gallery = openGallery(main);
        Add_New_Photo add = openAddPhoto(gallery);

        // the picture: tapping the image picks one from the device's gallery
        add.findViewById(R.id.Image_Add_Photo).performClick();
        // Tapping the image starts an activity for a result; that request's intent is kept so
        // receiveResult can answer the same request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // An 80 x 60 all-red PNG is written to a file the add screen can open by its file URI; its
        // colour is what the final pixel check looks for.
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = new File(add.getCacheDir(), "picked.png");
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        Uri picture = Uri.fromFile(file);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // A drawable on the image view shows the picked URI was read and displayed before anything
        // is sent.
        assertNotNull(((ImageView) add.findViewById(R.id.Image_Add_Photo)).getDrawable());

        ((EditText) add.findViewById(R.id.ETXT_Title_Photo)).setText(TITLE);
        ((EditText) add.findViewById(R.id.ETXT_Photo_Information)).setText("الحصن مضاء في الليل");
        add.findViewById(R.id.BTN_Send_Photo).performClick();
        // The send completes asynchronously; the screen finishing is the sign the upload was
        // accepted.
        TestSupport.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.Successfully_Add_New_Photo_Gallery), ShadowToast.getTextOfLatestToast());

        // back on the gallery, it is listed with its title and the user's name
        Intent request = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // Passes the add screen's own result code and intent to the gallery as the framework would
        // on return, so the gallery's result handling runs.
        shadowOf(gallery).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        RecyclerView list = gallery.findViewById(R.id.s_RecyclerView);
        // The list refreshes only after that result, so the test waits for the new title to appear
        // among its texts.
        TestSupport.waitFor(() -> TestSupport.texts(list).contains(TITLE));
        View row = row(list, TITLE);
        String shown = TestSupport.texts(row);
        // The row must also show the signed-in account's name as the uploader.
        assertTrue(shown, shown.contains("ahmed"));
        assertNotNull(row.findViewById(R.id.BTN_Delete_Gallery));   // his own, in the row that showed salem's photo

        // and its picture: the one picked, as the server stored it (720 x 650, red)
        row.findViewById(R.id.Img_Gallery).performClick();
        Bitmap stored;
        try (InputStream in = new URL(MainActivity.mSiteRow + "salalah_photo/" + GalleryCommets.Photo1).openStream()) {
            stored = BitmapFactory.decodeStream(in);
        }
        // The 80 x 60 picture comes back as 720 x 650, so the stored copy is resized; (360, 325)
        // is its centre.
        assertEquals(720, stored.getWidth());
        assertEquals(650, stored.getHeight());
        int centre = stored.getPixel(360, 325);
        // Thresholds instead of exact values allow for colour drift from resizing and re-encoding;
        // pure red, 255 with 0 green and 0 blue, passes.
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
    }

    @Test
    public void aMissingTitleOrPictureIsRefused() {
        TestSupport.site();
        Add_New_Photo add = openAddPhoto(openGallery(home()));

        // With both fields empty, the title check answers first.
        add.findViewById(R.id.BTN_Send_Photo).performClick();
        assertEquals(add.getString(R.string.Title_Photo_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.ETXT_Title_Photo)).setText(TITLE);
        // A title alone still fails on the missing picture, and the screen stays open.
        add.findViewById(R.id.BTN_Send_Photo).performClick();
        assertEquals(add.getString(R.string.Add_Photo_first), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** The home screen, logged in as ahmed through the drawer's login dialog. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The drawer is used only after the home screen has loaded.
        TestSupport.waitFor(() -> main.findViewById(R.id.ly_progress) == null);
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_LogIn));
        // Selecting the login item shows a dialog; getLatestDialog hands it back for filling in.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.txtUsername)).setText("ahmed");
        ((EditText) login.findViewById(R.id.txtPassword)).setText("ahmed123");
        login.findViewById(R.id.btnLogin).performClick();
        // Login answers asynchronously; later screens read the signed-in key from this static, so
        // the test waits until it holds the account's key.
        TestSupport.waitFor(() -> MainActivity.Local_User_key.equals("u1001ahmed"));
        return main;
    }

    /** The home screen's gallery button; returns the gallery once loaded. */
    private static Gallery openGallery(MainActivity main) {
        main.findViewById(R.id.BTN_Main_Gallery).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Gallery.class.getName(), next.getComponent().getClassName());
        Gallery gallery = Robolectric.buildActivity(Gallery.class, next).setup().get();
        TestSupport.waitFor(() -> gallery.findViewById(R.id.ly_progress) == null);
        return gallery;
    }

    private static Add_New_Photo openAddPhoto(Gallery gallery) {
        gallery.findViewById(R.id.BTN_Add_Photo_Gallery).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Add_New_Photo.class.getName(), next.getComponent().getClassName());
        // Unlike openGallery, nothing is waited for, since the add screen is used as an empty
        // form.
        return Robolectric.buildActivity(Add_New_Photo.class, next).setup().get();
    }

    /**
     * Only laid-out rows are searched; the failure message prints every visible text so it shows
     * what the list held.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title + " in\n" + TestSupport.texts(list));
    }

    /**
     * True when any TextView in the subtree, searched depth first, has exactly the given trimmed
     * text.
     */
    private static boolean find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
