/*
 * Public url, width and height of an image; the empty constructor leaves url null and both sizes
 * 0.
 */
package com.dravadex.zhangtengkeji.view.bean;

public class PhotoInfo {

    public String url ;//图片URL
    public int w ;//宽
    public int h ;//高

    public PhotoInfo (){}

    public PhotoInfo (String url , int w , int h){
        this.h = h ;
        this.url = url ;
        this.w = w ;
    }

}
