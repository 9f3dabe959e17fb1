/*
 * Supplies Fresco's bitmap memory-cache limits: a total size scaled from the app's memory class
 * and a cap on entries. The eviction queue and the size of each entry are left unbounded. Each
 * get() call recomputes the values rather than returning cached ones.
 */
package com.quarelia.app.yizhi.image;

import android.app.ActivityManager;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Config memory cache parameters.
 *
 */
public class MemoryCacheParamsSupplier implements Supplier {

  private ActivityManager activityManager;

  public MemoryCacheParamsSupplier(ActivityManager activityManager) {
    this.activityManager = activityManager;
  }

  @Override
  public MemoryCacheParams get() {
    return createMemoryCacheParams();
  }

  public MemoryCacheParams createMemoryCacheParams() {
    int maxCacheSize = computeMaxCacheSize();
    int maxCacheEntries = 256;
    int maxEvictionQueueSize = Integer.MAX_VALUE;
    int maxCacheEntrySize = Integer.MAX_VALUE;
    int maxEvictionQueueEntries = Integer.MAX_VALUE;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // On Lollipop and later the entry cap drops from 256 to 56.
      maxCacheEntries = 56;
    }
    return new MemoryCacheParams(
        maxCacheSize, maxCacheEntries, maxEvictionQueueSize, maxCacheEntrySize, maxEvictionQueueEntries);
  }

  private int computeMaxCacheSize() {
    final int MB = 1024 * 1024;
    // getMemoryClass is in megabytes. For example, 192 becomes 201326592 bytes.
    int maxMemory = Math.min(activityManager.getMemoryClass() * MB, Integer.MAX_VALUE);
    if (maxMemory < 32 * MB) {
      return 4 * MB;
    } else if (maxMemory < 64 * MB) {
      return 6 * MB;
    } else {
      if (Build.VERSION.SDK_INT <= 9) {
        return 8 * MB;
      }
      // A quarter of the memory class, so a memory class of 192 MB yields 48 MB. Classes under 32
      // MB get 4 MB, and classes under 64 MB get 6 MB.
      return maxMemory / 4;
    }
  }
}
