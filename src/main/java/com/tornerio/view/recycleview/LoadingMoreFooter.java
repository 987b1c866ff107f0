/*
 * A centered, full-width footer that inflates the list-footer layout and drives a StyleRefreshView
 * spinner and a text line through setState. The recycler view calls setState(0) when a load-more
 * starts and setState(1) when data arrives.
 */
package com.tornerio.view.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ui.R;

public class LoadingMoreFooter extends LinearLayout {
	private Context mContext; 
	private StyleRefreshView refreshView;
	private TextView loadingText;
	public LoadingMoreFooter(Context context) {
		super(context);
		setupView(context);
	}

	public LoadingMoreFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView(context);
	}
	
	/**
	 * Must finish before setState is called, because setState depends on refreshView and
	 * loadingText. Both are found through this view only after the inflated layout has been added.
	 */
	public void setupView(Context context){
		mContext = context ;
		setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)); 
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext); 
        LinearLayout mLl_foot_more = (LinearLayout)mLayoutInflater.inflate(R.layout.recylce_listview_footer,null) ;
         addView(mLl_foot_more);
        refreshView = (StyleRefreshView) findViewById(R.id.soumai_app_view) ;
        loadingText = (TextView) findViewById(R.id.listview_foot_more) ;
	}	
	
	// 0: loading, 1: no more data, 2: search complete
	public void setState(int state) {
		switch(state){
		case 0:
			this.refreshView.startLoading();
			loadingText.setText(R.string.the_loading); 
			setVisibility(View.VISIBLE); 
			break;
		// Hides the footer without stopping the spinner and resets the text, so the next state 0
		// shows the loading text again.
		case 1:
			loadingText.setText(R.string.the_loading);
			setVisibility(View.GONE);
			break;
			//搜索完成
		case 2:
			loadingText.setText(R.string.text_search_complete);
			this.refreshView.stopLoading();
			setVisibility(View.VISIBLE);
			break;
		default :
			break;
		}
	}

}
