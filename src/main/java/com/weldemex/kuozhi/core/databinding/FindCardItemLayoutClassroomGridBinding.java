/*
 * Binds the find_card_item_layout_classroom_grid card layout, rooted in a CardView, to typed
 * references for its thirteen views. Its ids match FindCardItemLayoutBankGridBinding except for
 * card_num, which it also looks up. Both inflate overloads pass the new tree to bind. bind
 * resolves the ids in a fixed order and fails on the first one absent with a NullPointerException
 * carrying that id's resource name. Otherwise the private constructor stores each view in a final
 * field.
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

public final class FindCardItemLayoutClassroomGridBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView cardCover;

  /**
   * Text view under card_num; among the card bindings here, only this classroom one requires it.
   */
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

  private FindCardItemLayoutClassroomGridBinding(@NonNull CardView rootView,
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
  public static FindCardItemLayoutClassroomGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutClassroomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card rather than the parent, while a supplied parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.find_card_item_layout_classroom_grid, parent, false);
    // With attachToParent true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutClassroomGridBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // id is updated before every lookup, so after a break it names the first absent view. For
    // example, a layout without card_num breaks on the second lookup with id equal to
    // R.id.card_num, even if later views are also absent.
    missingId: {
      id = R.id.card_cover;
      // The search covers the root and all descendants. The assignment casts the result, so a view
      // of another class here throws ClassCastException instead of reaching the missing-view
      // branch.
      RoundedImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      // This lookup is why bind rejects a layout that satisfies the bank grid card but has no
      // card_num view.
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

      // The id flImgContainer is camel case, unlike its neighbours, so the layout's id must match
      // that spelling exactly.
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

      // Reached only once all thirteen lookups succeed, so every public field is non-null.
      return new FindCardItemLayoutClassroomGridBinding((CardView) rootView, cardCover, cardNum,
          cardPrice, cardTitle, cardUnit, eslvDiscount, flImgContainer, ivLiveStatus, llItemTitle,
          llayoutFindCardLayout, tvCertificateIcon, tvPlaneName, tvVipFree);
    }
    // getResourceName gives the id's full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not contain the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partly built binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
