/*
 * Holds direct references to the views of the about screen layout. inflate creates the layout, and
 * bind finds each required view by id and fails fast on the first one missing. Callers can then
 * use the fields without lookups or null checks.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final RelativeLayout rlAboutSchool;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final ImageView ivUpdate;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCheckUpdate, @NonNull RelativeLayout rlAboutSchool, @NonNull RelativeLayout rlUpdate, @NonNull ImageView ivUpdate) {
    this.rootView = rootView;
    this.tvCheckUpdate = tvCheckUpdate;
    this.rlAboutSchool = rlAboutSchool;
    this.rlUpdate = rlUpdate;
    this.ivUpdate = ivUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout's own root and not the parent. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so after a break out of this block, id names the view that
    // was not found.
    missingId: {
      id = R.id.tvCheckUpdate;
      TextView tvCheckUpdate = rootView.findViewById(id);
      if (tvCheckUpdate == null) {
        break missingId;
      }

      id = R.id.rlAboutSchool;
      RelativeLayout rlAboutSchool = rootView.findViewById(id);
      if (rlAboutSchool == null) {
        break missingId;
      }

      id = R.id.rlUpdate;
      RelativeLayout rlUpdate = rootView.findViewById(id);
      if (rlUpdate == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, tvCheckUpdate, rlAboutSchool, rlUpdate, ivUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With no tvCheckUpdate in the layout, for example, the message ends with that view's full
    // resource name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
