/*
 * Binds the dialog_gps layout to its close button, OK button and text view under a LinearLayout
 * root. bind checks all three children in order and is the only caller of the private constructor;
 * the inflate overloads simply inflate and delegate to it.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class DialogGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNGPSClose;

  @NonNull
  public final Button BTNGPSOK;

  @NonNull
  public final TextView TEXTGPS;

  /**
   * Reached only from bind once all three lookups succeed, so no argument can be null here.
   */
  private DialogGpsBinding(@NonNull LinearLayout rootView, @NonNull Button BTNGPSClose,
      @NonNull Button BTNGPSOK, @NonNull TextView TEXTGPS) {
    this.rootView = rootView;
    this.BTNGPSClose = BTNGPSClose;
    this.BTNGPSOK = BTNGPSOK;
    this.TEXTGPS = TEXTGPS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the root is attached by addView below when asked, so the
    // view returned here is always the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGpsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.BTN_GPS_Close;
      Button BTNGPSClose = ViewBindings.findChildViewById(rootView, id);
      if (BTNGPSClose == null) {
        break missingId;
      }

      id = R.id.BTN_GPS_OK;
      Button BTNGPSOK = ViewBindings.findChildViewById(rootView, id);
      if (BTNGPSOK == null) {
        break missingId;
      }

      id = R.id.TEXT_GPS;
      TextView TEXTGPS = ViewBindings.findChildViewById(rootView, id);
      if (TEXTGPS == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all
      // lookups have passed.
      return new DialogGpsBinding((LinearLayout) rootView, BTNGPSClose, BTNGPSOK, TEXTGPS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
