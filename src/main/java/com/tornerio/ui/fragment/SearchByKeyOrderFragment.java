/*
 * Searches orders by keyword against a remote endpoint one page at a time, and keeps a history of
 * past order keywords as one comma-joined string under "order_search_history" in the default
 * SharedPreferences. search() URL-encodes the keyword, resets the page to 1 and calls loadOrders,
 * which builds a GET URL from the current user's id, the keyword and the page, and hands the
 * response to a SearchOrderCallback bound to this fragment. onMore asks for the next page only
 * when the last loaded batch held at least 10 orders. initViews reads the history newest-first,
 * saveSearchHistory rewrites it with the saved keyword moved to the end, and onLeftClick clears
 * it. initViews runs from onViewCreated and assigns the preferences, the editor and the views that
 * search and the history methods use, so it must run before them.
 */
package com.tornerio.ui.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tornerio.adapter.SearchOrderListAdapter;
import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.bean.OrderSearchListResphone;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.PullDownView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 按关键字搜索 - 订单
 *
 */

public class SearchByKeyOrderFragment extends SearchBaseFragment implements PullDownView.PullDownListener, InputDialog.ButtonClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    private Activity hostActivity = getActivity();

    PullDownView pullDownView;

    SearchOrderListAdapter orderAdapter;

    /**
     * orderList is created empty in onCreate, while loadedOrders is the list onMore checks to
     * decide whether another page may exist.
     */
    List<OrderSearchListResphone.TypesEntity.OrderListEntity> orderList;
    List<OrderSearchListResphone.TypesEntity.OrderListEntity> loadedOrders;

    LinearLayout noResultLayout;    // 无搜索结果布局

    CircleLoadingDialog loadingDialog;

    /**
     * Null until the first search. After that it holds the URL-encoded keyword, or the raw keyword
     * if encoding failed.
     */
    String keyword = null;

    /**
     * One-based page number sent as Page. search resets it to 1, and onMore raises it by one
     * before each further request.
     */
    int pageIndex = 1;

    ListView listView;

    private RelativeLayout historyLayout;       // 历史搜索记录layout
    private ListView historyListView;           // 历史搜索记录listView
    private View historyFooterView;             // 历史搜索记录listView的footerview
    SearchKeyWordsHistoryAdapter historyAdapter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    InputDialog twoButtonDialog;                // 清空历史记录对话框

    private ArrayList<String> historyKeywords = new ArrayList<String>();
    private View noHistoryView;                 // 没有历史搜索记录

    /**
     * 保存单条历史搜索记录
     * @param str 要保存的搜索关键字
     */
    void saveSearchHistory(String str) {
        String decodedKeyword = "";
        try {
            // Decoded because search() stores the keyword field in its URL-encoded form,
            // while history entries are kept as plain text.
            decodedKeyword = URLDecoder.decode(str, "UTF-8");     // 解码，防止乱码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole history lives in one preference string with entries separated by commas, and
        // the most recent entry is last.
        String historyString = preferences.getString("order_search_history", "");
        StringBuilder stringBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(historyString)) {
            // The string is rebuilt without any copy of the new keyword, so each keyword appears
            // once. For example, stored "a,b,c" and saving "b" gives "a,c,b".
            String[] strs = historyString.split(",");
            if (strs.length > 0) {
                for (String s : strs) {
                    if (!decodedKeyword.equals(s)) {  // 先拼接所有与要保存记录不重复的字符串
                        stringBuilder.append(s + ",");
                    }
                }
            }
        }

        // The keyword is appended last with no trailing comma. initViews reverses the order, so
        // this entry is listed first.
        stringBuilder.append(decodedKeyword);     // 再拼接要保存的字符串
        preferencesEditor.putString("order_search_history", stringBuilder.toString()); // 存回文件
        // commit writes synchronously, so the next read of the preferences already sees the new
        // string.
        preferencesEditor.commit();
    }

    /**
     * Both values go into the arguments Bundle rather than fields, so they survive re-creation of
     * the fragment. onCreate reads them back.
     */
    public static SearchByKeyOrderFragment newInstance(String param1, String param2) {
        SearchByKeyOrderFragment fragment = new SearchByKeyOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The request is asynchronous. Results are handled by SearchOrderCallback, not here, and this
     * method neither shows nor hides the loading dialog.
     */
    private void loadOrders() {
        // The keyword field already holds the URL-encoded value set by search(), so spaces and
        // non-ASCII characters survive inside the query string; Page asks for page pageIndex.
        String searchOrderUrl = ApiUrls.weixinShopJiekouUrl + "shoporder&uid=" + CurrentUser.getInstance().userCustomerId + "&keyword=" + keyword + "&Page=" + pageIndex;
        HttpRequestManager.getInstance().getText(searchOrderUrl, new SearchOrderCallback(this));
    }

    /**
     * 重置，刷新
     */
    final void refreshPullDown(){

        // Puts the pull-down list back into its loading state, ends any pending load-more and
        // refresh, and shows the footer again.
        pullDownView.setLoadState(true,1);

        pullDownView.notifyLoadFinish();
        pullDownView.notifyRefreshFinish();
        pullDownView.showFooter();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMoveUp() {

    }

    @Override
    public void onMoveDown() {

    }

    @Override
    public void onMore() {

        // Any batch smaller than 10, including a null or empty one, is taken to be the last page.
        // The list is told there is nothing more, and pageIndex is left unchanged. For example, 10
        // loaded orders lead to a request for the next page, while 7 stop paging.
        if(loadedOrders == null || loadedOrders.size() == 0 || loadedOrders.size() < 10){
			pullDownView.notifyLoadEmpty();
            return;
        }

        // Incremented before loadOrders because loadOrders reads pageIndex to build the Page
        // parameter.
        pageIndex ++;
        loadOrders();
    }

    public SearchByKeyOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }

        // Created once here and shown by each search.
        loadingDialog = new CircleLoadingDialog(getActivity());
        orderList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_bykey_good, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    // 重写对话框的左边按钮的点击事件（清空搜索历史记录）
    @Override
    public void onLeftClick() {
        preferencesEditor.putString("order_search_history", "");
        preferencesEditor.commit();
        historyKeywords.clear();
        historyAdapter.notifyDataSetChanged();
        noHistoryView.setVisibility(View.VISIBLE);
        historyListView.removeFooterView(historyFooterView);
        twoButtonDialog.dismiss();
    }

    // 重写对话框的右边按钮的点击事件
    @Override
    public void onRightClick() {
        twoButtonDialog.dismiss();
    }

    public void initViews(View view) {
        noResultLayout = (LinearLayout) view.findViewById(R.id.no_search_result_layout);
        pullDownView = (PullDownView) view.findViewById(R.id.order_listview_pull);

        noHistoryView = view.findViewById(R.id.tv_no_history);

        // This fragment receives the pull-down callbacks. Only onMore does any work; refresh and
        // move events are ignored.
        pullDownView.setOnPullDownListener(this);

        listView = pullDownView.getListView();
        listView.setFooterDividersEnabled(false);
        listView.setHeaderDividersEnabled(false);
        listView.setOnItemClickListener(new SearchOrderItemClickListener(SearchByKeyOrderFragment.this));

        historyLayout = (RelativeLayout)view.findViewById(R.id.search_by_keywords_history_layout);
        historyListView = (ListView)view.findViewById(R.id.search_by_keywords_history_listview);
        // Inflated with no parent. The footer is attached to the history list only when there is
        // stored history.
        historyFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        String historyString = preferences.getString("order_search_history", "");

        // The adapter and the footer are set up only when a history string exists. Otherwise only
        // the no-history view is shown.
        if (!StringUtils.isEmpty(historyString)) {
            String[] strs = historyString.split(",");
            if (strs.length > 0) {
                for (String s : strs) {
                    if (!StringUtils.isEmpty(s)) {
                        // Inserting at index 0 reverses the stored order, so the most recent
                        // keyword comes first. For example, "a,b,c" becomes [c, b, a]. Empty
                        // pieces such as the middle of "a,,b" are skipped.
                        historyKeywords.add(0, s);
                    }
                }
            }
            historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), historyKeywords, false, false);
            historyListView.addFooterView(historyFooterView);
            historyListView.setAdapter(historyAdapter);
            historyListView.setOnItemClickListener(new OrderSearchHistoryClickListener(SearchByKeyOrderFragment.this));
        } else {
            noHistoryView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 搜索
     * @param keyword 搜索关键字
     */
    @Override
    public void search(String keyword, String podName, String categoryName) {
        // Stored URL-encoded once here. loadOrders uses it as is when building the URL. A new
        // search starts again from the first page.
        this.keyword = keyword;
        pageIndex = 1;
        try {
            // The raw keyword was assigned first so that, if encoding throws, the search still
            // runs with the unencoded text.
            this.keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The request is sent before the dialog is shown. The history panel is then hidden so the
        // results area is in view.
        loadOrders();
        loadingDialog.show();
        historyLayout.setVisibility(View.GONE);
    }


}
