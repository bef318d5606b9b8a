/*
 * Shows the official notice list. Its title and avatar come from the intent extras that forward()
 * writes. main() reads both extras, and the avatar URL is handed to the adapter for every row. The
 * refresh view loads pages through MainHttpUtil.getImMsgOffcialList and parses them into
 * ImMsgOffcialBean items. A tap opens the item's link in WebViewActivity when one is present.
 * onDestroy cancels the list request by tag.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.activity.WebViewActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.OnItemClickListener;
import com.jl.main.R;
import com.jl.main.adapter.ImMsgOffcialAdapter;
import com.jl.main.bean.ImMsgOffcialBean;
import com.jl.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 系统通知
 */

public class ImMsgOffcialActivity extends AbsActivity implements OnItemClickListener<ImMsgOffcialBean> {

    private CommonRefreshView mRefreshView;
    private ImMsgOffcialAdapter mAdapter;

    /**
     * Puts the title under "toName" and the avatar under "url"; main() reads those same keys.
     */
    public static void forward(Context context, String title, String offcialAvatar) {
        Intent intent = new Intent(context, ImMsgOffcialActivity.class);
        intent.putExtra("toName", title);
        intent.putExtra("url", offcialAvatar);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_offcial;
    }

    @Override
    protected void main() {
        final Intent intent = getIntent();
        setTitle(intent.getStringExtra("toName"));
        // Declared final so the anonymous data helper below can capture it when it builds the
        // adapter.
        final String offcialAvatar = intent.getStringExtra("url");
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgOffcialBean>() {
            @Override
            public RefreshAdapter<ImMsgOffcialBean> getAdapter() {
                if (mAdapter == null) {
                    // The adapter is built once, on first request, with the avatar read from the
                    // intent.
                    mAdapter = new ImMsgOffcialAdapter(mContext, offcialAvatar);
                    mAdapter.setOnItemClickListener(ImMsgOffcialActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgOffcialList(p,callback);
            }

            @Override
            public List<ImMsgOffcialBean> processData(String[] info) {
                // The JSON object strings are joined into one array text such as [{...}, {...}].
                // No elements give "[]", which parses to an empty list.
                return JSON.parseArray(Arrays.toString(info),ImMsgOffcialBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgOffcialBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgOffcialBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    public void onItemClick(ImMsgOffcialBean bean, int position) {
       String url=bean.getUrl();
        // TextUtils.isEmpty is true for both null and "", so items without a link do nothing when
        // tapped.
        if (!TextUtils.isEmpty(url)){
            WebViewActivity.forward(mContext,url);
        }
    }

    @Override
    protected void onDestroy() {
        // Only the list request is cancelled, because this screen starts no other request.
        MainHttpUtil.cancel("getImMsgOffcialList");
        super.onDestroy();
    }
}
