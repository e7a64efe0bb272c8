/*
 * Holds direct references to the views of the find_card_item_layout_classroom_liner layout, whose
 * root is a CardView, so callers reach the cover image, text fields, label and containers without
 * repeated lookups. Both inflate overloads end in bind, which finds each required child by id and
 * only then builds the instance through the private constructor. bind can also be called on a view
 * that was inflated elsewhere, as long as it carries the same ids. Once built, every field is
 * final and holds a non-null view, and getRoot returns the card itself.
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

public final class FindCardItemLayoutClassroomLinerBinding implements ViewBinding {
  /**
   * The top-level card. bind casts the passed view to CardView, so a root of any other class fails
   * there with a ClassCastException.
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
  public final LinearLayout llTopTitle;

  @NonNull
  public final RTextView tvCertificateIcon;

  @NonNull
  public final TextView tvPlaneName;

  @NonNull
  public final TextView tvVipFree;

  /**
   * Private, so instances come only from bind and only after all twelve child lookups have
   * succeeded. It stores the arguments and checks nothing.
   */
  private FindCardItemLayoutClassroomLinerBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardNum, @NonNull TextView cardPrice,
      @NonNull TextView cardTitle, @NonNull TextView cardUnit, @NonNull ESLabelView eslvDiscount,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivLiveStatus,
      @NonNull LinearLayout llTopTitle, @NonNull RTextView tvCertificateIcon,
      @NonNull TextView tvPlaneName, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardNum = cardNum;
    this.cardPrice = cardPrice;
    this.cardTitle = cardTitle;
    this.cardUnit = cardUnit;
    this.eslvDiscount = eslvDiscount;
    this.flImgContainer = flImgContainer;
    this.ivLiveStatus = ivLiveStatus;
    this.llTopTitle = llTopTitle;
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
  public static FindCardItemLayoutClassroomLinerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutClassroomLinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false. When a parent is given it only supplies layout params, and
    // the inflated root rather than the parent comes back, so bind searches the right tree.
    // Attaching is then done by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.find_card_item_layout_classroom_liner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutClassroomLinerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break skips the constructor call entirely, so a partly filled binding is never created. id
    // still holds the failed lookup's value because each assignment comes just before its
    // findViewById.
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

      id = R.id.ll_top_title;
      LinearLayout llTopTitle = rootView.findViewById(id);
      if (llTopTitle == null) {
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

      // Reached only when every lookup above returned a view.
      return new FindCardItemLayoutClassroomLinerBinding((CardView) rootView, cardCover, cardNum,
          cardPrice, cardTitle, cardUnit, eslvDiscount, flImgContainer, ivLiveStatus, llTopTitle,
          tvCertificateIcon, tvPlaneName, tvVipFree);
    }
    // getResourceName turns the numeric id into a package:type/entry name. For example, if
    // card_num is the first child that is absent, the message ends with the package prefix
    // followed by id/card_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
