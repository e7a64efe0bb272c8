package com.weldemex.assessment.bean;

/**
 * Stand-in for the maker's answer-engine SDK (not published): the states of an answer record, as the
 * school names them.
 */
public enum AnswerRecordStatus {
    doing, paused, reviewing, finished
}
