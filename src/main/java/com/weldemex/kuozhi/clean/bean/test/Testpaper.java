package com.weldemex.kuozhi.clean.bean.test;

import java.io.Serializable;
import java.util.List;

/**
 * A test paper and the kinds of question it has, in order.
 */
public class Testpaper implements Serializable {
    public int id;
    public String name;
    public List<QuestionType> questionTypeSeq;
}
