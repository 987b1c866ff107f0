/*
 * Lists the user's products page by page and runs batch actions on the ones that are checked.
 * onCreate binds the views, creates the loading dialog and requests page 1, and
 * NewProductListCallback receives the activity for the reply. setupRecyclerView connects
 * ProductAdapter to the shared selectedProducts list and to mHandler. The bottom buttons read
 * checked ids from selectedProducts through SelectionUtil, then either send a batch request or
 * open a delete confirmation that reports to mHandler. The title menu opens a full-screen popup
 * with three entries, handled by NewProductItemClickListener.
 */
package com.tornerio.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.adapter.ProductAdapter;
import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.SelectionUtil;
import com.tornerio.view.MyTextView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新的商品管理界面
 */

public class NewProductManagerActivity extends CommonBaseActivity implements SoleRecyclerView.OnAdapterLoadingListener {
    PopupWindow popupWindow;// 菜单
    /**
     * Passed to ProductAdapter through setProducts and read by SelectionUtil.getCheckedIds, which
     * ties the adapter's list to what the batch buttons check.
     */
    List<NewProductManagerBean.TypesBean.ListBean> selectedProducts = new ArrayList<>();
    private ListView popupListView;
    private String productName = "";
    /**
     * The ids chosen for deletion are kept in this field, unlike the locals used for the other
     * batch buttons, so they stay available while the delete dialog is open.
     */
    private String selectedIds = "";
    /**
     * Page to fetch next; it starts at 1, and in this class only onLoadMore raises it.
     */
    int pageIndex = 1;

    ImageView imageViewBack;
    MyTextView backName;
    ImageView imgMore;
    LinearLayout ll_right_img;
    MyTextView titleRightTv;
    SoleRecyclerView rvNewproductmanager;

    TextView productInquirySelectAllTv;
    ImageView productBatchAllIcon;
    LinearLayout productInquirySelectAllLayout;

    TextView tvBtn0;
    TextView tvBtn1;
    TextView tvBtn2;
    TextView tvBtn3;
    LinearLayout llBottomLayout;
    TextView customEmptyTv1;
    RelativeLayout custom_empty_layout;

    /**
     * bind must come before initView, which uses the bound views, and initView must come before
     * loadProducts, which calls loadingDialog.isShowing().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newproductmanager_layout);
        ButterKnife.bind(this);
        initView();
        loadProducts();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts on resume and ends on pause.
        MobclickAgent.onPageStart("NewProductManagerActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewProductManagerActivity");
        MobclickAgent.onPause(this);
    }

    private void initView() {
        backName.setText(getString(R.string.product_manager));

        custom_empty_layout.setVisibility(View.GONE);  //空文本 隐藏
        llBottomLayout.setVisibility(View.GONE);  //初始隐藏底部按钮
        imgMore.setImageResource(R.drawable.menu3);
        ll_right_img.setVisibility(View.VISIBLE);
        imgMore.setVisibility(View.VISIBLE);
        // Created here because loadProducts dereferences it when it fetches the first page.
        loadingDialog = new CircleLoadingDialog(this);
    }

    public void OnClick(View v) {

        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.imageview_share:
                // 展示菜单
                showPopupWindow();
                break;
            // Each batch button checks the selection first; with nothing checked it shows a toast
            // and returns without sending a request.
            case R.id.tv_btn0:
                //判断是否有选中的
                String selectedIds0 = SelectionUtil.getCheckedIds(selectedProducts);
                Logger.w("msg", ">>>>>>>>..str==" + selectedIds0);
                if (StringUtils.isEmpty(selectedIds0)) {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The server action is chosen by name: "batchAddchuc", "batchAddproc" and
                // "batchUpdTime" for buttons 0 to 2.
                batchOperation(selectedIds0, "batchAddchuc");
                break;
            case R.id.tv_btn1:
                //判断是否有选中的
                String selectedIds1 = SelectionUtil.getCheckedIds(selectedProducts);
                if (StringUtils.isEmpty(selectedIds1)) {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                    return;
                }
                batchOperation(selectedIds1, "batchAddproc");
                break;
            case R.id.tv_btn2: //刷新时间
                //判断是否有选中的
                String selectedIds2 = SelectionUtil.getCheckedIds(selectedProducts);
                if (StringUtils.isEmpty(selectedIds2)) {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                    return;
                }
                batchOperation(selectedIds2, "batchUpdTime");
                break;
            case R.id.tv_btn3: //删除
                // Writes the field rather than a local, so the ids outlive this click.
                selectedIds = SelectionUtil.getCheckedIds(selectedProducts);
                if (StringUtils.isEmpty(selectedIds)) {
                    Toast.makeText(this, getString(R.string.select_product_to_one), Toast.LENGTH_SHORT).show();
                    return;
                }
                showDeleteDialog();
                break;
            default:
                break;
        }
    }

    // 批量操作
    final void batchOperation(String selectedIds, String parameterType) {
        // The ids string goes after productIds exactly as SelectionUtil built it; the parameter
        // shadows the selectedIds field.
        String url = ApiUrls.productManagerMethodUrl + parameterType + CommonUtils.buildUserParams() + "&productIds=" + selectedIds;
        HttpRequestManager.getInstance().getText(url, new ProductManagerCallback(this));
    }

    MsgSelectDialog deleteDialog;
    CircleLoadingDialog loadingDialog;

    /**
     * 加载商品列表
     */
    final void loadProducts() {
        // The loading dialog appears only for the first page and only if it is not already
        // showing; later pages come from onLoadMore without it.
        if (pageIndex == 1 && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // The page size is fixed at 15. productName is never changed in this class, so no name
        // filter is sent, and the time range is left blank.
        String url = ApiUrls.productManagerMethodUrl + "getProductlist" + "&ProductName=" + productName + "&beginTime=&endTime=" + "&PageSize=15&PageIndex=" + pageIndex + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url, new NewProductListCallback(this));
    }

