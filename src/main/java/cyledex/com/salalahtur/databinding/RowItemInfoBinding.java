/*
 * Exposes fourteen views of the row_item_info layout, whose root is a CardView, as final typed
 * fields. The layout holds buttons, counters, layout containers and a horizontal RecyclerView.
 * inflate produces the tree and calls bind, which can also be used alone on an existing tree. bind
 * looks up thirteen children by id and takes one more field, CardViewInfo, from the root itself.
 * It then passes everything to the private constructor, or throws if a child is absent.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class RowItemInfoBinding implements ViewBinding {
  /**
   * The card at the top of the row. The same object is also stored in CardViewInfo.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button BTNEdit;

  @NonNull
  public final Button BTNInfoFAV;

  @NonNull
  public final Button BTNInfoLike;

  @NonNull
  public final Button BTNInfoLocation;

  @NonNull
  public final Button BTNInfoShare;

  /**
   * Refers to the root card rather than a nested view, so it is identical to getRoot().
   */
  @NonNull
  public final CardView CardViewInfo;

  @NonNull
  public final LinearLayout LyCountItems;

  @NonNull
  public final LinearLayout LyImg;

  /**
   * A nested list inside the row. It is bound here as a view only, and this binding attaches no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView RecyclerViewHorizontal;

  @NonNull
  public final TextView TextInfo;

  @NonNull
  public final TextView TextTotalComments;

  @NonNull
  public final TextView TextTotalLikes;

  @NonNull
  public final TextView TextTotalPhotos;

  @NonNull
  public final TextView TextTotalShow;

  private RowItemInfoBinding(@NonNull CardView rootView, @NonNull Button BTNEdit,
      @NonNull Button BTNInfoFAV, @NonNull Button BTNInfoLike, @NonNull Button BTNInfoLocation,
      @NonNull Button BTNInfoShare, @NonNull CardView CardViewInfo,
      @NonNull LinearLayout LyCountItems, @NonNull LinearLayout LyImg,
      @NonNull RecyclerView RecyclerViewHorizontal, @NonNull TextView TextInfo,
      @NonNull TextView TextTotalComments, @NonNull TextView TextTotalLikes,
      @NonNull TextView TextTotalPhotos, @NonNull TextView TextTotalShow) {
    this.rootView = rootView;
    this.BTNEdit = BTNEdit;
    this.BTNInfoFAV = BTNInfoFAV;
    this.BTNInfoLike = BTNInfoLike;
    this.BTNInfoLocation = BTNInfoLocation;
    this.BTNInfoShare = BTNInfoShare;
    this.CardViewInfo = CardViewInfo;
    this.LyCountItems = LyCountItems;
    this.LyImg = LyImg;
    this.RecyclerViewHorizontal = RecyclerViewHorizontal;
    this.TextInfo = TextInfo;
    this.TextTotalComments = TextTotalComments;
    this.TextTotalLikes = TextTotalLikes;
    this.TextTotalPhotos = TextTotalPhotos;
    this.TextTotalShow = TextTotalShow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. parent, when given, only supplies layout params,
    // and the addView below does the attaching.
    View root = inflater.inflate(R.layout.row_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so a break from this block reports exactly
    // the first view not found. For example, if all five buttons exist but Ly_countItems does not,
    // id is R.id.Ly_countItems.
    missingId: {
      id = R.id.BTN_Edit;
      Button BTNEdit = ViewBindings.findChildViewById(rootView, id);
      if (BTNEdit == null) {
        break missingId;
      }

      id = R.id.BTN_info_FAV;
      Button BTNInfoFAV = ViewBindings.findChildViewById(rootView, id);
      if (BTNInfoFAV == null) {
        break missingId;
      }

      id = R.id.BTN_info_Like;
      Button BTNInfoLike = ViewBindings.findChildViewById(rootView, id);
      if (BTNInfoLike == null) {
        break missingId;
      }

      id = R.id.BTN_info_Location;
      Button BTNInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (BTNInfoLocation == null) {
        break missingId;
      }

      id = R.id.BTN_info_Share;
      Button BTNInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (BTNInfoShare == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, because the card is the row's top view.
      // The cast sits mid-sequence, so a root that is not a CardView throws ClassCastException
      // before Ly_countItems and later ids are checked.
      CardView CardViewInfo = (CardView) rootView;

      id = R.id.Ly_countItems;
      LinearLayout LyCountItems = ViewBindings.findChildViewById(rootView, id);
      if (LyCountItems == null) {
        break missingId;
      }

      id = R.id.Ly_img;
      LinearLayout LyImg = ViewBindings.findChildViewById(rootView, id);
      if (LyImg == null) {
        break missingId;
      }

      id = R.id.RecyclerView_Horizontal;
      RecyclerView RecyclerViewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewHorizontal == null) {
        break missingId;
      }

      id = R.id.Text_Info;
      TextView TextInfo = ViewBindings.findChildViewById(rootView, id);
      if (TextInfo == null) {
        break missingId;
      }

      id = R.id.Text_TotalComments;
      TextView TextTotalComments = ViewBindings.findChildViewById(rootView, id);
      if (TextTotalComments == null) {
        break missingId;
      }

      id = R.id.Text_TotalLikes;
      TextView TextTotalLikes = ViewBindings.findChildViewById(rootView, id);
      if (TextTotalLikes == null) {
        break missingId;
      }

      id = R.id.Text_Total_Photos;
      TextView TextTotalPhotos = ViewBindings.findChildViewById(rootView, id);
      if (TextTotalPhotos == null) {
        break missingId;
      }

      id = R.id.Text_Total_Show;
      TextView TextTotalShow = ViewBindings.findChildViewById(rootView, id);
      if (TextTotalShow == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups succeed. The root is passed twice, as rootView and
      // as CardViewInfo.
      return new RowItemInfoBinding((CardView) rootView, BTNEdit, BTNInfoFAV, BTNInfoLike,
          BTNInfoLocation, BTNInfoShare, CardViewInfo, LyCountItems, LyImg, RecyclerViewHorizontal,
          TextInfo, TextTotalComments, TextTotalLikes, TextTotalPhotos, TextTotalShow);
    }
    // Resolves the failing integer id to its package:type/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
