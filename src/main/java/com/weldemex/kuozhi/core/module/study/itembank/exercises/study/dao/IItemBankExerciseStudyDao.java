package com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao;

import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.api.IItemBankExerciseStudyAPI;

/**
 * The item-bank exercise data: the school's API, as it is.
 */
public interface IItemBankExerciseStudyDao extends IItemBankExerciseStudyAPI {
}
