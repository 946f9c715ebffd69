/*
 * Binds the dialog_map_pick_location layout, a LinearLayout with a change-location button and an
 * OK button, to typed fields. Instances come only from bind, which the inflate overloads call
 * after inflating, and bind throws unless both buttons are found.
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

import cyledex.com.salalahtur.R;

public final class DialogMapPickLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChangeLocation;

  @NonNull
  public final Button btnOK;

  private DialogMapPickLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChangeLocation, @NonNull Button btnOK) {
    this.rootView = rootView;
    this.btnChangeLocation = btnChangeLocation;
    this.btnOK = btnOK;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_map_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPickLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There are three outcomes. If both buttons are found, the binding is built. If
    // btn_Change_Location is missing, the exception names it and btn_OK is never searched. If only
    // btn_OK is missing, the exception names btn_OK.
    missingId: {
      id = R.id.btn_Change_Location;
      Button btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btn_OK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      return new DialogMapPickLocationBinding((LinearLayout) rootView, btnChangeLocation, btnOK);
    }
    // Resolving the name can itself throw Resources.NotFoundException if the ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
