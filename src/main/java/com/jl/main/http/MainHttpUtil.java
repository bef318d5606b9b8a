/*
 * Wraps HttpClient GET requests for the main module. Each call names a server action, a tag, and
 * the query parameters as alternating name-value pairs, with p as the page number in list calls.
 * The tag is what cancel matches, so a screen cancels its request by passing the same tag string
 * used here.
 */
package com.jl.main.http;

import com.jl.common.http.HttpCallback;
import com.jl.common.http.HttpClient;

public class MainHttpUtil {

    public static void cancel(String tag) {
        HttpClient.getInstance().cancel(tag);
    }

    /**
     * The caller chooses the action, but every call shares the tag "getHistory", so
     * cancel("getHistory") covers every action sent through here.
     */
    public static void getHistory(String action, int p, HttpCallback callback) {
        HttpClient.getInstance().get(action, "getHistory", callback, "p", p);
    }

    public static void getImMsgSystemList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getSystemList", "getImMsgSystemList", callback, "p", p);
    }

    public static void getImMsgFansList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getFansList", "getImMsgFansList", callback, "p", p);
    }

    public static void getImMsgOffcialList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getOfficialList", "getImMsgOffcialList", callback, "p", p);
    }

    public static void getUserHome(String toUid, HttpCallback callback) {
        // The uid goes out under the parameter name touid.
        HttpClient.getInstance().get("User.getUserHome", "getUserHome", callback, "touid", toUid);
    }

    public static void getGoodsRecord(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Shop.getGoodsRecord", "getGoodsRecord", callback, "p", p);
    }

    public static void getLuckHistoryList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Live.getLuckHistory", "getLuckHistoryList", callback, "p", p);
    }

    /**
     * Sends the id and the entered name, phone and address as query parameters of a GET request.
     */
    public static void setLuckReceivingData(String name, String phone, String address, String id, HttpCallback callback) {
        HttpClient.getInstance().get("Live.setLuckReceiving", "setLuckReceivingData", callback,
                "id", id, "name", name, "phone", phone, "address", address);
    }

    public static void getImMsgAtList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getAtList", "getImMsgAtList", callback, "p", p);
    }

    public static void getImMsgCommentList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getCommentList", "getImMsgCommentList", callback, "p", p);
    }

    public static void getImMsgZanList(int p, HttpCallback callback) {
        HttpClient.getInstance().get("Message.getZanList", "getImMsgZanList", callback, "p", p);
    }
}
