/*
 * Holds typed references to the views of the activity_add_new_location layout. inflate builds the
 * layout and hands its root to bind, which looks up each required child by ID in a fixed order. If
 * all are found, bind wraps them with the root in a new instance; the first missing view stops the
 * lookup and raises a NullPointerException naming that ID.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivityAddNewLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNAddImages;

  @NonNull
  public final EditText ETXTInformation;

  @NonNull
  public final EditText ETXTLocationName;

  @NonNull
  public final LinearLayout LyImages;

  @NonNull
  public final LinearLayout LyImagesUpDate;

  @NonNull
  public final TextView TextTitleAddNewServices;

  @NonNull
  public final Button btnGPS;

  @NonNull
  public final Button btnSendLocation;

  @NonNull
  public final ImageView imgPickGPS;

  /**
   * Private, so instances come only from bind, which has already checked that no view is null.
   */
  private ActivityAddNewLocationBinding(@NonNull LinearLayout rootView, @NonNull Button BTNAddImages,
      @NonNull EditText ETXTInformation, @NonNull EditText ETXTLocationName,
      @NonNull LinearLayout LyImages, @NonNull LinearLayout LyImagesUpDate,
      @NonNull TextView TextTitleAddNewServices, @NonNull Button btnGPS,
      @NonNull Button btnSendLocation, @NonNull ImageView imgPickGPS) {
    this.rootView = rootView;
    this.BTNAddImages = BTNAddImages;
    this.ETXTInformation = ETXTInformation;
    this.ETXTLocationName = ETXTLocationName;
    this.LyImages = LyImages;
    this.LyImagesUpDate = LyImagesUpDate;
    this.TextTitleAddNewServices = TextTitleAddNewServices;
    this.btnGPS = btnGPS;
    this.btnSendLocation = btnSendLocation;
    this.imgPickGPS = imgPickGPS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens in the next step, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_add_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewLocationBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the ID that was
    // not found, which the code after the block reports.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one reached is
      // named.
      id = R.id.BTN_AddImages;
      Button BTNAddImages = ViewBindings.findChildViewById(rootView, id);
      if (BTNAddImages == null) {
        break missingId;
      }

      id = R.id.ETXT_Information;
      EditText ETXTInformation = ViewBindings.findChildViewById(rootView, id);
      if (ETXTInformation == null) {
        break missingId;
      }

      id = R.id.ETXT_Location_Name;
      EditText ETXTLocationName = ViewBindings.findChildViewById(rootView, id);
      if (ETXTLocationName == null) {
        break missingId;
      }

      id = R.id.Ly_Images;
      LinearLayout LyImages = ViewBindings.findChildViewById(rootView, id);
      if (LyImages == null) {
        break missingId;
      }

      id = R.id.Ly_ImagesUpDate;
      LinearLayout LyImagesUpDate = ViewBindings.findChildViewById(rootView, id);
      if (LyImagesUpDate == null) {
        break missingId;
      }

      id = R.id.Text_Title_add_new_services;
      TextView TextTitleAddNewServices = ViewBindings.findChildViewById(rootView, id);
      if (TextTitleAddNewServices == null) {
        break missingId;
      }

      id = R.id.btn_GPS;
      Button btnGPS = ViewBindings.findChildViewById(rootView, id);
      if (btnGPS == null) {
        break missingId;
      }

      id = R.id.btn_Send_Location;
      Button btnSendLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnSendLocation == null) {
        break missingId;
      }

      id = R.id.img_pick_GPS;
      ImageView imgPickGPS = ViewBindings.findChildViewById(rootView, id);
      if (imgPickGPS == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddNewLocationBinding((LinearLayout) rootView, BTNAddImages,
          ETXTInformation, ETXTLocationName, LyImages, LyImagesUpDate, TextTitleAddNewServices,
          btnGPS, btnSendLocation, imgPickGPS);
    }
    // Turns the numeric ID into its full resource name for the message; for example, a missing
    // ETXT_Information yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
