/*
 * Stand-in for SmartRefreshLayout 1.x's footer type
 * (com.scwang.smartrefresh.layout.api.RefreshFooter), which no registry here serves.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
}
