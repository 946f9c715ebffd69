/*
 * Gives typed access to the splash screen layout: a background image and a logo image inside a
 * RelativeLayout root. Either inflate overload passes the new tree to bind, which requires both
 * images and throws naming the first one it cannot find.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImgBGSplash;

  @NonNull
  public final ImageView imageViewSplashLogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImgBGSplash,
      @NonNull ImageView imageViewSplashLogo) {
    this.rootView = rootView;
    this.ImgBGSplash = ImgBGSplash;
    this.imageViewSplashLogo = imageViewSplashLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both images are required. If the background image is missing, the error names it even when the
   * logo is missing too, because it is checked first.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Img_BG_Splash;
      ImageView ImgBGSplash = ViewBindings.findChildViewById(rootView, id);
      if (ImgBGSplash == null) {
        break missingId;
      }

      id = R.id.imageViewSplash_logo;
      ImageView imageViewSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplashLogo == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after both lookups succeed. A root of another type
      // throws ClassCastException here.
      return new ActivitySplashBinding((RelativeLayout) rootView, ImgBGSplash, imageViewSplashLogo);
    }
    // getResourceName gives text such as "cyledex.com.salalahtur:id/Img_BG_Splash", so the
    // exception points to the missing entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
