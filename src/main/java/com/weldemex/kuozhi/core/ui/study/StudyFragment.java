/*
 * Hosts the my-study screen: a tab strip over a view pager of study list pages, a strip of today's
 * live sessions above them, and pull-to-refresh. initView builds an ordered title-to-page map,
 * keeps every page alive offscreen, binds the tabs, then applies the login state. Each refresh
 * asks the presenter for live data. Every refresh after the first also posts event 47 with the
 * current tab index, which makes only that page reload. Events 3, 43 and 44 reset the first-load
 * flag and rerun the login setup.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;
import com.weldemex.kuozhi.core.databinding.FragmentStudyBinding;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;
import com.weldemex.kuozhi.core.ui.base.standard.BaseFragment;
import com.weldemex.kuozhi.core.util.CompatibleUtils;
import com.weldemex.kuozhi.core.util.i18n.I18NHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的学习
 */
public class StudyFragment extends BaseFragment<FragmentStudyBinding, StudyPresenter> implements StudyContract.View {
    /**
     * Insertion order is tab order. Titles are the keys, so two tabs with equal titles would
     * collapse into one.
     */
    private final LinkedHashMap<String, Fragment> fragments = new LinkedHashMap<>();
    /**
     * True until the first onRefresh, so the refresh that follows startup or events 3, 43 and 44
     * fetches only the live data.
     */
    boolean isFirstLoad = true;

    @Override
    protected StudyPresenter createPresenter() {
        return new StudyPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        initFragmentList();
        // The offscreen limit equals the page count, so swiping never destroys a page and each
        // keeps its loaded list.
        getBinding().viewPager.setOffscreenPageLimit(fragments.size());
        getBinding().tabLayout.setViewPager(getBinding().viewPager,
                getViewPagerTitles(), mActivity, getViewPagerFragments());
        initSmartRefreshLayout();
        setLoginStatusView();
    }

    /**
     * Logged in: refresh is enabled and triggered at once, which runs onRefresh. Logged out:
     * refresh is disabled and the live strip is hidden.
     */
    private void setLoginStatusView() {
        setTabLayoutParams();
        if (UserHelper.isLogin()) {
            mSmartRefreshLayout.setEnableRefresh(true);
            autoRefresh();
        } else {
            mSmartRefreshLayout.setEnableRefresh(false);
            getBinding().layoutStudyTodayLive.todayLiveView.setVisibility(View.GONE);
        }
    }

    private void setTabLayoutParams() {
        try {
            LinearLayout.LayoutParams mLayoutParams;
            // With a simplified-Chinese locale the tabs share the width equally (width 0, weight
            // 1). Otherwise each tab wraps its content (-2) at full height (-1). A single params
            // object is applied to every tab.
            if (StringUtils.equals(I18NHelper.getCurrentAppLocale().getLanguage(), Locale.SIMPLIFIED_CHINESE.getLanguage())) {
                mLayoutParams = new LinearLayout.LayoutParams(0, -1, 1);
            } else {
                mLayoutParams = new LinearLayout.LayoutParams(-2, -1);
            }
            // Treats the tab layout's first child as the strip that holds one view per tab. Any
            // exception is caught, so the page still shows with the default tab widths.
            LinearLayout mTabStrip = (LinearLayout) getBinding().tabLayout.getChildAt(0);
            for (int i = 0; i < getBinding().tabLayout.getTabCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setLayoutParams(mLayoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReceiveMessage(MessageEvent messageEvent) {
        super.onReceiveMessage(messageEvent);
        if (messageEvent.getType() == 3 || messageEvent.getType() == 43 || messageEvent.getType() == 44) {
            isFirstLoad = true;
            setLoginStatusView();
        }
    }

    private void initFragmentList() {
        fragments.clear();
        // The index counts up only for tabs actually added, so each page's index equals its tab
        // position. For example, without the all tab the course page gets 0. This is what lets the
        // index sent with event 47 match getCurrentTab.
        int index = 0;
        if (CompatibleUtils.isSupportVersion(29)) {
            fragments.put(getResources().getString(R.string.my_study_tab_all), StudyAllListFragment.newInstance(index++));
        }
        fragments.put(getResources().getString(R.string.my_study_tab_course), StudyCourseListFragment.newInstance(index++));
        fragments.put(getResources().getString(R.string.my_study_tab_class), StudyClassroomListFragment.newInstance(index++));
        fragments.put(getResources().getString(R.string.my_study_tab_live), StudyLiveListFragment.newInstance(index++));
        if (isSupportItemBankExercise()) {
            fragments.put(getResources().getString(R.string.my_study_tab_question_lib), StudyItemBankExercisesListFragment.newInstance(index++));
        }
    }

    private String[] getViewPagerTitles() {
        // A LinkedHashMap gives its keys and its values in the same order, so each title lines up
        // with its fragment.
        return fragments.keySet().toArray(new String[fragments.size()]);
    }

    private ArrayList<Fragment> getViewPagerFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.addAll(fragments.values());
        return list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getTodayLiveData();
        if (!isFirstLoad) {
            //第一次加载时不发送刷新事件
            EventBus.getDefault().post(new MessageEvent<>(getBinding().tabLayout.getCurrentTab(), 47));
        }
        // Cleared after the check, so only the first call skips the event.
        isFirstLoad = false;
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // Ends the pull-to-refresh animation whenever the presenter dismisses its loading state,
        // whether the request succeeded or failed.
        finishRefresh();
    }

    /**
     * 我的直播
     */
    private void getTodayLiveData() {
        mPresenter.subscribe();
    }

    @Override
    public void getMyLiveSuc(List<MyLive> liveList) {
        // A null or empty list hides the strip.
        if (!CollectionUtils.isEmpty(liveList)) {
            getBinding().layoutStudyTodayLive.todayLiveView.setVisibility(View.VISIBLE);
            getBinding().layoutStudyTodayLive.todayLiveView.setData(liveList);
        } else {
            getBinding().layoutStudyTodayLive.todayLiveView.setVisibility(View.GONE);
        }
    }

    private boolean isSupportItemBankExercise() {
        return CompatibleUtils.isSupportVersion(15);
    }
}
