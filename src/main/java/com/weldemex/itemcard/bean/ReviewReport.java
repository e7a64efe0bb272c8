package com.weldemex.itemcard.bean;

import java.io.Serializable;

/**
 * The school's record of a submitted report.
 */
public class ReviewReport implements Serializable {
    public String id;
    public String status;
}
