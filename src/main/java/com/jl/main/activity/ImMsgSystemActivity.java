/*
 * Shows the chat system-notice list as a vertical paged list. main sets the title, wires a
 * DataHelper into the CommonRefreshView and then calls initData. The helper supplies the adapter,
 * which it creates once, fetches page p through MainHttpUtil and turns each response into beans.
 * The refresh and load-more hooks are left empty, so the refresh view does all list handling.
 * onDestroy cancels the list request by its tag before the activity goes away.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.WordUtil;
import com.jl.main.R;
import com.jl.main.adapter.ImMsgSystemAdapter;
import com.jl.main.bean.ImMsgSystemBean;
import com.jl.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 聊天 系统通知
 */
public class ImMsgSystemActivity extends AbsActivity {

    private CommonRefreshView mRefreshView;
    private ImMsgSystemAdapter mAdapter;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ImMsgSystemActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_system;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.im_system_notice));
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgSystemBean>() {
            @Override
            public RefreshAdapter<ImMsgSystemBean> getAdapter() {
                // The adapter is created once and reused, so repeated getAdapter calls return the
                // same adapter.
                if (mAdapter == null) {
                    mAdapter = new ImMsgSystemAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgSystemList(p, callback);
            }

            @Override
            public List<ImMsgSystemBean> processData(String[] info) {
                // Arrays.toString joins the items as "[a, b]", so when each item is a JSON object
                // the result parses as one JSON array. For example, {"{\"id\":1}", "{\"id\":2}"}
                // becomes [{"id":1}, {"id":2}] and gives two beans, while an empty info gives "[]"
                // and an empty list.
                return JSON.parseArray(Arrays.toString(info), ImMsgSystemBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgSystemBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgSystemBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // Cancels by the "getImMsgSystemList" tag so a pending list request is dropped before the
        // activity is destroyed.
        MainHttpUtil.cancel("getImMsgSystemList");
        super.onDestroy();
    }
}
