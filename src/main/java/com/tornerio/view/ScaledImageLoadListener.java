/*
 * When the image loads, sets the view's height so the bitmap keeps its aspect ratio at the given
 * width, then shows the bitmap.
 */
package com.tornerio.view;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 图片异步加载监听
 */
class ScaledImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
	
	final SoleImageView imageView;
	final int width;
	
	ScaledImageLoadListener(SoleImageView imageView, int screenWidth) {
		this.imageView = imageView;
		this.width = screenWidth;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		if (loadedImage != null) {
			// Resizes the view passed in by the loader, not the held field.
			ImageView imageView = ((ImageView) view);
			// Multiplies before dividing in int arithmetic: width 1080 and an 800x600 bitmap give
			// 1080*600/800 = 810.
			int heitht = width*loadedImage.getHeight()/loadedImage.getWidth();
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			params.height = heitht;
			imageView.setLayoutParams(params);
			if(loadedImage!=null) {
				imageView.setImageBitmap(loadedImage);
			}
		}
	}
}
