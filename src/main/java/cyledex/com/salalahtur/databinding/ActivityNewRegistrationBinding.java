/*
 * Gives typed access to the registration screen: three text fields, a terms text, a register
 * button and a circular avatar image under a LinearLayout root. The inflate overloads build the
 * tree and pass it to bind. bind finds the six views in order and throws with the first missing
 * id, so a returned binding always holds every view.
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

import de.hdodenhof.circleimageview.CircleImageView;

import cyledex.com.salalahtur.R;

/**
 * Each public field is fixed at construction and is never null, so callers can use it without
 * checking.
 */
public final class ActivityNewRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ETXTEmail;

  @NonNull
  public final EditText ETXTName;

  @NonNull
  public final EditText ETXTPass;

  @NonNull
  public final TextView TextViewConditions;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final CircleImageView imageViewAvatar;

  private ActivityNewRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText ETXTEmail, @NonNull EditText ETXTName, @NonNull EditText ETXTPass,
      @NonNull TextView TextViewConditions, @NonNull Button btnReg,
      @NonNull CircleImageView imageViewAvatar) {
    this.rootView = rootView;
    this.ETXTEmail = ETXTEmail;
    this.ETXTName = ETXTName;
    this.ETXTPass = ETXTPass;
    this.TextViewConditions = TextViewConditions;
    this.btnReg = btnReg;
    this.imageViewAvatar = imageViewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only on request. This requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRegistrationBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the error path below always knows which lookup broke
    // out of the block.
    int id;
    missingId: {
      // The lookups run in this order: email, name, password, conditions text, register button,
      // avatar. If several views are absent, only the earliest of them appears in the error
      // message.
      id = R.id.ETXT_Email;
      EditText ETXTEmail = ViewBindings.findChildViewById(rootView, id);
      if (ETXTEmail == null) {
        break missingId;
      }

      id = R.id.ETXT_Name;
      EditText ETXTName = ViewBindings.findChildViewById(rootView, id);
      if (ETXTName == null) {
        break missingId;
      }

      id = R.id.ETXT_Pass;
      EditText ETXTPass = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPass == null) {
        break missingId;
      }

      id = R.id.TextView_conditions;
      TextView TextViewConditions = ViewBindings.findChildViewById(rootView, id);
      if (TextViewConditions == null) {
        break missingId;
      }

      id = R.id.btn_Reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.imageView_avatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six children were found. A root of another
      // type still throws ClassCastException at this point.
      return new ActivityNewRegistrationBinding((LinearLayout) rootView, ETXTEmail, ETXTName,
          ETXTPass, TextViewConditions, btnReg, imageViewAvatar);
    }
    // The failing id becomes a readable name such as "cyledex.com.salalahtur:id/ETXT_Email" before
    // the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
