/*
 * Shows the screen where a user pays to promote one video, either as a hot placement or, when the
 * tag extra is exactly "advertisement", as an ad whose duration is a count instead of hours.
 * main() binds the views, sets up PayPresenter and requests the promotion settings; the response
 * fills four grids (amount, sex, age, region) and seeds the chosen amount and its derived
 * duration. Taps on those grids write the shared fields mMoneyValue, mTimeValue, mSexValue,
 * mAgeSelectValue and mAreaValue, and showResult() turns amount and duration into a total. The pay
 * button runs confirmPay(), whose dialog picks the ali or wx pay type and then calls pay(), which
 * sends those fields through PayPresenter or the coin payment request.
 */
package com.jl.video.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.jl.common.CommonAppConfig;
import com.jl.common.CommonAppContext;
import com.jl.common.HtmlConfig;
import com.jl.common.activity.AbsActivity;
import com.jl.common.activity.WebViewActivity;
import com.jl.common.bean.ProvinceBean;
import com.jl.common.bean.UserBean;
import com.jl.common.bean.VideoBean;
import com.jl.common.custom.ItemDecoration;
import com.jl.common.custom.VerticalImageSpan;
import com.jl.common.glide.ImgLoader;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.CommonCallback;
import com.jl.common.pay.PayCallback;
import com.jl.common.pay.PayPresenter;
import com.jl.common.utils.CityNewUtil;
import com.jl.common.utils.DialogCityUitl;
import com.jl.common.utils.DialogCityUitl1;
import com.jl.common.utils.DialogUitl;
import com.jl.common.utils.DpUtil;
import com.jl.common.utils.RouteUtil;
import com.jl.common.utils.StringUtil;
import com.jl.common.utils.ToastUtil;
import com.jl.common.utils.WordUtil;
import com.jl.video.R;
import com.jl.video.adapter.VideoHotAdapter;
import com.jl.video.adapter.VideoHotChoicesAdapter;
import com.jl.video.adapter.VideoHotMoneyAdapter;
import com.jl.video.adapter.VideoHotPayAdapter;
import com.jl.video.bean.VideoHotBean;
import com.jl.video.custom.MyGridLayoutManager;
import com.jl.video.dialog.VideoHotUpDiyDIalogFragment;
import com.jl.video.http.VideoHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the view references, the selection fields that pay() reads, and the server values (base,
 * a_v, coin) needed to derive durations and totals; each numeric field starts at zero until the
 * info request succeeds.
 */
public class VideoHotUpActivity extends AbsActivity implements View.OnClickListener {
    /*
     * 视频热门--上热门 支付界面
     * */


    private ImageView mCover;
    private TextView mName;
    private TextView mTitle;
    private TextView mTime;
    private TextView mTip;
    private TextView mTotal;
    private TextView launchTime;
    private TextView launchDirectional;
    private LinearLayout directionalLayout;
    private View mBtnPay;
    private TextView mPrice; //支付金额
    private RecyclerView mRecyclerViewMoney;
    private RecyclerView mRecyclerViewSex;
    private RecyclerView mRecyclerViewAge;
    private RecyclerView mRecyclerViewRegion;
    private VideoHotMoneyAdapter mVideoHotAdapterMoney;
    private VideoHotAdapter mVideoHotAdapterSex;
    private VideoHotChoicesAdapter mVideoHotAdapterAge;
    private VideoHotAdapter mVideoHotAdapterRegion;
    private VideoHotPayAdapter mVideoHotPayAdapter;
    private TextView citys;
    private TextView titleView;

    /**
     * Amount chosen in the money grid; seeded from the first money option on load, replaced by
     * onMoneyChanged() on each tap, and sent as money in both payment paths.
     */
    private long mMoneyValue;
    /**
     * Duration being bought: hours in hot mode or a count in ad mode, derived from the chosen
     * amount (amount / av for hot, mBaseValue * amount for ads) and sent as length or nums.
     */
    private long mTimeValue;
    private Drawable mCoinDrawable;
    private String mPayType;
    /**
     * Coin balance from the server's coin field; reduced locally by mMoneyValue after a successful
     * coin payment.
     */
    private long mCoinValue;
    private String mMoneySymbol;
    private String mTimeSymbol;
    /**
     * Divisor from a_v that turns a hot amount into hours; amount 100 with a_v 10 gives 10, and
     * integer division drops the remainder, so 25 gives 2.
     */
    private int av;
    private double payPrice;

