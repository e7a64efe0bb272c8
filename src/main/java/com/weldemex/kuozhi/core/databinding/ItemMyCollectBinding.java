/*
 * Wraps the my-collect list item layout in typed references to thirteen child views plus its
 * RelativeLayout root. The inflate methods load the layout, attach it to a parent only when asked,
 * and hand the root to bind. bind checks the child ids one by one in a fixed order, stopping at
 * the first that is absent. In the middle of that sequence it takes the root itself as the
 * favorite-content view instead of looking it up. When every check passes, bind builds the holder;
 * otherwise it throws, naming the missing id.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.ESNewIconView;
import com.weldemex.kuozhi.core.ui.widget.LabelView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind can create an instance, since the constructor is private. A binding therefore always
 * carries all thirteen views plus the root, none of them null.
 */
public final class ItemMyCollectBinding implements ViewBinding {
  /**
   * This is the same object as llayoutFavoriteContent. bind casts the passed root into both
   * fields.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final FrameLayout flImgContainer;

  @NonNull
  public final ESNewIconView ivMenu;

  /**
   * This field is not found through findViewById. bind assigns the root view here, so it cannot be
   * the cause of a missing-id exception.
   */
  @NonNull
  public final RelativeLayout llayoutFavoriteContent;

  @NonNull
  public final LinearLayout llayoutFindCardLayout;

  @NonNull
  public final LabelView lvDiscount;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvPlaneName;

  @NonNull
  public final TextView tvVipFree;

  private ItemMyCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardNum, @NonNull TextView cardPrice,
      @NonNull TextView cardTitle, @NonNull TextView cardUnit,
      @NonNull FrameLayout flImgContainer, @NonNull ESNewIconView ivMenu,
      @NonNull RelativeLayout llayoutFavoriteContent, @NonNull LinearLayout llayoutFindCardLayout,
      @NonNull LabelView lvDiscount, @NonNull TextView tvLive, @NonNull TextView tvPlaneName,
      @NonNull TextView tvVipFree) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardNum = cardNum;
    this.cardPrice = cardPrice;
    this.cardTitle = cardTitle;
    this.cardUnit = cardUnit;
    this.flImgContainer = flImgContainer;
    this.ivMenu = ivMenu;
    this.llayoutFavoriteContent = llayoutFavoriteContent;
    this.llayoutFindCardLayout = llayoutFindCardLayout;
    this.lvDiscount = lvDiscount;
    this.tvLive = tvLive;
    this.tvPlaneName = tvPlaneName;
    this.tvVipFree = tvVipFree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are created for the root. Its layout_* attributes stay
    // unapplied until a container sets parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root LayoutParams derived from that
    // parent. It also returns the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.item_my_collect, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so whenever a lookup breaks out of this block, id
    // names exactly the view that was absent. Checks run from card_cover to tv_vip_free. For
    // example, if both card_unit and tvLive are missing, the message names card_unit.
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

      id = R.id.flImgContainer;
      FrameLayout flImgContainer = rootView.findViewById(id);
      if (flImgContainer == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ESNewIconView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      // The root is cast here, after the ivMenu lookup and before llayout_find_card_layout. A root
      // that is not a RelativeLayout causes a ClassCastException, but only if the first seven
      // lookups have already succeeded.
      RelativeLayout llayoutFavoriteContent = (RelativeLayout) rootView;

      id = R.id.llayout_find_card_layout;
      LinearLayout llayoutFindCardLayout = rootView.findViewById(id);
      if (llayoutFindCardLayout == null) {
        break missingId;
      }

      id = R.id.lvDiscount;
      LabelView lvDiscount = rootView.findViewById(id);
      if (lvDiscount == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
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

      return new ItemMyCollectBinding((RelativeLayout) rootView, cardCover, cardNum, cardPrice,
          cardTitle, cardUnit, flImgContainer, ivMenu, llayoutFavoriteContent,
          llayoutFindCardLayout, lvDiscount, tvLive, tvPlaneName, tvVipFree);
    }
    // getResourceName maps the numeric id to its package:type/entry name, so the exception names a
    // view such as tv_plane_name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
