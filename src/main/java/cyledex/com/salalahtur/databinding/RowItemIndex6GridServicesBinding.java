/*
 * Holds typed references to the views of the row_item_index_6_grid_services layout, so callers
 * reach them without repeated lookups. Callers get an instance in one of two ways. inflate builds
 * the view tree and passes it to bind, or bind is called directly on an existing tree. bind finds
 * six child views by id, stops at the first one that is absent, and hands the rest, with the root,
 * to the private constructor.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemIndex6GridServicesBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind. getRoot returns it so the caller can
   * attach or show the whole row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgBGSite;

  @NonNull
  public final LinearLayout LySectionCardView;

  @NonNull
  public final CardView SectionCardView;

  @NonNull
  public final TextView TextCountSite;

  @NonNull
  public final TextView TextInfo;

  @NonNull
  public final TextView TextTitleService;

  private RowItemIndex6GridServicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgBGSite, @NonNull LinearLayout LySectionCardView,
      @NonNull CardView SectionCardView, @NonNull TextView TextCountSite,
      @NonNull TextView TextInfo, @NonNull TextView TextTitleService) {
    this.rootView = rootView;
    this.ImgBGSite = ImgBGSite;
    this.LySectionCardView = LySectionCardView;
    this.SectionCardView = SectionCardView;
    this.TextCountSite = TextCountSite;
    this.TextInfo = TextInfo;
    this.TextTitleService = TextTitleService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemIndex6GridServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemIndex6GridServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater so parent is used only to build layout params. Attaching is done
    // by the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_index_6_grid_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemIndex6GridServicesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // set to the first absent view in the listed order. For example, if ImgBG_Site is found but
    // Ly_Section_CardView is not, id ends as R.id.Ly_Section_CardView.
    missingId: {
      id = R.id.ImgBG_Site;
      ImageView ImgBGSite = ViewBindings.findChildViewById(rootView, id);
      if (ImgBGSite == null) {
        break missingId;
      }

      id = R.id.Ly_Section_CardView;
      LinearLayout LySectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (LySectionCardView == null) {
        break missingId;
      }

      id = R.id.Section_CardView;
      CardView SectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (SectionCardView == null) {
        break missingId;
      }

      id = R.id.Text_CountSite;
      TextView TextCountSite = ViewBindings.findChildViewById(rootView, id);
      if (TextCountSite == null) {
        break missingId;
      }

      id = R.id.Text_info;
      TextView TextInfo = ViewBindings.findChildViewById(rootView, id);
      if (TextInfo == null) {
        break missingId;
      }

      id = R.id.Text_Title_Service;
      TextView TextTitleService = ViewBindings.findChildViewById(rootView, id);
      if (TextTitleService == null) {
        break missingId;
      }

      // Reached only when all six lookups return a view. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RowItemIndex6GridServicesBinding((LinearLayout) rootView, ImgBGSite,
          LySectionCardView, SectionCardView, TextCountSite, TextInfo, TextTitleService);
    }
    // getResourceName turns the integer id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
