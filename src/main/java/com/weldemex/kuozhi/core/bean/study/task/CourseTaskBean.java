package com.weldemex.kuozhi.core.bean.study.task;

import java.io.Serializable;

/**
 * A task (lesson) of a course; times are in seconds.
 */
public class CourseTaskBean implements Serializable {
    public int id;
    public int courseId;
    public String title;
    public String type;
    public long startTime;
    public long endTime;
    public String replayStatus;

    public String getReplayStatus() {
        return replayStatus;
    }
}
