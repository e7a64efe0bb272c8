package com.weldemex.kuozhi.clean.bean.test;

import java.io.Serializable;

/**
 * How one kind of question went: right answers of all, and the score of the full score.
 */
public class Accuracy implements Serializable {
    public int right;
    public int all;
    public double score;
    public double totalScore;
}
