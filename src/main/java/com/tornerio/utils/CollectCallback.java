/*
 * Shows a toast for the server's reply to a collect (favorite) request, with the reply code
 * choosing one of three string resources.
 */
package com.tornerio.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.ui.R;

final class CollectCallback extends ResponseCallback<String>
{
	private String toastMessage;
	final Context context;

	CollectCallback(final Context context)
	{
		this.context = context;
	}

	@Override
	public void onSuccess(String result)
	{
		Logger.log("collect message result", result);

		// Only the codes 1, 0 and 2 choose a message. Any other reply leaves toastMessage null on
		// a new instance, so nothing is shown; FavoriteSender makes a new instance for each
		// request.
		if ("1".equals(result))
		{
			toastMessage = context.getResources().getString(R.string.toast_shoucang_success);
		}
		else if ("0".equals(result))
		{
			toastMessage = context.getResources().getString(R.string.toast_shoucang_failed);

		}
		else if ("2".equals(result))
		{
			toastMessage = context.getResources().getString(R.string.toast_shoucang_two);

		}
		if (!TextUtils.isEmpty(toastMessage))
		{
			Toast.makeText(context, toastMessage, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A failed request shows no toast and logs nothing here.
	 */
	@Override
	public void onError()
	{
	}

}
