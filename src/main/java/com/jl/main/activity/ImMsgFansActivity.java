/*
 * Shows the user's followers in pages and keeps each row's follow state current. The refresh view
 * loads pages through MainHttpUtil.getImMsgFansList and parses them into ImMsgFansBean rows. A tap
 * on a row opens that user's home. The activity registers on the default EventBus in main(), so
 * every FollowEvent on the main thread updates the matching row. It unregisters in onDestroy
 * before cancelling requests.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.event.FollowEvent;
import com.jl.common.http.CommonHttpUtil;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.OnItemClickListener;
import com.jl.common.utils.RouteUtil;
import com.jl.common.utils.WordUtil;
import com.jl.main.R;
import com.jl.main.adapter.ImMsgFansAdapter;
import com.jl.main.bean.ImMsgFansBean;
import com.jl.main.http.MainHttpUtil;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 粉丝页面
 */

public class ImMsgFansActivity extends AbsActivity implements OnItemClickListener<ImMsgFansBean> {

    private CommonRefreshView mRefreshView;
    private ImMsgFansAdapter mAdapter;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ImMsgFansActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_fans;
    }

    @Override
    protected void main() {
        setTitle(WordUtil.getString(R.string.fans));
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_empty_im_fans);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgFansBean>() {
            @Override
            public RefreshAdapter<ImMsgFansBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ImMsgFansAdapter(mContext);
                    // Row taps reach onItemClick below through this listener.
                    mAdapter.setOnItemClickListener(ImMsgFansActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgFansList(p,callback);
            }

            @Override
            public List<ImMsgFansBean> processData(String[] info) {
                // Each element is one JSON object, and Arrays.toString wraps them in brackets to
                // make one parseable array. An empty input yields an empty list.
                return JSON.parseArray(Arrays.toString(info),ImMsgFansBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgFansBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgFansBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Registration happens before initData, so follow changes made during the first load are
        // still delivered.
        EventBus.getDefault().register(this);
        mRefreshView.initData();
    }

    @Override
    public void onItemClick(ImMsgFansBean bean, int position) {
        RouteUtil.forwardUserHome(bean.getUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent e) {
       // The adapter is only made when the refresh view first asks for it, so an event that
       // arrives before then is dropped.
       if(mAdapter!=null){
           mAdapter.updateItem(e.getToUid(),e.getIsAttention());
       }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops events from reaching a destroyed activity. The attention
        // request tag is cancelled too, along with the list request.
        EventBus.getDefault().unregister(this);
        CommonHttpUtil.cancel("setAttention");
        MainHttpUtil.cancel("getImMsgFansList");
        super.onDestroy();
    }
}
