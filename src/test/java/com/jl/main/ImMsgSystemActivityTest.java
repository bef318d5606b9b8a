package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.Harness;
import com.jl.main.activity.ImMsgSystemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImMsgSystemActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    private Activity open() throws Exception {
        Activity from = Harness.caller();
        ImMsgSystemActivity.forward(from);
        return Harness.next(from);
    }

    @Test
    public void showsTheSignedInUsersNotices() throws Exception {
        Harness.start(Harness.data());
        List<String> texts = Harness.texts(open());
        assertEquals(Arrays.asList("返回", "系统通知", "系统维护通知"), texts.subList(0, 3));
        assertEquals("欢迎来到溜溜，快去发布你的第一个视频吧。", texts.get(texts.size() - 2));
    }

    /** CommonRefreshView: load-more appends the next page; a failed or refused request changes nothing. */
    @Test
    public void loadMoreAppendsTheNextPageAndAFailureKeepsTheList() throws Exception {
        JSONObject data = Harness.data();
        JSONArray rows = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            rows.add(new JSONObject().fluentPut("title", "通知" + i).fluentPut("content", "内容" + i).fluentPut("addtime", "12-0" + (i % 9)));
        }
        data.put("pageSize", 8);
        data.getJSONObject("lists").getJSONObject("Message.getSystemList").put("10001", rows);
        Harness.start(data);
        RecyclerView list = Harness.find(open().findViewById(R.id.refreshView), RecyclerView.class);
        assertEquals(8, list.getAdapter().getItemCount());

        Harness.signIn("10001", "wrong");
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());

        Harness.stop();
        Harness.start(data);
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        Harness.stop();
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(Harness.texts(list).contains("通知12"));
    }
}
