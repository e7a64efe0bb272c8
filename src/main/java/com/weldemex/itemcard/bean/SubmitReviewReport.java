package com.weldemex.itemcard.bean;

import java.io.Serializable;

/**
 * A user's report of a wrong question, sent to the school.
 */
public class SubmitReviewReport implements Serializable {
    public String itemId;
    public String questionId;
    public String content;
}
