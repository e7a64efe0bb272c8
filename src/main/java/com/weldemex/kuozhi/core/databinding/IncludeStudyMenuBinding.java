/*
 * Binds the include_study_menu layout, whose root is a StudyMenuView holding five LinearLayout
 * entries that are found by id. bind looks up the five entries in order and stops at the first one
 * that is absent. It then takes the root itself as studyMenuView, so getRoot and that field refer
 * to the same object.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.study.widget.StudyMenuView;

public final class IncludeStudyMenuBinding implements ViewBinding {
  @NonNull
  private final StudyMenuView rootView;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LinearLayout llMineCache;

  @NonNull
  public final LinearLayout llMineQuestion;

  @NonNull
  public final LinearLayout llMyErrorBook;

  @NonNull
  public final LinearLayout llStudyHistory;

  /**
   * Same object as rootView, exposed as a public field while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final StudyMenuView studyMenuView;

  private IncludeStudyMenuBinding(@NonNull StudyMenuView rootView, @NonNull LinearLayout llLive,
      @NonNull LinearLayout llMineCache, @NonNull LinearLayout llMineQuestion,
      @NonNull LinearLayout llMyErrorBook, @NonNull LinearLayout llStudyHistory,
      @NonNull StudyMenuView studyMenuView) {
    this.rootView = rootView;
    this.llLive = llLive;
    this.llMineCache = llMineCache;
    this.llMineQuestion = llMineQuestion;
    this.llMyErrorBook = llMyErrorBook;
    this.llStudyHistory = llStudyHistory;
    this.studyMenuView = studyMenuView;
  }

  @Override
  @NonNull
  public StudyMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStudyMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStudyMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so bind receives the inflated menu view rather than the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.include_study_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStudyMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Only the five LinearLayout lookups can break out of this block. Each break carries the id
    // that was just searched for.
    missingId: {
      id = R.id.ll_live;
      LinearLayout llLive = rootView.findViewById(id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.llMineCache;
      LinearLayout llMineCache = rootView.findViewById(id);
      if (llMineCache == null) {
        break missingId;
      }

      id = R.id.llMineQuestion;
      LinearLayout llMineQuestion = rootView.findViewById(id);
      if (llMineQuestion == null) {
        break missingId;
      }

      id = R.id.llMyErrorBook;
      LinearLayout llMyErrorBook = rootView.findViewById(id);
      if (llMyErrorBook == null) {
        break missingId;
      }

      id = R.id.llStudyHistory;
      LinearLayout llStudyHistory = rootView.findViewById(id);
      if (llStudyHistory == null) {
        break missingId;
      }

      // No lookup is made here: the root is cast directly, so this entry can never take the
      // missing-id path. A root of another type fails with a ClassCastException instead.
      StudyMenuView studyMenuView = (StudyMenuView) rootView;

      return new IncludeStudyMenuBinding((StudyMenuView) rootView, llLive, llMineCache,
          llMineQuestion, llMyErrorBook, llStudyHistory, studyMenuView);
    }
    // For example, a layout without llMineCache gives a message ending with the package prefix
    // followed by id/llMineCache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
