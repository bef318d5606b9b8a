/*
 * Stand-in for the app's server, which can't be had here: a small JDK HttpServer answering
 * GET HOST/api/public/?service=Class.method&uid=..&token=..&<params> from a JSON data file
 * (stubs/server/data.json or a test's own). Compiled with the tests only.
 * Reply: {"ret":200,"data":{"code":0,"msg":"...","info":[...]}}; a wrong token gets code 700.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.CommonAppConfig;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final String DATA_FILE = "stubs/server/data.json";
    /** lists that come as info[0].list */
    private static final List<String> WRAPPED = Arrays.asList(
            "home.liu_log", "home.zd_log", "home.fh_log", "Home.coinRecord", "Live.getLuckHistory");

    private final HttpServer mServer;
    private final JSONObject mData;

    private StubServer(JSONObject data) throws IOException {
        mData = data;
        URI host = URI.create(CommonAppConfig.HOST);
        mServer = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        mServer.createContext("/api/public/", this::handle);
        mServer.start();
    }

    public static JSONObject readData(String file) throws IOException {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    public static StubServer start(JSONObject data) throws IOException {
        return new StubServer(data);
    }

    public JSONObject data() {
        return mData;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        JSONObject reply;
        synchronized (mData) {
            reply = answer(q);
        }
        byte[] body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JSONObject answer(Map<String, String> q) {
        String uid = q.get("uid");
        JSONObject user = find(mData.getJSONArray("users"), "id", uid);
        if (user == null || !user.getString("token").equals(q.get("token"))) {
            return reply(700, "登录状态失效，请重新登录", new JSONArray());
        }
        String service = String.valueOf(q.get("service"));
        JSONObject video = find(mData.getJSONArray("videos"), "id", q.get("videoid"));
        switch (service) {
            case "User.getUserHome":
                JSONObject home = find(mData.getJSONArray("users"), "id", q.get("touid"));
                return home == null ? reply(1, "用户不存在", new JSONArray()) : reply(0, "", one(profile(home)));
            case "User.setAttent":
                JSONArray follows = ids("follows", uid);
                String touid = q.get("touid");
                if (!follows.remove(touid)) {
                    follows.add(touid);
                }
                return reply(0, "", one(new JSONObject().fluentPut("isattent", follows.contains(touid) ? 1 : 0)));
            case "Message.getFansList":
                JSONArray fans = new JSONArray();
                for (Object id : ids("fans", uid)) {
                    fans.add(profile(find(mData.getJSONArray("users"), "id", (String) id))
                            .fluentPut("isattention", ids("follows", uid).contains(id) ? 1 : 0));
                }
                return reply(0, "", page(fans, q.get("p")));
            case "Video.getVideo":
                return video == null ? reply(1, "视频不存在", new JSONArray()) : reply(0, "", one(withAuthor(video)));
            case "Video.checkVideo":
                return video != null && video.getIntValue("status") == 1
                        ? reply(0, "", new JSONArray()) : reply(1, "该视频已下架", new JSONArray());
            case "Video.getCommentList":
                return reply(0, "", page(mData.getJSONObject("comments").getJSONArray(q.get("videoid")), q.get("p")));
            case "Label.getLabelInfo":
                JSONArray videos = new JSONArray();
                for (Object o : mData.getJSONArray("videos")) {
                    if (q.get("labelid").equals(((JSONObject) o).getString("labelid"))) {
                        videos.add(withAuthor((JSONObject) o));
                    }
                }
                return reply(0, "", one(new JSONObject().fluentPut("label", find(mData.getJSONArray("labels"), "id", q.get("labelid")))
                        .fluentPut("count", videos.size()).fluentPut("list", page(videos, q.get("p")))));
            case "Live.setLuckReceiving":
                JSONObject record = find(mData.getJSONObject("lists").getJSONObject("Live.getLuckHistory").getJSONArray(uid), "id", q.get("id"));
                if (record == null) {
                    return reply(1, "记录不存在", new JSONArray());
                }
                record.put("write_info", one(new JSONObject().fluentPut("name", q.get("name"))
                        .fluentPut("phone", q.get("phone")).fluentPut("address", q.get("address"))));
                return reply(0, "提交成功", new JSONArray());
            case "Popular.getInfo":
                return reply(0, "", one(new JSONObject(new HashMap<>(mData.getJSONObject("hotup"))).fluentPut("coin", user.get("coin"))));
            case "Popular.getAliOrder":
            case "Popular.getWxOrder":
                // the order is recorded unpaid; WeChat's pay request fields come with it
                JSONArray orders = (JSONArray) mData.computeIfAbsent("orders", k -> new JSONArray());
                JSONObject order = new JSONObject(new HashMap<>(q));
                order.remove("token");
                String orderId = String.valueOf(System.currentTimeMillis() * 100 + orders.size());
                orders.add(order.fluentPut("orderid", orderId).fluentPut("status", 0));
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                return reply(0, "", one(new JSONObject().fluentPut("orderid", orderId).fluentPut("prepayid", "wx" + orderId)
                        .fluentPut("partnerid", mData.getJSONObject("hotup").get("wx_partnerid")).fluentPut("package", "Sign=WXPay")
                        .fluentPut("noncestr", orderId).fluentPut("timestamp", time).fluentPut("sign", Integer.toHexString((orderId + time).hashCode()))));
            default:
                JSONObject byUser = mData.getJSONObject("lists").getJSONObject(service);
                if (byUser == null) {
                    return reply(1, "未知的服务：" + service, new JSONArray());
                }
                JSONArray page = page(byUser.getJSONArray(uid), q.get("p"));
                return reply(0, "", WRAPPED.contains(service) ? one(new JSONObject().fluentPut("list", page)) : page);
        }
    }

    private static JSONObject find(JSONArray rows, String key, String value) {
        for (Object o : rows == null ? new JSONArray() : rows) {
            if (((JSONObject) o).getString(key).equals(value)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The user's id list under that key of the data (follows, fans), made when missing. */
    private JSONArray ids(String key, String uid) {
        JSONObject byUser = (JSONObject) mData.computeIfAbsent(key, k -> new JSONObject());
        return (JSONArray) byUser.computeIfAbsent(uid, k -> new JSONArray());
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = new JSONObject(new HashMap<>(user));
        profile.remove("token");
        return profile;
    }

    private JSONObject withAuthor(JSONObject video) {
        return new JSONObject(new HashMap<>(video)).fluentPut("userinfo", profile(find(mData.getJSONArray("users"), "id", video.getString("uid"))));
    }

    private static JSONArray one(Object o) {
        return new JSONArray(Arrays.asList(o));
    }

    private JSONArray page(JSONArray rows, String p) {
        JSONArray page = new JSONArray();
        int size = mData.getIntValue("pageSize");
        int from = (Math.max(1, p == null ? 1 : Integer.parseInt(p)) - 1) * size;
        for (int i = from; rows != null && i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JSONObject reply(int code, String msg, JSONArray info) {
        return new JSONObject().fluentPut("ret", 200).fluentPut("data",
                new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("info", info));
    }
}
