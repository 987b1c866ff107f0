/*
 * Shows a paged product list for the id passed in the "id" intent extra, 15 items per page.
 * onCreate prepares the lists and loading dialog, then requests page 1. Pulling up requests the
 * next page. Responses go to InquiryProductListCallback, which holds this activity. refreshList
 * creates the adapter over dataList on its first call and afterwards only notifies it of changes.
 * Pulling down only ends the refresh indicator.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ApiUrls;
import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class InquiryProductListActivity extends CommonBaseActivity implements PullDownView.PullDownListener {

    ImageView imageViewBack;
    MyTextView backName;
    MyTextView titleRightTv;
    PullDownView productListview;
    RelativeLayout rlRoot;

    TextView customEmptyTv1;
    TextView customEmptyTv2;

    /**
     * The adapter keeps this exact list, so updates must change it in place rather than assign a
     * new list.
     */
    ArrayList<ProductInquiryBean.TypesBean.DataBean> dataList;
    ArrayList<ProductInquiryBean.TypesBean.DataBean> cachedList;

    private LayoutItemAdapter adapter;

    private int pageSourceId = 0;
    /**
     * Starts at 1 and only grows in onMore.
     */
    int pageIndex = 1;
    CircleLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_productlist_layout);
        ButterKnife.bind(this);

        initData();
        loadData();
    }

    private void initData() {
        pageSourceId = getIntent().getIntExtra("id", 0);
        backName.setText("产品列表");
        rlRoot.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        cachedList = new ArrayList<>();
        productListview.setOnPullDownListener(this);
        loadingDialog = new CircleLoadingDialog(this);
    }

    private void loadData() {
        // Shown for every page load, including the ones from onMore.
        loadingDialog.show();
        StringBuilder buf = new StringBuilder();
        // The id extra is sent as SoleUserId, and the page size is fixed at 15.
        buf.append(ApiUrls.gylGetProductListUrl)
                .append("UserKey=").append(MChatApplication.getInstance().UserKey).append("&")
                .append("UserCustomerId=").append(CurrentUser.getInstance().userCustomerId).append("&")
                .append("SoleUserId=").append(pageSourceId).append("&")
                .append("pageIndex=").append(pageIndex).append("&")
                .append("pageSize=").append(15);

        HttpRequestManager.getInstance().getText(buf.toString(), new InquiryProductListCallback(this));
    }

    public void OnClick() {
        finish();
    }

    @Override
    public void onMore() {
        // The page number goes up before the request; InquiryProductListCallback rolls it back if the
        // load fails.
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Ends the indicator without reloading any data.
        productListview.notifyRefreshFinish();
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    /**
     * The first call creates the adapter and attaches it, and later calls only notify it.
     */
    final void refreshList() {
        if (adapter == null) {
            adapter = createAdapter();
            productListview.getListView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private LayoutItemAdapter<ProductInquiryBean.TypesBean.DataBean> createAdapter() {
        return new InquiryProductAdapter(this, this, R.layout.item_inquiry_layout, dataList);
    }
}
