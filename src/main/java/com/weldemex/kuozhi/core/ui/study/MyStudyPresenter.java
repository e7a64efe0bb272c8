/*
 * Loads the user's study lists for the My Study screen and passes each one to the matching view
 * method. Every request goes through load, which subscribes with the presenter's subscription set
 * and calls dismissLoadingDialog when the request ends. Each request sends the app's current
 * token, and each offset-based one asks for LIMIT items starting at the offset given.
 */
package com.weldemex.kuozhi.core.ui.study;

import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.module.study.classroom.service.ClassroomServiceImpl;
import com.weldemex.kuozhi.core.module.study.course.service.CourseServiceImpl;
import com.weldemex.kuozhi.core.module.study.course.service.ICourseService;
import com.weldemex.kuozhi.core.module.study.itembank.exercises.study.service.ItemBankExerciseStudyServiceImpl;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.BaseRecyclePresenter;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;

import java.util.List;

import rx.Observable;

/**
 * The user's joined items, a page at a time where the school pages them; each request ends with
 * dismissLoadingDialog, which takes the placeholder rows away.
 */
public class MyStudyPresenter extends BaseRecyclePresenter<MyStudyContract.View> implements MyStudyContract.Presenter {
    /**
     * The page size for every paged request: offset 0 asks for items 0 to 9, and offset 10 for the
     * next ten.
     */
    public static final int LIMIT = 10;
    private final ICourseService mCourseService = new CourseServiceImpl();

    public MyStudyPresenter(MyStudyContract.View view) {
        super(view);
    }

    /**
     * Lets load take a lambda typed for each list.
     */
    private interface Shower<T> {
        void show(T data);
    }

    private <T> void load(Observable<T> request, Shower<T> shower) {
        // load overrides only onNext and onFinish, so failures go to BaseSubscriber's own onError.
        request.subscribe(new BaseSubscriber<T>(mSubscriptions) {
            @Override
            public void onNext(T data) {
                shower.show(data);
            }

            @Override
            public void onFinish() {
                // Runs when the request ends, so the view's loading state clears whatever the
                // outcome.
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getMyJoined() {
        load(mCourseService.getMyJoined(WeldemexApp.app.token), (List<JoinedItem> data) -> getView().showMyJoined(data));
    }

    @Override
    public void getMyStudyCourse(int offset) {
        // The view gets the server's paging offset and total, not the offset that was passed in.
        // For example, offset 10 with a total of 23 is the second of three pages.
        load(mCourseService.getMyStudyCourse(offset, LIMIT, WeldemexApp.app.token),
                (DataPageResult<StudyCourse> page) -> getView().showStudyCourse(page.data, page.paging.offset, page.paging.total));
    }

    @Override
    public void getMyStudyClassRoom(int offset) {
        // The classroom service is created for each call, and its result is a plain list with no
        // paging totals.
        load(new ClassroomServiceImpl().getMyStudyClassRoom(offset, LIMIT, WeldemexApp.app.token),
                (List<ClassroomBean> data) -> getView().showClassRoom(data));
    }

    @Override
    public void getMyStudyLiveCourseSet(int offset) {
        load(mCourseService.getMyStudyLiveCourseSet(offset, LIMIT, WeldemexApp.app.token),
                (List<Study> data) -> getView().showLiveCourse(data));
    }

    @Override
    public void findMyStudyItemBankExercises(int offset) {
        // Paged in the same way as courses: the server's offset and total go to the view along
        // with the items.
        load(new ItemBankExerciseStudyServiceImpl().findMyItemBankExercises(offset, LIMIT, WeldemexApp.app.token),
                (DataPageResult<StudyItemBankExercise> page) ->
                        getView().showItemBankExercisesProject(page.data, page.paging.offset, page.paging.total));
    }
}
