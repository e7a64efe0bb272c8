/*
 * Wraps the pad variant of the open-course card layout in a holder of typed view references. The
 * top-level view is an ESShadowLayout rather than a plain frame. inflate loads the layout
 * detached, optionally adds it to a parent, and hands the root to bind. bind finds seven child
 * views by id in a fixed sequence and constructs the holder only when all seven are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.ESNewIconView;
import com.weldemex.kuozhi.core.ui.widget.ESShadowLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The private constructor means bind is the only way to get an instance, so a binding always
 * refers to a complete set of non-null views.
 */
public final class ItemCategoryOpenCourseItemPadBinding implements ViewBinding {
  /**
   * This is returned by getRoot. bind casts the supplied root to ESShadowLayout, so passing a view
   * of any other type fails with a ClassCastException once every lookup has passed.
   */
  @NonNull
  private final ESShadowLayout rootView;

  @NonNull
  public final RoundedImageView cardCover;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ESNewIconView esivLiveClock;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final RelativeLayout llLive;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTime;

  private ItemCategoryOpenCourseItemPadBinding(@NonNull ESShadowLayout rootView,
      @NonNull RoundedImageView cardCover, @NonNull TextView cardTitle,
      @NonNull ESNewIconView esivLiveClock, @NonNull ImageView ivLiveStatus,
      @NonNull RelativeLayout llLive, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.cardTitle = cardTitle;
    this.esivLiveClock = esivLiveClock;
    this.ivLiveStatus = ivLiveStatus;
    this.llLive = llLive;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public ESShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOpenCourseItemPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no LayoutParams for the root, so its layout_*
    // attributes from the layout resource are dropped until a container sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOpenCourseItemPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater derive the root's
    // LayoutParams from that parent. It also returns the layout's own root, which bind needs,
    // instead of the parent.
    View root = inflater.inflate(R.layout.item_category_open_course_item_pad, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // unconditionally in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOpenCourseItemPadBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id about to be searched. A null result breaks out of
    // the block with id still naming the failed view. Because lookups run top to bottom, the
    // reported id is always the earliest missing one in this sequence.
    missingId: {
      id = R.id.card_cover;
      RoundedImageView cardCover = rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.esiv_live_clock;
      ESNewIconView esivLiveClock = rootView.findViewById(id);
      if (esivLiveClock == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ll_live;
      RelativeLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // Reaching this line means all seven views were found. The root becomes rootView through a
      // cast, not through a lookup.
      return new ItemCategoryOpenCourseItemPadBinding((ESShadowLayout) rootView, cardCover,
          cardTitle, esivLiveClock, ivLiveStatus, llLive, tvLiveStatus, tvLiveTime);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the exception
    // text identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
