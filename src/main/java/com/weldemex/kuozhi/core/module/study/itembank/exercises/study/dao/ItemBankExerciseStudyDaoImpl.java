/*
 * Joins the item-bank API implementation to the DAO interface and adds nothing of its own.
 */
package com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao;

import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.dao.api.ItemBankExerciseStudyAPIImpl;

public class ItemBankExerciseStudyDaoImpl extends ItemBankExerciseStudyAPIImpl implements IItemBankExerciseStudyDao {
}
