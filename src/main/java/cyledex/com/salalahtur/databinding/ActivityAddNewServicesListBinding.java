/*
 * Binds the three views of R.layout.activity_add_new_services_list, a RecyclerView and two
 * TextViews, to typed final fields. inflate builds the tree and hands its root to bind. bind
 * checks each id in turn and either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * ربط ملف تصميم عرض قائمة الخدمات
 */
public final class ActivityAddNewServicesListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView RecyclerViewList;

  @NonNull
  public final TextView TEXTTopInfo;

  @NonNull
  public final TextView TEXTTopTitle;

  private ActivityAddNewServicesListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerViewList, @NonNull TextView TEXTTopInfo,
      @NonNull TextView TEXTTopTitle) {
    this.rootView = rootView;
    this.RecyclerViewList = RecyclerViewList;
    this.TEXTTopInfo = TEXTTopInfo;
    this.TEXTTopTitle = TEXTTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private final LinearLayout rootView;

  @NonNull
  public static ActivityAddNewServicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewServicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the new root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_new_services_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewServicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup, and the ids are tried in the order
    // RecyclerView_list, TEXT_top_info, TEXT_top_Title.
    missingId: {
      id = R.id.RecyclerView_list;
      RecyclerView RecyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewList == null) {
        break missingId;
      }

      id = R.id.TEXT_top_info;
      TextView TEXTTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (TEXTTopInfo == null) {
        break missingId;
      }

      id = R.id.TEXT_top_Title;
      TextView TEXTTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (TEXTTopTitle == null) {
        break missingId;
      }

      // Reached only when all three views exist. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddNewServicesListBinding((LinearLayout) rootView, RecyclerViewList,
          TEXTTopInfo, TEXTTopTitle);
    }
    // Example: if only TEXT_top_Title is absent, the first two checks pass and the message ends
    // with package:id/TEXT_top_Title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
