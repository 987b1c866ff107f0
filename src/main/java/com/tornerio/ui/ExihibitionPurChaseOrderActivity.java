/*
 * Shows the signed-in customer's purchase listings page by page, with an industry filter. onCreate
 * sets up the views, sends the first page request and then seeds industryList. loadOrders builds a
 * query from dataType, selectedYear and pageIndex and passes the reply to a new
 * ExihibitionPurChaseOrderCallback that receives this activity. The end of the list raises
 * pageIndex through onLoadMore, and the filter popup reports choices to filterByIndustry, which
 * restarts at page 1. PurchaseOrderAdapter renders orderList, matching each row's datatype to an
 * industryList id to choose its icon, title fields, quantity unit and price unit.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.IndestryBean;
import com.tornerio.bean.PurchaseBean;
import com.tornerio.dialog.CircleLoadingDialog;
import app.popup.ExhibitionIndustryPopup;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * Handles the back button, the filter button and the list's load-more signal for the user's
 * purchase orders.
 */
public class ExihibitionPurChaseOrderActivity extends CommonBaseActivity implements View.OnClickListener, SoleRecyclerView.OnAdapterLoadingListener {

    private TextView titleView;
    private TextView rightTitleView;
    private ExhibitionIndustryPopup filterPopup;

    SoleRecyclerView recyclerView;
    ArrayList<PurchaseBean.TypesBean.DataListBean> orderList;
    private ImageView backButton;
    RelativeLayout emptyLayout;

    PurchaseOrderAdapter adapter;
    CircleLoadingDialog loadingDialog;

    /**
     * Industry id sent as dataType; "0" is the id of the "所有" entry, so the first request is
     * unfiltered by industry.
     */
    private String dataType = "0";
    /**
     * Filled once by initIndustryData; both the popup choices and the adapter's id lookup read it.
     */
    private ArrayList<IndestryBean.TypesBean.DataListBean> industryList = new ArrayList<>();
    /**
     * Nothing in this class adds to it, so the popup always receives an empty year list.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Name passed to the popup as the current choice; initview starts it at "所有".
     */
    private String selectedIndustryName;
    private User currentUser;

    private final int requestCode666 = 666;
    private final int requestCode777 = 777;
    private final int requestCode888 = 888;
    private final int requestCode999 = 999;
    private final int defaultCode = 0;

    /**
     * Seeds the industry list with a "所有" entry whose id is 0, then the stored top-level
     * industries. Rows are matched to industries by id in the adapter, so an industry missing from
     * this list leaves its rows without a type icon, quantity or price.
     */
    private void initIndustryData() {
        ArrayList<IndestryBean.TypesBean.DataListBean> list = new ArrayList<>();
        IndestryBean.TypesBean.DataListBean bean = new IndestryBean.TypesBean.DataListBean();
        bean.setId(0);
        bean.setIndustryName("所有");
        list.add(bean);
        TopIndustries.addTo(list);
        // Appends to the existing list, so a second call would add another "所有" entry and a second
        // copy of each industry.
        industryList.addAll(list);

    }


    /**
     * Must run after setContentView because each findViewById resolves against that layout. The
     * adapter is given the same orderList object that is created here.
     */
    private void initview() {
        orderList = new ArrayList<>();
        loadingDialog = new CircleLoadingDialog(this);

        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText("我的采购");
        // Matches the name of the id-0 entry, so the popup opens with "所有" marked.
        selectedIndustryName = "所有";
        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.selling_empty_layout);
        emptyLayout.setVisibility(View.GONE);

        recyclerView = (SoleRecyclerView) findViewById(R.id.exhibition_recyclerview);
        adapter = new PurchaseOrderAdapter(this, R.layout.item_purchase_order_layout, orderList);
        recyclerView.setAdapter(adapter);
        // Lets the recycler view call onLoadMore when the end of the list is reached.
        recyclerView.setOnAdapterLoadingListener(this);

