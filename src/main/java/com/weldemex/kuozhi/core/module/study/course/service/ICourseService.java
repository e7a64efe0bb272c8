/*
 * The course calls made for the logged-in user. Every method takes the token as its last argument
 * and returns an Observable of the server's answer.
 */
package com.weldemex.kuozhi.core.module.study.course.service;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;

import java.util.List;

import rx.Observable;

public interface ICourseService {

    /**
     * The two ids pick one task inside one course.
     */
    Observable<CourseTaskBean> getCourseTask(int courseId, int taskId, String token);

    /** All the user has joined: courses, classrooms, live courses and item banks. */
    Observable<List<JoinedItem>> getMyJoined(String token);

    /**
     * Paging works by offset and limit, and the answer is a DataPageResult, not a bare list.
     */
    Observable<DataPageResult<StudyCourse>> getMyStudyCourse(int offset, int limit, String token);

    Observable<List<Study>> getMyStudyLiveCourseSet(int offset, int limit, String token);

    Observable<List<MyLive>> getMyTodayLives(String token);

    Observable<Boolean> leaveCourse(int courseId, String token);
}
