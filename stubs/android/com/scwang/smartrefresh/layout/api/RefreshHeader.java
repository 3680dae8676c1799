/*
 * Stand-in for SmartRefreshLayout 1.x's header type
 * (com.scwang.smartrefresh.layout.api.RefreshHeader), which no registry here serves.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
