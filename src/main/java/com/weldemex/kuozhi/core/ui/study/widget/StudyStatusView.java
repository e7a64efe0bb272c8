package com.weldemex.kuozhi.core.ui.study.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldemex.kuozhi.core.R;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;

/**
 * What a study list shows instead of rows: logged out, the way to log in; logged in with nothing joined,
 * that there is nothing yet.
 */
public class StudyStatusView extends LinearLayout {
    private final TextView mMessage;
    private final TextView mLogin;

    public StudyStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_study_status, this, true);
        mMessage = findViewById(R.id.tv_status_message);
        mLogin = findViewById(R.id.tv_status_login);
        mLogin.setOnClickListener(v -> UserHelper.isLoginOrTarget((Activity) getContext()));
    }

    public void setNoLoginView() {
        mMessage.setText(R.string.study_no_login);
        mLogin.setVisibility(VISIBLE);
    }

    public void setEmptyCourseView() {
        mMessage.setText(R.string.study_empty);
        mLogin.setVisibility(GONE);
    }

    public void showView(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }
}
