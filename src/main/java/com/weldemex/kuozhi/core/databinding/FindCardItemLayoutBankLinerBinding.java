/*
 * Binds the find_card_item_layout_bank_liner card layout, rooted in a CardView, to typed view
 * references. Its ids mostly match FindCardItemLayoutBankGridBinding, but it has eleven views,
 * with ll_top_title in place of ll_item_title and llayout_find_card_layout. inflate builds the
 * tree and passes it to bind, which resolves the ids in a fixed order. bind stops at the first
 * missing view and throws a NullPointerException naming it. On success, the private constructor
 * stores each view once in final fields.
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

public final class FindCardItemLayoutBankLinerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView cardCover;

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

  private FindCardItemLayoutBankLinerBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardPrice,
      @NonNull TextView cardTitle, @NonNull TextView cardUnit, @NonNull ESLabelView eslvDiscount,
      @NonNull FrameLayout flImgContainer, @NonNull ImageView ivLiveStatus,
      @NonNull LinearLayout llTopTitle, @NonNull RTextView tvCertificateIcon,
      @NonNull TextView tvPlaneName, @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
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
  public static FindCardItemLayoutBankLinerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout params stay unapplied until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCardItemLayoutBankLinerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card itself rather than the parent, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.find_card_item_layout_bank_liner, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCardItemLayoutBankLinerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Because id is set just before each lookup, a break leaves it naming the absent view. For
    // example, missing eslv_discount stops the walk there, and the five lookups after it are
    // skipped.
    missingId: {
      id = R.id.card_cover;
      // findViewById searches the root and its whole subtree. A view of the wrong class under this
      // id fails with ClassCastException, not the missing-view message.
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

      id = R.id.eslv_discount;
      ESLabelView eslvDiscount = rootView.findViewById(id);
      if (eslvDiscount == null) {
        break missingId;
      }

      // The camel-case id flImgContainer must be spelled exactly this way in the layout.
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

      // This is the id that sets this card apart from the grid variants, which look up
      // ll_item_title here.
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

      // Reached only if all eleven views exist, so every stored reference is non-null.
      return new FindCardItemLayoutBankLinerBinding((CardView) rootView, cardCover, cardPrice,
          cardTitle, cardUnit, eslvDiscount, flImgContainer, ivLiveStatus, llTopTitle,
          tvCertificateIcon, tvPlaneName, tvVipFree);
    }
    // getResourceName turns the numeric id into its full resource name for the message. An id
    // these resources lack makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
