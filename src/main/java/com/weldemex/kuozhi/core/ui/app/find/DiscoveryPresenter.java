/*
 * Loads the discovery list from the school service, parses it with a custom Gson deserializer,
 * caches the raw JSON and pushes the parsed list to the view. A second path reads the cached JSON
 * and parses it the same way, so the view can show stored data at once. subscribe only shows the
 * school name. Network callbacks go through a BaseSubscriber built with mSubscriptions.
 */
package com.weldemex.kuozhi.core.ui.app.find;

import android.text.TextUtils;

import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.bean.app.DiscoverJsonDeserializer;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;

public class DiscoveryPresenter extends BaseRecyclePresenter<DiscoveryContract.View> implements DiscoveryContract.Presenter {

    /**
     * Built lazily in parseDiscoveryData together with mDiscoverType, and reused by both the
     * network path and the cache path.
     */
    private Gson mDiscoverGson;
    private Type mDiscoverType;
    private final DiscoveryContract.View mView;
    private final ISchoolService mSchoolService = new SchoolServiceImpl();

    public DiscoveryPresenter(DiscoveryContract.View view) {
        super(view);
        mView = view;
    }

    @Override
    public void subscribe() {
        // Subscribing shows only the school name; list data loads only when asked for.
        mView.showSchoolName(mSchoolService.getSchoolName());
    }

    private List<DiscoverItemRes> parseDiscoveryData(String discoveryJson) {
        // Only the Gson field is checked, because the type and the Gson instance are always
        // created together in this block.
        if (mDiscoverGson == null) {
            //mDiscoverType 和 mDiscoverGson 只会生成一次
            mDiscoverType = new TypeToken<List<DiscoverItemRes>>() {
            }.getType();
            mDiscoverGson = new GsonBuilder()
                    .registerTypeAdapter(mDiscoverType, new DiscoverJsonDeserializer())
                    .create();
        }
        // Gson returns null for empty input, so an empty body can reach the view as a null list.
        return mDiscoverGson.fromJson(discoveryJson, mDiscoverType);
    }

    @Override
    public void getDiscoveryData() {
        mSchoolService.getDiscoverData()
                .flatMap(body -> {
                    // The body is read into a string here, so the same text can be both parsed and
                    // cached.
                    String discoverListJson = "";
                    try {
                        discoverListJson = body.string();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A body that cannot be read is an error: nothing is shown or cached.
                        return Observable.error(e);
                    }
                    // Parsing comes before saving: if parsing throws, the error leaves the flatMap
                    // and the previous cache stays in place.
                    List<DiscoverItemRes> discovers = parseDiscoveryData(discoverListJson);
                    // The raw JSON is cached rather than the parsed list, so the cache path parses
                    // it again when it reads it.
                    mSchoolService.saveDiscoverDataToCache(discoverListJson);
                    return Observable.just(discovers);
                }).subscribe(new BaseSubscriber<List<DiscoverItemRes>>(mSubscriptions) {
            @Override
            public void onNext(List<DiscoverItemRes> list) {
                mView.setDiscoveryListView(list);
            }

            @Override
            public void onError(ErrorResult.Error error) {
                super.onError(error);
                // The base handling runs first, and then the view gets the error to show its
                // notice.
                mView.getDiscoveryDataFail(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mView.dismissLoadingDialog();
            }
        });

    }

    @Override
    public void getDiscoveryDataFormCache() {
        String discoverListCache = mSchoolService.getDiscoverDataToCache();
        // A null or empty cache leaves the view unchanged, and the network result fills it later.
        if (TextUtils.isEmpty(discoverListCache)) {
            return;
        }
        // Parsing here runs on the calling thread, so it finishes before the network request is
        // likely to return.
        mView.setDiscoveryListView(parseDiscoveryData(discoverListCache));
    }

}
