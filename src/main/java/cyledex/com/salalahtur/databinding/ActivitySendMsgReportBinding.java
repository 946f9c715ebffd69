/*
 * Gives typed access to the message and report form: four text fields, a heading text and a send
 * button under a LinearLayout root. Both inflate overloads funnel into bind. bind finds the six
 * children in order and throws naming the first absent one, so any returned binding has every
 * field set.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * Every field is final and non-null, and each is filled once in the private constructor, which
 * only bind calls.
 */
public final class ActivitySendMsgReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ETXTEmail;

  @NonNull
  public final EditText ETXTMsg;

  @NonNull
  public final EditText ETXTTitle;

  @NonNull
  public final EditText ETXTUserName;

  @NonNull
  public final TextView TextTitleAddNewServices;

  @NonNull
  public final Button btnSend;

  private ActivitySendMsgReportBinding(@NonNull LinearLayout rootView, @NonNull EditText ETXTEmail,
      @NonNull EditText ETXTMsg, @NonNull EditText ETXTTitle, @NonNull EditText ETXTUserName,
      @NonNull TextView TextTitleAddNewServices, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.ETXTEmail = ETXTEmail;
    this.ETXTMsg = ETXTMsg;
    this.ETXTTitle = ETXTTitle;
    this.ETXTUserName = ETXTUserName;
    this.TextTitleAddNewServices = TextTitleAddNewServices;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMsgReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMsgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent only when attachToParent is true.
    // In that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.activity_send_msg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMsgReportBinding bind(@NonNull View rootView) {
    // id is updated ahead of each lookup, so a break leaves it naming the view that was not found.
    // The checks run as email, message, title, user name, heading, send button.
    int id;
    missingId: {
      id = R.id.ETXT_Email;
      EditText ETXTEmail = ViewBindings.findChildViewById(rootView, id);
      if (ETXTEmail == null) {
        break missingId;
      }

      id = R.id.ETXT_Msg;
      EditText ETXTMsg = ViewBindings.findChildViewById(rootView, id);
      if (ETXTMsg == null) {
        break missingId;
      }

      id = R.id.ETXT_Title;
      EditText ETXTTitle = ViewBindings.findChildViewById(rootView, id);
      if (ETXTTitle == null) {
        break missingId;
      }

      id = R.id.ETXT_UserName;
      EditText ETXTUserName = ViewBindings.findChildViewById(rootView, id);
      if (ETXTUserName == null) {
        break missingId;
      }

      // This heading is required like the other views: without it bind throws, even when all the
      // input fields are present.
      id = R.id.Text_Title_add_new_services;
      TextView TextTitleAddNewServices = ViewBindings.findChildViewById(rootView, id);
      if (TextTitleAddNewServices == null) {
        break missingId;
      }

      id = R.id.btn_Send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // Reached only after all six views were found. The root is then cast to LinearLayout to
      // become the binding's root.
      return new ActivitySendMsgReportBinding((LinearLayout) rootView, ETXTEmail, ETXTMsg,
          ETXTTitle, ETXTUserName, TextTitleAddNewServices, btnSend);
    }
    // The failing id is resolved to its resource name, for example
    // "cyledex.com.salalahtur:id/btn_Send", and placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
