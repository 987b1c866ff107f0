/*
 * Shows a pageable list of ships and trucks for hire, narrowed by filters chosen on a separate
 * filter screen. Each fetch builds a query URL from the current page number and the filter fields,
 * then hands the response to ZMFindShipCallback. The ships list backs the adapter, and each row's
 * buttons carry the row position as a tag. onClick uses that tag to index back into the same list.
 * Filter results reset paging to page 1 and clear the list before refetching. Pulling to load more
 * only advances pageIndex.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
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
import java.util.Calendar;
import java.util.List;

public class ZMFindShipActivity extends CommonBaseActivity implements View.OnClickListener,
        SoleRefreshRecyclerView.LoadingListener{

    /**
     * List view that reports refresh and load-more gestures back to this activity through
     * LoadingListener.
     */
    SoleRefreshRecyclerView recyclerView;
    FindShipAdapter adapter;
    /**
     * Set to true by onRefresh just before it reloads page 1.
     */
    boolean isRefreshing;

    // 筛选条件：港口，开始时间，结束时间，最小载重，最大载重，类型
    private String shipPort;
    private String startShipDate;
    private String endShipDate;
    private String cargoMinWeight;
    private String cargoMaxWeight;
    private String shipType;

    // 当前的筛选项
    private LogisticsCompanyResponse.TypesBean.DataBean filterBean;

    /**
     * Backing list handed to the adapter at creation, so clearing or changing it shows after
     * notifyDataSetChanged; row tags are indexes into it.
     */
    List<LogisticsCompanyResponse.TypesBean.DataBean> ships = new ArrayList<>();
    /**
     * Page number sent as pageIndex; 1 after a refresh or new filter, incremented by each
     * load-more.
     */
    int pageIndex = 1;
    /** 请求联系人电话 **/
    private String contactTel = "";

    private TextView emptyTitleText,emptyHintText;
    private View emptyView;
    ViewStub emptyViewStub;
    /**
     * Stays true until the empty-view stub has been inflated once.
     */
    private boolean needInflate = true;

    /**
     * 描述船
     */
    private String describeShip(LogisticsCompanyResponse.TypesBean.DataBean dataBean) {

        // Rows whose FType is 汽运 are described by plate number, all others by length and width in
        // metres.
        String willDesc;
        if ("汽运".equals(dataBean.getFType())) {

            willDesc = new StringBuilder()
                    .append(" 车牌号").append(dataBean.getShipNo()).toString();

        } else {

            // An empty length becomes "--"; otherwise the string is parsed as a double, so a
            // non-numeric value throws NumberFormatException here.
            String shiplength = TextUtils.isEmpty(dataBean.getShipLen()) ? "--"
                    : StringUtils.tranDouble(Double.parseDouble(dataBean.getShipLen()));

            // The width fallback already carries the 米 suffix, while the length gets its 米
            // appended below, so both render as "--米" when missing.
            String shipwidth = TextUtils.isEmpty(dataBean.getShipWidth()) ? "--米"
                    : StringUtils.tranDouble(Double.parseDouble(dataBean.getShipWidth())) + "米";

            willDesc = new StringBuilder()
                    .append(" 长").append(shiplength).append("米")
                    .append(" 宽").append(shipwidth).toString();
        }
        return willDesc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zm_find_ship);

        initView();
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {

        // The base URL is expected to already hold a query string, since every parameter,
        // including pageIndex, is joined with "&".
        StringBuilder sb = new StringBuilder(ApiUrls.FIND_SHIP_URL + "&pageIndex=" + pageIndex);

        // A port equal to the placeholder string resource counts as no choice and is left out of
        // the query.
        if (!TextUtils.isEmpty(shipPort) && !getResources().getString(R.string.port).equals(shipPort)) {
            try {
                // Only the port is URL-encoded as UTF-8; the remaining values are appended as they
                // are.
                sb.append("&ShipPort=").append(URLEncoder.encode(shipPort, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(shipType)) {
            sb.append("&FType=").append(shipType);
        }
        // As with the port, a start or end date equal to its placeholder resource is treated as
        // unset.
        if (!TextUtils.isEmpty(startShipDate) && !getResources().getString(R.string.start_ship_date).equals(startShipDate)) {
            sb.append("&StartTime=").append(startShipDate);
        }
        if (!TextUtils.isEmpty(endShipDate) && !getResources().getString(R.string.end_ship_date).equals(endShipDate)) {
            sb.append("&EndTime=").append(endShipDate);
        }
        // The weights are empty unless the filter gave a positive value, so zero or negative
        // limits never reach the request.
        if (!TextUtils.isEmpty(cargoMinWeight)) {
            sb.append("&StartLoad=").append(cargoMinWeight);
        }
        if (!TextUtils.isEmpty(cargoMaxWeight)) {
            sb.append("&EndLoad=").append(cargoMaxWeight);
        }

        // The callback gets the activity, so the response is handled outside this method.
        HttpRequestManager.getInstance().getText(sb.toString(), new ZMFindShipCallback(this));
    }

    /**
     * 初始化布局
     */
    private void initView() {

        findViewById(R.id.title_left_iv).setOnClickListener(new ZMFindShipBackListener(this));
        ((TextView) findViewById(R.id.title_mid_tv)).setText("找船");
        TextView rightTv = (TextView) findViewById(R.id.title_right_tv);
        rightTv.setText("筛选");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setOnClickListener(this);

        recyclerView = (SoleRefreshRecyclerView) findViewById(R.id.rv_content);
        adapter = new FindShipAdapter(this, R.layout.item_zm_find_ship, ships);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(this);
        // The empty-state layout stays uninflated until inflateView first runs.
        emptyViewStub=(ViewStub)findViewById(R.id.custom_empty_layout);
    }

    class FindShipAdapter extends SimpleRecyclerAdapter<LogisticsCompanyResponse.TypesBean.DataBean> {

        FindShipAdapter(Context context, int layoutId, List<LogisticsCompanyResponse.TypesBean.DataBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, LogisticsCompanyResponse.TypesBean.DataBean dataBean) {
            // The row icon, button label, and location and date prefixes all switch between car
            // and ship wording on the same FType check.
            holder.setImageResource(R.id.iv_ship_type, "汽运".equals(dataBean.getFType())
                        ? R.drawable.ship_by_car : R.drawable.find_ship_ship);
            // The position set as each button's tag is what onClick reads back to find the row in
            // ships.
            holder.setClickListenerWithTag(R.id.tv_ship_detail, ZMFindShipActivity.this, position);
            holder.setClickListenerWithTag(R.id.rl_phone, ZMFindShipActivity.this, position);
            holder.setClickListenerWithTag(R.id.rl_chartering, ZMFindShipActivity.this, position);

            // A missing overload shows as "0"; a present value is parsed as a double before
            // formatting.
            String overload = TextUtils.isEmpty(dataBean.getOverLoad()) ? "0"
                    : StringUtils.tranDouble(Double.parseDouble(dataBean.getOverLoad()));

            String willShipName = dataBean.getShipName() + "  " + overload + "吨" + describeShip(dataBean);

            holder.setText(R.id.tv_ship_name, willShipName);
            holder.setText(R.id.tv_to_rent, "汽运".equals(dataBean.getFType()) ? "我要租车" : "我要租船");
            holder.setText(R.id.tv_ship_port, "汽运".equals(dataBean.getFType()) ? "空车地点: " + dataBean.getShipPort() : "空船港: " + dataBean.getShipPort());
            // Only the first 10 characters of a non-empty ship date are shown, so the date string
            // must be at least that long.
            holder.setText(R.id.tv_ship_date, "汽运".equals(dataBean.getFType()) ? "空车期: " + (StringUtils.isNotEmpty(dataBean.getShipDate()) ? dataBean.getShipDate().substring(0, 10) : "")
                            : "空船期: " + (StringUtils.isNotEmpty(dataBean.getShipDate()) ? dataBean.getShipDate().substring(0, 10) : ""));

            extractPastYear(dataBean.getUpdateTime());
            // An update time from a past year shows just its year; otherwise tranCommonTime
            // formats the full time.
            holder.setText(R.id.tv_ship_update, (StringUtils.isNotEmpty(extractPastYear(dataBean.getUpdateTime()))? extractPastYear(dataBean.getUpdateTime()):StringUtils.tranCommonTime(dataBean.getUpdateTime())) + "  " + "更新");

        }
    }

    /**
     * Takes the first four characters as a year, dropping any "-", and returns them only when that
     * year is before the current calendar year. Otherwise it returns "". A time shorter than four
     * characters, or one whose prefix is not numeric, throws.
     */
    public String extractPastYear(String time) {
        String searchTime = time.substring(0, 4).replace("-", "").trim();
        Calendar cal = Calendar.getInstance();//使用日历类
        int year = cal.get(Calendar.YEAR);//得到年
        if(year >Integer.valueOf(searchTime)){
            return time.substring(0, 4);
        }else{
            return "";
        }
    }

    @Override
    public void onPullStart() {

    }

    @Override
    public void onPullReset() {

    }

    @Override
    public void onLoadMore() {
        // Only the page number changes; the filters in effect stay the same for the next page.
        pageIndex += 1;
        initData();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        isRefreshing = true;
        initData();
    }


    /**
     * A ViewStub can be inflated only once. The first call inflates it, and later calls set the
     * stub visible, which Android applies to the already inflated layout. If the stub is null on
     * the first call, nothing is inflated and needInflate stays true.
     */
    public void inflateView() {
        if (needInflate) {
            if(emptyViewStub!=null) {
                emptyView = emptyViewStub.inflate();
                needInflate = false;
            }
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if(emptyView!=null) {
            emptyTitleText = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleText.setText(R.string.without_data);
            emptyHintText = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyHintText.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 筛选条件筛选完成
        if (resultCode == 131 && null != data) {

            filterBean = (LogisticsCompanyResponse.TypesBean.DataBean) data.getSerializableExtra("dataListBean");

            if (null != filterBean) {
                shipPort = filterBean.getShipPort();
                startShipDate = filterBean.getStartShipDate();
                endShipDate = filterBean.getEndShipDate();
                shipType = filterBean.getFType();

                // Positive weights are turned into strings; zero or below becomes "", which
                // initData skips.
                cargoMinWeight = filterBean.getCargoMinWeight() > 0 ? "" + filterBean.getCargoMinWeight(): "";
                cargoMaxWeight = filterBean.getCargoMaxWeight() > 0 ? "" + filterBean.getCargoMaxWeight(): "";

                // Paging restarts and the old rows are cleared and redrawn before the filtered
                // fetch, so results from different filters are not mixed.
                pageIndex = 1;
                ships.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        }
    }

    @Override
    public void onClick(final View v) {

        switch (v.getId()) {
            case R.id.title_right_tv:

                if (CommonUtils.isClickAllowed()) {

                    Intent intent = new Intent(this, FindShipFilterActivity.class);
                    // The current filter bean goes back to the filter screen so it can start from
                    // the choices already made.
                    intent.putExtra("dataListBean", filterBean);
                    startActivityForResult(intent, 12);
                }
                break;
            case R.id.rl_chartering:
                // 我要租船


                    if (CommonUtils.isClickAllowed()) {

                        // Logged-out users get the login dialog, and nothing is started.
                        if (!MChatApplication.getInstance().isLogin) {
                            CommonUtils.showLoginDialog(this);
                            return;
                        }

                        Intent intent=null;
                        // The row position comes from the tag set in convert and is used as an
                        // index into ships.
                        int postion = (Integer) v.getTag();
                        LogisticsCompanyResponse.TypesBean.DataBean dataBean = ships.get(postion);
                        intent=new Intent(this, ZMSendOutGoodsActivity.class);
                        intent.putExtra("fromFindShip", true);
                        intent.putExtra("dataListBean", dataBean);
                        startActivity(intent);
                    }
                break;
            case R.id.rl_phone:

                // 拨打联系人电话
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showLoginDialog(this);
                    return;
                }
                int postion = (Integer) v.getTag();
                LogisticsCompanyResponse.TypesBean.DataBean dataBean = ships.get(postion);
                // The number is kept in contactTel; an empty value shows a toast and skips the
                // call dialog.
                contactTel = dataBean.getTel();
                if (StringUtils.isEmpty(contactTel))
                {
                    Toast.makeText(ZMFindShipActivity.this,"没有联系人电话信息",Toast.LENGTH_SHORT).show();
                    return;
                }
                CommonUtils.showCallDialog(this, contactTel);

                break;

        }
    }
}
