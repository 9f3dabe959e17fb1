/*
 * Provides a static error-report hook whose body is empty, so calls have no effect.
 */
package com.quarelia.app.yizhi.utils;

/**
 * The error reporter
 */

public class ErrorReporter {

    public static void reportError(final Throwable throwable) {
    }
}
