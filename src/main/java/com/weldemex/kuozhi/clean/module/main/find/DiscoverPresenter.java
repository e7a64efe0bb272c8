package com.weldemex.kuozhi.clean.module.main.find;

import android.text.TextUtils;

import com.weldemex.kuozhi.clean.api.AppApi;
import com.weldemex.kuozhi.clean.bean.DiscoverItemRes;
import com.weldemex.kuozhi.clean.bean.DiscoverJsonDeserializer;
import com.weldemex.kuozhi.clean.bean.ErrorResult;
import com.weldemex.kuozhi.clean.http.HttpUtils;
import com.weldemex.kuozhi.clean.http.SimpleSubscriber;
import com.weldemex.kuozhi.clean.module.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.clean.utils.RxUtils;
import com.weldemex.kuozhi.clean.utils.biz.SharedPrefsHelper;
import com.weldemex.kuozhi.v3.WeldemexApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

public class DiscoverPresenter extends BaseRecyclePresenter implements DiscoverContract.Presenter {

    private Gson mDiscoverGson;
    private Type mDiscoverType;
    private DiscoverContract.View mView;

    public DiscoverPresenter(DiscoverContract.View view) {
        mView = view;
    }

    /**
     * The Gson instance and list type are built on first use and reused for both network and cache
     * parsing. The deserializer is registered for the whole list type, so it decides how each
     * entry is built.
     */
    private List<DiscoverItemRes> parseDiscoveryData(String discoveryJson) {
        if (mDiscoverGson == null) {
            //mDiscoverType 和 mDiscoverGson 只会生成一次
            mDiscoverType = new TypeToken<List<DiscoverItemRes>>() {
            }.getType();
            mDiscoverGson = new GsonBuilder()
                    .registerTypeAdapter(mDiscoverType, new DiscoverJsonDeserializer())
                    .create();
        }
        return mDiscoverGson.fromJson(discoveryJson, mDiscoverType);
    }

    @Override
    public void getDiscoveryData() {
        HttpUtils.getInstance()
                .addTokenHeader(WeldemexApp.app.token)
                .createApi(AppApi.class)
                .getDiscoverData()
                .compose(RxUtils.switch2Main())
                .flatMap(body -> {
                    String discoverListJson = "";
                    try {
                        discoverListJson = body.string();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Parsing comes before caching, so JSON that fails to parse throws here and is
                    // never written to the cache.
                    List<DiscoverItemRes> discovers = parseDiscoveryData(discoverListJson);
                    SharedPrefsHelper.saveDiscoverDataToCache(discoverListJson);
                    return Observable.just(discovers);
                }).subscribe(new SimpleSubscriber<List<DiscoverItemRes>>(mSubscriptions) {
            @Override
            public void onNext(List<DiscoverItemRes> list) {
                // The network result replaces anything shown earlier from the cache.
                mView.setDiscoveryListView(list);
            }

            @Override
            public void onError(ErrorResult.Error error) {
                super.onError(error);
                mView.getDiscoveryDataFail(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This lets the fragment stop its refresh indicator.
                mView.dismissLoadingDialog("");
            }
        });

    }

    @Override
    public void getDiscoveryDataFormCache() {
        String discoverListCache = SharedPrefsHelper.getDiscoverDataToCache();
        // With nothing cached the view is left unchanged until the network result arrives.
        if (TextUtils.isEmpty(discoverListCache)) {
            return;
        }
        // This parses and shows the cache on the calling thread, right away.
        mView.setDiscoveryListView(parseDiscoveryData(discoverListCache));
    }

}
