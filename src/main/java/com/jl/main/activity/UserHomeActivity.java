/*
 * Fetches one user's profile for the toUid extra set by RouteUtil. It fills the title and a
 * TextRowHolder wrapped around the content view. A failed response shows the server message
 * instead.
 */
package com.jl.main.activity;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.bean.UserBean;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.ToastUtil;
import com.jl.main.R;
import com.jl.common.adapter.TextRowHolder;
import com.jl.main.http.MainHttpUtil;

/**
 * 用户主页：头像、昵称、签名，由 RouteUtil.forwardUserHome 打开
 */
public class UserHomeActivity extends AbsActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    protected void main() {
        final TextRowHolder holder = new TextRowHolder(findViewById(android.R.id.content));
        MainHttpUtil.getUserHome(getIntent().getStringExtra("toUid"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // Only the first info element is parsed; a zero code with empty info falls through
                // to the toast.
                if (code == 0 && info.length > 0) {
                    UserBean user = JSON.parseObject(info[0], UserBean.class);
                    setTitle(user.getUserNiceName());
                    holder.setData(user.getUserNiceName(), user.getSignature(), null);
                    holder.setAvatar(mContext, user.getAvatar());
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels by the tag that MainHttpUtil.getUserHome assigns, before the activity is torn
        // down.
        MainHttpUtil.cancel("getUserHome");
        super.onDestroy();
    }
}
