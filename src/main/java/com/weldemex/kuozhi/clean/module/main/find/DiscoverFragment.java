/*
 * Shows the discovery page list and reports load failures in a notice view. The presenter is
 * created in onCreate. Once the view exists, the list is set up, pull-to-refresh is wired to a
 * network reload, and the cached list is requested before fresh data. The presenter answers
 * through setDiscoveryListView or getDiscoveryDataFail, and dismissLoadingDialog stops the refresh
 * spinner.
 */
package com.weldemex.kuozhi.clean.module.main.find;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.DiscoverItemRes;
import com.weldemex.kuozhi.clean.bean.ErrorResult;
import com.weldemex.kuozhi.clean.bean.MessageEvent;
import com.weldemex.kuozhi.clean.module.base.BaseFragment;
import com.weldemex.kuozhi.clean.widget.easyrecycler.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页fragment
 */
public class DiscoverFragment extends BaseFragment<DiscoverContract.Presenter> implements DiscoverContract.View {
    @BindView(R.id.easyRecyclerView)
    EasyRecyclerView easyRecyclerView;
    @BindView(R.id.esNoticeView)
    ESNoticeView esNoticeView;

    /**
     * Each result replaces this list as a whole; it starts empty until the first result arrives.
     */
    private List<DiscoverItemRes> discoverList = new ArrayList<>();
    private DiscoverAdapter mDiscoverAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discover_layout);
        // The presenter exists before any views are bound, but it is only asked for data once
        // onViewCreated runs.
        mPresenter = new DiscoverPresenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        easyRecyclerView.setRefreshListener(() -> mPresenter.getDiscoveryData());
        // The spinner is turned on before loading starts; only dismissLoadingDialog turns it off.
        easyRecyclerView.setRefreshing(true);
        // Cached data comes first so a stored list shows while the request runs; the network
        // result then replaces it through the same callback.
        mPresenter.getDiscoveryDataFormCache();
        mPresenter.getDiscoveryData();

    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        easyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDiscoverAdapter = new DiscoverAdapter(getActivity());
        easyRecyclerView.setAdapter(mDiscoverAdapter);
    }

    @Override
    public void setDiscoveryListView(List<DiscoverItemRes> data) {
        // The notice is hidden whenever any list arrives, whether from the cache or the network.
        esNoticeView.setVisibility(View.GONE);
        discoverList = data;
        mDiscoverAdapter.replaceData(discoverList);
    }

    @Override
    public void getDiscoveryDataFail(ErrorResult.Error error) {
        // A missing error is shown as the load-error text with code 0.
        if (error == null){
            esNoticeView.showNoticeText(String.format(getString(R.string.load_error_code), 0));
            return;
        }
        // Code 8 gets the check-network-settings message; every other code is put into the
        // load-error text through String.format.
        if (error.code == 8) {
            esNoticeView.showNoticeText(getString(R.string.net_error_check_setting));
        } else {
            esNoticeView.showNoticeText(String.format(getString(R.string.load_error_code), error.code));
        }
    }


    @Override
    public void onReceiveMessage(MessageEvent event) {
        super.onReceiveMessage(event);
        // 收到这两类消息时重新加载发现页数据
        if (event.getType() == 3 || event.getType() == 43) {
            easyRecyclerView.setRefreshing(true);
            mPresenter.getDiscoveryData();
        }
    }

    @Override
    public void dismissLoadingDialog(String msg) {
        super.dismissLoadingDialog(msg);
        // Any finished load, successful or not, that ends here clears the pull-to-refresh spinner.
        easyRecyclerView.setRefreshing(false);
    }
}
