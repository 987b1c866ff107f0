/*
 * Lists products for an industry chosen through intent extras, with a row of up to four filter
 * tabs above a recycler view that switches between a two-column grid and a single list. On create
 * it reads the extras, builds the views, requests the filter-column data and, unless opened with a
 * hot-brand source, the first product page; later pages come from the recycler's load-more
 * callback. Each tab opens ScreenActivity or FilterActivity for a result, and onActivityResult
 * stores the chosen values in string fields, resets the page to 1 and calls requestProducts again.
 * requestProducts builds a query URL from those fields, the industry ids and coordinates, and
 * passes it to HttpRequestManager with a callback object that holds this activity. Several ids,
 * flags and lists are public static, so they outlive one instance and are reachable from other
 * classes.
 */
package com.tornerio.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.IndustryProductAdapter;
import com.tornerio.bean.ColumnByBrandBean;
import com.tornerio.bean.ColumnsBean;
import com.tornerio.bean.HaveSmallIndustryBean;
import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.LocationHelper;
import com.tornerio.utils.ResponseCallback;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 热销商品
 *
 */
public class HotProductActivity extends CommonBaseActivity implements View.OnClickListener,SoleRecyclerView.OnAdapterLoadingListener,CompoundButton.OnCheckedChangeListener {

	/**
	 * Set to this activity in onCreate and used as the context for every Intent built in onClick.
	 */
	private Context mContext;
	private ImageView backImage;// 查看回退图标
	private TextView titleText;
	/**
	 * Read from the intent in initView with -1 when the extra is absent; a tab-1 screen result can
	 * replace smallIndustryId and haveSmall.
	 */
	public static int bigIndustryId;// 大行业id
	public static int smallIndustryId;// 小行业id
	/**
	 * 1 makes initView request the small-industry list and keeps the tabs as category, brand and
	 * model; 0 makes requestColumns fetch industry columns.
	 */
	public static int haveSmall;// 大行业是否有小行业

	/**
	 * Within this class it is only ever assigned false; where it is read it changes tab labels,
	 * the product URL and how tab 3 and tab 4 results are stored.
	 */
	public static boolean fromHotBrand = false;
	/**
	 * Any value other than -1 selects the brand-column request, skips the first product request in
	 * onCreate and makes the tabs cast their tags as brand column beans.
	 */
	private int hotBrandSource;// 值 -1 表示不是从热销品牌进入

	// 筛选区域
	private LinearLayout selectLayout;
	EditText searchEdit;
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
	RelativeLayout firstLayout;
	RelativeLayout secondLayout;
	RelativeLayout thirdLayout;
	private RelativeLayout fourthLayout;
	private RelativeLayout noDataLayout;
	private CheckBox viewSwitch;// 查看切换图
	/**
	 * Read by requestProducts, which uses its entries from index 3 onward; this class only reads
	 * it.
	 */
	public static List<ColumnByBrandBean.TypesBean.DatalistBean> brandColumnList = new ArrayList<>();
	/**
	 * requestColumns uses the first entry to tag and label the third tab and returns early when
	 * the list is empty.
	 */
	public static List<ColumnsBean.TypesBean.DatalistBean> columnList = new ArrayList<>();
	public static List<HaveSmallIndustryBean.TypesBean.SmallIndustryBean> smallIndustryList = new ArrayList<>();
	public static List<HaveSmallIndustryBean.TypesBean.BrandBean> brandList = new ArrayList<>();
	public static List<HaveSmallIndustryBean.TypesBean.ProdmodelBean> prodModelList = new ArrayList<>();
	/**
	 * Used as the request code when starting a screen and compared against the result code in
	 * onActivityResult, so the started screen must finish with result code 1 or 2 for its choice
	 * to be applied.
	 */
	public static int screenRequestCode = 1;// 筛选界面请求码
	public static int filterRequestCode = 2;// 筛选界面请求码
	/**
	 * Obtained in onCreate, passed to locationHelper on every product request and released in
	 * onDestroy.
	 */
	private LocationManager locationManager;// 定位
	private LocationHelper locationHelper;
	/**
	 * Taken from the "lot" and "lat" extras with 0 as default; the industry-product URLs use
	 * these, while the small-industry product URL uses locationHelper's own values.
	 */
	private double longitude;
	private double latitude;
	SoleRecyclerView recyclerView;
	IndustryProductAdapter productAdapter;
	/**
	 * The same list object is handed to each adapter built by initRecyclerView, so rebuilding the
	 * adapter keeps the rows already loaded.
	 */
	ArrayList<IndustryProductBean.TypesBean.DatalistBean> productList = new ArrayList<IndustryProductBean.TypesBean.DatalistBean>();
	private String smallIndustryIds = "";
	private String brandFilter = "";
	private String modelFilter = "";
	private String columnItemsParam = "";
	String categoryName = "";
	private String smallIndustryName = "";// 小行业名
	private String pageTitle = "";
	/**
	 * Hold "id:value;" pieces returned by the filter screens; requestProducts joins them in tab
	 * order into the ColumnItems parameter.
	 */
	private String firstFilter = "";
	private String secondFilter = "";
	private String thirdFilter = "";
	private String columnItems = "";
	String keyword = "";// 搜索字段
	private String brandName = "";//品牌名称
	/**
	 * Sent as PageIndex with a fixed PageSize of 10; starts at 1, rises by one per load-more and
	 * is reset to 1 on every applied filter result.
	 */
	int pageIndex = 1;// 页码
	/**
	 * 0 until a tab is clicked; onClick sets 1 to 4 before starting a screen so onActivityResult
	 * knows which tab the result belongs to.
	 */
	int tabType = 0;// 当前点击的筛选栏位置

