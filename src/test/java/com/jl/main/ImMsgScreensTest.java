/*
 * Covers the mention, comment and like message screens against the StubServer. Rows open the
 * sender's home, the video when the server allows it, or a comment panel over the list. Each test
 * starts a fresh server in setUp.
 */
package com.jl.main;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jl.Harness;
import com.jl.main.activity.ImMsgAtActivity;
import com.jl.main.activity.ImMsgCommentActivity;
import com.jl.main.activity.ImMsgZanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mentions, comments and likes, with the comment panel. */
@RunWith(RobolectricTestRunner.class)
public class ImMsgScreensTest {

    @Before
    public void setUp() throws Exception {
        Harness.start(Harness.data());
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static View row(Activity activity, int i) {
        // Takes the i-th child of the first RecyclerView found; child order equals row order only
        // while the list is unscrolled.
        return Harness.find(activity.getWindow().getDecorView(), RecyclerView.class).getChildAt(i);
    }

    @Test
    public void mentionsOpenTheUsersHomeTheCommentPanelAndTheVideo() throws Exception {
        Activity from = Harness.caller();
        ImMsgAtActivity.forward(from);
        Activity at = Harness.next(from);
        assertEquals(Arrays.asList("返回", "艾特我的", "阿杰", "@小溜 快来看洱海"), Harness.texts(at).subList(0, 4));

        row(at, 0).findViewById(R.id.avatar).performClick();
        // The avatar tap opens a home screen whose second text is the sender shown in row 0.
        assertEquals("阿杰", Harness.texts(Harness.next(at)).get(1));

        // the server refuses the second row's video: nothing opens
        row(at, 1).findViewById(R.id.cover).performClick();
        // settle waits for the refused reply before the check that nothing started.
        Harness.settle();
        assertNull(shadowOf(at).getNextStartedActivity());
        row(at, 0).findViewById(R.id.cover).performClick();
        Harness.settle();
        // The third text of the opened player must be the video's text from the server.
        assertEquals("洱海边的日落", Harness.texts(Harness.next(at)).get(2));

        row(at, 0).performClick();
        Harness.settle();
        List<String> texts = Harness.texts(at);
        // The comment and the text just before it must appear next to each other in the panel.
        assertEquals(Arrays.asList("糖糖", "这个日落太美了"), texts.subList(texts.indexOf("这个日落太美了") - 1, texts.indexOf("这个日落太美了") + 1));
        // back closes the panel first, then the screen
        at.onBackPressed();
        assertFalse(Harness.texts(at).contains("这个日落太美了"));
        assertFalse(at.isFinishing());
        at.onBackPressed();
        assertTrue(at.isFinishing());
    }

    @Test
    public void commentsAndLikesOpenTheirVideosComments() throws Exception {
        Activity from = Harness.caller();
        ImMsgCommentActivity.forward(from);
        Activity comments = Harness.next(from);
        ImMsgZanActivity.forward(from);
        Activity likes = Harness.next(from);
        assertEquals(Arrays.asList("返回", "评论", "阿杰", "评论了你的视频：拍得真好"), Harness.texts(comments).subList(0, 4));
        assertEquals(Arrays.asList("返回", "收到的赞", "糖糖", "赞了你的视频"), Harness.texts(likes).subList(0, 4));
        // Both screens go through the same steps: tapping the first row and settling must bring up
        // a panel that holds the comment text.
        for (Activity activity : Arrays.asList(comments, likes)) {
            row(activity, 0).performClick();
            Harness.settle();
            assertTrue(Harness.texts(activity).contains("拍得真好"));
        }
    }

    @Test
    public void aVideoThatComesAfterTheScreenIsClosedOpensNothing() throws Exception {
        for (Class<? extends Activity> cls : Arrays.asList(ImMsgAtActivity.class, ImMsgZanActivity.class)) {
            // Each screen is built directly, allowed to load, then destroyed before the reply to
            // the cover tap is handled.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls).setup();
            Harness.settle();
            row(screen.get(), 0).findViewById(R.id.cover).performClick();
            Harness.closeBeforeReply(screen);
            // Checked on the destroyed activity; any start there could only have come from the
            // late reply.
            assertNull(shadowOf(screen.get()).getNextStartedActivity());
        }
    }
}
