/*
 * Binds the favourites layout, R.layout.activity_fav, to typed final fields: a list, a title text,
 * an ad container with its AdView, and two progress layouts. inflate creates the tree and passes
 * its root to bind. bind checks the six ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing one.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cyledex.com.salalahtur.R;

public final class ActivityFavBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the object given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final RecyclerView RecyclerViewFAV;

  @NonNull
  public final TextView TEXTFAV;

  /**
   * Same id name, R.id.adView, as in the chat room binding. Each lookup only searches under this
   * binding's root, so the two layouts do not share a view.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout lyMainProgressBottom;

  @NonNull
  public final LinearLayout lyProgress;

  private ActivityFavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LyAds,
      @NonNull RecyclerView RecyclerViewFAV, @NonNull TextView TEXTFAV, @NonNull AdView adView,
      @NonNull LinearLayout lyMainProgressBottom, @NonNull LinearLayout lyProgress) {
    this.rootView = rootView;
    this.LyAds = LyAds;
    this.RecyclerViewFAV = RecyclerViewFAV;
    this.TEXTFAV = TEXTFAV;
    this.adView = adView;
    this.lyMainProgressBottom = lyMainProgressBottom;
    this.lyProgress = lyProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the new tree detached, with no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the new root rather than the parent. Attaching happens
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup. Ly_Ads is checked first, so if it and later views
    // are both missing, Ly_Ads is the one reported.
    missingId: {
      id = R.id.Ly_Ads;
      LinearLayout LyAds = ViewBindings.findChildViewById(rootView, id);
      if (LyAds == null) {
        break missingId;
      }

      id = R.id.RecyclerView_FAV;
      RecyclerView RecyclerViewFAV = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewFAV == null) {
        break missingId;
      }

      id = R.id.TEXT_FAV;
      TextView TEXTFAV = ViewBindings.findChildViewById(rootView, id);
      if (TEXTFAV == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityFavBinding((LinearLayout) rootView, LyAds, RecyclerViewFAV, TEXTFAV, adView,
          lyMainProgressBottom, lyProgress);
    }
    // Example: if only ly_progress is missing, the five earlier checks pass, id holds
    // R.id.ly_progress, and the message ends with package:id/ly_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
