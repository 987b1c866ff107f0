/*
 * Shows a paged news list for one company, which the intent names by company name and id. onCreate
 * sets the layout, initview binds the views and creates the news list and adapter, and initData
 * requests page 1 ten items at a time, passing the reply to a CompanyNewsCallback built around
 * this activity. Each onLoadMore raises the page and requests again. Clicks on a row go to a
 * separate CompanyNewsClickListener, while onClick only handles the back icon. showEmpty puts a
 * message in the empty-state layout.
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
import com.tornerio.bean.CompanyNewsBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class CompanyNewsActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    private TextView titleView;
    private ImageView backIcon;
    SoleRecyclerView recyclerView;
    private ViewStub emptyStub;
    private TextView emptyTitleView;
    private TextView emptySubView;
    private View emptyView;
    private String companyName, companyId;
    NewsAdapter adapter;
    ArrayList<CompanyNewsBean.TypesBean.NewsBean> news;
    int page = 1;

    private void initData() {
        // PageSize is fixed at 10 and PageIndex is the 1-based page number, so the third request
        // asks for items 21 to 30. Only the company name is encoded.
        String url = CommonUtils.appendUserCustomerId(ApiUrls.apiUrl + "Method=News&cName=" + StringUtils.encode(companyName) + "&cId=" + companyId + "&PageSize=10&PageIndex=" + page);
        HttpRequestManager.getInstance().getText(url, new CompanyNewsCallback(this));
    }

    private void initview() {
        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        // The list must exist before the adapter is built further down, or the adapter would get
        // null.
        news = new ArrayList<>();
        Intent intent = getIntent();
        companyName = intent.getStringExtra("companyName");
        companyId = intent.getStringExtra("companyID");

        titleView = (TextView) findViewById(R.id.title_mid_tv);
        titleView.setText("企业新闻");
        backIcon = (ImageView) findViewById(R.id.title_left_iv);
        backIcon.setOnClickListener(this);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_content);

        adapter = new NewsAdapter(this, R.layout.item_cnews_layout, news);
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The page is raised before the request is sent, and nothing here lowers it again if the
     * request fails.
     */
    @Override
    public void onLoadMore() {
        page ++;
        initData();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * Guards ViewStub.inflate, which may run only once; later calls just make the inflated layout
     * visible again.
     */
    private boolean firstEmpty = true;

    public void showEmpty(String emptyMsg) {
        if (firstEmpty) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                firstEmpty = false;
            }
        } else {
            // Only reached after a successful inflate, so emptyStub is non-null here. The
            // visibility is passed on to the inflated layout.
            emptyStub.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(emptyMsg);
            emptySubView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubView.setVisibility(View.GONE);
        }

    }

    /**
     * Built as a field initializer, so it exists before onCreate and before any row is bound.
     * Every row shares this one listener.
     */
    private View.OnClickListener itemClickListener = new CompanyNewsClickListener(this);

    @Override
    public void onClick(View v) {
        // Only the back icon is handled here; row taps use itemClickListener instead.
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_infoced);

        // Must run before initData, which needs the company name and id read from the intent.
        initview();
        initData();
    }

    class NewsAdapter extends SimpleRecyclerAdapter<CompanyNewsBean.TypesBean.NewsBean> {
        NewsAdapter(Context context, int itemLayoutRes, ArrayList<CompanyNewsBean.TypesBean.NewsBean> datas) {
            super(context, itemLayoutRes, datas);
        }

        @Override
        protected void convert(final com.tornerio.adapter.RecyclerItemHolder holder, final int position, final CompanyNewsBean.TypesBean.NewsBean item) {
            // Both branches set the image's visibility, so a reused row never keeps a previous
            // item's picture when the current item has no image URL.
            if (StringUtil.isNotEmpty(item.getImageUrl())){
                holder.setVisibility(R.id.new_left_img,View.VISIBLE);
                holder.setProductImageUrl(R.id.new_left_img,item.getImageUrl());
            }else{
                holder.setVisibility(R.id.new_left_img,View.GONE);
            }
            holder.setText(R.id.new_title_txt, item.getTitle());
            holder.setText(R.id.news_content_txt, item.getDescription());

            // The creation time is shown exactly as received, with no formatting.
            holder.setText(R.id.news_right_time_txt, item.getCreateTime());
            // Tags the row with its position for itemClickListener.
            holder.setClickListenerWithTag(R.id.news_item_layout, itemClickListener, position);
        }
    }
}
