/*
 * Opens a test paper screen from a course task. launch packs the paper id, the action word and the
 * page titles into the Intent. initView reads them back, fetches the paper with the app token, and
 * hands showItem the request plus two functions: one gives the paper's name and the other the
 * subtitle.
 */
package com.weldemex.kuozhi.v3.ui.test;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldemex.kuozhi.clean.api.TestpaperApi;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.ArrayList;

/**
 * A test paper to answer ("do" or "redo"), with a page for each kind of question.
 */
public class TestpaperActivity extends ItemPageActivity {
    /**
     * These keys are shared by launch and initView. The course, task and fragments extras use
     * literal keys instead, so any reader must spell them the same way.
     */
    private static final String TESTPAPER_ID = "testpaper_id";
    private static final String ACTION = "action";
    private static final String TITLES = "titles";

    public static void launch(Context context, CourseProject courseProject, CourseTask task, int testpaperId, String action,
                              ArrayList<String> titles, ArrayList<String> fragments) {
        Intent intent = new Intent(context, TestpaperActivity.class);
        intent.putExtra("course", courseProject);
        intent.putExtra("task", task);
        intent.putExtra(TESTPAPER_ID, testpaperId);
        intent.putExtra(ACTION, action);
        intent.putStringArrayListExtra(TITLES, titles);
        intent.putStringArrayListExtra("fragments", fragments);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The titles must have been put in the Intent, because the list is joined as it is;
        // ["Single", "Judge"] becomes "Single · Judge".
        String pages = TextUtils.join(" · ", getIntent().getStringArrayListExtra(TITLES));
        // Read once here so the subtitle lambda captures it; with action "do" and the titles
        // above, the subtitle is "do：Single · Judge".
        String action = getIntent().getStringExtra(ACTION);
        // If the id extra is missing it falls back to 0, which is then requested like any other
        // id.
        showItem(HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(TestpaperApi.class)
                        .getTestpaper(getIntent().getIntExtra(TESTPAPER_ID, 0)).compose(RxUtils.switch2Main()),
                testpaper -> testpaper.name, testpaper -> action + "：" + pages);
    }
}
