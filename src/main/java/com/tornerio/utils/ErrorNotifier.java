/*
 * Runnable that RequestThread posts to its handler to report a failed request to that thread's
 * callback.
 */
package com.tornerio.utils;

class ErrorNotifier implements Runnable
{
	final RequestThread requestThread;

	ErrorNotifier(final RequestThread requestThread)
	{
		this.requestThread = requestThread;
	}

	public void run()
	{
		requestThread.callback.onError();
	}
}
