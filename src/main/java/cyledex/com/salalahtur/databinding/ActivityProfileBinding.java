/*
 * Gives typed access to the profile screen layout: a RecyclerView and two linear layouts inside a
 * LinearLayout root. Both inflate overloads end in bind, which finds the three children in order.
 * bind returns a binding only when all three are present and otherwise throws naming the first
 * absent id.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewProfile;

  @NonNull
  public final LinearLayout lyMainProgressBottom;

  @NonNull
  public final LinearLayout lyProgress;

  private ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerViewProfile, @NonNull LinearLayout lyMainProgressBottom,
      @NonNull LinearLayout lyProgress) {
    this.rootView = rootView;
    this.RecyclerViewProfile = RecyclerViewProfile;
    this.lyMainProgressBottom = lyMainProgressBottom;
    this.lyProgress = lyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first and breaks out on null, leaving id pointing at the failed
    // view. With RecyclerView_profile present and ly_progress missing, the error names
    // ly_progress.
    int id;
    missingId: {
      id = R.id.RecyclerView_profile;
      RecyclerView RecyclerViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewProfile == null) {
        break missingId;
      }

      id = R.id.ly_Main_progress_Bottom;
      LinearLayout lyMainProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyMainProgressBottom == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is cast to LinearLayout, so a root
      // of any other type fails here rather than later in a caller.
      return new ActivityProfileBinding((LinearLayout) rootView, RecyclerViewProfile,
          lyMainProgressBottom, lyProgress);
    }
    // Resolving the id to its resource name gives an error message such as "Missing required view
    // with ID: cyledex.com.salalahtur:id/ly_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
