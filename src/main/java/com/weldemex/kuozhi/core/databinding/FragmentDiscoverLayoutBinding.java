/*
 * Binds the fragment_discover_layout views: a RelativeLayout root holding a recycler list, a
 * toolbar, a search row, a school-name text, a top status view and an included notice block.
 * inflate delegates to bind, which finds each child by id. The included block is wrapped in its
 * own ViewEsNoticeBinding, so callers reach the notice's children through esNoticeView rather than
 * through direct fields.
 */
package com.weldemex.kuozhi.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.EasyRecyclerView;

public final class FragmentDiscoverLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView easyRecyclerView;

  /**
   * Holds a nested binding rather than a view. It is built by ViewEsNoticeBinding.bind from the
   * view found under the es_noticeView id.
   */
  @NonNull
  public final ViewEsNoticeBinding esNoticeView;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusTopView;

  @NonNull
  public final Toolbar tbActionBar;

  @NonNull
  public final TextView tvSchoolName;

  private FragmentDiscoverLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView easyRecyclerView, @NonNull ViewEsNoticeBinding esNoticeView,
      @NonNull LinearLayout llSearch, @NonNull View statusTopView, @NonNull Toolbar tbActionBar,
      @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.easyRecyclerView = easyRecyclerView;
    this.esNoticeView = esNoticeView;
    this.llSearch = llSearch;
    this.statusTopView = statusTopView;
    this.tbActionBar = tbActionBar;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the inflated root that bind needs. A non-null
    // parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break anywhere below skips the constructor and goes to the exception, with id naming the
    // lookup that came back null.
    missingId: {
      id = R.id.easyRecyclerView;
      EasyRecyclerView easyRecyclerView = rootView.findViewById(id);
      if (easyRecyclerView == null) {
        break missingId;
      }

      id = R.id.es_noticeView;
      View esNoticeView = rootView.findViewById(id);
      if (esNoticeView == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, before the remaining lookups
      // run. Any exception from that nested bind leaves this method directly rather than through
      // the missing-id path.
      ViewEsNoticeBinding binding_esNoticeView = ViewEsNoticeBinding.bind(esNoticeView);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.status_top_view;
      View statusTopView = rootView.findViewById(id);
      if (statusTopView == null) {
        break missingId;
      }

      id = R.id.tb_action_bar;
      Toolbar tbActionBar = rootView.findViewById(id);
      if (tbActionBar == null) {
        break missingId;
      }

      id = R.id.tv_school_name;
      TextView tvSchoolName = rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a RelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new FragmentDiscoverLayoutBinding((RelativeLayout) rootView, easyRecyclerView,
          binding_esNoticeView, llSearch, statusTopView, tbActionBar, tvSchoolName);
    }
    // For example, a missing ll_search gives a message ending with the package prefix followed by
    // id/ll_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
