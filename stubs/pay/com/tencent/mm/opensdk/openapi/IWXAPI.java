/*
 * Stand-in for the WeChat SDK's API interface (billing can't be had here): the members PayPresenter calls.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
