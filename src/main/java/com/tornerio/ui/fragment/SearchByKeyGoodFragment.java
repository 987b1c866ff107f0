/*
 * Shows products whose name matches a keyword, with a host that must be a SearchByKeyWords
 * activity. onCreate creates productList, checkedList and flagList, and onCreateView hands all
 * three to ProductManageAdapter with load-more turned off. The host calls search, which resets
 * paging and, for a non-empty keyword, requests matching goods through ProductManageCallback; an
 * empty keyword shows the empty layout instead. updateGoodsStatus sends a show or take-down
 * request for one product and lets SearchRefreshCallback handle the reply.
 */
package com.tornerio.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tornerio.adapter.ProductManageAdapter;
import com.tornerio.bean.response.NewProductManageResponse;
import com.tornerio.ui.SearchByKeyWords;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.tornerio.view.recycleview.SpaceItemDecoration;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * 产品
 */
public class SearchByKeyGoodFragment extends SearchBaseFragment {

    SoleRecyclerView recyclerView;
    RelativeLayout emptyLayout;
    ProductManageAdapter productAdapter;
    SearchByKeyWords activity;
    /**
     * Reset to false by each new search.
     */
    boolean pending;

    ArrayList<NewProductManageResponse.TypesBean> productList;
    ArrayList<Boolean> checkedList;
    ArrayList<Boolean> flagList;
    int pageIndex = 1;
    String keyword;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String paramOne;
    private String paramTwo;

    public static SearchByKeyGoodFragment newInstance(String param1, String param2) {
        SearchByKeyGoodFragment fragment = new SearchByKeyGoodFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadProducts() {
        try {
            // The keyword is URL-encoded as UTF-8, so "a b" is sent as "a+b". If the exception is
            // thrown, no request is made.
            String url = ApiUrls.goodsUpUrl +
                    "&uid=" + CurrentUser.getInstance().userCustomerId +
                    "&OrderType=1"+
                    "&goodsName=" + URLEncoder.encode(keyword, "UTF-8");
            HttpRequestManager.getInstance().getText(url, new ProductManageCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新产品状态
     */
    public void updateGoodsStatus(int status, String goodsId) {
        // 0 takes the product down; any other status shows it.
        String way = status == 0 ? "goodsdown" : "goodsShow";
        String url =
                ApiUrls.weixinShopJiekouUrl +
                        way +
                        "&goods_ids=" + goodsId +
                        "&uid=" + CurrentUser.getInstance().userCustomerId;

        HttpRequestManager.getInstance().getText(url, new SearchRefreshCallback(this));
    }

    @Override
    public void search(String keyword, String version, String extraThree) {
        this.keyword = keyword;
        // Each search starts from page 1 with a fresh keyword, whatever was loaded before.
        pending = false;
        pageIndex = 1;

        if (StringUtils.isNotEmpty(this.keyword)) {
            loadProducts();
        } else {
            // recyclerView and emptyLayout are created in onCreateView, so search needs the view
            // to exist.
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException when the host is not SearchByKeyWords.
        activity = (SearchByKeyWords) getActivity();
        productList = new ArrayList<>();
        checkedList = new ArrayList<>();
        flagList = new ArrayList<>();
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout parameters declared on the root of selling_layout are not
        // applied.
        View view = inflater.inflate(R.layout.selling_layout, null);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.selling_empty_layout);
        // Hidden until a search with an empty keyword.
        emptyLayout.setVisibility(View.GONE);
        recyclerView = (SoleRecyclerView) view.findViewById(R.id.selling_recycler_view);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.space)));
        productAdapter = new ProductManageAdapter(activity, productList, checkedList, flagList, SearchByKeyGoodFragment.this);
        recyclerView.setAdapter(productAdapter);
        // The request has no page parameter, so paging through more results is switched off.
        recyclerView.disableLoadMore();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
