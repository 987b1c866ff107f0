/*
 * Lists mobile traffic click records a page at a time, showing each click's phone, IP address and
 * time, with links to the clicked page and its referring page. onCreateView binds mRvContent and
 * custom_empty_layout through ButterKnife. onViewCreated attaches a StatisticsAdapter over items
 * and loads page 1, but only while items is still empty. Load-more advances pageIndex and requests
 * the next page, and MobileStatisticsCallback, given this fragment, handles each reply. Row views
 * carry their position as a tag so that onClick can find the record.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.MobileStatisticsResponse;
import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class MobileStatisticsFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener{
    SoleRecyclerView mRvContent;
    /**
     * Outlives the view: a re-created view gets a new adapter over the same rows.
     */
    ArrayList<MobileStatisticsResponse.TypesBean.ListBean> items = new ArrayList<>();
    int pageIndex = 1;
    StatisticsAdapter adapter;
    ViewStub custom_empty_layout;
    private View mView;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    /**
     * Guards the one-time ViewStub inflation in showEmptyView.
     */
    private boolean emptyNotInflated = true;

    private void loadStatistics() {
        // GET query with the current pageIndex plus the user's key and customer id.
        String url = ApiUrls.liuliangMobileUrl + "&pageIndex=" + pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new MobileStatisticsCallback(this));
    }

    private void initRecyclerView(){
        adapter = new StatisticsAdapter(getContext(), R.layout.item_mobile_statistics, items);
        mRvContent.setOnAdapterLoadingListener(this);
        mRvContent.setAdapter(adapter);
    }


    @Override
    public void onLoadMore() {
        // Advanced before the request, so it asks for the page after the last one loaded; for
        // example, the first load-more moves it from 1 to 2.
        pageIndex++;
        loadStatistics();
    }

    public void showEmptyView(String text) {
        // A null stub on the first call shows nothing and leaves the flag set for a retry; after
        // inflation, making the stub visible applies to the inflated view.
        if (emptyNotInflated) {
            if (custom_empty_layout != null) {
                mView = custom_empty_layout.inflate();
                emptyNotInflated = false;
            }
        }else {
            custom_empty_layout.setVisibility(View.VISIBLE);
        }
        if(mView != null) {
            emptyTitleView = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(text);
            emptySubtitleView = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            emptySubtitleView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFirstItemVisible(boolean loading) {

    }

    @Override
    public void onClick(View v) {
        // Shared by both branches; each one fills it with its own title and URL.
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_page_url:
            {

                // The position tag set in convert selects the record whose clicked URL is opened.
                int position= (Integer) v.getTag();
                // With no URL, the click is ignored.
                if(TextUtils.isEmpty(items.get(position).getClickedUrl()))
                    return;
                intent.setClass(getActivity(), ChamberAlertH5Activity.class);
                intent.putExtra("title", "页面地址");
                intent.putExtra("url", items.get(position).getClickedUrl());
                CommonUtils.startActivityThrottled(getActivity(), intent);
            }

            break;
            case R.id.tv_last_page:
            {

                // Same lookup as above, but opens the referring URL under a different title.
                int position= (Integer) v.getTag();
                if(TextUtils.isEmpty(items.get(position).getReferUrl()))
                    return;
                intent.setClass(getActivity(), ChamberAlertH5Activity.class);
                intent.putExtra("title", "来源地址");
                intent.putExtra("url", items.get(position).getReferUrl());
                CommonUtils.startActivityThrottled(getActivity(), intent);
            }

            break;

        }
    }

    class StatisticsAdapter extends SimpleRecyclerAdapter<MobileStatisticsResponse.TypesBean.ListBean>{

        StatisticsAdapter(Context context, int layoutId, ArrayList<MobileStatisticsResponse.TypesBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, MobileStatisticsResponse.TypesBean.ListBean item) {
            // Each getter's value is cast to CharSequence for setText.
            holder.setText(R.id.tv_phone, (CharSequence) item.getClickedPhone());
            holder.setText(R.id.tv_click_ip, (CharSequence) item.getClickIP());
            holder.setText(R.id.tv_click_time, (CharSequence) item.getClickedTime());
            // Both link views get the fragment as listener and the row position as tag.
            holder.setClickListenerWithTag(R.id.tv_last_page, MobileStatisticsFragment.this, position);
            holder.setClickListenerWithTag(R.id.tv_page_url, MobileStatisticsFragment.this,position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_search_statistics, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        // Skips the request when rows survived a view re-creation, so returning to the fragment
        // does not refetch page 1.
        if (items.isEmpty()) {
            loadStatistics();
        }
    }

}
