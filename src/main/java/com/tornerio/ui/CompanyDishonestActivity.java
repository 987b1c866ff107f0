/*
 * Lists a company's dishonesty records page by page, using the company name and ID from intent
 * extras. initView builds the adapter over dishonestList and registers this activity for
 * load-more. initData requests page pageIndex with the name URL-encoded and the user customer ID
 * appended, passing the response to a callback that receives this activity. onLoadMore moves to
 * the next page, showEmpty reveals an empty-state message, and a row tap hands the whole record to
 * the detail screen.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.DishonestResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyDishonestActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView recyclerView;
    DishonestAdapter adapter;
    ArrayList<DishonestResponse.TypesBean.DisHonestBean> dishonestList = new ArrayList<>();

    /**
     * Sent as pageNum, starting at 1; each onLoadMore raises it by one before requesting.
     */
    int pageIndex = 1;
    private ImageView backIcon;
    private String companyID;
    private String companyName;
    private ViewStub emptyStub;
    private TextView emptyText;
    private TextView emptyHintText;
    private View emptyView;
    /**
     * Guards the one-time ViewStub inflation in showEmpty and stays true until the stub has
     * actually been inflated.
     */
    private boolean firstEmpty = true;


    private void initView() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_company_lawsuit);
        TextView titleView = (TextView) findViewById(R.id.title_mid_tv);
        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        companyName = getIntent().getStringExtra("companyName");
        companyID = getIntent().getStringExtra("companyID");
        backIcon.setOnClickListener(this);
        titleView.setText("失信信息");
        adapter = new DishonestAdapter(this, R.layout.company_lawsuit_item, dishonestList);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        // Unlike the company ID, the name is URL-encoded before it goes into the query.
        String url =  ApiUrls.companyServletUrl + "methodData=GSDisHonest&cName=" + StringUtils.encode(companyName) + "&cId=" + companyID + "&pageNum=" + pageIndex;
        url = CommonUtils.appendUserCustomerId(url);
        HttpRequestManager.getInstance().getText(url, new CompanyDishonestCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_lawsuit);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_lawsuit_item:
                // The position comes from the tag set in convert and indexes dishonestList.
                int position = (int) v.getTag();
                intent = new Intent(this, DishonestDetailActivity.class);
                // The record is passed whole as an extra, not by ID as the brand list does.
                intent.putExtra("lawsuitBean", dishonestList.get(position));
                startActivity(intent);
                break;
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    class DishonestAdapter extends SimpleRecyclerAdapter<DishonestResponse.TypesBean.DisHonestBean> {

        DishonestAdapter(Context context, int itemLayoutID, ArrayList<DishonestResponse.TypesBean.DisHonestBean> data) {
            super(context, itemLayoutID, data);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, DishonestResponse.TypesBean.DisHonestBean item) {
            // Each row shows the name, case code and publish date, and its root is tagged for
            // clicks.
            holder.setText(R.id.tv_court_name, item.getIname());
            holder.setText(R.id.tv_case_number, item.getCasecode());
            // publishdate must be a numeric timestamp string. A null or non-numeric value leaves
            // the date empty.
            try {
                holder.setText(R.id.tv_case_date, StringUtils.transformTimeByDay(Long.parseLong(item.getPublishdate())));
            } catch (NumberFormatException e) {
                holder.setText(R.id.tv_case_date, "");
            }
            holder.setClickListenerWithTag(R.id.rl_lawsuit_item, CompanyDishonestActivity.this, position);
        }
    }

    @Override
    public void onLoadMore() {
        // From page 1, the first load-more requests page 2.
        pageIndex++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * The stub is inflated on the first call only, and later calls make the inflated view visible
     * through the stub. If the stub is missing, firstEmpty stays true and nothing is shown.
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
}
