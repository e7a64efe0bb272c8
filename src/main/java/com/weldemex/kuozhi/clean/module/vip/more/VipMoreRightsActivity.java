/*
 * Lists every course, or every classroom, of one VIP level, reusing VIPRightsAdapter without
 * header rows. launch passes the level id and a kind string in the Intent. onCreate reads them,
 * requests one page of the chosen kind and turns each course or classroom into a
 * VIPAdapterItemEntity of type 1 or 3. It sets the adapter and the row tap handler only once the
 * rows arrive. A tap on a type 1 row opens the course set at that course; any other row opens the
 * classroom.
 */
package com.weldemex.kuozhi.clean.module.vip.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.api.VipApi;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.clean.module.base.ToolbarBaseActivity;
import com.weldemex.kuozhi.clean.module.vip.main.VIPAdapterItemEntity;
import com.weldemex.kuozhi.clean.module.vip.main.VIPRightsAdapter;
import com.weldemex.kuozhi.clean.utils.ItemClickSupport;
import com.weldemex.kuozhi.core.bean.Price;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.study.classroom.ClassroomActivity;
import com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity;
import com.weldemex.kuozhi.core.util.AppUtil;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * All the courses, or all the classrooms, that a VIP level grants; a row opens its page.
 */
public class VipMoreRightsActivity extends ToolbarBaseActivity {
    private static final String LEVEL_ID = "level_id";
    private static final String TYPE = "type";
    /**
     * The page size asked for, so that one request brings the whole list; nothing past it is paged
     * in.
     */
    private static final int ALL = 1000;

    /**
     * Starts the screen; the level id is read back with a default of 0.
     */
    public static void launch(Context context, int levelId, String type) {
        Intent intent = new Intent(context, VipMoreRightsActivity.class);
        intent.putExtra(LEVEL_ID, levelId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setContentView(recyclerView);
        // Only the exact string "course" selects courses; any other value, or a missing extra,
        // gives classrooms.
        boolean courses = "course".equals(getIntent().getStringExtra(TYPE));
        setTitle(courses ? R.string.vip_rights_courses : R.string.vip_rights_classrooms);
        int levelId = getIntent().getIntExtra(LEVEL_ID, 0);
        VipApi api = HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(VipApi.class);
        // Both branches end as the same row list type, so one subscriber handles either kind.
        Observable<List<VIPAdapterItemEntity>> rows = courses
                ? api.getVipCourses(levelId, 0, ALL).map(page -> courseRows(page.data))
                : api.getVipClassrooms(levelId, 0, ALL).map(page -> classroomRows(page.data));
        rows.compose(RxUtils.switch2Main()).subscribe(new SubscriberProcessor<List<VIPAdapterItemEntity>>() {
            @Override
            public void onNext(List<VIPAdapterItemEntity> items) {
                VIPRightsAdapter adapter = new VIPRightsAdapter(mContext, items);
                recyclerView.setAdapter(adapter);
                // The click handler is attached together with the adapter, after the rows exist,
                // so adapter.getItem has a row for the tapped position.
                ItemClickSupport.addTo(recyclerView).setOnItemClickListener((rv, position, v) -> {
                    VIPAdapterItemEntity item = adapter.getItem(position);
                    if (item.getType() == 1) {
                        CourseSetActivity.launch(mContext, item.getCourseSetId(), item.getId(), "learn");
                    } else {
                        ClassroomActivity.launch(mContext, item.getId());
                    }
                });
            }
        });
    }

    private static List<VIPAdapterItemEntity> courseRows(List<CourseProject> courses) {
        List<VIPAdapterItemEntity> rows = new ArrayList<>();
        for (CourseProject course : courses) {
            // The cover is the course set's middle size, the title is the course's own, and the
            // set's title becomes the subtitle.
            VIPAdapterItemEntity row = row(1, course.id, course.courseSet.cover.middle, course.getTitle(), course.price2);
            row.setCourseSetId(course.courseSet.id);
            row.setCourseSetTitle(course.courseSet.title);
            rows.add(row);
        }
        return rows;
    }

    private static List<VIPAdapterItemEntity> classroomRows(List<ClassroomBean> classrooms) {
        List<VIPAdapterItemEntity> rows = new ArrayList<>();
        for (ClassroomBean classroom : classrooms) {
            // Classroom rows leave courseSetId at 0 and courseSetTitle null, so their subtitle
            // shows empty.
            rows.add(row(3, classroom.id, classroom.cover.middle, classroom.title, classroom.price2));
        }
        return rows;
    }

    private static VIPAdapterItemEntity row(int type, int id, String cover, String title, Price price) {
        VIPAdapterItemEntity row = new VIPAdapterItemEntity();
        row.setType(type);
        row.setId(id);
        row.setCover(cover);
        row.setTitle(title);
        // Free only when the amount is exactly 0: an amount of 0.0 shows the free label, while
        // 0.01 shows the formatted price.
        row.setFree(price.getPrice() == 0);
        row.setPrice(AppUtil.getPriceInVip(price));
        return row;
    }
}
