/*
 * Wraps the activity_gride_all_services layout, whose root must be a RelativeLayout, and resolves
 * four required children. These are the BTN_Add_Service button, the Ly_Ads container, the
 * RecyclerView_Grid_Services list and the AdView. inflate creates the tree and calls bind, which
 * returns a filled instance or throws when any of the four is absent.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cyledex.com.salalahtur.R;

public final class ActivityGrideAllServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button BTNAddService;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final RecyclerView RecyclerViewGridServices;

  @NonNull
  public final AdView adView;

  private ActivityGrideAllServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button BTNAddService, @NonNull LinearLayout LyAds,
      @NonNull RecyclerView RecyclerViewGridServices, @NonNull AdView adView) {
    this.rootView = rootView;
    this.BTNAddService = BTNAddService;
    this.LyAds = LyAds;
    this.RecyclerViewGridServices = RecyclerViewGridServices;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrideAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrideAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides attachment, not the inflater call, so a null parent is fine only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_gride_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrideAllServicesBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a null result breaks out with that id kept for the error
    // message.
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

      id = R.id.RecyclerView_Grid_Services;
      RecyclerView RecyclerViewGridServices = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewGridServices == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RelativeLayout. This check happens only after all four children were found.
      return new ActivityGrideAllServicesBinding((RelativeLayout) rootView, BTNAddService, LyAds,
          RecyclerViewGridServices, adView);
    }
    // Example: with only adView absent, the three earlier lookups pass and the message names the
    // resource of R.id.adView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
