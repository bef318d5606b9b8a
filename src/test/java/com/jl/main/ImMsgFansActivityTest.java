/*
 * Checks the fans list. Each row shows the fan and a follow button labelled by the follow state;
 * tapping the button twice follows and then unfollows. Tapping a row opens that fan's home screen.
 */
package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jl.Harness;
import com.jl.main.activity.ImMsgFansActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImMsgFansActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void listsFansFollowsBothWaysAndOpensTheFansHome() throws Exception {
        Harness.start(Harness.data());
        Activity from = Harness.caller();
        ImMsgFansActivity.forward(from);
        Activity fans = Harness.next(from);
        assertEquals(Arrays.asList("返回", "粉丝", "阿杰", "爱拍视频的阿杰", "关注", "糖糖", "直播间见", "已关注"), Harness.texts(fans));

        RecyclerView list = Harness.find(fans.getWindow().getDecorView(), RecyclerView.class);
        View follow = list.getChildAt(0).findViewById(R.id.btn_follow);
        follow.performClick();
        Harness.settle();
        // Index 2 of the row's texts is the button label, after the two user texts.
        assertEquals("已关注", Harness.texts(list.getChildAt(0)).get(2));
        // The follow is checked in the server's own data, under the signed-in user's id, as well
        // as on screen.
        assertTrue(Harness.sServer.data().getJSONObject("follows").getJSONArray("10001").contains("10002"));
        follow.performClick();
        Harness.settle();
        assertEquals("关注", Harness.texts(list.getChildAt(0)).get(2));

        list.getChildAt(1).performClick();
        assertEquals(Arrays.asList("返回", "糖糖", "糖糖", "直播间见"), Harness.texts(Harness.next(fans)));
    }
}
