/*
 * Shows one video label's page: a header with cover, name, description and video count, above a
 * three-column grid of its videos. The label id comes from the "videoLabelID" extra, and every
 * page request goes through VideoHttpUtil.getLabelInfo; the first response also fills the header.
 * The first loaded page is kept in VideoStorge under mKey. Tapping a video hands that key, a
 * scroll data helper and the current page count to VideoPlayActivity so the player can keep paging
 * the same label. EventBus carries the player's page count back into the grid, and onDestroy
 * clears the helper, the storage entry and pending requests.
 */
package com.jl.main.activity;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jl.common.activity.AbsActivity;
import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.bean.VideoBean;
import com.jl.common.custom.CommonRefreshView;
import com.jl.common.custom.ItemDecoration;
import com.jl.common.glide.ImgLoader;
import com.jl.common.http.CommonHttpUtil;
import com.jl.common.http.HttpCallback;
import com.jl.common.interfaces.CommonCallback;
import com.jl.common.interfaces.OnItemClickListener;
import com.jl.common.utils.WordUtil;
import com.jl.main.R;
import com.jl.main.adapter.LabelDetailAdapter;
import com.jl.video.activity.VideoPlayActivity;
import com.jl.video.bean.LabelBean;
import com.jl.video.event.VideoScrollPageEvent;
import com.jl.video.http.VideoHttpUtil;
import com.jl.video.interfaces.VideoScrollDataHelper;
import com.jl.video.utils.VideoStorge;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/LabelDetailActivity")
public class LabelDetailActivity extends AbsActivity implements OnItemClickListener<VideoBean> {

    /**
     * Defaults to 0 when the extra is missing, and in that case no request is sent.
     */
    private int mLabelId;
    /**
     * Set on the first parsed response so the header is filled only once, not on every page.
     */
    private boolean mLoaded;
    private ImageView mCover;
    private TextView mTitle;
    private TextView mDes;
    private TextView mCount;
    private CommonRefreshView mRefreshView;
    private LabelDetailAdapter mAdapter;
    /**
     * Key shared with VideoStorge and the player. It is built from hashCode, so two open label
     * pages keep separate entries.
     */
    private String mKey;
    private VideoScrollDataHelper mVideoScrollDataHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_detail;
    }

    @Override
    protected void main() {
        mLabelId = getIntent().getIntExtra("videoLabelID", 0);
        mKey = "videoLabel_" + hashCode();
        mCover = findViewById(R.id.cover);
        mTitle = findViewById(R.id.title);
        mDes = findViewById(R.id.des);
        mCount = findViewById(R.id.count);
        mRefreshView = findViewById(R.id.refreshView);
        mRefreshView.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
        ItemDecoration decoration = new ItemDecoration(mContext, 0, 2, 0);
        // The decoration only sets item offsets and draws nothing, so the grid gets spacing
        // without dividers.
        decoration.setOnlySetItemOffsetsButNoDraw(true);
        mRefreshView.setItemDecoration(decoration);
        mRefreshView.setDataHelper(new CommonRefreshView.DataHelper<VideoBean>() {
            @Override
            public RefreshAdapter<VideoBean> getAdapter() {
                if (mAdapter == null) {
                    mAdapter = new LabelDetailAdapter(mContext);
                    mAdapter.setOnItemClickListener(LabelDetailActivity.this);
                }
                return mAdapter;
            }

            @Override
            public void loadData(int p, HttpCallback callback) {
                // With an id of 0 the callback is never invoked, so no data reaches the list.
                if (mLabelId != 0) {
                    VideoHttpUtil.getLabelInfo(mLabelId, p, callback);
                }
            }

            @Override
            public List<VideoBean> processData(String[] info) {
                // Response item 0 is an object holding "label", "count" and "list".
                JSONObject obj = JSON.parseObject(info[0]);
                if (!mLoaded) {
                    mLoaded = true;
                    LabelBean bean = JSON.parseObject(obj.getString("label"), LabelBean.class);
                    if (bean != null) {
                        // Each header view is null-checked before it is set, so a layout missing
                        // one of them still shows the rest.
                        if (mCover != null) {
                            ImgLoader.display(mContext, bean.getThumb(), mCover);
                        }
                        if (mTitle != null) {
                            mTitle.setText(bean.getName());
                        }
                        if (mDes != null) {
                            mDes.setText(bean.getDes());
                        }
                        if (mCount != null) {
                            // The "count" value is inserted into the video_label_1 format string.
                            mCount.setText(String.format(WordUtil.getString(R.string.video_label_1), obj.getString("count")));
                        }
                    }
                }
                return JSON.parseArray(obj.getString("list"), VideoBean.class);
            }

            @Override
            public void onRefreshSuccess(List<VideoBean> list, int listCount) {
                // Stores the refreshed list under mKey so the player opened from this grid can
                // read the same list.
                VideoStorge.getInstance().put(mKey, list);
            }

            @Override
            public void onRefreshFailure() {

            }

            @Override
            public void onLoadMoreSuccess(List<VideoBean> loadItemList, int loadItemCount) {

            }

            @Override
            public void onLoadMoreFailure() {

            }
        });
        // Registered before initData and unregistered in onDestroy, so page events are received
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        mRefreshView.initData();
    }

    /**
     * 视频播放界面加载更多后，同步列表的页数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoScrollPageEvent(VideoScrollPageEvent e) {
        // Each event carries the key of the list it paged, and only events matching this
        // instance's key are applied. For example, after the player loads page 3, the grid's page
        // count becomes 3.
        if (!TextUtils.isEmpty(mKey) && mKey.equals(e.getKey())) {
            if (mRefreshView != null) {
                mRefreshView.setPageCount(e.getPage());
            }
        }
    }

    @Override
    public void onItemClick(VideoBean bean, int position) {
        // checkVideo is asked about the video first; the player opens only from its callback.
        checkVideo(bean.getId(), new CommonCallback<Integer>() {
            @Override
            public void callback(Integer integer) {
                // Falls back to page 1 if the refresh view is null.
                int page = mRefreshView != null ? mRefreshView.getPageCount() : 1;
                if (mVideoScrollDataHelper == null) {
                    // Created once and reused; it loads further pages of the same label for the
                    // player.
                    mVideoScrollDataHelper = new VideoScrollDataHelper() {
                        @Override
                        public void loadData(int p, HttpCallback callback) {
                            if (mLabelId != 0) {
                                VideoHttpUtil.getLabelInfo(mLabelId, p, callback);
                            }
                        }
                    };
                }
                // Registered under the same key as the list so the player can look up both with
                // the one key it receives.
                VideoStorge.getInstance().putDataHelper(mKey, mVideoScrollDataHelper);
                VideoPlayActivity.forward(mContext, position, mKey, page, false);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the helper and cancels label and checkVideo requests. It also stops events and
        // removes the entry stored under mKey before the parent teardown.
        mVideoScrollDataHelper = null;
        VideoHttpUtil.cancel("getLabelInfo");
        CommonHttpUtil.cancel("checkVideo");
        EventBus.getDefault().unregister(this);
        VideoStorge.getInstance().remove(mKey);
        super.onDestroy();
    }
}
