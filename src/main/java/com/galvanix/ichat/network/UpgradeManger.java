/*
 * Offers the app update. excute either enqueues the download at once, or first shows a dialog with
 * AppConfig's serverName text. The system DownloadManager then fetches AppConfig's downloadUrl
 * into the public Downloads directory, named as the package name plus ".apk". Both AppConfig
 * values are read when they are used, not when the object is made. When silent is false the
 * context has to be able to show an AlertDialog, which on Android means an Activity.
 */
package com.galvanix.ichat.network;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.example.ui.R;
import com.tornerio.utils.AppConfig;

/**
 * Offers the new version of the app that the version check found: AppConfig downloadUrl is the
 * package, AppConfig serverName its description. The download runs in the system's download
 * manager, which shows it in the notifications and opens the package when tapped.
 */
public class UpgradeManger {

	private final Context context;

	public UpgradeManger(Context context) {
		this.context = context;
	}

	/**
	 * Downloads right away when silent, else asks first.
	 */
	public void excute(boolean silent) {
		if (silent) {
			download();
			return;
		}
		new AlertDialog.Builder(context)
				.setTitle(R.string.version)
				.setMessage(AppConfig.getInstance().serverName)
				.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						download();
					}
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	private void download() {
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(AppConfig.getInstance().downloadUrl));
		request.setTitle(context.getString(R.string.app_name));
		request.setMimeType("application/vnd.android.package-archive");
		// The notification stays visible during the download and after it completes.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getPackageName() + ".apk");
		DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		// The id returned by enqueue is discarded, so this class never follows the download's
		// progress or result.
		downloadManager.enqueue(request);
	}
}
