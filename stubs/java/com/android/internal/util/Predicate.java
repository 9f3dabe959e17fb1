package com.android.internal.util;

/**
 * Stand-in for the platform's hidden interface com.android.internal.util.Predicate, which Fresco 1.3.0
 * is compiled against and which Android 9 (API 28) and later, and so Robolectric's SDK 35, no longer
 * carry. Without it Fresco.initialize fails with NoClassDefFoundError. Fresco's native image pipeline
 * (libimagepipeline.so) is still not available on this machine.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
