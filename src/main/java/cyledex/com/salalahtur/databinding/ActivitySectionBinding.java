/*
 * Gives typed access to the section screen layout: a coordinator root with collapsing toolbar,
 * toolbar, list, add-service button, ad container with AdView, and two linear layouts. The inflate
 * overloads inflate the tree and delegate to bind. bind checks eight children in a fixed order
 * before building the binding, so each public field is non-null afterwards.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import cyledex.com.salalahtur.R;

/**
 * The coordinatorLayout field and the private root hold the same view, because both come from
 * casting the view passed to bind.
 */
public final class ActivitySectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BTNAddService;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout lyMainProgressBottom;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final RecyclerView sRecyclerView;

  @NonNull
  public final Toolbar toolbarSection;

  private ActivitySectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BTNAddService, @NonNull LinearLayout LyAds, @NonNull AdView adView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout lyMainProgressBottom,
      @NonNull LinearLayout lyProgress, @NonNull RecyclerView sRecyclerView,
      @NonNull Toolbar toolbarSection) {
    this.rootView = rootView;
    this.BTNAddService = BTNAddService;
    this.LyAds = LyAds;
    this.adView = adView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.lyMainProgressBottom = lyMainProgressBottom;
    this.lyProgress = lyProgress;
    this.sRecyclerView = sRecyclerView;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view only when asked keeps the parent's layout
    // parameters without forcing attachment. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can name it. Only the first missing
    // view in order is reported, even when several are absent.
    int id;
    missingId: {
      id = R.id.BTN_Add_Service;
      Button BTNAddService = ViewBindings.findChildViewById(rootView, id);
      if (BTNAddService == null) {
        break missingId;
      }

      id = R.id.Ly_Ads;
      LinearLayout LyAds = ViewBindings.findChildViewById(rootView, id);
      if (LyAds == null) {
        break missingId;
      }

      // The AdView is looked up by id like the other children. If it is absent, bind throws before
      // any binding exists.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The coordinator field is the root itself, obtained by a cast instead of a lookup. It
      // therefore never leads to the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ly_Main_progress_Bottom;
      LinearLayout lyMainProgressBottom = ViewBindings.findChildViewById(rootView, id);
      if (lyMainProgressBottom == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.s_RecyclerView;
      RecyclerView sRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_Section;
      Toolbar toolbarSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSection == null) {
        break missingId;
      }

      // Runs only after all eight lookups found their views. The second cast of the root supplies
      // the binding's root.
      return new ActivitySectionBinding((CoordinatorLayout) rootView, BTNAddService, LyAds, adView,
          collapsingToolbar, coordinatorLayout, lyMainProgressBottom, lyProgress, sRecyclerView,
          toolbarSection);
    }
    // The numeric id is resolved to "package:id/entry" text so the NullPointerException names the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
