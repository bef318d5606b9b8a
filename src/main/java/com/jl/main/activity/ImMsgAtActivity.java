/*
 * Lists messages that mention the user, in pages, and offers three actions on each row. The
 * inherited main() is run first; then a refresh view loads pages through
 * MainHttpUtil.getImMsgAtList and parses each response into ImMsgAtBean rows. A tap on the avatar
 * opens that user's home. A tap on the row opens the comment window for the row's video. A tap on
 * the video fetches it by id and plays it. The back key first closes an open comment window, and
 * onDestroy releases the inherited comment state before cancelling requests.
 */
package com.jl.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.bean.VideoBean;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.RouteUtil;
import com.jl.common.utils.WordUtil;
import com.jl.main.R;
import com.jl.main.adapter.ImMsgAtAdapter;
import com.jl.main.bean.ImMsgAtBean;
import com.jl.main.http.MainHttpUtil;
import com.jl.video.activity.AbsVideoCommentActivity;
import com.jl.video.activity.VideoPlayActivity;
import com.jl.video.http.VideoHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 艾特
 */

public class ImMsgAtActivity extends AbsVideoCommentActivity implements ImMsgAtAdapter.ActionListener {

    private CommonRefreshView mRefreshView;
    private ImMsgAtAdapter mAdapter;
    /**
     * Created lazily on the first video tap and reused after that.
     */
    private HttpCallback mGetVideoCallback;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ImMsgAtActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_at;
    }

    @Override
    protected void main() {
        // Runs the parent's setup before this screen's list setup, which openCommentWindow and
        // checkAndHideCommentView later depend on.
        super.main();
        setTitle(WordUtil.getString(R.string.im_msg_at));
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setEmptyLayoutId(R.layout.view_empty_im_at);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgAtBean>() {
            @Override
            public RefreshAdapter<ImMsgAtBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ImMsgAtAdapter(mContext);
                    // This activity gets the avatar, row and video taps through the
                    // ImMsgAtAdapter.ActionListener methods below.
                    mAdapter.setActionListener(ImMsgAtActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgAtList(p,callback);
            }

            @Override
            public List<ImMsgAtBean> processData(String[] info) {
                // Each element is one JSON object. Joined as "[a, b]", they form a JSON array; an
                // empty input gives an empty list.
                return JSON.parseArray(Arrays.toString(info),ImMsgAtBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgAtBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgAtBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }



    @Override
    protected void onDestroy() {
        // Calls the parent's release() before the requests are cancelled and before
        // super.onDestroy().
        super.release();
        MainHttpUtil.cancel("getImMsgAtList");
        VideoHttpUtil.cancel("getVideo");
        super.onDestroy();
    }

    @Override
    public void onAvatarClick(ImMsgAtBean bean) {
        RouteUtil.forwardUserHome(bean.getUid());
    }

    @Override
    public void onItemClick(ImMsgAtBean bean) {
       // Opens the comment window for this row's video and its owner; the last two arguments are
       // passed to the parent as they stand.
       openCommentWindow(bean.getVideoId(),bean.getVideoUid(),true,11);
    }

    @Override
    public void onVideoClick(ImMsgAtBean bean) {
        if (mGetVideoCallback==null){
            mGetVideoCallback=new HttpCallback(){

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // The player opens only when the code is 0 and at least one element is
                    // present. Any other result is silently ignored, so the user sees no message.
                    if (code==0&&info.length>0){
                        VideoBean videoBean= JSON.parseObject(info[0],VideoBean.class);
                        VideoPlayActivity.forwardSingle(mContext,videoBean,false);
                    }
                }
            };
        }
        VideoHttpUtil.getVideo(bean.getVideoId(),mGetVideoCallback);
    }

    public void onBackPressed() {
        // When this call returns true, the back press is used up and the activity stays open.
        // Otherwise the default back handling runs.
        if (checkAndHideCommentView()) {
            return;
        }
        super.onBackPressed();
    }
}
