/*
 * Screen for managing the user's published information items. After ButterKnife binds its views,
 * initView connects the adapter to the shared items list and loads page 1, 50 items at a time;
 * onLoadMore asks for the next page. Rows and dialogs report back through a shared Handler. The
 * update and delete buttons each need at least one selected id and open a confirm dialog.
 * sendInformationAction posts a single id to the delete or update method. Empty results are shown
 * through a lazily inflated ViewStub.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.PsimListAdapter;
import com.tornerio.bean.PSIMItemBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.FileHelper;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSIMActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {



    ImageView imageViewBack;

    MyTextView titleRightTv;

    MyTextView backName;

    SoleRecyclerView psim_rv;

    TextView psim_update_btn;

    TextView psim_delete_btn;



    public ViewStub custom_empty_layout;
    Context mContext = this;
    private View emptyView; // 数据为空时显示的视图
    private TextView emptyTitleTv, emptyHintTv;
    /**
     * Stays true until the empty-layout stub has been inflated; after that the stub is only made
     * visible again.
     */
    private boolean emptyShown = true;

    PsimListAdapter adapter;

    ImageView psim_select_all_iv;

    List<PSIMItemBean> items = new ArrayList<>();


    /**
     * 1-based page number, raised by onLoadMore before each next request.
     */
    int pageIndex = 1;

    FileHelper confirmDialog;

    /**
     * Selected item ids as strings. The update and delete buttons refuse to act while this is
     * empty.
     */
    List<String> selectedIds = new ArrayList<>();

    /**
     * Shared by the adapter and the confirm dialogs so that row events and confirmations reach
     * PSIMMessageHandler.
     */
    private Handler mHandler = new PSIMMessageHandler(this);

    /**
     * 公共更新、删除方法
     */
    final void sendInformationAction(String type, String id) {
        String action;
        // Type "1" picks the delete method and any other value picks update. The delete dialog is
        // created with 1 and the update dialog with 2.
        if (type.equals("1")) {
            action = "DeleteInformation&";
        } else {
            action = "UpdateInformation&";
        }

        // Auth values travel in the query string, while the item id is posted as the "Id" form
        // field.
        String updateUrl = ApiUrls.informationMethodUrl + action + ApiUrls.CommonQuery +
                "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        Map<String, String> mParams = new HashMap<>();
        mParams.put("Id", id);
        HttpRequestManager.getInstance().postWithContext(updateUrl, mParams, mContext, new PSIMCallback(PSIMActivity.this, type));
    }

    public void onClick(View v) {
        switch ((v.getId())) {

            case R.id.imageView_back:
                finish();
                break;

            //更新
            case R.id.psim_tv_btn1:
                // An empty selection shows a toast and returns before any dialog is created.
                if (selectedIds.size() == 0) {
                    CommonUtils.showToast(mContext, "请至少选择一条资讯");
                    return;
                }
                Log.i("psimlog", "点击更新==========" + "选择====" + selectedIds.size() + "============" + getSelectedIds());
                // The dialog gets the handler and code 2 so the confirmation can be delivered as a
                // message.
                confirmDialog = new FileHelper(mContext, "确定更新吗", mHandler, 2);
                confirmDialog.show();
                break;

            //删除
            case R.id.psim_tv_btn2:
                Log.i("psimlog", "点击删除==========");
                if (selectedIds.size() == 0) {
                    CommonUtils.showToast(mContext, "请至少选择一条资讯");
                    return;
                }

                confirmDialog = new FileHelper(mContext, "确定删除吗", mHandler, 1);
                confirmDialog.show();
                break;
        }
    }

    /**
     * 判断该位置的资讯是否已选择
     */
    boolean isSelected(int index) {
        // The position is compared as its decimal string against each stored id.
        for (int i = 0; i < selectedIds.size(); i++) {
            if (String.valueOf(index).equals(selectedIds.get(i)))
                return true;
        }
        return false;
    }

    /**
     * 获取已选择资讯id
     */
    final String getSelectedIds() {
        String id = "";
        // Several ids are joined with commas, so ["3","7"] gives "3,7"; a single id is returned as
        // it is. At least one id is required, which the button handlers check before calling.
        if (selectedIds.size() > 1) {
            for (int i = 0; i < selectedIds.size(); i++) {
                String s = selectedIds.get(i);
                id += i == (selectedIds.size() - 1) ? (s) : (s + ",");
            }
        } else {
            id = selectedIds.get(0);
        }
        return id;
    }


    /**
     * 获取资讯列表
     */
    final void loadInformationList() {
        // Each request asks for 50 items at the current pageIndex.
        String loadUrl = ApiUrls.informationMethodUrl + "GetInformationList&" + ApiUrls.CommonQuery +
                "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&pageSize=50&pageIndex=" + pageIndex;
        HttpRequestManager.getInstance().getText(loadUrl, new PsimResponseCallback(PSIMActivity.this));
    }


    private void initView() {
        backName.setText("资讯管理");
        titleRightTv.setText("");

        adapter = new PsimListAdapter(mContext, mHandler);
        psim_rv.setLayoutManager(new LinearLayoutManager(this));
        psim_rv.setAdapter(adapter);
        // The adapter works on the same list object that the response callback fills.
        adapter.setItems(items);
        psim_rv.setOnAdapterLoadingListener(this);
        loadInformationList();

        /**
         * 全选按钮 ——回调
         */
        adapter.setChangeListener(new SelectAllListener(PSIMActivity.this));

        // The select-all icon reuses the adapter's click listener when one is provided.
        View.OnClickListener listener = adapter.getClickListener();
        if (listener != null) {
            psim_select_all_iv.setOnClickListener(listener);
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request so the new page is fetched.
        pageIndex++;
        loadInformationList();
    }

    @Override
    public void onFirstItemVisible(boolean enable) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.psim_activity_layout);
        // Binding must happen before initView, which uses the bound views at once.
        ButterKnife.bind(PSIMActivity.this);
        initView();
    }

    public void showEmptyView(String message) {
        Log.i("psimlog", "显示无数据=========");
        // A ViewStub can be inflated only once, so later calls just set it visible again.
        if (emptyShown) {
            if (custom_empty_layout != null) {
                emptyView = custom_empty_layout.inflate();
                emptyShown = false;
            }
        } else {
            custom_empty_layout.setVisibility(View.VISIBLE);
        }

        // The message view is looked up again on each call and the secondary hint is hidden.
        if (emptyView != null) {
            emptyTitleTv = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleTv.setText(message);
            emptyHintTv = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyHintTv.setVisibility(View.GONE);
        }
    }

}
