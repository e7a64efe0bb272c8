/*
 * Shared base for the tab pages of the my-study screen. Each subclass supplies its adapter and
 * picks which presenter query getListData runs, while this class owns paging, the empty and
 * no-login status views, and the flow for leaving a course or classroom. lazyLoadData resets the
 * paging counters, shows a skeleton and calls getListData. The presenter answers through the show
 * callbacks, which all feed setAdapterData to replace or append rows and advance mOffset, so
 * load-more asks for the page after the rows already shown. Bus events trigger a reload, and a
 * row's exit icon opens a confirm dialog whose request removes the row and clears local cache on
 * success.
 */
package com.weldemex.kuozhi.core.ui.study;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weldemex.kuozhi.commonlib.utils.CollectionUtils;
import com.weldemex.kuozhi.commonlib.utils.ToastUtils;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.bean.study.classroom.ClassroomBean;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.course.StudyCourse;
import com.weldemex.kuozhi.core.bean.study.courseset.Study;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.databinding.FragmentStudyTypeListBinding;
import com.weldemex.kuozhi.core.module.study.classroom.service.ClassroomServiceImpl;
import com.weldemex.kuozhi.core.module.study.course.service.CourseServiceImpl;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;
import com.weldemex.kuozhi.core.ui.app.WeldemexApp;
import com.weldemex.kuozhi.core.ui.base.standard.BaseVPFragment;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyClassroomListAdapter;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyCourseListAdapter;
import com.weldemex.kuozhi.core.ui.study.download.v2.helper.CacheHelper;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.decoration.SpaceDecoration;
import com.weldemex.kuozhi.core.util.http.BaseSubscriber;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;

import java.util.List;

/**
 * 我的学习 子页面
 */
