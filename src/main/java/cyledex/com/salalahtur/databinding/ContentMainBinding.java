/*
 * Gives typed access to the content_main layout's two progress containers, its RecyclerView and
 * its toolbar, under a RelativeLayout root. Callers either use an inflate overload, which ends by
 * calling bind, or call bind on a view already inflated. Either way, every child must be found, or
 * no binding is returned.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final LinearLayout lyProgressMain;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given; it is private so that each instance has passed bind's checks.
   */
  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lyProgress,
      @NonNull LinearLayout lyProgressMain, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.lyProgress = lyProgress;
    this.lyProgressMain = lyProgressMain;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachment false lets the root take layout params from that
    // parent without being added twice; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order among the descendants of rootView, and the first null jumps to
      // the label. With toolbar missing but the other three present, id is R.id.toolbar when the
      // exception is built.
      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.ly_progressMain;
      LinearLayout lyProgressMain = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressMain == null) {
        break missingId;
      }

      id = R.id.m_RecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentMainBinding((RelativeLayout) rootView, lyProgress, lyProgressMain,
          mRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
