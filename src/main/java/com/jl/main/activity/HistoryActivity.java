/*
 * Shows a paged history of one balance type, chosen by the "tipHistory" extra that forward() puts
 * on the intent. main() reads that extra once into tip, then uses it twice: to pick the title and,
 * on every page load, to pick the endpoint name passed to MainHttpUtil.getHistory. Each response
 * carries a JSON object whose "list" field holds the entries shown by HistoryAdapter.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.main.R;
import com.jl.main.adapter.HistoryAdapter;
import com.jl.main.bean.HistoryBean;
import com.jl.main.http.MainHttpUtil;

import java.util.List;

public class HistoryActivity extends AbsActivity
{
    private CommonRefreshView mRefreshView;
    private HistoryAdapter mAdapter;
    /**
     * Holds the intent extra; it is read in main() before the data helper is set, so loadData
     * always sees it.
     */
    String tip ;

    public static void forward(Context context, String type)
    {
        Intent intent=new Intent(context,HistoryActivity.class);
        intent.putExtra("tipHistory",type);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.history;
    }

    @Override
    protected void main() {
        tip = getIntent().getStringExtra("tipHistory");
        // A switch on a String throws NullPointerException when tip is null, so this screen must
        // be opened with the extra set, as forward() does. An unknown value leaves the default
        // title unchanged.
        switch(tip){
            case "tipHistoryLiuCoin":
                this.setTitle("积分明细");
                break;
            case "tipHistoryZCoin":
                this.setTitle("赚豆明细");
                break;
            case "tipHistoryRedCoin":
                this.setTitle("分红明细");
                break;
            case "tipHistoryLiu" :
                this.setTitle("溜币明细");
                break;
        }
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // This layout is shown in place of the list when there are no entries.
        mRefreshView.setEmptyLayoutId(R.layout.view_history);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<HistoryBean>() {
            @Override
            public RefreshAdapter<HistoryBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new HistoryAdapter(mContext);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // Each tip maps to one endpoint name. For an unknown tip no case matches, so no
                // request is sent and the callback is never called.
                switch (tip){
                    case "tipHistoryLiuCoin":
                        MainHttpUtil.getHistory("home.liu_log",p,callback);
                        break;
                    case "tipHistoryZCoin":
                        MainHttpUtil.getHistory("home.zd_log",p,callback);
                        break;
                    case "tipHistoryRedCoin":
                        MainHttpUtil.getHistory("home.fh_log",p,callback);
                        break;
                    case "tipHistoryLiu":
                        MainHttpUtil.getHistory("Home.coinRecord",p,callback);
                        break;
                }
            }

            @Override
            public List<HistoryBean> processData(String[] info) {
                // Only the first element is read, as an object whose "list" field is an array. For
                // example {"list":[{...},{...}]} gives two HistoryBean items. An empty info array
                // throws ArrayIndexOutOfBoundsException here.
                JSONObject obj= JSON.parseObject(info[0]);
                return JSON.parseArray(obj.getString("list"),HistoryBean.class);
            }

            @Override
            public void onRefreshSuccess(List<HistoryBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<HistoryBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
