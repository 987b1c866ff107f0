/*
 * Product keyword search screen. It shows hot keywords fetched from a remote endpoint as tappable
 * tags, and a history of past product keywords kept as one comma-joined string under
 * "product_search_history" in the default SharedPreferences. onCreate reads searchType and
 * extraValue from the arguments, starts the hot keyword request with a HotKeywordCallback and
 * shows the loading dialog; showHotKeywords closes the dialog and fills the flow layout. search()
 * records the keyword in the history, moving any earlier copy to the end, and opens
 * SearchResultActivity with it when searchType is 4. The host context must implement
 * OnProductSearchListener, or onAttach throws.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.bean.response.HotKeywordResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.ui.SearchResultActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchByKeyProductFragment extends SearchBaseFragment implements View.OnClickListener, InputDialog.ButtonClickListener {

    /**
     * Read from argument "param1" in onCreate. Only the value 4 makes saveKeywordAndSearch open
     * the results screen.
     */
    private int searchType;             // 搜索类型
    private String extraValue;

    /**
     * Assigned in onAttach from the host context and set back to null in onDetach.
     */
    private OnProductSearchListener searchListener;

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

    public SearchByKeyProductFragment() {
        // Required empty public constructor
    }

    public static SearchByKeyProductFragment newInstance(int searchType, String extraValue) {
        SearchByKeyProductFragment fragment = new SearchByKeyProductFragment();
        Bundle args = new Bundle();
        args.putInt("param1", searchType);
        args.putString("param2", extraValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 展示热词
     *
     * @param hotKeywordResponse 热词列表
     */
    void showHotKeywords(HotKeywordResponse hotKeywordResponse) {

        // The dialog is closed before the data is checked, so it also closes when the response is
        // empty or missing.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // A null response, null data or an empty list only shows a toast, and no tags are added.
        // isAdded is checked because getActivity returns null once the fragment is detached.
        if (hotKeywordResponse == null || hotKeywordResponse.getData() == null || hotKeywordResponse.getData().size() <= 0) {
            if (isAdded()) {
                Toast.makeText(getActivity(), getActivity().getString(R.string.without_data), Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // Each keyword becomes a centered TextView whose id is its index (0, 1, 2, ...). Each view
        // is 100 px tall, wraps its text in width and has 10 px margins on every side.
        List<String> hotKeywords = hotKeywordResponse.getData();
        for (int i = 0; i < hotKeywords.size(); i++) {
            final TextView tv = new TextView(getActivity());
            tv.setText(hotKeywords.get(i));
            tv.setId(i);
            tv.setGravity(Gravity.CENTER);
            tv.setBackgroundResource(R.drawable.flag_press);
            tv.setTextColor(Color.parseColor("#6c8090"));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    100);
            layoutParams.setMargins(10, 10, 10, 10);
            keywordFlowLayout.addView(tv, layoutParams);
            // Each tag gets its own listener holding this fragment and the tapped TextView.
            tv.setOnClickListener(new SearchKeywordClickListener(SearchByKeyProductFragment.this, tv));
        }
    }

    public void initViews(View view) {

        historyLayout = (RelativeLayout) view.findViewById(R.id.search_by_keywords_history_layout);
        historyListView = (ListView) view.findViewById(R.id.search_by_keywords_history_listview);
        historyListView.setOnItemClickListener(new SearchHistoryItemClickListener(SearchByKeyProductFragment.this));
        historyFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);

        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        String historyString = preferences.getString("product_search_history", "");

        // The history panel is made visible only when a stored string exists. The adapter and
        // footer below are attached either way, so historyAdapter is always set once this method
        // has run.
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

    @Override
    public void search(String query, String podName, String categoryName) {
        // Delegates to saveKeywordAndSearch with the query and podName.
        saveKeywordAndSearch(query, podName);
    }

    // 跳转到搜索结果页
    public void saveKeywordAndSearch(String keyword, String podName) {
        // Shown right away so the history area stays visible after a search, even when none was
        // stored before.
        historyLayout.setVisibility(View.VISIBLE);
        String historyString = preferences.getString("product_search_history", "");
        StringBuilder stringBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(historyString)) {
            String[] strs = historyString.split(",");
            if (strs.length > 0) {
                for (String s : strs) {
                    // The keyword is compared as given, without decoding. For example, stored
                    // "shoes,bag" and saving "shoes" gives "bag,shoes".
                    if (!keyword.equals(s)) {  // 先拼接所有与要保存记录不重复的字符串
                        stringBuilder.append(s + ",");
                    }
                }
            }
        }

        stringBuilder.append(keyword);     // 再拼接要保存的字符串
        preferencesEditor.putString("product_search_history", stringBuilder.toString()); // 存回文件
        // commit writes synchronously, so a new read of the preference sees the updated list.
        preferencesEditor.commit();

        // With any other searchType, only the history is updated and no screen is opened.
        if (searchType == 4) {
            Intent searchIntent = new Intent();
            searchIntent.setClass(getActivity(), SearchResultActivity.class);
            searchIntent.putExtra("keywords", keyword);
            searchIntent.putExtra("fromActivity", "1");
            startActivity(searchIntent);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnProductSearchListener fails at once with a
        // RuntimeException.
        if (context instanceof OnProductSearchListener) {
            searchListener = (OnProductSearchListener) context;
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
        // The hot keyword request is started before the dialog is shown. showHotKeywords dismisses
        // the dialog when the response is handled.
        dataService = DataService.getInstance();
        loadingDialog = new CircleLoadingDialog(getActivity());
        String url = ApiUrls.hotKeywordsTagsUrl;
        HttpRequestManager.getInstance().getText(url, new HotKeywordCallback(SearchByKeyProductFragment.this));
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

    public interface OnProductSearchListener {
    }

    // 重写对话框的左边按钮的点击事件（清空搜索历史记录）
    @Override
    public void onLeftClick() {
        // Storing an empty string makes initViews treat the history as absent the next time the
        // view is built.
        preferencesEditor.putString("product_search_history", "");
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
