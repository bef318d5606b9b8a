/*
 * Checks the official notices screen: it shows the title passed in and the notices, a row without
 * a link opens nothing, and a row with a link opens a web screen that loads it.
 */
package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.jl.Harness;
import com.jl.main.activity.ImMsgOffcialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImMsgOffcialActivityTest {

    @After
    public void tearDown() {
        Harness.stop();
    }

    @Test
    public void showsNoticesAndOpensOnlyALink() throws Exception {
        Harness.start(Harness.data());
        Activity from = Harness.caller();
        ImMsgOffcialActivity.forward(from, "官方通知", "avatar.png");
        Activity notices = Harness.next(from);
        assertEquals(Arrays.asList("返回", "官方通知", "双十二直播节"), Harness.texts(notices).subList(0, 3));
        RecyclerView list = Harness.find(notices.getWindow().getDecorView(), RecyclerView.class);

        list.getChildAt(1).performClick();
        // No settle is needed here; the linkless row starts nothing on its own.
        assertNull(shadowOf(notices).getNextStartedActivity());

        list.getChildAt(0).performClick();
        Activity web = Harness.next(notices);
        // The web view's last loaded URL must be the link served by the StubServer.
        assertEquals("http://127.0.0.1:18765/page/activity/1212.html",
                shadowOf(Harness.find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
}
