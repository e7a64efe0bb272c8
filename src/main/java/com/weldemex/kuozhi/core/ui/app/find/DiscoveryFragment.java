/*
 * Shows the discovery screen: a pull-to-refresh list of mixed content sections, plus a search bar
 * and the school name, acting as the view side of DiscoveryContract. The presenter from
 * createPresenter is asked for data in loadData, on every pull-down and on certain events. It
 * answers through setDiscoveryListView, showSchoolName or getDiscoveryDataFail. The refresh
 * spinner is switched on before each request and off only in dismissLoadingDialog, so it stays
 * visible until that method runs.
 */
package com.weldemex.kuozhi.core.ui.app.find;

import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.databinding.FragmentDiscoverLayoutBinding;
import com.weldemex.kuozhi.core.ui.app.find.adapter.DiscoverAdapter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseFragment;
import com.weldemex.kuozhi.core.util.FlutterRouterHelper;

import java.util.List;

public class DiscoveryFragment extends BaseFragment<FragmentDiscoverLayoutBinding, DiscoveryContract.Presenter> implements DiscoveryContract.View {


    /**
     * Created in initRecyclerView during initView and null before that, which is why
     * onConfigurationChanged checks it.
     */
    private DiscoverAdapter mDiscoverAdapter;

    @Override
    protected DiscoveryContract.Presenter createPresenter() {
        return new DiscoveryPresenter(this);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.ll_search) {
            FlutterRouterHelper.openSearch();
        }
    }

    @Override
    protected void initView() {
        initRecyclerView();
        // Each pull-down gesture asks the presenter for fresh data again.
        getBinding().easyRecyclerView.setRefreshListener(() -> mPresenter.getDiscoveryData());
        // Turns the spinner on at once, so the first load shows as refreshing.
        getBinding().easyRecyclerView.setRefreshing(true);
        getBinding().llSearch.setOnClickListener(this::onClick);
    }

    @Override
    public void loadData() {
        // Subscribes the presenter before any request is made. It then asks for cached data, and
        // after that for a fresh load.
        mPresenter.subscribe();
        mPresenter.getDiscoveryDataFormCache();
        mPresenter.getDiscoveryData();
    }

    @Override
    public void showSchoolName(String schoolName) {
        getBinding().tvSchoolName.setText(schoolName);
    }

    private void initRecyclerView() {
        getBinding().easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDiscoverAdapter = new DiscoverAdapter(getActivity());
        getBinding().easyRecyclerView.setAdapter(mDiscoverAdapter);
    }

    @Override
    public void setDiscoveryListView(List<DiscoverItemRes> discoverItemResList) {
        // Hides any earlier error notice before filling the list with the new sections.
        getBinding().esNoticeView.getRoot().setVisibility(View.GONE);
        mDiscoverAdapter.replaceData(discoverItemResList);
    }


    @Override
    public void getDiscoveryDataFail(ErrorResult.Error error) {
        // With no error object, the generic load-error text is shown with code 0.
        if (error == null) {
            getBinding().esNoticeView.getRoot().showNoticeText(String.format(getString(R.string.load_error_code), 0));
            return;
        }
        // Code 8 gets the network-settings hint. Any other code is put into the generic load-error
        // text, so code 500 shows that text formatted with 500.
        if (error.code == 8) {
            //网络问题
            getBinding().esNoticeView.getRoot().showNoticeText(getString(R.string.net_error_check_setting));
        } else {
            getBinding().esNoticeView.getRoot().showNoticeText(String.format(getString(R.string.load_error_code), error.code));
        }
    }

    @Override
    public void onReceiveMessage(MessageEvent event) {
        super.onReceiveMessage(event);
        // Event types 3, 43 and 44 start a full reload with the spinner shown. Every event is
        // still passed to the base class first.
        if (event.getType() == 3
                || event.getType() == 43
                || event.getType() == 44) {
            getBinding().easyRecyclerView.setRefreshing(true);
            mPresenter.getDiscoveryData();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row so the item views are refreshed for the new configuration. The adapter
        // does not exist yet if this runs before initView.
        if (mDiscoverAdapter != null) {
            mDiscoverAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        getBinding().easyRecyclerView.setRefreshing(false);
    }
}
