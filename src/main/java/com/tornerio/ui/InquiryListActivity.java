/*
 * Lists products the user can inquire about and offers a batch mode for choosing several of them.
 * initData takes the list from the "inquirydate" extra, or requests it from the server when
 * "isFrom" is 1. It then hands the list and the parallel checkedList of flags to
 * ProductInquiryAdapter. The title-right button toggles batch mode and the bottom bar. Select-all
 * and the two batch buttons read checkedList, and the batch buttons send comma-joined product IDs,
 * account IDs and company names to ImmediateInquiryActivity. checkedList index i is read as the
 * flag for inquiryList index i, so the two lists must keep the same length and order.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.adapter.ProductInquiryAdapter;
import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class InquiryListActivity extends CommonBaseActivity {
    ImageView imageViewBack;
    MyTextView backName;
    MyTextView titleRightTv;
    ImageView productInquirySelectAllIv;
    TextView productInquirySelectAllTv;
    RelativeLayout productInquirySelectAllLayout;
    SoleRecyclerView inquiryRecyclerView;
    TextView top_num_tv;
    MyTextView txtBatchDelegate;
    MyTextView txtBatchInquiry;
    RelativeLayout buttomLayout;

    /**
     * Passed to the adapter when it is constructed; this class keeps it at 0.
     */
    private int listMode = 0;
    private ProductInquiryAdapter adapter;
    private ArrayList<ProductInquiryBean.TypesBean.DataBean> inquiryList;
    /**
     * One selection flag per row, at the same index as inquiryList. The same list object is handed
     * to the adapter, and selectAll and deselectAll refresh the adapter after changing it.
     */
    private ArrayList<Boolean> checkedList;
    /**
     * True while the bottom batch bar is meant to be shown, and set by toggleBatchMode. Both batch
     * buttons also set it to true.
     */
    public boolean batchMode;//是否处于批量姿势

    private ArrayList<Boolean> selectedFlags;
    private String belongData;

    /**
     * Read from the "isFrom" extra, defaulting to 0. A value of 1 with no passed list makes
     * initData fetch the list from the server.
     */
    private int fromType = 0;

    /**
     * Joins the company names of checked rows with commas and drops the trailing comma. For
     * example, rows A, B and C with A and C checked give "A,C"; an empty list gives "".
     */
    private String getSelectedCompanyNames() {
        StringBuilder names_builder = new StringBuilder();
        String names;
        if (checkedList != null && checkedList.size() > 0) {
            for (int i = 0; i < checkedList.size(); i++) {
                if (checkedList.get(i)) {
                    names_builder.append(inquiryList.get(i).getCompanyName() + ",");
                }
            }
            names = names_builder.toString();
            if (names.endsWith(",")) {
                names = names.substring(0, names.length() - 1);
            }
        } else {
            names = names_builder.toString();
        }
        return names;
    }


    /**
     * SoleUserId is sent empty. InquirySearchCallback gets the response together with this
     * activity.
     */
    private void requestInquiryList() {
        String url = ApiUrls.gylInquiryListUrl +
                "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&SoleUserId=";
        HttpRequestManager.getInstance().getText(url,new InquirySearchCallback(this));
    }
    /**
     * Creates the lists first so the adapter always receives non-null lists, even when no data
     * source applies.
     */
    private void initData() {
        inquiryList = new ArrayList<>();
        checkedList = new ArrayList<>();
        selectedFlags = new ArrayList<>();
        belongData = getIntent().getStringExtra("showBelongData");
        if (getIntent().hasExtra("isFrom")) {
            fromType = getIntent().getIntExtra("isFrom", 0);
        }
        // The passed list replaces the empty one, and every row starts unchecked.
        if (getIntent().getSerializableExtra("inquirydate") != null) {//数据源
            inquiryList = (ArrayList<ProductInquiryBean.TypesBean.DataBean>) getIntent().getSerializableExtra("inquirydate");
            for (int i = 0; i < inquiryList.size(); i++) {
                checkedList.add(false);
            }
        } else if (fromType == 1) {//没有传数据源，需要手动获取询价列表数据
            requestInquiryList();
        }
        //头部数量
        top_num_tv.setText("已为你找到" + inquiryList.size() + "条资源，现在可以询价啦");
        //右上角文字
        backName.setText("立即进货");
        titleRightTv.setText("批量");
        //底部布局
        buttomLayout.setVisibility(View.GONE);
        Logger.log("msg", ">>>>>>>>>size====" + inquiryList.size());

        // The adapter is built only after both lists are final; batch mode starts off, with the
        // bottom bar hidden.
        adapter = new ProductInquiryAdapter(InquiryListActivity.this, inquiryList, checkedList, listMode, belongData, fromType);
        inquiryRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_layout);
        ButterKnife.bind(this);
        initData();
    }
    public void OnClick(View view){
        Intent intent;
        switch (view.getId()){
            case R.id.imageView_back:
                finish();
                break;
            // A title of "取消" means batch mode is on, so selections and the select-all icon are
            // cleared first. toggleBatchMode then switches mode based on the same title text.
            case R.id.title_right_tv:
                if(titleRightTv.getText().toString().equals("取消")){
                    //设置全选按钮背景
                    this.setSelectAllIcon(false);
                    // 恢复选中状态,置空
                    this.deselectAll();
                }
                toggleBatchMode();
                break;
            // When every row is checked, all are cleared; otherwise all are checked. An empty list
            // counts as all selected, so the tap shows the unselected icon.
            case R.id.product_inquiry_select_all_layout:
                // 全选
                if (isAllSelected()) {
                    this.setSelectAllIcon(false);
                    this.deselectAll();
                } else {
                    this.setSelectAllIcon(true);
                    this.selectAll();
                }
                break;
            // Batch inquiry sends InquiryType 2. A toast stops the request when no row is checked;
            // batchMode is set before that check.
            case R.id.txt_batch_inquiry:
                //批量询价
                batchMode = true;
                intent = new Intent();
                if (isNoneSelected()) {
                    Toast.makeText(this, "请先选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(InquiryListActivity.this, ImmediateInquiryActivity.class);
                intent.putExtra("InquiryType", 2);
                intent.putExtra("title", "批量询价");
                intent.putExtra("ProductIDs", getSelectedIds("1"));
                intent.putExtra("AccountIDs", getSelectedIds("2"));
                intent.putExtra("CompanyName", getSelectedCompanyNames());
                startActivity(intent);
                break;
            // Same as batch inquiry except InquiryType 1 and a different title.
            case R.id.txt_batch_delegate:
                //批量委托
                batchMode = true;

                intent = new Intent();
                if (isNoneSelected()) {
                    Toast.makeText(this, "请先选择产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                intent.setClass(InquiryListActivity.this, ImmediateInquiryActivity.class);
                intent.putExtra("InquiryType", 1);
                intent.putExtra("title", "批量委托");
                intent.putExtra("ProductIDs", getSelectedIds("1"));
                intent.putExtra("AccountIDs", getSelectedIds("2"));
                intent.putExtra("CompanyName", getSelectedCompanyNames());
                startActivity(intent);
                break;
        }
    }
    /**
     * Collects both ID lists in one pass and returns the product IDs for type "1" or the account
     * IDs for any other type. For example, checked rows with products 7 and 9 under account 3 give
     * "7,9" for "1" and "3,3" for "2". Duplicates are kept, and the result is "" when nothing is
     * checked.
     */
    public String getSelectedIds(String type) {
        int count = checkedList.size();
        StringBuilder productionIds = new StringBuilder();
        StringBuilder accountId = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (checkedList.get(i)) {
                ProductInquiryBean.TypesBean.DataBean item = inquiryList.get(i);
                productionIds.append(item.getProductID() + ",");
                accountId.append(item.getAccountId() + ",");
            }
        }

        StringBuilder stringBuilder;
        if (StringUtils.isEmpty(productionIds)) {
            return "";
        }
        if (type.equals("1")) {//ProductID
            stringBuilder = productionIds.deleteCharAt(productionIds.length() - 1);
        } else {//AccountId
            stringBuilder = accountId.deleteCharAt(accountId.length() - 1);
        }
        if (StringUtils.isEmpty(stringBuilder.toString()))
            return "";
        return stringBuilder.toString();
    }
    /**
     * Only the icon changes here; the flags are left as they are.
     */
    public void setSelectAllIcon(boolean all) {

        if (all) {
            //如果全选，设置“全选”按钮的显示
            productInquirySelectAllIv.setImageResource(R.drawable.inpuiry_yes_min);
        } else {
            //全选取消
            productInquirySelectAllIv.setImageResource(R.drawable.inpuiry_no_min);
        }
    }
    /**
     * Returns true for an empty list.
     */
    public boolean isAllSelected() {
        int count = checkedList.size();
        for (int i = 0; i < count; i++) {
            if (!checkedList.get(i)) {
                return false;
            }
        }
        return true;
    }
    /**
     * 是否没有一个被勾选
     */
    public boolean isNoneSelected() {
        // Also returns true for an empty list.
        int count = checkedList.size();
        for (int i = 0; i < count; i++) {
            if (checkedList.get(i)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Changes the flags in place and refreshes the adapter, so initData must already have created
     * the adapter.
     */
    public void selectAll() {
        int count = checkedList.size();
        for (int i = 0; i < count; i++) {
            checkedList.set(i, true);
        }
        adapter.notifyDataSetChanged();
    }
    public void deselectAll() {
        int count = checkedList.size();
        for (int i = 0; i < count; i++) {
            checkedList.set(i, false);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * The title text carries the mode: "取消" means batch mode is on. Turning it off hides the bar
     * and shows 批量; turning it on shows the bar and 取消. The adapter is refreshed afterward so
     * every row can redraw for the new mode.
     */
    public void toggleBatchMode() {
        batchMode = true;

        //头部右侧修改
        final String brightBtnTxt = titleRightTv.getText().toString();
        if (brightBtnTxt.equals("取消")) {
            batchMode = false;
            //底部布局的隐藏和显示
            buttomLayout.setVisibility(View.GONE);
            //设置右上角的文字
            titleRightTv.setText("批量");
        } else {
            batchMode = true;
            //底部布局的隐藏和显示
            buttomLayout.setVisibility(View.VISIBLE);
            //设置右上角的文字
            titleRightTv.setText("取消");
        }
        //刷新整个列表
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
