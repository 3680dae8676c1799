package com.dravadex.zhangtengkeji.util;

import com.dravadex.zhangtengkeji.util.download.MD5Utils;

/**
 * MD5 of a string's UTF-8 bytes as 32 lower-case hex digits, the same digest as MD5Utils.getMD5.
 */
public class MD5 {

    public static String md5(String text) {
        return MD5Utils.getMD5(text);
    }
}
