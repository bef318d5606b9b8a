/*
 * Alipay notify addresses, built by appending server paths to CommonAppConfig.HOST.
 */
package com.jl.common;

/**
 * 服务器上的网页和回调地址
 */
public class HtmlConfig {

    public static final String ALI_PAY_NOTIFY_URL_HOT = CommonAppConfig.HOST + "/appapi/pay/notify_ali_hot";
    public static final String ALI_PAY_NOTIFY_URL_AD = CommonAppConfig.HOST + "/appapi/pay/notify_ali_ad";
}
