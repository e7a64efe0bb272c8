package com.weldemex.kuozhi.core.ui.base;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseView {

    void showLoadingDialog(String message);

    void dismissLoadingDialog();
}
