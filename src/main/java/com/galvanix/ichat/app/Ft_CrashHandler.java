/*
 * Singleton. init puts it in front of the default uncaught-exception handler and uploads any saved
 * log. uncaughtException first saves the trace and then hands the exception on, so the normal
 * crash handling still follows.
 */
package com.galvanix.ichat.app;

import android.content.Context;

import com.galvanix.ichat.util.CrashLogUtils;

/**
 * Writes the trace of every uncaught exception to the crash log (CrashLogUtils) before the
 * default handler ends the process; the log of an earlier crash is uploaded when the handler is
 * installed.
 */
public class Ft_CrashHandler implements Thread.UncaughtExceptionHandler {

	private static Ft_CrashHandler instance;

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Ft_CrashHandler() {
	}

	public static synchronized Ft_CrashHandler getInstance() {
		if (instance == null) {
			instance = new Ft_CrashHandler();
		}
		return instance;
	}

	/**
	 * Installs this handler in front of the current default one; a repeated call does not chain the
	 * handler to itself. The context is not needed.
	 */
	public void init(Context context) {
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			// The previous handler is kept so that crashes still reach it after the log is
			// written.
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
		CrashLogUtils.getInstace().uploadCrashLogFile();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		CrashLogUtils.getInstace().saveErrorLogToFile(ex);
		// When no default handler existed, the trace is saved and nothing else happens.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
