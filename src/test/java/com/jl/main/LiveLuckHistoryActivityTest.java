/*
 * Opens the lucky-bag win list as forward() would and checks both kinds of detail page. For the
 * host's own bag, it lists the winners and hides the receiving form. For a win, it prefills the
 * form, rejects each missing field with its own message, stores the address through StubServer's
 * Live.setLuckReceiving and shows it again after the list resumes.
 */
package com.jl.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jl.Harness;
import com.jl.main.activity.LiveLuckHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveLuckHistoryActivityTest {

    private ActivityController<LiveLuckHistoryActivity> mList;

    @Before
    public void setUp() throws Exception {
        Harness.start(Harness.data());
        Activity from = Harness.caller();
        LiveLuckHistoryActivity.forward(from);
        // The intent is the one forward() started, so the list is built with exactly the extras
        // the app passes.
        Intent intent = shadowOf(from).getNextStartedActivity();
        mList = Robolectric.buildActivity(LiveLuckHistoryActivity.class, intent).setup();
        Harness.settle();
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private Activity details(int row) throws Exception {
        Harness.find(mList.get().getWindow().getDecorView(), RecyclerView.class).getChildAt(row).performClick();
        return Harness.next(mList.get());
    }

    /**
     * Each call leaves the page open, so successive calls reuse the same form; R.id.are takes the
     * address.
     */
    private void submit(Activity details, String name, String tel, String address, String toast) {
        ((TextView) details.findViewById(R.id.name)).setText(name);
        ((TextView) details.findViewById(R.id.tel)).setText(tel);
        ((TextView) details.findViewById(R.id.are)).setText(address);
        details.findViewById(R.id.submit).performClick();
        Harness.settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHostSeesTheWinners() throws Exception {
        Activity details = details(1);
        assertEquals(View.GONE, details.findViewById(R.id.receivingLayout).getVisibility());
        assertEquals(Arrays.asList("返回", "福袋中奖详情", "我发的福袋：抱枕两个", "2026-12-09 20:00",
                "阿杰", "13900002222", "杭州市西湖区文三路 1 号", "糖糖", "13700003333", "成都市武侯区科华北路 2 号"),
                Harness.texts(details));
    }

    @Test
    public void aViewerFillsTheFormWhichIsCheckedSentAndShownOnReturn() throws Exception {
        assertEquals(Arrays.asList("返回", "福袋中奖纪录", "福袋：口红一支", "2026-12-10 21:15", "我发的福袋：抱枕两个", "2026-12-09 20:00"),
                Harness.texts(mList.get()));
        Activity details = details(0);
        assertEquals(View.GONE, details.findViewById(R.id.userListLayout).getVisibility());
        assertEquals(Arrays.asList("小溜", "13800001111", ""), Arrays.asList(
                ((TextView) details.findViewById(R.id.name)).getText().toString(),
                ((TextView) details.findViewById(R.id.tel)).getText().toString(),
                ((TextView) details.findViewById(R.id.are)).getText().toString()));
        // Each of the first three calls blanks one field and expects its message, in the order
        // name, phone, address.
        submit(details, "", "13800001111", "上海", "请输入收货人姓名");
        submit(details, "小溜", "", "上海", "请输入联系电话");
        submit(details, "小溜", "13800001111", "", "请输入收货地址");
        // StubServer saves these three values as write_info on the record with the posted id under
        // the user's Live.getLuckHistory list, then answers with this message.
        submit(details, "小溜", "13800001111", "上海市静安区南京西路 3 号", "提交成功");

        // Pausing and resuming the list is expected to reload it, so the reopened details read the
        // address StubServer just stored.
        mList.pause().resume();
        Harness.settle();
        assertEquals("上海市静安区南京西路 3 号", ((TextView) details(0).findViewById(R.id.are)).getText().toString());
    }
}
