/*
 * Runnable that RequestThread posts to deliver the reply string to its callback's onSuccess on the
 * handler's thread.
 */
package com.tornerio.utils;

class SuccessNotifier implements Runnable
{
	final String result;

	final RequestThread requestThread;

	SuccessNotifier(final RequestThread requestThread, final String string)
	{
		this.requestThread = requestThread;
		result = string;
	}

	public void run()
	{
		requestThread.callback.onSuccess(result);
	}
}
