/*
 * A process-wide LRU store of loaded traces keyed by trace id. getInstance is null until create,
 * and each create starts a new, empty cache.
 */
package com.alretia.jidao.iov.app.carvideo.carassist.map;

import android.content.Context;
import android.util.LruCache;

/**
 * Trace points already loaded, by trace id, up to maxSize entries.
 */
public class TraceCacheManager {
    private static TraceCacheManager sInstance;
    private final LruCache<String, Object> mCache;

    private TraceCacheManager(int maxSize) {
        // With no sizeOf override each entry counts as one, so maxSize is a count of traces; get
        // of an evicted id returns null.
        mCache = new LruCache<>(maxSize);
    }

    public static void create(Context context, int maxSize) {
        sInstance = new TraceCacheManager(maxSize);
    }

    public static TraceCacheManager getInstance() {
        return sInstance;
    }

    public Object get(String traceId) {
        return mCache.get(traceId);
    }

    public void put(String traceId, Object trace) {
        mCache.put(traceId, trace);
    }
}
