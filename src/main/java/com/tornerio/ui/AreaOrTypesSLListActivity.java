/*
 * Shows a two-level picker: the left list holds top-level entries and the right list holds the
 * children of the selected entry. Varieties are shown when the intent extra "strTypes" is "1";
 * areas are shown otherwise. onCreate runs initView to read the mode and bind both list views,
 * then loadVarieties or loadAreas fills the top list from the local database. loadAreas falls back
 * to a server request when the database has nothing. refreshSelection picks a parent from the
 * AppState indices or the first entry, repaints the top list, and calls loadSubList to query that
 * parent's children. Both adapters read the shared selectedIndex to decide row highlighting.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.AreaSLBean;
import com.tornerio.bean.VarietiesBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyMultiListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.db.AreaSLDBManager;
import com.galvanix.ichat.db.VarietiesDBManger;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地域/品种 二级选择列表
 */
public class AreaOrTypesSLListActivity extends CommonBaseActivity{
	/**
	 * Holds the top level in both modes, varieties included; subListView holds the children.
	 */
	private MyMultiListView areaListView;
	private MyMultiListView subListView;

	private ArrayList<VarietiesBean> subVarieties =  new ArrayList<VarietiesBean>();
	private ArrayList<AreaSLBean> areas = new ArrayList<AreaSLBean>();
	private ArrayList<AreaSLBean> subAreas = new ArrayList<AreaSLBean>();
	private ArrayList<VarietiesBean> varieties = new ArrayList<VarietiesBean>();
	/**
	 * Row that AreaAdapter and SubAreaAdapter paint as selected; refreshSelection copies
	 * AppState.firstLevelIndex into it when that index is usable.
	 */
	int selectedIndex = 0;
	private int selectedPosition = 0;
	private String selectionType;
	String selectedVariety;
	String selectedArea;
	String selectedMaterialName;
	String selectedAreaName;
	AreaAdapter areaAdapter;
	private SubAreaAdapter subAreaAdapter;
	private LayoutItemAdapter<VarietiesBean> varietyAdapter;
	private LayoutItemAdapter<VarietiesBean> subVarietyAdapter;

	CircleLoadingDialog loadingDialog;
	ExecutorService executor = Executors.newSingleThreadExecutor();

