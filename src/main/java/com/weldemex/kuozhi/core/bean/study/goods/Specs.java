package com.weldemex.kuozhi.core.bean.study.goods;

import java.io.Serializable;

/**
 * A spec of a product: one plan of a course, or a classroom.
 */
public class Specs implements Serializable {
    public int id;
    public int goodsId;
    public String title;
}
