/*
 * Opens the history screen once for each type string and checks the title and rows each one shows;
 * a type with no rows shows only the empty view's text.
 */
package com.jl.main;

import android.app.Activity;

import com.jl.Harness;
import com.jl.main.activity.HistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and sign-in, which tearDown stops after it.
        Harness.start(Harness.data());
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private List<String> open(String type) throws Exception {
        // Launches through the screen's own forward method, then opens what it started and returns
        // all visible texts.
        Activity from = Harness.caller();
        HistoryActivity.forward(from, type);
        return Harness.texts(Harness.next(from));
    }

    @Test
    public void eachTypeShowsItsTitleAndItsOwnHistory() throws Exception {
        assertEquals(Arrays.asList("返回", "积分明细", "每日签到", "+10", "2026-12-11 08:01", "观看视频", "+5", "2026-12-10 21:30"),
                open("tipHistoryLiuCoin"));
        assertEquals(Arrays.asList("返回", "赚豆明细", "发布视频奖励", "+20", "2026-12-11 10:00", "兑换礼物", "-15", "2026-12-09 19:45"),
                open("tipHistoryZCoin"));
        assertEquals(Arrays.asList("返回", "分红明细", "本周分红", "+3.50", "2026-12-07 00:00"), open("tipHistoryRedCoin"));
        // no rows: the empty view shows
        assertEquals(Arrays.asList("返回", "溜币明细", "暂无记录"), open("tipHistoryLiu"));
    }
}
