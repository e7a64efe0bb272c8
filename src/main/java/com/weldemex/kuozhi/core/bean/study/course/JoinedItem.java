/*
 * Lombok data holder for one item the user has joined, usable as a multi-type list entry. The item
 * type derived from meJoinedType steers which picture is shown, and the student count falls back
 * to the course set's count.
 */
package com.weldemex.kuozhi.core.bean.study.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weldemex.kuozhi.core.bean.Cover;
import com.weldemex.kuozhi.core.bean.study.courseset.CourseSet;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;

import java.io.Serializable;

import lombok.Data;

@Data
public class JoinedItem implements Serializable, MultiItemEntity {

    private int       learnedNum;
    private int       publishedTaskNum;
    private int       id;
    private String    title;
    private String    meJoinedType;
    private CourseSet courseSet;
    private Cover                          cover;
    private Integer                        studentNum;
    private int                            courseNum;
    private StudyItemBankExercise.ItemBankExercise itemBankExercise;
    private int                            exerciseId;
    private String                         questionBankId;
    private String                         doneQuestionNum;
    private String                         rightQuestionNum;
    private String                         masteryRate;
    private String                         completionRate;
    private String                         largePicture;

    @Override
    public int getItemType() {
        // meJoinedType must not be null, since a switch on a String dereferences it. course,
        // classroom and live map to 1, 2 and 3.
        switch (meJoinedType) {
            case "course":
                return 1;
            case "classroom":
                return 2;
            case "live":
                return 3;
        }
        // Any other type string maps to 4.
        return 4;
    }

    public int getStudentNum() {
        // The boxed field tells an absent count apart from zero. Without it, the course set's
        // count is used, then 0.
        if (studentNum != null) {
            return studentNum;
        }
        if (courseSet != null) {
            return courseSet.studentNum;
        }
        return 0;
    }

    public String getCoverPicture() {
        // Classroom items (type 2) use largePicture. Every other type reads cover, which must then
        // be non-null.
        if (getItemType() == 2) {
            return largePicture;
        }
        return getCover().large;
    }
}
