package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (RxJava 2 versions are served only from JitPack): asks the system for the
 * permissions not yet granted and emits one Permission each, in the order asked.
 */
public class RxPermissions {
    private final FragmentActivity mActivity;
    private final ActivityResultLauncher<String[]> mLauncher;
    private PublishSubject<Map<String, Boolean>> mResults;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
        mLauncher = activity.getActivityResultRegistry().register("RxPermissions",
                new ActivityResultContracts.RequestMultiplePermissions(), results -> {
                    mResults.onNext(results);
                    mResults.onComplete();
                });
    }

    /** Whether all the permissions were granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(permission -> permission.granted).toObservable();
    }

    public Observable<Permission> requestEach(String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            return Observable.fromArray(permissions).map(name -> new Permission(name, true));
        }
        mResults = PublishSubject.create();
        Observable<Permission> answer = mResults.flatMap(results -> Observable.fromArray(permissions)
                .map(name -> new Permission(name, ContextCompat.checkSelfPermission(mActivity, name)
                        == PackageManager.PERMISSION_GRANTED || Boolean.TRUE.equals(results.get(name)))));
        // The permission dialog starts when requestEach is called, unlike RxPermissions, which
        // asks only on subscription; mResults is a PublishSubject, so only subscribers already
        // attached get the answer.
        mLauncher.launch(permissions);
        return answer;
    }
}
