/*
 * Drives the VIP home screen through Contract.View. subscribe fetches the user's VIP, then the
 * list of levels, picks one level and loads its rights. getCoursesAndClassroomsByVIPId reloads the
 * rights whenever another level is chosen, and only one rights request is live at a time, tracked
 * in mRightsSubscription. Every request is kept in one CompositeSubscription, so unsubscribe
 * cancels them all and the presenter can subscribe again afterwards.
 */
package com.weldemex.kuozhi.clean.module.vip.main;

import com.weldemex.kuozhi.clean.api.VipApi;
import com.weldemex.kuozhi.clean.http.SubscriberProcessor;
import com.weldemex.kuozhi.core.bean.app.http.DataPageResult;
import com.weldemex.kuozhi.core.bean.plugin.Vip;
import com.weldemex.kuozhi.core.bean.plugin.VipLevel;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.util.RxUtils;
import com.weldemex.kuozhi.core.util.http.HttpUtils;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * The VIP home: the user's VIP, the school's levels (the user's level first chosen, else the lowest), and
 * the first courses and classrooms of a level with how many there are in all.
 */
public class VIPMainPresenter implements Contract.Presenter {
    /**
     * How many courses, and how many classrooms, the home screen asks for per level; the totals
     * shown come from the paging data instead.
     */
    public static final int RIGHTS_LIMIT = 5;
    private final Contract.View mView;
    /**
     * The level to preselect; the two-argument constructor gives 0.
     */
    private final int mVipLevelId;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    /** the rights request of the card shown last; one for an earlier card is dropped */
    private Subscription mRightsSubscription;

    public VIPMainPresenter(Contract.View view, int vipLevelId, int userId) {
        mView = view;
        mVipLevelId = vipLevelId;
    }

    public VIPMainPresenter(Contract.View view, int userId) {
        this(view, 0, userId);
    }

    /**
     * Built on each call with the app's current token, so a token set after construction is still
     * sent.
     */
    private VipApi api() {
        return HttpUtils.getInstance().addTokenHeader(WeldemexApp.app.token).createApi(VipApi.class);
    }

    @Override
    public void subscribe() {
        mView.showLoading();
        mSubscriptions.add(api().getUserVip().compose(RxUtils.switch2Main())
                .flatMap(vip -> {
                    // The user's VIP is shown before the levels are requested; if either request
                    // fails, the chain ends without reaching onNext.
                    mView.setUserVip(vip);
                    return api().getVipLevels().compose(RxUtils.switch2Main());
                })
                .subscribe(new SubscriberProcessor<List<VipLevel>>() {
                    @Override
                    public void onNext(List<VipLevel> vipLevels) {
                        mView.showComplete();
                        // The first level in the list is the fallback, and a level whose id equals
                        // mVipLevelId replaces it; if several match, the last one wins. An empty
                        // list leaves null, so no rights are requested.
                        VipLevel userLevel = vipLevels.isEmpty() ? null : vipLevels.get(0);
                        for (VipLevel level : vipLevels) {
                            if (level.id == mVipLevelId) {
                                userLevel = level;
                            }
                        }
                        mView.showVipInfo(vipLevels, userLevel);
                        if (userLevel != null) {
                            getCoursesAndClassroomsByVIPId(userLevel.id);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        mView.showError();
                    }
                }));
    }

    @Override
    public void getCoursesAndClassroomsByVIPId(int levelId) {
        // Cancels the request of an earlier level, so that its late answer can't overwrite the
        // rights of the level now shown.
        mSubscriptions.remove(mRightsSubscription);
        // zip waits for both first pages and emits one Rights, so the view gets both lists and
        // their totals together; if either request fails, neither is shown.
        mSubscriptions.add(mRightsSubscription = Observable.zip(api().getVipCourses(levelId, 0, RIGHTS_LIMIT),
                        api().getVipClassrooms(levelId, 0, RIGHTS_LIMIT), Rights::new)
                .compose(RxUtils.switch2Main())
                .subscribe(new SubscriberProcessor<Rights>() {
                    @Override
                    public void onNext(Rights rights) {
                        mView.showCoursesAndClassrooms(rights.courses.data, rights.classrooms.data);
                        mView.updateCourseAndClassroomNums(rights.courses.paging.total, rights.classrooms.paging.total);
                    }
                }));
    }

    @Override
    public void onRedirectCourseSetActivityByCourseId(int courseId) {
        // The course is fetched only to learn its course set's id, which the course set screen
        // needs along with the course id.
        mSubscriptions.add(api().getCourse(courseId).compose(RxUtils.switch2Main())
                .subscribe(new SubscriberProcessor<CourseProject>() {
                    @Override
                    public void onNext(CourseProject course) {
                        mView.launchCourseSetActivity(course.courseSet.id, course.id);
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        // clear, unlike unsubscribe on the composite, leaves it usable, so subscribe can run
        // again.
        mSubscriptions.clear();
    }

    private static class Rights {
        final DataPageResult<CourseProject> courses;
        final DataPageResult<ClassroomBean> classrooms;

        Rights(DataPageResult<CourseProject> courses, DataPageResult<ClassroomBean> classrooms) {
            this.courses = courses;
            this.classrooms = classrooms;
        }
    }
}
