/*
 * Hosts the order screen: three order-list fragments sit in a ViewPager, and three text tabs above
 * it switch between them. Tab clicks only move the pager. The pager's page-change listener then
 * swaps the tab backgrounds, using currentTab to know which tab to reset. onCreate must find the
 * views first, then attach listeners, then build the pager. The activity registers itself with
 * MChatApplication in onCreate and removes itself in onDestroy. The search icon opens a keyword
 * search screen, and BACK closes the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.ui.fragment.CompleteFragment;
import com.tornerio.ui.fragment.EndingFragment;
import com.tornerio.ui.fragment.RunningFragment;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.cim.nio.mutual.SentBody;
import com.galvanix.ichat.app.CIMMonitorFragmentActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

/**
 * The activity is the click listener for the search icon. Tab buttons use TabClickListener
 * instead, and the back arrow uses an inline listener.
 */
public class OrderManagementActivity extends CIMMonitorFragmentActivity implements View.OnTouchListener,Handler.Callback,View.OnClickListener{
	private ViewPager vPager;
	/**
	 * The fragments are created with the activity. Their order in fragmentsList fixes the page
	 * indexes (0 running, 1 complete, 2 ending) that the tabs and onPageSelected rely on.
	 */
	private RunningFragment runningFragment = new RunningFragment();
	private CompleteFragment completeFragment = new CompleteFragment();
	private EndingFragment endingFragment = new EndingFragment();
	private ArrayList<Fragment> fragmentsList;
	/**
	 * offset and doubleOffset are the x positions used as start or end points of the tab
	 * translations for page 1 and page 2; page 0 is at 0.
	 */
	private int offset = 0;
	private int doubleOffset;
	private int currIndex = 0;
	private Resources resources;
	private MyFragmentPagerAdapter mpAdapater;
	private LinearLayout container;


	/**
	 * Index of the tab currently shown as pressed. onPageSelected reads it to reset the previous
	 * tab's background and then overwrites it with the new page.
	 */
	private int currentTab = 0;

