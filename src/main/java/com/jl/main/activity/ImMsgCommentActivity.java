/*
 * Lists comments and replies on the user's videos, in pages, with three actions on each row. After
 * the inherited main() runs, a refresh view requests pages through
 * MainHttpUtil.getImMsgCommentList and parses them into ImMsgCommentBean rows. A tap on the avatar
 * opens the author's home, a tap on the row opens the comment window for that video, and a tap on
 * the video fetches it by id and opens the player. The back key closes an open comment window
 * first. onDestroy releases the inherited comment state, then cancels this screen's requests by
 * tag.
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
import com.jl.main.adapter.ImMsgCommentAdapter;
import com.jl.main.bean.ImMsgCommentBean;
import com.jl.main.http.MainHttpUtil;
import com.jl.video.activity.AbsVideoCommentActivity;
import com.jl.video.activity.VideoPlayActivity;
import com.jl.video.http.VideoHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 视频评论和回复
 */

public class ImMsgCommentActivity extends AbsVideoCommentActivity implements ImMsgCommentAdapter.ActionListener {

    private CommonRefreshView mRefreshView;
    private ImMsgCommentAdapter mAdapter;
    /**
     * One callback is kept for all video taps. It is made on the first tap so that later taps
     * reuse it.
     */
    private HttpCallback mGetVideoCallback;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, ImMsgCommentActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_msg_comment;
    }

    @Override
    protected void main() {
        // The parent sets up first; the comment-window calls below rely on that setup.
        super.main();
        setTitle(WordUtil.getString(R.string.im_msg_comment));
        mRefreshView = findViewById(R.id.refreshView);
        // This layout replaces the list when there are no comments to show.
        mRefreshView.setEmptyLayoutId(R.layout.view_empty_im_comment);
        mRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<ImMsgCommentBean>() {
            @Override
            public RefreshAdapter<ImMsgCommentBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new ImMsgCommentAdapter(mContext);
                    mAdapter.setActionListener(ImMsgCommentActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                MainHttpUtil.getImMsgCommentList(p,callback);
            }

            @Override
            public List<ImMsgCommentBean> processData(String[] info) {
                // Joins the JSON object strings into one array text such as [{...}, {...}], then
                // parses it. Zero elements give "[]" and so an empty list.
                return JSON.parseArray(Arrays.toString(info),ImMsgCommentBean.class);
            }

            @Override
            public void onRefreshSuccess(List<ImMsgCommentBean> list, int listCount) {

            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<ImMsgCommentBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        mRefreshView.initData();
    }

    @Override
    protected void onDestroy() {
        // The parent's resources are released first, then pending requests are cancelled, and
        // super.onDestroy() runs last.
        super.release();
        MainHttpUtil.cancel("getImMsgCommentList");
        VideoHttpUtil.cancel("getVideo");
        super.onDestroy();
    }

    @Override
    public void onAvatarClick(ImMsgCommentBean bean) {
        RouteUtil.forwardUserHome(bean.getUid());
    }

    @Override
    public void onItemClick(ImMsgCommentBean bean) {
        // Opens the comment window for the row's video and its owner. The flag and the number are
        // passed to the parent exactly as written.
        openCommentWindow(bean.getVideoId(),bean.getVideoUid(),true,13);
    }

    @Override
    public void onVideoClick(ImMsgCommentBean bean) {
        if (mGetVideoCallback==null){
            mGetVideoCallback=new HttpCallback(){

                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    // The code is checked, and then info has at least one element before info[0]
                    // is parsed. If either check fails, nothing happens and no message is shown.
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
        // A true result means an open comment view was hidden, so the activity stays open. Only a
        // false result lets the normal back handling run.
        if (checkAndHideCommentView()) {
            return;
        }
        super.onBackPressed();
    }
}
