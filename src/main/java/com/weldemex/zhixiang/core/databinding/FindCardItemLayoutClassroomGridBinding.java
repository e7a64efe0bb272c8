/*
 * Gives typed, direct access to the views of the card layout find_card_item_layout_classroom_grid,
 * so a caller can fill a card without searching the view tree again. Callers get an instance from
 * inflate, which builds the layout and may add it to a parent, or from bind, which takes an
 * existing tree; both paths end in bind. bind looks up each required child by ID in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Otherwise it passes all
 * views to the private constructor, which only assigns final fields.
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
 * The constructor is private, so every instance comes from bind and every field has passed its
 * null check there.
 */
public final class FindCardItemLayoutClassroomGridBinding implements ViewBinding {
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
   * Holds the same object as rootView; it is taken from the root itself, not found by ID.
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

  private FindCardItemLayoutClassroomGridBinding(@NonNull LinearLayout rootView,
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
  public static FindCardItemLayoutClassroomGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutClassroomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent while still returning the card's own root, which bind requires.
    View root = inflater.inflate(R.layout.find_card_item_layout_classroom_grid, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
      // or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutClassroomGridBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // id is set before each lookup so it still holds the failing ID after a break; for example, if
    // card_cover and card_price are found but card_title is not, id equals R.id.card_title when
    // the block exits.
    missingId: {
      id = R.id.card_cover;
      // The lookup is generic, so a view under this ID that is not a RoundedImageView fails with
      // ClassCastException here rather than returning null.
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

      // No null check is needed here, but if the root is not a LinearLayout the cast throws
      // ClassCastException before the remaining lookups run.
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

      return new FindCardItemLayoutClassroomGridBinding((LinearLayout) rootView, cardCover,
          cardPrice, cardTitle, cardUnit, flImgContainer, lavCourseLiveIcon, llCourseLiveStatus,
          llTopTitle, llayoutFindCardLayout, tvCertificateIcon, tvHitNum, tvLiveStatus, tvPlaneName,
          tvSales, tvVipFree);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the card_title case
    // above yields a message ending in id/card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
