/*
 * Gives typed access to the maps screen layout, which exposes only its root view. bind checks that
 * the view is not null and wraps it without looking up any children.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cyledex.com.salalahtur.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the root is kept, typed as a plain View, so callers receive whatever view the layout
   * inflates to.
   */
  private ActivityMapsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // No child lookups happen here. A null root is the only way bind fails, and it throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityMapsBinding(rootView);
  }
}
