/*
 * Shows the current user's inquiries as a paged list of 10 per page, fetched by GET with UserKey,
 * UserCustomerId and PageIndex in the query, and handled by MyInquiryListCallback.
 * SoleRecyclerView's load-more hook increments pageIndex and requests the next page.
 * initRecyclerView attaches the adapter only once inquiries holds data, and calls it makes after
 * that refresh the same adapter. showEmptyView inflates its ViewStub on first use and later only
 * re-shows it. onResume reloads from page 1 when the application's isSendPay flag is set.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class MyInquiryListActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {

    SoleRecyclerView myinquiryRecyclerview;

    MyTextView titleRightTv;

    MyTextView topInquiryNumberTv;

    MyTextView backName;
    ImageView imageViewBack;
    /**
     * Finishes the activity.
     */
    public void onClick() {
        MyInquiryListActivity.this.finish();
    }
    CircleLoadingDialog loadingDialog;
    SimpleRecyclerAdapter adapter;
    /**
     * The adapter is built on this same list, so notifyDataSetChanged shows whatever has been
     * added to or removed from it.
     */
    ArrayList<InquiryBean.TypesBean.DataBean> inquiries = new ArrayList<>();
    /**
     * One-based page number.
     */
    int pageIndex = 1;
    InputDialog cancelDialog;
    private ViewStub emptyViewStub;
    private boolean firstShow = true;
    private View emptyView;
    private TextView emptyTv1;
    private TextView emptyTv2;
    /**
     * Builds a new confirmation dialog on every call, and hands inquiryID and strings to
     * MyInquiryDeleteDialogListener.
     */
    final void showCancelDialog(int inquiryID, int strings) {
        cancelDialog = new InputDialog(this);
        cancelDialog.setButtonTexts("取消", "确认");
        cancelDialog.setPromptText("确认取消询价吗?");
        cancelDialog.setTitle("提示");
        cancelDialog.show();
        cancelDialog.setListener(new MyInquiryDeleteDialogListener(this, inquiryID, strings));
    }

    private SimpleRecyclerAdapter createAdapter() {
        return new MyInquiryListAdapter(this, this,
                R.layout.item_myinquirylist_layout, inquiries);
    }

    /**
     * Also creates loadingDialog, which loadInquiries uses, so this must run before the first
     * load, as onCreate does. With an empty list it returns before any adapter exists; a later
     * call with data creates the adapter or refreshes it.
     */
    final void initRecyclerView() {
        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);
        loadingDialog = new CircleLoadingDialog(this);
        topInquiryNumberTv.setVisibility(View.GONE);
        myinquiryRecyclerview.setOnAdapterLoadingListener(this);
        if (inquiries.size() == 0) {
            return;
        } else {
            if (adapter == null) {
                adapter = createAdapter();
                myinquiryRecyclerview.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void loadInquiries(){
        // Only the first page shows the blocking loading dialog; load-more pages fetch quietly.
        if (pageIndex ==1){
            loadingDialog.show();
        }
        // For example, page 2 ends with "&PageIndex=2&PageSize=10".
        String url = ApiUrls.gylInquiryListUrl + "UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&PageIndex=" + pageIndex + "&PageSize=10";
        HttpRequestManager.getInstance().getText(url,
    			new MyInquiryListCallback(this));
    }
    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }


    @Override
    public void onLoadMore() {
        // The page number goes up before the request; MyInquiryListCallback rolls it back if the
        // request fails.
        pageIndex++;
        loadInquiries();
    }
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myinquirylist_layout);
        // Binding must come before backName is used, because the bound fields are assigned here.
        ButterKnife.bind(this);
        backName.setText("我的询价");
        initRecyclerView();
        loadInquiries();
    }
    public void showEmptyView(String emptyText) {

        // A ViewStub can be inflated only once. After inflation, ViewStub.setVisibility applies to
        // the inflated view. If the stub is null, nothing is inflated and firstShow stays true.
        if (firstShow == true) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                firstShow = false;
            }
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }

        // The message is refreshed on every call, and the second text line is always hidden.
        if (emptyView != null) {
            emptyTv1 = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTv1.setText(emptyText);
            emptyTv2 = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyTv2.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // isSendPay is a one-shot flag. It reloads the list from page one and is then
        // cleared.
        if(MChatApplication.getInstance().isSendPay){
            // Reloads from page one and then clears the flag, so each setting of isSendPay
            // triggers a single reload.
            pageIndex = 1;
            loadInquiries();
            MChatApplication.getInstance().isSendPay = false;
        }
    }
}
