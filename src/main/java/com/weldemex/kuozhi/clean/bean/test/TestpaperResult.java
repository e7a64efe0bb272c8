package com.weldemex.kuozhi.clean.bean.test;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A paper's result: the paper, the answer sheet, how each kind of question went and the questions.
 */
public class TestpaperResult implements Serializable {
    public Testpaper testpaper;
    public PaperResult testpaperResult;
    /** whether the answers may be shown */
    public boolean resultShow;
    public LinkedTreeMap<QuestionType, Accuracy> accuracy;
    public Map<QuestionType, List<QuestionItem>> items;
}
