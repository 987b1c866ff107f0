/*
 * Shows the current user's search-engine traffic statistics as a paged recycler list.
 * onViewCreated sets up the adapter over items and asks for page 1 only when items is empty, so a
 * recreated view keeps rows already loaded. Each load-more raises pageIndex and requests the next
 * page through SearchStatisticsCallback. Each row binds its two link views to this fragment's
 * onClick with the row position as tag, which opens the chosen URL in ChamberAlertH5Activity.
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
import com.tornerio.bean.response.SearchStatisticsResponse;
import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

/**
 * Search-engine traffic of the shop, page by page: the keyword and engine of each visit, the
 * visitor's IP and time; the visited page and the page the visitor came from open in the in-app
 * browser. The first tab of TrafficStatisticsActivity.
 */
public class SearchStatisticsFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener {
    /**
     * These views are set through ButterKnife.bind in onCreateView.
     */
    SoleRecyclerView mRvContent;
    ViewStub custom_empty_layout;
    /**
     * This is the list handed to the adapter. Its emptiness in onViewCreated decides whether page
     * 1 is requested.
     */
    ArrayList<SearchStatisticsResponse.TypesBean.ListBean> items = new ArrayList<>();
    /**
     * The page number of the latest request. It starts at 1 and is raised before each load-more
     * request.
     */
    int pageIndex = 1;
    StatisticsAdapter adapter;
    private View emptyView;
    /**
     * Stays true until the stub has been inflated once. A ViewStub can be inflated only once, and
     * after that it is shown with setVisibility.
     */
    private boolean emptyNotInflated = true;

    private void loadStatistics() {
        // The query adds the page number, the session's UserKey and the userCustomerId to the base
        // URL, so page 2 appends "&pageIndex=2".
        String url = ApiUrls.liuliangSouSuoUrl + "&pageIndex=" + pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new SearchStatisticsCallback(this));
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised first, so the URL built in loadStatistics asks for the next page and
        // 1 becomes 2.
        pageIndex++;
        loadStatistics();
    }

    @Override
    public void onFirstItemVisible(boolean firstVisible) {
    }

    /**
     * Shows the empty view with the given text; the stub inflates on the first call only.
     */
    public void showEmpty(String text) {
        if (emptyNotInflated) {
            // With no stub bound nothing is inflated and the flag stays true, so a later call
            // tries again.
            if (custom_empty_layout != null) {
                emptyView = custom_empty_layout.inflate();
                emptyNotInflated = false;
            }
        } else {
            custom_empty_layout.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.custom_empty_tv1)).setText(text);
            emptyView.findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position set in convert.
        int position = (Integer) v.getTag();
        String url;
        String title;
        // The page-address view opens the visited URL. Any other view, which here is the last-page
        // view, opens the referring URL.
        if (v.getId() == R.id.tv_page_url) {
            url = items.get(position).getUrl();
            title = "页面地址";
        } else {
            url = items.get(position).getFromUrl();
            title = "来源地址";
        }
        // A null or empty URL does nothing.
        if (TextUtils.isEmpty(url))
            return;
        Intent intent = new Intent(getActivity(), ChamberAlertH5Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        CommonUtils.startActivityThrottled(getActivity(), intent);
    }

    class StatisticsAdapter extends SimpleRecyclerAdapter<SearchStatisticsResponse.TypesBean.ListBean> {

        StatisticsAdapter(Context context, int layoutId, ArrayList<SearchStatisticsResponse.TypesBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Redraws all rows after items has changed.
         */
        void refreshData() {
            notifyDataSetChanged();
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, SearchStatisticsResponse.TypesBean.ListBean item) {
            holder.setText(R.id.tv_keyword, item.getKeyWord());
            holder.setText(R.id.tv_source, item.getLaiLus());
            holder.setText(R.id.tv_click_ip, item.getIP());
            holder.setText(R.id.tv_click_time, item.getCreateTime());
            // Both link views share this fragment as listener and carry the row position, which
            // onClick uses to pick the item.
            holder.setClickListenerWithTag(R.id.tv_page_url, SearchStatisticsFragment.this, position);
            holder.setClickListenerWithTag(R.id.tv_last_page, SearchStatisticsFragment.this, position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_statistics, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StatisticsAdapter(getContext(), R.layout.item_search_statistics, items);
        mRvContent.setOnAdapterLoadingListener(this);
        mRvContent.setAdapter(adapter);
        if (items.isEmpty()) {
            loadStatistics();
        }
    }
}
