/* Stand-in for ImageLoader of Banner (com.youth.banner), which no registry here serves: the
 * caller's hook that fills each page's ImageView. Written from the project's callers only. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** path is the element of Banner.setImages for this page. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
