/*
 * Binds the storage permission notification widget: a FrameLayout root with one tvContent
 * TextView, which bind finds or reports by its resource name.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class WidgetStoragePermissionNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The text view with id tvContent.
   */
  @NonNull
  public final TextView tvContent;

  private WidgetStoragePermissionNotificationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStoragePermissionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStoragePermissionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. With attachToParent true the view is added to parent afterwards, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.widget_storage_permission_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStoragePermissionNotificationBinding bind(@NonNull View rootView) {
    int id;
    // With only one view, a break happens only when tvContent is absent, so the error always names
    // tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout.
      return new WidgetStoragePermissionNotificationBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
