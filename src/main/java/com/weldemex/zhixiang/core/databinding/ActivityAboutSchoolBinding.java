/*
 * Binds the about-school layout: a RelativeLayout root, a WebView and a debug-mode view typed as a
 * plain View. inflate builds the layout, and bind checks both ids in order and throws on the first
 * one absent.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class ActivityAboutSchoolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * Typed as View, so only View methods are available without a cast.
   */
  @NonNull
  public final View tvDebugMode;

  private ActivityAboutSchoolBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView, @NonNull View tvDebugMode) {
    this.rootView = rootView;
    this.webView = webView;
    this.tvDebugMode = tvDebugMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_about_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutSchoolBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the failure message after the block names the missing
    // view; webView is checked before tvDebugMode.
    missingId: {
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tvDebugMode;
      View tvDebugMode = rootView.findViewById(id);
      if (tvDebugMode == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; any other root type throws.
      return new ActivityAboutSchoolBinding((RelativeLayout) rootView, webView, tvDebugMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
