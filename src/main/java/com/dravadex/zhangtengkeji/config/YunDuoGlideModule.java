/*
 * Configures Glide's disk cache when Glide applies this app module's options. The image directory
 * from DeviceInfoManager is created, then passed with a 100 MiB cap (100 * 1024 * 1024 bytes) to a
 * DiskLruCacheFactory subclass. That subclass resolves the directory lazily through a
 * CacheDirectoryGetter. If the given path does not exist, it falls back to the app's external
 * cache directory.
 */
package com.dravadex.zhangtengkeji.config;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;
import com.dravadex.zhangtengkeji.data.DeviceInfoManager;

import java.io.File;

@GlideModule
public class YunDuoGlideModule extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        File file = new File(DeviceInfoManager.getInstance(context).getImageCacheDierctory());
        // The directory is created before the factory is built so it normally exists when the
        // getter checks it. A failed mkdirs is not reported here; it only shows up later as the
        // fallback to the external cache directory.
        file.mkdirs();
        builder.setDiskCache(new MyExternalCacheDiskCacheFactory(context, file.getAbsolutePath(), 100 * 1024 * 1024));
    }

    public class MyExternalCacheDiskCacheFactory extends DiskLruCacheFactory {
        public MyExternalCacheDiskCacheFactory(Context context) {
            this(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
        }

        public MyExternalCacheDiskCacheFactory(Context context, int diskCacheSize) {
            this(context, DiskCache.Factory.DEFAULT_DISK_CACHE_DIR, diskCacheSize);
        }

        public MyExternalCacheDiskCacheFactory(final Context context, final String diskCacheName, int diskCacheSize) {
            super(new CacheDirectoryGetter() {
                @Override
                public File getCacheDirectory() {
                    File cacheDirectory = new File(diskCacheName);
                    File externalCacheDirectory = context.getExternalCacheDir();
                    // When the named directory is missing, the external cache directory is used
                    // instead. Android's getExternalCacheDir can itself return null when shared
                    // storage is unavailable.
                    if (!cacheDirectory.exists() || cacheDirectory == null) {
                        cacheDirectory = externalCacheDirectory;
                    }
                    return cacheDirectory;
                }
            }, diskCacheSize);
        }
    }
}
