/*
 * Stand-in for the WeChat SDK's pay request (billing can't be had here): the fields PayPresenter sets.
 */
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
