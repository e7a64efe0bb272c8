package com.weldemex.kuozhi.core.module.study.course.service;

import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.module.study.course.dao.api.CourseAPI;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import rx.Observable;

public class CourseServiceImpl implements ICourseService {

    private CourseAPI api(String token) {
        return HttpUtils.getInstance().addTokenHeader(token).createApi(CourseAPI.class);
    }

    @Override
    public Observable<CourseTaskBean> getCourseTask(int courseId, int taskId, String token) {
        return api(token).getCourseTask(courseId, taskId).compose(RxUtils.switch2Main());
    }
}
