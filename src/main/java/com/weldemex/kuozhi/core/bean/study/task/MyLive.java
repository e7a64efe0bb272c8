/*
 * Holds one live lesson together with small nested holders for its course, its activity's replay
 * status and its classroom, each filled by field name.
 */
package com.weldemex.kuozhi.core.bean.study.task;

import java.io.Serializable;

/**
 * A live lesson of the user's courses today; times are in seconds.
 */
public class MyLive implements Serializable {
    public int id;
    public String title;
    public long startTime;
    public long endTime;
    public CourseBean course;
    public ActivityBean activity;
    /**
     * Left null when the lesson's JSON carries no classroom.
     */
    public ClassroomBean classroom;

    public static class CourseBean implements Serializable {
        public int id;
        public String displayedTitle;
    }

    public static class ActivityBean implements Serializable {
        public String replayStatus;
    }

    public static class ClassroomBean implements Serializable {
        public int id;
        public String title;
    }
}
