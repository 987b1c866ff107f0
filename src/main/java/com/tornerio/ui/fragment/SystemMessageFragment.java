/*
 * Shows the user's system notices in a paged list and reloads the first page after a notice has
 * been opened. onViewCreated builds the adapter over messages and asks for page 1, load-more
 * raises pageIndex, and each response goes to SystemMessageCallback. Row clicks come back to
 * onClick with the row position as the view tag. returnedFromDetail links a click to the reload in
 * onResume.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.LeaveSystemMessageBean;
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
 * The "系统消息管理" tab of LeaveMessageActivity: the platform's notices to this user, a page at a
 * time from GetSystemMessage (SystemMessageCallback); a tap opens the notice's H5 page, and coming
 * back from it reloads the first page so the read marks are current.
 */
public class SystemMessageFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener {
    SoleRecyclerView mRvContent;
    ViewStub custom_empty_layout;
    SystemMessageAdapter adapter;
    /**
     * Read by the adapter; the position tags used in onClick index into this same list.
     */
    ArrayList<LeaveSystemMessageBean.TypesBean.ListBean> messages = new ArrayList<>();
    int pageIndex = 1;
    /** Set when a notice is opened; SystemMessageCallback clears it when a page arrives. */
    boolean returnedFromDetail;
    private boolean emptyNotInflated = true;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_statistics, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new SystemMessageAdapter(getContext(), R.layout.item_leave_message_web, messages);
        mRvContent.setOnAdapterLoadingListener(this);
        mRvContent.setAdapter(adapter);
        loadMessages();
    }

    private void loadMessages() {
        // The page number, user key and customer id are appended with a leading &, so
        // messageSystemUrl is expected to end in a query that already exists.
        HttpRequestManager.getInstance().getText(ApiUrls.messageSystemUrl + "&pageIndex=" + pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId, new SystemMessageCallback(this));
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so the next page after the last one loaded is fetched.
        pageIndex++;
        loadMessages();
    }

    @Override
    public void onFirstItemVisible(boolean firstVisible) {
    }

    public void showEmpty(String hint) {
        // The stub is inflated on the first call only; later calls go through the stub's
        // setVisibility instead.
        if (emptyNotInflated) {
            if (custom_empty_layout != null) {
                emptyView = custom_empty_layout.inflate();
                emptyNotInflated = false;
            }
        } else {
            custom_empty_layout.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.custom_empty_tv1)).setText(hint);
            emptyView.findViewById(R.id.custom_empty_tv2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the row container is handled; its tag is the adapter position set in convert, which
        // picks the message whose ID goes into the H5 URL.
        if (v.getId() == R.id.ll_item) {
            // Set before leaving, so onResume reloads the list when the user comes back.
            returnedFromDetail = true;
            String url = ApiUrls.sysMessageH5Url + "&messageId=" + messages.get((Integer) v.getTag()).getMessageID() + CommonUtils.buildUserParams();
            Intent intent = new Intent(getActivity(), ChamberAlertH5Activity.class);
            intent.putExtra("url", url);
            CommonUtils.startActivityThrottled(getActivity(), intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // False on the first resume, so only onViewCreated loads then; after a notice was opened,
        // page 1 is requested again and SystemMessageCallback handles how it lands.
        if (returnedFromDetail) {
            pageIndex = 1;
            loadMessages();
        }
    }

    class SystemMessageAdapter extends SimpleRecyclerAdapter<LeaveSystemMessageBean.TypesBean.ListBean> {
        SystemMessageAdapter(Context context, int layoutId, ArrayList<LeaveSystemMessageBean.TypesBean.ListBean> items) {
            super(context, layoutId, items);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, LeaveSystemMessageBean.TypesBean.ListBean item) {
            holder.setText(R.id.tv_title, (CharSequence) item.getTitle());
            holder.setText(R.id.tv_date, (CharSequence) item.getSendTime());
            // The unread dot shows only for an IsRead of 0; any other value hides it.
            holder.setVisibility(R.id.iv_dot, item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            // The position is boxed as the view tag so onClick can find the message, and the
            // fragment itself is the click listener.
            holder.setClickListenerWithTag(R.id.ll_item, SystemMessageFragment.this, Integer.valueOf(position));
        }
    }
}
