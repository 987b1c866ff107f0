/*
 * Manages the list of boutique-recommended products. It requests pages of 15 from the
 * recommendation endpoint, shows them through ProductWindowAdapter, and lets the user cancel the
 * recommendation for one product or for every checked one. Both the adapter and the confirm dialog
 * are given mHandler. ProductBoutiqueHandler stores the chosen id in selectedIds and passes
 * selectedIds to cancelRecommend, so the ids chosen by a row or by the bottom button reach the
 * confirmed request.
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

import com.tornerio.adapter.ProductWindowAdapter;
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

/**
 * 精品推荐管理（高质量商品推荐）
 */
public class ProductBoutiqueRecommendationActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {
    ImageView imageViewBack;
    TextView tvBtn0;   //底部取消按钮
    TextView tvBtn1;
    MyTextView titleRightTv;
    MyTextView backName;
    SoleRecyclerView rvProductwindow;
    LinearLayout llBottomLayout;
    ImageView customEmptyIv;
    TextView customEmptyTv1;
    TextView customEmptyTv2;
    RelativeLayout custom_empty_layout;
    ImageView productWindowBatchAllIcon;
    int pageIndex = 1;
    ProductWindowAdapter adapter;
    ArrayList<NewProductManagerBean.TypesBean.ListBean> items = new ArrayList<>();
    CircleLoadingDialog loadingDialog;
    MsgSelectDialog cancelDialog;
    /**
     * Starts empty rather than null; OnClick and the handler overwrite it before each cancel.
     */
    String selectedIds = "";
    /**
     * Row index taken from the handler message's arg1.
     */
    int position;

    /**
     * Created with the activity so that setRv and showCancelDialog can pass it on.
     */
    public Handler mHandler = new ProductBoutiqueHandler(this);

    /**
     * 取消精品推荐
     *
     * @param ids
     */
    final void cancelRecommend(String ids) {
        // Example: ids "42" gives productMethodUrl, then CancleJingPingTuiJian, the user
        // parameters and &ProductID=42; BoutiqueActionCallback receives the response.
        String url = ApiUrls.productMethodUrl + "CancleJingPingTuiJian" + CommonUtils.buildUserParams() + "&ProductID=" + ids;
        HttpRequestManager.getInstance().getText(url, new BoutiqueActionCallback(this));
    }


    /**
     * 精品推荐商品列表
     */
    final void reqProductList() {
        // The blocking dialog appears only for page 1, and it requires initView to have created
        // loadingDialog.
        if (pageIndex == 1 && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        //精品-推荐接口
        String params = ApiUrls.productJingPingUrl + CommonUtils.buildUserParams() + "&pageSize=15&pageIndex=" + pageIndex;
        HttpRequestManager.getInstance().getText(params, new BoutiqueProductListCallback(this));
    }


    final void setRv() {
        //为SoleRecyclerView设置布局管理器，也可以在布局文件中设置
        rvProductwindow.setLayoutManager(new LinearLayoutManager(ProductBoutiqueRecommendationActivity.this));

        // Shares the items list, so newly added rows appear once the adapter is notified.
        adapter = new ProductWindowAdapter(this, items, mHandler);

        rvProductwindow.setAdapter(adapter);
        adapter.setListener(new BoutiqueBatchSelectListener(this));
        View.OnClickListener clickListener = adapter.getClickListener();
        // The select-all icon is wired only when the adapter supplies a listener.
        if (clickListener != null) {
            productWindowBatchAllIcon.setOnClickListener(clickListener);
        }


    }


    private void initView() {
        backName.setText(getString(R.string.high_quality_recommendation));
        // INVISIBLE rather than GONE hides the second button but keeps its layout space.
        tvBtn1.setVisibility(View.INVISIBLE); //取消精品按钮属性
        llBottomLayout.setVisibility(View.GONE); //底部按钮
        custom_empty_layout.setVisibility(View.GONE); //空页面
        loadingDialog = new CircleLoadingDialog(this);
    }





    final void showCancelDialog() {
        // A new dialog is created each time. Keeping the reference lets ProductBoutiqueHandler
        // check isShowing before it opens another.
        cancelDialog = new MsgSelectDialog(this, getString(R.string.cancel_high_recommendation), mHandler);
        cancelDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productwindow_layout);
        ButterKnife.bind(this);
        // Runs after bind and before reqProductList, which needs loadingDialog.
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
                //取消精品推荐
                selectedIds = SelectionUtil.getCheckedIds(items);
                if (StringUtils.isNotEmpty(selectedIds)) {
                    showCancelDialog();
                } else {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }


    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request is sent.
        pageIndex++;
        reqProductList();
    }

    @Override
    public void onFirstItemVisible(boolean loading) {

    }


}
