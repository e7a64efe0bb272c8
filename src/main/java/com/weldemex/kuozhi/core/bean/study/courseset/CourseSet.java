package com.weldemex.kuozhi.core.bean.study.courseset;

import com.weldemex.kuozhi.core.bean.Cover;
import com.weldemex.kuozhi.core.bean.Price;

import java.io.Serializable;

/**
 * A course set: the course as sold, with its plans.
 */
public class CourseSet implements Serializable {
    public int id;
    public String title;
    public String subtitle;
    public Cover cover;
    public int studentNum;
    /** the discount in tenths (10 for none) */
    public float discount;
    public float minCoursePrice;
    public float maxCoursePrice;
    public Price minCoursePrice2;
}
