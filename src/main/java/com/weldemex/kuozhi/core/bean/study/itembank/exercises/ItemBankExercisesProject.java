package com.weldemex.kuozhi.core.bean.study.itembank.exercises;

import com.weldemex.kuozhi.core.bean.Cover;
import com.weldemex.kuozhi.core.bean.Price;

import java.io.Serializable;

import lombok.Data;

/**
 * An item bank on sale: its title, cover and price.
 */
@Data
public class ItemBankExercisesProject implements Serializable {
    private int id;
    private String title;
    private Cover cover;
    private double price;
    private Price price2;
    private int studentNum;
}
