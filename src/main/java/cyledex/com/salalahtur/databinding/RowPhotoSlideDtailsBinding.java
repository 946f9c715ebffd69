/*
 * Holds typed references to the views of the row_photo_slide_dtails layout. These are a CardView
 * root, which also serves as CardViewPhotoSlide, plus two images, a linear layout and a text view.
 * bind checks those four children by id in order and either returns the holder or throws an
 * exception naming the first id it could not resolve.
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

public final class RowPhotoSlideDtailsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the root view itself, not a child; see the cast at the start of bind.
   */
  @NonNull
  public final CardView CardViewPhotoSlide;

  @NonNull
  public final ImageView ImgAvatar;

  @NonNull
  public final LinearLayout LyUserName;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView txtUsername;

  private RowPhotoSlideDtailsBinding(@NonNull CardView rootView,
      @NonNull CardView CardViewPhotoSlide, @NonNull ImageView ImgAvatar,
      @NonNull LinearLayout LyUserName, @NonNull ImageView imgPhoto,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.CardViewPhotoSlide = CardViewPhotoSlide;
    this.ImgAvatar = ImgAvatar;
    this.LyUserName = LyUserName;
    this.imgPhoto = imgPhoto;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPhotoSlideDtailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPhotoSlideDtailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately so bind always gets this
    // layout's root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.row_photo_slide_dtails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPhotoSlideDtailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before the child lookups run.
      CardView CardViewPhotoSlide = (CardView) rootView;

      // The lookup order is ImgAvatar, Ly_UserName, img_photo, txtUsername. When several are
      // absent, only the first of these is named in the exception.
      id = R.id.ImgAvatar;
      ImageView ImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ImgAvatar == null) {
        break missingId;
      }

      id = R.id.Ly_UserName;
      LinearLayout LyUserName = ViewBindings.findChildViewById(rootView, id);
      if (LyUserName == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      return new RowPhotoSlideDtailsBinding((CardView) rootView, CardViewPhotoSlide, ImgAvatar,
          LyUserName, imgPhoto, txtUsername);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
