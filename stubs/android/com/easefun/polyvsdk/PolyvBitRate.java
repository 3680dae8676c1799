/*
 * Stand-in for Polyv's playback bitrates (com.easefun.polyvsdk.PolyvBitRate), which no registry
 * serves: automatic (0) and the three definitions.
 */
package com.easefun.polyvsdk;

public enum PolyvBitRate {
    ziDong(0),
    liuChang(1),
    gaoQing(2),
    chaoQing(3);

    private final int num;

    PolyvBitRate(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
