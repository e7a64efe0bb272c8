/*
 * Wraps the discover course-classroom section layout in typed view references. Its top-level view
 * is a DiscoverCourseClassroomView, which the holder exposes twice: as the root and as the
 * cardview field. inflate loads the layout, optionally adds it to a parent, and passes the root to
 * bind. bind resolves card_title, llayout_more, recyclerView and riv_sign by id, casting the root
 * in between. It then assembles the holder, or throws naming the first id that was not found.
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
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCourseClassroomView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDiscoverCourseClassroomBinding implements ViewBinding {
  @NonNull
  private final DiscoverCourseClassroomView rootView;

  @NonNull
  public final TextView cardTitle;

  /**
   * This refers to the same object as rootView. bind fills it by casting the root rather than by
   * looking up an id, so it never triggers the missing-id path.
   */
  @NonNull
  public final DiscoverCourseClassroomView cardview;

  @NonNull
  public final LinearLayout llayoutMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivSign;

  private ItemDiscoverCourseClassroomBinding(@NonNull DiscoverCourseClassroomView rootView,
      @NonNull TextView cardTitle, @NonNull DiscoverCourseClassroomView cardview,
      @NonNull LinearLayout llayoutMore, @NonNull RecyclerView recyclerView,
      @NonNull RoundedImageView rivSign) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.cardview = cardview;
    this.llayoutMore = llayoutMore;
    this.recyclerView = recyclerView;
    this.rivSign = rivSign;
  }

  @Override
  @NonNull
  public DiscoverCourseClassroomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverCourseClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverCourseClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams. Attach is false so the call returns the
    // layout's root, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_discover_course_classroom, parent, false);
    // parent has to be non-null whenever attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverCourseClassroomBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the view
    // that was not found. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // This cast runs after card_title is found but before the remaining lookups. If the root is
      // not a DiscoverCourseClassroomView, a ClassCastException is thrown even when llayout_more
      // or a later view is also missing.
      DiscoverCourseClassroomView cardview = (DiscoverCourseClassroomView) rootView;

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

      return new ItemDiscoverCourseClassroomBinding((DiscoverCourseClassroomView) rootView,
          cardTitle, cardview, llayoutMore, recyclerView, rivSign);
    }
    // Expands the numeric id to its package:type/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