	/**
	 * 加载第二层列表
	 *
	 */
	final void loadSubList(String parentId) {
		// Each call builds a fresh adapter over the reused child list, so the child view always
		// shows the latest query for parentId.
		List<AreaSLBean> list2;
		List<VarietiesBean> list;
		//适用品种
		boolean useVar = StringUtils.isNotEmpty(selectionType)&&selectionType.equals("1");
		if (useVar) {
			list = VarietiesDBManger.getManager().queryVarParentIdList(parentId);
			// An empty or null query result leaves the child list empty.
			subVarieties.clear();
			if (list != null && list.size() > 0) {
				subVarieties.addAll(list);
			}
			subVarietyAdapter = new AreaVarietiesAdapter(this,this, R.layout.mymultiminlistview_item_layout, subVarieties);
			subListView.setAdapter(subVarietyAdapter);
			subVarietyAdapter.notifyDataSetInvalidated();
		} else {
			// Area mode asks the area table for the children of parentId; the variety branch above
			// uses the variety table instead.
			list2 = AreaSLDBManager.getManager().queryAreaParentListTwo(parentId);
			subAreas.clear();
			if (list2 != null && list2.size() > 0) {
				subAreas.addAll(list2);
			}
			subAreaAdapter = new SubAreaAdapter(this, R.layout.mymulti_sublistview_item_layout, subAreas);
			subListView.setAdapter(subAreaAdapter);
			subAreaAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * When the query with "3" returns rows, the adapter is installed immediately; otherwise the
	 * loading dialog shows and the server request is left to AreaSLCallback. Click listeners are
	 * attached in both branches.
	 */
	final void loadAreas() {

		/**
		 * 先从本地数据库中查询地区信息，没有时从服务器加载
		 */
		List<AreaSLBean> list = AreaSLDBManager.getManager().queryAreaLevelList("3");
		if (list != null && list.size() > 0) {
			// addAll appends, but areas is a fresh list created in initView, so one call per
			// onCreate adds no duplicates.
			areas.addAll(list);
			areaAdapter = new AreaAdapter(this,R.layout.mymultilistview_item_layout, areas);
			areaListView.setAdapter(areaAdapter);
			// refreshSelection calls areaAdapter.notifyDataSetInvalidated, so the adapter must be
			// set before this line.
			refreshSelection();
			areaListView.setVisibility(View.VISIBLE);
			subListView.setVisibility(View.VISIBLE);
		} else {
			loadingDialog.show();
			fetchAreaData();
		}

		areaListView.setOnItemClickListener(new AreaItemClickListener(this));
		subListView.setOnItemClickListener(new SubAreaItemClickListener(this));
	}

	/**
	 * Top-level varieties are those whose parent id is "0". There is no server fallback: a null
	 * result installs no adapter and skips refreshSelection, while an empty list still installs
	 * one.
	 */
	private void loadVarieties() {

		/**
		 * 从本地数据库中查询品种信息
		 */
		List<VarietiesBean> list = VarietiesDBManger.getManager().queryVarParentIdList("0");
		if (list != null) {
			varieties.addAll(list);
			varietyAdapter= new AreaOrTypesAdapter(AreaOrTypesSLListActivity.this,AreaOrTypesSLListActivity.this, R.layout.mymultilistview_item_layout, varieties );
			areaListView.setAdapter(varietyAdapter);
			// Needs varietyAdapter, which the line above sets.
			refreshSelection();
			areaListView.setVisibility(View.VISIBLE);
			subListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 初始化控件，strTypes为1时显示品种列表（VarietiesBean），否则显示地区列表
	 */
	private void initView() {

		// Without the extra, selectionType stays null and every useVar check falls to area mode.
		if (getIntent().getStringExtra("strTypes") != null) {
			selectionType = getIntent().getStringExtra("strTypes");
		}

		loadingDialog = new CircleLoadingDialog(this);

		// Each list gets its own footer view.
		View views = getLayoutInflater().inflate(
				R.layout.listview_foot_layout, null);
		areaListView = (MyMultiListView) findViewById(R.id.my_multi_listView);
		areaListView.addFooterView(views);

		subListView = (MyMultiListView) findViewById(R.id.my_multi_subListView);
		subListView.addFooterView(getLayoutInflater().inflate(
				R.layout.listview_foot_layout, null));

		/**
		 * 状态栏主题色
		 */
		AppTools.setStatusBarBackground(AreaOrTypesSLListActivity.this);
		/**
		 * 标题与返回按钮
		 */
		boolean useVar = StringUtils.isNotEmpty(selectionType)&&selectionType.equals("1");
		TextView textView = (TextView) findViewById(R.id.back_name);
		// Title follows the same mode test as the loaders.
		textView.setText(useVar ? "选择品种" : "选择省市");
		ImageView imbBack = (ImageView) findViewById(R.id.imageView_back);
		imbBack.setOnClickListener(new AreaListCloseListener(this));

		// Replaces the field-initialised lists before any loader runs.
		areas = new ArrayList<AreaSLBean>();
		subAreas = new ArrayList<AreaSLBean>();
	}

	/**
	 * 从服务器加载地区信息
	 */
	private void fetchAreaData() {
		// Sends a GET for the area data; AreaSLCallback receives the response with a reference to
		// this activity.
		HttpRequestManager.getInstance().getText(ApiUrls.zhaoSuLiaoAreaInfoUrl, new AreaSLCallback(this));
	}

	/**
	 * Example in area mode: firstLevelIndex 2 and secondLevelIndex -1 give selectedIndex 2,
	 * parentId areas[2].id and selectedAreaName areas[2]'s name. With no usable saved index, the
	 * first entry is used.
	 */
	private void refreshSelection() {
		String parentId;
		int areaIndex = 0;

		if (AppState.firstLevelIndex != -1 && AppState.firstLevelIndex < areas.size()) {
			selectedIndex = AppState.firstLevelIndex;
			if (StringUtils.isNotEmpty(selectionType) && selectionType.equals("1")) {//适用品种
				parentId = varieties.get(AppState.firstLevelIndex).getCid();
			} else {
				// secondLevelIndex is bounded by areas.size() and then used to index areas.
				if (AppState.secondLevelIndex != -1 && AppState.secondLevelIndex < areas.size()) {
					// Example: firstLevelIndex 1 and secondLevelIndex 4 read parentId and the name
					// from areas[4], while the highlighted row stays 1.
					parentId = areas.get(AppState.secondLevelIndex).getId();
					areaIndex = AppState.secondLevelIndex;
				} else {
					parentId = areas.get(AppState.firstLevelIndex).getId();
					areaIndex = AppState.firstLevelIndex;
				}
				selectedAreaName = areas.get(areaIndex).getAreaName();
			}
		} else if (StringUtils.isNotEmpty(selectionType) && selectionType.equals("1")) {//适用品种
			if (varieties!=null && varieties.size()>0) {
				parentId = varieties.get(0).getCid();
				selectedMaterialName = varieties.get(0).getMaterialName();
			} else {
				// An empty top list passes "" to loadSubList, and the child query then runs with
				// that id.
				parentId = "";
			}
		} else {
			if (areas!=null && areas.size()>0) {
				selectedAreaName = areas.get(0).getAreaName();
				parentId = areas.get(0).getId();
			} else {
				parentId = "";
			}
		}

		// Invalidating the top adapter redraws its rows so the highlight follows the selectedIndex
		// set above.
		if (StringUtils.isNotEmpty(selectionType) && selectionType.equals("1")) {
			varietyAdapter.notifyDataSetInvalidated();
		} else {
			areaAdapter.notifyDataSetInvalidated();
		}
		loadSubList(parentId);
	}

	class AreaAdapter extends LayoutItemAdapter<AreaSLBean> {

		public AreaAdapter(Context context, int layoutResId, List<AreaSLBean> items) {
			super(context, layoutResId, items);
		}

		@Override
		protected void bindItem(CommonViewHolder holder, int index, AreaSLBean item) {
			// The row at selectedIndex gets a white background; every other row gets window_bg.
			holder.setBackgroundResource(R.id.mymultilist_layout,(selectedIndex == index ? R.color.white : R.color.window_bg));
			holder.setText(R.id.mymulti_listview_item_textview, item.getAreaName());
		}
	}

	private class SubAreaAdapter extends LayoutItemAdapter<AreaSLBean> {
		public SubAreaAdapter(Context context,int layoutResId, List<AreaSLBean> items) {
			super(context, layoutResId, items);
		}

		@Override
		protected void bindItem(CommonViewHolder holder, int index, AreaSLBean item) {
			holder.setBackgroundResource(R.id.mymultilist_layout,(selectedIndex == index ? R.color.mymultilist_layout_color : 0));
			holder.setText(R.id.mymulti_sub_item_textview, item.getAreaName());
			holder.setBackgroundResource(R.id.mymultilist_layout,R.color.mymultilist_defaulttext_color );
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.mymultilistview_layout);
		initView();
		// initView must run first because it sets selectionType and the list views that both
		// loaders use.
		boolean useVar = StringUtils.isNotEmpty(selectionType)&&selectionType.equals("1");
		if (useVar) {
			loadVarieties();
		} else {
			loadAreas();
		}

	}
}
