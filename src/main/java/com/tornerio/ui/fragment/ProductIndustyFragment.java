/*
 * Shows a paged grid of products for one mid-level industry, or search results within it, plus a
 * button that scrolls back to the top. The industry id and an extra parameter come from the
 * arguments, and onViewCreated wires the grid adapter, the empty-state stub and the return-top
 * button. Becoming visible with an empty list, or reaching the end of the list, posts
 * RESULT_GET_SECOND_INDUSTRY_PRODUCT to ProductIndustryHandler. loadProducts builds a list URL or
 * a search URL from the stored fields and sends it with a ProductIndustyCallback. searchProducts
 * stores the search settings and sends its own first request.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.callback.ItemClickListener;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.adapter.ProductGridAdapter;
import com.tornerio.bean.response.ProductByMidIndustryResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.tornerio.view.recycleview.SpaceItemDecoration;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class ProductIndustyFragment extends ProductBaseFragment implements SoleRecyclerView.OnAdapterLoadingListener, View.OnClickListener {

    SoleRecyclerView recyclerView;
    ViewStub emptyStub;
    ProductGridAdapter adapter;
    boolean isLoadingMore;
    /**
     * Set once searchProducts runs; from then on becoming visible no longer posts the industry
     * load message.
     */
    boolean isSearching;
    private View rootView;

    private int midIndustryId;

    private ImageView returnTopButton;

    /**
     * Sent as SortType in every URL built here.
     */
    String sortType = "zonghe";
    private String keyword;
    /**
     * A value of 1 makes loadProducts build a Search URL with keyword and class ids; any other
     * value, including the default 0, builds a GetIndustryData URL.
     */
    private int searchType;
    private int classId;
    private int shengYiQuanId;

    /**
     * The adapter is built over this same list, so filling it and notifying the adapter updates
     * the grid.
     */
    ArrayList<ProductByMidIndustryResponse.TypesBean.ProductListBean> products = new ArrayList<>();

    /**
     * 1-based page number sent as PageIndex; onLoadMore raises it before posting the load message.
     */
    int pageIndex = 1;
    /**
     * Read from argument "param2"; when non-empty, onViewCreated switches the visible hint on
     * itself.
     */
    String extraParam;

    private View mView;

    private TextView emptyTitle, emptySubtitle;
    /**
     * A ViewStub can be inflated only once, so after the first showEmptyView later calls only make
     * it visible.
     */
    private boolean emptyNotInflated = true;

    /**
     * param1 becomes midIndustryId and param2 becomes extraParam when onCreate reads the arguments
     * back.
     */
    public static ProductIndustyFragment newInstance(int param1, String param2) {
        ProductIndustyFragment fragment = new ProductIndustyFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            midIndustryId = getArguments().getInt("param1");
            extraParam = getArguments().getString("param2");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_product_price, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;

        // With extraParam set, the fragment acts as visible at once, so the load message is posted
        // without waiting for a pager, provided products is empty and no search has run.
        if (!StringUtils.isEmpty(extraParam)) {
            setUserVisibleHint(true);
        }

        recyclerView = (SoleRecyclerView) view.findViewById(R.id.product_recyclerView);
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        returnTopButton = (ImageView) view.findViewById(R.id.iv_return_top);
        returnTopButton.setOnClickListener(this);

        // productAdapterListener is a field initialiser, so it already exists when the adapter is
        // built here.
        adapter = new ProductGridAdapter<>(getActivity(), products,productAdapterListener);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        recyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnAdapterLoadingListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only an empty list with no search under way starts a load, so switching back to this
        // page neither reloads nor overwrites search results.
        if (isVisibleToUser && products.size() == 0 && !isSearching) {
            handler.sendEmptyMessage(HandlerConstant.RESULT_GET_SECOND_INDUSTRY_PRODUCT);
        }
    }

    ArrayList<TextView> textViews = new ArrayList<>();

    /**
     * Every list and search response is handled by a new ProductIndustyCallback that holds this
     * fragment.
     */
    private void request(String url) {
        HttpRequestManager.getInstance().getText(url, new ProductIndustyCallback(ProductIndustyFragment.this));
    }

    final void loadProducts() {
        String url = null;
        // Example: with searchType 1, keyword "tea" and pageIndex 2, the URL carries
        // MeThod=Search, PageIndex=2 and keyWord=tea; any other searchType gives
        // MeThod=GetIndustryData with only the industry, sort and page parameters.
        if (searchType == 1) {
            try {
                url = ApiUrls.guanZhuHandlerUrl + "&MeThod=Search&PageIndex=" + pageIndex + "&PageSize=10&UserCustomerId=" +
                        CurrentUser.getInstance().userCustomerId + "&MidIndustryId=" + midIndustryId
                        + "&ShengYiQuanClassID=" + classId + "&ShengYiQuanID=" + shengYiQuanId + "&SortType=" + sortType
                        + "&keyWord=" + URLEncoder.encode(keyword, "UTF-8") + "&UserKey=" + MChatApplication.getInstance().UserKey;
            } catch (UnsupportedEncodingException e) {
                // Java requires every platform to support UTF-8, so this catch is not expected to
                // run; url would stay null if it did.
                e.printStackTrace();
            }
        } else {
            url = ApiUrls.guanZhuHandlerUrl + "&MeThod=GetIndustryData&PageIndex=" + pageIndex + "&PageSize=10&UserCustomerId=" +
                    CurrentUser.getInstance().userCustomerId + "&MidIndustryId=" + midIndustryId
                    + "&SortType=" + sortType + "&UserKey=" + MChatApplication.getInstance().UserKey;
        }
        request(url);
    }

    /**
     * Messages posted here are handled by ProductIndustryHandler, which holds this fragment.
     */
    Handler handler = new ProductIndustryHandler(this);

    @Override
    public void onLoadMore() {
        // The page number is raised before the message is posted, so the next request asks for the
        // following page.
        isLoadingMore = true;
        pageIndex++;
        handler.sendEmptyMessage(HandlerConstant.RESULT_GET_SECOND_INDUSTRY_PRODUCT);
    }

    /**
     * Stores keyword, class ids and searchType so that later loadProducts calls keep building
     * Search URLs. The first search request is sent directly with the current pageIndex, not
     * through the handler.
     */
    public void searchProducts(String keyword, int classId, int shengYiQuanId, int searchType, boolean isAdded) throws UnsupportedEncodingException {
        this.searchType = searchType;
        this.keyword = keyword;
        this.shengYiQuanId = shengYiQuanId;
        this.classId = classId;
        isSearching = true;
        String url = ApiUrls.guanZhuHandlerUrl + "&MeThod=Search&PageIndex=" + pageIndex + "&PageSize=10&UserCustomerId="
                + CurrentUser.getInstance().userCustomerId + "&MidIndustryId=" + midIndustryId
                + "&ShengYiQuanClassID=" + classId + "&ShengYiQuanID=" + shengYiQuanId + "&SortType=" + sortType
                + "&keyWord=" + URLEncoder.encode(keyword, "UTF-8") + "&" +
                "UserKey=" + MChatApplication.getInstance().UserKey;
        request(url);

    }


    @Override
    public void onFirstItemVisible(boolean isFragmentVisible) {
        // The return-top button stays visible only while the listener reports true.
        if (isFragmentVisible)
            returnTopButton.setVisibility(View.VISIBLE);
        else
            returnTopButton.setVisibility(View.GONE);
    }

    /**
     * Item clicks in the grid go to a ProductSortClickListener that holds this fragment.
     */
    ItemClickListener productAdapterListener = new ProductSortClickListener(this);

    /**
     * 显示缺省图
     */
    public void showEmptyView() {
        // The first call inflates the stub and keeps the result in mView; later calls go through
        // the stub's setVisibility, which for an inflated stub applies to the inflated view.
        if (emptyNotInflated) {
            if (emptyStub != null) {
                mView = emptyStub.inflate();
                emptyNotInflated = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }

        // The title is set to the no-related-business text and the subtitle is hidden, so only one
        // line shows.
        emptyTitle = (TextView) mView.findViewById(R.id.custom_empty_tv1);
        emptyTitle.setText(getString(R.string.no_related_business));

        emptySubtitle = (TextView) mView.findViewById(R.id.custom_empty_tv2);
        emptySubtitle.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.iv_return_top) {
            // scrollToPosition jumps to the first item without animating.
            recyclerView.scrollToPosition(0);
        }
    }

}
