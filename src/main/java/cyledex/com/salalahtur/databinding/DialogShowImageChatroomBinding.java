/*
 * Binds the dialog_show_image_chatroom layout, a LinearLayout holding a TouchImageView and a close
 * button, to typed fields. The inflate overloads inflate it, optionally attach it and pass the
 * root to bind. bind builds the binding only when both children are found, and otherwise throws
 * naming the missing ID.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ortiz.touchview.TouchImageView;

import cyledex.com.salalahtur.R;

public final class DialogShowImageChatroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the TouchImageView type from the com.ortiz.touchview library, so that library's
   * methods can be called without a cast. The view in the layout must be that class or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TouchImageView ImageViewShowChatRoom;

  @NonNull
  public final Button dBTNImgVClose;

  private DialogShowImageChatroomBinding(@NonNull LinearLayout rootView,
      @NonNull TouchImageView ImageViewShowChatRoom, @NonNull Button dBTNImgVClose) {
    this.rootView = rootView;
    this.ImageViewShowChatRoom = ImageViewShowChatRoom;
    this.dBTNImgVClose = dBTNImgVClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowImageChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowImageChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // needs.
    View root = inflater.inflate(R.layout.dialog_show_image_chatroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowImageChatroomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search, so the exception after the block names whichever lookup
      // returned null first.
      id = R.id.ImageView_Show_ChatRoom;
      TouchImageView ImageViewShowChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewShowChatRoom == null) {
        break missingId;
      }

      id = R.id.d_BTN_imgV_Close;
      Button dBTNImgVClose = ViewBindings.findChildViewById(rootView, id);
      if (dBTNImgVClose == null) {
        break missingId;
      }

      return new DialogShowImageChatroomBinding((LinearLayout) rootView, ImageViewShowChatRoom,
          dBTNImgVClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
