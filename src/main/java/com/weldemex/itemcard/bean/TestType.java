package com.weldemex.itemcard.bean;

/**
 * What kind of test a set of question cards belongs to.
 */
public enum TestType {
    ASSESSMENT_EXERCISE, CHAPTER_EXERCISE
}
