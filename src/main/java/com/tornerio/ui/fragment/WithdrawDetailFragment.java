/*
 * Lists cash-withdrawal log entries page by page. Once the view exists, the list is wired up and
 * page 1 is requested. Each load-more callback from the SoleRecyclerView increments pageIndex and
 * requests the next page. Responses go to WithdrawDetailCallback, which is given this fragment.
 * dataList, pageIndex and showEmpty can be reached from classes in this package that hold the
 * fragment.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.WithdrawDetailResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView recyclerView;

    SimpleRecyclerAdapter<WithdrawDetailResponse.TypesBean.DataBean> adapter;
    List<WithdrawDetailResponse.TypesBean.DataBean> dataList=new ArrayList<>();
    /**
     * A 1-based page number sent as PageIndex; onLoadMore increments it before each further
     * request, so the first scroll-to-end asks for page 2.
     */
    int pageIndex=1;

    private ViewStub emptyStub;
    RelativeLayout topDescLayout;
    String withdrawMoney;

    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    private View mView;
    /**
     * Stays true until the stub has been inflated once; a ViewStub can be inflated only a single
     * time, so later calls toggle its visibility instead.
     */
    private boolean emptyNotInflated=true;

    public static WithdrawDetailFragment newInstance(String withdrawMoney){
        Bundle args=new Bundle();
        WithdrawDetailFragment fragment=new WithdrawDetailFragment();
        args.putString("hasWithdrawMoney", withdrawMoney);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been created through newInstance; otherwise getArguments()
        // returns null here.
        withdrawMoney=getArguments().getString("hasWithdrawMoney");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_withdraw_detail,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView= (SoleRecyclerView) view.findViewById(R.id.rv_bill);
        initViews(view);
        requestData();
    }

    private void initViews(View view) {
        emptyStub= (ViewStub) view.findViewById(R.id.custom_empty_layout);
        topDescLayout= (RelativeLayout) view.findViewById(R.id.rl_top_desc);

        adapter=new WithdrawDetailAdapter(this,getActivity(),R.layout.item_withdraw_detail,dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void requestData() {
        // The page number is the last query parameter, and the user parameters from
        // CommonUtils.buildUserParams are inserted as returned.
        String url= ApiUrls.cashedRecordUrl +"Method=getcashlogs"
                + CommonUtils.buildUserParams()
                +"&PageIndex=" + pageIndex;

        HttpRequestManager.getInstance().getText(url,new WithdrawDetailCallback(this));
    }

    @Override
    public void onFirstItemVisible(boolean isAdapterLoadingMore) {}

    @Override
    public void onLoadMore() {
        pageIndex++;
        requestData();
    }

    public void showEmpty(String title){
        if(emptyNotInflated){ // 第一次进入时把empty布局加载出来
            // With no stub in the layout nothing is inflated, mView stays null and the flag stays
            // true, so the title below is not set.
            if(emptyStub!=null){
                mView=emptyStub.inflate();
                emptyNotInflated=false;
            }
        }else{ // 再次进入时
            // After inflation, ViewStub forwards setVisibility to the inflated view, so this shows
            // the empty layout again.
            emptyStub.setVisibility(View.VISIBLE);
        }

        if(mView!=null){
            emptyTitleView= (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(title);
            emptySubtitleView= (TextView) mView.findViewById(R.id.custom_empty_tv2);
            // Only the title line is used; the subtitle is hidden on every call.
            emptySubtitleView.setVisibility(View.GONE);
        }


    }
}
