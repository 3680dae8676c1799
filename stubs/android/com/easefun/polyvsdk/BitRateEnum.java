/*
 * Stand-in for Polyv's download bitrates (com.easefun.polyvsdk.BitRateEnum), which no registry
 * serves: smooth, high and super definition numbered 1 to 3.
 */
package com.easefun.polyvsdk;

public enum BitRateEnum {
    liuChang(1, "流畅"),
    gaoQing(2, "高清"),
    chaoQing(3, "超清");

    private final int num;
    private final String name;

    BitRateEnum(int num, String name) {
        this.num = num;
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public String getName() {
        return name;
    }

    /** The names of the first dfNum definitions a video has, lowest first. */
    public static String[] getBitRateNameArray(int dfNum) {
        BitRateEnum[] all = values();
        int n = Math.max(0, Math.min(dfNum, all.length));
        String[] names = new String[n];
        for (int i = 0; i < n; i++) {
            names[i] = all[i].name;
        }
        return names;
    }
}
