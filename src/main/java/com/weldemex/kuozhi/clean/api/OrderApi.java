/*
 * Retrofit declarations of the two order calls. Both are form-encoded POSTs: one asks what an
 * order would be, the other places it. Each answers as an Rx Observable.
 */
package com.weldemex.kuozhi.clean.api;

import com.weldemex.kuozhi.clean.bean.Order;
import com.weldemex.kuozhi.clean.bean.OrderInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface OrderApi {

    @FormUrlEncoded
    @POST("order_info")
    Observable<OrderInfo> postVipOrderInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("orders")
    Observable<Order> createOrder(@FieldMap Map<String, String> params);
}
