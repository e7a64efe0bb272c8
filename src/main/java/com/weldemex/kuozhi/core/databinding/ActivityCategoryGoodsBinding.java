/*
 * View binding for the activity_category_goods layout: inflate builds the view tree and passes its
 * root to bind, which looks up three required child views by id and hands them to the private
 * constructor. The found views are kept in final fields alongside the root. If any id is missing,
 * bind throws NullPointerException naming that id, so a layout edit that drops or renames one of
 * these views fails at bind time.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.weldemex.kuozhi.core.ui.study.widget.GoodsCategoryList;
import com.weldemex.kuozhi.core.ui.study.widget.GoodsCategoryTab;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;

public final class ActivityCategoryGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoodsCategoryTab gctCategory;

  @NonNull
  public final GoodsCategoryList llCategoryData;

  @NonNull
  public final RecyclerView rvGoodsItems;

  private ActivityCategoryGoodsBinding(@NonNull LinearLayout rootView, @NonNull GoodsCategoryTab gctCategory, @NonNull GoodsCategoryList llCategoryData, @NonNull RecyclerView rvGoodsItems) {
    this.rootView = rootView;
    this.gctCategory = gctCategory;
    this.llCategoryData = llCategoryData;
    this.rvGoodsItems = rvGoodsItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout parameters; it is added
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_category_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryGoodsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.gct_category;
      GoodsCategoryTab gctCategory = rootView.findViewById(id);
      if (gctCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_data;
      GoodsCategoryList llCategoryData = rootView.findViewById(id);
      if (llCategoryData == null) {
        break missingId;
      }

      id = R.id.rv_goods_items;
      RecyclerView rvGoodsItems = rootView.findViewById(id);
      if (rvGoodsItems == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCategoryGoodsBinding((LinearLayout) rootView, gctCategory, llCategoryData, rvGoodsItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
