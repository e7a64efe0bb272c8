/*
 * Wraps the include_study_today_live layout, whose root is itself a StudyTodayLiveView. bind does
 * no child lookup: the root view fills both fields.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.weldemex.kuozhi.core.ui.study.widget.StudyTodayLiveView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;

public final class IncludeStudyTodayLiveBinding implements ViewBinding {
  @NonNull
  private final StudyTodayLiveView rootView;

  /**
   * The same object as rootView, set from one cast in bind.
   */
  @NonNull
  public final StudyTodayLiveView todayLiveView;

  private IncludeStudyTodayLiveBinding(@NonNull StudyTodayLiveView rootView, @NonNull StudyTodayLiveView todayLiveView) {
    this.rootView = rootView;
    this.todayLiveView = todayLiveView;
  }

  @Override
  @NonNull
  public StudyTodayLiveView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyTodayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_study_today_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyTodayLiveBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check is what stops a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The given view must itself be a StudyTodayLiveView, or this throws ClassCastException;
    // FragmentStudyBinding relies on this when it binds the included view.
    StudyTodayLiveView todayLiveView = (StudyTodayLiveView) rootView;
    return new IncludeStudyTodayLiveBinding(todayLiveView, todayLiveView);
  }
}