	String bigCategoryName = "";// 大行业名
	String firstLabel = "";
	String secondLabel = "";
	String thirdLabel = "";
	private String fourthLabel = "";
	private boolean gridMode = true;
	/**
	 * Builds a fresh layout manager and adapter for the given mode and reattaches this activity as
	 * the load-more listener; setPreviousTotal receives the current page index.
	 */
	private void initRecyclerView(boolean gridMode) {
		this.gridMode = gridMode;
		// GridLayoutManager extends LinearLayoutManager, so one variable holds either a two-column
		// vertical grid or a plain vertical list.
		LinearLayoutManager layoutManager = gridMode
				? new GridLayoutManager(this,2,GridLayoutManager.VERTICAL,false)
				: new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		productAdapter = new IndustryProductAdapter<>(this, productList,gridMode);
		productAdapter.setSelectMode(true);
		recyclerView.setAdapter(productAdapter);
		recyclerView.setOnAdapterLoadingListener(this);
		recyclerView.setPreviousTotal(pageIndex);
	}

	/**
	 * The background shows the icon of the other mode (list icon while in grid mode); when no
	 * products are loaded only the icon changes and the gridMode field keeps its old value.
	 */
	private void changeViewMode(boolean gridMode) {
		viewSwitch.setBackgroundResource(gridMode?com.example.ui.R.drawable.product_style_listview:com.example.ui.R.drawable.product_style_gridview);
		if(productList.size()>0){
			// Hides a no-data panel that may be showing before the list is rebuilt in the new
			// layout.
			showList();
			initRecyclerView(gridMode);
		}
	}

	private void loadNextPage() {
		// Incremented before the request so the URL carries the next page, for example page 1
		// becomes 2.
		pageIndex ++;
		requestProducts();
	}

