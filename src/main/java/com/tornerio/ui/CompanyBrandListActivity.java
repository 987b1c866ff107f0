/*
 * Lists a company's trademarks page by page, with the company name and ID taken from intent
 * extras. initView wires the back icon, the adapter over brandList and the load-more listener.
 * initData requests page pageIndex with the name URL-encoded and the user customer ID appended,
 * and the response goes to a callback that receives this activity. onLoadMore advances the page
 * and requests again, showEmpty reveals an empty-state message, and tapping a row opens the detail
 * screen for that trademark's ID.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.CompanyBrandResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyBrandListActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView recyclerView;
    BrandAdapter adapter;
    /**
     * The adapter is built over this list, and onClick reads it by the row position stored in each
     * row's tag.
     */
    ArrayList<CompanyBrandResponse.TypesBean.BrandBean> brandList = new ArrayList<>();
    /**
     * A one-based page number sent as PageIndex; onLoadMore raises it before each further request.
     */
    int pageIndex = 1;
    private ImageView backIcon;
    private String companyID;
    private String companyName;
    private ViewStub emptyStub;
    private TextView emptyText;
    private TextView emptyHintText;
    private View emptyView;
    private boolean firstEmpty = true;

    private void initView() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_content);
        TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        companyName = getIntent().getStringExtra("companyName");
        companyID = getIntent().getStringExtra("companyID");
        backIcon.setOnClickListener(this);
        titleView.setText("商标");
        adapter = new BrandAdapter(this, R.layout.item_company_brand, brandList);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Only the company name is encoded; companyID goes into the query as given.
        String url = ApiUrls.brandServletUrl + "Method=Brand&cName=" + StringUtils.encode(companyName) + "&cId=" + companyID + "&PageIndex=" + pageIndex;
        url = CommonUtils.appendUserCustomerId(url);
        HttpRequestManager.getInstance().getText(url, new CompanyBrandCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_brand_list);
        initView();
        initData();
    }

    @Override
    public void onLoadMore() {
        // The index moves before the request, so from page 1 the first load-more asks for page 2.
        pageIndex++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * The stub can be inflated only once: the first call inflates and keeps the view, and later
     * calls make it visible again through the stub. The message is shown as given, and the second
     * text line stays hidden.
     */
    public void showEmpty(String emptyMessage) {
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
            emptyText.setText(emptyMessage);
            emptyHintText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyHintText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_root:
                // The tag holds the row position set in the adapter's convert, which indexes
                // brandList.
                int position = (int) v.getTag();
                String brandId = brandList.get(position).getId();
                intent = new Intent(this, CompanyBrandDetailActivity.class);
                intent.putExtra("brandId", brandId);
                startActivity(intent);
                break;
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    class BrandAdapter extends SimpleRecyclerAdapter<CompanyBrandResponse.TypesBean.BrandBean> {

        BrandAdapter(Context context, int itemLayoutID, ArrayList<CompanyBrandResponse.TypesBean.BrandBean> data) {
            super(context, itemLayoutID, data);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, CompanyBrandResponse.TypesBean.BrandBean item) {
            //加载商标图片
            holder.setProductImageUrl(R.id.iv_brand_icon, item.getImageUrl());
            holder.setText(R.id.tv_title, item.getName());
            holder.setText(R.id.tv_regNo, item.getRegNo());
            // The class number and class name are joined by a hyphen.
            holder.setText(R.id.tv_clsName, item.getIntCls() + "-" + item.getClsName());
            // Drops the time part by converting from the pattern with hours, minutes and seconds
            // to the day-only pattern.
            holder.setText(R.id.tv_appDate, StringUtils.tranDiffDateFormat(item.getAppDate(), "yyyy/M/d H:mm:ss", "yyyy/M/d"));
            // A null or empty status description hides the label and clears its text, so a
            // recycled row does not keep the previous item's status.
            String status = "";
            if (!TextUtils.isEmpty(item.getFlowStatusDesc())) {
                holder.setVisibility(R.id.tv_flowStatusDesc, View.VISIBLE);
                status = item.getFlowStatusDesc();
            }else {
                holder.setVisibility(R.id.tv_flowStatusDesc,View.GONE);
            }
            holder.setText(R.id.tv_flowStatusDesc, status);
            // Tags the row root with its position and sends clicks to the activity's onClick.
            holder.setClickListenerWithTag(R.id.ll_root, CompanyBrandListActivity.this, position);
        }
    }

}
