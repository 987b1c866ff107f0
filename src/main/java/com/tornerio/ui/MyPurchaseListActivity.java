/*
 * Three-tab screen of purchase lists, built from one fragment class set to types 1, 2 and 3. A
 * radio group and a ViewPager are kept in step in both directions. Checking a radio moves the
 * pager, and a page change checks the radio at the same child index and moves the cursor
 * indicator. The starting page comes from the "currentItem" intent extra.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tornerio.adapter.PageViewFragmentAdapter;
import com.tornerio.ui.fragment.MyPurchaseListFragment;
import com.tornerio.view.AutoScrollImageView.indicator.CursorIndicator;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class MyPurchaseListActivity extends CommonBaseActivity implements RadioGroup.OnCheckedChangeListener {
	private ViewPager viewPager;
	private RadioGroup radioGroup;
	private CursorIndicator cursorIndicator;
	private RadioButton firstRadio;
	private RadioButton secondRadio;
	private RadioButton thirdRadio;
	private ArrayList<Fragment> fragments;
	private MyPurchaseListFragment firstFragment;
	private MyPurchaseListFragment secondFragment;
	private MyPurchaseListFragment thirdFragment;
	/**
	 * Starting page index; it defaults to 0 when the intent has no "currentItem".
	 */
	private int currentItem;

	/**
	 * Sends every pager event to the cursor indicator, and on selection checks the matching radio.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
			cursorIndicator.onPageScrollStateChanged(arg0);
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			cursorIndicator.onPageScrolled(arg0, arg1, arg2);
		}

		/**
		 * Radios are found by child position, so the order of the radio group's children must
		 * match the order of the fragments.
		 */
		@Override
		public void onPageSelected(int index) {
			((RadioButton) radioGroup.getChildAt(index)).setChecked(true);
			cursorIndicator.onPageSelected(index);
		}

	}

	private void initView() {
		currentItem = getIntent().getIntExtra("currentItem", 0);
		TextView txtTitle = (TextView) findViewById(R.id.title_mid_tv);
		txtTitle.setText("我的");
		findViewById(R.id.title_left_iv).setOnClickListener(new BackClickListener(this));
		this.viewPager = (ViewPager) this.findViewById(R.id.recharge_viewpager);
		this.radioGroup = (RadioGroup) this.findViewById(R.id.recharge_radiogroup);
		this.radioGroup.setOnCheckedChangeListener(this);
		this.cursorIndicator = (CursorIndicator) this.findViewById(R.id.recharge_ci_cursor);
		this.firstRadio = (RadioButton) this.findViewById(R.id.purchase_mypurchase);
		this.secondRadio = (RadioButton) this.findViewById(R.id.purchase_mypurchase);
		this.thirdRadio = (RadioButton) this.findViewById(R.id.purchase_mypurchase);
		this.fragments = new ArrayList<Fragment>();
		this.firstFragment = new MyPurchaseListFragment();
		this.secondFragment = new MyPurchaseListFragment();
		// Each fragment gets its purchase type before it is added; the list order 1, 2, 3 fixes
		// the page order.
		firstFragment.setPurchaseType(1);
		secondFragment.setPurchaseType(2);
		this.thirdFragment = new MyPurchaseListFragment();
		thirdFragment.setPurchaseType(3);
		this.fragments.add(firstFragment);
		this.fragments.add(secondFragment);
		this.fragments.add(thirdFragment);
		this.viewPager.setAdapter(new PageViewFragmentAdapter(this.getSupportFragmentManager(), this, fragments));
		// A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
		this.viewPager.setOffscreenPageLimit(3);
		// The count 3 must match the number of fragments added above.
		cursorIndicator.bind(viewPager, 3);
		this.viewPager.setOnPageChangeListener(new PageChangeListener());

		// Runs when the intent carries "isFromTimely" with any value; these radio calls happen
		// before setCurrentItem, so the page from currentItem is applied last.
		if (getIntent().getStringExtra("isFromTimely") != null) {
			firstRadio.setChecked(true);
			secondRadio.setChecked(false);
			thirdRadio.setChecked(false);
		}
		viewPager.setCurrentItem(currentItem);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_purchase);
		this.initView();
	}

	/**
	 * Maps each radio id to a fixed page with a smooth scroll; other ids are ignored. When
	 * onPageSelected checks a radio, this asks for the page already shown.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.purchase_mycaigou:
			this.viewPager.setCurrentItem(0, true);
			break;
		case R.id.purchase_mypurchase:
			this.viewPager.setCurrentItem(1, true);
			break;
		case R.id.purchase_waitting:
			this.viewPager.setCurrentItem(2, true);
			break;

		}

	}
}
