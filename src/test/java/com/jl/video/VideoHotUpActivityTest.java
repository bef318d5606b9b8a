/*
 * Opens the promotion page in its two modes, chosen by the tag passed to forward(). For "hot" it
 * walks the price, custom-amount, age and region choices to a payment that fails, then checks the
 * order StubServer recorded. For "advertisement" it checks the show-count pricing and the history
 * link, and that turning the page with the custom-amount dialog open goes through. The helpers tap
 * grid items by position and read their selected state, so expectations depend on item order.
 */
package com.jl.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.Harness;
import com.jl.common.bean.VideoBean;
import com.jl.video.activity.VideoHotUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoHotUpActivityTest {

    @Before
    public void setUp() throws Exception {
        Harness.start(Harness.data());
    }

    @After
    public void tearDown() {
        Harness.stop();
    }

    private static Activity open(String tag) throws Exception {
        // fastjson parses this single-quoted, unquoted-key literal by default, giving a video with
        // a nested author.
        VideoBean video = JSON.parseObject("{id:'101',title:'洱海边的日落',addtime:'2026-12-01',userinfo:{user_nicename:'阿杰'}}", VideoBean.class);
        Activity from = Harness.caller();
        VideoHotUpActivity.forward(from, video, tag);
        return Harness.next(from);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Items are tapped one by one in the given order, settling after each, since a later tap can
     * undo an earlier one's selection.
     */
    private static void tap(Activity activity, int grid, int... items) {
        for (int item : items) {
            ((RecyclerView) activity.findViewById(grid)).getChildAt(item).performClick();
            Harness.settle();
        }
    }

    private static Boolean[] checked(Activity activity, int grid) {
        RecyclerView view = activity.findViewById(grid);
        // Boxed Boolean, so that Arrays.asList yields a list of values rather than a one-element
        // list holding a primitive array.
        Boolean[] checked = new Boolean[view.getChildCount()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = view.getChildAt(i).isSelected();
        }
        return checked;
    }

    @Test
    public void hotUpTakesChoicesACustomAmountARegionAndEndsUnpaid() throws Exception {
        Activity hot = open("hot");
        assertEquals(Arrays.asList("返回", "上热门", "洱海边的日落", "阿杰", "2026-12-01 发布", "推广记录",
                "¥10\n1小时", "¥20\n2小时", "¥50\n5小时", "自定义"), Harness.texts(hot).subList(0, 10));
        assertEquals(Arrays.asList(true, false, false, false), Arrays.asList(checked(hot, R.id.recyclerView_money)));
        assertEquals("¥10", text(hot, R.id.price));
        tap(hot, R.id.recyclerView_money, 1);
        assertEquals("¥20", text(hot, R.id.price));
        assertEquals("4000+", text(hot, R.id.total));

        tap(hot, R.id.recyclerView_money, 3);
        View diy = ((DialogFragment) ((FragmentActivity) hot).getSupportFragmentManager()
                .findFragmentByTag("VideoHotUpDiyDIalogFragment")).getView();
        diy.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) diy.findViewById(R.id.edit)).setText("30");
        diy.findViewById(R.id.btn_confirm).performClick();
        Harness.settle();
        assertEquals("¥30", text(hot, R.id.price));
        // Thirty yuan buys three hours, matching the ten yuan per hour of the preset items.
        assertEquals("¥30\n3小时", ((TextView) ((RecyclerView) hot.findViewById(R.id.recyclerView_money)).getChildAt(3)).getText().toString());

        // ages: the first, "any", excludes the others
        tap(hot, R.id.recyclerView_age, 1, 2);
        assertEquals(Arrays.asList(false, true, true, false), Arrays.asList(checked(hot, R.id.recyclerView_age)));
        tap(hot, R.id.recyclerView_age, 0);
        assertEquals(Arrays.asList(true, false, false, false), Arrays.asList(checked(hot, R.id.recyclerView_age)));
        // Leaves only item 2 selected, which the order later records as age_select 2.
        tap(hot, R.id.recyclerView_age, 2);

        tap(hot, R.id.recyclerView_region, 1);
        Harness.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The second click goes to whichever dialog is then the latest; the expected text shows a
        // province and then a city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("省市:浙江省-杭州市", text(hot, R.id.citys));

        hot.findViewById(R.id.btn_pay).performClick();
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需支付30 ，请选择支付方式", shadowOf(pay).getMessage().toString());
        pay.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // PayTask here answers every payment with status 4000, so this failure toast is the only
        // outcome.
        Harness.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        JSONObject order = Harness.sServer.data().getJSONArray("orders").getJSONObject(0);
        // StubServer stores every query parameter except token, plus status 0. Money 30 and length
        // 3 come from the custom amount, type from the tag, and age_select from the last age tap.
        assertEquals(Arrays.asList("Popular.getAliOrder", "30", "hot", "3", "2", "浙江省-杭州市", "0"), Arrays.asList(order.getString("service"),
                order.getString("money"), order.getString("type"), order.getString("length"), order.getString("age_select"),
                order.getString("city"), order.getString("status")));
    }

    @Test
    public void advertisementPricesByTheAdBaseAndOpensItsHistory() throws Exception {
        Activity ad = open("advertisement");
        assertEquals("上广告", text(ad, R.id.titleView));
        // At 50 shows per yuan, as the tip reads, ¥10 gives 500 and ¥20 gives 1000.
        assertEquals(Arrays.asList("¥10\n500次", "¥20\n1000次"), Harness.texts(ad).subList(6, 8));
        assertEquals("每 1 元可获得 50 次广告展示", text(ad, R.id.tip));
        ad.findViewById(R.id.btn_history).performClick();
        assertEquals("http://127.0.0.1:18765/page/user/hotAd.html?", shadowOf(ad).getNextStartedActivity().getStringExtra("url"));
        // the custom-amount dialog is open when the phone is turned
        tap(ad, R.id.recyclerView_money, 3);
        // No assertion follows: the step passes as long as recreating with the dialog open and
        // settling throw nothing.
        ad.recreate();
        Harness.settle();
    }
}
