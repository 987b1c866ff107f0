/*
 * Shows the current user's suppliers for inquiries, with a search header, an add button and a
 * confirm-before-delete dialog. onCreate binds the views, fills in the title and empty-state
 * texts, adds the search header, sets the adapter on dataList and then requests the data. loadData
 * builds one GET URL from the user key, the customer id, the method and the search text, and
 * passes the response to InquirySupplierCallback. Other screens can set the static needReload flag
 * to ask for a reload on the next onResume. A result with request code 101 reloads the list using
 * the returned keyword.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.InquiryMySupplierBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的询价--我的供应商
 */
public class InquiryMySupplierActivity extends CommonBaseActivity implements PullDownView.PullDownListener{
    /**是否重新加载*/
    public static boolean needReload = false;
    /**RootLayout*/
    RelativeLayout rlRoot;
    /**上拉加载下拉刷新*/
    PullDownView mysupplierListview;
    /**点击增加供应商*/
    MyTextView titleRightTv;
    /**标题*/
    MyTextView backName;
    /**数据为空的提示*/
    TextView customEmptyTv1;
    /**数据为空的提示*/
    TextView customEmptyTv2;
    /**点击返回上一页*/
    ImageView imageViewBack;

    /**查询的服务类型*/
    private String method = "mysupplier";
    /**当前页数，默认1*/
    int pageIndex = 1;
    /**供应商列表*/
    List<InquiryMySupplierBean.TypesBean.DataBean> resultList;
    /**让用户确认删除此供应商的弹出框*/
    InputDialog deleteDialog;
    /**适配器*/
    private LayoutItemAdapter adapter;
    /**
     * 数据源
     */
    ArrayList<InquiryMySupplierBean.TypesBean.DataBean> dataList  ;

    /**
     * 顶部搜索框
     */
    private TextView searchTv;

    /**
     * 构造dialog
     *
     * @param id
     * @param position
     */
    final void showDeleteDialog(int id, int position) {
        // Each call builds a new dialog and replaces the field. The supplier id and list position
        // go to the listener, so the confirm callback knows which row to delete. The listener is
        // attached only after show().
        deleteDialog = new InputDialog(this);
        deleteDialog.setButtonTexts("取消", "确认");
        deleteDialog.setTitle("提示");
        deleteDialog.setPromptText("确认删除此供应商吗？");
        deleteDialog.show();
        deleteDialog.setListener(new SupplierDeleteDialogListener(this,id,position));
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv:
                // Opened with startActivity rather than for a result, so this screen sends nothing
                // back to onActivityResult.
                startActivity(new Intent(this, InquiryAddSupplierActivity.class));
                break;

            case R.id.imageView_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 询价搜索界面的回调
            case 101:
                // Defaults to empty when there is no data or no "info" extra. The next loadData
                // then searches with no keyword, and the hint is restored so the field is not left
                // blank.
                String info = "";
                if (data != null && data.getStringExtra("info") != null) {
                    info = data.getStringExtra("info");
                }
                searchTv.setText(info);
                if (info.equals("")) {
                    searchTv.setHint("搜索");
                }
                //重新加载数据
                loadData();
                //将查询的类型恢复为最初始的我的供应商
                method = "mysupplier";

                break;

            default:
                break;
        }
    }


    /**
     * 设置Title
     */
    private void initTitle() {
        backName.setText("我的供应商");
        titleRightTv.setText("增加");
        rlRoot.setVisibility(View.GONE);
        customEmptyTv1.setText("暂无数据");
        customEmptyTv2.setVisibility(View.GONE);
    }

    /**
     * 加载数据
     */
    private void loadData() {

        String mysupplierDataUrl;
        // Reads searchTv, which exists only after initHeaderView, so loadData must not run before
        // the header is built.
        String info = searchTv.getText().toString();
        // Always asks for page 1 with a page size of 10000, so the whole list comes back in one
        // request.
        mysupplierDataUrl = ApiUrls.gylMySupplierUrl + "UserKey=" + MChatApplication.getInstance().UserKey
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&Method=" + method + "&keyWord=" + info+"&pageIndex=1&pageSize=10000";

        HttpRequestManager.getInstance().getText(mysupplierDataUrl, new InquirySupplierCallback(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_mysupplier_layout);
        ButterKnife.bind(this);
        // Order matters. The header is added before initListView sets the adapter, which older
        // ListView versions require. loadData then reads the searchTv that the header created.
        initTitle();
        initHeaderView();
        initListView();
        loadData();
    }

    /**
     * 初始化头部的搜索布局
     */
    private void initHeaderView() {
        View headerView = View.inflate(this, R.layout.heardview_inquiry_mysupplier_layout, null);
        LinearLayout searchLayout = (LinearLayout) headerView.findViewById(R.id.top_search_layout);
        searchTv = (TextView) headerView.findViewById(R.id.top_enter_tv);
        searchLayout.setOnClickListener(new OpenAutoMatchClickListener(this));
        mysupplierListview.getListView().addHeaderView(headerView);
    }

    /**
     * 创建适配器
     *
     * @return
     */
    private LayoutItemAdapter createAdapter() {
        return new InquiryMySupplierAdapter(this, this, R.layout.item_mysupplier_layout,dataList );
    }

    /**
     * 初始化ListView
     */
    final void initListView() {
        mysupplierListview.getListView().setFooterDividersEnabled(false);
        // Created on the first call so that a non-null list is handed to the adapter.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Only the first call creates and attaches the adapter. Later calls just redraw from the
        // current dataList.
        if (adapter == null) {
            adapter = createAdapter();
            mysupplierListview.getListView().setAdapter(adapter);//为ListView设置Adapter
        } else {
            adapter.notifyDataSetChanged();
        }
        mysupplierListview.getListView().setOnItemClickListener(new InquirySupplierItemClickListener(this));
        mysupplierListview.getListView().setOnItemLongClickListener(new InquiryMySupplierLongClickListener(this));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static and shared by every instance. It is cleared before loading, so one
        // request to reload causes exactly one reload.
        if (needReload){
            needReload = !needReload;
            loadData();
        }

    }

    @Override
    public void onRefresh() {
        //TODO 分页处理
        pageIndex = 1;
        loadData();
        mysupplierListview.notifyLoadFinish();
    }

    @Override
    public void onMore() {
        //TODO 分页处理
        if (resultList != null && resultList.size() == 10) {
            pageIndex++;
            loadData();
        } else {
            mysupplierListview.notifyLoadFinish();
        }

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }
}
