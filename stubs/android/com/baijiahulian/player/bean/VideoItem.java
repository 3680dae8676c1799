/*
 * Stand-in for Baijiayun's video description (com.baijiahulian.player.bean.VideoItem), which no
 * registry serves: the video id and its length in seconds.
 */
package com.baijiahulian.player.bean;

public class VideoItem {

    public long videoId;
    public int duration;
}
