/*
 * newInstance stores the task event and the task in the arguments. onCreate reads them back and
 * treats the task as finished when the event's result status is "finish". It then replaces the
 * arguments with the ESAlertDialog's title, message, confirm text and second button text. The redo
 * action is set from outside and runs from the cancel listener.
 */
package com.weldemex.kuozhi.clean.module.course.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.weldemex.kuozhi.R;
import com.weldemex.kuozhi.clean.bean.CourseTask;
import com.weldemex.kuozhi.clean.bean.TaskEvent;
import com.weldemex.kuozhi.core.bean.study.course.CourseProject;
import com.weldemex.kuozhi.core.ui.widget.dialog.ESAlertDialog;

/**
 * Tells whether the task is finished; when it is not, it offers the redo the screen gives.
 */
public class TaskFinishDialog extends ESAlertDialog {
    private static final String EVENT = "event";
    private static final String TASK = "task";
    private View.OnClickListener mTestRedoAction;

    public static TaskFinishDialog newInstance(TaskEvent taskEvent, CourseTask task, CourseProject courseProject) {
        TaskFinishDialog dialog = new TaskFinishDialog();
        Bundle args = new Bundle();
        args.putSerializable(EVENT, taskEvent);
        args.putSerializable(TASK, task);
        dialog.setArguments(args);
        return dialog;
    }

    public void setTestRedoAction(View.OnClickListener action) {
        mTestRedoAction = action;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TaskEvent event = (TaskEvent) getArguments().getSerializable(EVENT);
        CourseTask task = (CourseTask) getArguments().getSerializable(TASK);
        // A null result counts as not finished, and only the exact status "finish" counts as
        // finished.
        boolean finished = event.result != null && "finish".equals(event.result.status);
        // The title is the finished or not-finished text and the message is the task's title. The
        // second button text is null when finished and the redo text otherwise.
        setArguments(arguments(getString(finished ? R.string.task_finished : R.string.task_not_finished),
                task.title, getString(R.string.confirm), finished ? null : getString(R.string.task_redo)));
        setCancelListener(dialog -> {
            if (mTestRedoAction != null) {
                mTestRedoAction.onClick(getView());
            }
        });
    }
}
