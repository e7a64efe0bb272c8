package com.weldemex.pay;

/**
 * Stand-in for the payment service (a billing service, not rebuilt here): every payment it is asked for
 * stays unpaid.
 */
public class PayClient {

    public interface PayCallback {
        void onResult(boolean paid);
    }

    public static void pay(String orderSn, PayCallback callback) {
        callback.onResult(false);
    }
}
