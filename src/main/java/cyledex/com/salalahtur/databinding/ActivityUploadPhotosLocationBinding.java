/*
 * Binds the upload-photos layout to typed fields for its two add buttons, image container, title
 * text and send button. Both inflate overloads inflate the layout and pass its root to bind, which
 * is the only path to the private constructor. bind throws rather than return a partial object, so
 * every field is non-null once an instance exists.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

public final class ActivityUploadPhotosLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNAddImages;

  @NonNull
  public final Button BTNAddOneImage;

  @NonNull
  public final LinearLayout LyImages;

  @NonNull
  public final TextView TextTitle;

  @NonNull
  public final Button btnSend;

  private ActivityUploadPhotosLocationBinding(@NonNull LinearLayout rootView,
      @NonNull Button BTNAddImages, @NonNull Button BTNAddOneImage,
      @NonNull LinearLayout LyImages, @NonNull TextView TextTitle, @NonNull Button btnSend) {
    this.rootView = rootView;
    this.BTNAddImages = BTNAddImages;
    this.BTNAddOneImage = BTNAddOneImage;
    this.LyImages = LyImages;
    this.TextTitle = TextTitle;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotosLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotosLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added afterwards only on request;
    // attachToParent set to true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_upload_photos_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotosLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break leaves id naming the first
    // missing view. If BTN_AddOneImage is absent, id holds its value, the last three lookups never
    // run and the message names it.
    missingId: {
      id = R.id.BTN_AddImages;
      Button BTNAddImages = ViewBindings.findChildViewById(rootView, id);
      if (BTNAddImages == null) {
        break missingId;
      }

      id = R.id.BTN_AddOneImage;
      Button BTNAddOneImage = ViewBindings.findChildViewById(rootView, id);
      if (BTNAddOneImage == null) {
        break missingId;
      }

      id = R.id.Ly_Images;
      LinearLayout LyImages = ViewBindings.findChildViewById(rootView, id);
      if (LyImages == null) {
        break missingId;
      }

      id = R.id.Text_Title;
      TextView TextTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTitle == null) {
        break missingId;
      }

      id = R.id.btn_Send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUploadPhotosLocationBinding((LinearLayout) rootView, BTNAddImages,
          BTNAddOneImage, LyImages, TextTitle, btnSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
