/*
 * Binds the dialog_photo_stats layout to a delete button, an OK button and an info text view under
 * a LinearLayout root. The inflate overloads inflate the layout and then call bind. bind finds
 * each child, throws on the first one missing and otherwise passes them all to the private
 * constructor.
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

public final class DialogPhotoStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNDel;

  @NonNull
  public final Button BTNOK;

  @NonNull
  public final TextView TEXTInfo;

  private DialogPhotoStatsBinding(@NonNull LinearLayout rootView, @NonNull Button BTNDel,
      @NonNull Button BTNOK, @NonNull TextView TEXTInfo) {
    this.rootView = rootView;
    this.BTNDel = BTNDel;
    this.BTNOK = BTNOK;
    this.TEXTInfo = TEXTInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_photo_stats, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; with that flag set and a null parent, this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoStatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is BTN_Del, BTN_OK, TEXT_Info, so a layout missing both BTN_OK and
    // TEXT_Info throws naming BTN_OK, the first missing in that order.
    missingId: {
      id = R.id.BTN_Del;
      Button BTNDel = ViewBindings.findChildViewById(rootView, id);
      if (BTNDel == null) {
        break missingId;
      }

      id = R.id.BTN_OK;
      Button BTNOK = ViewBindings.findChildViewById(rootView, id);
      if (BTNOK == null) {
        break missingId;
      }

      id = R.id.TEXT_Info;
      TextView TEXTInfo = ViewBindings.findChildViewById(rootView, id);
      if (TEXTInfo == null) {
        break missingId;
      }

      return new DialogPhotoStatsBinding((LinearLayout) rootView, BTNDel, BTNOK, TEXTInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message is the fixed prefix
    // followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
