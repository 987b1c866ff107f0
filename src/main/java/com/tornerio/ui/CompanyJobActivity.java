/*
 * Lists a company's job postings page by page. initView takes the company name and id from the
 * extras and binds a CompanyJobAdapter over the jobs list. initData requests one page of 10 for
 * the current pageIndex, and the reply goes to CompanyJobCallback. Each onLoadMore from the
 * SoleRecyclerView raises pageIndex and requests the next page. showEmpty inflates the empty
 * layout with a given message.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CompanyJobBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 企业招聘
 */
public class CompanyJobActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {
    private TextView titleText;
    private ImageView backButton;

    private String companyName;
    private String companyId;
    SoleRecyclerView recyclerView;
    CompanyJobAdapter adapter;
    ArrayList<CompanyJobBean.TypesBean.JobsBean> jobs;
    /**
     * Starts at 1 and is raised before each further request, so the first load-more asks for page
     * 2.
     */
    int pageIndex=1;
    /* emptylayout无数据*/

    private ViewStub emptyStub;
    private TextView emptyText;
    private TextView emptySubText;
    private View emptyView;
    /**
     * A ViewStub inflates only once; later showEmpty calls make the inflated view visible again.
     */
    private boolean firstInflate = true; // 第一次初始化

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }


    private void initData() {
        // The company name goes through StringUtils.encode, while the id is appended as is; with
        // pageIndex 3 the query ends with PageSize=10&PageIndex=3.
        String url = ApiUrls.companyJobUrl + "Method=Jobs&cName="
                + StringUtils.encode(companyName) + "&cId="+companyId+"&PageSize=10&PageIndex="
                +pageIndex;
        // appendUserCustomerId adds the user's customer id to the finished URL.
        url = CommonUtils.appendUserCustomerId(url);
        HttpRequestManager.getInstance().getText(url, new CompanyJobCallback(this));
    }

    @Override
    public void onFirstItemVisible(boolean isPullUP) {

    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        initData();
    }

    private void initView() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        // Created before the adapter, which is built over this same list.
        jobs=new ArrayList<>();
        companyName = getIntent().getStringExtra("companyName");
        companyId = getIntent().getStringExtra("companyID");
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        titleText.setText("企业招聘");
        backButton = (ImageView) findViewById(R.id.title_left_iv);
        backButton.setOnClickListener(this);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_content);
        adapter=new CompanyJobAdapter(this,R.layout.item_companyjob_layout,jobs);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    public void showEmpty(String strEmpty) {
        if (firstInflate == true) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstInflate = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyText.setText(strEmpty);
            emptySubText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_infoced);
        initView();
        // initView must run first, since initData reads the companyName and companyId that it
        // sets.
        initData();
    }


    /**
     * Binds one job posting to a row of item_companyjob_layout.
     */
    class CompanyJobAdapter extends SimpleRecyclerAdapter<CompanyJobBean.TypesBean.JobsBean> {

        CompanyJobAdapter(Context context, int layoutResId, ArrayList<CompanyJobBean.TypesBean.JobsBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(RecyclerItemHolder helper, int position, CompanyJobBean.TypesBean.JobsBean item) {

            helper.setText(R.id.top_left_txt, item.getTitle());
            String publishTime = "";
            // Only non-empty times are cut to their first 10 characters, e.g. yyyy-MM-ddTHH:mm:ss
            // gives yyyy-MM-dd, so such values must be at least 10 characters long or substring
            // throws. Empty or null times show as blank.
            if (StringUtil.isNotEmpty(item.getPublishTime())) {

                publishTime = item.getPublishTime().substring(0, 10);
            }
            helper.setText(R.id.top_right_txt, publishTime);
            // Each value follows a label (monthly salary, location, education, source); Java
            // string joining turns a null value into the text null.
            helper.setText(R.id.job_saraly_txt, "月薪: " + item.getSalary());
            helper.setText(R.id.job_address_txt, "地点: " + item.getArea());
            helper.setText(R.id.job_education_txt, "学历: " + item.getEducation());
            helper.setText(R.id.job_source_txt, "来源: " + item.getSource());
        }
    }
}
