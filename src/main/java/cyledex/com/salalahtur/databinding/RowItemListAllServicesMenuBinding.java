/*
 * Holds typed references to the three views of the row_item_list_all_services_menu layout: an
 * icon, a title, and the root CardView. inflate builds the tree and calls bind, or bind is used
 * directly on an existing view. bind finds the two children by id and takes RowCardView from the
 * root, so the binding exists only when both children are present.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemListAllServicesMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ImgIcon;

  /**
   * The root card itself, the same object as rootView.
   */
  @NonNull
  public final CardView RowCardView;

  @NonNull
  public final TextView TextTitle;

  private RowItemListAllServicesMenuBinding(@NonNull CardView rootView,
      @NonNull ImageView ImgIcon, @NonNull CardView RowCardView, @NonNull TextView TextTitle) {
    this.rootView = rootView;
    this.ImgIcon = ImgIcon;
    this.RowCardView = RowCardView;
    this.TextTitle = TextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemListAllServicesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemListAllServicesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does that, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_list_all_services_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemListAllServicesMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the child that was absent: Img_icon
    // first, then Text_Title.
    missingId: {
      id = R.id.Img_icon;
      ImageView ImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ImgIcon == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast before Text_Title is looked up.
      CardView RowCardView = (CardView) rootView;

      id = R.id.Text_Title;
      TextView TextTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTitle == null) {
        break missingId;
      }

      return new RowItemListAllServicesMenuBinding((CardView) rootView, ImgIcon, RowCardView,
          TextTitle);
    }
    // Converts the recorded id into package:type/name text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
