/*
 * Logging facade in which every method has an empty body, so calls made through this class are
 * discarded.
 */
package com.quarelia.app.yizhi.utils;

public class Logger {
	public static void info(String info) {
	}

	public static void debug(String text) {
	}

	public static void error(Throwable throwable) {
	}

	public static void errorWithMessage(String message, Throwable throwable) {
	}

	public static void warn(String text) {
	}

	public static void logException(Throwable e) {
	}

	public static void logExceptionWithMessage(String message, Throwable e) {
	}
}
