/*
 * Binds the dialog_alert_ok_close layout to its close button, OK button and message text, rooted
 * in a LinearLayout. The one-argument inflate delegates to the three-argument one with no parent,
 * which inflates, optionally attaches and hands the root to bind. bind is the only creator of
 * instances and builds one only when all three children are found.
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

public final class DialogAlertOkCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AlertBTNClose;

  @NonNull
  public final Button AlertBTNOK;

  @NonNull
  public final TextView AlertTextmsg;

  private DialogAlertOkCloseBinding(@NonNull LinearLayout rootView,
      @NonNull Button AlertBTNClose, @NonNull Button AlertBTNOK, @NonNull TextView AlertTextmsg) {
    this.rootView = rootView;
    this.AlertBTNClose = AlertBTNClose;
    this.AlertBTNOK = AlertBTNOK;
    this.AlertTextmsg = AlertTextmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object handed to bind, so showing it shows the bound children.
    return rootView;
  }

  @NonNull
  public static DialogAlertOkCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertOkCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alert_ok_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertOkCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress; the three checks run in order, and the
    // first failure skips the rest.
    missingId: {
      id = R.id.Alert_BTN_Close;
      Button AlertBTNClose = ViewBindings.findChildViewById(rootView, id);
      if (AlertBTNClose == null) {
        break missingId;
      }

      id = R.id.Alert_BTN_OK;
      Button AlertBTNOK = ViewBindings.findChildViewById(rootView, id);
      if (AlertBTNOK == null) {
        break missingId;
      }

      id = R.id.Alert_Textmsg;
      TextView AlertTextmsg = ViewBindings.findChildViewById(rootView, id);
      if (AlertTextmsg == null) {
        break missingId;
      }

      return new DialogAlertOkCloseBinding((LinearLayout) rootView, AlertBTNClose, AlertBTNOK,
          AlertTextmsg);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
