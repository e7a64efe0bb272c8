package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * A task of a course plan, here a test paper with its rules, and the user's result of it.
 */
public class CourseTask implements Serializable {
    public int id;
    public String title;
    public String type;
    public Activity activity;
    public TaskResult result;

    public boolean isFinish() {
        return result != null && "finish".equals(result.status);
    }

    public static class Activity implements Serializable {
        public TestpaperInfo testpaperInfo;
    }

    public static class TestpaperInfo implements Serializable {
        /** minutes to wait before a redo */
        private int redoInterval;
        /** how often it may be done; 1 allows no redo */
        private int doTimes;
        /** the score that finishes the task */
        private double passScore;

        public int getRedoInterval() {
            return redoInterval;
        }

        public int getDoTimes() {
            return doTimes;
        }

        public double getPassScore() {
            return passScore;
        }
    }
}
