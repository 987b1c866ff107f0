/*
 * Lists the current user's delegate orders page by page in a recycler view, filtered by year and
 * by industry type. onCreate creates a three-thread pool, builds the views and adapter, and starts
 * the first request. It then fills industryList, which the adapter matches against each row to
 * pick its icon and text. The filter popup reports choices through applyFilter, which resets
 * pageIndex and calls loadOrders. The recycler's load-more event increments pageIndex and calls
 * loadOrders again. yearFilter, dataType and pageIndex are the state every request reads, and
 * DelegateOrderCallback receives this activity to handle the response.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.DelegateBean;
import com.tornerio.bean.IndestryBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.util.StringUtils;

import app.popup.ExhibitionIndustryPopup;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExihibitionDelegateOrderActivity extends CommonBaseActivity implements View.OnClickListener,
        SoleRecyclerView.OnAdapterLoadingListener {

    private TextView titleView;
    private TextView filterButton;
    private ImageView backButton;
    SoleRecyclerView recyclerView;
    DelegateOrderAdapter adapter;
    ArrayList<DelegateBean.TypesBean.DataListBean> dataList;
    RelativeLayout emptyLayout;
    CircleLoadingDialog loadingDialog;
    /**
     * Industry id sent as the dataType parameter. The default "0" equals the id given to 所有 in
     * initIndustryList.
     */
    private String dataType = "0";
    private ArrayList<IndestryBean.TypesBean.DataListBean> industryList = new ArrayList<>();     //行业列表
    private ArrayList<String> yearList = new ArrayList<>();                    //年份列表
    /**
     * 1-based page number sent as PageIndex; reset by applyFilter and incremented by onLoadMore.
     */
    int pageIndex = 1;
    private ExhibitionIndustryPopup popupWindow;
    private String yearFilter = "";                         //年份筛选
    private String industryName;
    private ExecutorService executor;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private final int statusCodeOne = 666;
    private final int statusCodeTwo = 777;
    private final int statusCodeThree = 888;
    private final int statusCodeFour = 999;
    private final int statusCodeZero = 0;
    private User currentUser;                                       //user info

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibition_personal_order_layout);

        executor = Executors.newFixedThreadPool(3);
        initview();
        loadOrders();

        // Runs after loadOrders has started. The industry list holds "所有" (id 0) and the stored
        // top-level industries, which rows are matched against.
        initIndustryList();
    }

    private void initIndustryList() {
        ArrayList<IndestryBean.TypesBean.DataListBean> list = new ArrayList<IndestryBean.TypesBean.DataListBean>();
        IndestryBean.TypesBean.DataListBean bean1 = new IndestryBean.TypesBean.DataListBean();
        bean1.setId(0);
        bean1.setIndustryName("所有");
        industryName = "所有";
        list.add(bean1);
        TopIndustries.addTo(list);

        industryList.addAll(list);
    }


    /**
     * Index 0 is 全部; indexes 1 to 11 hold 2005 + i followed by 年, giving eleven consecutive year
     * labels.
     */
    private void initYearList() {
        yearList = new ArrayList<>();


        for (int i = 0; i < 12; i++) {
            if (i == 0) {
                yearList.add("全部");
            } else {
                yearList.add(2005 + i + "年");
            }


        }

    }

    private void initview() {

        dataList = new ArrayList<DelegateBean.TypesBean.DataListBean>();
        loadingDialog = new CircleLoadingDialog(this);

		/*标题*/
        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText("我的委托");

		/*返回按钮*/
        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.selling_empty_layout);
        emptyLayout.setVisibility(View.GONE);

        recyclerView = (SoleRecyclerView) findViewById(R.id.exhibition_recyclerview);
        adapter = new DelegateOrderAdapter(this, R.layout.item_delegate_order_layout, dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnAdapterLoadingListener(this);

        filterButton = (TextView) findViewById(R.id.title_right_tv);
        filterButton.setText("筛选");
        filterButton.setOnClickListener(this);
    }


    /**
     * A year label such as "X年" has its last character cut off, so only "X" is sent. 全部 or an
     * empty filter sends an empty yearFilter. currentUser is re-read from the user database on
     * every call, but the URL takes its account id from CurrentUser.
     */
    private void loadOrders() {
        String s = "";
        //年份
        if (StringUtils.isNotEmpty(yearFilter) && !yearFilter.equals("全部")) {
            s = yearFilter.substring(0, yearFilter.length() - 1);
        }

        String index = dataType;
        currentUser = UserDBManager.getManager().getCurrentUser();

        String url = ApiUrls.userBulkAllDelegateOrderUrl
                + "&dataType=" + index
                + "&accountId=" + CurrentUser.getInstance().userCustomerId
                + "&yearFilter=" + s
                + "&PageIndex=" + pageIndex
                + "&PageSize=10";
        Logger.log("msg callback", ">>>>>>>>>===" + url);

        HttpRequestManager.getInstance().getText(url, new DelegateOrderCallback(this));
    }

    /**
     * Set to true in onLoadMore; applyFilter does not reset it.
     */
    boolean loadingMore;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            // The filter button opens the popup under itself with "0". yearList is still empty
            // here unless initYearList has run, and that happens only in the top_month_layout
            // case.
            case R.id.title_right_tv:
                popupWindow = new ExhibitionIndustryPopup(this, yearList, industryList, yearFilter, industryName, "0");
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                popupWindow.showAsDropDown(filterButton);
                popupWindow.update();
                recyclerView.setPreviousTotal(0);
                break;
            case R.id.top_month_layout:
                initYearList();

                popupWindow = new ExhibitionIndustryPopup(this, yearList, industryList, yearFilter, industryName, "1");
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                popupWindow.update();
                recyclerView.setPreviousTotal(0);
                break;
        }

    }

    /**
     * index is the chosen year label, and the bean's id becomes dataType. For example, picking 所有
     * sends dataType "0". Empty arguments keep the previous values, and the list restarts at page
     * 1.
     */
    public void applyFilter(String index, IndestryBean.TypesBean.DataListBean dataListBean) {

        if (StringUtils.isNotEmpty(index)) {
            yearFilter = index;
        }

        if (StringUtils.isNotEmpty(dataListBean)) {
            industryName = dataListBean.getIndustryName();
            dataType = dataListBean.getId() + "";
        }

        pageIndex = 1;
        loadOrders();
    }

    @Override
    public void onFirstItemVisible(boolean isLoading) {

    }

    /**
     * Advances to the next page on each load-more event from the recycler, with no end-of-data
     * check here.
     */
    @Override
    public void onLoadMore() {
        loadingMore = true;
        pageIndex = pageIndex + 1;
        loadOrders();
    }

    /**
     * Binds each order row, and reads the activity's industryList to decide how the row's type is
     * shown.
     */
    class DelegateOrderAdapter extends SimpleRecyclerAdapter<DelegateBean.TypesBean.DataListBean> {


        public DelegateOrderAdapter(Context context, int itemResId, ArrayList<DelegateBean.TypesBean.DataListBean> data) {
            super(context, itemResId, data);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int pos, DelegateBean.TypesBean.DataListBean item) {
            // Empty names are replaced with "" so that the concatenations below never embed a
            // null.
            if (StringUtils.isEmpty(item.getBrandName())) {
                item.setBrandName("");
            }
            if (StringUtils.isEmpty(item.getMaterialName())) {
                item.setMaterialName("");
            }
            if (StringUtils.isEmpty(item.getProductName())) {
                item.setProductName("");
            }
            if (StringUtils.isEmpty(item.getEnterpriseName())) {
                item.setEnterpriseName("");
            }


            //根据接口返回的数值匹配行业
            for (int a = 0; a < industryList.size(); a++) {
                // A row is matched when an industry's id equals its datatype. The industry's name
                // then selects the icon and which name fields are joined. An unmatched datatype,
                // or a name outside these five, sets neither the icon nor the type text.
                if (industryList.get(a).getId() == item.getDatatype()) {
                    if (null != industryList.get(a).getIndustryName() && industryList.get(a).getIndustryName().equals("煤炭")) {
                        holder.setImageResource(R.id.item_data_type, R.drawable.item_coal);
                        holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName());
                    } else if (null != industryList.get(a).getIndustryName() && industryList.get(a).getIndustryName().equals("钢铁")) {
                        holder.setImageResource(R.id.item_data_type, R.drawable.item_steel);
                        holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName());
                    } else if (null != industryList.get(a).getIndustryName() && industryList.get(a).getIndustryName().equals("塑料")) {
                        holder.setImageResource(R.id.item_data_type, R.drawable.item_plastic);
                        holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getEnterpriseName() + "  " + item.getBrandName());
                    } else if (null != industryList.get(a).getIndustryName() && industryList.get(a).getIndustryName().equals("化工")) {
                        holder.setImageResource(R.id.item_data_type, R.drawable.item_chemicals);
                        holder.setText(R.id.item_tv_data_type, item.getMaterialName() + "  " + item.getProductName() + "    " + item.getBrandName());
                    } else if (null != industryList.get(a).getIndustryName() && industryList.get(a).getIndustryName().equals("电子")) {
                        holder.setImageResource(R.id.item_data_type, R.drawable.item_electronics);
                        holder.setText(R.id.item_tv_data_type, item.getProductName() + "  " + item.getEnterpriseName());
                    }
                }
            }


            // Quantity and prices are written with their units; an empty delivery area shows as
            // "--".
            holder.setText(R.id.item_order_number, "数量：" + String.valueOf(item.getNumber()) + " 吨");
            holder.setText(R.id.item_price, "价格：" + String.valueOf(item.getPriceMax()) + "-" + String.valueOf(item.getPriceMin()) + " 元/吨");
            holder.setText(R.id.item_order_deal_addres, "交割地：" + (StringUtils.isNotEmpty(item.getAreaAddress()) ? item.getAreaAddress() : "--"));
            // The status text is set only when the row has one.
            if (StringUtils.isNotEmpty(item.getStatus())) {
                holder.setText(R.id.item_order_status, item.getStatus());
            }
            String createTime = item.getCreateTime();
            // Keeps everything up to two characters past the last "/". For example, "yyyy/M/dd
            // hh:mm" becomes "yyyy/M/dd".
            holder.setText(R.id.item_order_time, "发布时间：" + createTime.substring(0, createTime.lastIndexOf("/") + 3));
        }

    }

}
