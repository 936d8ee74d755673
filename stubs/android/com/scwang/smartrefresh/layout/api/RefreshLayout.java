package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x, which is not served: what its listeners are handed.
 */
public interface RefreshLayout {
}
