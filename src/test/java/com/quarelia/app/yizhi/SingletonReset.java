package com.quarelia.app.yizhi;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Robolectric gives every test a new Application, but the app's singletons keep the one they were
 * built with; tests that go through them drop the old instances first.
 */
public final class SingletonReset {

    private SingletonReset() {
    }

    public static void reset(Class<?>... classes) throws Exception {
        for (Class<?> cls : classes) {
            for (Field f : cls.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
                        && f.getType() == cls) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }
}
