/*
 * Shows the user's lucky-bag winning records as a vertical paged list, and each row opens its
 * details screen. main wires a DataHelper that fetches pages through
 * MainHttpUtil.getLuckHistoryList and reads the rows from the response's "list" field, but main
 * does not load data itself. Loading happens in onResume, so the list is fetched on first display
 * and again each time the activity comes back to the front, for example after returning from the
 * details screen. onDestroy removes the VideoStorge entry under mKey.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.bean.LuckHistoryBean;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.OnItemClickListener;
import com.jl.main.R;
import com.jl.main.adapter.LiveLuckHistoryAdapter;
import com.jl.main.http.MainHttpUtil;
import com.jl.video.utils.VideoStorge;

import java.util.List;

/**
 * 福袋中奖记录
 */
public class LiveLuckHistoryActivity extends AbsActivity {

    private CommonRefreshView mRefreshView;
    private LiveLuckHistoryAdapter mAdapter;
    /**
     * Per-instance key built from hashCode; onDestroy removes its VideoStorge entry.
     */
    private String mKey;
    public static void forward(Context context) {
        context.startActivity(new Intent(context, LiveLuckHistoryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_luck_history;
    }

    @Override
    protected void main() {
        setTitle("福袋中奖纪录");
        mKey = "videoWatchRecord_" + hashCode();
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<LuckHistoryBean>() {
            @Override
            public RefreshAdapter<LuckHistoryBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new LiveLuckHistoryAdapter(mContext);
                }
                // A row click passes the bean to the details screen, which receives it as JSON.
                mAdapter.setOnItemClickListener(new OnItemClickListener<LuckHistoryBean>() {
                    @Override
                    public void onItemClick(LuckHistoryBean bean, int position) {
                        LiveLuckHistoryDetailsActivity.forward(mContext,bean);
                    }
                });
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getLuckHistoryList(p, callback);
            }

            @Override
            public List<LuckHistoryBean> processData(String[] info) {
                // Response item 0 is an object whose "list" field holds the rows; its other fields
                // are not read here.
                JSONObject obj = JSONObject.parseObject(info[0]);
                return JSON.parseArray(obj.getString("list"), LuckHistoryBean.class);
            }

            @Override
            public void onRefreshSuccess(List<LuckHistoryBean> list, int listCount) {
            }

            @Override
            public void onRefreshFailure() {
            }

            @Override
            public void onLoadMoreSuccess(List<LuckHistoryBean> loadItemList, int loadItemCount) {
            }

            @Override
            public void onLoadMoreFailure() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mRefreshView != null) {
            // initData runs on every resume, not only once after main.
            mRefreshView.initData();
        }
    }

    @Override
    public void onDestroy() {
        VideoStorge.getInstance().remove(mKey);
        super.onDestroy();
    }
}