	public	TextView runningButton;
	public	TextView okButton;
	public	TextView endingButton;
	private boolean firstLoad = true;
	/**
	 * Top of the window's visible display frame, measured once at the end of onCreate.
	 */
	private int windowTop = 0;
	private ImageView image_right_search;
	private ImageView title_left_iv;
	 
	  
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_management_main_layout);
		 
		// Paired with removeActivity in onDestroy, so the application's activity list holds this
		// screen only while it exists.
		MChatApplication.addActivity(OrderManagementActivity.this);
		resources = this.getResources();	

		// These static flags are set to 1 before the pager creates the fragments, so the fragments
		// find them already set when they are created.
		CompleteFragment.needReload = 1;
		EndingFragment.refreshState=1;

		// initView must run first, because setupListeners attaches listeners to the buttons it
		// finds; otherwise those fields are still null.
		initView();
		setupListeners();
		setupViewPager();

		TranslateAnimation animation = null;
		// currentTab is still 0 here, so case 0 runs: the complete tab gets its normal background,
		// and the animation runs from 0 to doubleOffset.
		switch (currentTab) {
		case 0:
			animation = new TranslateAnimation(0, doubleOffset, 0, 0);
			okButton.setBackgroundResource(R.drawable.corners_btn_nom);
			break;
		case 1:
			animation = new TranslateAnimation(offset, doubleOffset, 0, 0);
			endingButton.setBackgroundResource(R.drawable.corners_right_nom);
			break;
		default:
			break;
		}
		// The running tab always starts pressed, matching setCurrentItem(0) in setupViewPager.
		runningButton.setBackgroundResource(R.drawable.corners_left_press);
		animation.setFillAfter(true);
		animation.setDuration(10);
		currentTab = 0;
		container = (LinearLayout) findViewById(R.id.container);
		 
		// getWindowVisibleDisplayFrame fills rect with the part of the window not covered by
		// system decorations; rect.top is stored as windowTop.
		Rect rect = new Rect();
		Window window = getWindow();
		View v = window.getDecorView();
		v.getWindowVisibleDisplayFrame(rect);
		windowTop = rect.top;
	}


	private void setupListeners() {
		// The index passed to each TabClickListener is the page it selects, so it must match the
		// fragment order in setupViewPager.
		runningButton.setOnClickListener( new TabClickListener(0));
		okButton.setOnClickListener( new TabClickListener(1));
		endingButton.setOnClickListener(new TabClickListener(2));
		TextView tv = ((TextView) findViewById(R.id.title_mid_tv));
		tv.setText(getResources().getString(R.string. order_management_main_layout_title));

		title_left_iv = (ImageView) findViewById(R.id.title_left_iv);
		// The title-bar back arrow closes the screen without changing tabs.
		title_left_iv.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				finish();
			}
		});
	}

	private void setupViewPager() {
		vPager = (ViewPager) findViewById(R.id.order_management_main_layout_vPager);
		fragmentsList = new ArrayList<Fragment>();

		fragmentsList.add(runningFragment);
		fragmentsList.add(completeFragment);
		fragmentsList.add(endingFragment);

		mpAdapater = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentsList);
		vPager.setAdapter(mpAdapater);
		// With three pages and a limit of 2, every page is within two of whichever page is shown.
		// For example, from page 0, pages 1 and 2 are both kept, so no fragment is destroyed while
		// swiping.
		vPager.setOffscreenPageLimit(2);
		vPager.setCurrentItem(0);	
		// Registered after setCurrentItem(0), so the initial selection does not reach this
		// listener; onCreate sets the starting backgrounds itself.
		vPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}
	  
	  /**
	   * Finds the three tab buttons and sets the two unselected tabs to their normal backgrounds;
	   * onCreate then marks the running tab as pressed.
	   */
	  private void initView(){
	    
	    image_right_search=(ImageView) findViewById(R.id.image_right_search);
	    image_right_search.setImageResource(R.drawable.product_manage_search_icon_white);
	    image_right_search.setOnClickListener(this);
	    image_right_search.setVisibility(View.VISIBLE);		
		
		runningButton = (TextView) findViewById(R.id.running_btn);
		okButton = (TextView) findViewById(R.id.ok_btn);
		okButton.setBackgroundResource(R.drawable.corners_btn_nom);
		endingButton = (TextView) findViewById(R.id.ending_btn);
		endingButton.setBackgroundResource(R.drawable.corners_right_nom);
	  }
	  
		/**
		 * Only the search icon is handled here. It opens SearchByKeyWords with isSkipNewSearch set
		 * to true and iSearchKey set to 8.
		 */
		public void onClick(View v) {
			if(v.getId()==R.id.image_right_search){
				Intent intent = new Intent();
				intent.setClass(this, SearchByKeyWords.class);
				intent.putExtra("isSkipNewSearch", true);
				intent.putExtra("iSearchKey",8);
				startActivity(intent);
			}
		}




	/**
	 * Moves the pager to its page. The tab highlighting then follows in
	 * MyOnPageChangeListener.onPageSelected, so the two cannot get out of step.
	 */
	public class TabClickListener implements View.OnClickListener {
		private int	 index = 0;
		public TabClickListener(int i) {
			index = i;
		}
		public void onClick(View v) {
			vPager.setCurrentItem(index);
		}
	}

	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{


		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		/**
		 * For the new page, the previous tab (from currentTab) gets its normal background and the
		 * new tab gets its pressed one. The translation runs from the old tab's x to the new tab's
		 * x. For example, going from page 2 to page 0, endingButton becomes corners_right_nom and
		 * runningButton becomes corners_left_press, with an animation from doubleOffset to 0.
		 */
		public void onPageSelected(int arg0) {
			switch (arg0) {
			case 0:
				Animation an1=null;
				if (currentTab == 1) {
					an1 = new TranslateAnimation(offset, 0, 0, 0);
					 
					okButton.setBackgroundResource(R.drawable.corners_btn_nom);
				}else if(currentTab ==2){
					an1=new TranslateAnimation(doubleOffset, 0, 0, 0);
					
					endingButton.setBackgroundResource(R.drawable.corners_right_nom);

				}
				runningButton.setBackgroundResource(R.drawable.corners_left_press);
				break;
			case 1:
				Animation tAnim =null;
				if (currentTab == 0) {
					tAnim	= new TranslateAnimation(0, offset, 0, 0);

					runningButton.setBackgroundResource(R.drawable.corners_left_nom);
				}
				else if(currentTab ==2){
					 tAnim = new TranslateAnimation(doubleOffset, offset, 0, 0);
					 
					 endingButton.setBackgroundResource(R.drawable.corners_right_nom);
				}
				okButton.setBackgroundResource(R.drawable.corners_content_btn);
				break;
			case 2:
				Animation an2 = null;
				if (currentTab == 0){
					an2=new TranslateAnimation(0, doubleOffset, 0, 0);

					runningButton.setBackgroundResource(R.drawable.corners_left_nom);

				}else if(currentTab ==1){
					an2=new TranslateAnimation(offset, doubleOffset, 0, 0);

					okButton.setBackgroundResource(R.drawable.corners_btn_nom);

				}
				endingButton.setBackgroundResource(R.drawable.corners_right_press);
				break;
			}
			// Recorded after the switch, so the next page change resets this tab.
			currentTab = arg0;
		}
	}

	public void onBackPressed() {
		Logger.log("Milo", "调用finish======");
		finish();
		super.onBackPressed();
		
	}
	@Override
	public void onConnectionSucceed() {
		 
		
	}

	@Override
	public void onConnectionClosed() {
		 
		
	}

	@Override
	public void onConnectionFailed(Exception e) {
		super.onConnectionFailed(e);
	}

	@Override
	public void onSentFailed(Exception e, SentBody body) {
		
	}

	@Override
	public void onMessageReceived(com.galvanix.cim.nio.mutual.Message message) {
		 
	}

	@Override
	public void onNetworkChanged(NetworkInfo info) {
		
	}


	@Override
	public boolean handleMessage(Message msg) {
		 
		// Returning false leaves the Message unconsumed, so it is not treated as handled here.
		return false;
	}

	@Override
	public void onDestroy() {
		// Removed from the application's list before the parent's teardown runs.
		MChatApplication.removeActivity(OrderManagementActivity.this);
		super.onDestroy();
		finish();
	}
	
	@Override
	protected void onPause() {
		 
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		 
		super.onResume();
	}
	
	public boolean onTouch(View v, MotionEvent event) {

		// Returning true marks any touch passed to this listener as handled, so it goes no
		// further.
		return true;
	}

	/**
	 * Consumes BACK, which closes the screen; volume and other keys go to the default
	 * handling and reach the system.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		                         
		            
		            if (keyCode == KeyEvent.KEYCODE_BACK){
		            	this.finish();
		            }
		            
		            return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		     
		            
		            
		        }
}
