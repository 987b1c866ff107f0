/*
 * Hosts a chat image with a hidden progress bar and shows it from a remote URL, from a local path
 * that also records its message, or opens a pager activity when the image is tapped.
 * onFinishInflate binds both children, so every other method needs inflation to have finished
 * first. onClick opens a photo dialog for the recorded message.
 */
package com.galvanix.ichat.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.ui.ImagePagerActivity;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;

import java.util.ArrayList;

public class GroupChatMoveImageView_temp extends RelativeLayout implements
		View.OnClickListener {

	public SoleImageView image;
	private int orgWidth;
	private int orgHeight;
	private Context _context;
	private Message message;
	public ProgressBar mProgressBar;
	private String key;

	public GroupChatMoveImageView_temp(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this._context = context;
	}

	public GroupChatMoveImageView_temp(Context context, AttributeSet attrs) {
		super(context, attrs);
		this._context = context;
	}

	public GroupChatMoveImageView_temp(Context context) {
		super(context);
		this._context = context;
	}

	public void display_img(final String img_url) {
		image.setImageUrl(img_url);
	}

	public void display_local(final Message msg, final String img_path) {
		this.message = msg;
		ImageLoader.display(img_path, image, 0);
	}

	/**
	 * message is set by display_local; a click before that has nothing to open and is ignored.
	 */
	@Override
	public void onClick(View v) {
		if (message == null) {
			return;
		}
		PhotoViewsDialog dialog_photo = new PhotoViewsDialog(_context);
		// message.content holds JSON whose "content" field is itself a JSON string; type "1" opens
		// the local path from it, any other type the remote URL.
		if (message.type.equals("1")) {
			dialog_photo.setImage(
					JSON.parseObject(
							JSON.parseObject(message.content).getString(
									"content")).getString("localimg"),
					image.getDrawable());
		} else {
			dialog_photo.setImage(
					JSON.parseObject(
							JSON.parseObject(message.content).getString(
									"content")).getString("imgurl"),
					image.getDrawable());
		}
		dialog_photo.show();
	}

	public void onFinishInflate() {
		super.onFinishInflate();
		image = (SoleImageView) findViewById(R.id.image);
		this.mProgressBar = ((ProgressBar) findViewById(R.id.loadImagePprogressbar));
		// Invisible rather than gone, so the bar keeps its layout space.
		mProgressBar.setVisibility(View.INVISIBLE);
	}

	public void goIntoImagePager(final Activity activity,
			final ArrayList<String> imageViewList, final int index) {
		// Replaces any listener on the inner image; each tap starts the pager at index with the
		// whole list.
		image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ImagePagerActivity.class);
				intent.putExtra("imageList", imageViewList);
				intent.putExtra("imagePosition", index);
				activity.startActivity(intent);
			}
		});
	}
}
