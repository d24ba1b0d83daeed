/*
 * Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh, not served by
 * any registry here): what PullToRefreshLayout calls when its content is pulled down (refresh) or
 * pulled up at the end (loadMore).
 */
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
