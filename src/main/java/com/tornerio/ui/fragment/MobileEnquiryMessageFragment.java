/*
 * Lists mobile enquiry messages a page at a time in a SoleRecyclerView, and lets the user call a
 * message's phone number or open its source page. onCreateView binds mRvContent and
 * custom_empty_layout through ButterKnife. onViewCreated then attaches a MessageAdapter over the
 * messages list and loads page 1. onLoadMore requests the next page, and replies go to
 * LeaveMessageCallback, which receives this fragment. Each row's two clickable views carry their
 * row position as a tag, which onClick uses to pick the message.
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
import com.tornerio.bean.LeaveMessageMobileBean;
import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class MobileEnquiryMessageFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener{
    SoleRecyclerView mRvContent;
    /**
     * Backing list of MessageAdapter; onClick looks rows up here by their position tag.
     */
    ArrayList<LeaveMessageMobileBean.TypesBean.ListBean> messages = new ArrayList<>();
    int pageIndex = 1;
    MessageAdapter adapter;
    ViewStub custom_empty_layout;
    private View mView;
    private TextView emptyTitleView;
    private TextView emptySubtitleView;
    /**
     * True until the ViewStub has been inflated; a ViewStub can be inflated only once, so later
     * calls only make it visible.
     */
    private boolean emptyNotInflated = true;

    private void loadMessages() {
        // GET query built with the current pageIndex plus the user's key and customer id.
        String url = ApiUrls.messageShopOfferUrl + "&pageIndex=" + pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new LeaveMessageCallback(this));
    }

    private void initRecyclerView(){
        adapter = new MessageAdapter(getContext(), R.layout.item_message_mobile_enquiry, messages);
        mRvContent.setOnAdapterLoadingListener(this);
        mRvContent.setAdapter(adapter);
    }


    @Override
    public void onLoadMore() {
        pageIndex++;
        loadMessages();
    }

    /**
     * If custom_empty_layout is null on the first call, nothing is shown and the flag stays true,
     * so a later call retries the inflation.
     */
    public void showEmptyView(String text) {
        if (emptyNotInflated) {
            if (custom_empty_layout != null) {
                mView = custom_empty_layout.inflate();
                emptyNotInflated = false;
            }
        }else {
            // After inflation, setting the stub's visibility applies to the inflated view.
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
        Intent intent = new Intent();
        switch (v.getId()){
            case R.id.tv_phone:
            {

                // The tag was set in convert to the row's adapter position.
                int position= (Integer) v.getTag();
                CommonUtils.showCallDialog(getActivity(), messages.get(position).getPhone());
            }
            break;
            case R.id.tv_last_page:
            {

                int position= (Integer) v.getTag();
                // A message without a source URL opens nothing.
                if(TextUtils.isEmpty(messages.get(position).getFromUrl()))
                    return;
                intent.setClass(getActivity(), ChamberAlertH5Activity.class);
                intent.putExtra("title", "来源地址");
                intent.putExtra("url", messages.get(position).getFromUrl());
                CommonUtils.startActivityThrottled(getActivity(), intent);
            }

            break;

        }
    }

    class MessageAdapter extends SimpleRecyclerAdapter<LeaveMessageMobileBean.TypesBean.ListBean>{

        MessageAdapter(Context context, int layoutId, ArrayList<LeaveMessageMobileBean.TypesBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, LeaveMessageMobileBean.TypesBean.ListBean item) {
            holder.setText(R.id.tv_phone, (CharSequence) item.getPhone());
            holder.setText(R.id.tv_date, (CharSequence) item.getCreateTime());
            // Both views share the fragment as listener and carry the position as tag, so onClick
            // tells actions apart by view id and rows apart by tag.
            holder.setClickListenerWithTag(R.id.tv_last_page, MobileEnquiryMessageFragment.this, position);
            holder.setClickListenerWithTag(R.id.tv_phone, MobileEnquiryMessageFragment.this,position);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_search_statistics, container, false);
        // Fills mRvContent and custom_empty_layout, which initRecyclerView and showEmptyView
        // depend on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
        loadMessages();
    }

}
