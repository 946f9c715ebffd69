/*
 * Robolectric tests that drive the gallery, a photo's comments screen, the chat room and the
 * report form the way a user reaches them from the home screen, checking row views, toasts,
 * dialogs and the rows the backend stores. Each helper opens a screen by clicking the home
 * screen's button or menu item, takes the intent it starts, builds that activity and waits until
 * the needed RecyclerView rows are laid out. Tests switch users with TestSupport.signIn between
 * steps and can make a named backend endpoint fail. The class-wide tall-screen qualifier gives the
 * lists room to lay out every row, so row lookups find their holders.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The gallery, a photo's comments, the chat room and the message to the admins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h3400dp")
public class CommunityTest {

    @Before
    public void setUp() {
        // Runs before every test, so each one starts from whatever TestSupport.site prepares; the
        // counts asserted below (two photos, two comments on one photo, three chat messages)
        // depend on that starting data.
        TestSupport.site();
    }

    // ------------------------------------------------------------------ gallery

    @Test
    public void gallery_showsThePhotosWithTheirOwnCommentsUnderEach() {
        // Photos start at adapter position 1 because position 0 holds another row, so two photos
        // give an item count of 3; the delete test relies on this when it expects 2 after removing
        // one photo.
        Gallery gallery = openGallery();
        assertEquals(gallery.getString(R.string.Add_new_photo_gallery), TestSupport.alertText());

        // newest first: the sunset (no comments), then the khareef photo with its two comments
        String sunset = TestSupport.texts(row(gallery, 1));
        assertTrue(sunset, sunset.contains("غروب المغسيل") && sunset.contains("Sunset at Mughsail") && sunset.contains("سالم"));
        assertFalse(sunset, sunset.contains("صورة رائعة"));
        String khareef = TestSupport.texts(row(gallery, 2));
        assertTrue(khareef, khareef.contains("الخريف في صلالة") && khareef.contains("admin | صورة رائعة")
                && khareef.contains("سالم | ما شاء الله"));

        // the notice shows only the first time
        ShadowDialog.reset();
        // ShadowDialog.reset cleared the recorded dialogs, so alertText can only return a
        // non-empty string here if this second opening shows the notice again.
        openGallery();
        assertEquals("", TestSupport.alertText());
    }

    @Test
    public void gallery_aSignedInUserLikesAPhotoOnce() {
        Gallery gallery = openGallery();
        View like = row(gallery, 1).findViewById(R.id.BTN_Gallery_AddLike);
        // Nobody is signed in yet, so the tap only raises the sign-in toast and the button is
        // still usable for the second tap below.
        like.performClick();
        assertEquals(gallery.getString(R.string.LogIn_OR_Reg), ShadowToast.getTextOfLatestToast());

        TestSupport.signIn("ahmed");
        like.performClick();
        // The button is disabled right after the tap, before the server's answer is even awaited.
        assertFalse(like.isEnabled());
        TestSupport.waitFor(() -> gallery.getString(R.string.Liked).equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one like row carries the sunset photo's key, which shows the single signed-in
        // tap stored one like.
        assertEquals(1, count("likes", "Key_ID", "kGal2Sunset"));

        // opened again, the photo stays liked
        assertFalse(row(openGallery(), 1).findViewById(R.id.BTN_Gallery_AddLike).isEnabled());
    }

    @Test
    public void gallery_theOwnerDeletesHisPhoto_anAdminAnyPhoto() {
        TestSupport.signIn("ahmed");
        Gallery gallery = openGallery();
        // A null result means the delete button is not in the row at all for a photo owned by
        // another user.
        assertNull(row(gallery, 1).findViewById(R.id.BTN_Delete_Gallery));          // salem's photo
        row(gallery, 2).findViewById(R.id.BTN_Delete_Gallery).performClick();        // his own
        TestSupport.waitFor(() -> gallery.getString(R.string.Delete_OK).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("gallery", "Key_ID", "kGal1Khareef"));
        // One photo is left plus the row at position 0, giving 2.
        assertEquals(2, adapter(gallery).getItemCount());

        TestSupport.signIn("admin");
        Gallery asAdmin = openGallery();
        // For the admin, row 1 is now the only remaining photo, which belongs to another user;
        // deleting it empties the gallery table.
        row(asAdmin, 1).findViewById(R.id.BTN_Delete_Gallery).performClick();
        TestSupport.waitFor(() -> backend().rows("gallery").isEmpty());
    }

    // ------------------------------------------------------------------ a photo's comments

    @Test
    public void comments_aSignedInUserAddsAComment() {
        TestSupport.signIn("ahmed");
        // The comments list puts two rows ahead of the comments, so a photo with no comments shows
        // 2 items and the first comment lands at position 2.
        GalleryCommets screen = openComments(openGallery(), 1);                      // the sunset, no comments yet
        assertEquals(2, adapter(screen).getItemCount());
        assertTrue(TestSupport.texts(row(screen, 0)).contains("Sunset at Mughsail"));
        EditText comment = screen.findViewById(R.id.ETXT_Comment);
        // Text made only of spaces and newlines counts as empty and is refused with the text_empty
        // toast.
        comment.setText(" \n ");
        screen.findViewById(R.id.BTN_Gallery_Send_Comment).performClick();
        assertEquals(screen.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());

        comment.setText("منظر جميل");
        screen.findViewById(R.id.BTN_Gallery_Send_Comment).performClick();
        // Both the count and the laid-out row are awaited, since the adapter can grow before the
        // new holder exists.
        TestSupport.waitFor(() -> adapter(screen).getItemCount() == 3 && row(screen, 2) != null);
        assertEquals(1, count("comments", "Parent", "kGal2Sunset"));
        // A successful post clears the input field.
        assertEquals("", comment.getText().toString());
        assertTrue(TestSupport.texts(row(screen, 2)).contains("منظر جميل"));
    }

    @Test
    public void comments_anAdminDeletesAComment() {
        TestSupport.signIn("admin");
        GalleryCommets screen = openComments(openGallery(), 2);
        // Two leading rows plus two comments give 4; position 3 is the second comment.
        TestSupport.waitFor(() -> adapter(screen).getItemCount() == 4 && row(screen, 3) != null);
        String shown = TestSupport.texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("الضباب على الجبال") && shown.contains("صورة رائعة") && shown.contains("ما شاء الله"));
        row(screen, 3).findViewById(R.id.BTN_Delete_Comment).performClick();          // salem's comment
        TestSupport.waitFor(() -> adapter(screen).getItemCount() == 3);
        assertEquals(0, count("comments", "Key_ID", "cCom6"));
        // Only the tapped comment's row is removed; the other comment on the same photo stays.
        assertEquals(1, count("comments", "Key_ID", "cCom5"));
    }

    @Test
    public void comments_zoomShowsThePictureFullScreen() {
        GalleryCommets screen = openComments(openGallery(), 1);
        screen.findViewById(R.id.BTN_Zoom).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        ImageView picture = zoom.findViewById(R.id.ImageView_Show_ChatRoom);
        // Waits until the ImageView holds a bitmap as wide as the picture the backend serves, so
        // the check passes only once the picture has loaded.
        TestSupport.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 360);   // the server's picture
        zoom.findViewById(R.id.d_BTN_imgV_Close).performClick();
        assertFalse(zoom.isShowing());
    }

    // ------------------------------------------------------------------ chat room

    @Test
    @Config(qualifiers = "w320dp-h400dp")
    public void chat_showsTheMessagesEndingAtTheNewest() {
        // The short screen set for this test cannot fit all three rows, so a first visible
        // position above 0 proves the list was scrolled to the newest message.
        Activity_ChatRoom chat = openChat();
        assertTrue(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);  // the conditions, first time
        RecyclerView list = chat.findViewById(R.id.s_RecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        assertTrue(rows.findFirstVisibleItemPosition() > 0);
        assertEquals(2, rows.findLastVisibleItemPosition());
        String newest = TestSupport.texts(row(chat, 2));
        assertTrue(newest, newest.contains("admin") && newest.contains("صورة من عين رزات"));
        // The image container of a message with a picture holds one child view.
        assertEquals(1, ((android.view.ViewGroup) row(chat, 2).findViewById(R.id.Ly_Img_ChatRoom)).getChildCount());
    }

    @Test
    public void chat_aSignedInUserPostsAText() {
        TestSupport.signIn("ahmed");
        Activity_ChatRoom chat = openChat();
        ((EditText) chat.findViewById(R.id.ETXT_ChatRoom_Text)).setText("مرحبا بالجميع");
        // send returns the new chat room started after the post, where the new message is the
        // fourth row.
        Activity_ChatRoom next = send(chat);
        Map<String, String> sent = last(backend().rows("chat"));
        assertEquals("u1001ahmed", sent.get("User_key"));
        assertEquals("مرحبا بالجميع", sent.get("ChatText"));
        assertTrue(TestSupport.texts(row(next, 3)).contains("مرحبا بالجميع"));
    }

    @Test
    public void chat_aSignedInUserPostsAPicture() throws Exception {
        TestSupport.signIn("admin");
        Activity_ChatRoom chat = openChat();
        chat.findViewById(R.id.BTN_ChatRoom_Add_Photo).performClick();
        // The picker is asked for content, and receiveResult hands back the registered picture as
        // if the user chose it.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(chat)));
        // The chosen picture shows in the preview above the input before anything is sent.
        assertTrue(((ImageView) chat.findViewById(R.id.Img_MainChatRoom_Replay)).isShown());

        Activity_ChatRoom next = send(chat);
        Map<String, String> sent = last(backend().rows("chat"));
        // A post with a picture may carry empty text; the stored photo link only has to be longer
        // than a few characters.
        assertEquals("", sent.get("ChatText"));
        assertTrue(sent.get("PhotoLink").length() > 5);
        assertEquals(1, ((android.view.ViewGroup) row(next, 3).findViewById(R.id.Ly_Img_ChatRoom)).getChildCount());

        // the message above it deleted, its row now shows the picture: Reply quotes nothing
        row(next, 2).findViewById(R.id.BTN_Delete_ChatRoom).performClick();
        // After the delete, the picture message moves up to position 2, so the Reply tap below
        // targets a message with no text.
        TestSupport.waitFor(() -> adapter(next).getItemCount() == 3 && row(next, 2) != null);
        row(next, 2).findViewById(R.id.BTN_Reply_ChatRoom).performClick();
        // Rtext is a static field of Activity_ChatRoom, so the quote state is shared by every chat
        // room instance and is read here straight from the class.
        assertEquals("", Activity_ChatRoom.Rtext);
    }

    @Test
    public void chat_aReplyQuotesTheMessage() {
        TestSupport.signIn("ahmed");
        Activity_ChatRoom chat = openChat();
        row(chat, 2).findViewById(R.id.BTN_Reply_ChatRoom).performClick();
        TextView quote = chat.findViewById(R.id.Text_Replay_MainChatRoom);
        assertTrue(quote.isShown());
        // A quote is the author's name, a newline, then the message text.
        assertEquals("admin\nصورة من عين رزات", quote.getText().toString());
        chat.findViewById(R.id.BTN_MainChatRoom_Replay_Close).performClick();       // closed, the quote is dropped
        assertFalse(quote.isShown());
        // Closing the quote box also clears Rtext, so a later send would carry no quote.
        assertEquals("", Activity_ChatRoom.Rtext);
        // Quoting again here is what makes the send below carry the quote.
        row(chat, 2).findViewById(R.id.BTN_Reply_ChatRoom).performClick();

        ((EditText) chat.findViewById(R.id.ETXT_ChatRoom_Text)).setText("ما أجملها");
        Activity_ChatRoom next = send(chat);
        Map<String, String> sent = last(backend().rows("chat"));
        // The quote is stored in the RText column of the new chat row.
        assertEquals("admin\nصورة من عين رزات", sent.get("RText"));
        String shown = TestSupport.texts(row(next, 3));
        assertTrue(shown, shown.contains("صورة من عين رزات") && shown.contains("ما أجملها"));
    }

    @Test
    public void chat_shareSendsTheMessageText() {
        Activity_ChatRoom chat = openChat();
        row(chat, 1).findViewById(R.id.BTN_Share_ChatRoom).performClick();
        Intent chooser = shadowOf(chat).getNextStartedActivity();
        // Share wraps an ACTION_SEND intent inside a chooser, and the message text travels as
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("الجو جميل والضباب كثيف", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void chat_onlyAnAdminDeletesAMessage() {
        TestSupport.signIn("ahmed");
        // For a user who is not an admin, the delete button is absent from the row.
        assertNull(row(openChat(), 0).findViewById(R.id.BTN_Delete_ChatRoom));

        TestSupport.signIn("admin");
        Activity_ChatRoom chat = openChat();
        row(chat, 0).findViewById(R.id.BTN_Delete_ChatRoom).performClick();
        TestSupport.waitFor(() -> chat.getString(R.string.Delete_OK).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count("chat", "Key_ID", "mChat1"));
        // Three messages less the deleted one leave 2 items.
        assertEquals(2, adapter(chat).getItemCount());
    }

    @Test
    public void chat_anEmptyMessageWithoutAPictureSendsNothing() {
        Activity_ChatRoom chat = openChat();
        chat.findViewById(R.id.BTN_ChatRoom_Send_Comment).performClick();
        // Not signed in, the send tap opens the login dialog instead of posting.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnLogin));   // not signed in: the login

        // Signing in while the same screen stays open is enough, since the next tap shows the
        // empty-text toast rather than the login dialog.
        TestSupport.signIn("ahmed");
        ((EditText) chat.findViewById(R.id.ETXT_ChatRoom_Text)).setText("  \n\t\n ");
        chat.findViewById(R.id.BTN_ChatRoom_Send_Comment).performClick();
        assertEquals(chat.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(chat.findViewById(R.id.BTN_ChatRoom_Send_Comment).isEnabled());
        // The backend still holds only the three starting messages.
        assertEquals(3, backend().rows("chat").size());
    }

    // ------------------------------------------------------------------ message to the admins

    @Test
    public void report_nameEmailAndMessageAreRequired_aSentOneReachesTheServer() {
        TestSupport.signIn("ahmed");
        Activity_Send_Msg_Report form = openReport();
        EditText name = form.findViewById(R.id.ETXT_UserName), email = form.findViewById(R.id.ETXT_Email);
        EditText title = form.findViewById(R.id.ETXT_Title), msg = form.findViewById(R.id.ETXT_Msg);
        // The form fills the name and email from the signed-in user.
        assertEquals("ahmed", name.getText().toString());
        assertEquals("ahmed@salalah.test", email.getText().toString());

        msg.setText("الصورة في الخريطة خاطئة");
        // An empty email is refused with the same text_empty toast as an empty message.
        email.setText("");
        form.findViewById(R.id.btn_Send).performClick();
        assertEquals(form.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        email.setText("ahmed@salalah.test");
        msg.setText(" \n ");
        form.findViewById(R.id.btn_Send).performClick();
        assertEquals(form.getString(R.string.text_empty), ShadowToast.getTextOfLatestToast());
        // Neither refused attempt reached the backend.
        assertTrue(backend().rows("reports").isEmpty());

        title.setText("خطأ");
        msg.setText("الصورة في الخريطة خاطئة");
        form.findViewById(R.id.btn_Send).performClick();
        // Success is shown as an alert carrying the Send_msg_report text, not as a toast.
        TestSupport.waitFor(() -> form.getString(R.string.Send_msg_report).equals(TestSupport.alertText()));
        Map<String, String> sent = last(backend().rows("reports"));
        assertEquals("u1001ahmed", sent.get("User_key"));
        assertEquals("ahmed@salalah.test", sent.get("user_email"));
        assertEquals("خطأ", sent.get("Title"));
        assertEquals("الصورة في الخريطة خاطئة", sent.get("text_msg"));
        // After a successful send, the title and message fields are cleared.
        assertEquals("", title.getText().toString());
        assertEquals("", msg.getText().toString());
        assertTrue("ready for another report", form.findViewById(R.id.btn_Send).isEnabled());
    }

    // ------------------------------------------------------------------ helpers

    /** The text of the alert ClassDialogs shows last, or "". */

    private static backend.Backend backend() {
        return TestSupport.backend;
    }

    /** The gallery as the home screen's button opens it, once its photos are shown. */
    private static Gallery openGallery() {
        // Waits for row 1 because position 0 is not a photo, so the first photo's holder proves
        // the list is shown.
        Gallery gallery = Robolectric.buildActivity(Gallery.class, fromHome(R.id.BTN_Main_Gallery)).setup().get();
        TestSupport.waitFor(() -> adapter(gallery).getItemCount() > 1 && row(gallery, 1) != null);
        return gallery;
    }

    private static Activity_ChatRoom openChat() {
        Activity_ChatRoom chat = Robolectric.buildActivity(Activity_ChatRoom.class, fromHome(R.id.BTN_Main_ChatRoom)).setup().get();
        // Waits until the last row is laid out, since the chat list ends at the newest message.
        TestSupport.waitFor(() -> adapter(chat).getItemCount() > 0 && row(chat, adapter(chat).getItemCount() - 1) != null);
        // Toasts raised while the screen opens are cleared, so later toast checks see only what
        // the test triggers.
        ShadowToast.reset();
        return chat;
    }

    /** Taps the photo of gallery row `position` and opens the comments screen it starts. */
    private static GalleryCommets openComments(Gallery gallery, int position) {
        // Tapping the photo starts the comments screen; building it from that very intent passes
        // along the extras the gallery put in.
        row(gallery, position).findViewById(R.id.Img_Gallery).performClick();
        Intent next = shadowOf(gallery).getNextStartedActivity();
        assertEquals(GalleryCommets.class.getName(), next.getComponent().getClassName());
        GalleryCommets screen = Robolectric.buildActivity(GalleryCommets.class, next).setup().get();
        // Row 0 is the photo itself, so its holder existing means the screen has loaded.
        TestSupport.waitFor(() -> row(screen, 0) != null);
        return screen;
    }

    private static Intent fromHome(int button) {
        // Each call builds a fresh home screen, clicks the button and returns the intent it
        // started.
        MainActivity main = TestSupport.home(null);
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps send and waits for the chat room to restart itself, as it does after a post. */
    private static Activity_ChatRoom send(Activity_ChatRoom chat) {
        chat.findViewById(R.id.BTN_ChatRoom_Send_Comment).performClick();
        // After a post the chat room finishes itself and starts a new copy; the intent it started
        // is built into that copy.
        TestSupport.waitFor(chat::isFinishing);
        Intent next = shadowOf(chat).getNextStartedActivity();
        Activity_ChatRoom again = Robolectric.buildActivity(Activity_ChatRoom.class, next).setup().get();
        // Expects 4 items, the three starting messages plus the new one, so it suits only tests
        // that begin from three messages and delete none first.
        TestSupport.waitFor(() -> adapter(again).getItemCount() == 4 && row(again, 3) != null);
        return again;
    }

    /** A picture as the phone's picker hands it over. */
    private static Uri picture(Activity activity) {
        // The 400 by 300 blue PNG is registered with the shadow content resolver under this
        // content URI, so an activity that opens the URI reads these bytes.
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    private static RecyclerView.Adapter<?> adapter(Activity activity) {
        // Every screen tested here keeps its list under the id s_RecyclerView.
        return ((RecyclerView) activity.findViewById(R.id.s_RecyclerView)).getAdapter();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.s_RecyclerView);
        // The holder is null until the row is laid out, so callers poll row until it is non-null
        // before using it.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static int count(String table, String column, String value) {
        // Compares with value.equals, so rows lacking the column never match; for example one
        // posted comment on the sunset gives count("comments", "Parent", "kGal2Sunset") == 1.
        return (int) backend().rows(table).stream().filter(r -> value.equals(r.get(column))).count();
    }

    private static Map<String, String> last(List<Map<String, String>> rows) {
        // Expects a non-empty list; an empty one throws IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }

    // ------------------------------------------------------------------ own comments and failed or unreadable replies

    @Test
    public void comments_aUserDeletesHisOwnComment() {
        // Signs in as the author of the second comment on the khareef photo, a user who is not an
        // admin.
        TestSupport.signIn("سالم");
        GalleryCommets screen = openComments(openGallery(), 2);
        TestSupport.waitFor(() -> adapter(screen).getItemCount() == 4 && row(screen, 3) != null);
        // A non-admin sees no delete button on another user's comment.
        assertNull(row(screen, 2).findViewById(R.id.BTN_Delete_Comment));           // admin's comment
        row(screen, 3).findViewById(R.id.BTN_Delete_Comment).performClick();          // his own
        TestSupport.waitFor(() -> adapter(screen).getItemCount() == 3);
        assertEquals(0, count("comments", "Key_ID", "cCom6"));
    }

    @Test
    public void comments_aFailedPostIsReported_andSendWorksAgain() {
        TestSupport.signIn("ahmed");
        GalleryCommets screen = openComments(openGallery(), 1);
        EditText comment = screen.findViewById(R.id.ETXT_Comment);
        View send = screen.findViewById(R.id.BTN_Gallery_Send_Comment);
        comment.setText("منظر جميل");
        // A null reply stands for a server error and "oops" for an unreadable reply; both must end
        // in the Try_again toast.
        for (String reply : new String[] {null, "oops"}) {                          // a server error, then an unreadable reply
            backend().fail("add_comment.php", reply);
            // Clearing the toast keeps the first round's Try_again from satisfying the wait in the
            // second round.
            ShadowToast.reset();
            send.performClick();
            TestSupport.waitFor(() -> screen.getString(R.string.Try_again).equals(ShadowToast.getTextOfLatestToast()));
            // The send button is usable again after each failure.
            assertTrue(send.isEnabled());
        }
        // The typed comment survives both failures, so the user can simply send again.
        assertEquals("منظر جميل", comment.getText().toString());
    }

    @Test
    public void chat_anUnreadableReplyToASendLeavesSendUsable() {
        TestSupport.signIn("ahmed");
        Activity_ChatRoom chat = openChat();
        backend().fail("add_ChatRoom.php", "oops");
        ((EditText) chat.findViewById(R.id.ETXT_ChatRoom_Text)).setText("مرحبا بالجميع");
        View send = chat.findViewById(R.id.BTN_ChatRoom_Send_Comment);
        send.performClick();
        // The button is disabled while the post is in flight and enabled again once the unreadable
        // reply is handled.
        assertFalse(send.isEnabled());
        TestSupport.waitFor(send::isEnabled);
        // The last dialog shown is no longer showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void report_anUnreadableReplyIsReported_andSendWorksAgain() {
        TestSupport.signIn("ahmed");
        Activity_Send_Msg_Report form = openReport();
        backend().fail("Add_New_Report_msg.php", "oops");
        ((EditText) form.findViewById(R.id.ETXT_Msg)).setText("الصورة في الخريطة خاطئة");
        form.findViewById(R.id.btn_Send).performClick();
        TestSupport.waitFor(() -> form.getString(R.string.Try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.findViewById(R.id.btn_Send).isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The message is kept after the failed send, and the button and the last dialog are back
        // as they were before it.
        assertEquals("الصورة في الخريطة خاطئة", ((EditText) form.findViewById(R.id.ETXT_Msg)).getText().toString());
    }

    /** The message form as the home screen's menu opens it. */
    private static Activity_Send_Msg_Report openReport() {
        MainActivity main = TestSupport.home(null);
        // Selects the nav_send menu item through onNavigationItemSelected directly, then builds
        // the report form from the intent the home screen started.
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_send));
        return Robolectric.buildActivity(Activity_Send_Msg_Report.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }
}
