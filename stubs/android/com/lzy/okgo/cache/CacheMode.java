/*
 * Stand-in for OkGo's cache modes (com.lzy.okgo.cache.CacheMode), which no registry here serves.
 * Only the modes the app passes.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Always the network; nothing is read or written in the cache. */
    NO_CACHE,
    /** The network first; when it fails, the cached answer (if any) is delivered instead. */
    REQUEST_FAILED_READ_CACHE,
    /** A cached answer (if any) is delivered at once, then the network answer follows. */
    FIRST_CACHE_THEN_REQUEST
}
