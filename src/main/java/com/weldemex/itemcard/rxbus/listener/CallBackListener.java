package com.weldemex.itemcard.rxbus.listener;

/**
 * Hands back what a question card asked for.
 */
public interface CallBackListener<T> {

    void onResult(T result);
}
