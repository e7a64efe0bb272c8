/*
 * Implements ICourseService over CourseAPI. Every method builds a proxy with the caller's token,
 * passes its arguments on unchanged and composes the result with RxUtils.switch2Main. No state is
 * kept between calls.
 */
package com.weldemex.kuozhi.core.module.study.course.service;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;
import com.weldemex.kuozhi.core.module.study.course.dao.api.CourseAPI;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.List;

import rx.Observable;

public class CourseServiceImpl implements ICourseService {

    /**
     * The proxy is built on each call rather than held in a field, so a new token takes effect on
     * the next request without rebuilding this service.
     */
    private CourseAPI api(String token) {
        return HttpUtils.getInstance().addTokenHeader(token).createApi(CourseAPI.class);
    }

    @Override
    public Observable<CourseTaskBean> getCourseTask(int courseId, int taskId, String token) {
        // The ids fill the two path segments in order: courseId 5 and taskId 12 request
        // courses/5/tasks/12.
        return api(token).getCourseTask(courseId, taskId).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<JoinedItem>> getMyJoined(String token) {
        return api(token).getMyJoined().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<DataPageResult<StudyCourse>> getMyStudyCourse(int offset, int limit, String token) {
        // offset and limit go out as query values unchanged: offset 20 and limit 10 ask for
        // me/courses?offset=20&limit=10.
        return api(token).getMyStudyCourse(offset, limit).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<Study>> getMyStudyLiveCourseSet(int offset, int limit, String token) {
        return api(token).getMyStudyLiveCourseSet(offset, limit).compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<List<MyLive>> getMyTodayLives(String token) {
        return api(token).getMyTodayLives().compose(RxUtils.switch2Main());
    }

    @Override
    public Observable<Boolean> leaveCourse(int courseId, String token) {
        return api(token).leaveCourse(courseId).compose(RxUtils.switch2Main());
    }
}
