/*
 * Switches the tab fragments in fl_container as the radio group changes. Each tab fragment is made
 * once, tagged with its button id, and hidden rather than removed when another tab is picked.
 */
package com.weldemex.kuozhi.core.ui.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.databinding.ActivityDefaultPageBinding;
import com.weldemex.kuozhi.core.ui.app.find.DiscoveryFragment;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;
import com.weldemex.kuozhi.core.ui.study.StudyFragment;

/**
 * The main page: the current school's tabs, one fragment each, kept while the others show.
 */
public class DefaultPageActivity extends BaseActivity<ActivityDefaultPageBinding, IBasePresenter> {

    @Override
    protected void initView() {
        getBinding().rgTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
        // Shows the first tab at start, because the listener fires only on later changes. If no
        // button is checked the id is -1, so the tag is "-1" and createTab gives a StudyFragment.
        showTab(getBinding().rgTabs.getCheckedRadioButtonId());
    }

    private void showTab(int tabId) {
        String tag = String.valueOf(tabId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // only the tabs: the study pages that a tab's pager adds to this manager stay as they are
            if (fragment.getId() == R.id.fl_container) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = createTab(tabId);
            if (fragment != null) {
                transaction.add(R.id.fl_container, fragment, tag);
            }
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change at once, so the next switch finds this fragment by its tag
        // and in getFragments.
        transaction.commitNow();
    }

    private Fragment createTab(int tabId) {
        // Only the discovery button maps to DiscoveryFragment; any other id gets a StudyFragment.
        return tabId == R.id.rb_discovery ? new DiscoveryFragment() : new StudyFragment();
    }
}
