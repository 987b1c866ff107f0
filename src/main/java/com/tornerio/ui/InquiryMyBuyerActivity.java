/*
 * Shows the user's buyers in a paged list. onCreate binds the views, then initView hides rlRoot
 * and creates the loading dialog. Next, setupRecyclerView attaches an adapter over buyerList, and
 * loadBuyers requests page 1 with 15 rows. The activity is the list's loading listener, so
 * onLoadMore advances pageIndex and requests the next page. InquiryMyBuyerCallback receives each
 * response together with this activity.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryMyBuyerBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class InquiryMyBuyerActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener{
    ImageView imageViewBack;
    MyTextView backName;
    MyTextView titleRightTv;
    RelativeLayout rlRoot;
    SoleRecyclerView myBuyerRecyclerview;
    TextView customEmptyTv1;
    TextView customEmptyTv2;

    private void initView() {
        backName.setText("我的采购商");
        rlRoot.setVisibility(View.GONE);
        // Must exist before loadBuyers shows it; onCreate runs initView first.
        loadingDialog = new CircleLoadingDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_mybuyer_layout);
        ButterKnife.bind(this);

        initView();
        setupRecyclerView();
        loadBuyers();
    }

    /**底部加载状态接口*/
    @Override
    public void onFirstItemVisible(boolean loadMore) {
    }

    public void OnClick() {
        finish();
    }

    private SimpleRecyclerAdapter adapter;

    /**
     * The adapter wraps buyerList, so setupRecyclerView creates the list before calling this.
     */
    private SimpleRecyclerAdapter createAdapter() {
        return new InquiryMyBuyerAdapter(this, this, R.layout.item_mysupplier_layout, buyerList);
    }
    CircleLoadingDialog loadingDialog;
    /**
     * The first page is 1. For page 2, the query begins "pageIndex=2&pageSize=15" followed by the
     * user parameters from CommonUtils.buildUserParams.
     */
    int pageIndex = 1;
    private void loadBuyers() {
        /**显示加载条*/
        loadingDialog.show();

        String url = ApiUrls.gylMyBuyerUrl + "pageIndex=" + pageIndex + "&pageSize=15"+ CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url,new InquiryMyBuyerCallback(this));
    }

    @Override
    public void onLoadMore() {//加载更多监听滑动监听
        // The page number advances before the request; InquiryMyBuyerCallback rolls it back if the
        // load fails.
        pageIndex++;
        loadBuyers();//每次滑入底部后，请求数据
    }

    ArrayList<InquiryMyBuyerBean.TypesBean.DataBean> buyerList;
    /**
     * The first call creates the list and the adapter; later calls only refresh the existing
     * adapter.
     */
    final void setupRecyclerView() {
        myBuyerRecyclerview.setOnAdapterLoadingListener(this);
        if (buyerList == null) buyerList = new ArrayList<>();
        if (adapter == null) {
            adapter = createAdapter();
            myBuyerRecyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
