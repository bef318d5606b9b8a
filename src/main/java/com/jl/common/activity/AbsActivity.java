package com.jl.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.jl.common.R;
import com.jl.common.http.CommonHttpUtil;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.CommonCallback;
import com.jl.common.utils.ToastUtil;

public abstract class AbsActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        View back = findViewById(R.id.btn_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        main();
    }

    protected abstract int getLayoutId();

    protected void main() {
    }

    /**
     * 标题栏的标题
     */
    public void setTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.titleView);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 问服务器视频能否播放，能播放时才回调，否则提示服务器的消息
     */
    protected void checkVideo(String videoId, final CommonCallback<Integer> commonCallback) {
        CommonHttpUtil.checkVideo(videoId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code == 0) {
                    commonCallback.callback(code);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
