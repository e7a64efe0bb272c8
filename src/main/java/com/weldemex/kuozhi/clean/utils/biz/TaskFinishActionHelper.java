package com.weldemex.kuozhi.clean.utils.biz;

import com.weldemex.kuozhi.clean.bean.TaskEvent;

/**
 * What a screen does once the school has judged a task: finished, or still to be done.
 */
public interface TaskFinishActionHelper {

    void onFinish(TaskEvent taskEvent);

    void onDoing(TaskEvent taskEvent);
}
