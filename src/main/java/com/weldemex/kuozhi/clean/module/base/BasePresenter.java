/*
 * A presenter's two lifecycle calls. ToolbarBaseActivity calls unsubscribe when its screen is
 * destroyed.
 */
package com.weldemex.kuozhi.clean.module.base;

public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
