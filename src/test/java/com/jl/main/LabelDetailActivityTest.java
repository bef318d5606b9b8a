/*
 * Drives the label page against StubServer: a refused video opens nothing, an accepted one opens
 * the player, and swiping past the last loaded video makes the player fetch the next page, which
 * the label grid then shows and keeps paging from. A second instance covers a check reply that
 * comes after its page is closed. The steps share one grid, so each assertion relies on the pages
 * loaded before it.
 */
package com.jl.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jl.Harness;
import com.jl.common.custom.CommonRefreshView;
import com.jl.main.activity.LabelDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabelDetailActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void showsTheLabelPlaysAVideoAndFollowsThePlayersPages() throws Exception {
        JSONObject data = Harness.data();
        // With two rows per page, StubServer's page() splits the label's five videos into pages of
        // 2, 2 and 1, which the later steps walk through.
        data.put("pageSize", 2);
        Harness.start(data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelDetailActivity.class).putExtra("videoLabelID", 1);
        Activity label = Harness.open(LabelDetailActivity.class, intent);
        // The count line reflects all five videos of the label, while only the first page's two
        // titles are listed.
        assertEquals(Arrays.asList("返回", "旅行", "5个视频", "记录路上的风景", "洱海边的日落", "雪山脚下的小村"),
                Harness.texts(label));
        CommonRefreshView refreshView = label.findViewById(R.id.refreshView);
        RecyclerView grid = Harness.find(refreshView, RecyclerView.class);

        // a video that is not on show: refused with the server's message
        grid.getChildAt(1).performClick();
        Harness.settle();
        // StubServer's Video.checkVideo refuses any video whose status is not 1, and its refusal
        // message is the one expected in the toast.
        assertEquals("该视频已下架", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(label).getNextStartedActivity());

        grid.getChildAt(0).performClick();
        Harness.settle();
        Activity player = Harness.next(label);
        assertEquals("洱海边的日落", Harness.texts(player).get(2));
        // A swipe from 400 to 100 moves to the next video; the reverse swipe further down moves
        // back.
        Harness.swipe(player.findViewById(R.id.root), 400, 100);
        assertEquals("雪山脚下的小村", Harness.texts(player).get(2));
        // past the last video: the next page is loaded and the label list follows
        Harness.swipe(player.findViewById(R.id.root), 400, 100);
        Harness.settle();
        assertEquals(Arrays.asList("返回", "阿杰", "古城夜市"), Harness.texts(player));
        assertEquals(2, refreshView.getPageCount());
        Harness.swipe(player.findViewById(R.id.root), 100, 400);
        assertEquals("雪山脚下的小村", Harness.texts(player).get(2));

        // back on the label page: the player's page is in the grid, and load-more goes on from page 3
        Harness.settle();
        assertEquals(Arrays.asList("洱海边的日落", "雪山脚下的小村", "古城夜市", "草原骑马"), Harness.texts(grid));
        grid.scrollBy(0, 10000);
        Harness.settle();
        // Page 3 holds only the fifth video, so exactly one title is appended.
        assertEquals(Arrays.asList("洱海边的日落", "雪山脚下的小村", "古城夜市", "草原骑马", "海边露营"), Harness.texts(grid));

        // a check that comes after the page is closed opens no player on its removed list
        ActivityController<LabelDetailActivity> closed = Robolectric.buildActivity(LabelDetailActivity.class, intent).setup();
        Harness.settle();
        Harness.find(closed.get().findViewById(R.id.refreshView), RecyclerView.class).getChildAt(0).performClick();
        Harness.closeBeforeReply(closed);
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }
}
