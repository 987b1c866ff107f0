/*
 * Shows the details of one trademark whose ID arrives in the "brandId" intent extra. initView sets
 * up the title, back listener, RecyclerView and loading dialog. initData then shows the dialog and
 * requests the detail URL with the user customer ID appended, handing the response to a callback
 * that receives this activity. inflateView shows the empty-state layout with emptyMessage, or with
 * a connection-timeout string when that message is empty.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class CompanyBrandDetailActivity extends CommonBaseActivity {

    RecyclerView recyclerView;
    private String brandId;
    private ViewStub emptyStub;
    private TextView emptyText;
    private TextView emptyHintText;
    private View emptyView;
    /**
     * Read by inflateView; a null or empty value falls back to the connection-timeout string.
     */
    String emptyMessage;
    private boolean firstEmpty = true;
    CircleLoadingDialog loadingDialog;

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv_content);
        TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        findViewById(R.id.title_left_iv).setOnClickListener(new BrandDetailBackListener(this));
        titleView.setText("商标详细");
        brandId = getIntent().getStringExtra("brandId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadingDialog=new CircleLoadingDialog(this);
    }

    private void initData() {
        loadingDialog.show();
        String detailUrl=ApiUrls.brandServletUrl + "Method=BrandDetail&brandId=" + brandId;
        detailUrl=CommonUtils.appendUserCustomerId(detailUrl);
        HttpRequestManager.getInstance().getText(detailUrl, new BrandDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_brand_detail);
        initView();
        initData();
    }

    /**
     * A ViewStub can be inflated only once, so the first call inflates it and keeps the view, and
     * later calls make the inflated view visible again through the stub. If the stub was not
     * found, the flag stays true and nothing is shown.
     */
    public void inflateView() {
        if (firstEmpty) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstEmpty = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            if (TextUtils.isEmpty(emptyMessage)) {
                emptyText.setText(R.string.connect_timeout_text);
            } else {
                emptyText.setText(emptyMessage);
            }
            emptyHintText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyHintText.setVisibility(View.GONE);
        }
    }
}
