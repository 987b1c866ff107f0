/*
 * Shows a paged list of companies that match a keyword, narrowed by optional industry,
 * company-type and area filters. Every request goes through loadCompanies. It builds a GET URL
 * from pageIndex plus whichever filters are set, syncs the filter widgets' checked and selected
 * state to match, and hands the response to SearchCompanyCallback. Filters change through
 * onItemClick, onActivityResult and onClick, and the handlers that apply a filter reset pageIndex
 * to 1 before reloading, while onLoadMore advances it. The fields keywords, pageIndex,
 * companyType, areaId and industryId are the shared query state. loadCompanies writes to the
 * filter views, so initViews must have run before any load.
 */
package com.tornerio.ui.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callback.ItemClickListener;
import app.popup.TypeFilterPopup;
import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.SearchCompanyItem.TypesBean.CompanyEntity;
import com.tornerio.ui.City_ListView_Activity;
import com.tornerio.ui.SelectCompanyStateActivity;
import com.tornerio.ui.SkyEyeIndustyActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchCompanyFragment extends SearchBaseFragment implements View.OnClickListener,
        SoleRecyclerView.OnAdapterLoadingListener, ItemClickListener {
    SoleRecyclerView recyclerView;
    CompanyListAdapter adapter;
    ArrayList<CompanyEntity> companies;
    /**
     * Starts empty and is replaced in onCreate by the "keywords" argument. loadCompanies only
     * overwrites it with a non-empty keyword.
     */
    private String keywords = "";
    /**
     * One-based page number sent as PageIndex. onLoadMore increments it, and filter changes reset
     * it to 1.
     */
    int pageIndex = 1;
    private RelativeLayout filterLayout, areaFilterLayout, industryFilterLayout;
    private TextView areaText, industryText, filterText;
    /**
     * Sent as CType only when it differs from this "所有类型" default. The rl_all_type click restores
     * the default.
     */
    private String companyType = "所有类型";
    private CheckBox filterCheckBox, industryCheckBox, areaCheckBox;
    /**
     * A null or empty areaId or industryId leaves that filter out of the request URL.
     */
    private String areaId, areaName, industryId;
    private TextView emptyText1, emptyText2;
    private TypeFilterPopup pendingDialog;
    /**
     * A ViewStub can be inflated only once, so this flag switches showEmpty from inflating to
     * toggling visibility.
     */
    private boolean emptyNotInflated = true;
    /**
     * A single listener is shared by all rows, which differ only by the position tag set in
     * convert.
     */
    private View.OnClickListener itemClickListener = new CompanyItemClickListener(this);

    /**
     * Called by SoleRecyclerView when it wants more rows. The next page reuses the stored keywords
     * and every stored filter.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadCompanies(keywords);
    }
    ViewStub emptyStub;
    private View emptyView;

    /**
     * Binds the filter bar and the result list. The companies list is passed to the adapter as its
     * data.
     */
    private void initViews(View view) {
        areaFilterLayout = view.findViewById(R.id.rl_area_filter);
        industryFilterLayout = view.findViewById(R.id.rl_industry_filter);
        filterLayout = view.findViewById(R.id.rl_filter);
        areaText = view.findViewById(R.id.tv_area);
        industryText = view.findViewById(R.id.tv_industry);
        filterText = view.findViewById(R.id.tv_filter);
        filterText.setText(getString(R.string.search_company_type));
        filterCheckBox = view.findViewById(R.id.cb_filter);
        industryCheckBox = view.findViewById(R.id.cb_filter_industry);
        areaCheckBox = view.findViewById(R.id.cb_filter_area);

        filterLayout.setOnClickListener(this);
        areaFilterLayout.setOnClickListener(this);
        industryFilterLayout.setOnClickListener(this);

        companies = new ArrayList<>();
        recyclerView = view.findViewById(R.id.search_company_result_recyclerview);
        recyclerView.setOnTouchListener(new HideKeyboardTouchListener(this));
        // Registers this fragment for the recycler's load-more and first-item callbacks.
        recyclerView.setOnAdapterLoadingListener(this);

        adapter = new CompanyListAdapter(getActivity(), R.layout.item_searchcompany, companies);
        recyclerView.setAdapter(adapter);

        // The empty-state stub is not inflated here; showEmpty does that on first use.
        emptyStub = view.findViewById(R.id.custom_empty_layout);
    }

    /**
     * The arguments are read back in onCreate under the same "keywords" and "IndustryId" keys, so
     * both presets shape the first load in onViewCreated.
     */
    public static SearchCompanyFragment newInstance(String key, String industryId) {
        SearchCompanyFragment fragment = new SearchCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keywords", key);
        bundle.putString("IndustryId", industryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Applies a company type picked from a filter list. obj must be a String, and a null or empty
     * name leaves the query and the list unchanged.
     */
    @Override
    public void onItemClick(View view, int position, Object obj, int from) {
        if (pendingDialog != null) {
            pendingDialog.dismiss();
            throw null;
        }
        filterText.setSelected(false);
        String cName = (String) obj; // 公司状态名称
        if (StringUtils.isNotEmpty(cName)) {
            pageIndex = 1;
            companyType = cName;
            // "不限" only clears the checkbox and the highlight colour. The name is still stored
            // and, since it is not "所有类型", loadCompanies still sends it as CType.
            if ("不限".equals(companyType)) {
                filterCheckBox.setChecked(false);
                filterText.setTextColor(getResources().getColor(R.color.black));
            } else {
                filterCheckBox.setChecked(true);
                filterText.setTextColor(getResources().getColor(R.color.contact_type_filter));
            }
            loadCompanies(keywords);
        }
    }


    class CompanyListAdapter extends SimpleRecyclerAdapter<CompanyEntity> {

        public CompanyListAdapter(Context context, int layoutResId, ArrayList<CompanyEntity> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        protected void convert(RecyclerItemHolder helper, int position, CompanyEntity companyEntity) {

            // Rows alternate backgrounds by position: even positions are white, odd ones use
            // item_color, so position 3 gets item_color.
            helper.setBackgroundResource(R.id.item_purchase_top_layout, position % 2 == 0 ? R.color.white : R.color.item_color);

            helper.setText(R.id.item_company_name, companyEntity.getCompanyName());
            helper.setText(R.id.item_search_companyinfo_user, "法人代表: " + companyEntity.getLegalPersonName());
            // Without an establish time the text view is cleared, so a recycled holder does not
            // show the previous row's date.
            if (StringUtils.isNotEmpty(companyEntity.getEstiblishTime())) {
                helper.setText(R.id.item_search_companyinfo_in_time, "注册时间: " + companyEntity.getEstiblishTime());
            } else {
                helper.setText(R.id.item_search_companyinfo_in_time, "");
            }
            // The row position is stored as the tag so the one shared itemClickListener can tell
            // rows apart.
            helper.setClickListenerWithTag(R.id.item_search_company_layout, itemClickListener, position);
        }
    }

    /**
     * Builds the search URL from the current state. For example, pageIndex 2, industryId "12", the
     * default type, no area and keyword "abc" give the base URL +
     * "methodData=SearchEntCond&PageIndex=2&UserCustomerId=<id>&MidIndustryId=12&Keyword=abc".
     */
    @TargetApi(23)
    public void loadCompanies(String keyword) {
        StringBuffer sb = new StringBuffer();
        sb.append(ApiUrls.enterpriseSearchUrl + "methodData=SearchEntCond&PageIndex=" + pageIndex + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId);
        // Each filter block also sets its checkbox and selected state, so the widgets match the
        // URL just built.
        if (!TextUtils.isEmpty(industryId)) {
            sb.append("&MidIndustryId=" + industryId);
            industryText.setSelected(true);
            industryCheckBox.setChecked(true);
        } else {
            industryText.setSelected(false);
            industryCheckBox.setChecked(false);
        }

        // The type name is URL-encoded as UTF-8. If encoding throws, the stack trace is printed
        // and CType is left out, because the exception happens before append.
        if (!TextUtils.isEmpty(companyType) && !companyType.equals("所有类型")) {
            try {
                sb.append("&CType=" + URLEncoder.encode(companyType, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            // Only the default-type branch resets the type widgets. A non-default type keeps
            // whatever look onItemClick or onActivityResult gave it.
            filterCheckBox.setChecked(false);
            filterText.setTextColor(getResources().getColor(R.color.black));
        }

        if (!TextUtils.isEmpty(areaId)) {
            sb.append("&AreaId=" + areaId);
            areaText.setSelected(true);
            areaCheckBox.setChecked(true);
        } else {
            areaText.setSelected(false);
            areaCheckBox.setChecked(false);
        }

        // An empty keyword keeps the stored keywords and omits the Keyword parameter.
        if (StringUtils.isNotEmpty(keyword)) {
            this.keywords = keyword;
            try {
                sb.append("&Keyword=" + URLEncoder.encode(keyword, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        Logger.debug("search", "company list:" + sb.toString());
        // The response is handled by SearchCompanyCallback, which is given this fragment.
        HttpRequestManager.getInstance().getText(sb.toString(), new SearchCompanyCallback(this));
    }

    /**
     * Reloads from page 1 only for a non-empty keyword that differs from the current one. city and
     * industryId are ignored here.
     */
    @Override
    public void search(String keyword, String city, String industryId) {
        if (StringUtils.isNotEmpty(keyword)) {
            if (!keyword.equals(keywords)) {
                keywords = keyword;
                pageIndex = 1;
                // Resets the recycler's previous-total count together with pageIndex whenever the
                // query restarts.
                recyclerView.setPreviousTotal(0);
                loadCompanies(keyword);
            }
        }
    }

    @Override
    public void onFirstItemVisible(boolean visible) {

    }

    /**
     * The first call inflates the stub and keeps the inflated view. If emptyStub is still null,
     * nothing is inflated and the flag stays true.
     */
    public void showEmpty() {
        if (emptyNotInflated) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                emptyNotInflated = false;
            }
        } else emptyStub.setVisibility(View.VISIBLE);

        // The empty texts are set again on every call, once the inflated view exists.
        if (emptyView != null) {
            emptyText1 = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyText1.setText("暂无企业");
            emptyText2 = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyText2.setVisibility(View.GONE);
        }
    }


    /**
     * Switches on resultCode, not requestCode. Each handled case updates one filter, then falls
     * through to the single reload after the switch. Unknown codes, and an empty type name under
     * 5555, return without reloading. data is dereferenced in every handled case, so it must be
     * non-null for these codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 5555:// 公司类型的回调
                filterText.setSelected(false);
                String name = data.getStringExtra("name");// 公司状态名称
                if (!StringUtils.isNotEmpty(name)) {
                    return;
                }
                pageIndex = 1;
                companyType = name;
                if ("不限".equals(companyType)) {
                    filterCheckBox.setChecked(false);
                    filterText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    filterCheckBox.setChecked(true);
                    filterText.setTextColor(getResources().getColor(R.color.contact_type_filter));
                }
                break;
            case 6666:// 行业类型的回调
                pageIndex = 1;
                data.getStringExtra("MidIndustryName");// 行业名称
                industryId = data.getStringExtra("MidIndustryID");
                recyclerView.setPreviousTotal(0);
                break;
            case 8888:// 区域过滤
                pageIndex = 1;
                String cAreaName1 = data.getStringExtra("AreaName");// 区域名称
                String cAreaId = data.getStringExtra("AreaID");
                // Picking "全国" clears both the area name and the id, so AreaId drops out of the
                // URL. A null name keeps the id as returned.
                if (cAreaName1 != null && cAreaName1.equals("全国")) {
                    cAreaName1 = "";
                    cAreaId = "";
                }

                areaName = cAreaName1;
                areaId = cAreaId;
                recyclerView.setPreviousTotal(0);
                break;
            default:
                return;
        }
        loadCompanies(keywords);
    }


    /**
     * The area and industry pickers are started through the host activity with request codes 0 and
     * 7777. The company-type picker is started through this fragment with 6666.
     */
    @Override
    public void onClick(View v) {

        Intent intent;
        switch (v.getId()) {
            case R.id.rl_area_filter:// 过滤
                intent = new Intent(getActivity(), City_ListView_Activity.class);
                intent.putExtra("areaName", areaName);
                intent.putExtra("from", 0);
                getActivity().startActivityForResult(intent, 0);
                break;
            // Clears every filter and reloads page 1 with only the keyword.
            case R.id.rl_all_type:
                companyType = "所有类型";
                areaId = "";
                areaName = "";
                industryId = "";
                pageIndex = 1;
                recyclerView.setPreviousTotal(0);
                loadCompanies(keywords);
                break;
            case R.id.rl_filter:// 过滤企业类型
                pageIndex = 1;
                recyclerView.setPreviousTotal(0);
                intent = new Intent(getActivity(), SelectCompanyStateActivity.class);
                intent.putExtra("Cname", companyType);
                startActivityForResult(intent, 6666);
                // This reload runs at once with the current companyType, before the picker returns
                // anything.
                loadCompanies(keywords);
                break;

            case R.id.rl_industry_filter:
                intent = new Intent(getActivity(), SkyEyeIndustyActivity.class);
                intent.putExtra("MidIndustryID", industryId);
                getActivity().startActivityForResult(intent, 7777);

                break;
        }
    }

    /**
     * getArguments() is dereferenced here, so the fragment must be created with arguments, as
     * newInstance does.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keywords = getArguments().getString("keywords");
        industryId = getArguments().getString("IndustryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.search_company_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

        // The first load runs after initViews, because loadCompanies writes to the filter views.
        loadCompanies(keywords);
    }
}
