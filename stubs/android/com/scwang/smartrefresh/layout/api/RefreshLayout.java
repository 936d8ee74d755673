/*
 * Stand-in for SmartRefreshLayout 1.x, which is not served: what its listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing in this stub, unlike the library's RefreshLayout, which carries calls such as
 * finishRefresh and finishLoadMore.
 */
public interface RefreshLayout {
}