	/**
	 * For the second and third tabs, checks whether columnItems mentions the id of the column bean
	 * stored in the tab's tag; if not, a ";" is appended to that tab's filter, otherwise the
	 * filter is cleared and the tab shows the text after the first ':' of columnItems, e.g.
	 * "7:Steel" shows "Steel". contains is a plain substring test, so id 7 also matches text
	 * holding "17".
	 */
	private void refreshColumnLabels() {
		// The tag's bean type must match the path: a brand column bean when hotBrandSource is set,
		// otherwise a ColumnsBean, or the cast throws ClassCastException.
		if((hotBrandSource != -1) && (secondLayout.getTag() != null)){
			ColumnByBrandBean.TypesBean.DatalistBean datalistBean = (ColumnByBrandBean.TypesBean.DatalistBean) secondLayout.getTag();
			if(!columnItems.contains(datalistBean.getIndustryColumnID()+"")){
				secondFilter = secondFilter + ";";
			}else{
				secondFilter = "";
				secondText.setText(columnItems.substring(columnItems.indexOf(":") + 1, columnItems.length()));
			}
		}else if(secondLayout.getTag() != null){
			ColumnsBean.TypesBean.DatalistBean datalistBean = (ColumnsBean.TypesBean.DatalistBean) secondLayout.getTag();
			if(!columnItems.contains(datalistBean.getIndustryColumnID()+"")){
				secondFilter = secondFilter + ";";
			}else{
				secondFilter = "";
				secondText.setText(columnItems.substring(columnItems.indexOf(":") + 1, columnItems.length()));
			}
		}

		// Same rule as the second tab, applied to the third tab's tag, filter and label.
		if((hotBrandSource != -1) && (thirdLayout.getTag() != null)){
			ColumnByBrandBean.TypesBean.DatalistBean datalistBean = (ColumnByBrandBean.TypesBean.DatalistBean) thirdLayout.getTag();
			if(!columnItems.contains(datalistBean.getIndustryColumnID()+"")){
				thirdFilter = thirdFilter + ";";
			}else{
				thirdFilter = "";
				thirdText.setText(columnItems.substring(columnItems.indexOf(":") + 1, columnItems.length()));
			}
		}else if(thirdLayout.getTag() != null){
			ColumnsBean.TypesBean.DatalistBean datalistBean = (ColumnsBean.TypesBean.DatalistBean) thirdLayout.getTag();
			if(!columnItems.contains(datalistBean.getIndustryColumnID()+"")){
				thirdFilter = thirdFilter + ";";
			}else{
				thirdFilter = "";
				thirdText.setText(columnItems.substring(columnItems.indexOf(":") + 1, columnItems.length()));
			}
		}
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		// The flag is static, so a value left by an earlier instance is cleared here.
		fromHotBrand = false;

		bigIndustryId = getIntent()
				.getIntExtra("BigIndustryId", -1);
		smallIndustryId = getIntent().getIntExtra("SmallIndustryId",
				-1);

		categoryName = getIntent().getStringExtra("O2OSmallCategroyName");
		brandName = getIntent().getStringExtra("brandName");
		pageTitle = getIntent().getStringExtra("title");

		selectLayout = (LinearLayout) findViewById(com.example.ui.R.id.ll_sel);
		hotBrandSource = getIntent().getIntExtra("fromGvHotBrand", -1);

		// The selection area is hidden here and not shown again in this class.
		selectLayout.setVisibility(View.GONE);

		haveSmall = getIntent().getIntExtra("HaveSmall", -1);

		// The small-industry list is requested right away; its response goes to a
		// HotProductSmallIndustryCallback holding this activity.
		if (haveSmall == 1) {
			requestSmallIndustry();
		}

		backImage = (ImageView) findViewById(com.example.ui.R.id.iv_back);
		backImage.setOnClickListener(this);

		searchEdit = (EditText) findViewById(com.example.ui.R.id.et_search);
		titleText = (TextView) findViewById(com.example.ui.R.id.tv_title);

		// Title precedence: a non-empty brand name, then a non-empty title extra; with neither,
		// the search box is shown instead of a title.
		if(brandName != null && brandName.length() > 0){
			searchEdit.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(brandName);
		}else if((pageTitle != null) && (pageTitle.length() > 0)){
			searchEdit.setVisibility(View.GONE);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(pageTitle);
		}else{
			searchEdit.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.GONE);
		}

		searchEdit.setOnKeyListener(new HotProductKeyListener(this));

		firstText = (TextView) findViewById(com.example.ui.R.id.tv_first);
		secondText = (TextView) findViewById(com.example.ui.R.id.tv_second);
		thirdText = (TextView) findViewById(com.example.ui.R.id.tv_third);
		fourthText = (TextView) findViewById(com.example.ui.R.id.tv_fourth);

		// 初始化类别的文字颜色
		firstText.setTextColor(getResources().getColor(com.example.ui.R.color.customer_text_color1));
		secondText.setTextColor(getResources().getColor(com.example.ui.R.color.customer_text_color2));
		thirdText.setTextColor(getResources().getColor(com.example.ui.R.color.customer_text_color2));
		fourthText.setTextColor(getResources().getColor(com.example.ui.R.color.customer_text_color2));

		firstLayout = (RelativeLayout) findViewById(com.example.ui.R.id.rl_first);
		secondLayout = (RelativeLayout) findViewById(com.example.ui.R.id.rl_second);
		thirdLayout = (RelativeLayout) findViewById(com.example.ui.R.id.rl_third);
		fourthLayout = (RelativeLayout) findViewById(com.example.ui.R.id.rl_fourth);
		noDataLayout = (RelativeLayout) findViewById(com.example.ui.R.id.rl_no_data);
		noDataLayout.setVisibility(View.GONE);
		firstLayout.setOnClickListener(this);
		secondLayout.setOnClickListener(this);
		thirdLayout.setOnClickListener(this);
		fourthLayout.setOnClickListener(this);

		viewSwitch = (CheckBox) findViewById(com.example.ui.R.id.cb_view_switch);
		viewSwitch.setOnCheckedChangeListener(this);
		// Starts with the grid icon; changeViewMode at the end of onCreate sets the icon for the
		// actual mode.
		viewSwitch.setBackgroundResource(com.example.ui.R.drawable.product_style_gridview);

