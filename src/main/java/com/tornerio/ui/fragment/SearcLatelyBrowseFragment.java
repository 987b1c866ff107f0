/*
 * Shows the recently browsed entries of one kind, chosen by the type argument: 1 reads the company
 * key and 2 reads the product key. Each kind is kept in default SharedPreferences as one string
 * joined by "∫". newInstance stores the type, onCreate reads it back, and onViewCreated calls
 * initViews. initViews parses the stored string into historyList newest first, binds it to the
 * adapter under a footer, and switches to the empty view when nothing was found. The left button
 * of the InputDialog blanks the stored string and shows the empty view, while the right button
 * only closes the dialog.
 */
package com.tornerio.ui.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.dialog.InputDialog;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

/**
 * 最近浏览
 */
public class SearcLatelyBrowseFragment extends SearchBaseFragment implements InputDialog.ButtonClickListener {

    private ListView historyListView;//历史列表
    private View mView;//没有数据是的视图
    private ViewStub emptyStub;
    private TextView emptyTitle;//空视图的文字
    private TextView emptyHint;

    private View footerView;
    /**
     * Handed to the adapter in initViews. It is only cleared or added to in place, and
     * notifyDataSetChanged is called after changes so the adapter sees them.
     */
    private ArrayList<String> historyList = new ArrayList<>();//历史浏览的数据
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    SearchKeyWordsHistoryAdapter historyAdapter;
    InputDialog dialog;
    private String companyHistoryKey = "search_company_search_browse";//公司
    private String productHistoryKey = "search_product_search_browse";//商品

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String extraText;
    /**
     * A ViewStub can be inflated only once, because inflating removes it from its parent. This
     * flag sends later calls to setVisibility instead of a second inflate.
     */
    private boolean emptyViewPending = true;//空视图是否尚未加载
    /**
     * If it is neither 1 nor 2, initViews loads nothing and creates no adapter.
     */
    int type;//1是公司，2是商品

    /**
     * The type goes under ARG_PARAM1 and the text under ARG_PARAM2, which are the keys onCreate
     * reads.
     */
    public static SearcLatelyBrowseFragment newInstance(int type, String param1) {
        SearcLatelyBrowseFragment fragment = new SearcLatelyBrowseFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清除浏览记录
     */
    private void clearHistory(String key) {
        // An empty string is written rather than the key being removed; loading treats "" the same
        // as a missing key. commit writes synchronously before the list is cleared.
        preferencesEditor.putString(key, "");
        preferencesEditor.commit();
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        dialog.dismiss();
        showEmptyView();

        // The footer is hidden so that only the empty view remains on screen.
        footerView.setVisibility(View.GONE);
    }

    /**
     * 加载搜索历史
     */
    private void loadHistory(String key) {

        // Example: "a∫b∫c" splits into [a, b, c]. Each part is inserted at index 0, so the list
        // becomes [c, b, a] with the last stored entry on top. Empty parts such as the middle of
        // "a∫∫b" are skipped.
        String str = preferences.getString(key, "");

        if (!StringUtils.isEmpty(str)) {
            String[] strings = str.split("∫");// 将接收到的数据进行分割，成数组
            if (strings.length > 0) {
                for (String s : strings) {// 把数组中的数据添加到list集合中
                    if (!StringUtils.isEmpty(s)) {
                        historyList.add(0, s);
                    }
                }
            }
        }

    }

    /**
     * 加载搜索历史
     */
    private void restoreHistory(String key) {
        // Same parsing as loadHistory; initViews uses it for the company key (type 1).
        String str = preferences.getString(key, "");
        if (!StringUtils.isEmpty(str)) {
            String[] strings = str.split("∫");// 将接收到的数据进行分割，成数组
            if (strings.length > 0) {
                for (String s : strings) {// 把数组中的数据添加到list集合中
                    if (!StringUtils.isEmpty(s)) {
                        historyList.add(0, s);
                    }
                }
            }
        }

    }

    public void initViews(View view) {
        historyListView = (ListView) view.findViewById(R.id.search_by_keywords_brower_listview);
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        historyListView.setOnItemClickListener(new SearcLatelyBrowseItemClickListener(this));
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);
        //数据
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();

        // historyList is created once per fragment instance, but initViews runs on every
        // onViewCreated. Clearing it first stops a recreated view from showing entries twice.
        historyList.clear();
        if (type == 1) {
            restoreHistory(companyHistoryKey);
            historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), historyList, false, true);
        } else if (type == 2) {
            loadHistory(productHistoryKey);
            historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), historyList, true, false);
        }
        // The footer is added before setAdapter, which is the order older platform versions
        // require.
        historyListView.addFooterView(footerView);
        historyListView.setAdapter(historyAdapter);

        if (historyList == null || historyList.size() == 0) {
            showEmptyView();

            footerView.setVisibility(View.GONE);
        }
    }

    /**
     * 没有数据时显示
     */
    public void showEmptyView() {
        if (emptyViewPending) {
            if (emptyStub != null) {
                mView = emptyStub.inflate();
                emptyViewPending = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }
        // mView is set only after the stub has been inflated. The title and hint are set again on
        // every call.
        if (mView != null) {

            emptyTitle = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitle.setText(R.string.no_recent_browse);
            emptyHint = (TextView) mView.findViewById(R.id.custom_empty_tv2);
            emptyHint.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, type stays 0 and no history is loaded.
            type = getArguments().getInt(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_searc_lately, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);

    }


    @Override
    public void search(String keyword, String extraTwo, String extraThree) {

    }

    @Override
    public void onLeftClick() {
        if (type == 1) {
            clearHistory(companyHistoryKey);
        } else if (type == 2) {
            clearHistory(productHistoryKey);
        }
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
    }
}
