/*
 * Provides a three-level industry picker (big, mid, small) with expandable bars and lists, seeded
 * either from AppState.appParams or from the user's stored industry. onCreate reads "yes" flags
 * from the intent, which choose the visible layouts and, in initViews, the title-right button
 * text. It then requests the mid-level list for the chosen big industry through
 * DataService.loadCity and posts message 9002 to MyInfoMessageHandler. Every click and item
 * listener is built around this activity and shares its lists, adapters, ids and open flags.
 * loadData posts the edited industry to a given URL, and IndustryModifyCallback handles the reply.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.IndustryListAdapter;
import com.tornerio.adapter.IndustryNameAdapter;
import com.tornerio.adapter.SubIndustryAdapter;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpRequestService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.SerializableMap;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.Map;

public class MyInfoMultiActivity extends Activity {

	private RelativeLayout bigIndustryBtn,smallIndustryBtn,midIndustryBtn;
	RelativeLayout bigIndustryBar,smallIndustryBar,midIndustryBar;

	/**
	 * Created empty in onCreate and shared, via this activity, with the handler and list
	 * listeners.
	 */
	ArrayList<Map<String, String>>  bigIndustryList;
	ArrayList<Map<String, String>>  smallIndustryList;
	ArrayList<Map<String, String>>  midIndustryList;

    private RelativeLayout bigOpenLine,midOpenLine,smallOpenLine;

	MyMultiListView smallListView;
	MyMultiListView midListView;
	MyMultiListView bigListView;

	IndustryListAdapter smallAdapter;
	IndustryNameAdapter bigAdapter;
	SubIndustryAdapter midAdapter;
	
	DataService userService;
	private HttpRequestService otherService;

	private SerializableMap serializableMap;
    EditText searchEditText;
	private Button updateBtn,resetIndustryBtn;
	private View footerView;
	
	TextView bigIndustryTv,midIndustryTv,smallIndustryTv;
	
	/**
	 * midIndustryId and smallIndustryId are first seeded from CurrentUser and then overwritten
	 * when appParams is non-empty. bigIndustryId is assigned only in the appParams branch;
	 * otherwise it stays null.
	 */
	String bigIndustryId,smallIndustryId,
	 pendingValue,industryIdExtra,midIndustryIdValue,midIndustryId;
	/**
	 * Each of these three intent flags counts only when it equals "yes"; a missing extra leaves it
	 * null.
	 */
	private String fromCompanySetup;
  String fromPublic;
  String fromExtensionCenter;
	boolean noSmallIndustry;
	/**
	 * Only smallIndustryOpen is given an explicit value; bigIndustryOpen and midIndustryOpen start
	 * false as the field default.
	 */
	boolean bigIndustryOpen,midIndustryOpen,smallIndustryOpen = false;
	Context mContext = this;
	/**
	 * Holds the intent's "url" extra. The url variables declared inside onCreate's branches shadow
	 * this field, so those assignments leave it unchanged.
	 */
	String url = "";
	/**
	 * Created at field initialisation with this activity. onCreate registers it with the
	 * DataService singleton and also passes it to each loadCity call.
	 */
	Handler handler = new MyInfoMessageHandler(this);

    /**
     * Requests no enter animation and a slide-down exit before the activity finishes.
     */
    @Override
    public void finish() {
        Logger.debug("Draco", "finish------");
        overridePendingTransition(0,
                R.anim.slide_down_out);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myinfomultilist_layout);
		// Registered with the application's activity list here and removed again in onDestroy.
		MChatApplication.addActivity(this);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		fromCompanySetup = getIntent().getStringExtra("isFromCompanySetupActivity");
		fromPublic = getIntent().getStringExtra("isFromPulic_Activity");
		fromExtensionCenter = getIntent().getStringExtra("isFromExtensionCenter_Activity");


        intent.getExtras();

        Logger.debug("msg", ">>>>>>>>>===" + serializableMap);


        // Public and extension-center entry both hide the button bar and show search;
        // company-setup entry only shows search. initViews, which runs afterwards, hides
        // button_layout in every case.
        if (fromPublic != null && "yes".equals(fromPublic)) {
            findViewById(R.id.button_layout).setVisibility(View.GONE);
            findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
        }else if(fromExtensionCenter != null && "yes".equals(fromExtensionCenter)){
            findViewById(R.id.button_layout).setVisibility(View.GONE);
            findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
        } else {
			if (fromCompanySetup != null && fromCompanySetup.equals("yes")) {
				findViewById(R.id.search_layout).setVisibility(View.VISIBLE);
            }
		}
        bigIndustryBtn = (RelativeLayout) findViewById(R.id.bigIndustryBtn);// 第一层分类按钮
		bigIndustryBar = (RelativeLayout) findViewById(R.id.bigIndustry);
		midIndustryBtn = (RelativeLayout) findViewById(R.id.midIndustryBtn);// 第二层分类按钮
		midIndustryBar = (RelativeLayout) findViewById(R.id.midIndustry);
		smallIndustryBtn = (RelativeLayout) findViewById(R.id.smallIndustryBtn);// 第三层分类按钮
		smallIndustryBar = (RelativeLayout) findViewById(R.id.smallIndustry);

		updateBtn = (Button)findViewById(R.id.updateIndustryBtn);// 行业信息更新按钮
		resetIndustryBtn = (Button)findViewById(R.id.industryClearBtn);// 行业信息重置按钮
		
		bigOpenLine = (RelativeLayout)findViewById(R.id.bigShou);// 一级分类箭头下
        midOpenLine = (RelativeLayout) findViewById(R.id.midShou);
        smallOpenLine = (RelativeLayout) findViewById(R.id.smallShou);// 三级分类箭头下


		bigIndustryList = new ArrayList<Map<String, String>>();
		midIndustryList = new ArrayList<Map<String, String>>();
		smallIndustryList = new ArrayList<Map<String, String>>();
		
		// This footer view goes to the first list; initViews gives the other two their own.
		footerView = getLayoutInflater().inflate(R.layout.listview_foot_layout, null);

		// 还原行业标识符
		if(CurrentUser.getInstance().midIndustryId != null && CurrentUser.getInstance().midIndustryId.length() > 0){
			// The stored ids are copied only when non-empty, so a null or empty id leaves the
			// field null.
			midIndustryId = CurrentUser.getInstance().midIndustryId;
		}
		if(CurrentUser.getInstance().smallIndustryId != null && CurrentUser.getInstance().smallIndustryId.length() > 0){
			smallIndustryId = CurrentUser.getInstance().smallIndustryId;
		}
		// 初始化控件
		initViews();

		// 数据请求
		userService = DataService.getInstance();
		// setHandler makes the singleton DataService report to this activity's handler.
		otherService = HttpRequestService.getInstance();
		userService.setHandler(handler);


        // A non-empty AppState.appParams, holding an earlier unsaved selection, takes
        // precedence over the user's stored industry.
        if(AppState.appParams.size() != 0){

            // In this branch the names shown come from appParams too. An empty SmallIndustryName
            // shows the placeholder "no sub-industry".
            this.bigIndustryId = AppState.appParams.get("BigIndustryId");
            midIndustryId = AppState.appParams.get("MidIndustryId");
            smallIndustryId = AppState.appParams.get("SmallIndustryId");


            bigIndustryTv.setText(AppState.appParams.get("BigIndustryName"));
            midIndustryTv.setText(AppState.appParams.get("MidIndustryName"));
            if(StringUtils.isNotEmpty(AppState.appParams.get("SmallIndustryName"))){
                smallIndustryTv.setText(AppState.appParams.get("SmallIndustryName"));
            }else{
                smallIndustryTv.setText("没有细分行业");
            }
            // The id is appended directly to the list URL; for example, bigIndustryId "12" gives
            // industryListUrl + "12".
            String url = ApiUrls.industryListUrl + this.bigIndustryId;
            userService.loadCity(url, handler);
            // Both branches send 9002 to MyInfoMessageHandler right after starting the load.
            handler.sendEmptyMessage(9002);

        }else{
            bigIndustryTv.setText(CurrentUser.getInstance().bigIndustryName);
            midIndustryTv.setText(CurrentUser.getInstance().midIndustryName);
            // Big and mid names come from CurrentUser, but the small name is read from
            // UserDetailDBManager's current user record.
            if(StringUtils.isNotEmpty(UserDetailDBManager.getManager().getCurrentUser().SmallIndustryName)){
                smallIndustryTv.setText(UserDetailDBManager.getManager().getCurrentUser().SmallIndustryName);
            }else{
                smallIndustryTv.setText("没有细分行业");
            }
            // This branch uses CurrentUser.bigIndustryId directly, leaving the bigIndustryId field
            // unset.
            String url = ApiUrls.industryListUrl + CurrentUser.getInstance().bigIndustryId;
            userService.loadCity(url, handler);
            handler.sendEmptyMessage(9002);
        }

		
		// Each listener receives this activity and acts on its shared fields.
		bigIndustryBtn.setOnClickListener(new MyInfoMultiToggleListener(this));// 第一级行业展开收起按钮
		midIndustryBtn.setOnClickListener(new MyInfoMultiClickListener(this));
		smallIndustryBtn.setOnClickListener(new MyInfoTabClickListener(this));

		bigListView.setOnItemClickListener(new MyInfoIndustryItemClickListener(this));
		midListView.setOnItemClickListener(new MyInfoMidIndustryClickListener(this));
		smallListView.setOnItemClickListener(new MyInfoSmallIndustryItemClickListener(this));
		
		updateBtn.setOnClickListener(new MyInfoSaveClickListener(this));
		resetIndustryBtn.setOnClickListener(new ResetSelectionClickListener(this));
		
		bigOpenLine.setOnClickListener(new MyInfoMultiCollapseClickListener(this));// 一级分类list下的箭头
        midOpenLine.setOnClickListener(new MyInfoMultiResetClickListener(this));
		smallOpenLine.setOnClickListener(new HideFilterPanelClickListener(this));
		
	}

    @Override
    public void onDestroy() {
        // Clears Universal Image Loader's memory cache as the screen is torn down.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
        MChatApplication.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == 4) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

	boolean bigIndustryChosen = false;
	boolean midIndustryChosen = false;
	boolean smallIndustryChosen = false;

	/**
	 * 功能简述: 初始化
	 */
	private void initViews() {
		// Relies on footerView, updateBtn and resetIndustryBtn, which onCreate assigns before
		// calling this. A ListView footer can belong to only one list, so each list gets its own
		// inflated footer.
		bigListView = (MyMultiListView) this.findViewById(R.id.myinfo_multi_listView);
		midListView = (MyMultiListView) this.findViewById(R.id.myinfo_multi_subListView);
		smallListView = (MyMultiListView) this.findViewById(R.id.myinfo_multi_detListView);
		bigListView.addFooterView(footerView);
		midListView.addFooterView(getLayoutInflater().inflate(R.layout.listview_foot_layout, null));
		smallListView.addFooterView(getLayoutInflater().inflate(R.layout.listview_foot_layout, null));


        ImageView backBtn = (ImageView) findViewById(R.id.imageView_back);
        backBtn.setOnClickListener(
                new MyInfoMultiBackListener(this));
		TextView backName = (TextView)findViewById(R.id.back_name);
		backName.setText(getResources().getString(R.string.text24));

		bigIndustryTv = (TextView) findViewById(R.id.myinfo_bigIndustry);
		midIndustryTv = (TextView) findViewById(R.id.myinfo_midIndustry);
		smallIndustryTv = (TextView) findViewById(R.id.myinfo_multi_smallListView);
		searchEditText = (EditText) findViewById(R.id.productSearchText);
		findViewById(R.id.ProductSearchBtn).setOnClickListener(
				new MyInfoSearchClickListener(this));

		// The reset and update buttons are hidden unconditionally, so the title-right text view is
		// the submit path.
		this.resetIndustryBtn.setVisibility(View.GONE);
		this.updateBtn.setVisibility(View.GONE);
		findViewById(R.id.button_layout).setVisibility(View.GONE);

        TextView rightTv = (TextView) this.findViewById(R.id.title_right_tv);
		rightTv.setVisibility(View.VISIBLE);
		// The default label is "submit"; extension-center entry gets "next" and public entry gets
		// "confirm". Extension center is tested first, so it wins when both flags are "yes".
		String text = "提交";
        if (fromExtensionCenter != null && "yes".equals(fromExtensionCenter)) {
            text = "下一步";
        } else if (fromExtensionCenter != null && "yes".equals(fromExtensionCenter)) {
            text = "下一步";
        }else if (fromPublic != null && "yes".equals(fromPublic)) {
            text = "确定";
        }
        rightTv.setText(text);
		rightTv.setOnClickListener(new SaveIndustryClickListener(this));
	}

	/**
	 * 功能简述: 提交行业数据请求
	 */
	final void loadData(Map<String, String> params, String url) {

    	// Posts params to url with this activity as context, and IndustryModifyCallback handles
    	// the response.
    	HttpRequestManager.getInstance().postWithContext(url, params, this,
				new IndustryModifyCallback(this));
    }

}
