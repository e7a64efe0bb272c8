package com.weldemex.kuozhi.core.ui.app;

import com.weldemex.kuozhi.core.databinding.ActivityDefaultPageBinding;
import com.weldemex.kuozhi.core.module.school.service.SchoolServiceImpl;
import com.weldemex.kuozhi.core.ui.base.IBasePresenter;
import com.weldemex.kuozhi.core.ui.base.standard.BaseActivity;

/**
 * The main page: the current school's tabs.
 */
public class DefaultPageActivity extends BaseActivity<ActivityDefaultPageBinding, IBasePresenter> {

    @Override
    protected void initView() {
        setTitle(new SchoolServiceImpl().getSchoolName());
    }
}
