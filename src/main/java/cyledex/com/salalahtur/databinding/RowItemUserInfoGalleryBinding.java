/*
 * Holds typed references to the views of the row_item_user_info_gallery layout, whose root is a
 * CardView. The inflate methods build the tree and hand its root to bind. bind checks five
 * children by id in a fixed order, then either builds the holder or throws an exception naming the
 * first missing id.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemUserInfoGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind assigns the root itself here, so getRoot and this field return
   * one CardView.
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

  private RowItemUserInfoGalleryBinding(@NonNull CardView rootView,
      @NonNull CardView CardViewInfoCom, @NonNull ImageView ImgAvatar,
      @NonNull LinearLayout LySectionCardViewCom, @NonNull TextView TextDateTime,
      @NonNull TextView TextText, @NonNull TextView TextUserName) {
    this.rootView = rootView;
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
  public static RowItemUserInfoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemUserInfoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind is always given this layout's root, not
    // the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_user_info_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemUserInfoGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException at once, ahead of any missing-id check.
      CardView CardViewInfoCom = (CardView) rootView;

      // id is set before each lookup so that, after a break, it names the view that was not found.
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

      return new RowItemUserInfoGalleryBinding((CardView) rootView, CardViewInfoCom, ImgAvatar,
          LySectionCardViewCom, TextDateTime, TextText, TextUserName);
    }
    // The message is built from the resource name of the last id set, e.g.
    // package:id/Text_DateTime when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
