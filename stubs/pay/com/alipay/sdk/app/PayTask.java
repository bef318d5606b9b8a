/*
 * Stand-in for the Alipay SDK's PayTask (billing can't be had here): it takes the signed order
 * and always answers unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when an order is not paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        // Returns at once. The real pay call blocks until the user leaves Alipay, so it is run off
        // the main thread.
        return "resultStatus={4000};memo={订单支付失败};result={}";
    }
}
