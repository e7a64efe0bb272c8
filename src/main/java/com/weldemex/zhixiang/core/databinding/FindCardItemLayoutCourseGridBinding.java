/*
 * Binds the views of the card layout find_card_item_layout_course_grid to public final fields, so
 * an item can be filled without further lookups. An instance comes from inflate, which inflates
 * the layout, optionally adds it to a parent and delegates to bind, or from calling bind directly
 * on an existing tree. bind resolves fourteen children by ID in a fixed order and uses the root
 * itself for llayoutFindCardLayout. On the first absent ID it throws a NullPointerException that
 * carries that ID's resource name, and the private constructor just stores the views it receives.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldemex.zhixiang.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * There is no public constructor, so each instance reflects a tree in which bind found every
 * required view.
 */
public final class FindCardItemLayoutCourseGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView cardCover;

  @NonNull
  public final TextView cardPrice;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardUnit;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final LottieAnimationView lavCourseLiveIcon;

  @NonNull
  public final LinearLayout llCourseLiveStatus;

  @NonNull
  public final LinearLayout llTopTitle;

  /**
   * Alias of rootView: bind assigns the root here by cast, so both fields refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llayoutFindCardLayout;

  @NonNull
  public final TextView tvCertificateIcon;

  @NonNull
  public final TextView tvHitNum;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvPlaneName;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvVipFree;

  private FindCardItemLayoutCourseGridBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardPrice, @NonNull TextView cardTitle,
      @NonNull TextView cardUnit, @NonNull FrameLayout flImgContainer,
      @NonNull LottieAnimationView lavCourseLiveIcon, @NonNull LinearLayout llCourseLiveStatus,
      @NonNull LinearLayout llTopTitle, @NonNull LinearLayout llayoutFindCardLayout,
      @NonNull TextView tvCertificateIcon, @NonNull TextView tvHitNum, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvPlaneName, @NonNull TextView tvSales, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardPrice = cardPrice;
    this.cardTitle = cardTitle;
    this.cardUnit = cardUnit;
    this.flImgContainer = flImgContainer;
    this.lavCourseLiveIcon = lavCourseLiveIcon;
    this.llCourseLiveStatus = llCourseLiveStatus;
    this.llTopTitle = llTopTitle;
    this.llayoutFindCardLayout = llayoutFindCardLayout;
    this.tvCertificateIcon = tvCertificateIcon;
    this.tvHitNum = tvHitNum;
    this.tvLiveStatus = tvLiveStatus;
    this.tvPlaneName = tvPlaneName;
    this.tvSales = tvSales;
    this.tvVipFree = tvVipFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the card root that bind needs; the parent, when
    // given, is used to build layout params.
    View root = inflater.inflate(R.layout.find_card_item_layout_course_grid, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id tracks the lookup in progress, so a break leaves the failing ID in it; for example, if
    // only tv_sales is missing, the twelve earlier lookups pass, id is R.id.tv_sales at the break,
    // and tv_vip_free is never looked up.
    missingId: {
      id = R.id.card_cover;
      // The generic lookup casts at assignment, so a view of another class under this ID throws
      // ClassCastException instead of reaching the null check.
      RoundedImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_price;
      TextView cardPrice = rootView.findViewById(id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_unit;
      TextView cardUnit = rootView.findViewById(id);
      if (cardUnit == null) {
        break missingId;
      }

      id = R.id.flImgContainer;
      FrameLayout flImgContainer = rootView.findViewById(id);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.lav_course_live_icon;
      LottieAnimationView lavCourseLiveIcon = rootView.findViewById(id);
      if (lavCourseLiveIcon == null) {
        break missingId;
      }

      id = R.id.ll_course_live_status;
      LinearLayout llCourseLiveStatus = rootView.findViewById(id);
      if (llCourseLiveStatus == null) {
        break missingId;
      }

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = rootView.findViewById(id);
      if (llTopTitle == null) {
        break missingId;
      }

      // This cast runs mid-sequence, so a root that is not a LinearLayout fails with
      // ClassCastException before tv_certificateIcon and the later IDs are looked up.
      LinearLayout llayoutFindCardLayout = (LinearLayout) rootView;

      id = R.id.tv_certificateIcon;
      TextView tvCertificateIcon = rootView.findViewById(id);
      if (tvCertificateIcon == null) {
        break missingId;
      }

      id = R.id.tv_hit_num;
      TextView tvHitNum = rootView.findViewById(id);
      if (tvHitNum == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_plane_name;
      TextView tvPlaneName = rootView.findViewById(id);
      if (tvPlaneName == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = rootView.findViewById(id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_vip_free;
      TextView tvVipFree = rootView.findViewById(id);
      if (tvVipFree == null) {
        break missingId;
      }

      return new FindCardItemLayoutCourseGridBinding((LinearLayout) rootView, cardCover, cardPrice,
          cardTitle, cardUnit, flImgContainer, lavCourseLiveIcon, llCourseLiveStatus, llTopTitle,
          llayoutFindCardLayout, tvCertificateIcon, tvHitNum, tvLiveStatus, tvPlaneName, tvSales,
          tvVipFree);
    }
    // getResourceName converts the ID to package:type/entry form, so the tv_sales case reports a
    // name ending in id/tv_sales.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
