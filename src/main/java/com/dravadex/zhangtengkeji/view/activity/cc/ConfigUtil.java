package com.dravadex.zhangtengkeji.view.activity.cc;

/**
 * CC视频配置: the account of the CC video service and the folder CC downloads are written to.
 * CommonUtil.initCCConfig fills them from the school's settings; until then they are null.
 */
public class ConfigUtil {

    /**
     * CC账号的userId
     */
    public static String USERID;

    /**
     * CC账号的apiKey
     */
    public static String API_KEY;

    /**
     * 下载文件夹
     */
    public static String DOWNLOAD_DIR;
}
