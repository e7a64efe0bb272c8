/*
 * Binds the result activity's views by id from a root view and connects the click handlers: both
 * analysis buttons call showAnalysisOnClick and both redo buttons call redoOnClick. The
 * constructor fills the activity's fields and keeps the four clickable views. unbind later nulls
 * those fields and removes the listeners, so it must run after binding and only once.
 */
package com.weldemex.kuozhi.clean.module.course.tasks.testpaper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.widget.ESContentLoadingLayout;

public class TestpaperResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which also marks the bindings as cleared.
     */
    private TestpaperResultActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view7f0c0056;
    private View view7f0c0052;
    private View view7f0c0053;
    private View view7f0c0057;

    @UiThread
    public TestpaperResultActivity_ViewBinding(TestpaperResultActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up in the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestpaperResultActivity_ViewBinding(final TestpaperResultActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the field if the id is missing or the
        // view has another type.
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvTestpaperResultState = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_result_state, "field 'tvTestpaperResultState'", TextView.class);
        target.llTestpaperQuestionList = Utils.findRequiredViewAsType(source, R.id.ll_testpaper_question_list, "field 'llTestpaperQuestionList'", LinearLayout.class);
        target.tvTestpaperFullScore = Utils.findRequiredViewAsType(source, R.id.tv_testpaper_full_score, "field 'tvTestpaperFullScore'", TextView.class);
        target.tvTeacherCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment_label, "field 'tvTeacherCommentLabel'", TextView.class);
        target.tvTeacherComment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_comment, "field 'tvTeacherComment'", TextView.class);
        target.esLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'esLoading'", ESContentLoadingLayout.class);
        // Reused holder for each clickable view, so it can be stored in its field and given a
        // listener.
        View view;
        target.btnTestpaperAnalysis = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_show_testpaper_analysis, "field 'btnTestpaperAnalysis' and method 'showAnalysisOnClick'"), R.id.btn_show_testpaper_analysis, "field 'btnTestpaperAnalysis'", Button.class);
        view7f0c0056 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAnalysisOnClick();
            }
        });
        target.btnRedo = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_redo, "field 'btnRedo' and method 'redoOnClick'"), R.id.btn_redo, "field 'btnRedo'", Button.class);
        view7f0c0052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redoOnClick();
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottomLayout'", LinearLayout.class);
        target.llBottomCornerLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_corner, "field 'llBottomCornerLayout'", LinearLayout.class);
        // The corner redo button also calls redoOnClick, so both redo buttons go through the same
        // state check.
        target.btnCornerRedo = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_redo_corner, "field 'btnCornerRedo' and method 'redoOnClick'"), R.id.btn_redo_corner, "field 'btnCornerRedo'", Button.class);
        view7f0c0053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redoOnClick();
            }
        });
        target.btnTestpaperAnalysisCorner = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_show_testpaper_analysis_corner, "field 'btnTestpaperAnalysisCorner' and method 'showAnalysisOnClick'"), R.id.btn_show_testpaper_analysis_corner, "field 'btnTestpaperAnalysisCorner'", Button.class);
        view7f0c0057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAnalysisOnClick();
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_testpaper_result, "field 'scrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestpaperResultActivity target = this.target;
        // A second unbind throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above catches any later call.
        this.target = null;

        target.ivResult = null;
        target.tvTestpaperResultState = null;
        target.llTestpaperQuestionList = null;
        target.tvTestpaperFullScore = null;
        target.tvTeacherCommentLabel = null;
        target.tvTeacherComment = null;
        target.esLoading = null;
        target.btnTestpaperAnalysis = null;
        target.btnRedo = null;
        target.llBottomLayout = null;
        target.llBottomCornerLayout = null;
        target.btnCornerRedo = null;
        target.btnTestpaperAnalysisCorner = null;
        target.scrollView = null;

        // Removing the listeners drops the anonymous listeners, which capture the activity
        // reference.
        view7f0c0056.setOnClickListener(null);
        view7f0c0056 = null;
        view7f0c0052.setOnClickListener(null);
        view7f0c0052 = null;
        view7f0c0053.setOnClickListener(null);
        view7f0c0053 = null;
        view7f0c0057.setOnClickListener(null);
        view7f0c0057 = null;
    }
}
