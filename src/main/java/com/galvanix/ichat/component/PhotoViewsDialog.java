/*
 * Full-screen dialog that shows one photo. A touch layer dismisses it when a press ends within one
 * pixel of where it started, so a drag does not close it. setImage(url) loads through ImageLoader
 * with a placeholder and hides the spinner at once. setImage(url, drawable) shows the spinner and
 * hides it in the load callback.
 */
package com.galvanix.ichat.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import common.image.loader.ImageLoader;

import com.example.ui.R;

public class PhotoViewsDialog extends Dialog {
	private WebPhotoView photoView;
	private RelativeLayout click;
	private float mPosX,mPosY,mCurrentPosX,mCurrentPosY;
	private View progress;
	public PhotoViewsDialog(final Context context) {
		super(context, R.style.theme_fullscreen);
		this.setContentView(R.layout.dialog_photoview);
		photoView =((WebPhotoView)findViewById(R.id.image));
		
		progress = findViewById(R.id.progress);
		click = (RelativeLayout) findViewById(R.id.click);
		click.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()){
				case MotionEvent.ACTION_DOWN:
					mPosX = event.getX();
					mPosY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					mCurrentPosX = event.getX();
					mCurrentPosY = event.getY();
					// 按下与抬起位置几乎相同时视为点击，关闭对话框
					if (Math.abs(mCurrentPosX - mPosX) < 1.0f
							&& Math.abs(mCurrentPosY - mPosY) < 1.0f) {
						dismiss();
					}
					break;
				}
				// Consuming ACTION_DOWN is needed for the layer to receive the matching ACTION_UP
				// that checks for a tap.
				return true;
			}
		});	
	}
	
	public void setImage(String url){
		ImageLoader.displayImageWithPlaceholder(url, photoView, R.drawable.icon_190);  
		progress.setVisibility(View.GONE);
	}
	public void setImage(String url,Drawable drawable){
		// The spinner stays visible until WebPhotoView reports the bitmap loaded.
		progress.setVisibility(View.VISIBLE);
		photoView.loadAliyunOss(url, drawable, new WebPhotoView.ImageLoadedCallback() {
			@Override
			public void imageLoaded(Bitmap bitmap, String url) {
				progress.setVisibility(View.GONE);
			}
		});
	}
}
