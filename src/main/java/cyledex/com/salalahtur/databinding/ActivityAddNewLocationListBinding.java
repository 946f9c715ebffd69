/*
 * Holds typed references to the views of activity_add_new_location_list: a RecyclerView and two
 * text views under a LinearLayout root. bind looks up the three children by ID and throws a
 * NullPointerException naming the first one absent. inflate builds the layout and delegates to
 * bind.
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

public final class ActivityAddNewLocationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerViewList;

  @NonNull
  public final TextView TEXTTopInfo;

  @NonNull
  public final TextView TEXTTopTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityAddNewLocationListBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityAddNewLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_add_new_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewLocationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // RecyclerView_list is checked first, so if it and a text view are both missing, the error
      // names RecyclerView_list.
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityAddNewLocationListBinding((LinearLayout) rootView, RecyclerViewList,
          TEXTTopInfo, TEXTTopTitle);
    }
    // id still holds the failed lookup's ID here, because every break leaves the block right after
    // setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
