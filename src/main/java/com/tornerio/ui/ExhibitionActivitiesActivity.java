/*
 * Shows a paged list of exhibitions that can be filtered by month and by industry. onCreate builds
 * the views and sets up the pull-down list. It then starts a background industry load and requests
 * the first page. The filter popup reports choices back through applyFilter, and refresh and
 * load-more change pageIndex before calling loadExhibitions again. monthName, industryId and
 * pageIndex are the filter state that every request reads. The request callback and the adapter
 * both receive this activity so they can work on dataList and the list view.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.IndestryBean;
import com.tornerio.bean.ZHBean;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyTextView;
import com.tornerio.view.PullDownView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.popup.TypeFilterPopup;

import java.util.ArrayList;

public class ExhibitionActivitiesActivity extends CommonBaseActivity implements View.OnClickListener, PullDownView.PullDownListener {

    private TextView titleView;
    private ImageView backButton;
    PullDownView pullDownView;
    private LinearLayout monthLayout;
    private TextView monthView;
    private LinearLayout classificationLayout;
    private TextView classificationView;
    RelativeLayout emptyLayout;
    CircleLoadingDialog loadingDialog;
    /**
     * Rows shown by the list; the adapter is built over this same list in initview.
     */
    ArrayList<ZHBean.TypesBean.DataListBean> dataList;
    LayoutItemAdapter<ZHBean.TypesBean.DataListBean> adapter;
    private ImageView downMonthArrow;
    private ImageView downIndustryArrow;
    View headerViewFirst;
    View headerViewSecond;
    private String industryId = "";//行业id
    ArrayList<IndestryBean.TypesBean.DataListBean> industryList = new ArrayList<>();
    private ArrayList<String> monthList = new ArrayList<>();
    /**
     * 1-based page number sent as PageIndex; applyFilter and onRefresh reset it to 1, and onMore
     * increments it.
     */
    int pageIndex = 1;
    private TypeFilterPopup popupWindow;
    /**
     * Chosen month label; empty or 全部 means no month filter is sent.
     */
    private String monthName = "";
    /**
     * Stays null until a default industry is found in initview or the user picks one, and is
     * passed to the popup as the current selection.
     */
    private String industryName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exhibition_activities_layout);
        initview();
        up_down_listener();
        // The industry load runs on its own thread, so the exhibition request that follows does
        // not wait for it and uses the default industryId chosen in initview.
        loadIndustries();
        loadExhibitions();
    }

    private void initview() {

        dataList = new ArrayList<ZHBean.TypesBean.DataListBean>();
        loadingDialog = new CircleLoadingDialog(this);

		/*标题*/
        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText("展会活动");

		/*返回按钮*/
        backButton = (ImageView) findViewById(R.id.imageView_back);
        backButton.setOnClickListener(this);

        monthLayout = (LinearLayout) findViewById(R.id.top_month_layout);
        monthView = (TextView) findViewById(R.id.top_month);
        downMonthArrow = (ImageView) findViewById(R.id.top_down_month);
        monthLayout.setOnClickListener(this);

        emptyLayout = (RelativeLayout) findViewById(R.id.selling_empty_layout);
        emptyLayout.setVisibility(View.GONE);

        classificationLayout = (LinearLayout) findViewById(R.id.top_classification_layout);
        classificationView = (TextView) findViewById(R.id.top_classification);
        downIndustryArrow = (ImageView) findViewById(R.id.top_downStype);

        // The session's big industry takes priority, with the application's value as fallback;
        // either sets both name and id and highlights the industry tab. If neither is set,
        // industryId stays "" and the first request has no industry filter.
        if (!TextUtils.isEmpty(CurrentUser.getInstance().bigIndustryName)) {
            industryName = CurrentUser.getInstance().bigIndustryName;
            industryId = CurrentUser.getInstance().bigIndustryId;

            classificationView.setText(industryName);
            classificationView.setTextColor(ContextCompat.getColor(this,R.color.main_tab_bottom_color_focus));
            downIndustryArrow.setBackgroundResource(R.drawable.exhibition_down_orange);

        }else if(StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryName)) {

            industryName = MChatApplication.getInstance().BigIndustryName;
            industryId = MChatApplication.getInstance().BigIndustryId;

            classificationView.setText(industryName);
            classificationView.setTextColor(ContextCompat.getColor(this,R.color.main_tab_bottom_color_focus));
            downIndustryArrow.setBackgroundResource(R.drawable.exhibition_down_orange);

        }

        classificationLayout.setOnClickListener(this);

        pullDownView = (PullDownView) findViewById(R.id.personal_layout_listview);
        // dataList must already exist here because the adapter is constructed over it.
        adapter = createAdapter();
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.setOnPullDownListener(this);
    }

    private LayoutItemAdapter<ZHBean.TypesBean.DataListBean> createAdapter() {
        return new ExhibitionAdapter(this, this, R.layout.item_homefind_zh_layout, dataList);
    }

    /**
     * Builds one exhibition row from its bean. isShowGray only ever makes the divider visible;
     * false leaves the layout's own visibility. The header area, the belong area and the sign-up
     * button each get their own listener bound to this row's bean.
     */
    View createItemView(ZHBean.TypesBean.DataListBean customBean, boolean isShowGray) {
        View v = getLayoutInflater().inflate(R.layout.item_zhanghui_4_1, null);

        RelativeLayout topZhanghuiLayout = (RelativeLayout) v.findViewById(R.id.top_zh_layout);
        LinearLayout belongLayout = (LinearLayout) v.findViewById(R.id.ll_belong);

        TextView zhanghuiTitle2 = (MyTextView) v.findViewById(R.id.item_top_title2_txt);
        TextView zhanghuiTitle = (MyTextView) v.findViewById(R.id.item_top_title_txt);
        TextView organizers = (MyTextView) v.findViewById(R.id.item_sponsorname_txt);
        TextView title = (MyTextView) v.findViewById(R.id.tv_bottom_title);
        TextView address = (MyTextView) v.findViewById(R.id.tv_address);
        TextView time = (MyTextView) v.findViewById(R.id.tv_time);
        Button signUp = (Button) v.findViewById(R.id.btn_sign_up);
        final SoleImageView imageView = (SoleImageView) v.findViewById(R.id.item_img_bg);
        View lineGray = v.findViewById(R.id.deliver_line_gray);
        if (isShowGray) {
            lineGray.setVisibility(View.VISIBLE);
        }

        title.setText(customBean.getTitle());
        address.setText(customBean.getExhibitionAddress());
        ImageLoader.getInstance().displayImage(customBean.getBgImgUrl(), imageView);

        zhanghuiTitle2.setText(customBean.getTitle());
        organizers.setText("主办方: " + customBean.getOrganizers());

        topZhanghuiLayout.setOnClickListener(new ExhibitionActivityClickListener(this, customBean));
        belongLayout.setOnClickListener(new ExhibitionItemClickListener(this, customBean));
        signUp.setOnClickListener(new ExhibitionSignupClickListener(this, customBean));

        // Example: a start time of the form yyyy-MM-dd followed by a 9-character time part becomes
        // yyyy年MM月dd after the replacements and the 9-character cut, and then 日 is appended. The
        // time part is the 9-character suffix that substring removes.
        if (StringUtils.isNotEmpty(customBean.getStartTime())) {
            String startTime = customBean.getStartTime().replaceFirst("-", "年").replace("-", "月");
            String startDate = startTime.substring(0, startTime.length() - 9) + "日";
            zhanghuiTitle.setText(startDate + " " + customBean.getProvince() + " " + customBean.getCity());
            // Splitting on "-" gives year, month, and day plus time. The time line shows month 月
            // day 日 for the start, then the same for the end, with the last 9 characters removed
            // from the day part.
            String[] s = customBean.getStartTime().split("-");
            String[] endParts = customBean.getEndTime().split("-");
            time.setText(s[1] + "月" + s[2].substring(0, s[2].length() - 9) + "日 - " + endParts[1] + "月" + endParts[2].substring(0, s[2].length() - 9) + "日");
        }

        return v;
    }

    /**
     * 加载行业列表
     */
    private void loadIndustries() {
        // IndustryLoadThread is given this activity and runs off the UI thread.
        Thread thread = new IndustryLoadThread(this);
        thread.start();
    }

    /**
     * 根据条件加载展会列表
     */
    private void loadExhibitions() {

        // When page 1 is requested again, header views added earlier are removed so the first page
        // starts without them.
        if (pageIndex == 1 && headerViewFirst != null) {
            pullDownView.getListView().removeHeaderView(headerViewFirst);
        }
        if (pageIndex == 1 && headerViewSecond != null) {
            pullDownView.getListView().removeHeaderView(headerViewSecond);
        }


        // MonthIndex is the label's position in monthList, so 三月 gives "3". 全部 or an empty label
        // leaves it "", so Month is sent empty. monthList is filled only when the month popup
        // opens, so until then the loop finds nothing.
        String MonthIndex = "";
        //月份
        if (StringUtils.isNotEmpty(monthName) && !monthName.equals("全部")) {
            for (int i = 0;i < monthList.size();i ++) {
                if (monthList.get(i).equals(monthName)) {
                    MonthIndex = String.valueOf(i);
                }
            }
        }

        String industryIndex = industryId;

        // PageSize is fixed at 10. An empty industryId or MonthIndex is still appended, with no
        // value after the "=".
        String url = ApiUrls.zhanHuiApiUrl
                + "&IndustryId=" + industryIndex
                + "&Month=" + MonthIndex
                + "&PageIndex=" + pageIndex
                + "&PageSize=10&action=GetExhibitionList";
        Logger.log("msg", ">>>>>>>>>===" + url);

        // The response arrives asynchronously in ExhibitionActivitiesCallback, which holds this
        // activity.
        HttpRequestManager.getInstance().getText(url, new ExhibitionActivitiesCallback(this));

    }

    /**
     * Position 0 is 全部 and positions 1 to 12 are the months in order. This order is what
     * loadExhibitions sends as the Month index.
     */
    private void initMonthList() {
        monthList = new ArrayList<>();

        monthList.add("全部");
        monthList.add("一月");
        monthList.add("二月");
        monthList.add("三月");
        monthList.add("四月");
        monthList.add("五月");
        monthList.add("六月");
        monthList.add("七月");
        monthList.add("八月");
        monthList.add("九月");
        monthList.add("十月");
        monthList.add("十一月");
        monthList.add("十二月");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            // Highlights the month tab and greys the industry tab, and rebuilds monthList before
            // the popup opens. The popup differs from the industry tab's only in its final "1"
            // argument.
            case R.id.top_month_layout:
                monthView.setTextColor(ContextCompat.getColor(this,R.color.main_tab_bottom_color_focus));
                downMonthArrow.setBackgroundResource(R.drawable.exhibition_down_orange);
                classificationView.setTextColor(ContextCompat.getColor(this,R.color.gray1));
                downIndustryArrow.setBackgroundResource(R.drawable.exhibition_down_black);

                initMonthList();

                popupWindow = new TypeFilterPopup(this, monthList, industryList, monthName, industryName, "1");
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                popupWindow.showAsDropDown(monthLayout);
                popupWindow.update();
                break;

            // Highlights the industry tab and opens the popup with "0". The popup is still
            // anchored under monthLayout, and it gets whatever monthList already holds.
            case R.id.top_classification_layout:
                monthView.setTextColor(ContextCompat.getColor(this,R.color.gray1));
                downMonthArrow.setBackgroundResource(R.drawable.exhibition_down_black);
                classificationView.setTextColor(ContextCompat.getColor(this,R.color.main_tab_bottom_color_focus));
                downIndustryArrow.setBackgroundResource(R.drawable.exhibition_down_orange);

                popupWindow = new TypeFilterPopup(this, monthList, industryList, monthName, industryName, "0");
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                popupWindow.showAsDropDown(monthLayout);
                popupWindow.update();
                break;
        }

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page with the current filters.
        pageIndex = 1;
        loadExhibitions();
    }

    @Override
    public void onMore() {
        // Fewer than 8 loaded rows are taken to mean there is no further page, so the footer is
        // hidden and no request is made. For example, 5 rows hide the footer, while 10 rows
        // request page 2.
        if (dataList != null && dataList.size() < 8) {
            pullDownView.hideFooter();
        } else {
            pageIndex++;
            loadExhibitions();
        }
    }

    @Override
    public void onMoveUp() {
    }

    @Override
    public void onMoveDown() {
    }

    /**
     * Prepares the pull-down view's load state, scrolling, footer and divider; onCreate calls this
     * before the first request.
     */
    private void up_down_listener() {

        pullDownView.setLoadState(true, 1);
        pullDownView.unlockScroll();

        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();

        pullDownView.getListView().setDivider(null);

    }

    /**
     * An empty month or an empty bean leaves that part of the filter unchanged. Either way the
     * list restarts at page 1.
     */
    public void applyFilter(String month, IndestryBean.TypesBean.DataListBean dataListBean) {
        if (StringUtils.isNotEmpty(month)) {
            monthName = month;
            monthView.setText(monthName);
            monthView.invalidate();
        }

        if (StringUtils.isNotEmpty(dataListBean)) {
            industryName = dataListBean.getIndustryName();
            // Choosing 全部 clears industryId, so the next request has no industry filter.
            if (!industryName.equals("全部")) {
                industryId = dataListBean.getId() + "";
            } else {
                industryId = "";
            }

            classificationView.setText(industryName);
            classificationView.invalidate();
        }

        pageIndex = 1;
        loadExhibitions();
    }

}
