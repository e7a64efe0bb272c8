package com.weldemex.kuozhi.core.bean.study.itembank.exercises;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A chapter of an item bank's chapter module, with the user's latest answer record of it.
 */
@Data
public class ChapterCategory implements Serializable {
    private int id;
    private String name;
    private int questionNum;
    private LatestAnswerRecord latestAnswerRecord;
    private List<ChapterCategory> children;
}
