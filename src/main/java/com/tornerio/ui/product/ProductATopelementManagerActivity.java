/*
 * Shows the paged list of one-yuan top products. onCreate binds the views, creates the loading
 * dialog and requests page 1. ProductATopCallback then fills the shared items list and calls setRv
 * on the first non-empty page, and setRv also registers this activity for load-more. Each
 * onLoadMore advances pageIndex and requests the next page of 15.
 */
package com.tornerio.ui.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tornerio.bean.product.NewProductATopBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

/**
 *
 *  一元置顶商品
 */
public class ProductATopelementManagerActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {
    ImageView imageViewBack;
    MyTextView titleRightTv;
    MyTextView backName;
    SoleRecyclerView rvProductwindow;
    LinearLayout llBottomLayout;
    TextView customEmptyTv1;
    TextView customEmptyTv2;
    RelativeLayout custom_empty_layout;
    /**
     * The same list instance is handed to the adapter, so the callback's clear and addAll change
     * what the list shows.
     */
    ArrayList<NewProductATopBean.TypesBean.ListBean> items=new ArrayList<>();
    /**
     * Page number starting at 1. The callback reads it to choose between refresh and append.
     */
    int pageIndex=1;
    BaseQuickAdapter adapter;
    CircleLoadingDialog loadingDialog;




    private void reqProductList() {
        // Only the first page shows the blocking dialog, and never a second time over itself.
        // loadingDialog must already exist, so initView has to run first.
        if (pageIndex == 1 && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Example: with pageIndex 2 the URL ends with &pageSize=15&pageIndex=2.
        String params = ApiUrls.productYiYuanUrl + CommonUtils.buildUserParams() + "&pageSize=15&pageIndex=" + pageIndex;
        HttpRequestManager.getInstance().getText(params, new ProductATopCallback(ProductATopelementManagerActivity.this));
    }

    /**
     * 一元置顶列表
     */
    final void setRv() {
        //为SoleRecyclerView设置布局管理器，也可以在布局文件中设置
        rvProductwindow.setLayoutManager(new LinearLayoutManager(ProductATopelementManagerActivity.this));
        adapter = new ProductATopAdapter(this, R.layout.item_product_topment_layout, items);

        rvProductwindow.setAdapter(adapter);
        // Load-more is registered only here, so no further pages are requested until a first page
        // has returned rows.
        rvProductwindow.setOnAdapterLoadingListener(this);

    }




    private void initView() {
        backName.setText("一元置顶");
        llBottomLayout.setVisibility(View.GONE); //底部按钮
        custom_empty_layout.setVisibility(View.GONE); //空页面

        loadingDialog = new CircleLoadingDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productwindow_layout);
        // Must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        //请求数据
        reqProductList();


    }

    /**
     * Receives back-button clicks through ActivityClickListener; any other id is ignored.
     */
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back: {
                finish();
                break;
            }
        }
    }


    @Override
    public void onLoadMore() {
        // The index is advanced before the request; ProductATopCallback rolls a failed page back.
        pageIndex++;
        reqProductList();
    }

    @Override
    public void onFirstItemVisible(boolean loading) {

    }
}
