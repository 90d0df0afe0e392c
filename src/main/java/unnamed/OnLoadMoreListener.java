package unnamed;

/** The load-more callback that ListViewWithLoadMore.setOnLoadMoreListener takes. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
