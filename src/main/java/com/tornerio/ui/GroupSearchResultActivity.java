/*
 * Lists groups that match a search keyword taken from the "keyStr" extra, which also titles the
 * screen as 搜索-keyword. Setup binds resultList to a GroupListAdapter and sends message 10011 to
 * GroupSearchHandler. Each load-more pull increments page and sends 10011 again, while
 * pull-to-refresh and the move callbacks do nothing. The empty-result layout starts hidden.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.GroupListAdapter;
import com.tornerio.service.DataService;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.Map;

public class GroupSearchResultActivity extends CommonBaseActivity implements PullDownView.PullDownListener {
	
	private ImageView backButton;
	private TextView backNameView;
	RelativeLayout emptyLayout;
	private TextView emptyTextView1, emptyTextView2;
	
	DataService requester;
	
	String searchKey;
	
	PullDownView pullDownView;
	private ScrollOverListView listView;
	
	GroupListAdapter resultAdapter;
	
	/**
	 * A 1-based page counter that only onMore changes, one step per load-more.
	 */
	int page = 1;
	/**
	 * The adapter is built on this same list instance, so entries added to it show once the
	 * adapter is notified.
	 */
	ArrayList<Map<String, String>> resultList = new ArrayList<Map<String, String>>();
	
	public Handler mHandler = new GroupSearchHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_search_layout);
		initview();
	}

	private void initview() {
		searchKey = getIntent().getStringExtra("keyStr");
		requester = DataService.getInstance();
		
		backNameView = (TextView) findViewById(R.id.back_name);
		backNameView.setText("搜索-"+searchKey);
		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(new GroupSearchResultBackListener(this));
		
		emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_layout);
		emptyTextView1 = (TextView) findViewById(R.id.custom_empty_tv1);
		emptyTextView1.setText("没有搜索到生意圈");
		emptyTextView2 = (TextView) findViewById(R.id.custom_empty_tv2);
		emptyTextView2.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);
		
		pullDownView = (PullDownView) findViewById(R.id.search_group_listView);
	    listView = (ScrollOverListView) pullDownView.getListView();
	    listView.setFooterDividersEnabled(false);
		
	    // First page request, with page still at 1.
	    mHandler.sendEmptyMessage(10011);
	    resultAdapter = new GroupListAdapter(this, resultList);
	    listView.setAdapter(resultAdapter);
	    
	    pullDownView.setLoadState(true, 4);
	    pullDownView.showFooter();
	    pullDownView.notifyLoadFinish();
	    pullDownView.setOnPullDownListener(this);
	    
	    listView.setOnItemClickListener(new GroupSearchItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onMore() {
		// The counter advances before the request, so the first load-more asks for page 2.
		page ++ ;
		mHandler.sendEmptyMessage(10011);
	}

	@Override
	public void onMoveUp() {
		
	}

	@Override
	public void onMoveDown() {
		
	}

}
