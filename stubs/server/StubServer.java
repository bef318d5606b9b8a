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
import com.sun.net.httpserver.HttpHandler;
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
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StubServer implements HttpHandler {

    public static final String DATA_FILE = "stubs/server/data.json";
    /** lists that come as info[0].list */
    private static final Set<String> WRAPPED = new HashSet<>(Arrays.asList(
            "home.liu_log", "home.zd_log", "home.fh_log", "Home.coinRecord", "Live.getLuckHistory"));

    private final HttpServer mServer;
    private final JSONObject mData;

    private StubServer(JSONObject data) throws IOException {
        mData = data;
        URI host = URI.create(CommonAppConfig.HOST);
        mServer = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        mServer.createContext("/api/public/", this);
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

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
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
        JSONObject user = user(uid);
        if (user == null || !user.getString("token").equals(q.get("token"))) {
            return reply(700, "登录状态失效，请重新登录", new JSONArray());
        }
        String service = String.valueOf(q.get("service"));
        switch (service) {
            case "User.getUserHome":
                JSONObject home = user(q.get("touid"));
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
                    fans.add(profile(user((String) id)).fluentPut("isattention", ids("follows", uid).contains(id) ? 1 : 0));
                }
                return reply(0, "", page(fans, q.get("p")));
            case "Video.getVideo":
                JSONObject video = video(q.get("videoid"));
                return video == null ? reply(1, "视频不存在", new JSONArray()) : reply(0, "", one(video));
            case "Video.checkVideo":
                JSONObject checked = video(q.get("videoid"));
                return checked != null && checked.getIntValue("status") == 1
                        ? reply(0, "", new JSONArray()) : reply(1, "该视频已下架", new JSONArray());
            case "Label.getLabelInfo":
                String labelId = q.get("labelid");
                JSONArray videos = new JSONArray();
                for (Object o : mData.getJSONArray("videos")) {
                    if (labelId.equals(((JSONObject) o).getString("labelid"))) {
                        videos.add(video(((JSONObject) o).getString("id")));
                    }
                }
                JSONObject label = null;
                for (Object o : mData.getJSONArray("labels")) {
                    label = labelId.equals(((JSONObject) o).getString("id")) ? (JSONObject) o : label;
                }
                return reply(0, "", one(new JSONObject().fluentPut("label", label)
                        .fluentPut("count", videos.size()).fluentPut("list", page(videos, q.get("p")))));
            case "Live.setLuckReceiving":
                for (Object o : mData.getJSONObject("lists").getJSONObject("Live.getLuckHistory").getJSONArray(uid)) {
                    JSONObject record = (JSONObject) o;
                    if (record.getString("id").equals(q.get("id"))) {
                        record.put("write_info", one(new JSONObject().fluentPut("name", q.get("name"))
                                .fluentPut("phone", q.get("phone")).fluentPut("address", q.get("address"))));
                        return reply(0, "提交成功", new JSONArray());
                    }
                }
                return reply(1, "记录不存在", new JSONArray());
            case "Video.getCommentList":
                JSONObject comments = mData.getJSONObject("comments");
                return reply(0, "", page(comments == null ? null : comments.getJSONArray(q.get("videoid")), q.get("p")));
            default:
                break;
        }
        JSONObject lists = mData.getJSONObject("lists");
        JSONObject byUser = lists == null ? null : lists.getJSONObject(service);
        if (byUser == null) {
            return reply(1, "未知的服务：" + service, new JSONArray());
        }
        JSONArray page = page(byUser.getJSONArray(uid), q.get("p"));
        if (WRAPPED.contains(service)) {
            JSONObject wrap = new JSONObject();
            wrap.put("list", page);
            return reply(0, "", one(wrap));
        }
        return reply(0, "", page);
    }

    /** The user's id list under that key of the data (follows, fans), made when missing. */
    private JSONArray ids(String key, String uid) {
        JSONObject byUser = mData.getJSONObject(key);
        if (byUser == null) {
            mData.put(key, byUser = new JSONObject());
        }
        if (byUser.getJSONArray(uid) == null) {
            byUser.put(uid, new JSONArray());
        }
        return byUser.getJSONArray(uid);
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject profile = new JSONObject(new HashMap<>(user));
        profile.remove("token");
        return profile;
    }

    private static JSONArray one(Object o) {
        JSONArray info = new JSONArray();
        info.add(o);
        return info;
    }

    /** The video with its author as userinfo, or null. */
    private JSONObject video(String id) {
        for (Object o : mData.getJSONArray("videos")) {
            JSONObject video = (JSONObject) o;
            if (video.getString("id").equals(id)) {
                return new JSONObject(new HashMap<>(video)).fluentPut("userinfo", profile(user(video.getString("uid"))));
            }
        }
        return null;
    }

    private JSONObject user(String uid) {
        for (Object o : mData.getJSONArray("users")) {
            JSONObject user = (JSONObject) o;
            if (user.getString("id").equals(uid)) {
                return user;
            }
        }
        return null;
    }

    private JSONArray page(JSONArray rows, String p) {
        JSONArray page = new JSONArray();
        if (rows == null) {
            return page;
        }
        int size = mData.getIntValue("pageSize");
        int from = (Math.max(1, p == null ? 1 : Integer.parseInt(p)) - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static JSONObject reply(int code, String msg, JSONArray info) {
        JSONObject data = new JSONObject();
        data.put("code", code);
        data.put("msg", msg);
        data.put("info", info);
        JSONObject reply = new JSONObject();
        reply.put("ret", 200);
        reply.put("data", data);
        return reply;
    }
}
