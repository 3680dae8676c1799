package com.dravadex.zhangtengkeji.config;

import android.support.v4.content.FileProvider;

/**
 * FlieProvider 继承类
 */

public class MyFileProvider extends FileProvider {

}
