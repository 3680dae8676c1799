/*
 * Holds only a private Context field; it declares no constructors or methods.
 */
package com.dravadex.zhangtengkeji.data.database;

import android.content.Context;

/**
 * 数据库访问类
 */

public class DownloadDatabase {

    private Context mContext;
}
