package com.weldemex.kuozhi.core.ui.base;

/**
 * A screen's presenter. The screen calls unsubscribe when it is destroyed.
 */
public interface IBasePresenter {

    void subscribe();

    void unsubscribe();
}
