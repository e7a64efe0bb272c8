/*
 * Holds typed references to the views of the fragment_study layout: a LinearLayout root, a
 * SlidingTabLayout, a ViewPager and a nested binding for the included today-live view. Both
 * inflate methods build the view tree and hand its root to bind. bind looks up each child by id in
 * a fixed order and throws on the first one that is absent.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;

public final class FragmentStudyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IncludeStudyTodayLiveBinding layoutStudyTodayLive;

  private FragmentStudyBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout, @NonNull ViewPager viewPager, @NonNull IncludeStudyTodayLiveBinding layoutStudyTodayLive) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.layoutStudyTodayLive = layoutStudyTodayLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, so a non-null parent is needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.layout_study_today_live;
      View layoutStudyTodayLive = rootView.findViewById(id);
      if (layoutStudyTodayLive == null) {
        break missingId;
      }
      // The included view is found as a plain View and wrapped by its own binding, which casts it
      // to StudyTodayLiveView.
      IncludeStudyTodayLiveBinding binding_layoutStudyTodayLive = IncludeStudyTodayLiveBinding.bind(layoutStudyTodayLive);

      // The cast requires the root to be a LinearLayout; any other root view throws
      // ClassCastException here.
      return new FragmentStudyBinding((LinearLayout) rootView, tabLayout, viewPager, binding_layoutStudyTodayLive);
    }
    // getResourceName returns the full package:type/entry name, so the message reads like
    // "...:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