    /**
     * 显示删除对话框
     */
    private void showDeleteDialog() {
        // The dialog gets mHandler, so its result arrives as a message on
        // NewProductManagerHandler, not as a return value.
        deleteDialog = new MsgSelectDialog(this, getString(R.string.sure_delete_shangqing), mHandler);
        deleteDialog.show();
    }

    /**
     * 所有handler处理的消息
     */
    public Handler mHandler = new NewProductManagerHandler(this);
    ProductAdapter productAdapter;


    //初始化recyclerview
    final void setupRecyclerView() {
        // Registering this activity as the loading listener lets the list call onLoadMore; the
        // adapter gets mHandler and the shared selection list.
        rvNewproductmanager.setLayoutManager(new LinearLayoutManager(this));
        rvNewproductmanager.setOnAdapterLoadingListener(this); //设置监听
        productAdapter = new ProductAdapter(this, mHandler);
        rvNewproductmanager.setAdapter(productAdapter);
        productAdapter.setProducts(selectedProducts);
        productAdapter.setListener(new BatchAllCheckListener(this));

        // The adapter's item click listener is reused for the select-all icon, but only when the
        // adapter returns one.
        View.OnClickListener itemAllClickListener = productAdapter.getItemClickListener();
        if (itemAllClickListener != null) {
            productBatchAllIcon.setOnClickListener(itemAllClickListener);
        }
    }

    @Override
    public void onLoadMore() { //加载下一页商品列表
        // The counter rises before the request so the URL asks for the following page.
        pageIndex = pageIndex + 1;
        loadProducts();
    }

    @Override
    public void onFirstItemVisible(boolean loading) {
    }

    /**
     * 弹出菜单
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_menu, null);
        View mEmptyView = contentView.findViewById(R.id.popuwindowTouch);
        mEmptyView.setOnTouchListener(new DismissTouchListener(this));
        // Row positions given to the item click listener follow this order.
        String menuStr[] = {getString(R.string.gallery_featured), getString(R.string.high_quality_recommendation), getString(R.string.top_renew)};
        popupListView = (ListView) contentView.findViewById(R.id.listview_pop_menu);
        List listItems = new ArrayList();
        for (int i = 0; i < menuStr.length; i++) {
            HashMap listItem1 = new HashMap();
            listItem1.put("menu_name", menuStr[i]);
            listItems.add(listItem1);
        }
        // Each row's "menu_name" fills textview_mneu_item; the maps have no "menu_pic" key.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this,
                listItems, R.layout.popwindow_menu_listitem, new String[]{
                "menu_name", "menu_pic"}, new int[]{
                R.id.textview_mneu_item, R.id.imageview_menu_item});
        popupListView.setAdapter(simpleAdapter);
        popupListView.setOnItemClickListener(new NewProductItemClickListener(this));
        popupWindow = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Semi-transparent black (alpha 0x55) fills the space behind the menu; a background
        // together with outside-touchable and focusable lets an outside touch or Back close the
        // window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.popup_enter_out_anim);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int bH = 0;
        // On API 24 and above the height is cut to the space below the anchor. Example: screen
        // height 1920 with the anchor at top 80 and height 120 gives anchorBottom 200 and bH 1720.
        // Below API 24 the window keeps its MATCH_PARENT height.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            int[] location = new int[2];
            ll_right_img.getLocationInWindow(location);
            int anchorBottom = location[1] + ll_right_img.getHeight();
            bH = CommonUtils.getScreenHeight(this) - anchorBottom;
            popupWindow.setHeight(bH);
        }
        popupWindow.showAsDropDown(ll_right_img);
    }
}
