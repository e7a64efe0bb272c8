/*
 * Binds the user profile layout under a LinearLayout root: back and avatar images, an update text,
 * username and signature inputs, and two gender radio buttons. bind resolves all seven ids in a
 * fixed order and throws on the first one absent, naming it.
 */
package com.weldemex.zhixiang.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weldemex.zhixiang.core.R;

public final class ActivityUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etSignature;

  /**
   * rbMale and rbFemale are separate fields; whether they exclude each other depends on the
   * layout, not on this class.
   */
  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbFemale;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityUserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvUpdate, @NonNull ImageView ivHead, @NonNull EditText etUsername, @NonNull EditText etSignature, @NonNull RadioButton rbMale, @NonNull RadioButton rbFemale) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvUpdate = tvUpdate;
    this.ivHead = ivHead;
    this.etUsername = etUsername;
    this.etSignature = etSignature;
    this.rbMale = rbMale;
    this.rbFemale = rbFemale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout's root. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. With etUsername absent, ivBack,
    // tvUpdate and ivHead are found, the fourth lookup fails, and the message names etUsername.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvUpdate;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.etUsername;
      EditText etUsername = rootView.findViewById(id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.etSignature;
      EditText etSignature = rootView.findViewById(id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityUserProfileBinding((LinearLayout) rootView, ivBack, tvUpdate, ivHead, etUsername, etSignature, rbMale, rbFemale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
