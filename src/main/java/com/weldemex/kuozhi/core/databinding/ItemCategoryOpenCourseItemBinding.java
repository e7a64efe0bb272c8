/*
 * Wraps the open-course card layout in an object holding typed references to its views. The
 * inflate methods load the layout, add it to a parent only on request, and then pass the root to
 * bind. bind looks up seven child views by id in a fixed order. If every lookup succeeds, it
 * builds a holder whose final fields keep those exact views. The first id that is not found stops
 * the process with an exception that names that id.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.ESNewIconView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances can only come from bind, because the constructor is private, so every field is known
 * to be non-null when a binding exists.
 */
public final class ItemCategoryOpenCourseItemBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot. bind casts whatever root it is given
   * to FrameLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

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

  private ItemCategoryOpenCourseItemBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryOpenCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root. The root's layout_*
    // attributes therefore take effect only once some container assigns parameters to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryOpenCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false has two effects. The inflater can build
    // LayoutParams for the root from the parent, and the call returns the layout's own root rather
    // than the parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_category_open_course_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryOpenCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently requested id. When a lookup returns null, the break leaves
    // this block, and the code after it reports that exact view. Lookups run in the order below,
    // so if both card_cover and card_title are missing, only card_cover is named.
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

      // This line is reached only after all seven lookups return views. The root is cast rather
      // than looked up.
      return new ItemCategoryOpenCourseItemBinding((FrameLayout) rootView, cardCover, cardTitle,
          esivLiveClock, ivLiveStatus, llLive, tvLiveStatus, tvLiveTime);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the message
    // ends with something like id/tv_live_time rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
