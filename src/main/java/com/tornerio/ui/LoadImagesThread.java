/*
 * Background thread that takes each path in order and appends the loaded bitmap and the
 * downloaded-image result to BitmapUtils' shared lists. It keeps BitmapUtils.index equal to the
 * path count. Message 200 reaches the activity's handler only after every path; any exception
 * stops the loop and skips it.
 */
package com.tornerio.ui;

import com.tornerio.utils.BitmapUtils;

import java.util.ArrayList;

class LoadImagesThread extends Thread {
	final Public_Activity activity;
	final ArrayList imagePaths;
	LoadImagesThread(Public_Activity activity, ArrayList imagePaths) {
		super();
		this.activity = activity;
		this.imagePaths = imagePaths;
	}

	@Override
	public void run() {
		super.run();
		try {
			for (int i = 0; i < imagePaths.size(); i++) {
				BitmapUtils.bitmaps.add(activity.loadBitmap((String) imagePaths.get(i)));
				BitmapUtils.paths.add(activity.downloadImage((String) imagePaths.get(i)));
				BitmapUtils.index = BitmapUtils.paths.size();
			}
			activity.mHandler.sendEmptyMessage(200);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
