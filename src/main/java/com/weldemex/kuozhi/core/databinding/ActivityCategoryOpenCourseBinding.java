/*
 * Gives typed access to the views of the activity_category_open_course layout, which is rooted in
 * a RelativeLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * ten views by id in a fixed order and stops at the first one that is absent. When every lookup
 * succeeds, the private constructor stores them in final fields. The included toolbar is kept as
 * its own nested binding, so its children are reached through toolbar rather than through this
 * class.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.study.widget.GoodsCategoryList;
import com.weldemex.kuozhi.core.ui.study.widget.GoodsCategoryTab;
import com.weldemex.kuozhi.core.ui.widget.ESShadowLayout;

public final class ActivityCategoryOpenCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ESShadowLayout elCategoryTabs;

  @NonNull
  public final GoodsCategoryTab gctCategory;

  @NonNull
  public final GoodsCategoryTab gctReplay;

  @NonNull
  public final GoodsCategoryList llCategoryData;

  @NonNull
  public final LinearLayout llCategoryTabs;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final RecyclerView rvGoodsItems;

  /**
   * Nested binding built from the view whose id is toolbar, the root of the included layout.
   */
  @NonNull
  public final IncludeToolbarViewBinding toolbar;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvReplay;

  private ActivityCategoryOpenCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ESShadowLayout elCategoryTabs, @NonNull GoodsCategoryTab gctCategory,
      @NonNull GoodsCategoryTab gctReplay, @NonNull GoodsCategoryList llCategoryData,
      @NonNull LinearLayout llCategoryTabs, @NonNull LinearLayout llReplay,
      @NonNull RecyclerView rvGoodsItems, @NonNull IncludeToolbarViewBinding toolbar,
      @NonNull TextView tvLive, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.elCategoryTabs = elCategoryTabs;
    this.gctCategory = gctCategory;
    this.gctReplay = gctReplay;
    this.llCategoryData = llCategoryData;
    this.llCategoryTabs = llCategoryTabs;
    this.llReplay = llReplay;
    this.rvGoodsItems = rvGoodsItems;
    this.toolbar = toolbar;
    this.tvLive = tvLive;
    this.tvReplay = tvReplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryOpenCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until a caller adds the view to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryOpenCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself rather than the parent, and a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_category_open_course, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryOpenCourseBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing view's id. For
    // example, if tv_live is absent, id stays R.id.tv_live, the tv_replay lookup never runs, and
    // the code after the block reports tv_live.
    missingId: {
      id = R.id.el_category_tabs;
      // findViewById checks the root and all of its descendants, so each view may sit at any
      // depth. A view of the wrong class throws ClassCastException here, not the missing-view
      // error.
      ESShadowLayout elCategoryTabs = rootView.findViewById(id);
      if (elCategoryTabs == null) {
        break missingId;
      }

      id = R.id.gct_category;
      GoodsCategoryTab gctCategory = rootView.findViewById(id);
      if (gctCategory == null) {
        break missingId;
      }

      id = R.id.gct_replay;
      GoodsCategoryTab gctReplay = rootView.findViewById(id);
      if (gctReplay == null) {
        break missingId;
      }

      id = R.id.ll_category_data;
      GoodsCategoryList llCategoryData = rootView.findViewById(id);
      if (llCategoryData == null) {
        break missingId;
      }

      id = R.id.ll_category_tabs;
      LinearLayout llCategoryTabs = rootView.findViewById(id);
      if (llCategoryTabs == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = rootView.findViewById(id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.rv_goods_items;
      RecyclerView rvGoodsItems = rootView.findViewById(id);
      if (rvGoodsItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is looked up as a plain View because it is only handed on to the nested binding, not
      // stored as is.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so IncludeToolbarViewBinding.bind never receives null
      // from this method.
      IncludeToolbarViewBinding binding_toolbar = IncludeToolbarViewBinding.bind(toolbar);

      id = R.id.tv_live;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so no field is ever left null. The
      // root cast is done here, after the lookups.
      return new ActivityCategoryOpenCourseBinding((RelativeLayout) rootView, elCategoryTabs,
          gctCategory, gctReplay, llCategoryData, llCategoryTabs, llReplay, rvGoodsItems,
          binding_toolbar, tvLive, tvReplay);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view in readable form. It throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
