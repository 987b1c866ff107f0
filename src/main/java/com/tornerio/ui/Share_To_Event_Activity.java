/*
 * Previews content being shared: an image loaded from the ImageUrl extra and the Contenttitle
 * text. The user can type a note. Send puts the trimmed note into the launching intent as
 * ShareContent and returns that intent with RESULT_OK. The back icon closes without setting a
 * result.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class Share_To_Event_Activity extends CommonBaseActivity implements View.OnClickListener {

	private ImageView titleLeftIv;
	private TextView titleRightTv;
	private  EditText contentEditText;

	private String contentTitle;
	private ImageView shareImage;
	private TextView shareText;
	/** 加载网络图片的显示参数 */
	com.nostra13.universalimageloader.core.DisplayImageOptions displayOptions;
	/**
	 * The launch intent itself is reused as the result, so every extra the caller sent comes back
	 * alongside ShareContent.
	 */
	private Intent shareIntent;
	private String imageUrl;

	/**
	 * Reads displayOptions, so it must not run before onCreate has built them.
	 */
	private void loadImage(String url, ImageView imgIcon) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imgIcon, displayOptions, new ShareImageLoadingListener(this));
	}

	private void initView() {
		titleLeftIv = (ImageView) findViewById(com.example.ui.R.id.title_left_iv);
		titleLeftIv.setOnClickListener(this);
		titleRightTv = (TextView) findViewById(com.example.ui.R.id.title_right_tv);
		titleRightTv.setText(getResources().getString(com.example.ui.R.string.common_send));
		titleRightTv.setOnClickListener(this);
		findViewById(com.example.ui.R.id.title_mid_tv).setVisibility(View.GONE);
		contentEditText = (EditText) findViewById(com.example.ui.R.id.content_ontime);
		shareImage = (ImageView) findViewById(com.example.ui.R.id.share_image);
		shareText = (TextView) findViewById(com.example.ui.R.id.share_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.example.ui.R.id.title_left_iv:
			// Falls through to finish below with no result set, so the caller receives
			// RESULT_CANCELED.
			break;

		case com.example.ui.R.id.title_right_tv:
			shareIntent.putExtra("ShareContent", contentEditText
					.getText().toString().trim());
			setResult(RESULT_OK, shareIntent);
			break;
		default:
			// Any other view returns here without finishing.
			return;
		}
		finish();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.example.ui.R.layout.share_activity_layout);
		initView();
		// Stored for onClick, which adds the note to this intent and returns it as the result.
		shareIntent = getIntent();
		imageUrl = getIntent().getStringExtra("ImageUrl");
		contentTitle=getIntent().getStringExtra("Contenttitle");
		/**
		 * 加载网络大图
		 */
		com.nostra13.universalimageloader.core.DisplayImageOptions.Builder displayBuilder = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder();
		// A null or empty URL and a failed load both show the same placeholder drawable.
		displayBuilder.showImageForEmptyUri(com.example.ui.R.drawable.picture);
		displayBuilder.showImageOnFail(com.example.ui.R.drawable.picture);
		displayBuilder.cacheInMemory(true);
		displayBuilder.cacheOnDisc(true);
		displayBuilder.considerExifParams(false);
		displayOptions = displayBuilder.build();
		// Runs only after displayOptions is built and initView has found shareImage.
		loadImage(imageUrl, shareImage);
		shareText.setText(contentTitle);
	}

	@Override
	public void onDestroy() {
		// Clears the image loader's shared memory cache, which holds images for every screen using
		// that singleton, not only this one.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		super.onDestroy();
	}

}
