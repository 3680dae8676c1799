/*
 * Result flags the server puts in its responses, compared against by callers.
 */
package com.dravadex.zhangtengkeji.net;

public class NetMessageUtil {
    public static final int FLAG_SUCCEE = 0;
    public static final int FLAG_TOKEN_OUTTIME = 100;
    public static final int FLAG_TOKEN_INVALID = -2;

}
