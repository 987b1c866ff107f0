/*
 * Lists the current user's recharge records in a pull-down list, ten per page. onCreate calls
 * initView, which finds the views, hides the empty-state hint and resets pageIndex to 1. It then
 * calls initList, which binds an empty rechargeList to a RechargeRecordAdapter and requests page
 * 1, with the response handed to RechargeCallback. onMore requests the next page only while
 * loadedRecords has entries; otherwise it just ends the footer's loading state.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RechargeRecordAdapter;
import com.tornerio.bean.response.RechargeResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

public class RechargeDetailActvity extends CommonBaseActivity implements PullDownView.PullDownListener {

    PullDownView pullDownView;
    private ListView listView;
    private ImageView backButton;
    private TextView titleView;
    private RelativeLayout emptyLayout;
    private TextView emptyText;
    private TextView emptyHint;
    private OnRechargeDetailListener callback=null;
    ArrayList<RechargeResponse.RechargeListEntity> rechargeList;
    com.tornerio.adapter.RechargeRecordAdapter adapter;
    int pageIndex = 1;
    ArrayList<RechargeResponse.RechargeListEntity> loadedRecords;

    /**
     * Resets the footer: sets the load state, unlocks scrolling, shows the footer and ends the
     * loading indicator.
     */
    final void up_down_listener() {
        //设置控件显示的信息
        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener reference once the activity is destroyed.
        callback = null;
    }


    /**
     * Declares no methods; RechargeActivity implements it.
     */
    public interface OnRechargeDetailListener {
    }

    private void loadRecharges() {

        // The query carries the user id, the account id, a fixed PageSize=10, the current
        // pageIndex and the user key. For example, after one onMore call with records present, it
        // asks for PageIndex=2.
        String URL_TAIL = "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&AccountID=" + CurrentUser.getInstance().accountId + "&PageSize=10&PageIndex=" + pageIndex + "&UserKey=" + MChatApplication.getInstance().UserKey;
        String url = ApiUrls.rechargeDetailUrl + URL_TAIL;
        HttpRequestManager.getInstance().getText(url, new RechargeCallback(this));
    }

    public void initList() {
        rechargeList = new ArrayList<>();
        adapter = new RechargeRecordAdapter(this, rechargeList, "3");
        // The listener is set before the first load so that pull-down events reach onMore.
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setAdapter(adapter);
        listView.setFooterDividersEnabled(false);

        loadRecharges();
    }

    /**
     * 初始化view
     */
    public void initView() {

        emptyLayout = (RelativeLayout) findViewById(R.id.custom_empty_lin);
        emptyLayout.setVisibility(View.GONE);
        emptyText = (TextView) findViewById(R.id.custom_empty_tv1);
        emptyText.setText("暂无充值记录");
        emptyHint = (TextView) findViewById(R.id.custom_empty_tv2);
        emptyHint.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText(R.string.recharge_detai);
        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(new CloseClickListener(this));
        pageIndex = 1;
        pullDownView = (PullDownView) findViewById(R.id.lv_dic_my_red_packet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discu_my_red_packet);
        // initView must run first, because initList uses the pullDownView it finds.
        initView();
        initList();
    }


    @Override
    public void onRefresh() {
    }

    @Override
    public void onMore() {
        // A null or empty loadedRecords is taken to mean there are no further pages, so pageIndex
        // only grows when records are present.
        if (loadedRecords == null || loadedRecords.size() == 0) {
            pullDownView.notifyLoadFinish();
        } else {
            pageIndex++;
            loadRecharges();
        }
    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }


}
