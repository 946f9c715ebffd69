/*
 * Binds the row_item_index_btn_location_menu_grid layout to seven typed view fields under a
 * LinearLayout root. inflate creates the tree and defers to bind, and bind can also wrap a tree
 * the caller already has. bind resolves each child by id, in a fixed order, before anything is
 * built. If any child is absent, no instance is made and a NullPointerException names that child's
 * resource.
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

public final class RowItemIndexBtnLocationMenuGridBinding implements ViewBinding {
  /**
   * Same object passed into bind, kept so getRoot can hand back the full row.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgBGSite;

  @NonNull
  public final LinearLayout LySectionCardView;

  @NonNull
  public final CardView SectionCardView;

  /**
   * The only view this binding resolves beyond the set bound by RowItemIndex6GridServicesBinding,
   * which shares the other six ids.
   */
  @NonNull
  public final TextView TextAllLocTotalShow;

  @NonNull
  public final TextView TextCountSite;

  @NonNull
  public final TextView TextInfo;

  @NonNull
  public final TextView TextTitleService;

  private RowItemIndexBtnLocationMenuGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgBGSite, @NonNull LinearLayout LySectionCardView,
      @NonNull CardView SectionCardView, @NonNull TextView TextAllLocTotalShow,
      @NonNull TextView TextCountSite, @NonNull TextView TextInfo,
      @NonNull TextView TextTitleService) {
    this.rootView = rootView;
    this.ImgBGSite = ImgBGSite;
    this.LySectionCardView = LySectionCardView;
    this.SectionCardView = SectionCardView;
    this.TextAllLocTotalShow = TextAllLocTotalShow;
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
  public static RowItemIndexBtnLocationMenuGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is built standalone and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemIndexBtnLocationMenuGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from adding the view. Only the
    // explicit addView below attaches it, and that call dereferences parent.
    View root = inflater.inflate(R.layout.row_item_index_btn_location_menu_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemIndexBtnLocationMenuGridBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each findChildViewById. When a lookup returns null, the break
    // skips the constructor and id still identifies the view that was not found.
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

      // Checked fourth, so a missing Text_AllLocTotalShow is reported only if the first three
      // views exist.
      id = R.id.Text_AllLocTotalShow;
      TextView TextAllLocTotalShow = ViewBindings.findChildViewById(rootView, id);
      if (TextAllLocTotalShow == null) {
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

      // Runs only after all seven views are found. The root must be a LinearLayout or the cast
      // fails here.
      return new RowItemIndexBtnLocationMenuGridBinding((LinearLayout) rootView, ImgBGSite,
          LySectionCardView, SectionCardView, TextAllLocTotalShow, TextCountSite, TextInfo,
          TextTitleService);
    }
    // Builds the readable package:type/name string for the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
