package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout: what the refresh and load-more listeners are handed.
 */
public interface RefreshLayout {
}