public abstract class BaseStudyTypeListFragment<AP extends BaseQuickAdapter> extends BaseVPFragment<FragmentStudyTypeListBinding, MyStudyPresenter> implements
        MyStudyContract.View, OnItemClickListener, OnItemChildClickListener {
    /**
     * Argument key for this page's tab position. Without arguments mIndex stays -1, which no
     * non-negative tab index posted with event 47 can match.
     */
    public static final String ARG_INDEX = "index";
    //这个是fragment在列表的位置
    protected int mIndex = -1;
    /**
     * Count of rows received so far, passed to the presenter as the start of the next page.
     * setAdapterData recomputes it as start plus page size.
     */
    protected int mOffset;
    /**
     * Total reported by the last page, and load-more ends once mOffset reaches it. Unpaged lists
     * report 0.
     */
    protected int mCourseTotal;
    /**
     * Placeholder rows shown until the first page arrives. They are bound in lazyLoadData and
     * hidden in dismissLoadingDialog.
     */
    protected RecyclerViewSkeletonScreen mSkeletonScreen;
    /**
     * Built once in initRecyclerView, and it has to exist before lazyLoadData runs, because that
     * method clears it first.
     */
    protected AP mAdapter;

    @Override
    protected MyStudyPresenter createPresenter() {
        return new MyStudyPresenter(this);
    }

    /**
     * onItemChildClick tells course rows from classroom rows by this adapter's class, so a
     * subclass's choice here decides which exit flow its rows use.
     */
    protected abstract AP createAdapter();

    @Override
    protected void initView() {
        super.initView();
        // With no arguments the default -1 is kept.
        if (getArguments() != null) {
            mIndex = getArguments().getInt(ARG_INDEX, -1);
        }
        initRecyclerView();
    }

    /**
     * Tablets get two columns and phones one. Items are spaced 24dp apart, with leading padding
     * but no edge padding.
     */
    private void initRecyclerView() {
        getBinding().recyclerView.setFocusable(true);
        if (DeviceUtils.isTablet()) {
            getBinding().recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        } else {
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        SpaceDecoration spaceDecoration = new SpaceDecoration(ConvertUtils.dp2px(24));
        spaceDecoration.setPaddingEdgeSide(false);
        spaceDecoration.setPaddingStart(true);
        getBinding().recyclerView.addItemDecoration(spaceDecoration);
        mAdapter = createAdapter();
        getBinding().recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Registers only the exit icon for child clicks, so onItemChildClick acts only on that id.
        mAdapter.addChildClickViewIds(R.id.iv_exit);
        mAdapter.setOnItemChildClickListener(this);
        // Load-more calls the same getListData as the first load. The page it fetches depends only
        // on mOffset.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getListData);
    }

    /**
     * Subclass hook that issues one of the presenter queries below. It runs for the first page and
     * for every load-more.
     */
    protected abstract void getListData();

    @Override
    protected void lazyLoadData() {
        // Clearing first means a logged-out user sees the no-login view over an empty list rather
        // than stale rows.
        mAdapter.setNewData(null);
        if (!UserHelper.isLogin()) {
            getBinding().statusView.setNoLoginView();
            getBinding().statusView.showView(true);
            return;
        } else {
            getBinding().statusView.showView(false);
        }

        // From here an empty first page shows the empty-course variant instead of the no-login
        // one.
        getBinding().statusView.setEmptyCourseView();
        mOffset = 0;
        mCourseTotal = 0;

        // Bound before the request so the skeleton covers the list until dismissLoadingDialog
        // hides it.
        mSkeletonScreen = Skeleton.bind(getBinding().recyclerView)
                .adapter(mAdapter)
                .load(R.layout.item_skeleton_course)
                .show();
        getListData();
    }

    /**
     * Thin wrappers for subclasses' getListData. All except getMeJoined pass the current mOffset
     * as the page start.
     */
    protected void getMeJoined() {
        mPresenter.getMyJoined();
    }

    protected void getMyStudyCourse() {
        mPresenter.getMyStudyCourse(mOffset);
    }

    protected void getMyStudyClassRoom() {
        mPresenter.getMyStudyClassRoom(mOffset);
    }

    protected void getMyStudyLiveCourseSet() {
        mPresenter.getMyStudyLiveCourseSet(mOffset);
    }

    protected void findMyStudyItemBankExercises() {
        mPresenter.findMyStudyItemBankExercises(mOffset);
    }

    @Override
    public void onReceiveMessage(MessageEvent messageEvent) {
        super.onReceiveMessage(messageEvent);
        // Type 47 carries a tab index in its body, and only the page whose mIndex equals it
        // reloads, so a refresh posted by StudyFragment reaches just the current tab. Types 3, 43
        // and 44 reload every page regardless of index.
        if (messageEvent.getType() == 47) {
            int index = (int) messageEvent.getMessageBody();
            LogUtils.dTag(getTag(), "index: " + index);
            if (index == mIndex) {
                lazyLoadData();
            }
        } else if (messageEvent.getType() == 3
                || messageEvent.getType() == 43 || messageEvent.getType() == 44) {
            lazyLoadData();
        }
    }

    @Override
    public void showStudyCourse(List<StudyCourse> data, int start, int total) {
        setAdapterData(data, start, total);
    }

    @Override
    public void showLiveCourse(List<Study> data) {
        // Unpaged lists pass start and total as 0. They therefore always replace the data, and
        // since mOffset is at least 0, load-more is marked ended at once.
        setAdapterData(data, 0, 0);
    }

    @Override
    public void showClassRoom(List<ClassroomBean> data) {
        setAdapterData(data, 0, 0);
    }

    @Override
    public void showMyJoined(List<JoinedItem> data) {
        setAdapterData(data, 0, 0);
    }

    @Override
    public void showItemBankExercisesProject(List<StudyItemBankExercise> data, int start, int total) {
        setAdapterData(data, start, total);
    }

    private void setAdapterData(List data, int start, int total) {
        LogUtils.dTag(getTag(), "offset: " + start + "==>total: " + total);
        // An empty first page shows whichever status variant was last set and returns without
        // touching the counters. The adapter stays empty from lazyLoadData.
        if (start == 0 && CollectionUtils.isEmpty(data)) {
            getBinding().statusView.showView(true);
            return;
        }
        getBinding().statusView.showView(false);
        // Example: start 10 with 10 rows gives mOffset 20. With a total of 25 load-more stays
        // open, and the next page at 20 with 5 rows gives 25 and ends it.
        mOffset = start + (data == null ? 0 : data.size());
        mCourseTotal = total;

        if (start == 0) {
            mAdapter.setNewInstance(data);
        } else {
            // An empty later page adds nothing, but it still updates the total and can end
            // load-more.
            if (!CollectionUtils.isEmpty(data)) {
                mAdapter.addData(data);
            }
        }
        if (mOffset >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        // The skeleton is hidden when no total is known or at most 10 rows are loaded. A first
        // page of 10 gives mOffset 10 and hides it, while a second page taking mOffset to 20 skips
        // this.
        if (mCourseTotal == 0 || mOffset <= 10) {
            mSkeletonScreen.hide();
        }
    }

    /**
     * Does nothing in this class, so tapping a row has effect only where a subclass overrides
     * this.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * The adapter class picks the path. Course lists leave a course and classroom lists leave a
     * classroom. Any other adapter is read as a mixed joined list, where item type 1 leaves a
     * course and every other type leaves a classroom.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_exit) {
            int id;
            if (adapter instanceof StudyCourseListAdapter) {
                StudyCourse studyCourse = (StudyCourse) adapter.getItem(position);
                id = studyCourse.id;
                exitCourse(id, position);
            } else if (adapter instanceof StudyClassroomListAdapter) {
                ClassroomBean studyCourse = (ClassroomBean) adapter.getItem(position);
                id = studyCourse.id;
                exitClassroom(id, position);
            } else {
                JoinedItem joinedItem = (JoinedItem) adapter.getItem(position);
                if (joinedItem.getItemType() == 1) {
                    id = joinedItem.getId();
                    exitCourse(id, position);
                } else {
                    id = joinedItem.getId();
                    exitClassroom(id, position);
                }
            }
        }
    }

    /**
     * Nothing is sent until the user confirms. The leave request carries the app token, shows the
     * loading dialog on start and dismisses it on finish, which also runs the skeleton check
     * above.
     */
    private void exitCourse(int id, int position) {
        //删除提示
        ESAlertDialog.newInstance(StringUtils.getString(R.string.confirm_to_quit_course),
                mContext.getString(R.string.delete_course)
                , mContext.getString(R.string.course_exit_confirm),
                mContext.getString(R.string.course_exit_cancel))
                .setConfirmListener((dialog) -> {
                    dialog.dismiss();

                    // A fresh service object is created for each request.
                    CourseServiceImpl courseService = new CourseServiceImpl();
                    courseService.leaveCourse(id, WeldemexApp.app.token)
                            .subscribe(new BaseSubscriber<Boolean>(mSubscriptions) {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    showLoadingDialog("");
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    // On success the row at the position captured when the icon
                                    // was tapped is removed and the course's local cache is
                                    // cleared. The status view appears once no rows remain. A
                                    // false result leaves both the list and the cache unchanged.
                                    if (aBoolean) {
                                        ToastUtils.showShort("退出成功");
                                        mAdapter.removeAt(position);
                                        clearCoursesCache(id);
                                        if (CollectionUtils.isEmpty(mAdapter.getData())){
                                            getBinding().statusView.showView(true);
                                        }
                                    } else {
                                        ToastUtils.showShort("退出失败");
                                    }
                                }

                                @Override
                                public void onError(ErrorResult.Error error) {
                                    super.onError(error);
                                    ToastUtils.showShort("退出失败");
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dismissLoadingDialog();
                                }
                            });
                }).setCancelListener(DialogFragment::dismiss)
                .show(getFragmentManager(), "ESAlertDialog");
    }

    /**
     * Same confirm-then-request flow as exitCourse, but with the classroom strings, service and
     * cache.
     */
    private void exitClassroom(int id, int position) {
        //删除提示
        ESAlertDialog.newInstance(StringUtils.getString(R.string.confirm_to_quit_class),
                mContext.getString(R.string.delete_classroom)
                , mContext.getString(R.string.course_exit_confirm),
                mContext.getString(R.string.course_exit_cancel))
                .setConfirmListener(new ESAlertDialog.DialogButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog) {
                        dialog.dismiss();

                        ClassroomServiceImpl classroomService = new ClassroomServiceImpl();
                        classroomService.leaveClassroom(id, WeldemexApp.app.token)
                                .subscribe(new BaseSubscriber<Boolean>(mSubscriptions) {
                                    @Override
                                    public void onStart() {
                                        super.onStart();
                                        showLoadingDialog("");
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        // As for courses, false means the user did not leave.
                                        if (!aBoolean) {
                                            ToastUtils.showShort("退出失败");
                                            return;
                                        }
                                        ToastUtils.showShort("退出成功");
                                        // The row is removed before the empty check, so leaving
                                        // the last classroom shows the status view.
                                        mAdapter.removeAt(position);
                                        if (CollectionUtils.isEmpty(mAdapter.getData())){
                                            getBinding().statusView.showView(true);
                                        }
                                        clearClassRoomCoursesCache(id);
                                    }

                                    @Override
                                    public void onError(ErrorResult.Error error) {
                                        ToastUtils.showShort("退出失败");
                                    }

                                    @Override
                                    public void onFinish() {
                                        super.onFinish();
                                        dismissLoadingDialog();
                                    }
                                });
                    }
                }).setCancelListener(DialogFragment::dismiss)
                .show(getFragmentManager(), "ESAlertDialog");
    }

    /**
     * 清除课程缓存
     */
    final void clearCoursesCache(int id) {
        // Uses a fresh CacheHelper for each call. The method is final, so subclasses can call it
        // but cannot replace it.
        new CacheHelper().clearLocalCacheByCourseId(id);
    }


    /**
     * 清除班级课程缓存
     */
    private void clearClassRoomCoursesCache(int id) {
        new CacheHelper().clearClassRoomCoursesCache(id);
    }
}
