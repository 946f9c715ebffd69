/*
 * Binds the activity_info layout, a LinearLayout root with one required WebView, webView_info.
 * inflate builds the tree, and bind returns the holder or throws if the WebView is absent.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewInfo;

  private ActivityInfoBinding(@NonNull LinearLayout rootView, @NonNull WebView webViewInfo) {
    this.rootView = rootView;
    this.webViewInfo = webViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, run only when attachToParent is true, so a null parent is
    // acceptable only with false.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean webView_info was not found, so the message
    // always names that id.
    missingId: {
      id = R.id.webView_info;
      WebView webViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (webViewInfo == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another type; it runs
      // only after the WebView check passed.
      return new ActivityInfoBinding((LinearLayout) rootView, webViewInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
