/*
 * Checks the purchase record screen. It lists records from the StubServer; a row whose video the
 * server refuses shows the server's message as a toast and opens nothing; a row with a valid video
 * opens a player on the server's file. It also checks that a reply arriving after the screen is
 * destroyed starts no activity.
 */
package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.jl.Harness;
import com.jl.main.activity.GoodsRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsRecordActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void listsRecordsAndOpensTheVideoOrToastsTheServersMessage() throws Exception {
        Harness.start(Harness.data());
        Activity from = Harness.caller();
        GoodsRecordActivity.forward(from);
        Activity records = Harness.next(from);
        assertEquals(Arrays.asList("返回", "购物记录", "民族风披肩", "¥89.00", "2026-12-06 14:20"), Harness.texts(records).subList(0, 5));
        RecyclerView list = Harness.find(records.getWindow().getDecorView(), RecyclerView.class);

        // Row indexes follow on-screen child order, which matches adapter order because the list
        // has not scrolled.
        list.getChildAt(1).performClick();
        Harness.settle();
        assertEquals("视频不存在", ShadowToast.getTextOfLatestToast());
        // Reading the next started activity also removes it, so the later next call sees only the
        // player.
        assertNull(shadowOf(records).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Harness.settle();
        Activity player = Harness.next(records);
        assertEquals(Arrays.asList("返回", "阿杰", "洱海边的日落"), Harness.texts(player));
        assertEquals("http://127.0.0.1:18765/video/101.mp4",
                shadowOf(Harness.find(player.getWindow().getDecorView(), VideoView.class)).getVideoPath());

        // a video that comes after the screen is closed opens nothing
        ActivityController<GoodsRecordActivity> closed = Robolectric.buildActivity(GoodsRecordActivity.class).setup();
        // Built directly rather than through a caller; settle lets its list load before the click.
        Harness.settle();
        Harness.find(closed.get().getWindow().getDecorView(), RecyclerView.class).getChildAt(0).performClick();
        Harness.closeBeforeReply(closed);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }
}
