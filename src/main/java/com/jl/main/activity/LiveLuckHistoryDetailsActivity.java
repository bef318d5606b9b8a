/*
 * Shows one lucky-bag winning record and, for a viewer, a form to submit delivery details. forward
 * serializes the record to a JSON string with Gson, and main reads it back with fastjson, so both
 * libraries must map the bean's fields the same way. initData then splits on is_host. A host sees
 * the list of winners' submitted info, while a viewer sees the prize image and a receiving form
 * prefilled from the first submitted entry. The submit button sends the form through
 * MainHttpUtil.setLuckReceivingData together with the record id.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jl.common.activity.AbsActivity;
import com.jl.common.bean.LuckHistoryBean;
import com.jl.common.custom.ItemDecoration;
import com.jl.common.glide.ImgLoader;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.ToastUtil;
import com.jl.live.adapter.LuckHistoryUserAdapter;
import com.jl.main.R;
import com.jl.main.http.MainHttpUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiniu.android.utils.StringUtils;

public class LiveLuckHistoryDetailsActivity extends AbsActivity {

    private RecyclerView history;
    private LinearLayout receivingLayout, userListLayout;
    private RoundedImageView detailsImg;
    private TextView detailsTime, detailsTitle, detailsNums, name, tel, address, submit;
    /**
     * The record parsed from the "info" extra; both initData and submitReceivingData read it.
     */
    private LuckHistoryBean bean;
    private LuckHistoryUserAdapter luckUserAdapter;

    public static void forward(Context context, LuckHistoryBean bean) {
        Intent i = new Intent(context, LiveLuckHistoryDetailsActivity.class);
        i.putExtra("info", new Gson().toJson(bean));
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_luck_history_details;
    }

    @Override
    protected void main() {
        setTitle("福袋中奖详情");
        bean = JSON.parseObject(getIntent().getStringExtra("info"), LuckHistoryBean.class);
        receivingLayout = findViewById(R.id.receivingLayout);
        userListLayout = findViewById(R.id.userListLayout);
        detailsImg = findViewById(R.id.detailsImg);
        detailsTime = findViewById(R.id.detailsTime);
        detailsTitle = findViewById(R.id.detailsTitle);
        detailsNums = findViewById(R.id.detailsNums);
        name = findViewById(R.id.name);
        tel = findViewById(R.id.tel);
        address = findViewById(R.id.are);
        submit = findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReceivingData();
            }
        });
        history = findViewById(R.id.history);
        // The third argument, true, reverses the layout, so items are laid out from the bottom of
        // the list upward.
        history.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, true));
        history.setFocusableInTouchMode(false);
        ItemDecoration decoration = new ItemDecoration(mContext, getResources().getColor(R.color.gray6), 10, 0);
        // Only offsets are applied; the gray6 color is not drawn.
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        history.addItemDecoration(decoration);

        // Called after all views are bound, since it writes into them.
        initData();

    }

    private void submitReceivingData() {
        // Checks run in the order name, phone, address. The first empty field shows its prompt and
        // stops the submit, so nothing is sent until all three have text.
        if (StringUtils.isNullOrEmpty(name.getText().toString())) {
            ToastUtil.show("请输入收货人姓名");
            return;
        }
        if (StringUtils.isNullOrEmpty(tel.getText().toString())) {
            ToastUtil.show("请输入联系电话");
            return;
        }
        if (StringUtils.isNullOrEmpty(address.getText().toString())) {
            ToastUtil.show("请输入收货地址");
            return;
        }
        MainHttpUtil.setLuckReceivingData(name.getText().toString(), tel.getText().toString(),
                address.getText().toString(), bean.getId(), new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        // Shows the server message whatever code comes back.
                        ToastUtil.show(msg);
                    }
                });

    }

    private void initData() {
        detailsTitle.setText(bean.getTitle());
        detailsTime.setText(bean.getAddTime());
        // An is_host value of 1 means the host; any other value takes the viewer branch.
        if (bean.getIs_host() == 1) {//主播
            userListLayout.setVisibility(View.VISIBLE);
            receivingLayout.setVisibility(View.GONE);
            // Without write_info no adapter is set, and the list stays empty.
            if (bean.getWrite_info() != null) {
                luckUserAdapter = new LuckHistoryUserAdapter(mContext);
                luckUserAdapter.setList(bean.getWrite_info());
                history.setAdapter(luckUserAdapter);
            }
        } else {//观众
            ImgLoader.displayAvatar(mContext, bean.getThumb(), detailsImg);
            userListLayout.setVisibility(View.GONE);
            receivingLayout.setVisibility(View.VISIBLE);
            // Only the first entry prefills the form. Each field is set only when its value is
            // non-empty, so otherwise the view keeps its own content.
            if (bean.getWrite_info() != null && !bean.getWrite_info().isEmpty()) {
                if (!StringUtils.isNullOrEmpty(bean.getWrite_info().get(0).getName())) {
                    name.setText(bean.getWrite_info().get(0).getName());
                }
                if (!StringUtils.isNullOrEmpty(bean.getWrite_info().get(0).getPhone())) {
                    tel.setText(bean.getWrite_info().get(0).getPhone());
                }
                if (!StringUtils.isNullOrEmpty(bean.getWrite_info().get(0).getAddress())) {
                    address.setText(bean.getWrite_info().get(0).getAddress());
                }
            }


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
