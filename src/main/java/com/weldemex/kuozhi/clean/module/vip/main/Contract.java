/*
 * Contract of the VIP main screen. The view shows the user's VIP, the levels with one of them in
 * focus, a level's courses and classrooms with their counts, and loading, done and error states.
 * The presenter loads a level's courses and classrooms, and opens the course-set screen for a
 * course id.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import com.weldemex.kuozhi.clean.module.base.BasePresenter;
import com.weldemex.kuozhi.clean.module.base.BaseView;
import com.weldemex.kuozhi.core.bean.plugin.Vip;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;

import java.util.List;

public interface Contract {

    interface View extends BaseView<Presenter> {

        void setUserVip(Vip simpleVip);

        void showVipInfo(List<VipLevel> vipLevels, VipLevel vipLevel);

        void showCoursesAndClassrooms(List<CourseProject> courseProjects, List<ClassroomBean> classrooms);

        void launchCourseSetActivity(int courseSetId, int courseId);

        void updateCourseAndClassroomNums(int courseNums, int classroomNums);

        void showLoading();

        void showComplete();

        void showError();
    }

    interface Presenter extends BasePresenter {

        void getCoursesAndClassroomsByVIPId(int levelId);

        void onRedirectCourseSetActivityByCourseId(int courseId);
    }
}
