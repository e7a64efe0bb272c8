/*
 * View binding for the activity_search_school layout, holding its root, a text field and a button
 * in final fields. inflate builds the tree and passes it to bind, which finds both views by id and
 * throws NullPointerException naming the first missing one.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;

public final class ActivitySearchSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSchoolHost;

  @NonNull
  public final Button btnEnter;

  private ActivitySearchSchoolBinding(@NonNull LinearLayout rootView, @NonNull EditText etSchoolHost, @NonNull Button btnEnter) {
    this.rootView = rootView;
    this.etSchoolHost = etSchoolHost;
    this.btnEnter = btnEnter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and the root gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSchoolBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.et_school_host;
      EditText etSchoolHost = rootView.findViewById(id);
      if (etSchoolHost == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = rootView.findViewById(id);
      if (btnEnter == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new ActivitySearchSchoolBinding((LinearLayout) rootView, etSchoolHost, btnEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
