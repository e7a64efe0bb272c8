package com.weldemex.zhixiang.core.ui.widget.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.module.user.dao.helper.UserHelper;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;
import com.weldemex.zhixiang.core.R;

/**
 * What a developer checks first: the school the app talks to, its API version and whether a user is
 * logged in.
 */
public class DebugOptionDialog extends ESAlertDialog {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SchoolServiceImpl school = new SchoolServiceImpl();
        String message = getString(R.string.debug_options, school.getCurrentSchool().url, school.getSchoolVersion(),
                getString(UserHelper.isLogin() ? R.string.debug_logged_in : R.string.debug_logged_out));
        setArguments(arguments(getString(R.string.debug_title), message, getString(R.string.confirm), null));
    }
}
