package com.weldemex.kuozhi.core.bean.study.itembank.exercises;

import com.weldemex.kuozhi.core.bean.Cover;

import java.io.Serializable;

import lombok.Data;

/**
 * An item bank the user has joined, with how far the user got.
 */
@Data
public class StudyItemBankExercise implements Serializable {
    private int id;
    private ItemBankExercise itemBankExercise;
    private String completionRate;
    private String masteryRate;

    @Data
    public static class ItemBankExercise implements Serializable {
        private int id;
        private String title;
        private Cover cover;
    }
}
