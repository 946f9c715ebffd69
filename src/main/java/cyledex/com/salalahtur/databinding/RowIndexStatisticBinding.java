/*
 * Wraps the row_index_statistic layout, a CardView root holding twelve TextViews, so callers reach
 * each view through a typed final field instead of repeated lookups. Both inflate overloads end in
 * bind, which finds every child by id in a fixed order and only then calls the private
 * constructor. A returned instance therefore has all fields non-null. A layout lacking any listed
 * id makes bind throw instead of returning a partial binding, and a root that is not a CardView
 * makes the casts fail.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * Instances come only from bind, since the constructor is private; each field is assigned once, so
 * a held binding keeps references to its whole row of views.
 */
public final class RowIndexStatisticBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from the cast root rather than from a child lookup, so
   * it gets no id check.
   */
  @NonNull
  public final CardView CardViewInfoCom;

  @NonNull
  public final TextView txtComments;

  @NonNull
  public final TextView txtCountComments;

  @NonNull
  public final TextView txtCountImages;

  @NonNull
  public final TextView txtCountLikes;

  @NonNull
  public final TextView txtCountServices;

  @NonNull
  public final TextView txtCountUsers;

  @NonNull
  public final TextView txtCountVisitors;

  @NonNull
  public final TextView txtImages;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final TextView txtServices;

  @NonNull
  public final TextView txtUsers;

  @NonNull
  public final TextView txtVisitors;

  /**
   * Stores references only; every null check has already happened in bind before this runs.
   */
  private RowIndexStatisticBinding(@NonNull CardView rootView, @NonNull CardView CardViewInfoCom,
      @NonNull TextView txtComments, @NonNull TextView txtCountComments,
      @NonNull TextView txtCountImages, @NonNull TextView txtCountLikes,
      @NonNull TextView txtCountServices, @NonNull TextView txtCountUsers,
      @NonNull TextView txtCountVisitors, @NonNull TextView txtImages, @NonNull TextView txtLikes,
      @NonNull TextView txtServices, @NonNull TextView txtUsers, @NonNull TextView txtVisitors) {
    this.rootView = rootView;
    this.CardViewInfoCom = CardViewInfoCom;
    this.txtComments = txtComments;
    this.txtCountComments = txtCountComments;
    this.txtCountImages = txtCountImages;
    this.txtCountLikes = txtCountLikes;
    this.txtCountServices = txtCountServices;
    this.txtCountUsers = txtCountUsers;
    this.txtCountVisitors = txtCountVisitors;
    this.txtImages = txtImages;
    this.txtLikes = txtLikes;
    this.txtServices = txtServices;
    this.txtUsers = txtUsers;
    this.txtVisitors = txtVisitors;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row with no parent, so layout_ attributes on the root have no parent
   * LayoutParams to resolve against.
   */
  @NonNull
  public static RowIndexStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static RowIndexStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets matching LayoutParams, but always with attach false.
    // Attaching separately keeps the inflated row as the value handed to bind, because an
    // attaching inflate returns the parent instead.
    View root = inflater.inflate(R.layout.row_index_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIndexStatisticBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when every child id is present.
      CardView CardViewInfoCom = (CardView) rootView;

      // Each lookup searches the root's descendants and yields null when no view has the id. The
      // id variable is set first so the throw below names the view that failed. If both
      // txt_comments and txt_visitors are absent, only txt_comments is reported because the checks
      // run in this order.
      id = R.id.txt_comments;
      TextView txtComments = ViewBindings.findChildViewById(rootView, id);
      if (txtComments == null) {
        break missingId;
      }

      id = R.id.txt_count_comments;
      TextView txtCountComments = ViewBindings.findChildViewById(rootView, id);
      if (txtCountComments == null) {
        break missingId;
      }

      id = R.id.txt_count_images;
      TextView txtCountImages = ViewBindings.findChildViewById(rootView, id);
      if (txtCountImages == null) {
        break missingId;
      }

      id = R.id.txt_count_likes;
      TextView txtCountLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtCountLikes == null) {
        break missingId;
      }

      id = R.id.txt_count_services;
      TextView txtCountServices = ViewBindings.findChildViewById(rootView, id);
      if (txtCountServices == null) {
        break missingId;
      }

      id = R.id.txt_count_users;
      TextView txtCountUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtCountUsers == null) {
        break missingId;
      }

      id = R.id.txt_count_visitors;
      TextView txtCountVisitors = ViewBindings.findChildViewById(rootView, id);
      if (txtCountVisitors == null) {
        break missingId;
      }

      id = R.id.txt_images;
      TextView txtImages = ViewBindings.findChildViewById(rootView, id);
      if (txtImages == null) {
        break missingId;
      }

      id = R.id.txt_likes;
      TextView txtLikes = ViewBindings.findChildViewById(rootView, id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.txt_services;
      TextView txtServices = ViewBindings.findChildViewById(rootView, id);
      if (txtServices == null) {
        break missingId;
      }

      id = R.id.txt_users;
      TextView txtUsers = ViewBindings.findChildViewById(rootView, id);
      if (txtUsers == null) {
        break missingId;
      }

      id = R.id.txt_visitors;
      TextView txtVisitors = ViewBindings.findChildViewById(rootView, id);
      if (txtVisitors == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as CardViewInfoCom, so getRoot and that
      // field return one view.
      return new RowIndexStatisticBinding((CardView) rootView, CardViewInfoCom, txtComments,
          txtCountComments, txtCountImages, txtCountLikes, txtCountServices, txtCountUsers,
          txtCountVisitors, txtImages, txtLikes, txtServices, txtUsers, txtVisitors);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName renders it in package:id/entry form, for example ending in id/txt_likes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
