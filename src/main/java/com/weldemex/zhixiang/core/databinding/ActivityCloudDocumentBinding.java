/*
 * Binds the cloud document layout, a FrameLayout root holding a ResourcePlayerView. bind looks up
 * the single resource_player id and throws, naming it, when the view is absent.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.weldemex.cloud.player.ResourcePlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class ActivityCloudDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The player view with id resource_player.
   */
  @NonNull
  public final ResourcePlayerView resourcePlayer;

  private ActivityCloudDocumentBinding(@NonNull FrameLayout rootView, @NonNull ResourcePlayerView resourcePlayer) {
    this.rootView = rootView;
    this.resourcePlayer = resourcePlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always sees the layout's own root rather than the parent. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_cloud_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.resource_player;
      ResourcePlayerView resourcePlayer = rootView.findViewById(id);
      if (resourcePlayer == null) {
        break missingId;
      }

      return new ActivityCloudDocumentBinding((FrameLayout) rootView, resourcePlayer);
    }
    // Reached only through the break, with id still holding resource_player's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
