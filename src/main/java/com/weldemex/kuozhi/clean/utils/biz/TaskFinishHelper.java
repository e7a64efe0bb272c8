/*
 * Reports a finished task to the school and relays its verdict. A Builder collects the course id,
 * the task, the score and the finish flag; finish sends them, and the answer goes to the
 * TaskFinishActionHelper set through setActionListener. setCourseTask and setActionListener must
 * both be called before finish, because the task's id is read when the request is sent and the
 * listener is called when the answer arrives.
 */
package com.weldemex.kuozhi.clean.utils.biz;

import android.content.Context;

import com.weldemex.kuozhi.clean.api.TestpaperApi;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.bean.TaskEvent;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

/**
 * Asks the school to finish a task with the score reached, when the course lets tasks be finished, and
 * hands the answer to the screen.
 */
public class TaskFinishHelper {
    private final Builder mBuilder;
    private TaskFinishActionHelper mActionListener;

    public TaskFinishHelper(Builder builder, Context context) {
        mBuilder = builder;
    }

    public TaskFinishHelper setActionListener(TaskFinishActionHelper listener) {
        mActionListener = listener;
        return this;
    }

    public void finish() {
        // Only 0 skips the request; any other value sends it.
        if (mBuilder.mEnableFinish == 0) {
            return;
        }
        HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(TestpaperApi.class)
                .finishTask(mBuilder.mCourseId, mBuilder.mCourseTask.id, mBuilder.mScore)
                .compose(RxUtils.switch2Main())
                .subscribe(new SubscriberProcessor<TaskEvent>() {
                    @Override
                    public void onNext(TaskEvent taskEvent) {
                        // A status of "finish" goes to onFinish; a missing result, or any other
                        // status, goes to onDoing.
                        if (taskEvent.result != null && "finish".equals(taskEvent.result.status)) {
                            mActionListener.onFinish(taskEvent);
                        } else {
                            mActionListener.onDoing(taskEvent);
                        }
                    }
                });
    }

    public static class Builder {
        private int mCourseId;
        private CourseTask mCourseTask;
        /**
         * Stays 0 when setScore is never called.
         */
        private double mScore;
        private int mEnableFinish;

        public Builder setCourseId(int courseId) {
            mCourseId = courseId;
            return this;
        }

        public Builder setCourseTask(CourseTask courseTask) {
            mCourseTask = courseTask;
            return this;
        }

        public Builder setScore(double score) {
            mScore = score;
            return this;
        }

        /** 1 when the course lets a task be finished by its result */
        public Builder setEnableFinish(int enableFinish) {
            mEnableFinish = enableFinish;
            return this;
        }
    }
}
