package com.weldemex.kuozhi.core.bean.school;

import java.io.Serializable;

/**
 * The agreement shown before a course is bought.
 */
public class CoursePurchaseAgreement implements Serializable {
    public boolean enabled;
    public String title;
    public String content;
}
