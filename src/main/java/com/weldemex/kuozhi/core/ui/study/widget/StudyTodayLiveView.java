/*
 * Inflates a layout holding a list and shows today's live lessons in it through a
 * StudyTodayLiveAdapter. setData passes the lessons straight to the adapter, which binds the rows.
 */
package com.weldemex.kuozhi.core.ui.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.bean.study.task.MyLive;
import com.weldemex.kuozhi.core.ui.study.adapter.StudyTodayLiveAdapter;

import java.util.List;

/**
 * Today's live lessons of the user's courses.
 */
public class StudyTodayLiveView extends LinearLayout {
    /**
     * Created along with the view, so setData may be called any time after construction.
     */
    private final StudyTodayLiveAdapter mAdapter = new StudyTodayLiveAdapter();

    public StudyTodayLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout is attached to this view, and it must contain rv_today_live for the
        // findViewById below to succeed.
        LayoutInflater.from(context).inflate(R.layout.view_study_today_live, this, true);
        RecyclerView list = findViewById(R.id.rv_today_live);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(mAdapter);
    }

    public void setData(List<MyLive> lives) {
        // Replaces the lessons shown so far rather than adding to them.
        mAdapter.setList(lives);
    }
}
