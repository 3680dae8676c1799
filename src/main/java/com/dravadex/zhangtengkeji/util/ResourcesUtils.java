package com.dravadex.zhangtengkeji.util;

import android.content.Context;

/**
 * Resource lookups by name.
 */
public class ResourcesUtils {

    /** The id of the resource of this name and type ("drawable", "mipmap"...) in the app; 0 if none. */
    public static int getResId(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }
}
