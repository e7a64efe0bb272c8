/*
 * Binds the find_card_item_layout_course_liner layout, a CardView root with twelve required
 * children. This is the same id set as the classroom liner binding, applied to a different layout
 * resource. inflate creates the view tree and hands its root to bind. bind searches the tree for
 * each id, stops at the first one it cannot find, and otherwise wraps the views in a binding with
 * final, non-null fields.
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

public final class FindCardItemLayoutCourseLinerBinding implements ViewBinding {
  /**
   * The card given back by getRoot. bind's cast makes any non-CardView root fail with a
   * ClassCastException.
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
   * Only bind calls this, after all lookups succeed. The arguments are stored as given.
   */
  private FindCardItemLayoutCourseLinerBinding(@NonNull CardView rootView,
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
  public static FindCardItemLayoutCourseLinerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutCourseLinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the result is always the inflated root,
    // ready for bind. A parent, if given, only supplies layout params. Attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.find_card_item_layout_course_liner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutCourseLinerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each break skips the return and reaches the exception below, with id holding the value that
    // findViewById just failed on. No binding object is created on that path.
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

      // Reached only when all twelve views were found.
      return new FindCardItemLayoutCourseLinerBinding((CardView) rootView, cardCover, cardNum,
          cardPrice, cardTitle, cardUnit, eslvDiscount, flImgContainer, ivLiveStatus, llTopTitle,
          tvCertificateIcon, tvPlaneName, tvVipFree);
    }
    // For example, if the layout lacks iv_live_status but has every id checked before it, the
    // message ends with the package prefix followed by id/iv_live_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
