/*
 * Full-screen pager over the image events passed in the "imageList" extra, starting at
 * "imagePosition". Each page is an ImageDetailFragment built from the item's big-picture path and
 * sharing this activity's handler. The header shows the start item's update time and its title cut
 * to 100 characters, and PersonPageChangeListener receives the same list. The current page
 * survives recreation through onSaveInstanceState, and leaving the screen clears both image memory
 * caches.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.PersonalDongTanEventUtil.TypesEntity.EventListsEntity;
import com.tornerio.utils.HackyViewPager;
import com.tornerio.utils.ImageDetailFragment;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PersonBigPicActivity extends AppCompatActivity {
	TextView titleView;
	RelativeLayout topHeader;
	TextView descView;
	int startIndex = 0;
	private HackyViewPager pager;
	MChatApplication app;
	/**
	 * Handed to every ImageDetailFragment the adapter creates.
	 */
	private Handler mHandler = new PersonPicHandler(this);

	private ArrayList<EventListsEntity> imageList;


	private int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_person_big_pic);

		app = (MChatApplication) getApplicationContext();
		findViewById(R.id.title_left_iv).setOnClickListener(new PersonBigPicBackListener(this));

		titleView = (TextView) findViewById(R.id.title_mid_tv);
		descView = (TextView) findViewById(R.id.tv_desc);
		topHeader = (RelativeLayout) findViewById(R.id.title_top_header);
		overridePendingTransition(R.anim.head_in, R.anim.head_out);

		// Defaults to 0. The list is read with get(position) without checks, so it must be
		// non-null and hold that index.
		position = getIntent().getIntExtra("imagePosition", 0);
		@SuppressWarnings("unchecked")
		ArrayList<EventListsEntity> uriList = (ArrayList<EventListsEntity>) getIntent().getSerializableExtra("imageList");

		pager = (HackyViewPager) findViewById(R.id.pager);
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), uriList);
		pager.setAdapter(mAdapter);


		titleView.setText(StringUtils.tranDynamicTime(uriList.get(position).UpdateTime));
		String temp = uriList.get(position).InfoTitle;
		// Example: a 150-character title becomes its first 100 characters plus "...", 103
		// characters in all.
		if (temp != null && temp.length() > 100) {
			temp = temp.substring(0, 100) + "...";
		}

		descView.setText(temp);
		pager.setOnPageChangeListener(new PersonPageChangeListener(PersonBigPicActivity.this, uriList));

		// A restored position moves the pager, but the header text above was already filled from
		// the intent position.
		if (savedInstanceState != null) {
			position = savedInstanceState.getInt(STATE_POSITION);
		}

		pager.setCurrentItem(position);

		topHeader.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDestroy() {
		// Empties the universal image loader's memory cache and the application's imageCache
		// together.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		app.imageCache.clear();
		super.onDestroy();
	}

	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public ArrayList<EventListsEntity> items;

		public ImagePagerAdapter(FragmentManager fm, ArrayList<EventListsEntity> itemz) {
			super(fm);
			items = itemz;
			// Also stores the list in the activity's imageList field.
			imageList = itemz;
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.size();
		}

		@Override
		public Fragment getItem(int position) {
			String imgPath = "";
			// A null list, an out-of-range index or a null bigPic gives an empty path.
			if (items != null && items.size() > position && position >= 0) {
				// String.replace swaps every "s_", for example "x/s_1.jpg" becomes "x/b_1.jpg".
				imgPath = items.get(position).bigPic != null ? items.get(position).bigPic.replace("s_", "b_") : "";
			}
			return ImageDetailFragment.newInstance(imgPath, position, mHandler, 1);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes with the same animations used on entry, and the event still goes on to
		// super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.head_in, R.anim.head_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	private static final String STATE_POSITION = "STATE_POSITION";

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

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves only the pager's current page under STATE_POSITION for onCreate to restore.
		outState.putInt(STATE_POSITION, pager.getCurrentItem());

	}

}
