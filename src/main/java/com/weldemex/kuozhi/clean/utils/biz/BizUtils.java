package com.weldemex.kuozhi.clean.utils.biz;

import com.weldemex.kuozhi.clean.bean.test.QuestionType;
import com.weldemex.kuozhi.clean.bean.test.Testpaper;

import java.util.ArrayList;

/**
 * The pages of a test paper, one a kind of question in the paper's order: their titles and their names.
 */
public class BizUtils {

    public static ArrayList<String> getTestpaperTypeTitles(Testpaper testpaper) {
        ArrayList<String> titles = new ArrayList<>();
        for (QuestionType type : testpaper.questionTypeSeq) {
            titles.add(type.title());
        }
        return titles;
    }

    public static ArrayList<String> getTestpaperFragments(Testpaper testpaper) {
        ArrayList<String> pages = new ArrayList<>();
        for (QuestionType type : testpaper.questionTypeSeq) {
            pages.add(type.name());
        }
        return pages;
    }
}
