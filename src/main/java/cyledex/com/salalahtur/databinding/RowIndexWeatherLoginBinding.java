/*
 * Wraps row_index_weather_login, a LinearLayout root with a button, an image and three TextViews,
 * and exposes them as typed fields. inflate builds the view tree and hands it to bind, which finds
 * the five children by id in order. bind constructs the binding only when all five exist;
 * otherwise it throws, naming the first missing id.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * No field aliases the root, so the LinearLayout is reachable only through getRoot; every public
 * field is final and non-null once bind returns.
 */
public final class RowIndexWeatherLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNLogIn;

  @NonNull
  public final TextView TextSun;

  @NonNull
  public final ImageView imageViewMainAvatar;

  @NonNull
  public final TextView weatherHeat;

  @NonNull
  public final TextView weatherIcon;

  private RowIndexWeatherLoginBinding(@NonNull LinearLayout rootView, @NonNull Button BTNLogIn,
      @NonNull TextView TextSun, @NonNull ImageView imageViewMainAvatar,
      @NonNull TextView weatherHeat, @NonNull TextView weatherIcon) {
    this.rootView = rootView;
    this.BTNLogIn = BTNLogIn;
    this.TextSun = TextSun;
    this.imageViewMainAvatar = imageViewMainAvatar;
    this.weatherHeat = weatherHeat;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIndexWeatherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIndexWeatherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching through addView keeps the returned view
    // the row itself rather than the parent.
    View root = inflater.inflate(R.layout.row_index_weather_login, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIndexWeatherLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if BTN_LogIn and weather_icon are both missing,
      // the message names BTN_LogIn.
      id = R.id.BTN_LogIn;
      Button BTNLogIn = ViewBindings.findChildViewById(rootView, id);
      if (BTNLogIn == null) {
        break missingId;
      }

      id = R.id.TextSun;
      TextView TextSun = ViewBindings.findChildViewById(rootView, id);
      if (TextSun == null) {
        break missingId;
      }

      id = R.id.imageView_Main_avatar;
      ImageView imageViewMainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMainAvatar == null) {
        break missingId;
      }

      id = R.id.weather_heat;
      TextView weatherHeat = ViewBindings.findChildViewById(rootView, id);
      if (weatherHeat == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      TextView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed, so a wrong root type shows
      // up as ClassCastException here rather than as a missing-view error.
      return new RowIndexWeatherLoginBinding((LinearLayout) rootView, BTNLogIn, TextSun,
          imageViewMainAvatar, weatherHeat, weatherIcon);
    }
    // id holds the lookup that returned null, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
