/*
 * Holds typed references to the fragment_study_type_list layout: a FrameLayout root holding a
 * RecyclerView and a StudyStatusView. inflate builds the tree and passes its root to bind. bind
 * finds both children by id and throws, naming the first missing one, if either is absent.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.weldemex.kuozhi.core.ui.study.widget.StudyStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;

public final class FragmentStudyTypeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StudyStatusView statusView;

  private FragmentStudyTypeListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull StudyStatusView statusView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the layout params; when attachToParent is
    // true the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyTypeListBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error below can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      StudyStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // Succeeds only if both views exist and the root is a FrameLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentStudyTypeListBinding((FrameLayout) rootView, recyclerView, statusView);
    }
    // Reached only through a break, with id still set to the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
