/*
 * Wraps a discover list-section layout in typed references to its title, more-link container, list
 * and sign image, with a plain LinearLayout as the top-level view. inflate loads the layout, adds
 * it to a parent if asked, and passes the root to bind. bind finds the four child views by id in a
 * set order and builds the holder only when every one exists. Otherwise it throws, naming the
 * first missing id.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDiscoverMoreListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTitle;

  /**
   * Unlike the root, this view comes from an id lookup, so bind fails if llayout_more is absent
   * from the layout.
   */
  @NonNull
  public final LinearLayout llayoutMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivSign;

  /**
   * The constructor is private, so bind is the single path to an instance and every field arrives
   * non-null.
   */
  private ItemDiscoverMoreListBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle,
      @NonNull LinearLayout llayoutMore, @NonNull RecyclerView recyclerView,
      @NonNull RoundedImageView rivSign) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.llayoutMore = llayoutMore;
    this.recyclerView = recyclerView;
    this.rivSign = rivSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams come from it. Attach is false so the
    // returned view is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.item_discover_more_list, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverMoreListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id. A null result breaks out with id still naming that view, so
    // with several absent views only the first in this order appears in the message.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.llayout_more;
      LinearLayout llayoutMore = rootView.findViewById(id);
      if (llayoutMore == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all four lookups succeed. A different
      // top-level type then fails with a ClassCastException rather than the missing-id exception.
      return new ItemDiscoverMoreListBinding((LinearLayout) rootView, cardTitle, llayoutMore,
          recyclerView, rivSign);
    }
    // Expands the numeric id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
