/*
 * Opens the test-paper result screen for a logged-in user, against the test school server, with
 * tasks and a course built from JSON, and checks what each result state shows. A finished paper
 * shows its score table and the finish dialog, leaves a sticky event, and offers analysis and
 * redo. A paper under review hides the redo corner. A redo interval still running turns redo into
 * a countdown that opens nothing.
 */
package com.weldemex.kuozhi.clean.module.course.tasks.testpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.Gson;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.core.bean.event.MessageEvent;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.v3.ui.test.TestpaperActivity;
import com.weldemex.kuozhi.v3.ui.test.TestpaperParseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class TestpaperResultActivityTest extends SchoolTestCase {
    private static final Gson GSON = new Gson();

    /**
     * Goes from first start to a logged-in state through the member entry; callers then launch the
     * result screen from whatever activity is on top.
     */
    private AppHost loggedIn() {
        AppHost host = firstStart();
        host.click("会员");
        login(host, "xiaoming", "123456");
        return host;
    }

    /**
     * Gson fills only the id, a fixed title and the paper's redo settings; doTimes is always 0,
     * and redoInterval is spliced into the JSON text as given.
     */
    private static CourseTask task(int id, int redoInterval) {
        return GSON.fromJson("{\"id\":" + id + ",\"title\":\"期中测验\",\"activity\":{\"testpaperInfo\":{\"redoInterval\":"
                + redoInterval + ",\"doTimes\":0}}}", CourseTask.class);
    }

    /**
     * A minimal course with id 101 and enableFinish set to 1, for the launch overload that also
     * takes a course.
     */
    private static CourseProject course() {
        return GSON.fromJson("{\"id\":101,\"enableFinish\":1}", CourseProject.class);
    }

    @Test
    public void finishedPaperShowsItsScoreTableAndFinishDialogAndOpensAnalysisAndRedo() {
        AppHost host = loggedIn();
        TestpaperResultActivity.launch(host.top(), course(), task(501, 0), 11);
        host.pump();
        String screen = host.screen();
        for (String text : new String[]{"已批阅", "考试成绩： 81.5 分", "基础扎实，继续加油", "单选题", "8/10", "40/50",
                "判断题", "问答题", "21.5/25", "恭喜你完成了任务"}) {
            assertTrue(text + "\n" + screen, screen.contains(text));
        }
        // The event is sticky, so it stays on the default EventBus and can be read here after the
        // screen has posted it.
        assertEquals(4, EventBus.getDefault().getStickyEvent(MessageEvent.class).getType());
        // Dismisses the finish dialog first, so the analysis button underneath can take the next
        // click.
        host.click("确定");
        host.click("查看解析");
        assertTrue(host.screen(), host.top() instanceof TestpaperParseActivity && host.screen().contains("乐理期中测验")
                && host.screen().contains("81.5分：单选题 · 判断题 · 问答题"));
        // Finishing the analysis screen and pumping brings the result screen back on top, so redo
        // can be tried from it.
        host.top().finish();
        host.pump();
        host.click("再做一次");
        assertTrue(host.screen(), host.top() instanceof TestpaperActivity && host.screen().contains("redo：单选题"));
    }

    @Test
    public void reviewingPaperAndTheRedoCountdown() {
        AppHost host = loggedIn();
        TestpaperResultActivity.launch(host.top(), task(502, 0), 12);
        host.pump();
        String screen = host.screen();
        assertTrue(screen, screen.contains("批阅中") && screen.contains("考试成绩：批阅中") && screen.contains("6/10")
                && screen.contains("-/2"));
        // under review only the plain bar shows, without its redo
        assertEquals(View.GONE, host.top().findViewById(R.id.ll_bottom_corner).getVisibility());
        // Closed first, so the next launch starts from the screen below and not from this result.
        host.top().finish();
        host.pump();

        // finished two hours ago, with three hours to wait: the redo counts down, and tapping it opens nothing
        TestpaperResultActivity.launch(host.top(), course(), task(502, 180), 11);
        host.pump();
        assertTrue(host.screen(), host.screen().contains("未达到任务完成条件"));
        // Tapping the redo text shows the bottom bar with the countdown instead of opening a
        // paper.
        host.click("重做");
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.ll_bottom).getVisibility());
        // A 180-minute interval, minus the two hours since finishing, leaves one hour; a few
        // seconds pass while pumping, so only the 00:59:5 prefix is matched.
        assertTrue(host.screen(), host.screen().contains("距离可重做还有\n00:59:5"));
        // The button is clicked directly; while the countdown runs, the result screen must stay on
        // top.
        host.top().findViewById(R.id.btn_redo).performClick();
        host.pump();
        assertTrue(host.top() instanceof TestpaperResultActivity);
    }
}
