/*
 * Wraps the discover coupon item layout in a holder of three typed child views, with a
 * DiscoverCouponView as the top-level view. The inflate methods load the layout, optionally attach
 * it, and delegate to bind. bind locates recyclerView, riv_sign and tvCouponTitle in that order,
 * then builds the holder. A missing id ends the process with an exception naming it.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCouponView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Only bind creates instances, since the constructor is private. A binding therefore never holds a
 * null view.
 */
public final class ItemDiscoverCouponBinding implements ViewBinding {
  @NonNull
  private final DiscoverCouponView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivSign;

  @NonNull
  public final TextView tvCouponTitle;

  private ItemDiscoverCouponBinding(@NonNull DiscoverCouponView rootView,
      @NonNull RecyclerView recyclerView, @NonNull RoundedImageView rivSign,
      @NonNull TextView tvCouponTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rivSign = rivSign;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public DiscoverCouponView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams from it. Attach stays false so that
    // the returned view is the layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_discover_coupon, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCouponBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being searched. After a failed lookup breaks out, id identifies which of
    // the three views was missing, checked in the order shown.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.riv_sign;
      RoundedImageView rivSign = rootView.findViewById(id);
      if (rivSign == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // The root is cast to DiscoverCouponView here. A layout whose top element has another type
      // fails with a ClassCastException even though all three lookups passed.
      return new ItemDiscoverCouponBinding((DiscoverCouponView) rootView, recyclerView, rivSign,
          tvCouponTitle);
    }
    // Builds a readable name such as package:id/riv_sign from the numeric id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
