package com.weldemex.kuozhi.clean.bean;

import java.io.Serializable;

/**
 * A user's result of a task: "finish" once it is finished, "start" while it is not.
 */
public class TaskResult implements Serializable {
    public String status;
}
