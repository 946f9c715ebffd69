/*
 * Gives typed access to the info screen layout, whose root is a coordinator layout holding a
 * collapsing toolbar, toolbar, list, comment field, send button and two linear layouts. The
 * inflate overloads create the view tree and pass it to bind. bind looks up each child in a fixed
 * order and creates the binding only when all of them are found. Every public field is therefore
 * non-null once an instance exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import cyledex.com.salalahtur.R;

/**
 * The coordinatorLayoutInfo field and the private root refer to the same view object, because both
 * come from one cast of the view passed to bind.
 */
public final class ActivityMainInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BTNInfoSendComment;

  @NonNull
  public final EditText ETXTComment;

  @NonNull
  public final RecyclerView RecyclerViewInfo;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarInfo;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutInfo;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final LinearLayout lyProgressInfo;

  @NonNull
  public final Toolbar toolbarSection;

  private ActivityMainInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BTNInfoSendComment, @NonNull EditText ETXTComment,
      @NonNull RecyclerView RecyclerViewInfo,
      @NonNull CollapsingToolbarLayout collapsingToolbarInfo,
      @NonNull CoordinatorLayout coordinatorLayoutInfo, @NonNull LinearLayout lyBottom,
      @NonNull LinearLayout lyProgressInfo, @NonNull Toolbar toolbarSection) {
    this.rootView = rootView;
    this.BTNInfoSendComment = BTNInfoSendComment;
    this.ETXTComment = ETXTComment;
    this.RecyclerViewInfo = RecyclerViewInfo;
    this.collapsingToolbarInfo = collapsingToolbarInfo;
    this.coordinatorLayoutInfo = coordinatorLayoutInfo;
    this.lyBottom = lyBottom;
    this.lyProgressInfo = lyProgressInfo;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the parent's layout parameters on
    // the root while attaching stays optional. Passing true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_main_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the view that failed. Only the first
    // absent view in lookup order is reported: if ETXT_Comment and ly_Bottom are both missing, the
    // message names ETXT_Comment.
    int id;
    missingId: {
      id = R.id.BTN_info_Send_Comment;
      Button BTNInfoSendComment = ViewBindings.findChildViewById(rootView, id);
      if (BTNInfoSendComment == null) {
        break missingId;
      }

      id = R.id.ETXT_Comment;
      EditText ETXTComment = ViewBindings.findChildViewById(rootView, id);
      if (ETXTComment == null) {
        break missingId;
      }

      id = R.id.RecyclerView_Info;
      RecyclerView RecyclerViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewInfo == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_info;
      CollapsingToolbarLayout collapsingToolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarInfo == null) {
        break missingId;
      }

      // The coordinator field is the root itself, so it is taken by casting instead of by a child
      // lookup. Because of this it can never trigger the missing-view path.
      CoordinatorLayout coordinatorLayoutInfo = (CoordinatorLayout) rootView;

      id = R.id.ly_Bottom;
      LinearLayout lyBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.ly_progress_info;
      LinearLayout lyProgressInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressInfo == null) {
        break missingId;
      }

      id = R.id.toolbar_Section;
      Toolbar toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The root is cast to
      // CoordinatorLayout a second time to serve as the binding's root.
      return new ActivityMainInfoBinding((CoordinatorLayout) rootView, BTNInfoSendComment,
          ETXTComment, RecyclerViewInfo, collapsingToolbarInfo, coordinatorLayoutInfo, lyBottom,
          lyProgressInfo, toolbarSection);
    }
    // The missing id is turned into its resource name so the NullPointerException text shows the
    // entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
