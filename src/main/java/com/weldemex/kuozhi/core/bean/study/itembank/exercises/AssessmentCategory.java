package com.weldemex.kuozhi.core.bean.study.itembank.exercises;

import java.io.Serializable;

import lombok.Data;

/**
 * A paper of an item bank's paper module, with the user's latest answer record of it.
 */
@Data
public class AssessmentCategory implements Serializable {
    private int moduleId;
    private Assessment assessment;
    private LatestAnswerRecord latestAnswerRecord;

    @Data
    public static class Assessment implements Serializable {
        private String id;
        private String name;
        private int questionCount;
    }
}
