package com.weldemex.kuozhi.core.bean.app.http;

import java.io.Serializable;

/**
 * The body of a failed call: {"error": {"code": .., "message": ..}}.
 */
public class ErrorResult implements Serializable {
    public Error error;

    public static class Error implements Serializable {
        public int code;
        public String message;

        public Error(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
