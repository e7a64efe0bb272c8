/*
 * Wraps the discover item-bank exercise section layout in typed view references. Its
 * DiscoverItemBankExerciseView root is exposed both through getRoot and as the cardview field. The
 * inflate methods load the layout, optionally attach it, and call bind. bind looks up card_title,
 * llayout_more, recyclerView and riv_sign by id and casts the root partway through. It then
 * creates the holder, or throws with the first missing id.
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
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverItemBankExerciseView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDiscoverItemBankExerciseBinding implements ViewBinding {
  @NonNull
  private final DiscoverItemBankExerciseView rootView;

  @NonNull
  public final TextView cardTitle;

  /**
   * This is the same instance as rootView. It is obtained by casting the root, not by an id
   * lookup, so it cannot be reported as a missing view.
   */
  @NonNull
  public final DiscoverItemBankExerciseView cardview;

  @NonNull
  public final LinearLayout llayoutMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivSign;

  private ItemDiscoverItemBankExerciseBinding(@NonNull DiscoverItemBankExerciseView rootView,
      @NonNull TextView cardTitle, @NonNull DiscoverItemBankExerciseView cardview,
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
  public DiscoverItemBankExerciseView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverItemBankExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverItemBankExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build the root's LayoutParams. Keeping attach false
    // makes the call return the layout root rather than the parent, and bind depends on that.
    View root = inflater.inflate(R.layout.item_discover_item_bank_exercise, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscoverItemBankExerciseBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup just attempted. On a null result, the break carries that id to
    // the exception, so the earliest missing view in this sequence is the one reported.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root cast sits between the card_title lookup and the rest. A root of the wrong type
      // raises a ClassCastException here, before any later missing view could be reported.
      DiscoverItemBankExerciseView cardview = (DiscoverItemBankExerciseView) rootView;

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

      return new ItemDiscoverItemBankExerciseBinding((DiscoverItemBankExerciseView) rootView,
          cardTitle, cardview, llayoutMore, recyclerView, rivSign);
    }
    // Turns the numeric id into a package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
