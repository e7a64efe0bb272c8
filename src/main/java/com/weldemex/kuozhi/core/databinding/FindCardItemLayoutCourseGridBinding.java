/*
 * Binds the find_card_item_layout_course_grid layout, a CardView root with thirteen required
 * children: a cover image, text fields, a discount label, an image container, a live-status icon
 * and two LinearLayouts. The two inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the children one by one and constructs the binding only if none is absent. The
 * resulting object is immutable, and each public field points at a view inside the tree that
 * getRoot returns.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.ESLabelView;
import com.weldemex.kuozhi.core.ui.widget.RTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FindCardItemLayoutCourseGridBinding implements ViewBinding {
  /**
   * The card returned by getRoot. It comes from casting the view given to bind, so that view must
   * itself be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView cardCover;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView cardPrice;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardUnit;

  @NonNull
  public final ESLabelView eslvDiscount;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final LinearLayout llItemTitle;

  @NonNull
  public final LinearLayout llayoutFindCardLayout;

  @NonNull
  public final RTextView tvCertificateIcon;

  @NonNull
  public final TextView tvPlaneName;

  @NonNull
  public final TextView tvVipFree;

  /**
   * Private, so bind is the only way to obtain an instance. The field order here must match the
   * argument order in bind's constructor call, because many parameters share the TextView and
   * LinearLayout types and a swap would still compile.
   */
  private FindCardItemLayoutCourseGridBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardNum, @NonNull TextView cardPrice,
      @NonNull TextView cardTitle, @NonNull TextView cardUnit, @NonNull ESLabelView eslvDiscount,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivLiveStatus,
      @NonNull LinearLayout llItemTitle, @NonNull LinearLayout llayoutFindCardLayout,
      @NonNull RTextView tvCertificateIcon, @NonNull TextView tvPlaneName,
      @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardNum = cardNum;
    this.cardPrice = cardPrice;
    this.cardTitle = cardTitle;
    this.cardUnit = cardUnit;
    this.eslvDiscount = eslvDiscount;
    this.flImgContainer = flImgContainer;
    this.ivLiveStatus = ivLiveStatus;
    this.llItemTitle = llItemTitle;
    this.llayoutFindCardLayout = llayoutFindCardLayout;
    this.tvCertificateIcon = tvCertificateIcon;
    this.tvPlaneName = tvPlaneName;
    this.tvVipFree = tvVipFree;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the inflater returns the new root rather than the parent, and bind
    // can search it. The parent only lends layout params. If attachToParent is true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_card_item_layout_course_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutCourseGridBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Every break lands after this block with id set to the lookup that returned null. The
    // constructor call is skipped, so callers either get a complete binding or an exception.
    missingId: {
      id = R.id.card_cover;
      RoundedImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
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

      id = R.id.eslv_discount;
      ESLabelView eslvDiscount = rootView.findViewById(id);
      if (eslvDiscount == null) {
        break missingId;
      }

      id = R.id.flImgContainer;
      FrameLayout flImgContainer = rootView.findViewById(id);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ll_item_title;
      LinearLayout llItemTitle = rootView.findViewById(id);
      if (llItemTitle == null) {
        break missingId;
      }

      id = R.id.llayout_find_card_layout;
      LinearLayout llayoutFindCardLayout = rootView.findViewById(id);
      if (llayoutFindCardLayout == null) {
        break missingId;
      }

      id = R.id.tv_certificateIcon;
      RTextView tvCertificateIcon = rootView.findViewById(id);
      if (tvCertificateIcon == null) {
        break missingId;
      }

      id = R.id.tv_plane_name;
      TextView tvPlaneName = rootView.findViewById(id);
      if (tvPlaneName == null) {
        break missingId;
      }

      id = R.id.tv_vip_free;
      TextView tvVipFree = rootView.findViewById(id);
      if (tvVipFree == null) {
        break missingId;
      }

      // This list differs from the two liner bindings by having llItemTitle and
      // llayoutFindCardLayout where they have llTopTitle, so the three classes are not
      // interchangeable.
      return new FindCardItemLayoutCourseGridBinding((CardView) rootView, cardCover, cardNum,
          cardPrice, cardTitle, cardUnit, eslvDiscount, flImgContainer, ivLiveStatus, llItemTitle,
          llayoutFindCardLayout, tvCertificateIcon, tvPlaneName, tvVipFree);
    }
    // The message names the resource rather than its number. For example, a layout without
    // ll_item_title, but with every id checked before it, yields a message ending in the package
    // prefix followed by id/ll_item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
