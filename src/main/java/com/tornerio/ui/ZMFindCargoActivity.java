/*
 * Shows a paged, pull-to-refresh list of cargo listings. onCreate sets up the views and then loads
 * page 1; each load builds a query URL from the current filter fields and page index and sends it
 * with a callback given this activity. The filter screen hands back its choices through
 * onActivityResult, which copies them into the fields and reloads from page 1, while refresh
 * resets the page to 1 and load-more advances it. The nested adapter renders each item and tags
 * its accept button with the item's position, so onClick can look the item up in the shared
 * dataList.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.FindShipResponse;
import com.tornerio.bean.response.LogisticsCompanyResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRefreshRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class ZMFindCargoActivity extends CommonBaseActivity
        implements View.OnClickListener,
                com.tornerio.view.recycleview.SoleRefreshRecyclerView.LoadingListener {

    SoleRefreshRecyclerView refreshRecyclerView;
    FindCargoAdapter adapter;

    private String shipPort;
    private String startShipDate;
    private String endShipDate;
    /**
     * Held as strings; an empty string means no bound and leaves the parameter out of the URL.
     */
    private String minWeight, maxWeight;
    /**
     * 0 means no city chosen, and such a city is left out of the query.
     */
    private int startShipCity, endShipCity;
    private String shipType;

    /**
     * Shared with the adapter by reference, so it is cleared in place rather than replaced.
     */
    List<FindShipResponse.TypesBean.DataListBean> dataList = new ArrayList<>();

    /**
     * Page number sent as pageIndex, starting at 1; set back to 1 on refresh and on new filters,
     * and raised by one on load-more.
     */
    int pageIndex = 1;

    boolean refreshing;
    private View emptyView;
    private LogisticsCompanyResponse.TypesBean.DataBean filterData;
    ViewStub emptyViewStub;
    private TextView emptyTv1;
    private TextView emptyTv2;
    TextView countTv;
    /**
     * true until the stub is first inflated; a ViewStub can be inflated only once, so later calls
     * just make it visible.
     */
    private boolean firstInflate = true;
    String keyword = "";


    /**
     * 查货列表
     */
    private String buildRequestUrl() {
        // Example: with pageIndex 2, shipPort "East Port" and only minWeight "5" set, the URL ends
        // in "&pageIndex=2&ShipArea=East+Port&CargoMinWeight=5".
        StringBuilder url = new StringBuilder(ApiUrls.zmLogisticFindCargoUrl+"&pageIndex=" + pageIndex);
        try {
            // A field equal to its matching resource string is treated as unset, just like an
            // empty one.
            if (!TextUtils.isEmpty(shipPort) && !getString(R.string.port).equals(shipPort)) {
                // Only port and ship type are URL-encoded as UTF-8; dates, weights and city ids
                // are appended as they are.
                url.append("&ShipArea=").append(URLEncoder.encode(shipPort, "UTF-8"));
            }
            if (!TextUtils.isEmpty(startShipDate) && !getString(R.string.start_ship_date).equals(startShipDate)) {
                url.append("&StartShipDate=").append(startShipDate);
            }
            if (!TextUtils.isEmpty(endShipDate) && !getString(R.string.end_ship_date).equals(endShipDate)) {
                url.append("&EndShipDate=").append(endShipDate);
            }
            if (!TextUtils.isEmpty(minWeight)) {
                url.append("&CargoMinWeight=").append(minWeight);
            }
            if (!TextUtils.isEmpty(maxWeight)) {
                url.append("&CargoMaxWeight=").append(maxWeight);
            }
            if (startShipCity != 0) {
                url.append("&StartShipCity=").append(startShipCity);
            }
            if (endShipCity != 0) {
                url.append("&EndShipCity=").append(endShipCity);
            }
            if (!TextUtils.isEmpty(shipType)&&!getString(R.string.ship_type).equals(shipType)) {
                url.append("&ShipType=").append(URLEncoder.encode(shipType,"UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return url.toString();
    }

    private void initData() {
        // The URL is built from the fields at call time, so callers must set pageIndex and the
        // filters before calling.
        HttpRequestManager.getInstance().getText(buildRequestUrl(), new ZMFindCargoCallback(this));
    }

    private void initView() {
        findViewById(R.id.title_left_iv).setOnClickListener(new FindCargoBackClickListener(this));

        TextView titleTv = (TextView) findViewById(R.id.title_mid_tv);
        countTv = (TextView) findViewById(R.id.tv_count);
        titleTv.setText(R.string.find_cargo);

        findViewById(R.id.ll_filter).setOnClickListener(this);
        findViewById(R.id.rl_top_filter).setVisibility(View.VISIBLE);

        refreshRecyclerView = (SoleRefreshRecyclerView) findViewById(R.id.rv_content);

        // Built over dataList; onActivityResult clears that list and then notifies this adapter.
        adapter = new FindCargoAdapter(this, R.layout.item_zm_find_cargo, dataList);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setLoadingListener(this);

        // Only located here; it is inflated lazily by inflateView.
        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and sets the refreshing flag before the request is
        // sent.
        pageIndex=1;
        refreshing=true;
        initData();
    }

    @Override
    public void onPullReset() {
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so after page 1 the next call asks for page 2.
        pageIndex++;
        initData();
    }

    @Override
    public void onPullStart() {

    }

    /**
     * The first call with a stub present inflates it, and later calls only make it visible again;
     * if the stub is null on the first call, firstInflate stays true and nothing is shown.
     */
    public void inflateView() {
        if (firstInflate) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                firstInflate = false;
            }
        } else {
            // After inflation the stub is no longer in the layout, but setVisibility on it still
            // applies to the inflated view.
            emptyViewStub.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            //改变文字

            emptyTv1 = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            // Both texts are set on every call; the second line is hidden so only the first
            // message shows.
            emptyTv1.setText(R.string.without_data);

            emptyTv2 = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyTv2.setVisibility(View.GONE);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 131 with data is handled; the request code 12 used in onClick is not
        // checked.
        if (resultCode == 131 && data != null) {
            filterData = (LogisticsCompanyResponse.TypesBean.DataBean) data.getSerializableExtra("dataListBean");

            if (filterData != null) {
                shipPort = filterData.getShipPort();
                startShipDate = filterData.getStartShipDate();
                endShipDate = filterData.getEndShipDate();
                // A weight of 0 or less becomes an empty string, which keeps it out of the query;
                // the max weight may be null, so it is checked for null first.
                minWeight = filterData.getCargoMinWeight() > 0 ? "" + filterData.getCargoMinWeight() : "";
                maxWeight = filterData.getCargoMaxWeight() != null && filterData.getCargoMaxWeight() > 0 ? "" + filterData.getCargoMaxWeight() : "";
                startShipCity = filterData.getStartShipCity();
                endShipCity = filterData.getEndShipCity();
                shipType = filterData.getFType();

                // New filters restart paging: page 1, old items cleared and the adapter notified,
                // then a new request.
                pageIndex = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_filter:
                if (CommonUtils.isClickAllowed()) {
                    Intent intent = new Intent(this, FindShipFilterActivity.class);
                    // The last filters returned are passed back; this is null until the filter
                    // screen has returned some.
                    intent.putExtra("dataListBean", filterData);
                    intent.putExtra("isFromCargo", true);
                    startActivityForResult(intent, 12);
                }
                break;
            case R.id.tv_accept_carriage:
                if (CommonUtils.isClickAllowed()) {
                    if (MChatApplication.getInstance().isLogin) {
                        // The tag is the item's position, set by the adapter in convert and used
                        // here to index dataList.
                        int position = (int) v.getTag();

                        Intent intent = new Intent(this, AcceptCarriageActivity.class);
                        intent.putExtra("id", dataList.get(position).getID());
                        intent.putExtra("shipType", dataList.get(position).getShipType());
                        startActivity(intent);
                    } else {
                        // Logged-out users get a login dialog instead of the accept screen.
                        CommonUtils.showLoginDialog(this);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zm_find_ship);

        // initView runs first so refreshRecyclerView and the adapter are set before any request is
        // sent.
        initView();
        initData();
    }

    class FindCargoAdapter extends SimpleRecyclerAdapter<FindShipResponse.TypesBean.DataListBean> {

        FindCargoAdapter(Context context, int layoutResId, List<FindShipResponse.TypesBean.DataListBean> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, FindShipResponse.TypesBean.DataListBean item) {
            // This activity is the click listener, and the position tag tells its onClick which
            // item was tapped.
            holder.setClickListenerWithTag(R.id.tv_accept_carriage, ZMFindCargoActivity.this, position);

            holder.setText(R.id.tv_start_ship_city, item.getStartShipProvinceName() + " " + item.getStartShipCityName());
            holder.setText(R.id.tv_end_ship_city, item.getEndShipProvinceName() + " " + item.getEndShipCityName());

            String goodName = item.getCargoName();
            // Example: a 12-character name is shown as its first 10 characters followed by "...".
            if (goodName.length() > 10) {
                goodName = goodName.substring(0, 10) + "...";
            }

            // The max weight is shown when it is non-null and above 0, else the min weight; e.g. a
            // null max and a min of 3 shows the min through tranDouble.
            holder.setText(R.id.tv_cargo_weight, "货物: " + goodName + "  " +
                    StringUtils.tranDouble(item.getCargoMaxWeight() != null && item.getCargoMaxWeight() > 0 ? item.getCargoMaxWeight() : item.getCargoMinWeight()) + " 吨");


            holder.setText(R.id.tv_ship_type, item.getShipType());
            String startDate = item.getStartShipDate();
            // A longer date-time string keeps only its first 10 characters, and null becomes an
            // empty string.
            if (startDate != null && startDate.length() > 10) {
                startDate = startDate.substring(0, 10);
            } else if (startDate == null) {
                startDate = "";
            }

            String endDate = item.getEndShipDate();
            // Any non-null end date gets a " - " prefix so the row reads start - end; a null end
            // date shows only the start.
            if (endDate != null && endDate.length() > 10) {
                endDate = " - "+endDate.substring(0, 10);
            } else if (endDate == null) {
                endDate = "";
            } else {
                endDate = " - " + endDate;
            }

            holder.setText(R.id.tv_ship_date, startDate +endDate);
        }
    }
}
