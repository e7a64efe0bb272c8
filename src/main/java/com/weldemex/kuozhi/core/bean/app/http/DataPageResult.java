package com.weldemex.kuozhi.core.bean.app.http;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: its items and where it lies in the whole.
 */
public class DataPageResult<T> implements Serializable {
    public List<T> data = new ArrayList<>();
    public Paging paging = new Paging();

    public static class Paging implements Serializable {
        public int total;
        public int offset;
        public int limit;
    }
}
