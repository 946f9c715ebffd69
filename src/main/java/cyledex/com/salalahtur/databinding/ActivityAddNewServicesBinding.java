/*
 * Binds the views of R.layout.activity_add_new_services to typed final fields, so callers reach
 * them without separate lookups. Callers either call inflate, which builds the view tree and
 * passes its root to bind, or call bind on a tree they already have. bind looks up eleven child
 * views by id in a fixed order and builds the binding only when all of them are found. If one is
 * absent, it throws a NullPointerException naming that id, so no instance is built with a null
 * field.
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

/**
 * ربط ملف تصميم إضافة الخدمات
 */
public final class ActivityAddNewServicesBinding implements ViewBinding {
  @NonNull
  public final Button BTNAddImages;

  @NonNull
  public final EditText ETXTInformation;

  @NonNull
  public final EditText ETXTLocationName;

  @NonNull
  public final EditText ETXTPhoneNumber;

  @NonNull
  public final EditText ETXTPhoneNumber2;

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
   * Private, so bind is the only place an instance is created, and that happens only after each
   * argument has passed its null check.
   */
  private ActivityAddNewServicesBinding(@NonNull LinearLayout rootView, @NonNull Button BTNAddImages,
      @NonNull EditText ETXTInformation, @NonNull EditText ETXTLocationName,
      @NonNull EditText ETXTPhoneNumber, @NonNull EditText ETXTPhoneNumber2,
      @NonNull LinearLayout LyImages, @NonNull LinearLayout LyImagesUpDate,
      @NonNull TextView TextTitleAddNewServices, @NonNull Button btnGPS,
      @NonNull Button btnSendLocation, @NonNull ImageView imgPickGPS) {
    this.rootView = rootView;
    this.BTNAddImages = BTNAddImages;
    this.ETXTInformation = ETXTInformation;
    this.ETXTLocationName = ETXTLocationName;
    this.ETXTPhoneNumber = ETXTPhoneNumber;
    this.ETXTPhoneNumber2 = ETXTPhoneNumber2;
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
    // Returns the object bind received and cast to LinearLayout, not a copy or a child.
    return rootView;
  }

  private final LinearLayout rootView;

  @NonNull
  public static ActivityAddNewServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated tree stays detached, and its root gets no layout parameters
    // generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. parent is still
    // passed so the root gets layout parameters generated from it. Attaching separately below
    // matters because LayoutInflater returns the parent rather than the new root when it attaches,
    // and bind needs the new root.
    View root = inflater.inflate(R.layout.activity_add_new_services, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewServicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id set to the view that failed.
    // The order of these steps decides which id is reported when several views are missing.
    missingId: {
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

      id = R.id.ETXT_Phone_Number;
      EditText ETXTPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ETXT_Phone_Number2;
      EditText ETXTPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPhoneNumber2 == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. It is
      // reached only after all eleven lookups succeed.
      return new ActivityAddNewServicesBinding((LinearLayout) rootView, BTNAddImages,
          ETXTInformation, ETXTLocationName, ETXTPhoneNumber, ETXTPhoneNumber2, LyImages,
          LyImagesUpDate, TextTitleAddNewServices, btnGPS, btnSendLocation, imgPickGPS);
    }
    // Example: if BTN_AddImages is found but ETXT_Information is not, id still holds
    // R.id.ETXT_Information here, and getResourceName gives it in package:id/ETXT_Information form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
