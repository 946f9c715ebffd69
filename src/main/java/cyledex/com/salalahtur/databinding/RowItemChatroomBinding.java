/*
 * Wraps row_item_chatroom, a CardView row with three buttons, an avatar image, nested layouts and
 * three TextViews, exposing each as a typed field. Both inflate overloads feed bind, which looks
 * up twelve children by id in a fixed order. It constructs the binding only after all twelve are
 * found; the thirteenth public field is the root itself. Any missing id ends binding with an
 * exception naming it, so no partially bound row is ever returned.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * Fields are final and set only in the private constructor, which bind calls after its checks, so
 * every public view stays non-null for the binding's lifetime.
 */
public final class RowItemChatroomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BTNDeleteChatRoom;

  @NonNull
  public final Button BTNReplyChatRoom;

  @NonNull
  public final Button BTNShareChatRoom;

  /**
   * Alias of rootView, taken from the cast root rather than looked up by id.
   */
  @NonNull
  public final CardView ChatRoomCardView;

  @NonNull
  public final ImageView ImgChatRoomAvatar;

  @NonNull
  public final LinearLayout LyChatRoomCardView;

  @NonNull
  public final LinearLayout LyImgChatRoom;

  @NonNull
  public final LinearLayout LyTextRTextChatRoom;

  @NonNull
  public final RelativeLayout LyTitleAvatarChatRoom;

  @NonNull
  public final TextView TextChatRoomDateTime;

  @NonNull
  public final TextView TextChatRoomUserName;

  @NonNull
  public final TextView TextTextChatRoom;

  @NonNull
  public final LinearLayout lyTitle;

  /**
   * Argument order must match the call in bind. Many parameters share a type, so a swapped pair
   * would still compile but bind the wrong view.
   */
  private RowItemChatroomBinding(@NonNull CardView rootView, @NonNull Button BTNDeleteChatRoom,
      @NonNull Button BTNReplyChatRoom, @NonNull Button BTNShareChatRoom,
      @NonNull CardView ChatRoomCardView, @NonNull ImageView ImgChatRoomAvatar,
      @NonNull LinearLayout LyChatRoomCardView, @NonNull LinearLayout LyImgChatRoom,
      @NonNull LinearLayout LyTextRTextChatRoom, @NonNull RelativeLayout LyTitleAvatarChatRoom,
      @NonNull TextView TextChatRoomDateTime, @NonNull TextView TextChatRoomUserName,
      @NonNull TextView TextTextChatRoom, @NonNull LinearLayout lyTitle) {
    this.rootView = rootView;
    this.BTNDeleteChatRoom = BTNDeleteChatRoom;
    this.BTNReplyChatRoom = BTNReplyChatRoom;
    this.BTNShareChatRoom = BTNShareChatRoom;
    this.ChatRoomCardView = ChatRoomCardView;
    this.ImgChatRoomAvatar = ImgChatRoomAvatar;
    this.LyChatRoomCardView = LyChatRoomCardView;
    this.LyImgChatRoom = LyImgChatRoom;
    this.LyTextRTextChatRoom = LyTextRTextChatRoom;
    this.LyTitleAvatarChatRoom = LyTitleAvatarChatRoom;
    this.TextChatRoomDateTime = TextChatRoomDateTime;
    this.TextChatRoomUserName = TextChatRoomUserName;
    this.TextTextChatRoom = TextTextChatRoom;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root. Attaching separately keeps the row
    // as the inflated result, since an attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.row_item_chatroom, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemChatroomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // First check in the chain. The id variable is set before each lookup so the message below
      // can name whichever view was absent.
      id = R.id.BTN_Delete_ChatRoom;
      Button BTNDeleteChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (BTNDeleteChatRoom == null) {
        break missingId;
      }

      id = R.id.BTN_Reply_ChatRoom;
      Button BTNReplyChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (BTNReplyChatRoom == null) {
        break missingId;
      }

      id = R.id.BTN_Share_ChatRoom;
      Button BTNShareChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (BTNShareChatRoom == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing delete, reply or share button is reported first;
      // with all three present, a root that is not a CardView throws ClassCastException here,
      // before the avatar is checked.
      CardView ChatRoomCardView = (CardView) rootView;

      id = R.id.Img_ChatRoom_Avatar;
      ImageView ImgChatRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ImgChatRoomAvatar == null) {
        break missingId;
      }

      id = R.id.Ly_ChatRoom_CardView;
      LinearLayout LyChatRoomCardView = ViewBindings.findChildViewById(rootView, id);
      if (LyChatRoomCardView == null) {
        break missingId;
      }

      id = R.id.Ly_Img_ChatRoom;
      LinearLayout LyImgChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (LyImgChatRoom == null) {
        break missingId;
      }

      id = R.id.Ly_Text_RText_ChatRoom;
      LinearLayout LyTextRTextChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (LyTextRTextChatRoom == null) {
        break missingId;
      }

      id = R.id.Ly_Title_Avatar_ChatRoom;
      RelativeLayout LyTitleAvatarChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (LyTitleAvatarChatRoom == null) {
        break missingId;
      }

      id = R.id.Text_ChatRoom_DateTime;
      TextView TextChatRoomDateTime = ViewBindings.findChildViewById(rootView, id);
      if (TextChatRoomDateTime == null) {
        break missingId;
      }

      id = R.id.Text_ChatRoom_UserName;
      TextView TextChatRoomUserName = ViewBindings.findChildViewById(rootView, id);
      if (TextChatRoomUserName == null) {
        break missingId;
      }

      id = R.id.Text_Text_ChatRoom;
      TextView TextTextChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (TextTextChatRoom == null) {
        break missingId;
      }

      // R.id.lyTitle is the same constant RowItemGalleryBinding looks up, because layout ids share
      // one R.id namespace.
      id = R.id.lyTitle;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      // rootView is cast a second time, and the result is the same object as ChatRoomCardView.
      return new RowItemChatroomBinding((CardView) rootView, BTNDeleteChatRoom, BTNReplyChatRoom,
          BTNShareChatRoom, ChatRoomCardView, ImgChatRoomAvatar, LyChatRoomCardView, LyImgChatRoom,
          LyTextRTextChatRoom, LyTitleAvatarChatRoom, TextChatRoomDateTime, TextChatRoomUserName,
          TextTextChatRoom, lyTitle);
    }
    // id still holds the failed lookup. For example, if both buttons and the first two text views
    // were found but Text_ChatRoom_UserName was not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
