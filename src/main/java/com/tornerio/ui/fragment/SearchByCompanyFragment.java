/*
 * Lists companies in a SoleRecyclerView with a header image owned by the host activity. initViews
 * makes sure companyList exists and sends SearchHandler a cache-load message. loadDelayed posts a
 * CachedCompanyLoader to that same handler, and loadHotEnterprises requests the first page of five
 * hot enterprises for the current user through CompanyListCallback. companyList survives
 * recreation by being saved under "data" and restored in onCreate, before initViews runs.
 * CompanyAdapter binds each entry and refreshes the shared header image.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CompanyItem;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class SearchByCompanyFragment extends SearchBaseFragment {
    /**
     * Editor for the private "settings" file; it is opened in onCreate together with preferences.
     */
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    SoleRecyclerView recyclerView;
    ArrayList<CompanyItem.TypesBean.CompanyEntity> companyList;
    CompanyAdapter adapter;
    private SoleImageView headerImage;

    boolean isLoaded;

    /**
     * 点击某条公司
     */
    private View.OnClickListener itemClickListener = new SearchCompanyClickListener(SearchByCompanyFragment.this);

    Handler handler = new SearchHandler(this);


    private void initViews(View view) {

        // Looked up in the activity's view tree, not in the fragment's view, so the host layout
        // must contain this id.
        headerImage = (SoleImageView) getActivity().findViewById(R.id.search_layout_header_image);

        // Keeps a list restored from saved state instead of replacing it.
        if (null == companyList) {
            companyList = new ArrayList<>();
        }
        recyclerView = (SoleRecyclerView) view.findViewById(R.id.search_company_recyclerview);
        handler.sendEmptyMessage(HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_CACHE);

    }

    final void loadHotEnterprises() {
        // PageIndex=1 and PageSize=5 ask for the first five entries only.
        String url = ApiUrls.METHOD_DATA_URL +
                "methodData=HotEnterprise" +
                "&PageIndex=1" +
                "&PageSize=5" +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;

        HttpRequestManager.getInstance().getObject(url, new CompanyListCallback(this));
    }

    final void loadDelayed() {
        // post queues the loader to run on the handler's thread after the work already queued
        // there.
        handler.post(new CachedCompanyLoader(this));
    }


    @Override
    public void search(String keyword, String extraTwo, String extraThree) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        editor = preferences.edit();
        if (savedInstanceState != null) {

            if (savedInstanceState.getSerializable("data") != null) {
                // Only an ArrayList of CompanyEntity is ever saved under "data", which makes this
                // unchecked cast line up with onSaveInstanceState.
                companyList = (ArrayList<CompanyItem.TypesBean.CompanyEntity>) savedInstanceState.getSerializable("data");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_search_by_company_new, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved while the list is null, so onCreate then finds no "data" and keeps the
        // list null until initViews.
        if (companyList != null) {
            outState.putSerializable("data", companyList);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }


    class CompanyAdapter extends SimpleRecyclerAdapter<CompanyItem.TypesBean.CompanyEntity> {

        public CompanyAdapter(Context context, int layoutId, ArrayList<CompanyItem.TypesBean.CompanyEntity> resources) {
            super(context, layoutId, resources);
        }

        @Override
        protected void convert(RecyclerItemHolder holder, int position, CompanyItem.TypesBean.CompanyEntity item) {

            // Every bind overwrites the shared header image with this item's background, so it
            // shows the row bound most recently.
            headerImage.setImageUrl(item.getBgImageUrl());
            // The section title appears only above the first row; other rows hide it so recycled
            // holders do not keep it.
            if (position == 0) {
                holder.setVisibility(R.id.item_searchcompany_top_title, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_searchcompany_top_title, View.GONE);
            }
            holder.setText(R.id.item_company_name, item.getCompanyName());
            // Shows "未填写" when the main product is empty.
            holder.setText(R.id.item_company_fillproduct, StringUtils.isNotEmpty(item.getMainProduct()) ? item.getMainProduct() : "未填写");
            if (StringUtils.isNotEmpty(item.getCompanyAddress())) {
                holder.setVisibility(R.id.item_text_right, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.item_text_right, View.GONE);
            }

            // The text is set even when empty, so a recycled holder never keeps an old address.
            holder.setText(R.id.item_text_right, item.getCompanyAddress());
            holder.setClickListenerWithTag(R.id.search_company_layout, itemClickListener, position);

        }

    }

}
