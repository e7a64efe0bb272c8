/*
 * Collects typed references to the sixteen child views of the card layout
 * find_card_item_layout_classroom_liner and to its LinearLayout root, so a caller can fill a card
 * through fields instead of repeated lookups. inflate builds the layout, optionally adds it to a
 * parent and then delegates to bind; bind can also be called on a tree built elsewhere. bind
 * resolves the children one by one in a fixed order, stops at the first ID that is absent and
 * reports it by resource name in a NullPointerException. Only when all sixteen are found does it
 * cast the root and construct the instance, whose fields are final.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldemex.zhixiang.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind can create instances, so holding one means every referenced view was present when it
 * was built.
 */
public final class FindCardItemLayoutClassroomLinerBinding implements ViewBinding {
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
  public final ImageView ivShadow;

  @NonNull
  public final LottieAnimationView lavCourseLiveIcon;

  @NonNull
  public final LinearLayout llCourseLiveStatus;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final RelativeLayout rlClassroomCover;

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

  private FindCardItemLayoutClassroomLinerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardPrice, @NonNull TextView cardTitle,
      @NonNull TextView cardUnit, @NonNull FrameLayout flImgContainer, @NonNull ImageView ivShadow,
      @NonNull LottieAnimationView lavCourseLiveIcon, @NonNull LinearLayout llCourseLiveStatus,
      @NonNull LinearLayout llTopTitle, @NonNull RelativeLayout rlClassroomCover,
      @NonNull TextView tvCertificateIcon, @NonNull TextView tvHitNum, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvPlaneName, @NonNull TextView tvSales, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardPrice = cardPrice;
    this.cardTitle = cardTitle;
    this.cardUnit = cardUnit;
    this.flImgContainer = flImgContainer;
    this.ivShadow = ivShadow;
    this.lavCourseLiveIcon = lavCourseLiveIcon;
    this.llCourseLiveStatus = llCourseLiveStatus;
    this.llTopTitle = llTopTitle;
    this.rlClassroomCover = rlClassroomCover;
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
  public static FindCardItemLayoutClassroomLinerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutClassroomLinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the card root rather than the
    // parent, while a non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.find_card_item_layout_classroom_liner, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at addView, so that combination cannot be
      // used.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout lacking any required ID fails at inflation.
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutClassroomLinerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Because id is assigned before each lookup, after a break it names the view that failed; if
    // iv_shadow is absent, the first five lookups succeed and id equals R.id.iv_shadow when
    // control leaves the block.
    missingId: {
      id = R.id.card_cover;
      // findViewById is generic, so a view of the wrong class under this ID throws
      // ClassCastException at this assignment instead of yielding null.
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

      id = R.id.iv_shadow;
      ImageView ivShadow = rootView.findViewById(id);
      if (ivShadow == null) {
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

      id = R.id.rl_classroom_cover;
      RelativeLayout rlClassroomCover = rootView.findViewById(id);
      if (rlClassroomCover == null) {
        break missingId;
      }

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

      // The root is cast only here, after all sixteen lookups, so a root that has every child but
      // is not a LinearLayout still fails with ClassCastException.
      return new FindCardItemLayoutClassroomLinerBinding((LinearLayout) rootView, cardCover,
          cardPrice, cardTitle, cardUnit, flImgContainer, ivShadow, lavCourseLiveIcon,
          llCourseLiveStatus, llTopTitle, rlClassroomCover, tvCertificateIcon, tvHitNum,
          tvLiveStatus, tvPlaneName, tvSales, tvVipFree);
    }
    // getResourceName maps the ID to a package:type/entry string, so the iv_shadow example
    // produces a message ending in id/iv_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
