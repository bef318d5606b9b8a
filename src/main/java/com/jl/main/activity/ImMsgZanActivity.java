/*
 * Shows the list of likes received in chat, on top of the inherited video comment screen. main
 * runs the parent's setup first, then wires a CommonRefreshView with an empty-state layout and a
 * DataHelper that pages through MainHttpUtil.getImMsgZanList. Row actions come back through
 * ImMsgZanAdapter.ActionListener. The avatar opens the user's home, the row opens the comment
 * window for the liked video, and the video thumbnail fetches the full video before playing it.
 * Back presses first try to hide the comment view, and onDestroy releases the parent's resources
 * and cancels both request tags.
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
import com.jl.main.adapter.ImMsgZanAdapter;
import com.jl.main.bean.ImMsgZanBean;
import com.jl.main.http.MainHttpUtil;
import com.jl.video.activity.AbsVideoCommentActivity;
import com.jl.video.activity.VideoPlayActivity;
import com.jl.video.http.VideoHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 聊天 收到的赞
 */
public class ImMsgZanActivity extends AbsVideoCommentActivity implements ImMsgZanAdapter.ActionListener {

    private CommonRefreshView mRefreshView;
    private ImMsgZanAdapter mAdapter;

    /**
     * Built on the first video click and kept, so later clicks reuse one callback.
     */
    private HttpCallback mGetVideoCallback;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ImMsgZanActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_zan;
    }

    @Override
    protected void main() {
        // Runs the parent AbsVideoCommentActivity setup before this screen's own views are bound.
        super.main();
        setTitle(WordUtil.getString(R.string.im_msg_zan));
        mRefreshView = findViewById(R.id.refreshView);
        // Layout the refresh view uses for its empty state.
        mRefreshView.setEmptyLayoutId(R.layout.view_empty_im_zan);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgZanBean>() {
            @Override
            public RefreshAdapter<ImMsgZanBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ImMsgZanAdapter(mContext);
                    // The activity itself handles avatar, row and video clicks from the adapter.
                    mAdapter.setActionListener(ImMsgZanActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgZanList(p, callback);
            }

            @Override
            public List<ImMsgZanBean> processData(String[] info) {
                // Arrays.toString joins the items as "[a, b]", which parses as one JSON array of
                // beans. An empty info gives "[]" and an empty list.
                return JSON.parseArray(Arrays.toString(info), ImMsgZanBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgZanBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgZanBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // The parent's release runs before the requests are cancelled and before super.onDestroy.
        super.release();
        MainHttpUtil.cancel("getImMsgZanList");
        MainHttpUtil.cancel("getVideo");
        super.onDestroy();
    }

    @Override
    public void onAvatarClick(ImMsgZanBean bean) {
        RouteUtil.forwardUserHome(bean.getUid());
    }

    @Override
    public void onItemClick(ImMsgZanBean bean) {
        // Opens the comment window for the liked video, passing its id and its owner's uid.
        openCommentWindow(bean.getVideoId(), bean.getVideoUid(), true, 12);
    }

    @Override
    public void onVideoClick(ImMsgZanBean bean) {
        if (mGetVideoCallback == null) {
            mGetVideoCallback = new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // Plays only when the code is zero and info has at least one item; otherwise
                    // the click shows nothing.
                    if (code == 0) {
                        if (info.length > 0) {
                            // The first item of info holds the video; it is parsed into a
                            // VideoBean and opened on its own in the player.
                            VideoBean bean = JSON.parseObject(info[0], VideoBean.class);
                            VideoPlayActivity.forwardSingle(mContext, bean, false);
                        }
                    }
                }
            };
        }
        VideoHttpUtil.getVideo(bean.getVideoId(), mGetVideoCallback);
    }

    @Override
    public void onBackPressed() {
        // When this check returns true, the back press is used up hiding the comment view, so the
        // activity stays open.
        if (checkAndHideCommentView()) {
            return;
        }
        super.onBackPressed();
    }
}
