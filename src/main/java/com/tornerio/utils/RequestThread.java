/*
 * Runs one HTTP call off the calling thread. It sends body to url through
 * HttpClientUtil.uploadImage, then posts a SuccessNotifier with the reply, or an ErrorNotifier on
 * any exception, to the HttpRequestManager's handler, so the callback runs on that handler's
 * thread.
 */
package com.tornerio.utils;

class RequestThread extends Thread
{
	final String url;
	final String body;
	final ResponseCallback callback;
	final HttpRequestManager handler;// 通过它的 Handler 把结果投递回主线程

	RequestThread(final HttpRequestManager handler, final String url, final String body, final ResponseCallback callback)
	{
		this.url = url;
		this.body = body;
		this.callback = callback;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		super.run();

		try
		{
			String result = HttpClientUtil.uploadImage(url, body);
			// With a null callback the result is dropped; both notifiers call the callback without
			// checking it, so this test keeps them from receiving null.
			if (callback != null)
				handler.handler.post(new SuccessNotifier(this, result));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			if (callback != null)
				handler.handler.post(new ErrorNotifier(this));
		}
	}
}
