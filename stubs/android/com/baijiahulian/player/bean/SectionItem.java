/*
 * Stand-in for Baijiayun's playlist section (com.baijiahulian.player.bean.SectionItem), which no
 * registry serves.
 */
package com.baijiahulian.player.bean;

public class SectionItem {

    public long videoId;
    public String title;
}
