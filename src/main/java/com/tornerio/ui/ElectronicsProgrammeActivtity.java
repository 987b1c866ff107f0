/*
 * Paged list of programme entries with a category filter. onCreate asks for page 1 and for the
 * category list. The recycler's load-more event moves to the next page. The filter popup lists the
 * category names, and picking one calls selectCategory, which resets paging and clears the list
 * before fetching again. Replies go to ElectronicsProgrammePageCallback and
 * ElectronicsProgrammeCallback, each given this activity.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.ICNewsCategoryBean;
import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import app.popup.TypeFilterPopup;

import java.util.ArrayList;
import java.util.List;

public class ElectronicsProgrammeActivtity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {
	SoleRecyclerView recycler;
	private TextView titleTv, filterTv/** 导航 */
	;
	private ImageView backImage;
	private RelativeLayout titleLayout;
	ProgrammeAdapter adapter;
	/**
	 * Backing list shared with the adapter, so changes to it need a notify on the adapter.
	 */
	ArrayList<ZhaoMeiCommonBean> programList;
	/**
	 * Filled outside the methods shown here. The filter popup takes its names once, at the first
	 * filter click.
	 */
	ArrayList<ICNewsCategoryBean> categories;

	RelativeLayout emptyLayout;
	private TextView emptyTv1, emptyTv2;
	/**
	 * Dim overlay shown when the filter popup opens. ElectronicsDismissListener is handed the
	 * activity when the popup closes.
	 */
	View bgView;
	private TypeFilterPopup filterPopup;
	/**
	 * One-based page index; onLoadMore moves it on, a failed load moves it back and selectCategory
	 * sets it back to 1.
	 */
	int page = 1;
	/**
	 * Empty until a category is picked, so the first requests end with "categoryid=" and no value.
	 */
	private String categoryId = "";
	private String categoryName = "";

	private void loadCategories() {
		HttpRequestManager.getInstance().getText(ApiUrls.solecsyCategoryUrl, new ElectronicsProgrammeCallback(this));
	}

	/**
	 * 初始化方案数据
	 */
	private void initData() {
		// For example, page 2 with categoryId "5" appends "&pageIndex=2&pageSize=10&categoryid=5"
		// to the news URL.
		String url = ApiUrls.solecsyNewsUrl + "&pageIndex=" + page + "&pageSize=" + "10" + "&categoryid=" + categoryId;
		HttpRequestManager.getInstance().getText(url,
				new ElectronicsProgrammePageCallback(this));
	}

	private void initView() {

		programList = new ArrayList<ZhaoMeiCommonBean>();
		categories = new ArrayList<ICNewsCategoryBean>();

		bgView = findViewById(R.id.alap_bg);
		emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_lv);
		emptyLayout.setVisibility(View.GONE);
		emptyTv1 = (TextView) findViewById(R.id.custom_empty_tv1);
		emptyTv1.setText(R.string.without_data);
		emptyTv2 = (TextView) findViewById(R.id.custom_empty_tv2);
		emptyTv2.setVisibility(View.GONE);
		titleLayout = (RelativeLayout) findViewById(R.id.common_title_top_layout);
		titleTv = (TextView) findViewById(R.id.back_name);
		titleTv.setText("方案");
		filterTv = (TextView) findViewById(R.id.title_right_tv);
		filterTv.setText("筛选");
		filterTv.setOnClickListener(this);
		backImage = (ImageView) findViewById(R.id.imageView_back);
		backImage.setOnClickListener(this);

		recycler = (SoleRecyclerView) findViewById(R.id.common_recyclerview);
		recycler.setOnAdapterLoadingListener(this);
		adapter = new ProgrammeAdapter(this, R.layout.item_electronics_program_layout, programList);
		recycler.setAdapter(adapter);

	}

	class ProgrammeAdapter extends SimpleRecyclerAdapter<ZhaoMeiCommonBean> {
		final ElectronicsProgrammeActivtity activity = ElectronicsProgrammeActivtity.this;

		public ProgrammeAdapter(Context context, int layoutId, List<ZhaoMeiCommonBean> data) {
			super(context, layoutId, data);
		}

		@Override
		protected void convert(RecyclerItemHolder holder, int position, ZhaoMeiCommonBean t) {
			holder.loadImage(R.id.left_program_icon, t.getImgurl());
			holder.setText(R.id.item_electro_program_title, t.getTitle());
			holder.setText(R.id.item_electro_program_content, "标签 : " + t.getKeys());
			holder.setText(R.id.item_electro_program_boom, "分类 : " + t.getCategoryName());
			holder.setClickListener(R.id.item_content_layout, new ProgrammeItemClickListener(this, t));

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_solerecyclerview_layout);
		initView();
		initData();
		loadCategories();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.title_right_tv:
			// The popup is built only once. Categories that arrive after the first click do not
			// reach it, and the name passed as the current selection is the one in effect at that
			// moment.
			if (filterPopup == null) {
				ArrayList<String> strs = new ArrayList<String>();
				for (ICNewsCategoryBean categoryBean : categories) {
					strs.add(categoryBean.getCategoryName());
				}
				filterPopup = new TypeFilterPopup(this, strs, categoryName);
			}
			filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
			filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			filterPopup.showAsDropDown(titleLayout);
			filterPopup.update();
			bgView.setVisibility(View.VISIBLE);// 蒙层显示
			filterPopup.setOnDismissListener(new ElectronicsDismissListener(this));

			recycler.setPreviousTotal(0);
			break;
		}
	}

	@Override
	public void onLoadMore() {
		page++;
		initData();
	}

	/**
	 * position indexes categories in the same order as the popup's names. A negative position or
	 * an empty list is ignored, and a position at or above size() throws. The list is cleared and
	 * redrawn before the fetch, so old entries vanish at once.
	 */
	public void selectCategory(int position) {
		if (this.categories.size() > 0 && position >= 0) {
			this.categoryId = String.valueOf(this.categories.get(position).getId());
			this.categoryName = this.categories.get(position).getCategoryName();
			page = 1;
			if (programList.size() > 0) {
				programList.clear();
			}
			adapter.notifyDataSetChanged();
			initData();
		}
	}

	/**
	 * Left empty, so reaching the top of the list triggers nothing.
	 */
	@Override
	public void onFirstItemVisible(boolean isLoading) {

	}
}
