/*
 * Manages a shop's products across a three-page ViewPager: selling products, under-shelf products,
 * and categories. Tab taps and swipes both end in MyOnPageChangeListener, which records
 * currentPage, recolors the tabs, restyles the bottom bar and clears the other pages' selections.
 * The bottom bar's buttons dispatch on currentPage and on the batchMode and categoryBatchMode
 * flags. On product pages the first tap enters batch mode and later taps act on the selection. On
 * the category page one button toggles editing and the other opens an ImageUploadDialog whose
 * onConfirm validates the name and posts the new category. Back steps out of batch or edit mode
 * before finishing the activity.
 */
package com.tornerio.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.MyFragmentPagerAdapter;
import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.dialog.ImageUploadDialog;
import com.tornerio.dialog.ProductCategoryDialog;
import com.tornerio.ui.fragment.ProductCategoryFragment;
import com.tornerio.ui.fragment.ProductSellingFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductManagerActivity extends CommonBaseActivity implements
		View.OnClickListener, ImageUploadDialog.ImageDialogListener
{
	/**
	 * Reference to this activity, used as the Context for toasts.
	 */
	ProductManagerActivity mContext;

	// title
	private TextView sellingTab;
	private TextView underShelfTab;
	private TextView categoryTab;
	private RelativeLayout sortLayout;
    private LinearLayout addNewProductLayout;
    private LinearLayout batchManageLayout;
	private RelativeLayout selectAllLayout;
    private TextView addNewProductText;
    private TextView batchManageText;
    private ImageView addNewProductIcon;
    private ImageView batchManageIcon;

    String categoryId;
    /**
     * Name of the category being created; onConfirm sets it just before createCategory reads it,
     * and onCancel resets it to an empty string.
     */
    private String categoryName;
    private String categoryImage;

	// fragment
	private ViewPager viewPager;
	private ArrayList<Fragment> fragments;
	ProductSellingFragment sellingFragment;
	ProductSellingFragment underShelfFragment;
	ProductCategoryFragment categoryFragment;
	/**
	 * Index of the visible page: 0 for selling, 1 for under shelf, 2 for categories. Only
	 * onPageSelected updates it, and onClick and onBackPressed branch on it.
	 */
	int currentPage;
	/**
	 * True while a product page shows its selection bar; onPageSelected and back reset it, so it
	 * never survives a page change.
	 */
	public boolean batchMode;
	/**
	 * Edit mode of the category page, toggled by the batch-manage button on page 2.
	 */
	public boolean categoryBatchMode;
	public boolean editMode;
    /**
     * When true, onActivityResult hands every result to categoryFragment instead of checking for
     * the create-category result; opening the create-category dialog sets it to false.
     */
    public boolean forwardActivityResult = false;

	// popuwindow
	PopupWindow sortPopupWindow;
	private ListView sortListView;

	/**
	 * Dialog for creating a category; onConfirm and onCancel dismiss it and set this field to
	 * null, so each creation starts with a fresh dialog.
	 */
	ImageUploadDialog categoryDialog;

    /**
     * Maps a sort menu label back to a sort code by comparing it with the same string resources
     * the popup lists. Sales volume gives 2, stock gives 3 and publish time gives 1; null or any
     * other text gives -1.
     */
    int getSortType(String str)
    {
        int sort = -1;
        if(str != null && str.equals(getResources().getString(R.string.sort_sale_volume)))
        {
            sort = 2;
        }
        else if(str != null && str.equals(getResources().getString(R.string.sort_stock)))
        {
            sort = 3;
        }
        else if(str != null && str.equals(getResources().getString(R.string.sort_publish_time)))
        {
            sort = 1;
        }
        return sort;
    }

	/**
	 * Keeps the activity state in step with the pager, whether the page changed by a swipe or by a
	 * tab tap that calls setCurrentItem.
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{
		@Override
		public void onPageScrollStateChanged(int state)
		{
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			// Each product page shows the sort bar and product buttons, drops the other product
			// page's selection and refreshes the category list. The category page hides the sort
			// bar with INVISIBLE, which keeps its space, and clears both product selections.
			currentPage = position;
			switch(currentPage)
			{
			case 0:
				highlightSellingTab();
				showProductMode();
				sortLayout.setVisibility(View.VISIBLE);
				underShelfFragment.clearSelection();
				categoryFragment.refreshList();
				break;
			case 1:
				highlightUnderShelfTab();
				showProductMode();
				sortLayout.setVisibility(View.VISIBLE);
				sellingFragment.clearSelection();
				categoryFragment.refreshList();
				break;
			case 2:
				highlightCategoryTab();
				showCategoryMode();
				sortLayout.setVisibility(View.INVISIBLE);
				sellingFragment.clearSelection();
				underShelfFragment.clearSelection();
				break;
			}
			// Both modes end on every page change, so batch state never carries across pages.
			batchMode = false;
			categoryBatchMode = false;
		}

	}

    /**
     * Sends the image path through HttpRequestManager.getText; the reply is handled by
     * ProductBatchCategoryCallback, which holds this activity.
     */
    final void uploadImage(String imagePath)
    {
        HttpRequestManager.getInstance().getText(imagePath, new ProductBatchCategoryCallback(this));
    }

    /**
     * Posts the new category with the user's customer id and categoryName as form fields and
     * imagePath under "catimg" as a file field. categoryName must already be set, as onConfirm
     * does; ProductCategoryCreateCallback handles the reply.
     */
    private void createCategory(String imagePath)
    {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("uid", CurrentUser.getInstance().userCustomerId);
        paramMap.put("catName", categoryName);
        Map<String, String> fileMap = new HashMap<String, String>();
        fileMap.put("catimg", imagePath);
        HttpRequestManager.getInstance().postWithFiles(ApiUrls.catInsertUrl, paramMap, fileMap, new ProductCategoryCreateCallback(this));
    }


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_manage_layout);
		mContext = this;
		// initView must run first: the pager listener attached in initData touches the tabs,
		// sortLayout and bottom-bar views that are found there.
		initView();
		initData();
	}


	private void initData()
	{
		initViewPager();
	}


	private void initView()
	{
		// The title-bar back arrow and the search icon share this activity's onClick, which routes
		// by view id.
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.title_mid_tv)).setText("商品管理");
		ImageView rightImageView = (ImageView) findViewById(R.id.image_right_search);
		rightImageView.setImageResource(R.drawable.product_manage_search_icon_white);
		rightImageView.setVisibility(View.VISIBLE);
		rightImageView.setOnClickListener(this);

		sellingTab = (TextView) findViewById(R.id.product_manage_selling_tv);
		sellingTab.setOnClickListener(this);
		underShelfTab = (TextView) findViewById(R.id.product_manage_under_shelf_tv);
		underShelfTab.setOnClickListener(this);
		categoryTab = (TextView) findViewById(R.id.product_manage_category_tv);
		categoryTab.setOnClickListener(this);
		sortLayout = (RelativeLayout) findViewById(R.id.product_manage_sort_layout);
		sortLayout.setOnClickListener(this);
        addNewProductText = (TextView) findViewById(R.id.product_manage_add_new_product_tv);
        batchManageText = (TextView) findViewById(R.id.product_manage_batch_manage_tv);
        addNewProductIcon = (ImageView) findViewById(R.id.product_manage_add_new_product_iv);
        batchManageIcon = (ImageView) findViewById(R.id.product_manage_batch_manage_iv);
		// selectAllIcon is declared further down but used by the mode methods and the select-all
		// handling, so it must be bound here before any page change.
		selectAllIcon = (ImageView) findViewById(R.id.product_manage_select_all_iv);
		selectAllLayout = (RelativeLayout) findViewById(R.id.product_manage_select_all_layout);
		selectAllLayout.setOnClickListener(this);
		addNewProductLayout = (LinearLayout) findViewById(R.id.product_manage_add_new_product_layout);
		batchManageLayout = (LinearLayout) findViewById(R.id.product_manage_batch_manage_layout);
		addNewProductLayout.setOnClickListener(this);
		batchManageLayout.setOnClickListener(this);
	}

    /**
     * Turns the bottom bar into the batch selection bar for a product page. Select-all shows, the
     * left button carries the label onClick passes for that page, and the right button gets a
     * fixed label; both icons are hidden so only text remains.
     */
    private void showSelectionBar(String forText)
    {
        selectAllLayout.setVisibility(View.VISIBLE);
        addNewProductLayout.setVisibility(View.VISIBLE);
        addNewProductText.setText(forText);
        batchManageText.setText("分类至");
        addNewProductIcon.setVisibility(View.GONE);
        batchManageIcon.setVisibility(View.GONE);
    }

	/**
	 * Bottom bar for the category page outside edit mode: select-all is hidden and its icon reset,
	 * and the two buttons get the create-category and edit-category texts and icons.
	 */
	private void showCategoryMode()
	{
		selectAllLayout.setVisibility(View.GONE);
		addNewProductLayout.setVisibility(View.VISIBLE);
        selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
        addNewProductText.setText(R.string.create_new_category);
        batchManageText.setText(R.string.edit_category);
        addNewProductIcon.setVisibility(View.VISIBLE);
        batchManageIcon.setVisibility(View.VISIBLE);
        addNewProductIcon.setImageResource(R.drawable.product_manage_add_new_category_icon);
        batchManageIcon.setImageResource(R.drawable.product_manage_add_edit_category_icon);
	}

	/**
	 * Category edit mode: only the right button remains, relabelled with its finish icon; tapping
	 * it again returns to showCategoryMode through onClick.
	 */
	private void showFinishEditMode()
	{
		selectAllLayout.setVisibility(View.GONE);
		addNewProductLayout.setVisibility(View.GONE);
        batchManageText.setText("完成");
        batchManageIcon.setVisibility(View.VISIBLE);
        batchManageIcon.setImageResource(R.drawable.product_manage_finish_category_icon);
	}

    /**
     * Default bar for the product pages: the select-all row and the add-product layout are hidden,
     * leaving the batch-manage layout. Labels and icons are restored so that leaving batch mode
     * undoes showSelectionBar.
     */
    final void showProductMode()
	{
		selectAllLayout.setVisibility(View.GONE);
		addNewProductLayout.setVisibility(View.GONE);
        addNewProductText.setText("添加新产品");
        batchManageText.setText("批量管理");
        selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
        addNewProductIcon.setVisibility(View.VISIBLE);
        batchManageIcon.setVisibility(View.VISIBLE);
        addNewProductIcon.setImageResource(R.drawable.product_manage_add_new_product_icon_normal);
        batchManageIcon.setImageResource(R.drawable.product_manage_batch_manage_icon);
    }

	private ImageView selectAllIcon;
	/**
	 * Public so the select-all icon can be synced from outside the activity; true shows the
	 * selected icon and false the unselected one.
	 */
	public void updateSelectAllIcon(boolean isSelected)
	{
		if(isSelected)
		{
			selectAllIcon.setImageResource(R.drawable.product_batch_select_icon);
		}
		else
		{
			selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
		}
	}

	public void resetSelectAllIcon()
	{
		selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
	}
	/**
	 * 初始化 viewpager
	 */
	public void initViewPager()
	{
		viewPager = (ViewPager) findViewById(R.id.product_manage_viewpager);
		fragments = new ArrayList<Fragment>();

		// 在售商品 & 下架商品
		sellingFragment = ProductSellingFragment.newInstance(0, 1);
		// The two product pages differ only in the first newInstance argument, 0 or 1. The list
		// order must match the page indexes that currentPage uses throughout.
		underShelfFragment = ProductSellingFragment.newInstance(1, 1);
		categoryFragment = new ProductCategoryFragment();
		fragments.add(sellingFragment);
		fragments.add(underShelfFragment);
		fragments.add(categoryFragment);
		MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// Page 0 is set before the listener is attached, so no onPageSelected fires at start;
		// currentPage's default of 0 already matches.
		viewPager.setCurrentItem(0);
		// A limit of 2 keeps all three pages alive, so onPageSelected can clear selections and
		// refresh the category list on pages not on screen.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	/**
	 * Each highlight method colors its own tab red and the other two black; onClick calls one
	 * before setCurrentItem, and onPageSelected calls it again.
	 */
	private void highlightSellingTab()
	{
		sellingTab.setTextColor(Color.RED);
		underShelfTab.setTextColor(Color.BLACK);
		categoryTab.setTextColor(Color.BLACK);
	}

	private void highlightUnderShelfTab()
	{
		sellingTab.setTextColor(Color.BLACK);
		underShelfTab.setTextColor(Color.RED);
		categoryTab.setTextColor(Color.BLACK);
	}

	private void highlightCategoryTab()
	{
		sellingTab.setTextColor(Color.BLACK);
		underShelfTab.setTextColor(Color.BLACK);
		categoryTab.setTextColor(Color.RED);
	}


	/** 
	 * 初始化 标题 默认排序 的布局
	 */
	private void showPopupWindow()
	{
		// Inflates a new popup layout on every call; touches on its popuwindowTouch view go to
		// ProductManagerTouchListener.
		View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_menu, null);
		contentView.findViewById(R.id.popuwindowTouch).setOnTouchListener(new ProductManagerTouchListener(this));
		// iconArray and nameArray are parallel: entry i of each forms row i, so they must keep the
		// same length and order. The names are the same strings that getSortType compares against.
		int[] iconArray = { R.drawable.product_manage_sort_sales_icon, R.drawable.product_manage_sort_stock_icon, R.drawable.product_manage_sort_time_icon };
		String[] nameArray = { getResources().getString(R.string.sort_sale_volume), getResources().getString(R.string.sort_stock), getResources().getString(R.string.sort_publish_time) };
		sortListView = (ListView) contentView.findViewById(R.id.listview_pop_menu);
		List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
		for(int i = 0; i < nameArray.length; i++)
		{
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("menu_name", nameArray[i]);
			map.put("menu_pic", iconArray[i]);
			listData.add(map);
		}
		// SimpleAdapter binds each row's "menu_name" to the text view and "menu_pic" to the image
		// view, pairing the keys and ids by position.
		SimpleAdapter simpleAdapter = new SimpleAdapter(this, listData, R.layout.popwindow_menu_listitem, new String[] { "menu_name", "menu_pic" }, new int[] { R.id.textview_mneu_item, R.id.imageview_menu_item });
		sortListView.setAdapter(simpleAdapter);
		// Row clicks go to ProductManagerMenuItemClickListener, which receives the same listData
		// rows.
		sortListView.setOnItemClickListener(new ProductManagerMenuItemClickListener(this, listData));

		// Full-size window with a translucent dark background; outside touch and focus let a tap
		// outside or the back key close it.
		sortPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		sortPopupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		sortPopupWindow.setOutsideTouchable(true);
		// 设置 popupwindow 可获取焦点
		sortPopupWindow.setFocusable(true);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Shifts the popup left of sortLayout by half the screen width less 60 px. For example, a
		// 1080 px wide screen gives 1080 / 2 - 60 = 480, so the drop-down starts 480 px left of
		// the sort bar's left edge.
		int probablyContentViewWidth = metric.widthPixels / 2 - 60;
		sortPopupWindow.showAsDropDown(sortLayout, -probablyContentViewWidth, 0);     // 设置位置, 0 向下偏移 0px, 使得popuwindow紧接着主布局
		sortPopupWindow.update();
	}

	private void showCategoryDialog()
	{
		// A new dialog and listener are made on each call; callers must call show on batchDialog
		// themselves.
		batchDialog = new ProductCategoryDialog(this);
		batchDialog.setListener(new ProductCategoryListener(this));
	}
	private File tempFile = null;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent)
	{
		super.onActivityResult(requestCode, resultCode, imageReturnIntent);
        // forwardActivityResult picks the route. When it is true the whole result goes to
        // categoryFragment; otherwise only request code 65 with result code 128 reloads the
        // categories.
        if(forwardActivityResult)
        {
            categoryFragment.onActivityResult(requestCode, resultCode, imageReturnIntent);
        }
        else
        {
            // 创建新分类返回后刷新分类列表
            if(requestCode == 65 && resultCode == 128)
            {
                categoryFragment.loadCategories();
            }
        }
	}

    ProductCategoryDialog batchDialog;
	@Override
	public void onClick(View v)
	{
        // Holds a dialog chosen by a branch that ends in break; it is shown after the switch, and
        // branches that return skip that step.
        Dialog dialog = null;
		switch(v.getId())
		{
		case R.id.image_right_search:      // 搜索
			Intent intent = new Intent();
			intent.setClass(ProductManagerActivity.this, SearchByKeyWords.class);
			intent.putExtra("isSkipNewSearch", true);
			intent.putExtra("iSearchKey", 7);
			startActivity(intent);
			break;

		case R.id.title_left_iv:    // 返回
			onBackPressed();
			break;
		case R.id.product_manage_selling_tv:
			highlightSellingTab();
			viewPager.setCurrentItem(0);
			break;
		case R.id.product_manage_under_shelf_tv:
			highlightUnderShelfTab();
			viewPager.setCurrentItem(1);
			break;
		case R.id.product_manage_category_tv:
			highlightCategoryTab();
			viewPager.setCurrentItem(2);
			break;
		case R.id.product_manage_sort_layout: // popupwindow
			showPopupWindow();
			break;
		case R.id.product_manage_select_all_layout:   // 全选
            // Select-all toggles the visible product page: if every item is already selected it
            // deselects all, otherwise it selects all, and the icon follows. Page 2 has no case
            // here, and showCategoryMode hides the row there.
            switch(currentPage)
            {
                case 0:
                    if(sellingFragment.isAllSelected())
                    {
                        selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
                        sellingFragment.deselectAll();
                    }
                    else
                    {
                        selectAllIcon.setImageResource(R.drawable.product_batch_select_icon);
                        sellingFragment.selectAll();
                    }
                    break;
                case 1:
                    if(underShelfFragment.isAllSelected())
                    {
                        selectAllIcon.setImageResource(R.drawable.product_batch_unselect_icon);
                        underShelfFragment.deselectAll();
                    }
                    else
                    {
                        selectAllIcon.setImageResource(R.drawable.product_batch_select_icon);
                        underShelfFragment.selectAll();
                    }
                    break;
            }
			break;
		case R.id.product_manage_add_new_product_layout:
            // On a product page the left button acts only in batch mode, passing currentPage to
            // that fragment's confirmShelve. On page 2 it prepares the create-category dialog,
            // which is shown after the outer switch.
            switch(currentPage)
            {
                case 0:
                case 1:
                    if(batchMode)
                    {
                        if(currentPage == 0)
                         sellingFragment.confirmShelve(currentPage);
                        else
                         underShelfFragment.confirmShelve(currentPage);
                    }
                    break;
                case 2:
                    // Cleared so that results arriving while this dialog is in use take the
                    // create-category route in onActivityResult.
                    forwardActivityResult = false;
                    categoryDialog = new ImageUploadDialog(this);
                    categoryDialog.setListener(this);
                    categoryDialog.setTitle(R.string.create_new_category);
                    categoryDialog.setButtonTexts(getResources().getString(R.string.cannal), getResources().getString(R.string.confirm));
                    dialog = categoryDialog;
                    break;
            }
			break;
        case R.id.product_manage_batch_manage_layout:
            // On a product page the first tap enters batch mode with an empty selection. Later
            // taps show a toast if nothing is selected, otherwise they open the category dialog;
            // these taps return, so the dialog check at the end is never reached.
            switch(currentPage)
            {
                case 0:
                    if(!batchMode)
                    {
                        batchMode = true;
                        sellingFragment.clearSelection();
                        showSelectionBar("下架");
                    }
                    else
                    {
                        if(sellingFragment.isNoneSelected())
                        {
                            Toast.makeText(mContext, "请选择要重新分类的商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else
                        {
                            showCategoryDialog();
                            batchDialog.show();
                        }
                        return;
                    }
                    break;
                case 1:
                    if(!batchMode)
                    {
                        batchMode = true;
                        underShelfFragment.clearSelection();
                        showSelectionBar("上架");
                    }
                    else
                    {
                        if(underShelfFragment.isNoneSelected())
                        {
                            Toast.makeText(mContext, "请选择要重新分类的商品", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        else
                        {
                            showCategoryDialog();
                            batchDialog.show();
                        }
                        return;
                    }
                    break;
                case 2:
                    // On the category page the button toggles categoryBatchMode, refreshes the
                    // list and swaps the bottom bar between the normal and finish layouts.
                    if(categoryBatchMode)
                    {
                        categoryBatchMode = false;
                        categoryFragment.refreshList();
                        showCategoryMode();
                    }
                    else
                    {
                        categoryBatchMode = true;
                        categoryFragment.refreshList();
                        showFinishEditMode();
                    }
                    return;
            }
            break;
		}
        if(dialog != null)
        dialog.show();
	}

	@Override
	public void onConfirm(String name, String image)
	{
        // Checks run in order: empty name, purely numeric name, then an exact, case-sensitive
        // match against any loaded category name. Each failure shows a toast and leaves the dialog
        // open.
        if(StringUtils.isEmpty(name))
        {
            Toast.makeText(mContext, "请输入分类名称", Toast.LENGTH_SHORT).show();
            return;
        }
        else if(StringUtils.isNumeric(name))
        {
            Toast.makeText(mContext, "分类名称不能为纯数字", Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            // With no loaded category list the duplicate check is skipped.
            if(categoryFragment != null && categoryFragment.getCategories() != null)
            {
                for(WShopProductCategoryResponse.TypesBean item : categoryFragment.getCategories())
                {
                    if(name.equals(item.getCat_name()))
                    {
                        Toast.makeText(mContext, "分类名称不能重复", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
        // The fields are set before createCategory because it reads categoryName; the dialog is
        // then dismissed and dropped, so the next tap builds a new one.
        categoryImage = image;
        categoryName = name;
        createCategory(categoryImage);
        categoryDialog.dismiss();
        categoryDialog = null;
   }

	@Override
	public void onCancel()
	{
        // Cancel discards the pending name and image along with the dialog.
        categoryDialog.dismiss();
        categoryDialog = null;
        categoryName = "";
        categoryImage = "";
	}

    @Override
    public void onBackPressed()
    {
        // Back first leaves batch mode on a product page or edit mode on the category page,
        // restoring the normal bar. Only when no such mode is active does it finish the activity.
        switch(currentPage)
        {
            case 0:
                if(batchMode)
                {
                    batchMode = false;
                    sellingFragment.clearSelection();
                    showProductMode();
                    return;
                }
                break;
            case 1:
                if(batchMode)
                {
                    batchMode = false;
                    underShelfFragment.clearSelection();
                    showProductMode();
                    return;
                }
                break;
            case 2:
                if(categoryBatchMode)
                {
                    categoryBatchMode = false;
                    categoryFragment.refreshList();
                    showCategoryMode();
                    return;
                }
                break;
            // A page index outside 0 to 2 returns without finishing.
            default:
                return;
        }
        finish();
    }
}
