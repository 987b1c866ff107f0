/*
 * Shows a list of items passed in through the launching intent, under a header with a product
 * image and title, and offers a bottom button that sends a one-key push request for the product.
 * onCreate binds the views, reads the intent extras and builds the header. It then calls
 * refreshList, which creates the adapter on first use and only notifies it afterwards. The push
 * result goes to a callback object, and item clicks go to a listener object; both receive this
 * activity.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.bean.product.ProductCloudNetPushBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class CloudNetcomPushActivity extends CommonBaseActivity {
    ImageView imageViewBack;
    MyTextView backName;
    RecyclerView cloudRecyclerview;
    MyTextView tvBottomBtn;
    MyTextView titleRightTv;
    private com.chad.library.adapter.base.BaseQuickAdapter adapter;
    /**
     * onCreate replaces this with the list from the "itemBean" extra, which is null if that extra
     * is absent; refreshList checks for that.
     */
    ArrayList<ProductCloudNetPushBean.TypesBean.DataBean> dataList = new ArrayList<ProductCloudNetPushBean.TypesBean.DataBean>();
    private String productId = "";
    private String imageUrl = "";
    private String productTitle = "";
    private View headerView;

    /**
     * The adapter is created only once the list holds at least one item. An empty or missing list
     * therefore leaves the RecyclerView with no adapter and no header, and later calls after
     * creation just redraw.
     */
    void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            if (dataList != null && dataList.size() > 0) {
                setupAdapter();
            }
        }
    }

    private void setupAdapter() {
        // 为RecyclerView指定Adapter
        cloudRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CloudNetPushAdapter(this, R.layout.item_cloudnet_push_layout, dataList);
        // headerView is built in initView, so initView has to run before the first refreshList, as
        // onCreate does.
        adapter.addHeaderView(headerView);
        cloudRecyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new CloudNetPushClickListener(this));
    }

    private void initView() {
        backName.setText("云网通推送");
        headerView = LayoutInflater.from(this).inflate(R.layout.heardview_layout, null);
        SoleImageView ivCloudLeftHeard = (SoleImageView) headerView.findViewById(R.id.iv_cloud_left_heard);
        TextView tvCloudNameHeard = (TextView) headerView.findViewById(R.id.tv_cloud_name_heard);
        ivCloudLeftHeard.setImageUrl(imageUrl);
        tvCloudNameHeard.setText(productTitle);
    }

    /**
     *  一键推送
     */
    private void pushProduct() {
        String urlwx = ApiUrls.productServletUrl + "onkeyPush"+"&productId=" + productId + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(urlwx, new CloudNetcomPushCallback(this));
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.tv_bottom_btn:
                pushProduct();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cloud_netcom_push_layout);
        ButterKnife.bind(this);
        // The cast is unchecked, so the extra must hold an ArrayList of these beans or a
        // ClassCastException follows.
        dataList = (ArrayList<ProductCloudNetPushBean.TypesBean.DataBean>) getIntent().getSerializableExtra("itemBean");
        productId = getIntent().getStringExtra("strProductId");
        imageUrl = getIntent().getStringExtra("strImg");
        productTitle = getIntent().getStringExtra("strTitle");
        initView();
        refreshList();
    }
}
