/*
 * Wraps row_item_index_10_main_site, a CardView holding a background image, a LinearLayout and a
 * title TextView. bind finds those three children by id and treats the root itself as the card
 * field. It builds the binding only when all three are present; otherwise it throws, naming the
 * first missing id.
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

public final class RowItemIndex10MainSiteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ImgBG10MainSite;

  @NonNull
  public final LinearLayout LySectionCardView;

  /**
   * Alias of rootView, cast in bind without an id check.
   */
  @NonNull
  public final CardView Main10SectionCardView;

  @NonNull
  public final TextView TextTitle10MainSite;

  private RowItemIndex10MainSiteBinding(@NonNull CardView rootView,
      @NonNull ImageView ImgBG10MainSite, @NonNull LinearLayout LySectionCardView,
      @NonNull CardView Main10SectionCardView, @NonNull TextView TextTitle10MainSite) {
    this.rootView = rootView;
    this.ImgBG10MainSite = ImgBG10MainSite;
    this.LySectionCardView = LySectionCardView;
    this.Main10SectionCardView = Main10SectionCardView;
    this.TextTitle10MainSite = TextTitle10MainSite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemIndex10MainSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemIndex10MainSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; attaching through addView keeps the returned view the row
    // root, and a null parent with attach true throws at addView.
    View root = inflater.inflate(R.layout.row_item_index_10_main_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemIndex10MainSiteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ImgBG_10_MainSite;
      ImageView ImgBG10MainSite = ViewBindings.findChildViewById(rootView, id);
      if (ImgBG10MainSite == null) {
        break missingId;
      }

      id = R.id.Ly_Section_CardView;
      LinearLayout LySectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (LySectionCardView == null) {
        break missingId;
      }

      // The cast comes after two lookups. A missing ImgBG_10_MainSite is reported as a missing id;
      // with both children present, a root that is not a CardView throws ClassCastException here.
      CardView Main10SectionCardView = (CardView) rootView;

      id = R.id.Text_Title_10_MainSite;
      TextView TextTitle10MainSite = ViewBindings.findChildViewById(rootView, id);
      if (TextTitle10MainSite == null) {
        break missingId;
      }

      // The same view is passed twice, as the root and as Main10SectionCardView.
      return new RowItemIndex10MainSiteBinding((CardView) rootView, ImgBG10MainSite, LySectionCardView,
          Main10SectionCardView, TextTitle10MainSite);
    }
    // id holds the lookup that returned null, and getResourceName renders it as a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
