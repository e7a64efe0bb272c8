/*
 * Opens a classroom's page from the id carried in its intent. The page loads the classroom through
 * the goods service and shows its title and course count.
 */
package com.weldemex.kuozhi.core.ui.study.classroom;

import android.content.Context;
import android.content.Intent;

import com.weldemex.kuozhi.core.module.study.goods.service.GoodsServiceImpl;
import com.weldemex.kuozhi.core.ui.base.standard.ItemPageActivity;

/**
 * A classroom's page.
 */
public class ClassroomActivity extends ItemPageActivity {
    private static final String CLASSROOM_ID = "classroom_id";

    /**
     * The id travels as an int extra, so it must come back out with getIntExtra under the same
     * key.
     */
    public static void launch(Context context, int classroomId) {
        Intent intent = new Intent(context, ClassroomActivity.class);
        intent.putExtra(CLASSROOM_ID, classroomId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // A missing extra falls back to id 0. The two lambdas choose which fields of the loaded
        // classroom fill the page.
        showItem(new GoodsServiceImpl().getClassroom(getIntent().getIntExtra(CLASSROOM_ID, 0)),
                classroom -> classroom.title, classroom -> classroom.courseNum);
    }
}
