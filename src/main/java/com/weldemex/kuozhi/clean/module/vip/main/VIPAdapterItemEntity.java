package com.weldemex.kuozhi.clean.module.vip.main;

import lombok.Data;

/**
 * A row of a VIP level's rights: type 0 the courses' header, 1 a course, 2 the classrooms' header,
 * 3 a classroom.
 */
@Data
public class VIPAdapterItemEntity {
    private int type;
    private int id;
    private int courseSetId;
    private String cover;
    private String title;
    private String courseSetTitle;
    private boolean free;
    private String price;
}
