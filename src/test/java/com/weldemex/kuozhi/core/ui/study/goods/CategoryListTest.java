/*
 * Opens the category lists from the main page's entries and checks how many items each filter
 * leaves, with counts taken from the server's data. items() reads the adapter of the
 * rv_goods_items list in whichever activity is on top, so it is only meaningful once that list's
 * activity shows. Filters are picked by clicking visible text: clicking a panel's current label
 * opens it, and then one of its entries can be clicked.
 */
package com.weldemex.kuozhi.core.ui.study.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverItemBankExerciseView;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.EasyRecyclerView;

import org.junit.Test;

public class CategoryListTest extends SchoolTestCase {

    private static BaseQuickAdapter<?, ?> items(AppHost host) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) host.top().findViewById(R.id.rv_goods_items)).getAdapter();
    }

    @Test
    public void openCoursesOfACategoryLiveOrReplay() {
        AppHost host = firstStart();
        host.click("公开课");
        assertTrue(host.top() instanceof CategoryOpenCourseActivity);
        assertEquals(1, items(host).getData().size());
        assertTrue(host.screen().contains("钢琴演奏技巧直播"));
        // Switching from live to replay still leaves one item, now the replay, and the ended live
        // is gone. Clicking the current category label opens its panel, and the other category
        // then shows its own replay.
        host.click("直播");
        host.click("回放");
        String screen = host.screen();
        assertEquals(1, items(host).getData().size());
        assertTrue(screen, screen.contains("钢琴名曲赏析回放") && !screen.contains("乐理直播（已结束）"));
        host.click("钢琴公开课");
        host.click("声乐公开课");
        assertTrue(host.screen().contains("声乐呼吸训练回放"));
    }

    @Test
    public void coursesLoadPageByPageAndByCategory() {
        AppHost host = firstStart();
        host.click("全部课程");
        assertTrue(host.top() instanceof CategoryCourseActivity);
        assertEquals(10, items(host).getData().size());
        // The first page holds 10 courses, and one load-more brings the total to 15.
        items(host).getLoadMoreModule().loadMoreToLoading();
        host.pump();
        assertEquals(15, items(host).getData().size());
        // Clicking the "全部" label opens the category panel. A category and then its subcategory
        // narrow the list to 6.
        host.click("全部");
        host.click("钢琴");
        host.click("钢琴进阶");
        assertEquals(6, items(host).getData().size());
        // the panel opens again at its top level
        host.click("钢琴进阶");
        host.click("声乐");
        assertEquals(2, items(host).getData().size());
        host.click("声乐");
        host.click("吉他");
        // A category with no courses leaves 0 rows and shows the empty text.
        assertEquals(0, items(host).getData().size());
        assertTrue(host.screen().contains("暂无内容"));
    }

    @Test
    public void classroomsAndItemBanksByCategory() {
        AppHost host = firstStart();
        host.click("班级");
        assertTrue(host.top() instanceof CategoryClassroomActivity);
        assertEquals(4, items(host).getData().size());
        // the school's classroom setting hides the student counts
        RecyclerView classrooms = host.top().findViewById(R.id.rv_goods_items);
        assertEquals(android.view.View.GONE, classrooms.getChildAt(0).findViewById(R.id.card_num).getVisibility());
        host.click("全部");
        host.click("考级班");
        assertEquals(2, items(host).getData().size());
        // Tapping a classroom opens GoodsActivity with its title and description.
        host.click("钢琴考级冲刺班");
        assertTrue(host.screen(), host.top() instanceof GoodsActivity && host.screen().contains("钢琴考级冲刺班")
                && host.screen().contains("考前三个月集中冲刺，三门课程配套练习"));
        // Two finishes close the goods page and the classroom list, leaving the activity with the
        // sections list on top. Scrolling that list binds the item bank section, so find can reach
        // its more link.
        host.top().finish();
        host.pump();
        host.top().finish();
        host.pump();

        RecyclerView sections = ((EasyRecyclerView) host.top().findViewById(R.id.easyRecyclerView)).getRecyclerView();
        sections.scrollToPosition(8);
        host.pump();
        AppHost.find(DiscoverItemBankExerciseView.class, sections).findViewById(R.id.llayout_more).performClick();
        host.pump();
        assertTrue(host.top() instanceof CategoryItemBankActivity);
        assertEquals(3, items(host).getData().size());
        host.click("全部");
        host.click("考级题库");
        assertEquals(2, items(host).getData().size());
        host.click("钢琴考级理论题");
        // The item bank's page shows its price.
        assertTrue(host.screen(), host.screen().contains("29.00元"));
    }
}
