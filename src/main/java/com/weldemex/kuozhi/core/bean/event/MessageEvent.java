package com.weldemex.kuozhi.core.bean.event;

/**
 * An app-wide event, posted on EventBus: its type and what it carries.
 */
public class MessageEvent<T> {
    private final T mMessageBody;
    private final int mType;

    public MessageEvent(T messageBody, int type) {
        mMessageBody = messageBody;
        mType = type;
    }

    public MessageEvent(int type) {
        this(null, type);
    }

    public T getMessageBody() {
        return mMessageBody;
    }

    public int getType() {
        return mType;
    }
}
