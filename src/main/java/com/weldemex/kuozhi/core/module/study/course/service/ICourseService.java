package com.weldemex.kuozhi.core.module.study.course.service;

import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;

import rx.Observable;

public interface ICourseService {

    Observable<CourseTaskBean> getCourseTask(int courseId, int taskId, String token);
}
