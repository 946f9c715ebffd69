/*
 * Exposes nine views of the row_item_section layout, under a LinearLayout root, as final typed
 * fields. The views are a card, a background image, two layout containers, four text views and a
 * rank image. inflate creates the tree and passes it to bind, and bind can also wrap a tree
 * created elsewhere. bind looks up each child in a fixed order and builds the binding only when
 * all nine are found. Otherwise it throws a NullPointerException naming the first one that is
 * absent.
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

public final class RowItemSectionBinding implements ViewBinding {
  /**
   * The top LinearLayout, distinct from the two LinearLayout fields found by id. getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView AllSectionCardView;

  @NonNull
  public final ImageView ImgBGSite;

  /**
   * Found by the id Ly_lineColor. It is a separate container from LySectionCardView.
   */
  @NonNull
  public final LinearLayout LyLineColor;

  @NonNull
  public final LinearLayout LySectionCardView;

  @NonNull
  public final TextView TextInfo;

  @NonNull
  public final TextView TextLike;

  @NonNull
  public final TextView TextTitle;

  @NonNull
  public final TextView TextTotalShow;

  /**
   * A second ImageView besides ImgBGSite, found by the id img_rank.
   */
  @NonNull
  public final ImageView imgRank;

  private RowItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView AllSectionCardView, @NonNull ImageView ImgBGSite,
      @NonNull LinearLayout LyLineColor, @NonNull LinearLayout LySectionCardView,
      @NonNull TextView TextInfo, @NonNull TextView TextLike, @NonNull TextView TextTitle,
      @NonNull TextView TextTotalShow, @NonNull ImageView imgRank) {
    this.rootView = rootView;
    this.AllSectionCardView = AllSectionCardView;
    this.ImgBGSite = ImgBGSite;
    this.LyLineColor = LyLineColor;
    this.LySectionCardView = LySectionCardView;
    this.TextInfo = TextInfo;
    this.TextLike = TextLike;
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
  public static RowItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the section row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that only the addView below attaches the row. That call needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSectionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, leaving this block by break keeps the id of the
    // view that came back null. For example, if the first four views are found but Text_Info is
    // not, id is R.id.Text_Info.
    missingId: {
      id = R.id.All_Section_CardView;
      CardView AllSectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (AllSectionCardView == null) {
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

      // Reached only when all nine lookups succeed. The root must be a LinearLayout for this cast.
      return new RowItemSectionBinding((LinearLayout) rootView, AllSectionCardView, ImgBGSite,
          LyLineColor, LySectionCardView, TextInfo, TextLike, TextTitle, TextTotalShow, imgRank);
    }
    // Turns the recorded id into its package:type/name text so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
