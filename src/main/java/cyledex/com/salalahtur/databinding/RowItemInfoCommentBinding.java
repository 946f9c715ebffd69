/*
 * Binds the row_item_info_comment layout, with a CardView root, to typed fields for a delete
 * button, avatar image, container and three text views. inflate creates the tree and passes it to
 * bind, and bind also works on a tree inflated elsewhere. bind resolves five children by id and
 * takes CardViewInfoCom from the root itself. It builds the binding only when every child is
 * present.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemInfoCommentBinding implements ViewBinding {
  /**
   * Top card of the comment row, also exposed through CardViewInfoCom.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BTNDeleteComment;

  /**
   * Same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final CardView CardViewInfoCom;

  @NonNull
  public final ImageView ImgAvatar;

  @NonNull
  public final LinearLayout LySectionCardViewCom;

  @NonNull
  public final TextView TextDateTime;

  @NonNull
  public final TextView TextText;

  @NonNull
  public final TextView TextUserName;

  private RowItemInfoCommentBinding(@NonNull CardView rootView, @NonNull Button BTNDeleteComment,
      @NonNull CardView CardViewInfoCom, @NonNull ImageView ImgAvatar,
      @NonNull LinearLayout LySectionCardViewCom, @NonNull TextView TextDateTime,
      @NonNull TextView TextText, @NonNull TextView TextUserName) {
    this.rootView = rootView;
    this.BTNDeleteComment = BTNDeleteComment;
    this.CardViewInfoCom = CardViewInfoCom;
    this.ImgAvatar = ImgAvatar;
    this.LySectionCardViewCom = LySectionCardViewCom;
    this.TextDateTime = TextDateTime;
    this.TextText = TextText;
    this.TextUserName = TextUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemInfoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the comment row without a container, leaving it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemInfoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used by the inflater only for layout params. The attachToParent branch below calls
    // addView on it, so a null parent is allowed only with false.
    View root = inflater.inflate(R.layout.row_item_info_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemInfoCommentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's id. A missing
    // Text_DateTime is reported only when BTN_Delete_Comment, ImgAvatar and Ly_Section_CardViewCom
    // were all found first.
    missingId: {
      id = R.id.BTN_Delete_Comment;
      Button BTNDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (BTNDeleteComment == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A non-CardView root throws ClassCastException here,
      // before ImgAvatar and the later ids are checked.
      CardView CardViewInfoCom = (CardView) rootView;

      id = R.id.ImgAvatar;
      ImageView ImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ImgAvatar == null) {
        break missingId;
      }

      id = R.id.Ly_Section_CardViewCom;
      LinearLayout LySectionCardViewCom = ViewBindings.findChildViewById(rootView, id);
      if (LySectionCardViewCom == null) {
        break missingId;
      }

      id = R.id.Text_DateTime;
      TextView TextDateTime = ViewBindings.findChildViewById(rootView, id);
      if (TextDateTime == null) {
        break missingId;
      }

      id = R.id.Text_text;
      TextView TextText = ViewBindings.findChildViewById(rootView, id);
      if (TextText == null) {
        break missingId;
      }

      id = R.id.Text_UserName;
      TextView TextUserName = ViewBindings.findChildViewById(rootView, id);
      if (TextUserName == null) {
        break missingId;
      }

      // Built only after every lookup succeeds. rootView and CardViewInfoCom are the same card.
      return new RowItemInfoCommentBinding((CardView) rootView, BTNDeleteComment, CardViewInfoCom,
          ImgAvatar, LySectionCardViewCom, TextDateTime, TextText, TextUserName);
    }
    // Gives the exception a readable package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
