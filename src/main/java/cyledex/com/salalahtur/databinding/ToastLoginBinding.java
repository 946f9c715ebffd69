/*
 * Holds the views of the toast_login layout: its LinearLayout root, exposed both through getRoot
 * and as linearLoginToast, and the text view Text_toast. The inflate methods inflate the layout
 * and pass its root to bind. bind requires Text_toast and throws an exception naming it when it is
 * absent.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ToastLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TextToast;

  /**
   * Same object as rootView; bind casts the root into this field.
   */
  @NonNull
  public final LinearLayout linearLoginToast;

  private ToastLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView TextToast,
      @NonNull LinearLayout linearLoginToast) {
    this.rootView = rootView;
    this.TextToast = TextToast;
    this.linearLoginToast = linearLoginToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always gets the layout's root. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.toast_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Text_toast;
      TextView TextToast = ViewBindings.findChildViewById(rootView, id);
      if (TextToast == null) {
        break missingId;
      }

      LinearLayout linearLoginToast = (LinearLayout) rootView;

      return new ToastLoginBinding((LinearLayout) rootView, TextToast, linearLoginToast);
    }
    // Only the Text_toast lookup can break out of the block, so this message always names
    // Text_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
