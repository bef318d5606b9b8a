/*
 * Checks paging of the system notices screen with 12 rows and a page size of 8. The first load
 * shows 8 rows, a refused request and a failed one each leave the count unchanged, and a good
 * load-more appends the remaining 4.
 */
package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jl.Harness;
import com.jl.main.activity.ImMsgSystemActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImMsgSystemActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    /** Also CommonRefreshView's rules: load-more appends the next page; a failed or refused request changes nothing. */
    @Test
    public void showsTheNoticesPageByPage() throws Exception {
        JSONObject data = Harness.data();
        JSONArray rows = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            rows.add(new JSONObject().fluentPut("title", "通知" + i).fluentPut("content", "内容" + i));
        }
        data.put("pageSize", 8);
        data.getJSONObject("lists").getJSONObject("Message.getSystemList").put("10001", rows);
        Harness.start(data);
        Activity from = Harness.caller();
        ImMsgSystemActivity.forward(from);
        Activity notices = Harness.next(from);
        assertEquals(Arrays.asList("返回", "系统通知", "通知1", "内容1"), Harness.texts(notices).subList(0, 4));
        RecyclerView list = Harness.find(notices.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(8, list.getAdapter().getItemCount());

        // A wrong token makes the server refuse the next request, which ends in the login-expired
        // toast.
        Harness.signIn("10001", "wrong");
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("登录状态失效，请重新登录", ShadowToast.getTextOfLatestToast());

        Harness.stop();
        // start signs in again with the real token from the data.
        Harness.start(data);
        // Scrolling up first moves away from the end, so the next scroll down reaches it again and
        // asks for page 2: 8 + 4 = 12.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // With the server gone the request fails outright, and the list keeps its 12 rows.
        Harness.stop();
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        Harness.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }
}
