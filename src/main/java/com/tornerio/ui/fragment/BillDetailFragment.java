/*
 * Shows a paged bill-detail list in a SoleRecyclerView. onViewCreated finds the list, wires the
 * adapter and load-more listener, then requests page 1. Each onLoadMore call advances pageIndex
 * and requests the next page. Results arrive through BillDetailCallback, which shares this
 * fragment's dataList and adapter. showEmptyView inflates an empty-state stub on first use and
 * only re-shows it afterwards.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.BillDetailResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BillDetailFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener {

    SimpleRecyclerAdapter<BillDetailResponse.TypesBean.DataBean> adapter;

    SoleRecyclerView recyclerView;
    /**
     * Pages start at 1 and only grow; the first request sends PageIndex=1 and each load-more adds
     * one before fetching.
     */
    int pageIndex = 1;

    List<BillDetailResponse.TypesBean.DataBean> dataList = new ArrayList<>();

    private ViewStub emptyViewStub;
    private View mView;
    private TextView emptyTitleTv, emptySubTv;
    /**
     * Stays true until the stub has actually been inflated. If the stub was not found, the next
     * call tries inflating again.
     */
    private boolean firstLoad = true;

    /**
     * Precondition: recyclerView must already be assigned, which onViewCreated does just before
     * calling this.
     */
    private void initRecyclerView(View rootView) {
        emptyViewStub = (ViewStub) rootView.findViewById(R.id.custom_empty_layout);

        // The adapter holds the same dataList instance, so items added to that list are what the
        // adapter shows.
        adapter = new BillDetailAdapter(this, getActivity(), R.layout.item_bill_detail, dataList);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment BillDetailFragment.
     */
    public static BillDetailFragment newInstance() {
        Bundle args = new Bundle();
        BillDetailFragment fragment = new BillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The URL is base + "Method=getbilldetail" + the user parameters + "&PageIndex=n". On the
     * second load-more this ends in "&PageIndex=3".
     */
    private void loadBillDetail() {
        StringBuilder builder = new StringBuilder();
        builder.append(ApiUrls.billBaseUrl)
                .append("Method=getbilldetail")
                .append(CommonUtils.buildUserParams())
                .append("&PageIndex=").append(pageIndex);

        String api = builder.toString();
        HttpRequestManager.getInstance().getText(api, new BillDetailCallback(this));
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        loadBillDetail();
    }

    public void showEmptyView(String errorStr) {
        if (firstLoad) {
            if (emptyViewStub != null) {
                // A ViewStub can be inflated only once, so the inflated root is kept in mView for
                // the text updates below.
                mView = emptyViewStub.inflate();
                firstLoad = false;
            }
        } else {
            // Later calls only make the already-inflated empty layout visible again.
            emptyViewStub.setVisibility(View.VISIBLE);
        }

        if (mView != null) {
            emptyTitleTv = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitleTv.setText(errorStr);
            emptySubTv = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            // Only the title line shows the message; the secondary line is hidden.
            emptySubTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFirstItemVisible(boolean isRefresh) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bill_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (SoleRecyclerView) view.findViewById(R.id.rv_bill);
        initRecyclerView(view);

        // The first page is requested only after the adapter and listener are in place, so the
        // callback has somewhere to put results.
        loadBillDetail();
    }
}
