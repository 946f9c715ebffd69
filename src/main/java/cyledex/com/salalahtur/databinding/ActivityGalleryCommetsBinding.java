/*
 * Binds the activity_gallery_commets layout: inflate builds the view tree and hands its root to
 * bind. bind resolves the two buttons, the EditText, the collapsing toolbar, the header image, the
 * RecyclerView and the toolbar by id and stores them in final fields. A missing child stops
 * binding with an exception that names its id, so a returned instance always has every field
 * filled. The root must be a CoordinatorLayout; coordinatorLayout and getRoot both return that one
 * root object.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import cyledex.com.salalahtur.R;

/**
 * Shares the ids collapsing_toolbar, s_RecyclerView and toolbar_Section with the gallery binding.
 * Each bind searches only below its own root, so the same id constant resolves to different view
 * objects.
 */
public final class ActivityGalleryCommetsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button BTNGallerySendComment;

  @NonNull
  public final Button BTNZoom;

  @NonNull
  public final EditText ETXTComment;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final RecyclerView sRecyclerView;

  @NonNull
  public final Toolbar toolbarSection;

  private ActivityGalleryCommetsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button BTNGallerySendComment, @NonNull Button BTNZoom,
      @NonNull EditText ETXTComment, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView header,
      @NonNull RecyclerView sRecyclerView, @NonNull Toolbar toolbarSection) {
    this.rootView = rootView;
    this.BTNGallerySendComment = BTNGallerySendComment;
    this.BTNZoom = BTNZoom;
    this.ETXTComment = ETXTComment;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.header = header;
    this.sRecyclerView = sRecyclerView;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryCommetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryCommetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional parent just shapes the root's layout params.
    // addView attaches afterwards only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_gallery_commets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryCommetsBinding bind(@NonNull View rootView) {
    int id;
    // A null result for any id breaks out to the throw below, with id still set to that lookup's
    // constant. Lookups run top to bottom, so the first absent view is the one reported.
    missingId: {
      id = R.id.BTN_Gallery_Send_Comment;
      Button BTNGallerySendComment = ViewBindings.findChildViewById(rootView, id);
      if (BTNGallerySendComment == null) {
        break missingId;
      }

      id = R.id.BTN_Zoom;
      Button BTNZoom = ViewBindings.findChildViewById(rootView, id);
      if (BTNZoom == null) {
        break missingId;
      }

      id = R.id.ETXT_Comment;
      EditText ETXTComment = ViewBindings.findChildViewById(rootView, id);
      if (ETXTComment == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so it can never trigger the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      return new ActivityGalleryCommetsBinding((CoordinatorLayout) rootView, BTNGallerySendComment,
          BTNZoom, ETXTComment, collapsingToolbar, coordinatorLayout, header, sRecyclerView,
          toolbarSection);
    }
    // For example, if BTN_Zoom is absent while BTN_Gallery_Send_Comment is present, the exception
    // reads Missing required view with ID: followed by the resource name of R.id.BTN_Zoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
