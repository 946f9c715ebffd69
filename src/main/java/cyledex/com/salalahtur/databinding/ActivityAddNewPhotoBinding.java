/*
 * Holds typed references to the views of activity_add_new_photo, including an AdView and an ad
 * placeholder frame alongside the photo form fields. inflate builds the layout and passes its root
 * to bind, which finds all eight children by ID in order. The first missing one aborts with a
 * NullPointerException naming it; otherwise a new instance wraps them with the LinearLayout root.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cyledex.com.salalahtur.R;

public final class ActivityAddNewPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNSendPhoto;

  @NonNull
  public final EditText ETXTPhotoInformation;

  @NonNull
  public final EditText ETXTTitlePhoto;

  @NonNull
  public final ImageView ImageAddPhoto;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final TextView TextInfoAddPhoto;

  @NonNull
  public final AdView adView;

  @NonNull
  public final FrameLayout flAdplaceholder;

  /**
   * Reached only through bind, so every field has already been checked as non-null.
   */
  private ActivityAddNewPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button BTNSendPhoto,
      @NonNull EditText ETXTPhotoInformation, @NonNull EditText ETXTTitlePhoto,
      @NonNull ImageView ImageAddPhoto, @NonNull LinearLayout LyAds,
      @NonNull TextView TextInfoAddPhoto, @NonNull AdView adView,
      @NonNull FrameLayout flAdplaceholder) {
    this.rootView = rootView;
    this.BTNSendPhoto = BTNSendPhoto;
    this.ETXTPhotoInformation = ETXTPhotoInformation;
    this.ETXTTitlePhoto = ETXTTitlePhoto;
    this.ImageAddPhoto = ImageAddPhoto;
    this.LyAds = LyAds;
    this.TextInfoAddPhoto = TextInfoAddPhoto;
    this.adView = adView;
    this.flAdplaceholder = flAdplaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater; with true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_new_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id set to the view it could not
    // find.
    missingId: {
      id = R.id.BTN_Send_Photo;
      Button BTNSendPhoto = ViewBindings.findChildViewById(rootView, id);
      if (BTNSendPhoto == null) {
        break missingId;
      }

      id = R.id.ETXT_Photo_Information;
      EditText ETXTPhotoInformation = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPhotoInformation == null) {
        break missingId;
      }

      id = R.id.ETXT_Title_Photo;
      EditText ETXTTitlePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ETXTTitlePhoto == null) {
        break missingId;
      }

      id = R.id.Image_Add_Photo;
      ImageView ImageAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ImageAddPhoto == null) {
        break missingId;
      }

      id = R.id.Ly_Ads;
      LinearLayout LyAds = ViewBindings.findChildViewById(rootView, id);
      if (LyAds == null) {
        break missingId;
      }

      id = R.id.Text_info_Add_Photo;
      TextView TextInfoAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (TextInfoAddPhoto == null) {
        break missingId;
      }

      // A layout lacking adView fails binding just as one lacking a form field would.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.fl_adplaceholder;
      FrameLayout flAdplaceholder = ViewBindings.findChildViewById(rootView, id);
      if (flAdplaceholder == null) {
        break missingId;
      }

      // The root view must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAddNewPhotoBinding((LinearLayout) rootView, BTNSendPhoto,
          ETXTPhotoInformation, ETXTTitlePhoto, ImageAddPhoto, LyAds, TextInfoAddPhoto, adView,
          flAdplaceholder);
    }
    // getResourceName turns the stored numeric id into its readable name; if Ly_Ads were the first
    // missing view, the message would end with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
