/*
 * Wraps row_item_gallery, a CardView row with three buttons, two images, several nested layouts
 * and five TextViews. inflate creates the view tree and passes it to bind, which finds all sixteen
 * children by id in a fixed order. bind calls the private constructor only when every lookup
 * succeeds, so callers get either a fully populated binding or an exception naming the first
 * absent id. The root CardView itself is reachable only through getRoot.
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
 * Each public field is final and assigned once by the private constructor, and bind reaches that
 * constructor only after confirming every view exists.
 */
public final class RowItemGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BTNDeleteGallery;

  @NonNull
  public final Button BTNGalleryAddComment;

  @NonNull
  public final Button BTNGalleryAddLike;

  @NonNull
  public final ImageView ImgAvatar;

  @NonNull
  public final ImageView ImgGallery;

  @NonNull
  public final LinearLayout LyComments;

  @NonNull
  public final LinearLayout LyGalleryCardView;

  @NonNull
  public final LinearLayout LyGalleryInfo;

  @NonNull
  public final LinearLayout LyInfo;

  @NonNull
  public final RelativeLayout LyTitleAvatar;

  @NonNull
  public final TextView TextDateTime;

  @NonNull
  public final TextView TextGTitle;

  @NonNull
  public final TextView TextGTotalComments;

  @NonNull
  public final TextView TextGTotalLikes;

  @NonNull
  public final TextView TextGUserName;

  @NonNull
  public final LinearLayout lyTitle;

  /**
   * Parameter order mirrors the call in bind. Same-typed neighbours such as ImgAvatar and
   * ImgGallery would compile if swapped but show content in the wrong place.
   */
  private RowItemGalleryBinding(@NonNull CardView rootView, @NonNull Button BTNDeleteGallery,
      @NonNull Button BTNGalleryAddComment, @NonNull Button BTNGalleryAddLike,
      @NonNull ImageView ImgAvatar, @NonNull ImageView ImgGallery, @NonNull LinearLayout LyComments,
      @NonNull LinearLayout LyGalleryCardView, @NonNull LinearLayout LyGalleryInfo,
      @NonNull LinearLayout LyInfo, @NonNull RelativeLayout LyTitleAvatar,
      @NonNull TextView TextDateTime, @NonNull TextView TextGTitle,
      @NonNull TextView TextGTotalComments, @NonNull TextView TextGTotalLikes,
      @NonNull TextView TextGUserName, @NonNull LinearLayout lyTitle) {
    this.rootView = rootView;
    this.BTNDeleteGallery = BTNDeleteGallery;
    this.BTNGalleryAddComment = BTNGalleryAddComment;
    this.BTNGalleryAddLike = BTNGalleryAddLike;
    this.ImgAvatar = ImgAvatar;
    this.ImgGallery = ImgGallery;
    this.LyComments = LyComments;
    this.LyGalleryCardView = LyGalleryCardView;
    this.LyGalleryInfo = LyGalleryInfo;
    this.LyInfo = LyInfo;
    this.LyTitleAvatar = LyTitleAvatar;
    this.TextDateTime = TextDateTime;
    this.TextGTitle = TextGTitle;
    this.TextGTotalComments = TextGTotalComments;
    this.TextGTotalLikes = TextGTotalLikes;
    this.TextGUserName = TextGUserName;
    this.lyTitle = lyTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; attaching through addView keeps the returned root the row
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.row_item_gallery, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemGalleryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is updated before each lookup so the failure message names the view whose lookup
      // returned null.
      id = R.id.BTN_Delete_Gallery;
      Button BTNDeleteGallery = ViewBindings.findChildViewById(rootView, id);
      if (BTNDeleteGallery == null) {
        break missingId;
      }

      id = R.id.BTN_Gallery_AddComment;
      Button BTNGalleryAddComment = ViewBindings.findChildViewById(rootView, id);
      if (BTNGalleryAddComment == null) {
        break missingId;
      }

      id = R.id.BTN_Gallery_AddLike;
      Button BTNGalleryAddLike = ViewBindings.findChildViewById(rootView, id);
      if (BTNGalleryAddLike == null) {
        break missingId;
      }

      // The lookups do not depend on each other, so order only decides which id is reported: with
      // ImgAvatar and Text_G_Title both absent, ImgAvatar is named.
      id = R.id.ImgAvatar;
      ImageView ImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ImgAvatar == null) {
        break missingId;
      }

      id = R.id.Img_Gallery;
      ImageView ImgGallery = ViewBindings.findChildViewById(rootView, id);
      if (ImgGallery == null) {
        break missingId;
      }

      id = R.id.Ly_Comments;
      LinearLayout LyComments = ViewBindings.findChildViewById(rootView, id);
      if (LyComments == null) {
        break missingId;
      }

      id = R.id.Ly_Gallery_CardView;
      LinearLayout LyGalleryCardView = ViewBindings.findChildViewById(rootView, id);
      if (LyGalleryCardView == null) {
        break missingId;
      }

      id = R.id.Ly_Gallery_info;
      LinearLayout LyGalleryInfo = ViewBindings.findChildViewById(rootView, id);
      if (LyGalleryInfo == null) {
        break missingId;
      }

      id = R.id.Ly_Info;
      LinearLayout LyInfo = ViewBindings.findChildViewById(rootView, id);
      if (LyInfo == null) {
        break missingId;
      }

      id = R.id.Ly_Title_Avatar;
      RelativeLayout LyTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (LyTitleAvatar == null) {
        break missingId;
      }

      id = R.id.Text_DateTime;
      TextView TextDateTime = ViewBindings.findChildViewById(rootView, id);
      if (TextDateTime == null) {
        break missingId;
      }

      id = R.id.Text_G_Title;
      TextView TextGTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextGTitle == null) {
        break missingId;
      }

      id = R.id.Text_G_Total_Comments;
      TextView TextGTotalComments = ViewBindings.findChildViewById(rootView, id);
      if (TextGTotalComments == null) {
        break missingId;
      }

      id = R.id.Text_G_Total_Likes;
      TextView TextGTotalLikes = ViewBindings.findChildViewById(rootView, id);
      if (TextGTotalLikes == null) {
        break missingId;
      }

      id = R.id.Text_G_UserName;
      TextView TextGUserName = ViewBindings.findChildViewById(rootView, id);
      if (TextGUserName == null) {
        break missingId;
      }

      // R.id.lyTitle is the same constant RowItemChatroomBinding looks up, since all layout ids
      // share one R.id namespace.
      id = R.id.lyTitle;
      LinearLayout lyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyTitle == null) {
        break missingId;
      }

      // This is the only cast of the root in this binder and it runs after all sixteen lookups. A
      // root that is not a CardView therefore throws ClassCastException only when every child was
      // found.
      return new RowItemGalleryBinding((CardView) rootView, BTNDeleteGallery, BTNGalleryAddComment,
          BTNGalleryAddLike, ImgAvatar, ImgGallery, LyComments, LyGalleryCardView, LyGalleryInfo,
          LyInfo, LyTitleAvatar, TextDateTime, TextGTitle, TextGTotalComments, TextGTotalLikes,
          TextGUserName, lyTitle);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName renders it
    // in package:id/entry form, such as one ending in id/Text_G_Total_Likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
