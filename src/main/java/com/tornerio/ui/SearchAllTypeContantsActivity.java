/*
 * An Android screen that searches contacts by keyword, area, industry and a
 * company-type/profession filter, and lists the results in a paged recycler view. The current
 * filters live in fields. Each filter change resets pageIndex to 1 and calls requestConnections,
 * which builds a GET URL from those fields and hands it to HttpRequestManager with a
 * SearchAllTypeCallback. Filter values come back in three ways: the popups call onIndustrySelected
 * or applyFilter, and the area and industry pickers return through onActivityResult. Paging moves
 * forward in onLoadMore only while the last page held 10 items.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RmHotAdapter;
import com.tornerio.bean.CategoryBean;
import com.tornerio.bean.IndestryBean;
import com.tornerio.bean.RmHotItem;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import app.popup.TypeContactPopup;
import app.popup.TypeFilterPopup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * @说明：可以按照关键字，地区，行业，客户类型来进行搜索
 *
 */
public class SearchAllTypeContantsActivity extends CommonBaseActivity implements View.OnClickListener,
        SoleRecyclerView.OnAdapterLoadingListener {

    private TextView                    allTypeTextView;
    private TextView                    filterTextView;
    private TextView                    industryTextView;
    private TextView                    areaTextView;
    private TextView                    confirmView;
    private TextView                    emptySubtitleView;
    private TextView                    cancelView;
    private TextView                    emptyTitleView;

    private RelativeLayout              filterLayout;
    private RelativeLayout              areaFilterLayout;
    private RelativeLayout              industryFilterLayout;

    private LinearLayout                filterContentLayout;

    private View                        emptyView;

    ViewStub                            emptyViewStub;

    private CheckBox                    filterCheckBox;
    private CheckBox                    industryCheckBox;
    private CheckBox                    areaCheckBox;

    private TypeContactPopup            filterPopup;

    SoleRecyclerView                    recyclerView;

    /**
     * Flipped on every tap of the filter row.
     */
    private boolean                     filterShowing;
    private String                      industryName;
    private String                      bigIndustryId;
    private String                      industryId;
    private String                      areaName;
    private String                      areaId;
    private String                      keyword;
    private String                      industryLabel;
    /**
     * "不限" means no restriction here: requestConnections leaves out CompanyType or Profession when
     * the value is "不限" or empty.
     */
    private String                      companyType                 = "不限";
    private String                      profession                  = "不限";

    EditText                            keywordEditText;

    RmHotAdapter                        adapter;

    /**
     * Stays true until the empty-result stub has been inflated once, because a ViewStub can only
     * inflate one time.
     */
    private boolean                     emptyViewPending            = true;

    /**
     * Page numbers start at 1. Every filter change puts this back to 1 before a new request.
     */
    int pageIndex = 1;
    /**
     * This list backs the adapter, since initView passes it to RmHotAdapter, so the adapter shows
     * whatever is put in it.
     */
    ArrayList<RmHotItem.TypesBean.ConnectionsBean> connections = new ArrayList<>();

    /**
     * onLoadMore reads this as the most recent page. A size of exactly 10 is taken as a full page,
     * which means more pages may exist.
     */
    ArrayList<RmHotItem.TypesBean.ConnectionsBean> loadedConnections = new ArrayList<>();
    List<CategoryBean> categories;
    ArrayList<IndestryBean.TypesBean.DataListBean> industryDataList = new ArrayList<>();
    //加载更多
    @Override
    public void onLoadMore() {
        // For example, if page 1 held 10 items, page 2 is requested. If page 2 held 7,
        // onDataLoaded(2) is called instead, and no further request is sent.
        if (loadedConnections != null && loadedConnections.size() == 10) {
            pageIndex++;
            requestConnections(keyword);
        }else
            recyclerView.onDataLoaded(pageIndex);
    }

    @Override
    public void onFirstItemVisible(boolean loading) {

    }

    /**
     * The whole query is rebuilt from the fields on each call. The Keyword parameter comes from
     * the edit text's current contents, not from the argument.
     */
    final void requestConnections(String keyword) {
        StringBuffer url = new StringBuffer();
        String baseUrl = ApiUrls.baseUrl;
        // Every request carries the method name, the page and the current user's customer id. The
        // optional filters follow.
        url.append(baseUrl+"methodData=Connections" + "&PageIndex=" + pageIndex
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);

        boolean area = false;
        // With no industry id, the industry tab and its checkbox are cleared. When an id is
        // present, their state is left as it was.
        if (!TextUtils.isEmpty(industryId))url.append("&BidIndustryId=" + industryId);
        else{
            industryTextView.setSelected(false);
            industryCheckBox.setChecked(false);
        }
        if (!TextUtils.isEmpty(areaId)) {
            area = true;
            url.append("&AreaId=" + areaId);
        }
        // The area tab and its checkbox mirror whether an area id is being sent.
        areaTextView.setSelected(area);
        areaCheckBox.setChecked(area);

        // Values are URL-encoded as UTF-8 because they may hold Chinese text.
        if (!TextUtils.isEmpty(companyType) && !companyType.equals("不限")) {
            try {
                url.append("&CompanyType=" + URLEncoder.encode(companyType, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(profession) && !profession.equals("不限")) {
            try {
                url.append("&Profession=" + URLEncoder.encode(profession, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if (StringUtils.isNotEmpty(keywordEditText.getText().toString())) {
            try {
                url.append("&Keyword=" + URLEncoder.encode(keywordEditText.getText().toString(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The callback receives this activity and handles the response without blocking this
        // thread.
        HttpRequestManager.getInstance().getText(url.toString(), new SearchAllTypeCallback(SearchAllTypeContantsActivity.this));
    }

    /**
     * Does nothing while categories is null. Otherwise it starts a refresh of the industry list
     * and opens the industry popup below the industry tab, passing an empty profession list,
     * industryDataList and the current label.
     */
    private void showIndustryPopup() {
        if(categories!=null){
            refreshIndustryList();
            ArrayList<String> prossession = new ArrayList<>();
            PopupWindow popup = new TypeFilterPopup(this, prossession, industryDataList, "", industryLabel, "0");
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popup.showAsDropDown(industryFilterLayout);
            popup.update();
        }

    }

    /**
     * Starts an IndustryListLoader thread for this activity. It is called once, from onCreate.
     */
    private void loadIndustryTypes() {
        IndustryListLoader industryListLoader = new IndustryListLoader(this);
        industryListLoader.start();
    }
    /**
     * Needs recyclerView and keywordEditText to be assigned already, since it calls methods on
     * both; onCreate finds them first.
     */
    private void initView() {
        areaFilterLayout = (RelativeLayout) findViewById(R.id.rl_area_filter);
        industryFilterLayout = (RelativeLayout) findViewById(R.id.rl_industry_filter);
        filterLayout = (RelativeLayout) findViewById(R.id.rl_filter);
        filterContentLayout = (LinearLayout) findViewById(R.id.ll_filter_content);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        areaTextView = (TextView) findViewById(R.id.tv_area);
        industryTextView = (TextView) findViewById(R.id.tv_industry);
        // industryName may still be null here if the starting intent had no IndustryName.
        industryTextView.setText(industryName);
        industryLabel = industryTextView.getText().toString();
        allTypeTextView = (TextView) findViewById(R.id.tv_all_type);
        filterTextView = (TextView) findViewById(R.id.tv_filter);
        filterCheckBox = (CheckBox) findViewById(R.id.cb_filter);
        industryCheckBox = (CheckBox) findViewById(R.id.cb_filter_industry);
        areaCheckBox = (CheckBox) findViewById(R.id.cb_filter_area);
        keywordEditText.setOnEditorActionListener(new SearchEditorActionListener(SearchAllTypeContantsActivity.this));
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        findViewById(R.id.iv_add_friend).setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        areaFilterLayout.setOnClickListener(this);
        industryFilterLayout.setOnClickListener(this);
        recyclerView.setOnAdapterLoadingListener(this);
        adapter = new RmHotAdapter(this, connections);
        recyclerView.setAdapter(adapter);
        // Kept for inflateView, which inflates it only when it is needed.
        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_friend: {
                // Opening SearchBusinessContactActivity needs a logged-in user. Otherwise only a
                // toast is shown.
                if(!MChatApplication.getInstance().isLogin){
                    CommonUtils.showToast(SearchAllTypeContantsActivity.this,"要先登录才能查看详情哦");
                }
                else {
                    Intent intent = new Intent(this, SearchBusinessContactActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                break;
            }
            case R.id.rl_filter: {
                filterShowing = !filterShowing;
                // With no results on screen, the popup opens with "不限" as the profession instead
                // of the current one.
                if (connections == null || connections.size() == 0) {
                    filterPopup = new TypeContactPopup(SearchAllTypeContantsActivity.this, companyType, "不限");
                } else {
                    filterPopup = new TypeContactPopup(SearchAllTypeContantsActivity.this, companyType, profession);
                }
                filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
                filterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                filterPopup.showAsDropDown(filterLayout);
                // Called with 0 wherever the result set is about to start again from the first
                // page.
                recyclerView.setPreviousTotal(0);
                break;
            }
            case R.id.rl_industry_filter: {
                showIndustryPopup();
                break;
            }
            case R.id.rl_area_filter: {
                // Opens the city picker with the current area name. The choice comes back in
                // onActivityResult under result code 8888.
                Intent intent = new Intent(this, City_ListView_Activity.class);
                intent.putExtra("areaName", areaName);
                startActivityForResult(intent, 0);
                break;
            }
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.rl_all_type: {
                // Clears the filters to empty strings rather than "不限". requestConnections skips
                // both, so the next request carries only the keyword and the user.
                companyType = "";
                profession = "";
                areaId = "";
                areaName = "";
                industryId = "";
                pageIndex = 1;
                filterCheckBox.setChecked(false);
                filterTextView.setTextColor(getResources().getColor(R.color.black));
                recyclerView.setPreviousTotal(0);
                requestConnections(keyword);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 6666 carries the middle-level industry name and id, plus the big industry
        // id.
        if (resultCode == 6666) {
            pageIndex = 1;
            String tmpName = data.getStringExtra("MidIndustryName");
            industryId = data.getStringExtra("MidIndustryID");
            bigIndustryId = data.getStringExtra("BigIndustryId");

            // Labels are cut to 4 characters, so a 6-character name shows its first 4. An empty
            // name keeps the previous industryName.
            if (tmpName.length() > 4) {
                industryName = tmpName.substring(0, 4);
            } else {
                if (StringUtils.isNotEmpty(tmpName))
                    industryName = tmpName;
            }
            industryTextView.setText(industryName);
            industryLabel = industryTextView.getText().toString();
            recyclerView.setPreviousTotal(0);
            requestConnections(keyword);
        }
        // Result code 8888 carries the chosen area name and id.
        if (resultCode == 8888) {
            pageIndex = 1;
            String tmpName = data.getStringExtra("AreaName");
            String tmpId = data.getStringExtra("AreaID");
            // "全国" counts as no area: both the id and the name are cleared, and the tab falls back
            // to the "地区" label.
            if ("全国".equals(tmpName)) {
                tmpName = "";
                areaId = "";
            } else {
                areaId = tmpId;
            }
            areaName = tmpName;
            recyclerView.setPreviousTotal(0);
            if(StringUtils.isNotEmpty(areaName))
                areaTextView.setText(areaName);
            else
                areaTextView.setText("地区");
            requestConnections(keyword);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_type_contants);
        recyclerView = (SoleRecyclerView) findViewById(R.id.rv_contact_result);
        keywordEditText = (EditText) findViewById(R.id.tv_search_contact);
        // The starting keyword comes from the "keywords" extra and is put into the edit text with
        // the cursor at its end.
        keyword = getIntent().getStringExtra("keywords");
        if (StringUtils.isNotEmpty(keyword)) {
            keywordEditText.setText(keyword);
            keywordEditText.setSelection(keyword.length());
        }
        // Each extra replaces its field only when it is present, so missing extras leave the
        // fields null.
        if (getIntent().getStringExtra("IndustryName") != null) {
            industryName = getIntent().getStringExtra("IndustryName");
        }
        if (getIntent().getStringExtra("IndustryId") != null) {
            industryId = getIntent().getStringExtra("IndustryId");
        }
        if (getIntent().getStringExtra("BigIndustryId") != null) {
            bigIndustryId = getIntent().getStringExtra("BigIndustryId");
        }
        if (getIntent().getStringExtra("AreaId") != null) {
            areaId = getIntent().getStringExtra("AreaId");
        }
        if (getIntent().getStringExtra("areaName") != null) {
            areaName = getIntent().getStringExtra("areaName");
        }

        // initView must come before requestConnections, which writes to the tab views and
        // checkboxes that initView finds.
        initView();
        requestConnections(keyword);
        loadIndustryTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared AppState selections to -1 when the screen is destroyed.
        AppState.currentIndustryId = -1;
        AppState.currentAreaId = -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the current query again each time the screen comes to the foreground, keeping the
        // current pageIndex.
        requestConnections(keyword);
    }

    /**
     * Starts a LoadIndustryTypesThread for this activity. showIndustryPopup calls it before
     * opening the popup.
     */
    private void refreshIndustryList() {
        LoadIndustryTypesThread loadIndustryTypesThread = new LoadIndustryTypesThread(this);
        loadIndustryTypesThread.start();
    }

    /**
     * A null or empty item keeps the previous industry. When a name is known, the company type and
     * profession are cleared to empty, and the search restarts from page 1 with the industry, area
     * and keyword.
     */
    public void onIndustrySelected(IndestryBean.TypesBean.DataListBean dataList) {
        if (StringUtils.isNotEmpty(dataList)) {
            industryName = dataList.getIndustryName();
            industryId =  ""+dataList.getId();
        }

        if (StringUtils.isNotEmpty(industryName)) {
            companyType = "";
            profession = "";
            recyclerView.setPreviousTotal(0);
            industryTextView.setText(industryName);
            industryLabel = industryName;
            pageIndex = 1;
            requestConnections(keyword);
        }
    }

    public void applyFilter(String companyType, String prossession) {
        // Returns early only when both values are empty. If just one is empty, it is stored as
        // given.
        if (TextUtils.isEmpty(companyType) && TextUtils.isEmpty(prossession)) {
            return;
        }
        this.companyType = companyType;
        this.profession = prossession;
        // ("不限", "不限") turns the filter tab black and unchecked. ("X", "不限") highlights it and
        // checks the box.
        if (!companyType.equals("不限") || !prossession.equals("不限")) {
            filterTextView.setTextColor(getResources().getColor(R.color.contact_type_filter));
            filterCheckBox.setChecked(true);
        } else {
            filterTextView.setTextColor(getResources().getColor(R.color.black));
            filterCheckBox.setChecked(false);
        }
        pageIndex = 1;
        requestConnections(keyword);
    }
    public void inflateView() {

        // The first call inflates the stub and keeps the inflated view. Later calls only set the
        // stub visible again.
        if (emptyViewPending) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                emptyViewPending = false;
            }
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        // Sets the empty view's title to the no-related-contacts text and hides its second line.
        if (emptyView != null) {
            emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTitleView.setText(getString(R.string.no_related_constact));
            emptySubtitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptySubtitleView.setVisibility(View.GONE);
        }
    }

}
