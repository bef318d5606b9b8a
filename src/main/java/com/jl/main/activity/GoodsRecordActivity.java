/*
 * Shows a paged list of the user's purchase records, and plays the linked video when a record is
 * tapped. main() gives the refresh view a data helper that builds the adapter once, requests one
 * page at a time through MainHttpUtil.getGoodsRecord and turns each response into GoodsBean items.
 * A tap fetches the record's video by id through one reused callback and opens the player on
 * success. onDestroy cancels both requests by tag.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.bean.GoodsBean;
import com.jl.common.bean.VideoBean;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.OnItemClickListener;
import com.jl.common.utils.ToastUtil;
import com.jl.common.utils.WordUtil;
import com.jl.main.R;
import com.jl.main.adapter.GoodsRecordAdapter;
import com.jl.main.http.MainHttpUtil;
import com.jl.video.activity.VideoPlayActivity;
import com.jl.video.http.VideoHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 购物记录
 */
public class GoodsRecordActivity extends AbsActivity implements OnItemClickListener<GoodsBean> {

    private CommonRefreshView mRefreshView;
    private GoodsRecordAdapter mAdapter;
    /**
     * Built on the first tap and reused for every later one, so repeated taps do not allocate new
     * callbacks.
     */
    private HttpCallback mGetVideoCallback;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, GoodsRecordActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_record1;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.shop_record));
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<GoodsBean>() {
            @Override
            public RefreshAdapter<GoodsBean> getAdapter() {
                // The adapter is created once and registers this activity as its click listener,
                // so onItemClick below receives the taps.
                if (mAdapter == null) {
                    mAdapter = new GoodsRecordAdapter(mContext);
                    mAdapter.setOnItemClickListener(GoodsRecordActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // The page number p comes from the refresh view and is passed through unchanged.
                MainHttpUtil.getGoodsRecord(p, callback);

            }

            @Override
            public List<GoodsBean> processData(String s[]) {
                // Arrays.toString joins the elements as "[a, b]", so each element must be one JSON
                // object; for example {"{\"id\":1}", "{\"id\":2}"} becomes [{"id":1}, {"id":2}],
                // and an empty array becomes "[]", which parses to an empty list.
                return JSON.parseArray(Arrays.toString(s), GoodsBean.class);
            }

            @Override
            public void onRefreshSuccess(List<GoodsBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<GoodsBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    public void onItemClick(GoodsBean bean, int position) {
        if (mGetVideoCallback==null){
            mGetVideoCallback=new HttpCallback(){

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // The player opens only when the code is 0 and at least one element came back,
                    // because only info[0] is parsed; any other result shows the server's message
                    // as a toast.
                    if (code==0&&info.length>0){
                        VideoBean videoBean= JSON.parseObject(info[0],VideoBean.class);
                        VideoPlayActivity.forwardSingle(mContext,videoBean,false);
                    }else {
                        ToastUtil.show(msg);
                    }
                }
            };
        }
        VideoHttpUtil.getVideo(bean.getVideoId(),mGetVideoCallback);
    }
    @Override
    public void onDestroy() {
        // The requests are cancelled by tag before super.onDestroy(), so a late response does not
        // reach the callbacks after the activity is gone.
        MainHttpUtil.cancel("getGoodsRecord");
        VideoHttpUtil.cancel("getVideo");
        super.onDestroy();
    }
}