        rightTitleView = (TextView) findViewById(R.id.title_right_tv);
        rightTitleView.setText("筛选");
        rightTitleView.setOnClickListener(this);
    }


    /**
     * 1-based page number sent as PageIndex; onLoadMore raises it and filterByIndustry resets it
     * to 1.
     */
    int pageIndex = 1;

    /**
     * A year like "2010年" loses its last character and is sent as yearFilter "2010"; an empty year
     * or "全部" sends an empty yearFilter. Every request asks for 10 rows of the current customer
     * and industry id.
     */
    private void loadOrders() {
        String mYearFilter = "";
        if (StringUtils.isNotEmpty(selectedYear) && !selectedYear.equals("全部")) {
            mYearFilter = selectedYear.substring(0, selectedYear.length() - 1);
        }
        // Stored in currentUser, while the URL takes the customer id from CurrentUser.
        currentUser = UserDBManager.getManager().getCurrentUser();
        String url = ApiUrls.userBulkAllMyPurchaseUrl + "&dataType=" + dataType + "&accountId=" + CurrentUser.getInstance().userCustomerId + "&yearFilter=" + mYearFilter + "&PageIndex=" + pageIndex + "&PageSize=" + 10;
        Logger.debug("msg", ">>>>>>>>>===" + url);
        HttpRequestManager.getInstance().getText(url, new ExihibitionPurChaseOrderCallback(this));
    }

    boolean isLoadingMore;

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    @Override
    public void onLoadMore() {
        isLoadingMore = true;
        // Raised before loadOrders because loadOrders reads pageIndex into the URL; after page 1
        // the next request asks for page 2.
        pageIndex += 1;
        loadOrders();
    }

    /**
     * Empty means no year filter; nothing in this class assigns it another value.
     */
    private String selectedYear = "";

    @Override
    public void onClick(View v) {
        // Only the back and filter ids are handled; any other id returns at default before
        // filterPopup.update runs.
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                return;
            case R.id.title_right_tv:
                // A new popup is built on every tap with the current year and industry so they
                // appear selected; the final argument here is "0".
                filterPopup = new ExhibitionIndustryPopup(this, yearList, industryList, selectedYear, selectedIndustryName,"0");
                filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                filterPopup.showAsDropDown(rightTitleView);


                // Break rather than return, so the update and reset below run after the popup is
                // shown.
                break;
            default:
                return;
        }
        filterPopup.update();
        // Resets the recycler view's previous total to 0 each time the filter is opened.
        recyclerView.setPreviousTotal(0);
    }


    /**
     * The year argument is not stored, so selectedYear keeps its value. A non-empty industry
     * replaces both the shown name and the dataType id. pageIndex goes back to 1 so the new query
     * starts from the first page.
     */
    public void filterByIndustry(String year, IndestryBean.TypesBean.DataListBean industry) {

        if (StringUtils.isNotEmpty(industry)) {
            selectedIndustryName = industry.getIndustryName();
            dataType = "" + industry.getId();
        }


        pageIndex = 1;
        loadOrders();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibition_personal_order_layout);
        initview();
        loadOrders();
        // Runs after the first loadOrders call is issued; the adapter reads industryList only when
        // rows are bound.
        initIndustryData();
    }

    class PurchaseOrderAdapter extends SimpleRecyclerAdapter<PurchaseBean.TypesBean.DataListBean> {
        public PurchaseOrderAdapter(Context context, int layoutResId, ArrayList<PurchaseBean.TypesBean.DataListBean> data) {
            super(context, layoutResId, data);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, PurchaseBean.TypesBean.DataListBean item) {
            if (StringUtils.isNotEmpty(String.valueOf(item.getDatatype()))) {

                // 如果有字段是空 设置空
                if (StringUtils.isEmpty(item.getBrandName()))
                    item.setBrandName("");
                if (StringUtils.isEmpty(item.getMaterialName()))
                    item.setMaterialName("");
                if (StringUtils.isEmpty(item.getProductName()))
                    item.setProductName("");
                if (StringUtils.isEmpty(item.getEnterpriseName()))
                    item.setEnterpriseName("");
                for (int i = 0; i < industryList.size(); i++) {
                    if (industryList.get(i).getId() == item.getDatatype()) {

                        // Shown whenever the price is 0; any other price is passed to
                        // CommonUtils.formatPrice with the unit added.
                        String price = "价格：面议";
                        if (industryList.get(i).getIndustryName() != null && industryList.get(i).getIndustryName().equals("煤炭")) {
                            holder.setImageResource(R.id.item_data_type, R.drawable.item_coal);
                            holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName());
                            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " 吨");
                            if (item.getPrice() != 0) {
                                price = "价格:" + CommonUtils.formatPrice((double) item.getPrice()) + " 元/吨";
                            }
                        } else if (industryList.get(i).getIndustryName() != null && industryList.get(i).getIndustryName().equals("钢铁")) {
                            holder.setImageResource(R.id.item_data_type, R.drawable.item_steel);
                            holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName());
                            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " 吨");
                            if (item.getPrice() != 0) {
                                price = "价格:" + CommonUtils.formatPrice((double) item.getPrice()) + " 元/吨";
                            }
                        } else if (industryList.get(i).getIndustryName() != null && industryList.get(i).getIndustryName().equals("塑料")) {
                            holder.setImageResource(R.id.item_data_type, R.drawable.item_plastic);
                            holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getEnterpriseName() + "  " + item.getBrandName());
                            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " 吨");
                            if (item.getPrice() != 0) {
                                price = "价格:" + CommonUtils.formatPrice((double) item.getPrice()) + " 元/吨";
                            }
                        } else if (industryList.get(i).getIndustryName() != null && industryList.get(i).getIndustryName().equals("化工")) {
                            holder.setImageResource(R.id.item_data_type, R.drawable.item_chemicals);
                            holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName() + "  " + item.getBrandName());
                            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " 吨");
                            if (item.getPrice() != 0) {
                                price = "价格:" + CommonUtils.formatPrice((double) item.getPrice()) + " 元/吨";
                            }
                        } else if (industryList.get(i).getIndustryName() != null && industryList.get(i).getIndustryName().equals("电子")) {
                            holder.setImageResource(R.id.item_data_type, R.drawable.item_electronics);
                            // Electronics rows show product and enterprise and count in pcs
                            // instead of tons.
                            holder.setText(R.id.item_tv_data_type, item.getProductName() + "  " + item.getEnterpriseName());
                            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " pcs");
                            if (item.getPrice() != 0) {
                                price = "价格:" + CommonUtils.formatPrice((double) item.getPrice()) + " 元/pcs";
                            }
                        } else {
                            continue;
                        }
                        holder.setText(R.id.item_order_price, price);
                    }
                }

                item.getDatatype();

            }
            String areaAddr = item.getAreaAddress();
            // An empty or null address shows as "交割地：--".
            if (TextUtils.isEmpty(areaAddr)) {
                areaAddr = "交割地：--";
            } else {
                areaAddr = "交割地：" + areaAddr;
            }
            holder.setText(R.id.item_order_deal_addres, areaAddr);
            // An empty status leaves the status view's existing text unchanged.
            if (StringUtils.isNotEmpty(item.getStatus())) {
                holder.setText(R.id.item_order_status, item.getStatus());
            }

            // Keeps the text up to two characters past the last "/": "a/b/cdXY" gives "a/b/cd".
            // With no "/", last is -1 and only the first two characters remain. A string that ends
            // before last + 3 throws StringIndexOutOfBoundsException, and a null create time
            // throws NullPointerException.
            String publishTime = item.getCreateTime();
            int last = publishTime.lastIndexOf("/");
            holder.setText(R.id.item_order_time, "发布时间：" + publishTime.substring(0, last + 3));
        }
    }


}
