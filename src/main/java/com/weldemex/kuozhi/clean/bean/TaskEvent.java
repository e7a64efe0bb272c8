package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * What the school answers when a task is to be finished: the task's result after it.
 */
public class TaskEvent implements Serializable {
    public TaskResult result;
}
