/*
 * Wraps the view_es_notice layout, whose root is an ESNoticeView. The binding exposes only that
 * root.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.ESNoticeView;

public final class ViewEsNoticeBinding implements ViewBinding {
  @NonNull
  private final ESNoticeView rootView;

  private ViewEsNoticeBinding(@NonNull ESNoticeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ESNoticeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEsNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEsNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only sets layout params; with attachToParent true,
    // the parent must not be null.
    View root = inflater.inflate(R.layout.view_es_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEsNoticeBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since the cast below would let it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not an ESNoticeView throws ClassCastException.
    return new ViewEsNoticeBinding((ESNoticeView) rootView);
  }
}
