/*
 * Binds the dialog_alert_reg layout, a LinearLayout holding a close button and a message text, to
 * typed fields. Creation always goes through bind, directly or by way of the inflate overloads,
 * and bind throws if either child is absent.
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

public final class DialogAlertRegBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for every instance, since bind never constructs one while a lookup returns null.
   */
  @NonNull
  public final Button AlertBTNClose;

  @NonNull
  public final TextView AlertTextmsg;

  private DialogAlertRegBinding(@NonNull LinearLayout rootView, @NonNull Button AlertBTNClose,
      @NonNull TextView AlertTextmsg) {
    this.rootView = rootView;
    this.AlertBTNClose = AlertBTNClose;
    this.AlertTextmsg = AlertTextmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; when attachToParent is true, parent must not be
    // null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_alert_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertRegBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The two lookups run in order. If Alert_BTN_Close is missing, Alert_Textmsg is never
      // searched and the exception names Alert_BTN_Close.
      id = R.id.Alert_BTN_Close;
      Button AlertBTNClose = ViewBindings.findChildViewById(rootView, id);
      if (AlertBTNClose == null) {
        break missingId;
      }

      id = R.id.Alert_Textmsg;
      TextView AlertTextmsg = ViewBindings.findChildViewById(rootView, id);
      if (AlertTextmsg == null) {
        break missingId;
      }

      return new DialogAlertRegBinding((LinearLayout) rootView, AlertBTNClose, AlertTextmsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
