/*
 * Keyword search screen for the wshop searches. It keeps a history of past keywords as one
 * comma-joined string under "wshop_search_history" in the default SharedPreferences and requests
 * hot keywords through a WshopHotKeywordCallback when created, showing the loading dialog
 * meanwhile. search() records the keyword in the history, moving any earlier copy to the end. When
 * searchType is 5, it then passes the keyword to the host activity through
 * OnWshopSearchListener.onSearchKeyword. The host must implement that interface, or onAttach
 * throws.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class SearchByKeyWshopFragment extends SearchBaseFragment implements View.OnClickListener, InputDialog.ButtonClickListener {

    /**
     * Read from argument "param1" in onCreate. Only the value 5 makes saveKeywordAndSearch
     * dispatch the keyword to the host.
     */
    private int searchType;             // 搜索类型
    private String extraValue;

    /**
     * Set in onAttach and cleared in onDetach, which is why dispatchSearch checks it for null.
     */
    private OnWshopSearchListener searchListener;

    private DataService dataService;
    CircleLoadingDialog loadingDialog;

    private FlowLayout keywordFlowLayout;       // 热词布局

    private RelativeLayout historyLayout;       // 历史搜索记录layout
    private ListView historyListView;           // 历史搜索记录listView
    private View historyFooterView;             // 历史搜索记录listView的footerview
    SearchKeyWordsHistoryAdapter historyAdapter;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    InputDialog twoButtonDialog;                // 清空历史记录对话框

    private ArrayList<String> historyKeywords = new ArrayList<String>();

    public SearchByKeyWshopFragment() {
        // Required empty public constructor
    }

    public static SearchByKeyWshopFragment newInstance(int searchType, String extraValue) {
        SearchByKeyWshopFragment fragment = new SearchByKeyWshopFragment();
        Bundle args = new Bundle();
        args.putInt("param1", searchType);
        args.putString("param2", extraValue);
        fragment.setArguments(args);
        return fragment;
    }

    public void initViews(View view) {
        historyLayout = (RelativeLayout) view.findViewById(R.id.search_by_keywords_history_layout);
        historyListView = (ListView) view.findViewById(R.id.search_by_keywords_history_listview);
        historyListView.setOnItemClickListener(new WshopSearchHistoryItemClickListener(SearchByKeyWshopFragment.this));
        historyFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        String historyString = preferences.getString("wshop_search_history", "");

        // The panel becomes visible only when a stored string exists. The adapter and footer are
        // attached in every case.
        if (!StringUtils.isEmpty(historyString)) {
            String[] strs = historyString.split(",");
            if (strs.length > 0) {
                historyLayout.setVisibility(View.VISIBLE);
                for (String s : strs) {
                    if (!StringUtils.isEmpty(s)) {
                        // Inserting at index 0 lists the most recent keyword first. For example,
                        // "a,b,c" becomes [c, b, a]. Empty pieces are skipped.
                        historyKeywords.add(0, s);
                    }
                }
            }
        }
        historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), historyKeywords, false, false);
        historyListView.addFooterView(historyFooterView);
        historyListView.setAdapter(historyAdapter);

        keywordFlowLayout = (FlowLayout) view.findViewById(R.id.search_by_keywords_flowlayout);
    }

    /**
     * 分发搜索请求
     *
     * @param keyword 搜索关键字
     */
    public void dispatchSearch(String keyword) {
        // After onDetach the listener is null, and the keyword is dropped without any request
        // being made.
        if (null != searchListener) {
            searchListener.onSearchKeyword(keyword);
        }
    }

    @Override
    public void search(String query, String podName, String categoryName) {
        // Delegates to saveKeywordAndSearch with the query and podName.
        saveKeywordAndSearch(query, podName);
    }

    // 保存搜索记录并分发搜索请求
    public void saveKeywordAndSearch(String keyword, String podName) {
        historyLayout.setVisibility(View.VISIBLE);
        String historyString = preferences.getString("wshop_search_history", "");
        StringBuilder stringBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(historyString)) {
            String[] strs = historyString.split(",");
            if (strs.length > 0) {
                for (String s : strs) {
                    // Earlier copies of the keyword are left out so that it appears once, at the
                    // end. For example, stored "a,b" and saving "a" gives "b,a".
                    if (!keyword.equals(s)) {  // 先拼接所有与要保存记录不重复的字符串
                        stringBuilder.append(s + ",");
                    }
                }
            }
        }

        stringBuilder.append(keyword);     // 再拼接要保存的字符串
        preferencesEditor.putString("wshop_search_history", stringBuilder.toString()); // 存回文件
        // commit writes synchronously before the keyword is dispatched.
        preferencesEditor.commit();

        // With any other searchType, only the history is updated.
        if (searchType == 5) {
            dispatchSearch(keyword);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnWshopSearchListener fails at once with a
        // RuntimeException.
        if (context instanceof OnWshopSearchListener) {
            searchListener = (OnWshopSearchListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        searchListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchType = getArguments().getInt("param1");
            extraValue = getArguments().getString("param2");
        }
        dataService = DataService.getInstance();
        loadingDialog = new CircleLoadingDialog(getActivity());
        String url = ApiUrls.hotKeywordsTagsUrl;
        // The request is started before the dialog is shown. The response goes to
        // WshopHotKeywordCallback, which is bound to this fragment.
        HttpRequestManager.getInstance().getText(url, new WshopHotKeywordCallback(SearchByKeyWshopFragment.this));
        loadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_search_by_key_second, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Implemented by the host activity. It receives keywords from saveKeywordAndSearch only when
     * searchType is 5.
     */
    public interface OnWshopSearchListener {
        /**
         * 分发搜索请求
         *
         * @param keyword 搜索关键字
         */
        void onSearchKeyword(String keyword);
    }

    // 重写对话框的左边按钮的点击事件（清空搜索历史记录）
    @Override
    public void onLeftClick() {
        // Storing an empty string makes initViews treat the history as absent the next time the
        // view is built.
        preferencesEditor.putString("wshop_search_history", "");
        preferencesEditor.commit();
        historyKeywords.clear();
        historyAdapter.notifyDataSetChanged();
        // The whole history panel is hidden after clearing, rather than showing an empty list.
        historyLayout.setVisibility(View.GONE);
        twoButtonDialog.dismiss();
    }

    // 重写对话框的右边按钮的点击事件
    @Override
    public void onRightClick() {
        twoButtonDialog.dismiss();
    }
}
