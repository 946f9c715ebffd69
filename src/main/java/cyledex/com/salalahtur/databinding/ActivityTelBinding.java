/*
 * Gives typed access to the phone list screen layout: a background image, an ad container with
 * AdView, and a ListView under a RelativeLayout root. The inflate overloads build the tree and
 * delegate to bind. bind checks the four children in order and creates the binding only when all
 * are present.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cyledex.com.salalahtur.R;

/**
 * Every public field is set once by the private constructor and is non-null, because bind throws
 * instead of passing a missing view.
 */
public final class ActivityTelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImgBGTel;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ListView listTel;

  private ActivityTelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImgBGTel,
      @NonNull LinearLayout LyAds, @NonNull AdView adView, @NonNull ListView listTel) {
    this.rootView = rootView;
    this.ImgBGTel = ImgBGTel;
    this.LyAds = LyAds;
    this.adView = adView;
    this.listTel = listTel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand only on request, so the parent's layout parameters
    // still apply. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelBinding bind(@NonNull View rootView) {
    // id records each lookup before it runs, so the error path names the first view that failed.
    // The order is background image, ad container, AdView, list.
    int id;
    missingId: {
      id = R.id.Img_BG_tel;
      ImageView ImgBGTel = ViewBindings.findChildViewById(rootView, id);
      if (ImgBGTel == null) {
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

      id = R.id.list_tel;
      ListView listTel = ViewBindings.findChildViewById(rootView, id);
      if (listTel == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root is cast to RelativeLayout here, so a
      // root of another type throws ClassCastException.
      return new ActivityTelBinding((RelativeLayout) rootView, ImgBGTel, LyAds, adView, listTel);
    }
    // Converting the id to its resource name makes the NullPointerException text show an entry
    // such as "cyledex.com.salalahtur:id/list_tel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
