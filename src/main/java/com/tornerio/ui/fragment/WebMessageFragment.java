/*
 * Lists web messages in a paged recycler view. onCreateView binds the views, onViewCreated
 * attaches the adapter and loads page 1, and onLoadMore advances pageIndex before requesting the
 * next page through WebMessageCallback. Tapping a row opens the message in ChamberAlertH5Activity
 * and sets clicked, and each later resume reloads page 1. The empty view is inflated from its stub
 * on first use and only made visible after that.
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
import com.tornerio.bean.WebMessageBean;
import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class WebMessageFragment extends Fragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener {
    WebMessageAdapter adapter;
    /**
     * Set by a row tap; while it is true, every onResume reloads from page 1.
     */
    boolean clicked;
    ViewStub custom_empty_layout;
    private TextView emptySubtitleView;
    private TextView emptyTitleView;
    /**
     * True until the stub has been inflated. A ViewStub can be inflated only once, so later calls
     * switch its visibility instead.
     */
    private boolean emptyViewPending = true;
    private View mView;
    SoleRecyclerView mRvContent;
    ArrayList<WebMessageBean.TypesBean.ListBean> messages = new ArrayList<>();
    int pageIndex = 1;

    @Override // com.tornerio.view.recycleview.SoleRecyclerView.OnAdapterLoadingListener
    public void onLoadMore() {
        // The page is advanced before the request; WebMessageCallback moves it back if the load fails.
        this.pageIndex++;
        loadMessages();
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView has already bound mRvContent by this point, so the listener and adapter can
        // be attached before the first request.
        setupRecycler();
        loadMessages();
    }

    private void setupRecycler() {
        this.adapter = new WebMessageAdapter(getContext(), R.layout.item_leave_message_web, this.messages);
        this.mRvContent.setOnAdapterLoadingListener(this);
        this.mRvContent.setAdapter(this.adapter);
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_statistics, container, false);
        // Fills the fragment's view fields from the inflated layout; setupRecycler depends on
        // mRvContent being set here.
        ButterKnife.bind(this, view);
        return view;
    }

    private void loadMessages() {
        // Each request carries the current pageIndex together with the user key and customer id
        // taken from the app singletons.
        HttpRequestManager.getInstance().getText(ApiUrls.messageGetUrl + "&pageIndex=" + this.pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId, new WebMessageCallback(this));
    }

    public void showEmptyView(String hint) {
        if (this.emptyViewPending) {
            ViewStub viewStub = this.custom_empty_layout;
            // With no stub bound, nothing is inflated and emptyViewPending stays true, so a later
            // call tries again.
            if (viewStub != null) {
                this.mView = viewStub.inflate();
                this.emptyViewPending = false;
            }
        } else {
            // Once the stub has been inflated, setting its visibility applies to the inflated
            // view.
            this.custom_empty_layout.setVisibility(View.VISIBLE);
        }
        View view = this.mView;
        // mView is null when the stub was never inflated, and then the hint is not shown.
        if (view != null) {
            this.emptyTitleView = (TextView) view.findViewById(R.id.custom_empty_tv1);
            this.emptyTitleView.setText(hint);
            this.emptySubtitleView = (TextView) this.mView.findViewById(R.id.custom_empty_tv2);
            // Only the title line is used, so the second line is hidden each time.
            this.emptySubtitleView.setVisibility(View.GONE);
        }
    }

    @Override // com.tornerio.view.recycleview.SoleRecyclerView.OnAdapterLoadingListener
    public void onFirstItemVisible(boolean visible) {
    }

    class WebMessageAdapter extends SimpleRecyclerAdapter<WebMessageBean.TypesBean.ListBean> {
        WebMessageAdapter(Context context, int layoutId, ArrayList<WebMessageBean.TypesBean.ListBean> itemList) {
            super(context, layoutId, itemList);
        }

        @Override // com.tornerio.adapter.SimpleRecyclerAdapter
        protected void convert(RecyclerItemHolder helper, int position, WebMessageBean.TypesBean.ListBean item) {
            helper.setText(R.id.tv_title, (CharSequence) item.getTitle());
            helper.setText(R.id.tv_date, (CharSequence) item.getCreateTime());
            // An isRead value of 0 shows the unread dot; any other value hides it.
            helper.setVisibility(R.id.iv_dot, item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
            helper.setClickListenerWithTag(R.id.ll_item, WebMessageFragment.this, Integer.valueOf(position));
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.ll_item) {
            this.clicked = true;
            // The tag holds the adapter position and is used as an index into messages, so the
            // list must stay in the same order as the adapter's rows.
            String url = ApiUrls.messageViewH5Url + "&messageId=" + this.messages.get(((Integer) v.getTag()).intValue()).getMessageID() + CommonUtils.buildUserParams();
            Intent intent = new Intent(getActivity(), ChamberAlertH5Activity.class);
            intent.putExtra("url", url);
            CommonUtils.startActivityThrottled(getActivity(), intent);
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Returning after a row was opened resets paging to page 1 and requests it again.
        if (this.clicked) {
            this.pageIndex = 1;
            loadMessages();
        }
    }
}
