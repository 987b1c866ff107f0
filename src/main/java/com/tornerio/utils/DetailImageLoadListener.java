/*
 * Image-loading listener for an ImageDetailFragment: when the full image finishes loading it hides
 * the progress bar and the small preview, shows the big view, stores the bitmap and URI on the
 * fragment and refreshes both attachers; on failure it shows a toast describing the reason and
 * brings the preview back.
 */
package com.tornerio.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 主要用于显示图片相关信息的监听器
 */
class DetailImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {

	final ImageDetailFragment fragment;

	DetailImageLoadListener(final ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view,
			FailReason failReason) {
		String message = null;
		// Each of the five failure types maps to its own user-facing message.
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "下载错误";
			break;
		case DECODING_ERROR:
			message = "图片无法显示";
			break;
		case NETWORK_DENIED:
			message = "网络有问题，无法下载";
			break;
		case OUT_OF_MEMORY:
			message = "图片太大无法显示";
			break;
		case UNKNOWN:
			message = "未知的错误";
			break;
		}
		Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show();

		fragment.smallImage.setVisibility(View.VISIBLE);
		fragment.bigImage.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		fragment.progressBar.setVisibility(View.GONE);
		fragment.smallImage.setVisibility(View.GONE);
		
		fragment.bigImage.setVisibility(View.VISIBLE);
		fragment.bitmap = loadedImage;
		fragment.imageUrl = imageUri;
		
		// Runs after the visibility swap and field updates so both attachers refresh against the
		// views' final state.
		fragment.bigAttacher.update();
		fragment.smallAttacher.update();
	}
}
