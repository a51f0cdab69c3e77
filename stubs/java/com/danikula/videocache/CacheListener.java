package com.danikula.videocache;

import java.io.File;

/* Stand-in for AndroidVideoCache (com.danikula:videocache, not served by any registry): told how
 * much of a stream sits in the cache file. */
public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
