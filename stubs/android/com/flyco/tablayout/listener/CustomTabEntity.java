/*
 * Stand-in for FlycoTabLayout's tab description (com.flyco.tablayout.listener.CustomTabEntity),
 * which no registry here serves: a CommonTabLayout tab's title and its icons when selected and
 * not selected (drawable resource ids).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
