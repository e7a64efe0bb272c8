package com.weldemex.kuozhi.core.bean.study.goods;

import java.io.Serializable;

/**
 * A product of the school (a course or a classroom on sale).
 */
public class Goods implements Serializable {
    public int id;
    public String title;
    public String subtitle;
    public String type;
}
