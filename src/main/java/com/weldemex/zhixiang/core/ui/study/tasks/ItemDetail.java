/*
 * Serializable, immutable pair of a resource number and a token, kept in a nested Data object that
 * the constructor builds and getData hands out.
 */
package com.weldemex.zhixiang.core.ui.study.tasks;

import java.io.Serializable;

/**
 * A cloud resource inside a question: its number and the token to play it.
 */
public class ItemDetail implements Serializable {
    private final Data data;

    public ItemDetail(String resNo, String token) {
        data = new Data(resNo, token);
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        private final String resNo;
        private final String token;

        /**
         * Package-private, so code outside this package gets a Data only through ItemDetail's
         * constructor.
         */
        Data(String resNo, String token) {
            this.resNo = resNo;
            this.token = token;
        }

        public String getResNo() {
            return resNo;
        }

        public String getToken() {
            return token;
        }
    }
}
