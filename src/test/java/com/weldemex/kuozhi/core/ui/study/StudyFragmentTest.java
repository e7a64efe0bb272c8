/*
 * Checks the study tab's five list pages: the logged-out view, the login from that view, and the
 * joined courses, classrooms, lives and item banks each user sees, plus leaving a course or
 * classroom. The helpers find a page among the top DefaultPageActivity's fragments by class and
 * reach its list adapter. showTab switches the ViewPager and pumps so the page loads. PAGES gives
 * the class at each tab index, so tab indexes and PAGES must stay in the same order. Row counts
 * follow the server's data, which the leaving test edits through mServer.data() so that the server
 * refuses.
 */
package com.weldemex.kuozhi.core.ui.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.course.JoinedItem;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.StudyItemBankExercise;
import com.weldemex.kuozhi.core.ui.app.DefaultPageActivity;

import org.junit.Test;

@SuppressWarnings("unchecked")
public class StudyFragmentTest extends SchoolTestCase {

    /**
     * Searches every fragment the activity's manager holds, not only the visible one, and returns
     * the first of the given class. If none matches, the test fails with the class name.
     */
    private static BaseStudyTypeListFragment<?> page(AppHost host, Class<?> type) {
        for (Fragment fragment : ((DefaultPageActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (BaseStudyTypeListFragment<?>) fragment;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Reads the adapter from the page's own recyclerView, so the page must already have a view,
     * meaning its tab has been shown.
     */
    private static BaseQuickAdapter<?, ?> rows(AppHost host, Class<?> type) {
        RecyclerView list = page(host, type).getView().findViewById(R.id.recyclerView);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /**
     * Setting the current item only switches pages. pump then runs the main thread until the
     * page's loading and background calls have finished.
     */
    private static void showTab(AppHost host, int index) {
        ((ViewPager) host.top().findViewById(R.id.viewPager)).setCurrentItem(index);
        host.pump();
    }

    private static final Class<?>[] PAGES = {StudyAllListFragment.class, StudyCourseListFragment.class,
            StudyClassroomListFragment.class, StudyLiveListFragment.class, StudyItemBankExercisesListFragment.class};

    /** Shows every tab and checks what each page's status view says. */
    private static void assertEveryTabSays(AppHost host, String status) {
        // Each tab is shown in turn so its page exists and has loaded before its status view is
        // read. The check fails if that view is hidden, or if its first visible TextView holds
        // other text. Tab 0 is shown again at the end so callers continue from the first page.
        for (int i = 0; i < PAGES.length; i++) {
            showTab(host, i);
            android.view.View statusView = page(host, PAGES[i]).getView().findViewById(R.id.statusView);
            assertTrue(PAGES[i].getSimpleName(), statusView.isShown()
                    && AppHost.find(android.widget.TextView.class, statusView).getText().toString().equals(status));
        }
        showTab(host, 0);
    }

    /** The study tab of a user logged in from the tab's logged-out view. */
    private AppHost studyTabAs(String username, String password) {
        // Expects every page's logged-out text, logs in through the tab's login button, and
        // requires the main page on top afterwards.
        AppHost host = firstStart();
        host.click("我的学习");
        assertEveryTabSays(host, "登录后查看我的学习");
        host.click("立即登录");
        login(host, username, password);
        assertTrue(host.top() instanceof DefaultPageActivity);
        return host;
    }

    @Test
    public void loggedInUserSeesEachKindOfJoinedItemAndTodaysLives() {
        AppHost host = studyTabAs("xiaoming", "123456");
        assertTrue(host.screen(), host.screen().contains("今日直播") && host.screen().contains("进入教室"));
        // The all page holds 18 rows. Showing each other tab once loads it. The course page's
        // first load gives 10 rows, and one load-more raises that to 12.
        assertEquals(18, rows(host, StudyAllListFragment.class).getData().size());
        for (int i = 1; i < 5; i++) {
            showTab(host, i);
        }
        assertEquals(10, rows(host, StudyCourseListFragment.class).getData().size());
        rows(host, StudyCourseListFragment.class).getLoadMoreModule().loadMoreToLoading();
        host.pump();
        assertEquals(12, rows(host, StudyCourseListFragment.class).getData().size());
        assertEquals(2, rows(host, StudyClassroomListFragment.class).getData().size());
        assertEquals(2, rows(host, StudyLiveListFragment.class).getData().size());
        assertEquals(2, rows(host, StudyItemBankExercisesListFragment.class).getData().size());

        // to Discover and back: the same lists and today's lives show again
        host.click("发现");
        host.click("我的学习");
        assertTrue(host.screen(), host.screen().contains("今日直播"));
        // After the round trip each page's view shows again.
        for (int i = 0; i < PAGES.length; i++) {
            showTab(host, i);
            assertTrue(PAGES[i].getSimpleName(), page(host, PAGES[i]).getView().isShown());
        }

        // item bank rows that come without their exercise still show
        JoinedItem bank = new JoinedItem();
        bank.setMeJoinedType("itemBankExercise");
        bank.setTitle("乐理题库（已下架）");
        showTab(host, 0);
        ((BaseQuickAdapter<JoinedItem, ?>) rows(host, StudyAllListFragment.class)).addData(0, bank);
        page(host, StudyAllListFragment.class).getView().<RecyclerView>findViewById(R.id.recyclerView).scrollToPosition(0);
        host.pump();
        assertTrue(host.screen(), host.screen().contains("乐理题库（已下架）"));
        showTab(host, 4);
        ((BaseQuickAdapter<StudyItemBankExercise, ?>) rows(host, StudyItemBankExercisesListFragment.class))
                .addData(0, new StudyItemBankExercise());
        RecyclerView banks = page(host, StudyItemBankExercisesListFragment.class).getView().findViewById(R.id.recyclerView);
        banks.scrollToPosition(0);
        host.pump();
        assertTrue(banks.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void aLiveRowShowsHowManyJoinedAndOpensItsCourseSet() {
        AppHost host = studyTabAs("xiaoming", "123456");
        showTab(host, 3);
        RecyclerView list = page(host, StudyLiveListFragment.class).getView().findViewById(R.id.recyclerView);
        // The first live row's card_num reads 1. Tapping the row opens CourseSetActivity with the
        // live's title and without the not-found text.
        assertEquals("1", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.card_num)).getText().toString());
        list.getChildAt(0).performClick();
        host.pump();
        assertTrue(host.screen(), host.top() instanceof com.weldemex.kuozhi.core.ui.study.courseset.CourseSetActivity
                && host.screen().contains("钢琴演奏技巧直播") && !host.screen().contains("课程不存在"));
    }

    @Test
    public void leavingACourseAfterTheConfirmRemovesItForGood() {
        AppHost host = studyTabAs("xiaoming", "123456");
        showTab(host, 1);
        RecyclerView list = page(host, StudyCourseListFragment.class).getView().findViewById(R.id.recyclerView);
        // The exit icon on the first course row asks for confirmation. Confirming drops that row,
        // taking the list from 10 to 9.
        list.getChildAt(0).findViewById(R.id.iv_exit).performClick();
        host.pump();
        assertTrue(host.screen(), host.screen().contains("确定退出课程？"));
        host.click("退出");
        assertTrue(host.screen(), host.screen().contains("退出成功"));
        assertEquals(9, rows(host, StudyCourseListFragment.class).getData().size());
        // pull-to-refresh reloads the tab shown: the course stays gone
        page(host, StudyCourseListFragment.class).lazyLoadData();
        host.pump();
        // The reload gives 10 rows again, and load-more now reaches 11 rather than 12, since the
        // server holds one course fewer.
        assertEquals(10, rows(host, StudyCourseListFragment.class).getData().size());
        rows(host, StudyCourseListFragment.class).getLoadMoreModule().loadMoreToLoading();
        host.pump();
        assertEquals(11, rows(host, StudyCourseListFragment.class).getData().size());

        // a course the school no longer has the user in: leaving is refused
        mServer.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("joined")
                .add("courses", new JsonArray());
        // With the user's joined courses emptied on the server, leaving the first row reports
        // failure and the list keeps its 11 rows.
        list.getChildAt(0).findViewById(R.id.iv_exit).performClick();
        host.pump();
        host.click("退出");
        assertTrue(host.screen(), host.screen().contains("退出失败"));
        assertEquals(11, rows(host, StudyCourseListFragment.class).getData().size());
        // the same for a classroom: the row stays
        mServer.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("joined")
                .add("classrooms", new JsonArray());
        showTab(host, 2);
        RecyclerView classrooms = page(host, StudyClassroomListFragment.class).getView().findViewById(R.id.recyclerView);
        classrooms.getChildAt(0).findViewById(R.id.iv_exit).performClick();
        host.pump();
        host.click("退出");
        assertTrue(host.screen(), host.screen().contains("退出失败") && !host.screen().contains("退出成功"));
        assertEquals(2, rows(host, StudyClassroomListFragment.class).getData().size());
    }

    @Test
    public void userWithNothingJoinedSeesTheEmptyView() {
        // A user with nothing joined sees the empty text on every page.
        AppHost host = studyTabAs("xiaohong", "654321");
        assertEveryTabSays(host, "暂无学习内容");
    }
}
