package com.weldemex.kuozhi.core.bean.study.course;

import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;

import java.io.Serializable;

/**
 * A course plan the user has joined, with how far the user got.
 */
public class StudyCourse implements Serializable {
    public int id;
    public String title;
    public CourseSet courseSet;
    public int learnedNum;
    public int publishedTaskNum;
    public Integer studentNum;

    public int getStudentNum() {
        if (studentNum != null) {
            return studentNum;
        }
        return courseSet == null ? 0 : courseSet.studentNum;
    }
}
