/*
 * Opens a course's page from the course set id, plan id and tab carried in its intent. The page is
 * loaded by the course set id through the goods service and shows its title and subtitle.
 */
package com.weldemex.kuozhi.core.ui.study.courseset;

import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;

/**
 * A course's page, opened on the course set, the plan and the tab given.
 */
public class CourseSetActivity extends ItemPageActivity {
    private static final String COURSE_SET_ID = "course_set_id";
    private static final String COURSE_ID = "course_id";
    private static final String TAB = "tab";

    /**
     * All three values travel as extras under the keys declared above. The list fragments pass
     * "learn" as the tab.
     */
    public static void launch(Context context, int courseSetId, int courseId, String tab) {
        Intent intent = new Intent(context, CourseSetActivity.class);
        intent.putExtra(COURSE_SET_ID, courseSetId);
        intent.putExtra(COURSE_ID, courseId);
        intent.putExtra(TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing course set extra falls back to 0. The lambdas pick the title and subtitle of
        // the loaded course set.
        showItem(new GoodsServiceImpl().getCourseSet(getIntent().getIntExtra(COURSE_SET_ID, 0)),
                courseSet -> courseSet.title, courseSet -> courseSet.subtitle);
    }
}
