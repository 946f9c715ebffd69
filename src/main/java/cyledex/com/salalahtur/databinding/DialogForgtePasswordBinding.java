/*
 * Binds the dialog_forgte_password layout, a LinearLayout with close and send buttons and an email
 * text field, to typed fields. The inflate overloads inflate the layout, attach it to a parent
 * only when asked, and pass the root to bind. bind looks up the three children and builds the
 * binding only if all are present.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class DialogForgtePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNCloseDForgetPassword;

  @NonNull
  public final Button BTNSendDForgetPassword;

  /**
   * Typed as EditText, so the entered text can be read without a cast.
   */
  @NonNull
  public final EditText txtDEmail;

  private DialogForgtePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button BTNCloseDForgetPassword, @NonNull Button BTNSendDForgetPassword,
      @NonNull EditText txtDEmail) {
    this.rootView = rootView;
    this.BTNCloseDForgetPassword = BTNCloseDForgetPassword;
    this.BTNSendDForgetPassword = BTNSendDForgetPassword;
    this.txtDEmail = txtDEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgtePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgtePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_forgte_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgtePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked for, so the break that follows a null
    // result carries the missing ID out of the block. For example, a layout lacking txt_D_Email
    // passes both button checks and then throws naming txt_D_Email.
    missingId: {
      id = R.id.BTN_Close_D_forgetPassword;
      Button BTNCloseDForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (BTNCloseDForgetPassword == null) {
        break missingId;
      }

      id = R.id.BTN_Send_D_forgetPassword;
      Button BTNSendDForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (BTNSendDForgetPassword == null) {
        break missingId;
      }

      id = R.id.txt_D_Email;
      EditText txtDEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtDEmail == null) {
        break missingId;
      }

      return new DialogForgtePasswordBinding((LinearLayout) rootView, BTNCloseDForgetPassword,
          BTNSendDForgetPassword, txtDEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
