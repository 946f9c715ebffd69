/*
 * Holds typed references to the views of the row_item_section_profile layout: a LinearLayout root
 * and fourteen named children (one card, three buttons, two images, two linear layouts and six
 * text views). The inflate methods build the view tree and pass its root to bind, which looks up
 * each child by id in a fixed order. bind then either constructs the holder with all of them or
 * throws an exception naming the first id it could not find. All fields are final and set once in
 * the private constructor.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemSectionProfileBinding implements ViewBinding {
  /**
   * The view that bind received. Its LinearLayout type rests only on the cast in bind, which
   * throws ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView AllSectionCardView;

  @NonNull
  public final Button BTNSDelete;

  @NonNull
  public final Button BTNSEdit;

  @NonNull
  public final Button BTNSHide;

  @NonNull
  public final ImageView ImgBGSite;

  @NonNull
  public final LinearLayout LyLineColor;

  @NonNull
  public final LinearLayout LySectionCardView;

  @NonNull
  public final TextView TEXTServicesType;

  @NonNull
  public final TextView TextInfo;

  @NonNull
  public final TextView TextLike;

  @NonNull
  public final TextView TextStatus;

  @NonNull
  public final TextView TextTitle;

  @NonNull
  public final TextView TextTotalShow;

  @NonNull
  public final ImageView imgRank;

  /**
   * Private, so bind is the only way to get an instance. That keeps every public field non-null,
   * because bind reaches this call only after all fourteen lookups succeed.
   */
  private RowItemSectionProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CardView AllSectionCardView, @NonNull Button BTNSDelete, @NonNull Button BTNSEdit,
      @NonNull Button BTNSHide, @NonNull ImageView ImgBGSite, @NonNull LinearLayout LyLineColor,
      @NonNull LinearLayout LySectionCardView, @NonNull TextView TEXTServicesType,
      @NonNull TextView TextInfo, @NonNull TextView TextLike, @NonNull TextView TextStatus,
      @NonNull TextView TextTitle, @NonNull TextView TextTotalShow, @NonNull ImageView imgRank) {
    this.rootView = rootView;
    this.AllSectionCardView = AllSectionCardView;
    this.BTNSDelete = BTNSDelete;
    this.BTNSEdit = BTNSEdit;
    this.BTNSHide = BTNSHide;
    this.ImgBGSite = ImgBGSite;
    this.LyLineColor = LyLineColor;
    this.LySectionCardView = LySectionCardView;
    this.TEXTServicesType = TEXTServicesType;
    this.TextInfo = TextInfo;
    this.TextLike = TextLike;
    this.TextStatus = TextStatus;
    this.TextTitle = TextTitle;
    this.TextTotalShow = TextTotalShow;
    this.imgRank = imgRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSectionProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSectionProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, and attach is forced to false. Attaching is
    // done by hand below so that bind always receives this layout's own root rather than the
    // parent, which inflate would return if it attached.
    View root = inflater.inflate(R.layout.row_item_section_profile, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSectionProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view, and later ids are never checked. Example: if Text_Info and
    // img_rank are both absent, the block stops at Text_Info and only that name is reported.
    missingId: {
      id = R.id.All_Section_CardView;
      CardView AllSectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (AllSectionCardView == null) {
        break missingId;
      }

      id = R.id.BTN_s_Delete;
      Button BTNSDelete = ViewBindings.findChildViewById(rootView, id);
      if (BTNSDelete == null) {
        break missingId;
      }

      id = R.id.BTN_s_Edit;
      Button BTNSEdit = ViewBindings.findChildViewById(rootView, id);
      if (BTNSEdit == null) {
        break missingId;
      }

      id = R.id.BTN_s_Hide;
      Button BTNSHide = ViewBindings.findChildViewById(rootView, id);
      if (BTNSHide == null) {
        break missingId;
      }

      id = R.id.ImgBG_Site;
      ImageView ImgBGSite = ViewBindings.findChildViewById(rootView, id);
      if (ImgBGSite == null) {
        break missingId;
      }

      id = R.id.Ly_lineColor;
      LinearLayout LyLineColor = ViewBindings.findChildViewById(rootView, id);
      if (LyLineColor == null) {
        break missingId;
      }

      id = R.id.Ly_Section_CardView;
      LinearLayout LySectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (LySectionCardView == null) {
        break missingId;
      }

      id = R.id.TEXT_ServicesType;
      TextView TEXTServicesType = ViewBindings.findChildViewById(rootView, id);
      if (TEXTServicesType == null) {
        break missingId;
      }

      id = R.id.Text_Info;
      TextView TextInfo = ViewBindings.findChildViewById(rootView, id);
      if (TextInfo == null) {
        break missingId;
      }

      id = R.id.Text_Like;
      TextView TextLike = ViewBindings.findChildViewById(rootView, id);
      if (TextLike == null) {
        break missingId;
      }

      id = R.id.Text_status;
      TextView TextStatus = ViewBindings.findChildViewById(rootView, id);
      if (TextStatus == null) {
        break missingId;
      }

      id = R.id.Text_Title;
      TextView TextTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTitle == null) {
        break missingId;
      }

      id = R.id.Text_total_Show;
      TextView TextTotalShow = ViewBindings.findChildViewById(rootView, id);
      if (TextTotalShow == null) {
        break missingId;
      }

      id = R.id.img_rank;
      ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      // The cast runs only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new RowItemSectionProfileBinding((LinearLayout) rootView, AllSectionCardView,
          BTNSDelete, BTNSEdit, BTNSHide, ImgBGSite, LyLineColor, LySectionCardView,
          TEXTServicesType, TextInfo, TextLike, TextStatus, TextTitle, TextTotalShow, imgRank);
    }
    // getResourceName turns the int id into a readable name of the form package:id/BTN_s_Edit,
    // which becomes the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
