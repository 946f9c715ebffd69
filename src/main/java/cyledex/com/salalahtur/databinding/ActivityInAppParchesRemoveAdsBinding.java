/*
 * Wraps the activity_in_app_parches_remove_ads layout, whose root is a LinearLayout. It exposes
 * the BTN_PayRemoveAds button and the CardView_info card once bind has found both by id; inflate
 * simply creates the tree and hands it to bind.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivityInAppParchesRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNPayRemoveAds;

  @NonNull
  public final CardView CardViewInfo;

  private ActivityInAppParchesRemoveAdsBinding(@NonNull LinearLayout rootView,
      @NonNull Button BTNPayRemoveAds, @NonNull CardView CardViewInfo) {
    this.rootView = rootView;
    this.BTNPayRemoveAds = BTNPayRemoveAds;
    this.CardViewInfo = CardViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppParchesRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppParchesRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView does so only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_parches_remove_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppParchesRemoveAdsBinding bind(@NonNull View rootView) {
    int id;
    // BTN_PayRemoveAds is checked first, so if both views are absent the error names
    // BTN_PayRemoveAds rather than CardView_info.
    missingId: {
      id = R.id.BTN_PayRemoveAds;
      Button BTNPayRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayRemoveAds == null) {
        break missingId;
      }

      id = R.id.CardView_info;
      CardView CardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (CardViewInfo == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityInAppParchesRemoveAdsBinding((LinearLayout) rootView, BTNPayRemoveAds,
          CardViewInfo);
    }
    // id still holds the failed lookup's constant, which getResourceName turns into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