    /**
     * Per-unit multiplier read from ad_base in ad mode and base in hot mode; it gives the ad count
     * (base times amount) and feeds the total in showResult().
     */
    private int mBaseValue;
    private PayPresenter mPayPresenter;
    private VideoBean mVideoBean;
    /**
     * Built on the first coin payment and reused for every later one.
     */
    private HttpCallback mCoinPayCallback;

    //选中的性别
    private String mSexValue = "";
    //选中的年龄
    private String mAgeSelectValue = "";
    //选中的地区
    private String mAreaValue = "";
    /**
     * Mode switch checked throughout: only the exact string "advertisement" selects ad behaviour;
     * null or any other value means hot.
     */
    private String tag;
    /**
     * Kept as a field so the age listener can scan every option's checked state after each tap.
     */
    private List<VideoHotBean> ageList;
    /**
     * True when only time-based launch is chosen, which makes pay() leave out sex, age and city;
     * main() sets it false in both modes, so targeting is active from the start.
     */
    private boolean mLaunchTimeSelected = true;

    /**
     * The VideoBean is passed as a Gson JSON string under "videoBean" and parsed back in main();
     * tag selects hot or ad mode.
     */
    public static void forward(Context context, VideoBean videoBean, String tag) {
        Intent intent = new Intent(context, VideoHotUpActivity.class);
        intent.putExtra("videoBean", new Gson().toJson(videoBean));
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_hot_up;
    }

