/*
 * Runs one payment. pay() asks the server, through the service set for the chosen channel, to
 * create an order, then hands it either to Alipay, after signing an order string locally, or to
 * the WeChat SDK. All setters must be called before pay(): the order step reads the service names,
 * and the payment steps read partner, seller, key, notify URL and app id. The Alipay outcome
 * reaches PayCallback on the main thread; for WeChat, only a failure to send is reported here.
 * release() cancels the pending order request and drops the callback.
 */
package com.jl.common.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jl.common.http.HttpCallback;
import com.jl.common.http.HttpClient;
import com.jl.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * 向服务器下单，再交给支付宝或微信支付
 */
public class PayPresenter {

    private Activity mActivity;
    private String mServiceNameAli;
    private String mServiceNameWx;
    private String mAliCallbackUrl;
    private String mAliPartner;
    private String mAliSellerId;
    private String mAliPrivateKey;
    private String mWxAppID;
    private PayCallback mPayCallback;

    public PayPresenter(Activity activity) {
        mActivity = activity;
    }

    public void setServiceNameAli(String serviceNameAli) {
        mServiceNameAli = serviceNameAli;
    }

    public void setServiceNameWx(String serviceNameWx) {
        mServiceNameWx = serviceNameWx;
    }

    public void setAliCallbackUrl(String aliCallbackUrl) {
        mAliCallbackUrl = aliCallbackUrl;
    }

    public void setAliPartner(String aliPartner) {
        mAliPartner = aliPartner;
    }

    public void setAliSellerId(String aliSellerId) {
        mAliSellerId = aliSellerId;
    }

    public void setAliPrivateKey(String aliPrivateKey) {
        mAliPrivateKey = aliPrivateKey;
    }

    public void setWxAppID(String wxAppID) {
        mWxAppID = wxAppID;
    }

    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    /**
     * @param extendParams 形如 &key=value&key=value，随订单请求发给服务器
     */
    public void pay(String payType, final String money, final String body, String extendParams) {
        // Any type other than exactly "ali", null included, takes the WeChat path.
        final boolean ali = "ali".equals(payType);
        List<Object> params = new ArrayList<>();
        params.add("money");
        params.add(money);
        // Splits on '&' and keeps pairs with a non-empty key: "&type=1&id=5" adds type=1 and id=5,
        // while the empty piece before the first '&' and any piece without '=' are skipped. Values
        // are not decoded here; HttpClient encodes them as query parameters.
        for (String pair : extendParams.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.add(pair.substring(0, i));
                params.add(pair.substring(i + 1));
            }
        }
        // Tagged "pay" so release() can cancel it. Network errors and a non-200 ret reach only
        // HttpCallback's default onError, so PayCallback is not called for them.
        HttpClient.getInstance().get(ali ? mServiceNameAli : mServiceNameWx, "pay", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A rejected order or an empty info array stops here with the server message and
                // no PayCallback call.
                if (code != 0 || info.length == 0) {
                    ToastUtil.show(msg);
                    return;
                }
                // Alipay needs only the order id from the server; WeChat needs the whole order
                // object.
                JSONObject order = JSON.parseObject(info[0]);
                if (ali) {
                    aliPay(order.getString("orderid"), money, body);
                } else {
                    wxPay(order);
                }
            }
        }, params.toArray());
    }

    private void aliPay(String orderId, String money, String body) {
        // key="value" pairs joined by '&' in a fixed order. The signature covers exactly this
        // string, so any change to the order of fields or to the quoting changes what is signed.
        // money and body are inserted without escaping.
        String orderInfo = "partner=\"" + mAliPartner + "\"&seller_id=\"" + mAliSellerId
                + "\"&out_trade_no=\"" + orderId + "\"&subject=\"" + body + "\"&body=\"" + body
                + "\"&total_fee=\"" + money + "\"&notify_url=\"" + mAliCallbackUrl
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
        final String payInfo;
        try {
            // The key is read as Base64 of a PKCS#8 RSA private key; a malformed or unset key
            // throws, which reports failure without starting Alipay.
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(mAliPrivateKey, Base64.DEFAULT))));
            signature.update(orderInfo.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line before it is URL-encoded into the
            // sign field.
            String sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
            payInfo = orderInfo + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
        } catch (Exception e) {
            onResult(false);
            return;
        }
        // PayTask.pay blocks until the Alipay flow ends, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only a result containing resultStatus={9000} counts as paid; every other result
                // reports failure.
                final boolean paid = new PayTask(mActivity).pay(payInfo, true).contains("resultStatus={9000}");
                // Posts back so PayCallback runs on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(paid);
                    }
                });
            }
        }).start();
    }

    private void wxPay(JSONObject order) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mWxAppID);
        // Registers the app id with the WeChat SDK before the request is sent.
        api.registerApp(mWxAppID);
        PayReq req = new PayReq();
        req.appId = mWxAppID;
        // Every field except appId comes from the server's order, and the server-provided sign is
        // sent unchanged.
        req.partnerId = order.getString("partnerid");
        req.prepayId = order.getString("prepayid");
        req.packageValue = order.getString("package");
        req.nonceStr = order.getString("noncestr");
        req.timeStamp = order.getString("timestamp");
        req.sign = order.getString("sign");
        // 请求没能交给微信时支付失败
        if (!api.sendReq(req)) {
            onResult(false);
        }
    }

    private void onResult(boolean paid) {
        // With a null callback, for example after release(), the result is dropped silently.
        if (mPayCallback != null) {
            if (paid) {
                mPayCallback.onSuccess();
            } else {
                mPayCallback.onFailed();
            }
        }
    }

    public void release() {
        // Cancels only the order request. An Alipay thread that has already started still runs,
        // but its result is dropped because the callback is now null.
        HttpClient.getInstance().cancel("pay");
        mPayCallback = null;
    }
}
