package com.weldemex.assessment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the maker's answer-engine SDK (not published): an exercise the school started or
 * resumed, with its answer record and its questions, as the school sends them.
 */
public class AssessmentDataBean implements Serializable {
    public AnswerRecord answer_record;
    public Assessment assessment;

    public static class AnswerRecord implements Serializable {
        public String id;
        public AnswerRecordStatus status;
    }

    public static class Assessment implements Serializable {
        public String id;
        public String name;
        public List<Question> questions;
    }

    public static class Question implements Serializable {
        public String id;
        public String type;
        public String stem;
        /** a cloud resource of the question: "doc" or "video", its number and the token to play it */
        public String resType;
        public String resNo;
        public String resToken;
    }
}