    @Override
    protected void main() {
        // Read first because nearly every later branch depends on the mode.
        tag = getIntent().getStringExtra("tag");
        // The coin icon gets a 12dp square bound so it can be drawn inline as a span in the pay
        // confirmation text.
        mCoinDrawable = ContextCompat.getDrawable(CommonAppContext.sInstance, R.mipmap.icon_live_gift_zs);
        mCoinDrawable.setBounds(0, 0, DpUtil.dp2px(12), DpUtil.dp2px(12));
        // Starting pay type; the pay dialog's callbacks replace it with ali or wx before pay()
        // runs.
        mPayType = "balance";
        mCover = findViewById(R.id.cover);
        mTitle = findViewById(R.id.title);
        mName = findViewById(R.id.name);
        mTime = findViewById(R.id.time);
        mTip = findViewById(R.id.tip);
        mTotal = findViewById(R.id.total);
        // The total and tips views stay hidden, though showResult() still writes the total text.
        mTotal.setVisibility(View.GONE);
        findViewById(R.id.tips).setVisibility(View.GONE);
        mPrice = findViewById(R.id.price);
        mBtnPay = findViewById(R.id.btn_pay);
        launchTime = findViewById(R.id.launchTime);
        launchDirectional = findViewById(R.id.launchDirectional);
        directionalLayout = findViewById(R.id.directionalLayout);
        citys = findViewById(R.id.citys);
        titleView = findViewById(R.id.titleView);
        mBtnPay.setOnClickListener(this);
        // History opens a web page on the configured host: the ad page in ad mode, the hot detail
        // page otherwise.
        findViewById(R.id.btn_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("advertisement".equals(tag)) {
                    WebViewActivity.forward(mContext, CommonAppConfig.HOST + "/page/user/hotAd.html?");
                } else {
                    WebViewActivity.forward(mContext, CommonAppConfig.HOST + "/page/user/hotDetail.html?");
                }
            }
        });
        // The time-only tab is hidden and the targeting tab is shown in red, so the targeting
        // layout is visible from the start in both modes.
        launchTime.setVisibility(View.GONE);
        launchDirectional.setVisibility(View.VISIBLE);
        launchDirectional.setTextColor(getResources().getColor(R.color.red));
        if ("advertisement".equals(tag)) {
            mLaunchTimeSelected = false;
            directionalLayout.setVisibility(View.VISIBLE);
            titleView.setText("上广告");
        } else {
            titleView.setText("上热门");
            directionalLayout.setVisibility(View.VISIBLE);
            mLaunchTimeSelected = false;
            launchTime.setTextColor(getResources().getColor(R.color.textColor2));
            launchDirectional.setTextColor(getResources().getColor(R.color.red));
        }
        mRecyclerViewMoney = findViewById(R.id.recyclerView_money);
        // Three columns with 15-unit item offsets and no divider drawing; the same setup repeats
        // for the sex, age and region grids.
        mRecyclerViewMoney.setLayoutManager(new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 15, 15);
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerViewMoney.addItemDecoration(decoration);

        mRecyclerViewSex = findViewById(R.id.recyclerView_sex);
        mRecyclerViewSex.setLayoutManager(new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration1 = new ItemDecoration(mContext, 0, 15, 15);
        decoration1.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerViewSex.addItemDecoration(decoration1);
        mRecyclerViewAge = findViewById(R.id.recyclerView_age);
        mRecyclerViewAge.setLayoutManager(new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decorationage = new ItemDecoration(mContext, 0, 15, 15);
        decorationage.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerViewAge.addItemDecoration(decorationage);
        mRecyclerViewRegion = findViewById(R.id.recyclerView_region);
        mRecyclerViewRegion.setLayoutManager(new MyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decorationRegion = new ItemDecoration(mContext, 0, 15, 15);
        decorationRegion.setOnlySetItemOffsetsButNoDraw(true);
        mRecyclerViewRegion.addItemDecoration(decorationRegion);
        // Restores the video passed by forward(); if it is null the header stays empty and pay()
        // later returns without sending anything.
        mVideoBean = new Gson().fromJson(getIntent().getStringExtra("videoBean"), VideoBean.class);
        if (mVideoBean != null) {
            ImgLoader.display(mContext, mVideoBean.getThumb(), mCover);
            mTitle.setText(mVideoBean.getTitle());
            UserBean u = mVideoBean.getUserBean();
            if (u != null) {
                mName.setText(u.getUserNiceName());
            }
            mTime.setText(String.format(WordUtil.getString(R.string.video_hot_7), mVideoBean.getAddtime()));
        }
        // The presenter places ali and wx orders through these service names; its merchant
        // settings are supplied only after the info response arrives.
        mPayPresenter = new PayPresenter(this);
        mPayPresenter.setServiceNameAli("Popular.getAliOrder");
        mPayPresenter.setServiceNameWx("Popular.getWxOrder");
        if ("advertisement".equals(tag)) {
            mPayPresenter.setAliCallbackUrl(HtmlConfig.ALI_PAY_NOTIFY_URL_AD);
        } else {
            mPayPresenter.setAliCallbackUrl(HtmlConfig.ALI_PAY_NOTIFY_URL_HOT);
        }
        // A payment result only shows a toast; nothing on the screen is refreshed.
        mPayPresenter.setPayCallback(new PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.show(R.string.pay_success);

            }

            @Override
            public void onFailed() {
                ToastUtil.show(R.string.pay_fail);
            }
        });
        // Grids and defaults are built only when code is 0 and info has at least one entry;
        // otherwise the grids stay empty and mMoneyValue stays 0.
        VideoHttpUtil.getHotUpInfo(new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    if (info.length > 0) {
                        mMoneySymbol = WordUtil.getString(R.string.money_symbol);
                        // Unit appended to each derived duration: 次 in ad mode, 小时 in hot mode.
                        if ("advertisement".equals(tag)) {
                            mTimeSymbol = "次";
                        } else {
                            mTimeSymbol = "小时";
                        }
                        // info[0] holds one JSON object carrying every setting read below.
                        JSONObject obj = JSON.parseObject(info[0]);
                        if ("advertisement".equals(tag)) {
                            mBaseValue = obj.getIntValue("ad_base");
                        } else {
                            mBaseValue = obj.getIntValue("base");
                        }

                        av = obj.getInteger("a_v");
                        // moneylist is a JSON string inside the object, so it is parsed a second
                        // time into an int array of amounts.
                        int[] moneyList = JSON.parseObject(obj.getString("moneylist"), int[].class);
                        List<VideoHotBean> moneyArr = new ArrayList<>();
                        // Ad option: the label is the money symbol plus the amount, and hint and
                        // time are base times amount; base 5 and amount 100 give time "500" and
                        // hint "500次".
                        if ("advertisement".equals(tag)) {
                            for (int value : moneyList) {
                                moneyArr.add(new VideoHotBean(value,
                                        StringUtil.contact(mMoneySymbol, String.valueOf(value)),
                                        StringUtil.contact(String.valueOf(mBaseValue * value), mTimeSymbol),
                                        String.valueOf(mBaseValue * value)));
                            }
                        } else {
                            // Hot option: time is amount / av; with av 10 an amount of 30 gives
                            // time "3" and hint "3小时".
                            for (int value : moneyList) {
                                moneyArr.add(new VideoHotBean(value, StringUtil.contact(mMoneySymbol, String.valueOf(value)),
                                        StringUtil.contact(String.valueOf(value / av), mTimeSymbol),
                                        String.valueOf(value / av)));
                            }
                        }
                        // A DIY entry with value 0 is always appended last and flagged with
                        // setDiy; the listener's onDiyClick opens the custom amount dialog.
                        VideoHotBean bean = new VideoHotBean(0, WordUtil.getString(R.string.diy));
                        bean.setDiy(true);
                        moneyArr.add(bean);
                        // Preselects the first entry, which is the first server amount, or the DIY
                        // entry when moneylist is empty; only mMoneyValue and the price label are
                        // seeded here, and mTimeValue is set further down.
                        if (moneyArr.size() > 0) {
                            VideoHotBean vhb = moneyArr.get(0);
                            vhb.setChecked(true);
                            mMoneyValue = vhb.getValue();
                            if (mPrice != null) {
                                mPrice.setText(vhb.getText());
                            }
                        }
                        if (mRecyclerViewMoney != null) {
                            mVideoHotAdapterMoney = new VideoHotMoneyAdapter(mContext, moneyArr);
                            mVideoHotAdapterMoney.setActionListener(new VideoHotMoneyAdapter.ActionListener() {
                                @Override
                                public void onItemClick(VideoHotBean bean, int position) {
                                    // Label and mTimeValue are updated from the bean before
                                    // onMoneyChanged() stores the amount, so the recomputed total
                                    // already uses the new duration.
                                    if (mPrice != null) {
                                        payPrice = bean.getValue();
                                        mPrice.setText(bean.getText());
                                        mTimeValue = Long.parseLong(bean.getmTime());
                                    }
                                    onMoneyChanged(bean.getValue());
                                }

                                @Override
                                public void onDiyClick(VideoHotBean bean, int position) {
                                    showDiyDialog(bean, position);
                                }
                            });
                            mRecyclerViewMoney.setAdapter(mVideoHotAdapterMoney);
                        }
                        // Sex options come from a nested JSON string; each bean's value is its
                        // index, and get(0) preselects the first, which needs at least one option.
                        String[] sex = JSON.parseObject(obj.getString("sex"), String[].class);
                        List<VideoHotBean> sexArr = new ArrayList<>();
                        for (int i = 0; i < sex.length; i++) {
                            sexArr.add(new VideoHotBean(i, sex[i]));
                        }
                        sexArr.get(0).setChecked(true);
                        if (mRecyclerViewSex != null) {
                            mVideoHotAdapterSex = new VideoHotAdapter(mContext, sexArr);
                            mVideoHotAdapterSex.setActionListener(new VideoHotAdapter.ActionListener() {
                                @Override
                                public void onItemClick(VideoHotBean bean, int position) {
                                    // Stores the tapped index as text, e.g. "1"; until a tap,
                                    // mSexValue stays empty even though option 0 shows as checked.
                                    mSexValue = String.valueOf(position);
                                }

                                @Override
                                public void onDiyClick(VideoHotBean bean, int position) {
                                    showDiyDialog(bean, position);
                                }
                            });
                            mRecyclerViewSex.setAdapter(mVideoHotAdapterSex);
                        }
                        // Age options are parsed the same way from ageselect, with the first
                        // preselected.
                        String[] age = JSON.parseObject(obj.getString("ageselect"), String[].class);
                        ageList = new ArrayList<>();
                        for (int i = 0; i < age.length; i++) {
                            ageList.add(new VideoHotBean(i, age[i]));
                        }
                        ageList.get(0).setChecked(true);
                        if (mRecyclerViewAge != null) {
                            mVideoHotAdapterAge = new VideoHotChoicesAdapter(mContext, ageList);
                            mVideoHotAdapterAge.setActionListener(new VideoHotChoicesAdapter.ActionListener() {
                                @Override
                                public void onItemClick(VideoHotBean bean, int position) {
                                    // The value is rebuilt from all checked options, not just the
                                    // tapped one: checked 1 and 3 give "1,3"; if option 0 is
                                    // checked the loop stops at once and the value is just "0".
                                    StringBuffer strBuff = new StringBuffer();
                                    for (int k = 0; k < ageList.size(); k++) {
                                        if (ageList.get(k).isChecked()) {
                                            if (k == 0) {
                                                strBuff.append(k);
                                                break;
                                            } else {
                                                if(strBuff.length() == 0){
                                                    strBuff.append(k);
                                                }else{
                                                    strBuff.append("," + k);
                                                }
                                            }
                                        }
                                    }
                                    // Ends up empty when no option is checked.
                                    mAgeSelectValue = strBuff.toString();
                                }
                            });
                            mRecyclerViewAge.setAdapter(mVideoHotAdapterAge);
                        }
                        //选择地区
                        List<VideoHotBean> regionArr = new ArrayList<>();
                        // Only two region entries are added: the first clears mAreaValue, the
                        // second opens the province/city picker.
                        regionArr.add(new VideoHotBean(0, "全部"));
                        regionArr.add(new VideoHotBean(1, "按省市>"));
                        regionArr.get(0).setChecked(true);
                        if (mRecyclerViewRegion != null) {
                            mVideoHotAdapterRegion = new VideoHotAdapter(mContext, regionArr);
                            mVideoHotAdapterRegion.setActionListener(new VideoHotAdapter.ActionListener() {
                                @Override
                                public void onItemClick(VideoHotBean bean, int position) {
                                    // Position 0 clears the area; position 1 runs chooseCity1().
                                    switch (position) {
                                        case 0: {
                                            mAreaValue = "";
                                        }
                                        break;
                                        case 1: {
                                            chooseCity1();
                                        }
                                        break;
                                        case 2: {
                                            chooseCity2();
                                        }
                                    }
                                }

                                @Override
                                public void onDiyClick(VideoHotBean bean, int position) {
                                    showDiyDialog(bean, position);
                                }
                            });
                            mRecyclerViewRegion.setAdapter(mVideoHotAdapterRegion);
                        }
                        //时间
                        if ("advertisement".equals(tag)) {
                            // Ad counts come from new_add_num as "N次" labels and hot lengths from
                            // length_list as hours; these lists only seed mTimeValue, which the
                            // step below replaces.
                            int[] myArr = JSON.parseObject(obj.getString("new_add_num"), int[].class);
                            List<VideoHotBean> lengthArr = new ArrayList<>();
                            for (int value : myArr) {
                                lengthArr.add(new VideoHotBean(value, value + "次"));
                            }
                            if (lengthArr.size() > 0) {
                                VideoHotBean vhb = lengthArr.get(0);
                                vhb.setChecked(true);
                                mTimeValue = vhb.getValue();
                            }
                        } else {
                            int[] lengthList = JSON.parseObject(obj.getString("length_list"), int[].class);
                            List<VideoHotBean> lengthArr = new ArrayList<>();
                            String hour = WordUtil.getString(R.string.hour);
                            for (int value : lengthList) {
                                lengthArr.add(new VideoHotBean(value, value + hour));
                            }
                            if (lengthArr.size() > 0) {
                                VideoHotBean vhb = lengthArr.get(0);
                                vhb.setChecked(true);
                                mTimeValue = vhb.getValue();
                            }
                        }
                        // mTimeValue finally takes the first money option's derived duration,
                        // matching the preselected amount; for hot mode with amount 100 and av 10
                        // it becomes 10.
                        mTimeValue = Long.parseLong(moneyArr.get(0).getmTime());
                        // Starting coin balance, later reduced after each successful coin payment.
                        mCoinValue = obj.getLongValue("coin");
                        if (mTip != null) {
                            // The tip text comes from ad_tips in ad mode and from tips otherwise.
                            if ("advertisement".equals(tag)) {
                                mTip.setText(obj.getString("ad_tips"));
                            } else {
                                mTip.setText(obj.getString("tips"));
                            }

                        }
                        // Runs only after amount and duration are both seeded, so the first total
                        // is consistent.
                        showResult();
                        // Merchant settings for ali and wx orders come from the same response and
                        // are only set here.
                        mPayPresenter.setAliPartner(obj.getString("aliapp_partner"));
                        mPayPresenter.setAliSellerId(obj.getString("aliapp_seller_id"));
                        mPayPresenter.setAliPrivateKey(obj.getString("aliapp_key"));
                        mPayPresenter.setWxAppID(obj.getString("wx_appid"));
                    }
                }
            }
        });
        // Switching to time-only launch hides the targeting layout and turns this tab red; a tap
        // on an already selected tab does nothing.
        launchTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLaunchTimeSelected) {
                    return;
                } else {
                    directionalLayout.setVisibility(View.GONE);
                    mLaunchTimeSelected = true;
                    launchTime.setTextColor(getResources().getColor(R.color.red));
                    launchDirectional.setTextColor(getResources().getColor(R.color.textColor2));
                }
            }
        });
        // Reverse of the time tab: shows the targeting layout and clears mLaunchTimeSelected, so
        // pay() again sends sex, age and city.
        launchDirectional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLaunchTimeSelected) {
                    return;
                } else {
                    directionalLayout.setVisibility(View.VISIBLE);
                    mLaunchTimeSelected = false;
                    launchTime.setTextColor(getResources().getColor(R.color.textColor2));
                    launchDirectional.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    /*
     *   选择城市省市
     * */
    private void chooseCity1() {
        // Shows a loading dialog until the city list arrives from assets, then opens the
        // province/city picker; a null list only closes the dialog.
        CityNewUtil.getInstance().getCityList();
        Dialog dialog = DialogUitl.loadingDialog(mContext);
        dialog.show();
        CityNewUtil.getInstance().getCityListFromAssets(new CommonCallback<ArrayList<ProvinceBean>>() {
            @Override
            public void callback(ArrayList<ProvinceBean> bean) {
                dialog.dismiss();
                if (bean == null) {
                    return;
                }
                showChooseCityDialog(bean, true);
            }
        });
    }

    /*
     *   选择区县
     * */
    private void chooseCity2() {
        // Same flow as chooseCity1(), but the list opens the district picker.
        CityNewUtil.getInstance().getCityList();
        Dialog dialog = DialogUitl.loadingDialog(mContext);
        dialog.show();
        CityNewUtil.getInstance().getCityListFromAssets(new CommonCallback<ArrayList<ProvinceBean>>() {
            @Override
            public void callback(ArrayList<ProvinceBean> bean) {
                dialog.dismiss();
                if (bean == null) {
                    return;
                }
                showChooseCityDialog(bean, false);
            }
        });
    }

    /*
     *   选择城市省市
     * */
    private void showChooseCityDialog(ArrayList<ProvinceBean> specialCityList, boolean provinceCity) {
        // true opens the province/city picker and labels the result 省市, false opens the district
        // picker and labels it 区县; either way the confirmed string replaces mAreaValue, which
        // pay() sends as city.
        if (provinceCity) {
            new DialogCityUitl().showCityChooseDialog(mContext, specialCityList,
                    new DialogCityUitl.OnActionCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onConfirmClick(String areaValue) {
                            citys.setText("省市:" + areaValue);
                            mAreaValue = areaValue;
                        }
                    });
        } else {
            new DialogCityUitl1().showCityChooseDialog(mContext, specialCityList,
                    new DialogCityUitl1.OnActionCallback() {
                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onConfirmClick(String areaValue) {
                            citys.setText("区县:" + areaValue);
                            mAreaValue = areaValue;
                        }
                    });
        }
    }

    /**
     * Custom amount dialog; the fragment is given 1 in ad mode and av in hot mode.
     */
    private void showDiyDialog(final VideoHotBean bean, final int position) {
        VideoHotUpDiyDIalogFragment fragment;
        if ("advertisement".equals(tag)) {
            fragment = new VideoHotUpDiyDIalogFragment(1);
        } else {
            fragment = new VideoHotUpDiyDIalogFragment(av);
        }

        fragment.setActionListener(new VideoHotUpDiyDIalogFragment.ActionListener() {
            @Override
            public void onConfirmClick(long value) {
                // Rewrites the tapped bean in place with the same formulas as the server amounts:
                // hot mode with av 10 and value 55 gives time "5", ad mode with base 5 gives
                // "275"; the adapter then redraws and checks that position.
                if (bean != null) {
                    bean.setValue(value);
                    if ("advertisement".equals(tag)) {
                        bean.setmHint(StringUtil.contact(String.valueOf(mBaseValue * value), mTimeSymbol));
                        bean.setmTime(String.valueOf(mBaseValue * value));
                        bean.setText(StringUtil.contact(mMoneySymbol, String.valueOf(value)));
                    } else {
                        bean.setmHint(StringUtil.contact(String.valueOf(value / av), mTimeSymbol));
                        bean.setmTime(String.valueOf(value / av));
                        bean.setText(StringUtil.contact(mMoneySymbol, String.valueOf(value)));
                    }
                    if (mVideoHotAdapterMoney != null) {
                        mVideoHotAdapterMoney.notifyItemChanged(position);
                        mVideoHotAdapterMoney.setChecked(position);
                    }
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "VideoHotUpDiyDIalogFragment");
    }

    /**
     * Ad total is base times amount; hot total is base times amount times hours, so base 10,
     * amount 100 and 10 hours give 10000, shown as "10000+". The long operands make the product
     * long, not int.
     */
    private void showResult() {
        long total = 0;
        if ("advertisement".equals(tag)) {
            total = mBaseValue *mMoneyValue;
        } else {
            total = mBaseValue * mMoneyValue * mTimeValue;
        }
        if (mTotal != null) {
            mTotal.setText(total + "+");
        }
    }

    /**
     * Single entry point for amount changes, keeping mMoneyValue and the shown total in step.
     */
    private void onMoneyChanged(long value) {
        mMoneyValue = value;
        showResult();
    }

    /**
     * Stores a new duration and recomputes the total.
     */
    private void onTimeChanged(long value) {
        mTimeValue = value;
        showResult();
    }

    @Override
    protected void onDestroy() {
        // Cancels the info request by its tag, then detaches the adapter listeners and releases
        // the presenter so they no longer reference this activity.
        VideoHttpUtil.cancel("getHotUpInfo");
        if (mVideoHotAdapterMoney != null) {
            mVideoHotAdapterMoney.setActionListener(null);
        }
        if (mVideoHotPayAdapter != null) {
            mVideoHotPayAdapter.setOnItemClickListener(null);
        }
        if (mPayPresenter != null) {
            mPayPresenter.release();
        }
        // With the presenter null, the ali/wx branch of pay() returns early.
        mPayPresenter = null;
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {
        // Only the pay button is routed here; the other clicks use their own listeners.
        if (v.getId() == R.id.btn_pay) {
            confirmPay();
        }
    }

    //确认支付
    private void confirmPay() {
        // Prompt text: the formatted amount, then a single space covered by the coin icon span
        // over [length, length + 1), then the second tip; the dialog is given String.valueOf(ssb).
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.format(WordUtil.getString(R.string.video_hot_pay_tip), mMoneyValue));
        int length = ssb.length();
        if (mCoinDrawable != null) {
            ssb.append(" ");
            ssb.setSpan(new VerticalImageSpan(mCoinDrawable), length, length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ssb.append(WordUtil.getString(R.string.video_hot_pay_tip2));
        DialogUitl.showPayDialog(mContext, String.valueOf(ssb), new DialogUitl.OnSelectPayTypeback() {
            @Override
            public void onAliClick() {
                // The pay type is stored before pay() runs because pay() branches on it.
                mPayType = "ali";
                pay();
            }

            @Override
            public void onWxClick() {
                mPayType = "wx";
                pay();
            }

            // Cancelling leaves every selection unchanged.
            @Override
            public void onCancelClick() {

            }
        });
    }

    private void pay() {
        // Without a video there is no id to pay for, so nothing is sent.
        if (mVideoBean == null) {
            return;
        }
        // Coin branch: charges the coin balance through a direct request instead of the presenter.
        if ("balance".equals(mPayType)) {
            if (mCoinPayCallback == null) {
                mCoinPayCallback = new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code == 0) {
                            // The local balance drops by the amount paid, e.g. 500 coins minus 100
                            // leaves 400, without re-reading it from the server.
                            mCoinValue -= mMoneyValue;
                            if (mVideoHotPayAdapter != null) {
                                mVideoHotPayAdapter.updateCoinValue(mCoinValue);
                            }
                            ToastUtil.show(msg);
                        } else if (code == 1005) {
                            DialogUitl.showSimpleNoTitDialog(mContext, WordUtil.getString(R.string.coin_not_enough), WordUtil.getString(R.string.to_charge), new DialogUitl.SimpleCallback() {
                                @Override
                                public void onConfirmClick(Dialog dialog, String content) {
                                    RouteUtil.forwardCash();
                                }
                            });
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                };
            }
            // Sends the ad flag, video id, duration, amount and all three targeting values
            // whatever mLaunchTimeSelected holds.
            VideoHttpUtil.getHotUpCoinPay("advertisement".equals(tag), mVideoBean.getId(), mTimeValue, mMoneyValue, mSexValue, mAgeSelectValue, mAreaValue, mCoinPayCallback);
        } else {
            if (mPayPresenter == null) {
                return;
            }
            String money = String.valueOf(mMoneyValue);
            String body = WordUtil.getString(R.string.video_hot_13);

            String extendParams = null;
            // Time-only launch sends identity, video and amount; targeting also sends sex,
            // age_select and city, each of which can be an empty string.
            if (mLaunchTimeSelected) {
                extendParams = StringUtil.contact
                        (
                                "&uid=", CommonAppConfig.getInstance().getUid(),
                                "&token=", CommonAppConfig.getInstance().getToken(),
                                "&videoid=", mVideoBean.getId(),
                                "&money=", money
                        );
            } else {
                extendParams = StringUtil.contact
                        (
                                "&uid=", CommonAppConfig.getInstance().getUid(),
                                "&token=", CommonAppConfig.getInstance().getToken(),
                                "&videoid=", mVideoBean.getId(),
                                "&sex=", String.valueOf(mSexValue),
                                "&age_select=", String.valueOf(mAgeSelectValue),
                                "&city=", String.valueOf(mAreaValue),
                                "&money=", money
                        );
            }

            // Mode tail: ad orders add type=ad and nums, hot orders add type=hot and length, both
            // from mTimeValue; a hot order of 100 for 10 hours ends with
            // "&money=100&type=hot&length=10".
            if ("advertisement".equals(tag)) {
                extendParams = extendParams + "&type=ad" + "&nums=" + mTimeValue;
            } else {
                extendParams = extendParams + "&type=hot" + "&length=" + mTimeValue;
            }


            // The amount goes to the presenter as a string, with the chosen pay type, the
            // description and the query tail.
            mPayPresenter.pay(mPayType, money, body, extendParams);
        }
    }

    @Override
    protected boolean isStatusBarWhite() {
        return false;
    }
}
