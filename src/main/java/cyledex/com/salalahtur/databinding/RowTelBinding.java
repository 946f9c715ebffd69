/*
 * Holds the single text view of the row_tel layout under a LinearLayout root. The inflate methods
 * feed a freshly inflated root into bind, which finds textView_tel by id or throws an exception
 * naming it.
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

public final class RowTelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTel;

  private RowTelBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTel) {
    this.rootView = rootView;
    this.textViewTel = textViewTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind receives this layout's root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textView_tel;
      TextView textViewTel = ViewBindings.findChildViewById(rootView, id);
      if (textViewTel == null) {
        break missingId;
      }

      // The cast is reached only once textView_tel is found; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new RowTelBinding((LinearLayout) rootView, textViewTel);
    }
    // Reached only when textView_tel was absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
