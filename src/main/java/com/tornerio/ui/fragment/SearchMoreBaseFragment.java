/*
 * Generic paged search list that subclasses specialize through the type parameter T and an adapter
 * they supply. Setup order: initArgs sets baseUrl and the type key, setKeyword sets the keyword,
 * and onViewCreated then builds the list and fetches page 1. baseUrl and keyword survive
 * recreation through the saved state, and the type key through the arguments. loadData adds paging
 * and the keyword to baseUrl, resolves T from the subclass's generic superclass and hands both to
 * SearchMoreCallback. showResult then picks the list inside CommonTypeBean that matches the type
 * key and merges it into the shared items list.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is resolved by reflection in loadData, so a concrete subclass must extend this class with an
 * actual type argument.
 */
public abstract class SearchMoreBaseFragment<T> extends Fragment implements PullDownView.PullDownListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String STATE_BASE_URL = "state_base_url";
    private static final String STATE_KEYWORD = "state_keyword";
    private LayoutItemAdapter adapter;
    private Map<String, String> params = new HashMap<>();
    private String baseUrl;
    /**
     * Type key read from the arguments. showResult compares it with "CONTACT", "DICVIEW", "GROUP",
     * "PURCHASE" and "PRODUCT".
     */
    private String type;

    private RelativeLayout emptyLayout;
    private TextView emptyText1, emptyText2;
    private PullDownView pullDownView;

    /**
     * Raw list handed to the adapter. Page 1 replaces its contents and later pages append to it.
     */
    private ArrayList items = new ArrayList();
    private int pageIndex = 1;


    /**
     * Builds the empty state and the list. The footer starts visible so the first page can be
     * pulled in.
     */
    private void initViews(View view) {
        emptyLayout = view.findViewById(R.id.emtpy_view);
        emptyLayout.setVisibility(View.GONE);
        emptyText1 = (TextView) view.findViewById(R.id.custom_empty_tv1);
        emptyText1.setText(R.string.without_data);

        emptyText2 = (TextView) view.findViewById(R.id.custom_empty_tv2);
        emptyText2.setVisibility(View.GONE);

        pullDownView = view.findViewById(R.id.detil_relase_listview);

        String decodeStr = "";
        try {
            // The keyword is URL-decoded for the adapter, since the URL carries it encoded.
            // Charset names are case-insensitive, so "Utf-8" works, and a failure leaves decodeStr
            // empty.
            decodeStr = URLDecoder.decode(keyword, "Utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        adapter = createAdapter(items, type, decodeStr);
        pullDownView.setOnPullDownListener(this);
        pullDownView.getListView().setAdapter(adapter);
        pullDownView.showFooter();
        pullDownView.getListView().setDividerHeight(0);
    }

    /**
     * Receives the shared items list, the type key and the decoded keyword. The adapter must
     * render rows from that same list for notifyDataSetChanged to show new pages.
     */
    public abstract LayoutItemAdapter createAdapter(List items, String type, String decodeStr);

    /**
     * t must be a CommonListBean at runtime, and its types a CommonTypeBean, or the casts throw.
     */
    protected void showResult(T t) {
        CommonListBean bean = (CommonListBean) t;
        // Page 1 clears old rows first, so a refresh replaces the list instead of appending to it.
        if (pageIndex == 1) {
            items.clear();
        }

        if ((bean != null) && (bean.getTypes() != null)) {

            // A page with rows appends them, shows the list, ends loading and returns early with
            // the footer still shown. An empty page shows the list if earlier pages left rows and
            // the empty layout otherwise, then goes on to hide the footer. For example, an empty
            // page 3 after 30 rows keeps the list and hides the footer.
            if (type.equals("CONTACT")) {
                if ((((CommonTypeBean) bean.getTypes()).getRenmai() != null) && (((CommonTypeBean) bean.getTypes()).getRenmai().size() > 0)) {
                    items.addAll(((CommonTypeBean) bean.getTypes()).getRenmai());
                    pullDownView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pullDownView.notifyLoadFinish();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    if (items.size() != 0) {
                        pullDownView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        pullDownView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (type.equals("DICVIEW")) {
                if ((((CommonTypeBean) bean.getTypes()).getShengyijing() != null) && (((CommonTypeBean) bean.getTypes()).getShengyijing().size() > 0)) {
                    items.addAll(((CommonTypeBean) bean.getTypes()).getShengyijing());
                    pullDownView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pullDownView.notifyLoadFinish();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    if (items.size() != 0) {
                        pullDownView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        pullDownView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (type.equals("GROUP")) {
                if ((((CommonTypeBean) bean.getTypes()).getShengyiquan() != null) && (((CommonTypeBean) bean.getTypes()).getShengyiquan().size() > 0)) {
                    items.addAll(((CommonTypeBean) bean.getTypes()).getShengyiquan());
                    pullDownView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pullDownView.notifyLoadFinish();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    if (items.size() != 0) {
                        pullDownView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        pullDownView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (type.equals("PURCHASE")) {
                if ((((CommonTypeBean) bean.getTypes()).getCaigou() != null) && (((CommonTypeBean) bean.getTypes()).getCaigou().size() > 0)) {
                    items.addAll(((CommonTypeBean) bean.getTypes()).getCaigou());
                    pullDownView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pullDownView.notifyLoadFinish();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    if (items.size() != 0) {
                        pullDownView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        pullDownView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (type.equals("PRODUCT")) {
                if ((((CommonTypeBean) bean.getTypes()).getList() != null) && (((CommonTypeBean) bean.getTypes()).getList().size() > 0)) {
                    items.addAll(((CommonTypeBean) bean.getTypes()).getList());
                    pullDownView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    pullDownView.notifyLoadFinish();
                    adapter.notifyDataSetChanged();
                    return;
                } else {
                    if (items.size() != 0) {
                        pullDownView.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                    } else {
                        pullDownView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // An unknown type key adds nothing and leaves visibility and the footer as they
                // are.
                adapter.notifyDataSetChanged();
                return;
            }
        } else {
            // A null bean or types is handled like an empty page.
            if (items.size() != 0) {
                pullDownView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                pullDownView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        // Reached only when a page brought no rows. Hiding the footer stops further loading until
        // onRefresh shows it again.
        pullDownView.hideFooter();
        adapter.notifyDataSetChanged();
    }

    private String keyword;

    /**
     * loadData appends the keyword to the URL unchanged, while initViews decodes it, so callers
     * pass it in encoded form.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    /**
     * For example, baseUrl "X?a=1", page 2 and keyword "k" give
     * "X?a=1&pageIndex=2&pageSize=15&keyWord=k". baseUrl must already hold a query, since every
     * parameter starts with "&".
     */
    public void loadData() {
        final StringBuffer url = new StringBuffer();
        url.append(baseUrl)
                .append("&pageIndex=").append(pageIndex)
                .append("&pageSize=").append(15)
                .append("&keyWord=").append(keyword);
        // Reads T from the direct superclass's type arguments. A subclass whose superclass is not
        // parameterized would fail this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        HttpRequestManager.getInstance().getText(url.toString(), new SearchMoreCallback(this, type));
    }


    /**
     * Fragments are recreated by the system through a public no-argument constructor, which is why
     * setup goes through initArgs and the saved state.
     */
    public SearchMoreBaseFragment() {
        // Required empty public constructor
    }


    /**
     * baseUrl lives in a field, not in the arguments, and is kept in the saved instance state
     * when the system recreates the fragment. param2 is the type key.
     */
    public void initArgs(String param1, String param2) {
        Bundle args = new Bundle();
        baseUrl = param1;
        args.putString(ARG_PARAM1, param2);
        setArguments(args);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
        if (savedInstanceState != null) {
            baseUrl = savedInstanceState.getString(STATE_BASE_URL);
            keyword = savedInstanceState.getString(STATE_KEYWORD);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the two values that initArgs and setKeyword keep outside the arguments.
        super.onSaveInstanceState(outState);
        outState.putString(STATE_BASE_URL, baseUrl);
        outState.putString(STATE_KEYWORD, keyword);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_by_company, container, false);
    }

    @Override
    public void onMore() {
        pageIndex += 1;
        loadData();
    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        pullDownView.showFooter();
        loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadData();
    }
}
