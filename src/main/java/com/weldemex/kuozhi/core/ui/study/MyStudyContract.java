/*
 * Ties the My Study screen's view to its presenter: each presenter request fills one list on the
 * view. The paged requests take an offset. The course and item-bank callbacks also get the page's
 * start offset and total count from the server's paging; joined items, classrooms and live courses
 * arrive as plain lists.
 */
package com.weldemex.kuozhi.core.ui.study;

import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.IBaseView;

import java.util.List;

public interface MyStudyContract {

    interface View extends IBaseView {

        void showStudyCourse(List<StudyCourse> data, int start, int total);

        void showLiveCourse(List<Study> data);

        void showClassRoom(List<ClassroomBean> data);

        void showMyJoined(List<JoinedItem> data);

        void showItemBankExercisesProject(List<StudyItemBankExercise> data, int start, int total);
    }

    interface Presenter extends IBasePresenter {

        void getMyJoined();

        void getMyStudyCourse(int offset);

        void getMyStudyClassRoom(int offset);

        void getMyStudyLiveCourseSet(int offset);

        void findMyStudyItemBankExercises(int offset);
    }
}
