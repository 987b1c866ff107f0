/*
 * Full-screen image viewer in which a FragmentStatePagerAdapter makes one ImageDetailFragment per
 * URL from the "imageList" extra, swapping "s_" for "b_". The pager opens at "imagePosition" or at
 * the saved position. With more than one image, a GridView row of dots marks the page, or a text
 * counter does when "hidePoint" is set. DotIndicatorAdapter draws from selectedIndex, and the
 * page-change listener receives this activity. When "isFromZPQ" is set, onCreate stores the fields
 * that sendPictureRequest sends with the current image URL to FavoriteSender.
 */
package com.tornerio.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.tornerio.utils.FavoriteSender;
import com.tornerio.utils.HackyViewPager;
import com.tornerio.utils.ImageDetailFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.OptionsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class ImagePagerActivity extends FragmentActivity {

	MChatApplication app;
	private int currentPosition;
	public OptionsDialog optionsDialog; // 选项对话框
	ArrayList<String> imageList; // 图片列表
	DotIndicatorAdapter dotAdapter; // 点点的适配器
	private HackyViewPager viewPager; // viewpage显示视图
	private GridView dotGrid; // 网格
	int selectedIndex = 0;// 选择的图片位置
	private Integer[] dotDrawables = { R.drawable.dot1, R.drawable.dot2 };
	private int dotSpacing = 20;
	private int horizontalPadding = 10;
	private int verticalPadding = 5;

	private boolean fromPersonInfo;
	TextView pageCounter;
	private boolean hidePoint;
	private boolean needCollectedMethod;

	private String userCustomerId;
	private String niName;
	private String headImg;
	private String infoId;
	private String currentUserCostorId;
	private String guanZhuedAccountId;
	private String guanZhuedUserCustomerId;

	// 创建Handler
	private Handler mHandler = new ImagePagerHandler(this);

	/**
	 * The user and item fields are filled in onCreate only when "isFromZPQ" was set, so otherwise
	 * they are null here. The image URL comes from the page currently shown, and "13" is passed to
	 * FavoriteSender.sendCollect as is.
	 */
	final void sendPictureRequest() {
		HashMap<String, String> params = new HashMap();
		params.put("userCustomerId", userCustomerId);
		params.put("imgUrl", this.imageList.get(this.viewPager.getCurrentItem())); // 获取当前显示的图片Url
		params.put("xiangPianQiangId", infoId);
		params.put("txtContent", "");
		params.put("headImg", headImg);
		params.put("niName", niName);
		FavoriteSender.sendCollect(params, "13", this);
	}

	private void initView() {
		this.dotAdapter = new DotIndicatorAdapter(this);
		dotGrid.setAdapter(dotAdapter);
		new BitmapFactory();
		// The dot bitmap is decoded only to measure it and is recycled once the sizes are set.
		Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.dot1);
		int dotWidth = mBitmap.getWidth();
		int dotHeight = mBitmap.getHeight();
		dotGrid.setColumnWidth(dotWidth);
		dotGrid.setHorizontalSpacing(dotSpacing);
		dotGrid.setNumColumns(imageList.size());
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dotGrid.getLayoutParams();
		// The grid is sized to fit the dots exactly: with 3 images and 12-pixel dots, width is
		// 3*12 + 20*2 + 2*10 = 96, and height is the dot height plus 10.
		params.width = dotWidth * imageList.size() + dotSpacing * (imageList.size() - 1) + 2 * horizontalPadding;
		params.height = dotHeight + 2 * verticalPadding;
		dotGrid.setLayoutParams(params);
		dotGrid.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		if ((mBitmap != null) && (!mBitmap.isRecycled())) {
			mBitmap.recycle();
		}
		if (hidePoint) {
			dotGrid.setVisibility(View.GONE);
			pageCounter.setVisibility(View.VISIBLE);
			// The counter is one-based, so currentPosition 0 with 5 images shows "1/5". It uses
			// the intent's position because initView runs before any saved state is read.
			pageCounter.setText(currentPosition + 1 + "/" + imageList.size());
		} else {
			dotGrid.setVisibility(View.VISIBLE);
			pageCounter.setVisibility(View.GONE);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		app = (MChatApplication) getApplicationContext();
		overridePendingTransition(R.anim.head_in, R.anim.head_out);
		currentPosition = getIntent().getIntExtra("imagePosition", 0);
		hidePoint = getIntent().getBooleanExtra("hidePoint", false);
		needCollectedMethod = getIntent().getBooleanExtra("isNeedCollectedMethod", false); // 是否需要收藏
		fromPersonInfo = getIntent().getBooleanExtra("isFromPersonInfo", false); // 是否来自个人信息
		ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("imageList");
		viewPager = ((HackyViewPager) findViewById(R.id.pager));
		pageCounter = ((TextView) findViewById(R.id.tv_page_position));

		// The adapter constructor also assigns imageList, so it must be built before imageList is
		// checked for the dot row below.
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
		viewPager.setAdapter(mAdapter);
		dotGrid = ((GridView) findViewById(R.id.infoshow_gridview));
		// A single image, or none, hides the dot row and skips initView.
		if ((imageList != null) && (imageList.size() > 1)) {
			initView();
		} else {
			dotGrid.setVisibility(View.GONE);
		}
		viewPager.setOnPageChangeListener(new ImagePagerPageListener(this));
		if (savedInstanceState != null) {
			this.currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}
		this.viewPager.setCurrentItem(this.currentPosition);
		if (getIntent().getBooleanExtra("isFromZPQ", false)) {
			infoId = getIntent().getStringExtra("InfoID");
			currentUserCostorId = getIntent().getStringExtra("currentUserCostorID");
			guanZhuedAccountId = getIntent().getStringExtra("GuanZhuedAccountID");
			guanZhuedUserCustomerId = getIntent().getStringExtra("GuanZhuedUserCustomerId");
			headImg = getIntent().getStringExtra("headimg");
			userCustomerId = getIntent().getStringExtra("userCustomerId");
			niName = getIntent().getStringExtra("niname");
		}
	}

	/**
	 * 
	 * @ClassName: ImagePagerAdapter
	 * @Description:图片适配器
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		public ArrayList<String> imageUrls;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> imageUrls) {
			super(fm);
			this.imageUrls = imageUrls;
			// Sharing the one list with the outer imageList lets the dot adapter and
			// sendPictureRequest index the same URLs as the pages.
			imageList = this.imageUrls;
		}

		public int getCount() {
			return imageUrls == null ? 0 : imageUrls.size();
		}

		public Fragment getItem(int position) {
			String url = "";
			// Out-of-range positions or null entries yield an empty URL instead of an exception.
			if ((this.imageUrls != null) && (this.imageUrls.size() > position) && (position >= 0)) {
				String imageUrl = this.imageUrls.get(position);
				if(imageUrl != null){
					// Every "s_" in the URL is replaced, not only a prefix, so ".../s_a.jpg"
					// becomes ".../b_a.jpg".
					url = imageUrl.replace("s_", "b_");
				}
			}
			// The factory calls are checked in order: the collect option wins over
			// isFromPersonInfo, and only it passes mHandler to the fragment.
			if (needCollectedMethod) {
				return ImageDetailFragment.newInstance(url, position, mHandler);
			}
			if (fromPersonInfo) {
				return ImageDetailFragment.newInstance(url, position, null, 1);
			}
			return ImageDetailFragment.newInstance(url, position, null);
		}
	}

	/**
	 * 
	 * @ClassName: DotIndicatorAdapter
	 * @Description: 下标指示器适配器(即显示小图标的适配器)
	 */
	class DotIndicatorAdapter extends BaseAdapter {
		Context context;

		public DotIndicatorAdapter(Context mContext) {
			context = mContext;
		}

		public int getCount() {
			return imageList.size();
		}

		public Object getItem(int position) {
			// Index 0 (dot1) is the selected dot and index 1 (dot2) every other, matching getView.
			int index = 1;
			if (position == selectedIndex) {
				index = 0;
			}
			return dotDrawables[index];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView mImageView = new ImageView(context);
			mImageView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			int drawable = position == selectedIndex ? dotDrawables[0] : dotDrawables[1];// 当前位置显示选中状态的点
			mImageView.setImageResource(drawable);
			mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			// The long-click listener is attached only if optionsDialog already exists when the
			// dot is drawn.
			if (ImagePagerActivity.this.optionsDialog != null) {
				mImageView.setOnLongClickListener(new PagerLongClickListener(this));
			}
			return mImageView;
		}
	}

	public void onDestroy() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.clearMemoryCache();
		app.imageCache.clear();
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
		// Back finishes with the same head_in/head_out transition used on entry, then still passes
		// the event to the superclass.
		case KeyEvent.KEYCODE_BACK:
			finish();
			overridePendingTransition(R.anim.head_in, R.anim.head_out);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onSaveInstanceState(Bundle outState) {
		// Only the current page index is saved; onCreate reads it back from "STATE_POSITION".
		outState.putInt("STATE_POSITION", this.viewPager.getCurrentItem());
	}
}
