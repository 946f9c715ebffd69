/*
 * Inflates the activity_gallery layout, or wraps one that is already inflated, and exposes its
 * views as typed final fields. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order. It then either builds the holder or throws an exception naming the
 * first id it could not find. The root has to be a CoordinatorLayout, and the coordinatorLayout
 * field is that same root object rather than a child.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
 * Every field is set once by the private constructor and is non-null, because bind checks each
 * lookup before constructing.
 */
public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BTNAddPhotoGallery;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final AdView adView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgHeadr;

  @NonNull
  public final LinearLayout lyMainProgressBottom;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final RecyclerView sRecyclerView;

  @NonNull
  public final Toolbar toolbarSection;

  /**
   * Private, so the only way to get an instance is through bind and its null checks.
   */
  private ActivityGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BTNAddPhotoGallery, @NonNull LinearLayout LyAds, @NonNull AdView adView,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imgHeadr,
      @NonNull LinearLayout lyMainProgressBottom, @NonNull LinearLayout lyProgress,
      @NonNull RecyclerView sRecyclerView, @NonNull Toolbar toolbarSection) {
    this.rootView = rootView;
    this.BTNAddPhotoGallery = BTNAddPhotoGallery;
    this.LyAds = LyAds;
    this.adView = adView;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.imgHeadr = imgHeadr;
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
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params for the root.
    // Attaching, when asked for, is done by addView below, and with attachToParent true the parent
    // must not be null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the error path. Because id is
    // reassigned just before every lookup, after a break it still holds the id that was not found;
    // when several views are absent, only the first in this order is reported.
    missingId: {
      id = R.id.BTN_Add_Photo_Gallery;
      Button BTNAddPhotoGallery = ViewBindings.findChildViewById(rootView, id);
      if (BTNAddPhotoGallery == null) {
        break missingId;
      }

      id = R.id.Ly_Ads;
      LinearLayout LyAds = ViewBindings.findChildViewById(rootView, id);
      if (LyAds == null) {
        break missingId;
      }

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

      // The root itself fills this field, so nothing can be missing here; the cast throws
      // ClassCastException if the root is some other type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imgHeadr;
      ImageView imgHeadr = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadr == null) {
        break missingId;
      }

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

      return new ActivityGalleryBinding((CoordinatorLayout) rootView, BTNAddPhotoGallery, LyAds,
          adView, collapsingToolbar, coordinatorLayout, imgHeadr, lyMainProgressBottom, lyProgress,
          sRecyclerView, toolbarSection);
    }
    // Reached only through a break. Example: if Ly_Ads is absent, id still equals R.id.Ly_Ads, and
    // the message ends with its resource name in the form package:id/Ly_Ads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
