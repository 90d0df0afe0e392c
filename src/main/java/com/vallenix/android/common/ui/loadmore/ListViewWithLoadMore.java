/*
 * A ListView that loads the next page when scrolling stops with the last row showing, or when its
 * footer is tapped. The list registers itself as its own scroll listener and forwards events to
 * the listener a caller sets, after running its own check. Loading state lives entirely in the
 * LoadMoreView footer's progress bar, so isLoadingMore reads the footer and setLoading writes it.
 * Header views are tracked so long-presses inside them open no context menu.
 */
package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Set;
import java.util.WeakHashMap;

import unnamed.OnLoadMoreListener;

@Deprecated
public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {

    /**
     * Shared dummy value for headerViews, which is used only as a set of keys.
     */
    public static final Object PLACEHOLDER = new Object();
    /**
     * The caller's listener; it receives the events only after this class has checked for
     * load-more.
     */
    public OnScrollListener scrollListener;
    public OnLoadMoreListener loadMoreListener;
    public LoadMoreView loadMoreView;

    // 点击ListView item弹出context menu的时候，要排除掉header的contextMenu
    public WeakHashMap headerViews = new WeakHashMap<View, Object>();

    public ListViewWithLoadMore(Context context) {
        super(context);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScrollListener();
    }

    /**
     * Goes through super so this list is the listener actually installed, whereas the overridden
     * setOnScrollListener only stores the caller's listener.
     */
    public void initScrollListener() {
        super.setOnScrollListener(this);
    }

    public void addLoadMoreFooter(LoadMoreView loadMoreView) {
        addFooterView(loadMoreView);
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Does nothing without a footer or while a load runs, so repeated idle scrolls or taps start
     * only one onLoadMore until setLoading(false) is called.
     */
    public void loadMore() {
        LoadMoreView loadMoreView = getLoadMoreView();
        if (loadMoreView != null && !loadMoreView.isLoading()) {
            setLoading(true);
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public boolean isLoadingMore() {
        LoadMoreView loadMoreView = getLoadMoreView();
        return loadMoreView != null && loadMoreView.isLoading();
    }

    /**
     * Creates a footer on demand. That creation ends with the footer showing loading, so
     * setLoading(false) on a list with no footer first builds it in the loading state and then,
     * because isLoadingMore is now true, switches it back to load-more.
     */
    public void setLoading(boolean loading) {
        if (getLoadMoreView() == null) {
            LoadMoreView view = LoadMoreView.inflate(LayoutInflater.from(getContext()));
            setLoadMoreView(view);
        }
        if (loading) {
            if (!isLoadingMore()) {
                getLoadMoreView().setLoading(true);
            }
        } else {
            if (isLoadingMore()) {
                getLoadMoreView().setLoading(false);
            }
        }
    }

    public void removeLoadMoreFooter(LoadMoreView loadMoreView) {
        removeFooterView(loadMoreView);
        this.loadMoreView = null;
    }

    public LoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    /**
     * Any previous footer is removed first, so at most one footer is tracked. The new footer
     * starts in the loading state, and a tap on it calls loadMore.
     */
    public final void setLoadMoreView(LoadMoreView loadMoreView) {
        if (getLoadMoreView() != null) {
            removeFooterSafely();
        }
        this.loadMoreView = loadMoreView;
        addLoadMoreFooter(loadMoreView);
        loadMoreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        loadMoreView.setLoading(true);
    }

    /**
     * When an adapter is attached that is not the HeaderViewListAdapter wrapper, it is detached,
     * the footer is removed, and the same adapter is reattached.
     */
    public final void removeFooterSafely() {
        LoadMoreView loadMoreView = getLoadMoreView();
        if (loadMoreView != null) {
            ListAdapter adapter = getAdapter();
            if (adapter == null || adapter instanceof HeaderViewListAdapter) {
                removeLoadMoreFooter(loadMoreView);
            } else {
                setAdapter(null);
                removeLoadMoreFooter(loadMoreView);
                setAdapter(adapter);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.scrollListener != null) {
            this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes header and footer rows: with 20 items and the footer, the count is 21,
        // so loading triggers when position 20, the footer, is the last visible one.
        if (scrollState == SCROLL_STATE_IDLE && !isLoadingMore() && getLastVisiblePosition() == getCount() - 1) {
            loadMore();
        }
        if (this.scrollListener != null) {
            this.scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Only stores the listener; reinstalling it would replace this list as the scroll listener and
     * stop load-more from triggering.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.scrollListener = l;
    }

    /**
     * Building the footer before the first adapter attaches means it is added in the idle
     * load-more state.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getLoadMoreView() == null) {
            setLoading(false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void addHeaderView(View v, Object data, boolean isSelectable) {
        super.addHeaderView(v, data, isSelectable);
        headerViews.put(v, PLACEHOLDER);
    }

    @Override
    public boolean showContextMenuForChild(View originalView) {
        if (isInHeaderView(originalView)) {
            return false;
        }
        return super.showContextMenuForChild(originalView);
    }

    /**
     * Checks every tracked header's subtree; the WeakHashMap keys let headers that nothing else
     * references drop out of the check.
     */
    public final boolean isInHeaderView(View view) {
        for (View headerView : (Set<View>) headerViews.keySet()) {
            // The lookup is by id, but the identity check stops another view that shares the id
            // from counting as a match.
            if (headerView.findViewById(view.getId()) == view) {
                return true;
            }
        }
        return false;
    }
}
