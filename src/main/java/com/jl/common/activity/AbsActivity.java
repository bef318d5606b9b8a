/*
 * Base for the app's activities. onCreate sets a white status bar with dark icons unless a
 * subclass opts out, inflates the subclass's layout, wires an optional back button, then calls
 * main() as the subclass's setup hook. It also offers a title setter and a server check that
 * passes on only a playable result.
 */
package com.jl.common.activity;

import android.content.Context;
import android.graphics.Color;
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
        if (isStatusBarWhite()) {
            getWindow().setStatusBarColor(Color.WHITE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must come before the findViewById calls below and before main(), which would otherwise
        // find no views.
        setContentView(getLayoutId());
        // Layouts without btn_back are allowed; the null check skips the wiring.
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
     * 白色状态栏配深色图标，与白色标题栏一致
     */
    protected boolean isStatusBarWhite() {
        return true;
    }

    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.titleView);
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
                // Only code 0 reaches the caller, so the callback's argument is always 0; other
                // codes show the server message. Network failures go to HttpCallback.onError,
                // which does nothing here.
                if (code == 0) {
                    commonCallback.callback(code);
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }
}
