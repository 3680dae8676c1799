/*
 * Download states, each pairing a lookup string, an icon resource and a display label. The lookup
 * strings differ from the constant names, so valueOf("normal") would throw
 * IllegalArgumentException; strings from getName are read back through getTypeEnumByName.
 */
package com.dravadex.zhangtengkeji.view.typeEnum;

import com.dravadex.zhangtengkeji.R;

public enum DownloadState {

    // 默认 正常显示状态 ,即下载暂停的状态
    NORMAL("normal", R.mipmap.download_normal,"正常"),

    // 下载中
    DOWNLOGING("download_downloging",R.mipmap.download_downloading,"下载中"),

    // 等待中 ,
    WAITING("downloada_waiting", R.mipmap.download_awaiting,"等待中"),

    // 暂停中 , 这个暂停状态会在View 中显示不同于Normal 的图标
    PAUSEING("downloada_pauseing", R.mipmap.download_pauseing,"已暂停"),

    // 下载完成
    COMPLETED("completed",R.mipmap.download_completed,"已完成"),

    // 下载错误
    ERROR("error", R.mipmap.download_pauseing,"已暂停");



    /**
     * Icon resource id; ERROR reuses the paused icon and label, so the view shows an error the
     * same way as a pause.
     */
    private int resid;
    private String name;
    private String desc;


    DownloadState(String name, int value,String desc) {

        this.resid = value;

        this.name = name;
        this.desc = desc;

    }

    public String getDesc() {
        return desc;
    }

    public String getName() {

        return name;

    }



    public int getResid() {
        return resid;
    }


    /**
     * Matches the lookup string ignoring case; null or unknown input falls back to NORMAL.
     */
    public static DownloadState getTypeEnumByName(String name) {
        for (DownloadState downloadState : DownloadState.values()) {
            if (downloadState.getName().equalsIgnoreCase(name)) {
                return downloadState;
            }
        }

        return NORMAL;
    }


}
