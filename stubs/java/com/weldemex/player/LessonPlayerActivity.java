package com.weldemex.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the lesson and live players (the maker's player SDKs cannot be had here): it plays
 * nothing, and shows which lesson it was given and whether it is live now, ahead or over.
 */
public class LessonPlayerActivity extends Activity {

    public static void play(Context context, String title, String type, long startTime, long endTime) {
        Intent intent = new Intent(context, LessonPlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        long now = System.currentTimeMillis() / 1000;
        long start = getIntent().getLongExtra("startTime", 0);
        long end = getIntent().getLongExtra("endTime", 0);
        String state = "live".equals(getIntent().getStringExtra("type"))
                ? (now < start ? "直播未开始" : now < end ? "直播中" : "直播已结束") : "播放中";
        setTitle(title);
        TextView text = new TextView(this);
        text.setText(title + "\n" + state);
        setContentView(text);
    }
}
