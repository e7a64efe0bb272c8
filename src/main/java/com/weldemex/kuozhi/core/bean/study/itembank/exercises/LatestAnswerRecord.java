package com.weldemex.kuozhi.core.bean.study.itembank.exercises;

import com.weldemex.assessment.bean.AnswerRecordStatus;

import java.io.Serializable;

import lombok.Data;

/**
 * The user's latest answer record of a chapter or paper.
 */
@Data
public class LatestAnswerRecord implements Serializable {
    private String answerRecordId;
    private AnswerRecordStatus status;
}
