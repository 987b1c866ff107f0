/*
 * Provides a two-level industry picker. Big industries are read from the bundled
 * "select_bigindustry.json" asset into the left list. The mid-level list for the selected big
 * industry is requested from the server through DataService.loadCity, and results go to
 * MyMultiHandler. The BigIndustryId intent extra preselects a row. loadSubIndustry highlights
 * selectedIndex and requests its sub-list. Item listeners built around this activity read and
 * update selectedIndex and the shared lists.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.BigIndustryAdapter;
import com.tornerio.adapter.MidIndustryAdapter;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.AppTools;
import com.tornerio.utils.AssetJsonReader;

import java.util.ArrayList;
import java.util.Map;

public class MyMultiActivity extends CommonBaseActivity {

	ArrayList<Map<String, String>> midIndustries;

	MyMultiListView subListView;
	MyMultiListView bigListView;

	MidIndustryAdapter subAdapter;
	BigIndustryAdapter bigAdapter;
	
	DataService userService;

	/**
	 * smallIndustryId is taken from the intent's "MidIndustryId" extra; midIndustryId is not
	 * assigned in this class.
	 */
	String bigIndustryId,midIndustryId,smallIndustryId;
	CircleLoadingDialog loadingDialog;
	
	Context mContext = this;
	
	/**
	 * Replaced with a fresh list in onCreate before the asset data is added.
	 */
	ArrayList<Map<String, String>>  bigIndustryList = new ArrayList<Map<String, String>>();
	ArrayList<Map<String, String>> bigIndustries;
	ArrayList<Map<String, String>> smallIndustries;
	
	/**
	 * Defaults to the first big industry when no intent id matches.
	 */
	int selectedIndex = 0;
	int selectedSubIndex = -1;
	
	Handler mHandler = new MyMultiHandler(this);
	
	@Override
    public void finish() {
        Logger.debug("Draco", "finish------");
        overridePendingTransition(0,
                R.anim.slide_down_out);
        super.finish();
    }
	 /**
	  * Empty unless the intent carries a "SYZX" extra.
	  */
	 String syzxFlag = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.mymultilistview_layout);
        if(getIntent().getStringExtra("SYZX") != null){
        	syzxFlag = getIntent().getStringExtra("SYZX");
        }
		bigIndustryId = getIntent().getStringExtra("BigIndustryId");
		smallIndustryId = getIntent().getStringExtra("MidIndustryId");
		loadingDialog = new CircleLoadingDialog(this);
		// Must run before the adapters are attached, because it assigns both list views.
		initView();
		
		bigIndustryList = new ArrayList<Map<String, String>>();
		smallIndustries = new ArrayList<Map<String, String>>();
		
		userService = DataService.getInstance();
		userService.setHandler(mHandler);
	
		 // 读取json文件
        bigIndustries = AssetJsonReader.read("select_bigindustry.json");
		// If the asset cannot be read, the lists stay empty, bigAdapter stays null, and no
		// sub-list is requested.
		if(bigIndustries != null) {
			bigIndustryList.addAll(bigIndustries);
			bigAdapter = new BigIndustryAdapter(mContext, bigIndustryList);
			bigListView.setAdapter(bigAdapter);
			// The last match wins. For example, if the intent id equals the id at index 3,
			// selectedIndex becomes 3; if nothing matches, it stays 0.
			for(int i = 0; i < bigIndustryList.size(); i++){
				if(bigIndustryId != null && bigIndustryId.equals(bigIndustryList.get(i).get("BigIndustryId"))){
					selectedIndex = i;
				}
			}
			
			 loadSubIndustry();
			bigListView.setVisibility(View.VISIBLE);
	        subListView.setVisibility(View.VISIBLE);
		}
		// Sent whether or not the asset loaded.
		mHandler.sendEmptyMessage(9002);
		
		bigListView.setOnItemClickListener(new MyMultiItemClickListener(this));
		subListView.setOnItemClickListener(new IndustrySelectItemListener(this));
		
		
		 
	}
	
	/**
	 * 功能简述: 加载二级行业列表
	 */
	final void loadSubIndustry() {

		// Requires bigAdapter to be set and selectedIndex to be a valid index into
		// bigIndustryList. notifyDataSetInvalidated redraws the list so the new highlight shows.
		bigAdapter.setSelectedPosition(selectedIndex);
		//找出选中的行业
		String id = bigIndustryList.get(selectedIndex).get("BigIndustryId");
		bigAdapter.notifyDataSetInvalidated();
		Logger.debug("Draco", "BigIndustryId-------" + id);

		// The selected id is appended to the list URL; for example, id "7" requests
		// industryListUrl + "7".
		String url = ApiUrls.industryListUrl + id;
		
		userService.loadCity(url, mHandler);
		
	}
	
	private void initView(){

		// Each list gets its own footer view.
		View footerView = getLayoutInflater().inflate(R.layout.listview_foot_layout, null);
		bigListView = (MyMultiListView) this.findViewById(R.id.my_multi_listView);
		bigListView.addFooterView(footerView);
		subListView = (MyMultiListView) this.findViewById(R.id.my_multi_subListView);
		subListView.addFooterView(getLayoutInflater().inflate(R.layout.listview_foot_layout, null));
		AppTools.setStatusBarBackground(this);

		TextView backName = (TextView)findViewById(R.id.back_name);
		backName.setText(getResources().getString(R.string.industry));

        ImageView backBtn = (ImageView) findViewById(R.id.imageView_back);
        backBtn.setOnClickListener(
                new MyMultiBackClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == 4) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
