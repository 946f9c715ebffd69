/*
 * Binds the row_item_profile_info layout, under a CardView root, to two text views, an edit button
 * and a round avatar. The avatar is a CircleImageView from the de.hdodenhof library. inflate
 * produces the view tree and hands it to bind, which looks up the four children in a fixed order.
 * If any child is absent, bind throws instead of returning a partial binding.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import cyledex.com.salalahtur.R;

public final class RowItemProfileInfoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView TXTEmail;

  @NonNull
  public final TextView TXTName;

  @NonNull
  public final Button btnEditProfile;

  /**
   * Typed as CircleImageView, so the view with id imageView_avatar must be of that class. The
   * assignment from findChildViewById relies on it.
   */
  @NonNull
  public final CircleImageView imageViewAvatar;

  private RowItemProfileInfoBinding(@NonNull CardView rootView, @NonNull TextView TXTEmail,
      @NonNull TextView TXTName, @NonNull Button btnEditProfile,
      @NonNull CircleImageView imageViewAvatar) {
    this.rootView = rootView;
    this.TXTEmail = TXTEmail;
    this.TXTName = TXTName;
    this.btnEditProfile = btnEditProfile;
    this.imageViewAvatar = imageViewAvatar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the profile row without a parent, detached from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. The explicit addView below attaches instead
    // and dereferences parent.
    View root = inflater.inflate(R.layout.row_item_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemProfileInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so the break leaves the id of the first missing view,
    // checked in the order TXT_Email, TXT_Name, btn_edit_profile, imageView_avatar.
    missingId: {
      id = R.id.TXT_Email;
      TextView TXTEmail = ViewBindings.findChildViewById(rootView, id);
      if (TXTEmail == null) {
        break missingId;
      }

      id = R.id.TXT_Name;
      TextView TXTName = ViewBindings.findChildViewById(rootView, id);
      if (TXTName == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      Button btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.imageView_avatar;
      CircleImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvatar == null) {
        break missingId;
      }

      // Reached only after all four views are found. The root must be a CardView or this cast
      // throws.
      return new RowItemProfileInfoBinding((CardView) rootView, TXTEmail, TXTName, btnEditProfile,
          imageViewAvatar);
    }
    // getResourceName gives the package:type/name text of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
