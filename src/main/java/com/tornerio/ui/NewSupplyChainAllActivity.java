/*
 * Shows a paged list of purchase requests filtered by a top-level industry. onCreate binds views
 * through ButterKnife, sets up the title and empty state, requests page 1, and loads level-1
 * industry names from the local category table for the filter popup. Pull-down refresh and a new
 * industry choice reset pageIndex to 1, while load-more increments it, and every request reports
 * to NewSupplyChainAllCallback. updateListAdapter creates the adapter on first use and afterwards
 * only notifies it that quoteList changed.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import app.popup.TypeFilterPopup;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.CategoryManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSupplyChainAllActivity extends CommonBaseActivity implements PullDownView.PullDownListener  {
    PullDownView lvSelectBottomItemIndustry;
    private LayoutItemAdapter listAdapter;
    ArrayList<QuoteListResponse.TypesBean.DataBean> quoteList = new ArrayList<>();
    /**
     * One-based page number sent with each request; it is reset to 1 on refresh and on a filter
     * change.
     */
    int pageIndex = 1;
    RelativeLayout custom_empty_layout;
    TextView customEmptyTv1 , customEmptyTv2;
    /**
     * Filter sent as O2OBigIndustryId. It starts as the logged-in user's industry and becomes ""
     * when "全部" is chosen.
     */
    private String bigIndustryId;
    ImageView titleLeftIv;
    MyTextView titleMidTv;
    MyTextView titleRightTv;
    private ArrayList<String> industryNames = new ArrayList<>();
    private List<CategoryBean> categoryList = new ArrayList<>();
    private String selectedIndustryName = "";
    RelativeLayout titleTopHeader;
    CircleLoadingDialog loadingDialog;

    private LayoutItemAdapter createAdapter() {
        return new QuoteListAdapter(
                this, this, R.layout.item_newsupplychain_layout,
                quoteList);
    }

    /**
     * The first call creates the adapter, attaches it and enables load-more. Later calls only
     * refresh the rows already bound to quoteList.
     */
    final void updateListAdapter() {
        if (quoteList == null) {
            quoteList = new ArrayList<>();
        }

        if (listAdapter == null) {
            listAdapter = createAdapter();
            lvSelectBottomItemIndustry.getListView().setAdapter(listAdapter);
            up_down_listener();
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    private void initView() {
        titleMidTv.setText("采购大厅");
        custom_empty_layout.setVisibility(View.GONE);
        if(MChatApplication.getInstance().isLogin) {
            bigIndustryId = CurrentUser.getInstance().bigIndustryId;
        }
        customEmptyTv1.setText("暂无数据");
        customEmptyTv2.setVisibility(View.GONE);
        titleRightTv.setText("筛选");
        loadingDialog = new CircleLoadingDialog(this);
        lvSelectBottomItemIndustry.setOnPullDownListener(this);

        lvSelectBottomItemIndustry.getListView().setFooterDividersEnabled(false);

    }

    /**
     * Rebuilds the popup names with "全部" first, so each category sits one position after its index
     * in categoryList. Clearing first keeps repeated calls from duplicating entries.
     */
    private void loadIndustryNames() {
        categoryList = CategoryManager.getManager().queryCategoryByLevel("1");
        if (industryNames.size() > 0) {
            industryNames.clear();
        }
        industryNames.add("全部");
        for (int i = 0; i < categoryList.size(); i++) {
            CategoryBean categoryBean = categoryList.get(i);
            industryNames.add(categoryBean.getIndustryName());
        }

    }

    private void requestCaigouList() {
        // The loading dialog is shown only for page 1, so extra pages load without it. pageIndex
        // is appended right after the text that CommonUtils.buildPagingParams returns.
        if (pageIndex == 1) {
            loadingDialog.show();
        }
        String url = ApiUrls.gongYingLianActionUrl + "getcaigouinfo&Type=1" +
                CommonUtils.buildPagingParams() + pageIndex +
                "&O2OBigIndustryId=" + bigIndustryId;
        HttpRequestManager.getInstance().getText(url, new NewSupplyChainAllCallback(this));
    }

    /**
     * Turns on the pull-up load state and the footer. It is called once, when the adapter is first
     * attached.
     */
    private void up_down_listener() {
        lvSelectBottomItemIndustry.setLoadState(true, 1);//上拉加载
        lvSelectBottomItemIndustry.showFooter();
        lvSelectBottomItemIndustry.lockScroll();
        lvSelectBottomItemIndustry.notifyLoadFinish();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.title_right_tv:
                // The popup opens below the title header with the current selection passed in; it
                // is skipped while no names are loaded.
                if (industryNames.size() > 0) {
                    PopupWindow typeFilterPopup = new TypeFilterPopup(this, industryNames,null,selectedIndustryName,"","1");
                    typeFilterPopup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
                    typeFilterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    typeFilterPopup.showAsDropDown(titleTopHeader);
                    typeFilterPopup.update();
                }
                break;
        }
    }

    /**
     *  根据选中行业刷新接口数据与ui
     * @param position
     */
    public void onIndustrySelected(int position, String industryName) {
        // Empty names are ignored. Otherwise the filter, the selected name and the page are reset,
        // and page 1 is requested again.
        if (StringUtils.isNotEmpty(industryName)) {
            if (!industryName.equals("全部")) {
                // The position counts "全部" at 0, so category i - 1 is the one at position i.
                CategoryBean bean = categoryList.get(position - 1);
                bigIndustryId = bean.getIndustryId();
            }else {
                bigIndustryId = "";
            }
            selectedIndustryName = industryName;
            pageIndex = 1;
            requestCaigouList();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_supplychainall_layout);
        // Views must be bound before initView, which uses titleMidTv, the empty-state views and
        // the list.
        ButterKnife.bind(this);
        initView();
        requestCaigouList();
        loadIndustryNames();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestCaigouList();
    }

    @Override
    public void onMore() {
        // Each load-more asks for the next page using the current filter.
        pageIndex++;
        requestCaigouList();
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }
}
