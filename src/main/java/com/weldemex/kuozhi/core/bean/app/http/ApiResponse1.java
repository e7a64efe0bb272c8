package com.weldemex.kuozhi.core.bean.app.http;

import java.io.Serializable;

/**
 * An answer that carries either its data or the school's refusal.
 */
public class ApiResponse1<T> implements Serializable {
    public T data;
    public ErrorResult.Error error;
}
