/*
 * Manages the list of window-recommended products. It loads pages of 15 from the window endpoint
 * into NewProductManagerAdapter and acts on the checked rows, either cancelling their window
 * recommendation after a confirm dialog or refreshing their time at once through
 * updateProductState. The list, page index, selection and dialog live in package-private fields
 * that the helper listeners and callbacks in this package share. onCreate binds the views, creates
 * the loading dialog and requests page 1. setRv attaches the adapter, the load-more listener, the
 * check listener and the item-click listener.
 */
package com.tornerio.ui.product;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.adapter.NewProductManagerAdapter;
import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.SelectionUtil;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 橱窗推荐管理
 */
public class ProductWindowRecommendationActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {
    ImageView imageViewBack;
    TextView tvBtn0;
    TextView tvBtn1;
    MyTextView titleRightTv;
    MyTextView backName;
    SoleRecyclerView rvProductwindow;
    LinearLayout llBottomLayout;
    TextView customEmptyTv1;
    TextView customEmptyTv2;
    RelativeLayout custom_empty_layout;
    ImageView productWindowBatchAllIcon;
    /**
     * Passed to the adapter by reference, and read by SelectionUtil when a bottom button is
     * pressed.
     */
    List<NewProductManagerBean.TypesBean.ListBean> items = new ArrayList<>();
    int pageIndex = 1;
    NewProductManagerAdapter adapter;
    CircleLoadingDialog loadingDialog;
    //条目选择
    int selectedCount;
    MsgSelectDialog cancelDialog;
    /**
     * Null until a bottom button is pressed, then set from the checked rows.
     */
    String selectedIds;

    /**
     * Given to both the adapter and the cancel dialog, so their messages arrive at
     * WindowMessageHandler.
     */
    public Handler mHandler = new WindowMessageHandler(this);
    private int statusFlag = 0;
    private int sortType = 0;
    private int viewType = 0;
    private int sourceType = 0;
    private int extraFlag = 0;

    /**
     * 商品操作（如刷新时间）
     *
     * @param ids
     * @param operation
     */
    final void updateProductState(String ids, String operation) {
        // operation must be non-null. Only ChuChuangUpdateTime sends the ProductID parameter; any
        // other operation sends productIds. Example: ids "42" with ChuChuangUpdateTime gives
        // productMethodUrl + ChuChuangUpdateTime&ProductID=42 followed by the user parameters.
        String url;
        //不同操作的接口和参数名不同
        if (operation.equals("ChuChuangUpdateTime")) {
            url = ApiUrls.productMethodUrl + operation + "&ProductID=" + ids + CommonUtils.buildUserParams();
        } else {
            url = ApiUrls.productMethodUrl + operation + "&productIds=" + ids + CommonUtils.buildUserParams();
        }
        // WindowActionCallback handles the response for either kind of operation.
        HttpRequestManager.getInstance().getText(url, new WindowActionCallback(this));
    }


    /**
     * 橱窗推介商品列表
     */
    final void reqProductList() {

        // The blocking dialog is shown only for page 1; loadingDialog must exist, so initView runs
        // first.
        if (pageIndex == 1 && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        //橱窗推介商品列表
        String params = ApiUrls.productChuChuangUrl + CommonUtils.buildUserParams() + "&pageSize=15&pageIndex=" + pageIndex;
        // Example: pageIndex 3 adds &pageSize=15&pageIndex=3 to the window list URL.
        HttpRequestManager.getInstance().getText(params, new WindowProductListCallback(this));
    }


    final void setRv() {
        //为SoleRecyclerView设置布局管理器，也可以在布局文件中设置
        rvProductwindow.setLayoutManager(new LinearLayoutManager(ProductWindowRecommendationActivity.this));
        adapter = new NewProductManagerAdapter(R.layout.item_product_window_layout, items, mHandler);
        // Registers this activity for onLoadMore before the adapter is attached.
        rvProductwindow.setOnAdapterLoadingListener(this);
        rvProductwindow.setAdapter(adapter);

        // Check changes go to WindowBatchSelectListener, and the select-all icon is wired only if
        // the adapter supplies a click listener.
        adapter.setCheckListener(new WindowBatchSelectListener(this));
        View.OnClickListener clickListener = adapter.getCheckClickListener();
        if (clickListener != null) {
            productWindowBatchAllIcon.setOnClickListener(clickListener);
        }

        // Row taps go to WindowItemClickListener.
        adapter.setOnItemClickListener(new WindowItemClickListener(this));
    }


    private void initView() {
        backName.setText(getString(R.string.gallery_featured));
        // Unlike on the boutique screen, the second button stays visible here because it triggers
        // the time refresh.
        tvBtn1.setVisibility(View.VISIBLE); //橱窗推介按钮属性
        llBottomLayout.setVisibility(View.GONE); //底部按钮
        custom_empty_layout.setVisibility(View.GONE); //空页面
        loadingDialog = new CircleLoadingDialog(this);
    }



    final void showCancelDialog() {
        // The dialog receives mHandler, and this class does no confirm handling of its own.
        cancelDialog = new MsgSelectDialog(this, getString(R.string.cancel_gallery_featured), mHandler);
        cancelDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productwindow_layout);
        // Bind before initView, which writes to the bound views.
        ButterKnife.bind(this);
        initView();
        //请求数据
        reqProductList();
    }

    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back: {
                finish();
                break;
            }
            case R.id.tv_btn0: {
                //取消橱窗推介
                selectedIds = SelectionUtil.getCheckedIds(items);
                if (StringUtils.isNotEmpty(selectedIds)) {
                    showCancelDialog();
                } else {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.tv_btn1: {
                //更新时间
                selectedIds = SelectionUtil.getCheckedIds(items);
                if (StringUtils.isNotEmpty(selectedIds)) {
                    updateProductState(selectedIds, "ChuChuangUpdateTime");
                } else {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Advanced before the request; WindowProductListCallback rolls it back on error.
        pageIndex++;
        reqProductList();
    }

    @Override
    public void onFirstItemVisible(boolean loading) {
    }
}
