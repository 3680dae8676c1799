/*
 * Stand-in for Polyv's player screen modes (com.easefun.polyvsdk.enums.BlvsPlayMode), which no
 * registry serves.
 */
package com.easefun.polyvsdk.enums;

public enum BlvsPlayMode {
    landScape,
    portrait
}
