/*
 * Stand-in for FlycoTabLayout's tab listener (com.flyco.tablayout.listener.OnTabSelectListener),
 * which no registry here serves: a tap on another tab selects it, a tap on the current one
 * reselects it.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
