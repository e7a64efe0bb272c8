/*
 * Holds a classroom as listed; its goods and spec ids arrive as strings and the two getters turn
 * them into ints.
 */
package com.weldemex.kuozhi.core.bean.study.classroom;

import android.text.TextUtils;

import com.weldemex.kuozhi.core.bean.Cover;
import com.weldemex.kuozhi.core.bean.Price;

import java.io.Serializable;

/**
 * A classroom: a set of courses learned together.
 */
public class ClassroomBean implements Serializable {
    public int id;
    public String title;
    public Cover cover;
    public int studentNum;
    public int vipLevelId;
    public boolean hasCertificate;
    public String courseNum;
    public float price;
    public Price price2;
    public String goodsId;
    public String specsId;

    /**
     * Null or empty gives 0 and "57" gives 57; non-numeric text makes parseInt throw
     * NumberFormatException.
     */
    public int getGoodsId() {
        return TextUtils.isEmpty(goodsId) ? 0 : Integer.parseInt(goodsId);
    }

    public int getSpecsId() {
        return TextUtils.isEmpty(specsId) ? 0 : Integer.parseInt(specsId);
    }
}
