/*
 * Opens chapter and assessment exercises for a logged-in user, with categories built from JSON by
 * Gson, then checks the answer records the server keeps in answerRecords. lastRecordType reads the
 * type of the last record there, which tells which kind of exercise added it. The first test
 * follows a question into ResourcePlayerActivity. The second resumes a paused record and then
 * starts a paper.
 */
package com.weldemex.zhixiang.core.ui.study.itembank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.weldemex.cloud.player.ResourcePlayerView;
import com.weldemex.host.AppHost;
import com.weldemex.host.SchoolTestCase;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.AssessmentCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ChapterCategory;
import com.weldemex.kuozhi.core.bean.study.itembank.exercises.ItemBankExercisesProject;
import com.weldemex.zhixiang.core.R;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.assessmnet.AssessmentExercisesActivity;
import com.weldemex.zhixiang.core.ui.study.itembank.exercises.study.module.chapter.ChapterExercisesActivity;
import com.weldemex.zhixiang.core.ui.study.tasks.ResourcePlayerActivity;

import org.junit.Test;

public class ExercisesTest extends SchoolTestCase {
    private static final Gson GSON = new Gson();

    /**
     * Logs in from the member tab and leaves the host on whatever screen follows.
     */
    private AppHost loggedIn() {
        AppHost host = firstStart();
        host.click("会员");
        login(host, "xiaoming", "123456");
        return host;
    }

    /**
     * A minimal project with only an id and a title.
     */
    private static ItemBankExercisesProject project() {
        return GSON.fromJson("{\"id\":1,\"title\":\"基础乐理一千题\"}", ItemBankExercisesProject.class);
    }

    private String lastRecordType() {
        com.google.gson.JsonArray records = mServer.data().getAsJsonArray("answerRecords");
        return records.get(records.size() - 1).getAsJsonObject().get("type").getAsString();
    }

    @Test
    public void chapterWithoutARecordStartsAndItsDocumentOpensInThePlayer() {
        AppHost host = loggedIn();
        ChapterCategory chapter = GSON.fromJson("{\"id\":12,\"name\":\"调式与音阶\"}", ChapterCategory.class);
        // The chapter has no latestAnswerRecord, so a new record is started: the screen shows
        // record 101 as doing, and the server's last record is of type chapters.
        ChapterExercisesActivity.launch(host.top(), project(), 1, 1, chapter);
        host.pump();
        String screen = host.screen();
        assertTrue(screen, host.top() instanceof ChapterExercisesActivity && screen.contains("答题记录 101（doing）")
                && screen.contains("1. C大调有几个升降号？") && screen.contains("调式与音阶"));
        assertEquals("chapters", lastRecordType());
        // Tapping the second question opens the resource player, titled with the question and set
        // to its resource number.
        host.click("2. 小调音阶的主音是第几级？");
        assertTrue(host.top() instanceof ResourcePlayerActivity);
        assertEquals("小调音阶的主音是第几级？", host.top().getTitle().toString());
        assertEquals("res-doc-1", ((ResourcePlayerView) host.top().findViewById(R.id.resource_player)).getResNo());
    }

    @Test
    public void pausedRecordIsResumedAndAPaperStarts() {
        AppHost host = loggedIn();
        // The chapter's latest record 5 is paused, so the launch resumes it. The screen shows
        // record 5 as doing, and the server's first record changes to doing.
        ChapterCategory chapter = GSON.fromJson("{\"id\":12,\"name\":\"调式与音阶\",\"latestAnswerRecord\":"
                + "{\"answerRecordId\":\"5\",\"status\":\"paused\"}}", ChapterCategory.class);
        ChapterExercisesActivity.launch(host.top(), project(), 1, chapter);
        host.pump();
        assertTrue(host.screen(), host.screen().contains("答题记录 5（doing）"));
        assertEquals("doing", mServer.data().getAsJsonArray("answerRecords").get(0).getAsJsonObject()
                .get("status").getAsString());
        host.top().finish();
        host.pump();

        // This paper's latest record is finished. After the launch, the paper's first question
        // shows and the server's last record is of type assessments.
        AssessmentCategory paper = GSON.fromJson("{\"moduleId\":2,\"assessment\":{\"id\":\"21\",\"name\":\"乐理模拟卷一\"},"
                + "\"latestAnswerRecord\":{\"answerRecordId\":\"5\",\"status\":\"finished\"}}", AssessmentCategory.class);
        AssessmentExercisesActivity.launch(host.top(), project(), paper);
        host.pump();
        assertTrue(host.screen(), host.top() instanceof AssessmentExercisesActivity
                && host.screen().contains("1. 以下哪个是复拍子？"));
        assertEquals("assessments", lastRecordType());
    }
}
