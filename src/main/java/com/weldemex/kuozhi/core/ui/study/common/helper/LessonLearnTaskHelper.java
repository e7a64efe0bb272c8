/*
 * Loads a course task and starts the lesson player with its title, type and start and end times.
 * The Builder fixes the context and the mode, which defaults to normal. toLearnTask may run any
 * number of times, and each load it starts is kept in one composite subscription. unSubscription
 * drops the loads still pending.
 */
package com.weldemex.kuozhi.core.ui.study.common.helper;

import android.content.Context;

import com.weldemex.kuozhi.core.bean.study.task.CourseTaskBean;
import com.weldemex.kuozhi.core.module.study.course.service.CourseServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;
import com.weldemex.player.LessonPlayerActivity;

import rx.subscriptions.CompositeSubscription;

/**
 * Opens a lesson: loads the task from the school (an open course's without the user's token) and plays it.
 */
public class LessonLearnTaskHelper {
    /**
     * The context comes from the Builder and is passed unchanged to LessonPlayerActivity.play.
     */
    private final Context mContext;
    private final CourseMode mCourseMode;
    /**
     * Each request from toLearnTask is added here so that unSubscription can cancel all of them
     * together.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public enum CourseMode {
        normal, open
    }

    private LessonLearnTaskHelper(Builder builder) {
        mContext = builder.mContext;
        mCourseMode = builder.mCourseMode;
    }

    public void toLearnTask(int courseId, int taskId) {
        // Open mode sends a null token, so the task is requested without the user's login. Normal
        // mode reads the app token at call time.
        String token = mCourseMode == CourseMode.open ? null : WeldemexApp.app.token;
        mSubscriptions.add(new CourseServiceImpl().getCourseTask(courseId, taskId, token)
                .subscribe(new BaseSubscriber<CourseTaskBean>() {
                    @Override
                    public void onNext(CourseTaskBean task) {
                        // The player gets the task's title, type and its start and end times,
                        // unchanged.
                        LessonPlayerActivity.play(mContext, task.title, task.type, task.startTime, task.endTime);
                    }
                }));
    }

    /** Drops the lessons still loading; the helper stays usable. */
    public void unSubscription() {
        mSubscriptions.clear();
    }

    public static class Builder {
        private final Context mContext;
        /**
         * A helper built without setCourseMode uses normal mode, which sends the user's token.
         */
        private CourseMode mCourseMode = CourseMode.normal;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The setter returns the builder so that calls can be chained before build.
         */
        public Builder setCourseMode(CourseMode courseMode) {
            mCourseMode = courseMode;
            return this;
        }

        public LessonLearnTaskHelper build() {
            return new LessonLearnTaskHelper(this);
        }
    }
}
