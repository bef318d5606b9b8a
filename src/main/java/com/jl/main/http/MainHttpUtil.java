package com.jl.main.http;

import com.jl.common.http.HttpCallback;
import com.jl.common.http.HttpClient;

public class MainHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * 积分、赚豆、分红、溜币明细，action 即服务名
     */
    public static void getHistory(String action, int p, HttpCallback callback) {
        HttpClient.getInstance().get(action, "getHistory", callback, "p", p);
    }

    /**
     * 系统通知
     */
    public static void getImMsgSystemList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getSystemList", "getImMsgSystemList", callback, "p", p);
    }

    /**
     * 粉丝
     */
    public static void getImMsgFansList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getFansList", "getImMsgFansList", callback, "p", p);
    }

    /**
     * 官方通知
     */
    public static void getImMsgOffcialList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getOfficialList", "getImMsgOffcialList", callback, "p", p);
    }

    /**
     * 用户主页
     */
    public static void getUserHome(String toUid, HttpCallback callback) {
        HttpClient.getInstance().get("User.getUserHome", "getUserHome", callback, "touid", toUid);
    }

    /**
     * 购物记录
     */
    public static void getGoodsRecord(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Shop.getGoodsRecord", "getGoodsRecord", callback, "p", p);
    }

    /**
     * 福袋中奖记录，在 info[0].list
     */
    public static void getLuckHistoryList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Live.getLuckHistory", "getLuckHistoryList", callback, "p", p);
    }

    /**
     * 提交福袋的收货信息
     */
    public static void setLuckReceivingData(String name, String phone, String address, String id, HttpCallback callback) {
        HttpClient.getInstance().get("Live.setLuckReceiving", "setLuckReceivingData", callback,
                "id", id, "name", name, "phone", phone, "address", address);
    }

    /**
     * 艾特
     */
    public static void getImMsgAtList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getAtList", "getImMsgAtList", callback, "p", p);
    }

    /**
     * 视频评论和回复
     */
    public static void getImMsgCommentList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getCommentList", "getImMsgCommentList", callback, "p", p);
    }

    /**
     * 收到的赞
     */
    public static void getImMsgZanList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getZanList", "getImMsgZanList", callback, "p", p);
    }
}
