package com.weldemex.kuozhi.clean.module.base;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView<T> {

    void showLoadingDialog(String message);

    void dismissLoadingDialog(String message);

    void showToast(String message);

    void close();
}
