/*
 * Shows the analysis of one answered paper. launch stores the result id and the page titles.
 * initView fetches that result with the app token and gives showItem the paper's name as the
 * title, and the score with the joined titles as the subtitle.
 */
package com.weldemex.kuozhi.v3.ui.test;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.weldemex.kuozhi.clean.api.TestpaperApi;
import com.weldemex.kuozhi.clean.utils.DigitalUtils;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.ArrayList;

/**
 * The analysis of a paper's result, with a page for each kind of question.
 */
public class TestpaperParseActivity extends ItemPageActivity {
    /**
     * Keys read back by initView; the fragments extra is stored under a literal key.
     */
    private static final String RESULT_ID = "result_id";
    private static final String TITLES = "titles";

    public static void launch(Context context, int resultId, ArrayList<String> titles, ArrayList<String> fragments) {
        Intent intent = new Intent(context, TestpaperParseActivity.class);
        intent.putExtra(RESULT_ID, resultId);
        intent.putStringArrayListExtra(TITLES, titles);
        intent.putStringArrayListExtra("fragments", fragments);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // The titles list must be present, because it is joined as it is; ["A", "B"] joins to "A ·
        // B".
        String pages = TextUtils.join(" · ", getIntent().getStringArrayListExtra(TITLES));
        // The result id defaults to 0 when absent. The score goes through DigitalUtils.removeZero,
        // then the literal "分：" and the joined titles are appended.
        showItem(HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(TestpaperApi.class)
                        .getTestpaperResult(getIntent().getIntExtra(RESULT_ID, 0)).compose(RxUtils.switch2Main()),
                result -> result.testpaper.name,
                result -> DigitalUtils.removeZero(result.testpaperResult.score) + "分：" + pages);
    }
}
