/*
 * Lists quotes of one state in a SoleRecyclerView, fetching them page by page with a GET request
 * whose query carries the page, the state and the user parameters from CommonUtils. The state
 * comes from the arguments set by newInstance and defaults to 1. Every resume restarts at page 1,
 * and reaching the end of the list requests the next page. Item clicks arrive in onClick, which
 * reads each view's tag as the list position. showEmptyView inflates the empty layout from its
 * ViewStub once and afterwards only shows it again.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.ui.InquiryProcessingAcitivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MyQuoteListFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener,
        View.OnClickListener{

    SoleRecyclerView recyclerView;

    SimpleRecyclerAdapter adapter;
    /**
     * Shared with the adapter; click handling indexes into it with positions stored in view tags.
     */
    List<QuoteListResponse.TypesBean.DataBean> quoteList;

    private Activity activity;

    int pageIndex = 1;

    private ViewStub emptyStub;  // no data
    private View mView;
    private TextView emptyText1;
    private TextView emptyText2;
    /**
     * True until the stub has been inflated; a ViewStub can only be inflated once, so later calls
     * just make it visible.
     */
    private boolean emptyPending = true;

    /**
     * Sent as State in the request and passed on as type to the processing screen.
     */
    int quoteState = 1;

    /**
     * Arguments survive fragment recreation, unlike a setter, so onCreate reads the state back
     * from them.
     */
    public static MyQuoteListFragment newInstance(int quoteState){
        Bundle args = new Bundle();
        args.putInt("quoteState", quoteState);
        MyQuoteListFragment fragment = new MyQuoteListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            quoteState = getArguments().getInt("quoteState", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_list,container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts at the first page on each resume so returning to the screen reloads from the
        // top.
        pageIndex = 1;
        loadList();
    }

    private void initView(View view) {
        activity = getActivity();
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        recyclerView = (SoleRecyclerView) view.findViewById(R.id.rv_content);
        if (quoteList == null){
            quoteList = new ArrayList<>();
        }
        adapter = new QuoteListAdapter(MyQuoteListFragment.this, activity, R.layout.item_quote_list, quoteList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setOnAdapterLoadingListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadList(){
        String endPoint = ApiUrls.QUOTE_LIST_URL;
        // The endpoint is joined directly with the query, so it must already end where parameters
        // begin; e.g. page 2 and state 1 append PageIndex=2&State=1 and then the user parameters.
        String url = endPoint + "PageIndex=" + pageIndex + "&State=" + quoteState + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url, new QuoteListCallback(this));
    }

    @Override
    public void onFirstItemVisible(boolean loading) {

    }

    @Override
    public void onLoadMore() {
        // Increments before the request; QuoteListCallback rolls it back if the request fails.
        pageIndex++;
        loadList();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Every handled view carries its list position as an Integer tag; the unboxing cast throws
        // if a handled view has no tag.
        switch (v.getId()){
            // Show-more and end-more toggle one item's full inquiry info and redraw; they return
            // early so no activity is started.
            case R.id.iv_show_more:
                int pos = (int) v.getTag();
                quoteList.get(pos).setShowAllInquiryInfo(true);
                adapter.notifyDataSetChanged();
                return;
            case R.id.iv_end_more:
                int posi = (int) v.getTag();
                quoteList.get(posi).setShowAllInquiryInfo(false);
                adapter.notifyDataSetChanged();
                return;
            case R.id.ll_company_name:
                int position = (int) v.getTag();
                // Opens the profile of the quote's user, passing the id as a string.
                intent = new Intent(getActivity(), PersonanInformationActivity.class);
                intent.putExtra("UserCustomerId",quoteList.get(position).getSoleUserId()+"");
                break;
            case R.id.tv_do_inquiry:
                int index = (int) v.getTag();
                // Both the button and the whole item open the processing screen with the
                // serialized item and the current state.
                intent = new Intent(getActivity(), InquiryProcessingAcitivity.class);
                Bundle bundle =new Bundle();
                bundle.putSerializable("dateBean",quoteList.get(index));
                intent.putExtras(bundle);
                intent.putExtra("type",quoteState);
                break;
            case R.id.item_quote_layout:
                int ind = (int) v.getTag();
                intent = new Intent(getActivity(), InquiryProcessingAcitivity.class);
                intent.putExtra("type",quoteState);
                Bundle bundle1 =new Bundle();
                bundle1.putSerializable("dateBean",quoteList.get(ind));
                intent.putExtras(bundle1);
                break;
            // Unknown ids return here, so startActivity is only reached with an intent that was
            // built.
            default:
                return;
        }
        startActivity(intent);
    }

    public void showEmptyView(String txt) {
        // Does nothing if the layout has no stub. Only the first text is set; the second line is
        // always hidden.
        if (emptyPending) {
            if (emptyStub == null) {
                return;
            }
            mView = emptyStub.inflate();
            emptyPending = false;
        } else {
            // Once inflated, a ViewStub passes setVisibility on to the inflated view, so this
            // shows the empty layout again.
            emptyStub.setVisibility(View.VISIBLE);
        }
        if (mView == null) {
            return;
        }
        emptyText1 = (TextView) mView.findViewById(R.id.custom_empty_tv1);
        emptyText1.setText(txt);
        emptyText2 = (TextView) mView.findViewById(R.id.custom_empty_tv2);
        emptyText2.setVisibility(View.GONE);
    }
}
