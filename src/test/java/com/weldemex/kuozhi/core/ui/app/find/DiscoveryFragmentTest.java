/*
 * Tests the main page's discover tab against the test school server. Sections come from the
 * server's discovery array and are read by type through DiscoverJsonDeserializer. They show in an
 * EasyRecyclerView whose item view types are the Type indexes. The tests compare those types,
 * scroll section by section to collect text, and tap items to see which screen opens. Others
 * reload after changing the server data, restart offline to see cached sections, swap the
 * presenter's school service through reflection to feed a broken body, and call the failure
 * callback with error codes.
 */
package com.weldemex.kuozhi.core.ui.app.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.weldemex.flutter.FlutterPageActivity;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.app.DiscoverItemRes;
import com.weldemex.kuozhi.core.bean.app.DiscoverJsonDeserializer;
import com.weldemex.kuozhi.core.bean.app.http.ErrorResult;
import com.weldemex.kuozhi.core.module.school.service.ISchoolService;
import com.weldemex.kuozhi.core.ui.app.DefaultPageActivity;
import com.weldemex.kuozhi.core.ui.app.find.widget.DiscoverCourseClassroomView;
import com.weldemex.kuozhi.core.ui.app.webview.HTML5WebViewActivity;
import com.weldemex.kuozhi.core.ui.study.goods.CategoryCourseActivity;
import com.weldemex.kuozhi.core.ui.study.goods.GoodsActivity;
import com.weldemex.kuozhi.core.ui.study.itembank.exercises.unjoin.ItemBankExerciseActivity;
import com.weldemex.kuozhi.core.ui.widget.recycler.easyrecycler.EasyRecyclerView;
import com.weldemex.player.LessonPlayerActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragmentTest extends SchoolTestCase {

    /**
     * The RecyclerView inside the EasyRecyclerView wrapper, looked up by id on the activity on
     * top.
     */
    private static RecyclerView list(AppHost host) {
        EasyRecyclerView view = host.top().findViewById(R.id.easyRecyclerView);
        return view.getRecyclerView();
    }

    /**
     * Each section is one adapter item, as the first test's type list shows, so a section number
     * is an adapter position; pumping lets the rows scrolled into view bind.
     */
    private static void scrollTo(AppHost host, int section) {
        list(host).scrollToPosition(section);
        host.pump();
    }

    /**
     * One view type per adapter position; the first test asserts these equal the Type index of
     * each section, in order.
     */
    private static List<Integer> sectionTypes(AppHost host) {
        List<Integer> types = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = list(host).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        return types;
    }

    @Test
    public void discoverTabShowsEverySectionOfTheSchool() {
        AppHost host = firstStart();
        assertTrue(host.top() instanceof DefaultPageActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("示例音乐网校") && screen.contains("欢迎来到示例音乐网校")
                && screen.contains("关于我们") && screen.contains("热门钢琴课"));
        // The nine sections of the server data, in their order, mapped to type indexes.
        List<Integer> expected = new ArrayList<>();
        for (DiscoverItemRes.Type type : new DiscoverItemRes.Type[]{DiscoverItemRes.Type.slide_show,
                DiscoverItemRes.Type.graphic_navigation, DiscoverItemRes.Type.course_list, DiscoverItemRes.Type.classroom_list,
                DiscoverItemRes.Type.open_course_list, DiscoverItemRes.Type.coupon, DiscoverItemRes.Type.poster,
                DiscoverItemRes.Type.vip, DiscoverItemRes.Type.item_bank_exercise}) {
            expected.add(type.index);
        }
        assertEquals(expected, sectionTypes(host));
        StringBuilder all = new StringBuilder();
        // From position 3 on, each scroll appends the screen text to one buffer, so the texts
        // below are found in whichever later section they appear.
        for (int i = 3; i < expected.size(); i++) {
            scrollTo(host, i);
            all.append(host.screen());
        }
        for (String text : new String[]{"推荐班级", "钢琴考级冲刺班", "钢琴演奏技巧直播", "新人专享", "8折", "白银会员  30.00元/月",
                "题库练习", "基础乐理一千题"}) {
            assertTrue(text, all.toString().contains(text));
        }
    }

    @Test
    public void offlineStartShowsTheCachedSectionsAndPullToRefreshReloads() throws Exception {
        AppHost host = firstStart();
        // Removing the first section makes a successful reload show eight items, which tells
        // reloaded data apart from the first load's nine.
        mServer.data().getAsJsonArray("discovery").remove(0);
        // The SwipeRefreshLayout is the wrapper's first child.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                ((EasyRecyclerView) host.top().findViewById(R.id.easyRecyclerView)).getChildAt(0);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read through reflection and called as a pull would.
        java.lang.reflect.Field listener = refresh.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        host.pump();
        assertEquals(8, list(host).getAdapter().getItemCount());
        // The refresh indicator must be cleared once the reload ends.
        assertTrue(!refresh.isRefreshing());

        // With the server stopped and no active network, the restart must still show eight
        // sections, which can only come from what the reload cached, next to the network notice.
        mServer.stop();
        shadowOf((android.net.ConnectivityManager) host.top().getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        host = AppHost.restart(host);
        assertTrue(host.top() instanceof DefaultPageActivity);
        assertEquals(8, list(host).getAdapter().getItemCount());
        assertTrue(host.screen(), host.screen().contains("网络异常，请检查网络设置"));
    }

    /**
     * Looks for the named field on the object's class, then on each superclass in turn; it returns
     * the old value and writes value over it unless value is null. The name must be declared
     * somewhere in the hierarchy.
     */
    private static Object field(Object owner, String name, Object value) throws Exception {
        Class<?> type = owner.getClass();
        while (true) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                Object old = field.get(owner);
                // Null means read only, so this helper never sets a field to null.
                if (value != null) {
                    field.set(owner, value);
                }
                return old;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    @Test
    public void errorsBecomeNotices() throws Exception {
        AppHost host = firstStart();
        DiscoveryFragment fragment = (DiscoveryFragment) ((DefaultPageActivity) host.top())
                .getSupportFragmentManager().getFragments().get(0);
        // a body that breaks off while it is read: a notice; the sections shown and the cache stay
        Object presenter = field(fragment, "mPresenter", null);
        // The real service is kept to read the cache before and after, to take every call except
        // getDiscoverData, and to be put back afterwards.
        ISchoolService school = (ISchoolService) field(presenter, "mSchoolService", null);
        String cached = school.getDiscoverDataToCache();
        // Every read throws, so the response arrives but its body fails while it is being read.
        okio.Source broken = new okio.Source() {
            public long read(okio.Buffer sink, long count) throws java.io.IOException {
                throw new java.io.IOException("connection reset");
            }

            public okio.Timeout timeout() {
                return okio.Timeout.NONE;
            }

            public void close() {
            }
        };
        // The dynamic proxy returns the broken body for getDiscoverData and forwards every other
        // call to the real service. The body is created with no content type and a length of -1,
        // which okhttp treats as unknown.
        field(presenter, "mSchoolService", java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISchoolService.class}, (proxy, method, args) -> method.getName().equals("getDiscoverData")
                        ? rx.Observable.just(okhttp3.ResponseBody.create(null, -1, okio.Okio.buffer(broken)))
                        : method.invoke(school, args)));
        fragment.loadData();
        host.pump();
        assertTrue(host.screen(), host.screen().contains("网络异常，请检查网络设置"));
        // All nine sections from the first load must stay on screen, and the cached discover data
        // must equal what it held before.
        assertEquals(9, list(host).getAdapter().getItemCount());
        assertEquals(cached, school.getDiscoverDataToCache());
        // Puts the real service back, so the later loads reach the server again.
        field(presenter, "mSchoolService", school);

        // Error code 8 must give the network notice, and 500 a failure notice that shows the code.
        fragment.getDiscoveryDataFail(new ErrorResult.Error(8, "网络连接失败"));
        host.pump();
        assertTrue(host.screen().contains("网络异常，请检查网络设置"));
        fragment.getDiscoveryDataFail(new ErrorResult.Error(500, "服务器错误"));
        host.pump();
        assertTrue(host.screen().contains("加载失败（错误码 500）"));
        // An empty discovery array, loaded with refreshing turned on, must empty the list and
        // leave neither notice on screen.
        mServer.data().add("discovery", new JsonArray());
        ((EasyRecyclerView) host.top().findViewById(R.id.easyRecyclerView)).setRefreshing(true);
        fragment.loadData();
        host.pump();
        assertEquals(0, list(host).getAdapter().getItemCount());
        assertTrue(host.screen(), !host.screen().contains("网络异常") && !host.screen().contains("加载失败"));
    }

    @Test
    public void sectionsAreReadByTheirType() {
        // Four sections: a course list with one item, a menu whose link type is vip, an unknown
        // type, and a poster with no data.
        String json = "[{\"type\":\"course_list\",\"data\":{\"title\":\"课\",\"items\":[{\"id\":1}]}},"
                + "{\"type\":\"graphic_navigation\",\"data\":[{\"title\":\"菜单\",\"link\":{\"type\":\"vip\"}}]},"
                + "{\"type\":\"no_such_section\",\"data\":{}}, {\"type\":\"poster\"}]";
        // The deserializer is registered for List<DiscoverItemRes>, so Gson hands it the whole
        // array.
        List<DiscoverItemRes> sections = new com.google.gson.GsonBuilder()
                .registerTypeAdapter(new com.google.gson.reflect.TypeToken<List<DiscoverItemRes>>() {
                }.getType(), new DiscoverJsonDeserializer()).create()
                .fromJson(json, new com.google.gson.reflect.TypeToken<List<DiscoverItemRes>>() {
                }.getType());
        assertEquals(DiscoverItemRes.Type.course_list, sections.get(0).mCourseClassroom.type);
        assertEquals(1, sections.get(0).mCourseClassroom.items.get(0).id);
        assertEquals(DiscoverItemRes.LinkBean.Type.vip, sections.get(1).mImageTextMenuBeans.get(0).getLinkType());
        // An unknown type still yields an element, with item type -1, instead of being dropped or
        // failing the parse.
        assertEquals(-1, sections.get(2).getItemType());
        assertEquals(DiscoverItemRes.Type.poster.index, sections.get(3).getItemType());
        // A poster with no data keeps its type, but mPoster stays null.
        assertEquals(null, sections.get(3).mPoster);
    }

    /**
     * Checks which screen opened and its text, then closes it and pumps, so the next tap starts
     * from the discover tab again.
     */
    private static void assertOpened(AppHost host, Class<? extends Activity> screen, String text) {
        assertTrue(host.screen(), screen.isInstance(host.top()) && host.screen().contains(text));
        host.top().finish();
        host.pump();
    }

    @Test
    public void anOpenCourseWithoutALessonShowsItsTitle() {
        // The first open course's lesson is removed before the app starts. Its title must still
        // show, and tapping it must leave the main page on top.
        mServer.data().getAsJsonArray("openCourses").get(0).getAsJsonObject().remove("lesson");
        AppHost host = firstStart();
        scrollTo(host, 4);
        assertTrue(host.screen(), host.screen().contains("钢琴演奏技巧直播") && host.screen().contains("声乐发声直播课"));
        host.click("钢琴演奏技巧直播");
        assertTrue(host.top() instanceof DefaultPageActivity);
    }

    @Test
    public void tapsOpenTheItemTapped() {
        AppHost host = firstStart();
        // a card's "more" opens its list on the card's category (钢琴: 12 courses) and sort
        AppHost.find(DiscoverCourseClassroomView.class, list(host)).findViewById(R.id.llayout_more).performClick();
        host.pump();
        assertTrue(host.top() instanceof CategoryCourseActivity);
        BaseQuickAdapter<?, ?> courses = (BaseQuickAdapter<?, ?>) ((RecyclerView) host.top().findViewById(R.id.rv_goods_items)).getAdapter();
        // Triggers load-more, after which the list must hold all 12 courses of the category.
        courses.getLoadMoreModule().loadMoreToLoading();
        host.pump();
        assertEquals(12, courses.getData().size());
        host.top().finish();
        host.pump();
        host.click("搜索课程、班级、题库");
        assertOpened(host, FlutterPageActivity.class, "/search");
        host.click("欢迎来到示例音乐网校");
        // Links open in the web view activity, whose screen text must hold the full address built
        // from the server's address.
        assertOpened(host, HTML5WebViewActivity.class, mServer.address() + "/pages/welcome");
        host.click("关于我们");
        assertOpened(host, HTML5WebViewActivity.class, mServer.address() + "/pages/about");
        host.click("钢琴零基础入门");
        assertOpened(host, GoodsActivity.class, "钢琴零基础入门");
        scrollTo(host, 3);
        host.click("钢琴考级冲刺班");
        assertOpened(host, GoodsActivity.class, "钢琴考级冲刺班");
        scrollTo(host, 4);
        host.click("钢琴演奏技巧直播");
        // The open course opens in the lesson player, which shows its live status.
        assertOpened(host, LessonPlayerActivity.class, "直播中");
        // Position 8 is the last of the nine sections, the item-bank exercises.
        scrollTo(host, 8);
        host.click("基础乐理一千题");
        assertOpened(host, ItemBankExerciseActivity.class, "基础乐理一千题");
    }
}
