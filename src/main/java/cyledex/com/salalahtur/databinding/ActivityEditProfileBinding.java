/*
 * Binds the profile editing layout, R.layout.activity_edit_profile, to typed final fields: four
 * EditTexts, a button and a round avatar image. inflate builds the tree and passes its root to
 * bind. bind finds the six children by id in a fixed order and builds the binding only when all
 * exist. Otherwise it throws a NullPointerException with the resource name of the first missing
 * id, so a returned binding never holds a null view.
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

import de.hdodenhof.circleimageview.CircleImageView;

import cyledex.com.salalahtur.R;

/**
 * ربط ملف تصميم تعديل معلومات الملف الشخصي
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it from the view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ETXTEmail;

  @NonNull
  public final EditText ETXTName;

  @NonNull
  public final EditText ETXTPassNew;

  @NonNull
  public final EditText ETXTPassOld;

  @NonNull
  public final Button btnReg;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library. If the view with id
   * imageView_avatar is of another type, bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewAvatar;

  private ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditText ETXTEmail,
      @NonNull EditText ETXTName, @NonNull EditText ETXTPassNew, @NonNull EditText ETXTPassOld,
      @NonNull Button btnReg, @NonNull CircleImageView imageViewAvatar) {
    this.rootView = rootView;
    this.ETXTEmail = ETXTEmail;
    this.ETXTName = ETXTName;
    this.ETXTPassNew = ETXTPassNew;
    this.ETXTPassOld = ETXTPassOld;
    this.btnReg = btnReg;
    this.imageViewAvatar = imageViewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root, not the parent, reaches bind. Attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup. Checks run email, name, new password, old password,
    // button, avatar, which decides the reported id when several are missing.
    missingId: {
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

      id = R.id.ETXT_Pass_New;
      EditText ETXTPassNew = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPassNew == null) {
        break missingId;
      }

      id = R.id.ETXT_Pass_Old;
      EditText ETXTPassOld = ViewBindings.findChildViewById(rootView, id);
      if (ETXTPassOld == null) {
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

      // The root cast fails with ClassCastException if the layout's top-level view is not a
      // LinearLayout.
      return new ActivityEditProfileBinding((LinearLayout) rootView, ETXTEmail, ETXTName,
          ETXTPassNew, ETXTPassOld, btnReg, imageViewAvatar);
    }
    // Example: with ETXT_Pass_Old absent and the earlier three present, the message ends with
    // package:id/ETXT_Pass_Old, and btn_Reg and imageView_avatar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
