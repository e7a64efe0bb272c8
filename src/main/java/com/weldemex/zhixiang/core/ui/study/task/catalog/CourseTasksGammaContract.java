/*
 * Declares the view and presenter sides of a course task catalog screen. The presenter is
 * configured with a project id, and the View methods receive task maps, the next task, a task
 * location and learning progress.
 */
package com.weldemex.zhixiang.core.ui.study.task.catalog;

import com.weldemex.zhixiang.core.bean.study.common.CourseLearningProgress;
import com.weldemex.zhixiang.core.bean.study.task.CourseItemBean;
import com.weldemex.zhixiang.core.bean.study.task.CourseTaskBean;
import com.weldemex.zhixiang.core.ui.base.IBasePresenter;
import com.weldemex.zhixiang.core.ui.base.IBaseView;

import java.util.List;
import java.util.Map;

public interface CourseTasksGammaContract {
    interface View extends IBaseView {
        /**
         * Tasks arrive as a map from each CourseItemBean to a list of CourseItemBeans, with an
         * isFirstLearn flag passed alongside.
         */
        void showCourseTasks(Map<CourseItemBean, List<CourseItemBean>> map, boolean isFirstLearn);

        void showNextTaskOnCover(CourseTaskBean courseTaskBean, boolean isChallengable);

        /**
         * target is an int location paired with the given task.
         */
        void setTaskLocation(int target, CourseTaskBean task);

        void showLearnProgress(CourseLearningProgress progress);
    }

    interface Presenter extends IBasePresenter {
        void setCourseProject(int projectId);

        void updateCourseTaskItemWithLessonStatus();

        /**
         * Takes the same CourseItemBean-to-list map shape that showCourseTasks receives, together
         * with the task to locate.
         */
        void getNextTaskLocation(Map<CourseItemBean, List<CourseItemBean>> map, CourseTaskBean courseTaskBean);

        void updateCourseProgress();
    }
}
