package com.weldemex.kuozhi.clean.bean.test;

import java.io.Serializable;

/**
 * A user's answer sheet of a paper: "finished" once marked, "reviewing" while the teacher marks it.
 */
public class PaperResult implements Serializable {
    public int id;
    public String status;
    public String teacherSay;
    public double score;
    /** when it was marked, in seconds */
    public long checkedTime;
}
