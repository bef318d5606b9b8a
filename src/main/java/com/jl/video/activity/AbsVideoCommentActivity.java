/*
 * Adds a refreshable comment list on top of the activity's own layout and loads it page by page
 * for whichever video was last opened. main builds the panel and hooks it to CommonRefreshView
 * through a DataHelper that supplies the adapter, requests pages with mVideoId and parses the
 * reply. openCommentWindow must run after main, since it sets the video id, shows the panel and
 * starts the first load. checkAndHideCommentView closes the panel, and release cancels its
 * request.
 */
package com.jl.video.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.adapter.TextRowAdapter;
import com.jl.common.adapter.TextRowHolder;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.http.HttpCallback;
import com.jl.video.R;
import com.jl.video.bean.VideoCommentBean;
import com.jl.video.http.VideoHttpUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 盖在界面上的视频评论面板
 */
public abstract class AbsVideoCommentActivity extends AbsActivity {

    private CommonRefreshView mCommentRefreshView;
    private String mVideoId;

    @Override
    protected void main() {
        ViewGroup content = findViewById(android.R.id.content);
        mCommentRefreshView = (CommonRefreshView) getLayoutInflater().inflate(R.layout.view_video_comment, content, false);
        // Added as the last child of the content frame, so it is drawn over the subclass layout.
        content.addView(mCommentRefreshView);
        mCommentRefreshView.setEmptyLayoutId(R.layout.view_history);
        mCommentRefreshView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final TextRowAdapter<VideoCommentBean> adapter = new TextRowAdapter<VideoCommentBean>(mContext) {
            @Override
            protected void onBind(TextRowHolder vh, VideoCommentBean bean, int position) {
                vh.setData(bean.getUserNiceName(), bean.getContent(), bean.getAddtime());
                vh.setAvatar(mContext, bean.getAvatar());
            }
        };
        mCommentRefreshView.setDataHelper(new CommonRefreshView.DataHelper<VideoCommentBean>() {
            @Override
            public RefreshAdapter<VideoCommentBean> getAdapter() {
                return adapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                VideoHttpUtil.getVideoCommentList(mVideoId, p, callback);
            }

            @Override
            public List<VideoCommentBean> processData(String[] info) {
                // Arrays.toString wraps the elements in brackets separated by ", ", so two object
                // strings {a} and {b} become the JSON array [{a}, {b}]. An empty info gives [] and
                // so an empty list.
                return JSON.parseArray(Arrays.toString(info), VideoCommentBean.class);
            }
        });
    }

    /**
     * 打开评论面板，加载这个视频的评论
     */
    public void openCommentWindow(String videoId, String videoUid, boolean b, int i) {
        // Set before initData because loadData reads it for every page.
        mVideoId = videoId;
        mCommentRefreshView.setVisibility(View.VISIBLE);
        mCommentRefreshView.initData();
    }

    /**
     * 评论面板打开时关掉它并返回 true
     */
    public boolean checkAndHideCommentView() {
        if (mCommentRefreshView.getVisibility() == View.VISIBLE) {
            mCommentRefreshView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public void release() {
        VideoHttpUtil.cancel("getVideoCommentList");
    }
}
