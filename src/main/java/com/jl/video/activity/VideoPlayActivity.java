/*
 * Plays one video at a time in a VideoView and moves through a list with vertical swipes. The list
 * is either a single VideoBean sent as JSON by forwardSingle, or the list stored in VideoStorge
 * under the key passed by forward. Swiping past the last item asks that key's
 * VideoScrollDataHelper for the next page. The result is appended, a VideoScrollPageEvent with the
 * new page is posted, and playback continues; mLoading keeps this to one request at a time.
 */
package com.jl.video.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.jl.common.activity.AbsActivity;
import com.jl.common.bean.UserBean;
import com.jl.common.bean.VideoBean;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.DpUtil;
import com.jl.video.R;
import com.jl.video.event.VideoScrollPageEvent;
import com.jl.video.interfaces.VideoScrollDataHelper;
import com.jl.video.utils.VideoStorge;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放：上滑下一个，下滑上一个；列表播完时用 key 对应的 VideoScrollDataHelper 加载下一页
 */
public class VideoPlayActivity extends AbsActivity {

    private VideoView mVideoView;
    private TextView mTitle;
    private TextView mName;
    private List<VideoBean> mList;
    private int mPosition;
    private String mKey;
    /**
     * The last page loaded into mList; the next request asks for mPage + 1.
     */
    private int mPage;
    private boolean mLoading;
    private float mDownY;

    public static void forwardSingle(Context context, VideoBean videoBean, boolean b) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoBean", new Gson().toJson(videoBean));
        context.startActivity(intent);
    }

    public static void forward(Context context, int position, String key, int page, boolean b) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("key", key);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void main() {
        mVideoView = findViewById(R.id.video_view);
        mTitle = findViewById(R.id.title);
        mName = findViewById(R.id.name);
        Intent intent = getIntent();
        mKey = intent.getStringExtra("key");
        // No key means single-video mode, where next has no helper to load from.
        if (mKey == null) {
            mList = new ArrayList<>();
            mList.add(new Gson().fromJson(intent.getStringExtra("videoBean"), VideoBean.class));
        } else {
            mList = VideoStorge.getInstance().get(mKey);
            mPage = intent.getIntExtra("page", 1);
        }
        findViewById(R.id.root).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    mDownY = e.getY();
                } else if (e.getAction() == MotionEvent.ACTION_UP) {
                    float dy = e.getY() - mDownY;
                    // dy is the up position minus the down position, so a negative value is an
                    // upward swipe. At density 3 the threshold is 150 px: down at 800 and up at
                    // 600 gives -200, which plays the next video.
                    if (dy < -DpUtil.dp2px(50)) {
                        next();
                    } else if (dy > DpUtil.dp2px(50) && mPosition > 0) {
                        play(mPosition - 1);
                    }
                }
                // Returning true for ACTION_DOWN is what makes the view keep receiving the gesture
                // up to ACTION_UP.
                return true;
            }
        });
        play(intent.getIntExtra("position", 0));
    }

    private void play(int position) {
        mPosition = position;
        // position must be within mList; the intent's position defaults to 0.
        VideoBean bean = mList.get(position);
        mTitle.setText(bean.getTitle());
        UserBean u = bean.getUserBean();
        mName.setText(u != null ? u.getUserNiceName() : null);
        mVideoView.setVideoPath(bean.getHref());
        mVideoView.start();
    }

    private void next() {
        if (mPosition < mList.size() - 1) {
            play(mPosition + 1);
            return;
        }
        VideoScrollDataHelper helper = mKey == null ? null : VideoStorge.getInstance().getDataHelper(mKey);
        // A request already running blocks another, so repeated swipes at the end do not stack up
        // loads.
        if (helper == null || mLoading) {
            return;
        }
        mLoading = true;
        helper.loadData(mPage + 1, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                if (code != 0 || info.length == 0) {
                    return;
                }
                // The reply's first element is an object whose list field holds the next videos.
                List<VideoBean> list = JSON.parseArray(JSON.parseObject(info[0]).getString("list"), VideoBean.class);
                if (list != null && !list.isEmpty()) {
                    // The page advances only on a non-empty result, so an empty page is asked for
                    // again on the next swipe. For example, with mPage 2, page 3 is requested; if
                    // it has videos, mPage becomes 3 and the event carries 3.
                    mPage++;
                    mList.addAll(list);
                    EventBus.getDefault().post(new VideoScrollPageEvent(mKey, mPage));
                    play(mPosition + 1);
                }
            }

            @Override
            public void onFinish() {
                // Cleared in onFinish rather than onSuccess, because onSuccess returns early for
                // error codes and empty results.
                mLoading = false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the activity is torn down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