		// Looked up here, so initRecyclerView can only run after initView.
		recyclerView = (SoleRecyclerView) findViewById(com.example.ui.R.id.product_recyclerView);
	}

	/**
	 * 请求筛选栏数据
	 */
	final void requestColumns() {
		// Ends in one of three ways: a brand-column request, a label update with no request, or an
		// industry-column request when haveSmall is 0; any other combination returns without a
		// request.
		String getColumnsDetialUrl = "";
		HttpRequestManager instance;
		ResponseCallback httpResponseCallback = null;

		if(hotBrandSource != -1){
			if(StringUtils.isNotEmpty(brandName)){
				try {
					// brandName is overwritten with its URL-encoded form, and requestProducts
					// later reads that encoded value.
					brandName = URLEncoder.encode(brandName, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			getColumnsDetialUrl = ApiUrls.o2oColumnsByBrandUrl + "&o2oBigIndustryId=" + bigIndustryId + "&Brand="+brandName;
			Log.e("hotproduct", ">>>>>>getColumnsByBrandUrl:" + getColumnsDetialUrl);
			instance = HttpRequestManager.getInstance();
			httpResponseCallback = new HotProductColumnCallback(HotProductActivity.this);
		} else {
			// With no small-industry id and no hot-brand source, nothing is requested.
			if (smallIndustryId != -1) {
				// 大行业有小行业
				if (haveSmall == 1) {
					// The first label follows categoryName only before any tab was used or after a
					// tab-1 result.
					if (tabType == 1 || tabType == 0) {
						firstText.setText(categoryName);
						firstLabel = categoryName;
					}
					secondLayout.setVisibility(View.VISIBLE);
					thirdLayout.setVisibility(View.VISIBLE);
					if (smallIndustryName.length() > 0) {
						secondText.setText(smallIndustryName);
						secondLabel = smallIndustryName;
					} else {
						secondText.setText("分类");
						// Setting brandName to "分类" makes requestProducts drop the category/brand
						// prefix from ColumnItems.
						brandName = "分类";
					}
					if (!fromHotBrand) {
						if ((brandFilter != null) && (brandFilter.length() > 0)) {
							thirdText.setText(brandFilter);
							thirdLabel = brandFilter;
						} else {
							thirdText.setText("品牌");
							thirdLabel = "品牌";
						}

						if ((modelFilter != null) && (modelFilter.length() > 0)) {
							fourthText.setText(modelFilter);
							fourthLabel = modelFilter;
						} else {
							fourthText.setText("型号");
						}
					} else {
						// Needs at least one column; the first one is stored as the third tab's
						// tag so onClick and refreshColumnLabels can read its id.
						if (columnList.size() <= 0) {
							return;
						}
						thirdLayout.setTag(columnList.get(0));
						if(tabType == 3 && (categoryName.length() > 0)){
							thirdText.setText(categoryName);
						}else{
							thirdText.setText(columnList.get(0).getIndustryColumnName());
							thirdLabel = columnList.get(0).getIndustryColumnName();
						}
						fourthText.setText("筛选");
					}
					// The haveSmall 1 path only updates labels and sends no request.
					return;
				} else if (haveSmall == 0) {
					if (smallIndustryId == -1) {
						getColumnsDetialUrl = ApiUrls.o2oColumnsUrl
								+ "&O2OBigIndustryId=" + bigIndustryId
								+ "&type=2";
					} else {
						getColumnsDetialUrl = ApiUrls.o2oColumnsUrl
								+ "&O2OBigIndustryId=" + bigIndustryId
								+ "&O2OSmallIndustryId=" + smallIndustryId
								+ "&type=2";
					}

					Log.e("hotproduct", ">>>>>>getColumnsDetialUrl="
							+ getColumnsDetialUrl);
					instance = HttpRequestManager.getInstance();
					httpResponseCallback = new HotProductCallback(
							HotProductActivity.this);
				} else {
					return;
				}
			} else { // 大行业无小行业
				return;
			}
		}

		// Only the two request branches reach this line; every other branch returns, which keeps
		// instance and httpResponseCallback definitely assigned.
		instance.getText(getColumnsDetialUrl,httpResponseCallback);
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkPermissions() {
	}

	/**
	 * 请求产品
	 */
	final void requestProducts() {
		String getIndustryProductDetialUrl = "";// 根据大小行业获取产品
		HttpRequestManager instance;
		ResponseCallback<IndustryProductBean> httpResponseCallback;

		// A location update is requested on every call, including each load-more.
		locationHelper.requestLocation(locationManager);

		String first = StringUtils.isNotEmpty(bigCategoryName)? (bigCategoryName): "";
		// The prefix is "bigCategoryName:brandName"; with an empty category and brand "Acme" it is
		// ":Acme", and an empty brand leaves only the category.
		String second = StringUtils.isNotEmpty(brandName)? (":"+brandName): "";

		String columnParams = "";

		String filter = first + second;
		if("分类".equals(brandName)){
			filter = "";
		}
		// With a hot-brand source, the three tab filters are joined and each brand column from
		// index 3 on whose type is not empty, "所有" or "默认" adds "id:type;", e.g. id 9 with type
		// "Red" adds "9:Red;"; entries 0 to 2 are skipped.
		if(hotBrandSource != -1){
			if(brandColumnList != null){
				columnParams = columnParams + firstFilter + secondFilter + thirdFilter;
				for(int i = 0; i < brandColumnList.size(); i++){
					ColumnByBrandBean.TypesBean.DatalistBean datalistBean = brandColumnList.get(i);
					if(i >= 3){
						if(!TextUtils.isEmpty(datalistBean.getType()) && !"所有".equals(datalistBean.getType()) && !"默认".equals(datalistBean.getType())){
							columnParams += datalistBean.getIndustryColumnID() + ":" + datalistBean.getType() + ";";
						}
					}
				}
			}
		}else{
			columnParams = columnParams + firstFilter + secondFilter + thirdFilter + columnItems;
		}

		//对columnParams进行UTF-8编码
		if(StringUtils.isNotEmpty(columnParams)){
			try {
				// The whole joined string is encoded, so ':' and ';' become %3A and %3B, while the
				// prefix added below stays unencoded.
				columnParams = URLEncoder.encode(columnParams,"UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		// Example: prefix ":Acme" and params "3:Red;" give ":Acme;3%3ARed%3B"; with an empty
		// prefix no ";" is added.
		columnItemsParam = (StringUtils.isNotEmpty(filter)? (filter + ";"): "") + columnParams;

		// The small-industry product URL is used for haveSmall 1 unless the hot-brand flag is set
		// and the last tab was neither 1 nor 2; every other case uses the industry-product URL
		// with ColumnItems.
		if (haveSmall == 1 && (!fromHotBrand || (tabType == 2) || (tabType == 1))) {
			// "所有" and null are turned into empty strings and written back, so the fields keep the
			// cleaned values for later pages.
			brandFilter = brandFilter != null && !brandFilter.equals("所有") ? brandFilter : "";
			modelFilter = modelFilter != null && !modelFilter.equals("所有") ? modelFilter : "";
			// The two URLs differ only in O2OSmallIndustryId, which is left empty when no small
			// industry is set.
			if (smallIndustryId == -1) {
				getIndustryProductDetialUrl = ApiUrls.o2oProductBySmallUrl
						+ "&PageIndex="
						+ pageIndex
						+ "&PageSize=10"
						+ "&O2OBigIndustryId="
						+ bigIndustryId
						+ "&O2OSmallIndustryId="
						+ "&SmallIndustryId="
						+ smallIndustryIds
						+ "&lot="
						+ locationHelper.getLongitude()
						+ "&lat="
						+ locationHelper.getLatitude()
						+ "&keyword="
						+ keyword
						+ "&Brand="
						+ brandFilter
						+ "&Model="
						+ modelFilter;
			} else {
				getIndustryProductDetialUrl = ApiUrls.o2oProductBySmallUrl
						+ "&PageIndex="
						+ pageIndex
						+ "&PageSize=10"
						+ "&O2OBigIndustryId="
						+ bigIndustryId
						+ "&O2OSmallIndustryId="
						+ smallIndustryId
						+ "&SmallIndustryId="
						+ smallIndustryIds
						+ "&lot="
						+ locationHelper.getLongitude()
						+ "&lat="
						+ locationHelper.getLatitude()
						+ "&keyword="
						+ keyword
						+ "&Brand="
						+ brandFilter
						+ "&Model="
						+ modelFilter;

			}
			Log.e("hotproduct", ">>>>>>getProductBySmallUrl="
					+ getIndustryProductDetialUrl);
			instance = HttpRequestManager.getInstance();
			httpResponseCallback = new HotProductLoadCallback(
					HotProductActivity.this);
		} else {
			// Four URL shapes: a plain industry query with keyword; a hot-brand query with an
			// empty SmallIndustryId and no keyword; a flag-set query carrying smallIndustryIds and
			// keyword; or, with neither id nor source, the big industry alone.
			if (smallIndustryId != -1 || hotBrandSource != -1) {
				if(!fromHotBrand && hotBrandSource == -1){
					getIndustryProductDetialUrl = ApiUrls.o2oIndustryProductUrl
							+ "&PageIndex="
							+ pageIndex
							+ "&PageSize=10"
							+ "&O2OBigIndustryId="
							+ bigIndustryId
							+ "&O2OSmallIndustryId="
							+ smallIndustryId
							+ "&lat="
							+ latitude
							+ "&keyword="
							+ keyword
							+ "&lot="
							+ longitude;
				}else{
					if(hotBrandSource != -1){
						getIndustryProductDetialUrl = ApiUrls.o2oIndustryProductUrl
								+ "&PageIndex="
								+ pageIndex
								+ "&PageSize=10"
								+ "&O2OBigIndustryId="
								+ bigIndustryId
								+ "&O2OSmallIndustryId="
								+ smallIndustryId
								+ "&SmallIndustryId="
								+ "&lot="
								+ longitude
								+ "&lat="
								+ latitude;
					}
					else{
						getIndustryProductDetialUrl = ApiUrls.o2oIndustryProductUrl
								+ "&PageIndex="
								+ pageIndex
								+ "&PageSize=10"
								+ "&O2OBigIndustryId="
								+ bigIndustryId
								+ "&O2OSmallIndustryId="
								+ smallIndustryId
								+ "&SmallIndustryId="
								+ smallIndustryIds
								+ "&lot="+longitude+"&lat="+latitude+"&keyword="+keyword;

					}
				}
			} else {
				getIndustryProductDetialUrl = ApiUrls.o2oIndustryProductUrl
						+ "&PageIndex="
						+ pageIndex
						+ "&PageSize=10"
						+ "&O2OBigIndustryId="
						+ bigIndustryId
						+ "&lot="+longitude+"&lat="+latitude+"&keyword="+keyword;
			}
			// Only the industry-product URLs carry ColumnItems; the small-industry URL filters by
			// Brand and Model instead.
			getIndustryProductDetialUrl = getIndustryProductDetialUrl + "&ColumnItems="+columnItemsParam;
			Log.e("hotproduct", ">>>>>>getIndustryProductDetialUrl="
					+ getIndustryProductDetialUrl);
			instance = HttpRequestManager.getInstance();
			httpResponseCallback = new HotProductIndustryLoadCallback(HotProductActivity.this);
		}

		instance.getText(getIndustryProductDetialUrl,httpResponseCallback);
	}

	/**
	 * 请求小行业数据
	 */
	private void requestSmallIndustry() {
		// Both the current big and small industry ids are sent; the response goes to
		// HotProductSmallIndustryCallback.
		String getSmallIndustryUrl = ApiUrls.smallIndustryUrl
				+ "&O2OBigIndustryId=" + bigIndustryId
				+ "&O2OSmallIndustryId=" + smallIndustryId;
		Log.e("hotproduct", ">>>>>>getSmallIndustryUrl=" + getSmallIndustryUrl);
		HttpRequestManager instance = HttpRequestManager.getInstance();
		HotProductSmallIndustryCallback httpResponseCallback = new HotProductSmallIndustryCallback(HotProductActivity.this);
		instance.getText(getSmallIndustryUrl,httpResponseCallback);
	}

	/**
	 * 显示
	 */
	final void showList() {
		noDataLayout.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示无数据
	 */
	final void showNoData() {
		// Only a first-page result clears the loaded rows; on later pages the rows stay in the
		// list, but the recycler is hidden either way.
		if (pageIndex == 1 && productList.size() > 0) {
			productList.clear();
		}
		recyclerView.setVisibility(View.GONE);
		noDataLayout.setVisibility(View.VISIBLE);
	}


	@Override
	public void onLoadMore() {
		// Invoked by SoleRecyclerView because initRecyclerView registers this activity as its
		// loading listener.
		loadNextPage();
	}

	@Override
	public void onFirstItemVisible(boolean isLoading) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// intent and data refer to the same object; a cancelled screen returns result code 0,
		// which matches neither branch, so nothing changes.
		Intent intent = data;
		if (resultCode == screenRequestCode) {
			// 直接筛选，获取筛选的id
			if (tabType == 1 && hotBrandSource == -1) {
				int industryColumnID = data.getIntExtra("industryColumnID", -1);
				haveSmall = data.getIntExtra("HaveSmall", -1);
				Log.e("hotproduct", ">>>>>>haveSmall:" + haveSmall );
				smallIndustryId = industryColumnID;
				categoryName = data.getStringExtra("name");

				if(haveSmall == 1){
					smallIndustryName = "";
					smallIndustryIds = "";
					brandFilter = "";
					modelFilter = "";
					requestSmallIndustry();
				}

				pageIndex = 1;
				requestColumns();
				requestProducts();
			}
			// Evaluated after the block above, with haveSmall possibly just updated, so one result
			// can pass through both blocks and request products twice.
			if (haveSmall == 0 || hotBrandSource != -1) {
				fromHotBrand = false;
				categoryName = intent.getStringExtra("name");

				if ((hotBrandSource != -1) && tabType == 1 && categoryName.length() > 0) {
					firstText.setText(categoryName);
					firstFilter = intent.getStringExtra("data");
				}

				if (tabType == 2 && categoryName.length() > 0) {
					secondText.setText(categoryName);
					secondFilter = data.getStringExtra("data");
				}

				if (tabType == 3 && categoryName.length() > 0) {
					thirdText.setText(categoryName);
					thirdFilter = data.getStringExtra("data");
				}
				pageIndex = 1;
				requestProducts();
			} else {
				// 列表栏小行业
				if (tabType == 2) {
					if(data.getStringExtra("SmallIndustryId") != null && (data.getStringExtra("SmallIndustryId").length() > 0) ){
						smallIndustryIds = data.getStringExtra("SmallIndustryId");
					}
					if(data.getStringExtra("SmallIndustryName")!=null && (data.getStringExtra("SmallIndustryName").length() > 0) ){
						smallIndustryName = data.getStringExtra("SmallIndustryName");
					}

					String getHaveSmallColumnsUrl = ApiUrls.o2oHaveSmallIndustryUrl
							+ "&O2OBigIndustryId=" + bigIndustryId + "&O2OSmallIndustryId=" + smallIndustryId
							+ "&SmallIndustryId=" + smallIndustryIds
							+ "&lat=" + "" + "&lot=" + "" + "&type=2";
					Log.e("hotproduct",
							">>>>>>getHaveSmallColumnsUrl="
									+ getHaveSmallColumnsUrl);
					HttpRequestManager instance = HttpRequestManager
							.getInstance();
					HaveSmallColumnsCallback httpResponseCallback = new HaveSmallColumnsCallback(
							HotProductActivity.this);
					instance.getText(getHaveSmallColumnsUrl,httpResponseCallback);
				}

				if (tabType == 3) {
					if(fromHotBrand){
						categoryName = intent.getStringExtra("name");
						thirdFilter = intent.getStringExtra("data");
					}else{
						// Spaces are removed from the chosen brand, e.g. "Acme Tools" becomes
						// "AcmeTools"; an empty brand keeps the previous filter.
						String brand = intent.getStringExtra("brand");
						if ((brand != null) && (brand.length() > 0)) {
							brandFilter = brand.replace(" ", "");
						}
					}
					pageIndex = 1;
					requestColumns();
					requestProducts();
				}

				if (tabType == 4) {
					if(fromHotBrand){
						// Under the hot-brand flag the tab-4 result is a column-item string whose
						// ids are matched against the tag-stored columns to update the second and
						// third tabs.
						columnItems = data.getStringExtra("data");
						refreshColumnLabels();
					}else{
						String model = intent.getStringExtra("model");
						if ((model != null) && (model.length() > 0)) {
							modelFilter = model.replace(" ", "");
						}
					}
					pageIndex = 1;
					requestColumns();
					requestProducts();
				}
			}
		} else if (resultCode == filterRequestCode){
			// A filter result replaces columnItems; with a hot-brand source each returned
			// "id:value;" string becomes that tab's filter and its label drops the id and the last
			// character, e.g. "12:Red;" shows "Red".
			columnItems = data.getStringExtra("columnItems");

			if(hotBrandSource != -1){
				if(!TextUtils.isEmpty(data.getStringExtra("first"))){

					firstFilter = data.getStringExtra("first");
					firstText.setText(firstFilter.substring(firstFilter.indexOf(":")+1,firstFilter.length()-1));
				}
				if(!TextUtils.isEmpty(data.getStringExtra("second"))){
					secondFilter = data.getStringExtra("second");
					secondText.setText(secondFilter.substring(secondFilter.indexOf(":")+1,secondFilter.length()-1));
				}
				if(!TextUtils.isEmpty(data.getStringExtra("third"))){
					thirdFilter = data.getStringExtra("third");
					thirdText.setText(thirdFilter.substring(thirdFilter.indexOf(":")+1,thirdFilter.length()-1));
				}
			}else{
				refreshColumnLabels();
			}
			pageIndex = 1;
			requestProducts();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// A checked box means grid mode.
		changeViewMode(isChecked);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case com.example.ui.R.id.iv_back:
				finish();
				break;
			case com.example.ui.R.id.rl_first:
				firstText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color1));
				secondText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				thirdText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				fourthText
						.setTextColor(getResources().getColor(
								com.example.ui.R.color.customer_text_color2));
				intent.setClass(mContext, ScreenActivity.class);
				// The first tab passes its column id only with a hot-brand source and a tag
				// present.
				if((hotBrandSource != -1) && (firstLayout.getTag() != null)){
					intent.putExtra("industryColumnID", ((ColumnByBrandBean.TypesBean.DatalistBean)firstLayout.getTag()).getIndustryColumnID());
					intent.putExtra("fromGvHotBrand", hotBrandSource);
				}

				// Set before starting the screen so the result is applied to tab 1.
				tabType = 1;
				intent.putExtra("id", tabType);
				startActivityForResult(intent, screenRequestCode);
				break;
			case com.example.ui.R.id.rl_second:
				firstText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				secondText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color1));
				thirdText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				fourthText
						.setTextColor(getResources().getColor(
								com.example.ui.R.color.customer_text_color2));
				intent.setClass(mContext, ScreenActivity.class);
				// With haveSmall 1 the screen title is always "分类"; otherwise it is the second
				// tab's last label.
				intent.putExtra("title", haveSmall == 1 ? "分类" : secondLabel);
				if((hotBrandSource != -1) && (secondLayout.getTag() != null)){
					intent.putExtra("industryColumnID", ((ColumnByBrandBean.TypesBean.DatalistBean)secondLayout.getTag()).getIndustryColumnID());
					intent.putExtra("fromGvHotBrand", hotBrandSource);
				}else if((secondLayout.getTag() != null)){
					intent.putExtra("industryColumnID", ((ColumnsBean.TypesBean.DatalistBean) secondLayout.getTag()).getIndustryColumnID());
				}

				tabType = 2;
				intent.putExtra("id", tabType);
				startActivityForResult(intent, screenRequestCode);
				break;
			case com.example.ui.R.id.rl_third:
				firstText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				secondText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				thirdText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color1));
				fourthText
						.setTextColor(getResources().getColor(
								com.example.ui.R.color.customer_text_color2));
				intent.setClass(mContext, ScreenActivity.class);
				// "品牌" is used only for haveSmall 1 without the hot-brand flag; otherwise the
				// third tab's stored label is the title.
				intent.putExtra("title", (haveSmall == 1) && !fromHotBrand ? "品牌" : thirdLabel);
				if((hotBrandSource != -1) && (thirdLayout.getTag() != null)){
					intent.putExtra("industryColumnID", ((ColumnByBrandBean.TypesBean.DatalistBean)thirdLayout.getTag()).getIndustryColumnID());
					intent.putExtra("fromGvHotBrand", hotBrandSource);
				}else if((thirdLayout.getTag() != null)){
					intent.putExtra("industryColumnID", ((ColumnsBean.TypesBean.DatalistBean) thirdLayout.getTag()).getIndustryColumnID());
				}

				tabType = 3;
				intent.putExtra("id", tabType);
				startActivityForResult(intent, screenRequestCode);
				break;
			case com.example.ui.R.id.rl_fourth:
				firstText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				secondText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				thirdText.setTextColor(getResources().getColor(
						com.example.ui.R.color.customer_text_color2));
				fourthText
						.setTextColor(getResources().getColor(
								com.example.ui.R.color.customer_text_color1));
				// These cases open FilterActivity with the labels of tabs that have a filter or
				// show "所有"; tabType is left unchanged, and the result arrives under
				// filterRequestCode.
				if (haveSmall == 0 || fromHotBrand || hotBrandSource != -1) {
					intent.setClass(mContext, FilterActivity.class);
					if(hotBrandSource != -1){
						intent.putExtra("fromGvHotBrand", hotBrandSource);
						intent.putExtra("columnItems", columnItems);
					}
					if((firstFilter.length() > 0) || (firstText.getText().toString().equals("所有"))){
						intent.putExtra("firstType", firstText.getText().toString());
					}
					if((secondFilter.length() > 0) || (secondText.getText().toString().equals("所有"))){
						intent.putExtra("secondType", secondText.getText().toString());
					}
					if((thirdFilter.length() > 0) || (thirdText.getText().toString().equals("所有"))){
						intent.putExtra("thirdType", thirdText.getText().toString());
					}
					startActivityForResult(intent, filterRequestCode);
				} else {
					// Otherwise the fourth tab behaves like the others, opening ScreenActivity as
					// tab 4.
					intent.setClass(mContext, ScreenActivity.class);
					tabType = 4;
					intent.putExtra("id", tabType);
					intent.putExtra("title", haveSmall == 1 ? "型号" : fourthLabel);
					startActivityForResult(intent, screenRequestCode);
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(locationManager == null){
			locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		}

		try{
			setContentView(com.example.ui.R.layout.activity_hot_producr);
		}catch(OutOfMemoryError error){
			Toast.makeText(MChatApplication.getInstance(),  "该界面错误,无法打开", Toast.LENGTH_SHORT).show();
			finish();
		}

		mContext = this;
		locationHelper = new LocationHelper(mContext);
		longitude = getIntent().getDoubleExtra("lot", 0);
		latitude = getIntent().getDoubleExtra("lat", 0);

		// initView must precede initRecyclerView, which needs recyclerView, and requestColumns,
		// which reads the extras initView stored.
		initView();
		initRecyclerView(gridMode);
		requestColumns();
		Log.e("hotproduct", ">>>>>>fromGvHotBrand:" + hotBrandSource
						+ "      haveSmall:" + haveSmall);
		// With a hot-brand source the first page is not requested here.
		if (hotBrandSource == -1) {
			requestProducts();
		}

		checkPermissions();

		// Sets the icon for the starting mode; the list is rebuilt only if products are already
		// loaded.
		changeViewMode(gridMode);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location updates that requestProducts starts through locationHelper.
		locationHelper.stopLocationUpdates(locationManager);
	}
}
