/*
 * Shows a paged list of court lawsuit records for one company, which the launching intent names by
 * company name and id. onCreate sets the layout, then initView binds the views, reads the intent
 * and attaches the adapter over the lawsuits list. initData then requests the current page and
 * hands the reply to a CompanyLawsuitCallback built around this activity. Each onLoadMore from the
 * recycler moves to the next page and requests again. Tapping a row opens LawsuitDetailActivity
 * with that row's lawsuit entry, and showEmpty puts a message in the empty-state layout.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.CompanyLawsuitResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyLawsuitActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    private ImageView backIcon;
    private TextView emptyTitleView;
    private TextView emptySubView;
    private View emptyView;
    SoleRecyclerView recyclerView;
    private ViewStub emptyStub;
    LawsuitAdapter adapter;
    private String companyName, companyId;
    /**
     * Row clicks look up entries here by the position tagged on each row, so the order of this
     * list must match the rows on screen.
     */
    ArrayList<CompanyLawsuitResponse.TypesBean.LawsuitBean> lawsuits = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent as pageNum. The first request sends pageNum=1, and each
     * onLoadMore adds one before requesting, so the next request sends pageNum=2.
     */
    int page = 1;

    private void initData() {
        // The company name is encoded before it goes into the query string because it can hold
        // characters that are not valid there, while the id is appended as it is.
        // appendUserCustomerId then adds the current user's id to the finished URL.
        String url = CommonUtils.appendUserCustomerId(ApiUrls.lawsuitApiUrl + "methodData=GSLawsuit&cName=" + StringUtils.encode(companyName) + "&cId=" + companyId + "&pageNum=" + page);
        HttpRequestManager.getInstance().getText(url, new CompanyLawsuitCallback(this));
    }

    /**
     * Must run after setContentView because it looks views up by id. It must also run before
     * initData, which reads the companyName and companyId set here.
     */
    private void initView(){
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_company_lawsuit);
        TextView title = (TextView) findViewById(R.id.title_mid_tv);

        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        Intent intent = getIntent();
        companyName = intent.getStringExtra("companyName");
        companyId = intent.getStringExtra("companyID");

        backIcon.setOnClickListener(this);
        title.setText("法院判决");

        adapter = new LawsuitAdapter(this, R.layout.company_lawsuit_item, lawsuits);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request is sent, and nothing here moves it back if
        // that request fails.
        page ++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * ViewStub.inflate may be called only once, so this flag sends the first call to inflate and
     * later calls to a visibility change. It stays true if the stub was never found.
     */
    private boolean firstEmpty = true;

    /**
     * Inflates the empty-state layout the first time and shows it again on later calls, then sets
     * its title and hides its subtitle. If the stub is missing, emptyView stays null and nothing
     * is shown.
     */
    public void showEmpty(String emptyMsg) {
        if (firstEmpty) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstEmpty = false;
            }
        } else {
            // The stub is known to be non-null here, since firstEmpty only becomes false after a
            // non-null stub was inflated. After inflation, ViewStub forwards this visibility to
            // the inflated layout.
            emptyStub.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(emptyMsg);
            emptySubView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.rl_lawsuit_item:
                // The tag is the Integer position that convert stored on the row, and it is
                // unboxed here.
                int position = (int) v.getTag();
                CompanyLawsuitResponse.TypesBean.LawsuitBean lawsuitBean = lawsuits.get(position);
                Intent intent = new Intent(this, LawsuitDetailActivity.class);
                // The whole bean is passed to the detail screen, which compiles only because it is
                // Serializable or Parcelable.
                intent.putExtra("lawsuitBean", lawsuitBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_lawsuit);

        // initView has to come first, because it fills in the company fields that initData puts
        // into the URL.
        initView();
        initData();
    }

    /**
     * Not static, so each row can use the enclosing activity as its click listener.
     */
    class LawsuitAdapter extends SimpleRecyclerAdapter<CompanyLawsuitResponse.TypesBean.LawsuitBean> {
        LawsuitAdapter(Context context, int itemLayoutRes, ArrayList<CompanyLawsuitResponse.TypesBean.LawsuitBean> datas) {
            super(context, itemLayoutRes, datas);
        }

        @Override
        protected void convert(final com.tornerio.adapter.RecyclerItemHolder holder, final int position, final CompanyLawsuitResponse.TypesBean.LawsuitBean item) {
            holder.setText(R.id.tv_court_name, item.getCourt());
            holder.setText(R.id.tv_case_number, item.getCaseno());
            String submitTime = item.getSubmittime();
            // submitTime is expected to be epoch digits; a non-numeric value leaves the date blank.
            // An empty or null value is shown unchanged.
            try {
                holder.setText(R.id.tv_case_date, StringUtils.isNotEmpty(submitTime) ? StringUtils.transformTimeByDay(Long.parseLong(submitTime)) : submitTime);
            } catch (NumberFormatException e) {
                holder.setText(R.id.tv_case_date, "");
            }
            // Routes the row click to onClick's rl_lawsuit_item case and tags the row with its
            // position, so onClick can find the matching entry.
            holder.setClickListenerWithTag(R.id.rl_lawsuit_item, CompanyLawsuitActivity.this, position);
        }
    }
}
