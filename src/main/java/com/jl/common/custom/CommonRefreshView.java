/*
 * Paged list view that wraps a RecyclerView in a SwipeRefreshLayout and gets its pages from a
 * DataHelper. A pull or initData loads page 1 and replaces the adapter's items; scrolling down
 * past the end loads mPage + 1 and appends. Each request gets a callback from callback(refresh),
 * which parses with processData, updates the adapter, empty view and page count, then reports to
 * the helper's hooks. mLoading is set before each request and cleared in onFinish, so only one
 * load-more runs at a time. No load happens until setDataHelper is called.
 */
package com.jl.common.custom;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jl.common.adapter.RefreshAdapter;
import com.jl.common.http.HttpCallback;
import com.jl.common.utils.ToastUtil;

import java.util.List;

/**
 * 下拉刷新第 1 页，滑到底部加载下一页；第 1 页为空时显示空布局，请求失败时列表不变
 */
public class CommonRefreshView extends FrameLayout {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private DataHelper mDataHelper;
    private View mEmptyView;
    /**
     * Last page shown: 0 before the first refresh, 1 after it, and one higher after each non-empty
     * load-more.
     */
    private int mPage;
    /**
     * True while a request started here is pending; it blocks loadMore, but initData starts
     * anyway.
     */
    private boolean mLoading;

    public CommonRefreshView(Context context) {
        this(context, null);
    }

    public CommonRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mSwipeRefreshLayout.addView(mRecyclerView);
        addView(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means scrolling down, and canScrollVertically(1) being false means the
                // end is reached; upward scrolls and lying still at the bottom trigger nothing.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private HttpCallback callback(final boolean refresh) {
        return new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                // A nonzero code, or a null result from processData, counts as failure: the server
                // message is shown and the helper's failure hook runs, leaving the adapter
                // untouched.
                List list = code == 0 ? mDataHelper.processData(info) : null;
                if (list == null) {
                    ToastUtil.show(msg);
                    onError();
                } else if (refresh) {
                    mPage = 1;
                    RefreshAdapter adapter = mDataHelper.getAdapter();
                    // The adapter is attached on the first successful refresh, not in
                    // setDataHelper, and set again only if the helper returns a different one.
                    if (mRecyclerView.getAdapter() != adapter) {
                        mRecyclerView.setAdapter(adapter);
                    }
                    adapter.refreshData(list);
                    if (mEmptyView != null) {
                        // Only the page-1 result decides emptiness; load-more never shows or hides
                        // the empty view.
                        mEmptyView.setVisibility(list.isEmpty() ? VISIBLE : GONE);
                    }
                    // Gets the whole adapter list after the replacement, whereas onLoadMoreSuccess
                    // gets only the new page.
                    mDataHelper.onRefreshSuccess(adapter.getList(), list.size());
                } else {
                    // An empty page leaves mPage unchanged, so the next scroll to the bottom asks
                    // for the same page again: after page 3, an empty page 4 means the next
                    // request is still page 4.
                    if (!list.isEmpty()) {
                        mPage++;
                        mDataHelper.getAdapter().insertList(list);
                    }
                    mDataHelper.onLoadMoreSuccess(list, list.size());
                }
            }

            @Override
            public void onError() {
                if (refresh) {
                    mDataHelper.onRefreshFailure();
                } else {
                    mDataHelper.onLoadMoreFailure();
                }
            }

            @Override
            public void onFinish() {
                // HttpClient calls this after onSuccess or onError, so the flag and the spinner
                // are reset on both paths.
                mLoading = false;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        };
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setEmptyLayoutId(int emptyLayoutId) {
        if (mEmptyView != null) {
            removeView(mEmptyView);
        }
        // Inflated with this view as parent for its layout params, then added after the
        // SwipeRefreshLayout so it draws over the list; it stays hidden until a refresh returns no
        // items.
        mEmptyView = LayoutInflater.from(getContext()).inflate(emptyLayoutId, this, false);
        mEmptyView.setVisibility(GONE);
        addView(mEmptyView);
    }

    public void setDataHelper(DataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    public void setPageCount(int page) {
        mPage = page;
        // Needs setDataHelper first, because it reads the helper's adapter.
        mDataHelper.getAdapter().notifyDataSetChanged();
    }

    public int getPageCount() {
        return mPage;
    }

    public void initData() {
        if (mDataHelper == null) {
            return;
        }
        mLoading = true;
        // The spinner is shown by code as well, so calling initData directly gives the same
        // feedback as a pull.
        mSwipeRefreshLayout.setRefreshing(true);
        mDataHelper.loadData(1, callback(true));
    }

    private void loadMore() {
        if (mDataHelper == null || mLoading) {
            return;
        }
        mLoading = true;
        mDataHelper.loadData(mPage + 1, callback(false));
    }

    /**
     * Supplied by the screen that uses the view: loadData must pass the given callback to its
     * request, and processData turns the server's info strings into items, returning null to
     * signal failure.
     */
    public interface DataHelper<T> {
        RefreshAdapter<T> getAdapter();

        void loadData(int p, HttpCallback callback);

        List<T> processData(String[] info);

        default void onRefreshSuccess(List<T> list, int listCount) {
        }

        default void onRefreshFailure() {
        }

        default void onLoadMoreSuccess(List<T> loadItemList, int loadItemCount) {
        }

        default void onLoadMoreFailure() {
        }
    }
}
