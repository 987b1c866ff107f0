/*
 * Hands out one of two lazily rebuilt static executors: getPool sends TL_common to a ten-thread
 * shared pool whose idle threads expire, and TL_AtOnce to a pool given five core threads on each
 * request.
 */
package com.tornerio.utils;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class AppThreadPool {
	public static ThreadPoolExecutor atOncePool = (ThreadPoolExecutor) Executors
			.newFixedThreadPool(1);

	public static ThreadPoolExecutor sharedPool;

	public static enum ENUM_Thread_Level {
		TL_common, TL_AtOnce
	};

	private static ThreadPoolExecutor getAtOncePool() {
		try {
			// reuses a running pool, starting a fresh one only when none is running
			if (null != atOncePool && !atOncePool.isShutdown()) {
				if(null != atOncePool){
					// The maximum is raised before the core size because the initial pool has core
					// and maximum of 1, and a core size above the maximum can be rejected.
					atOncePool.setMaximumPoolSize(100);
					atOncePool.setCorePoolSize(5);
				}else{
					atOncePool = (ThreadPoolExecutor) Executors
							.newFixedThreadPool(5);
				}
			} else {
				atOncePool = (ThreadPoolExecutor) Executors
						.newFixedThreadPool(5);
			}

			atOncePool.setMaximumPoolSize(100);
		} catch (Exception e) {
		}

		return atOncePool;
	}

	/**
	 * Switching on a null level throws NullPointerException before any branch runs.
	 */
	public static ThreadPoolExecutor getPool(ENUM_Thread_Level level) {
		switch (level) {
		case TL_common:
			return getSharedPool();
		case TL_AtOnce:
			return getAtOncePool();
		default:
			return getSharedPool();
		}
	}

	private static ThreadPoolExecutor getSharedPool() {
		try {
			if (null == sharedPool || sharedPool.isShutdown()) {
				sharedPool = (ThreadPoolExecutor) Executors
						.newFixedThreadPool(10);
				// Keep-alive is set first because the fixed pool starts at zero and
				// allowCoreThreadTimeOut needs a positive value; all ten threads can then end
				// after ten idle seconds.
				sharedPool.setKeepAliveTime(10, TimeUnit.SECONDS);
				sharedPool.allowCoreThreadTimeOut(true);
				sharedPool.setMaximumPoolSize(100);
			}
		} catch (Exception e) {
		}

		return sharedPool;
	}

}
