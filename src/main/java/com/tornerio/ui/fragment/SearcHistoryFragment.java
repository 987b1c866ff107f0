/*
 * Keeps a per-tab list of search keywords in the default SharedPreferences and shows it newest
 * first in a ListView with a footer. The arguments set tabType, where 1, 2 or 3 selects one
 * preference key and any other value loads and saves nothing. onViewCreated runs initViews, which
 * loads the list and builds the adapter; search() then saves each new keyword, and the input
 * dialog's left button clears the stored history. When the list is empty, the ViewStub's empty
 * view is shown and the footer is hidden.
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

public class SearcHistoryFragment extends SearchBaseFragment implements InputDialog.ButtonClickListener {


    /**
     * Argument keys: param1 holds tabType and param2 holds extraText.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    int tabType;
    private String extraText;
    /**
     * Shared with the adapter, so it is changed in place and notifyDataSetChanged is called
     * afterwards.
     */
    private ArrayList<String> history = new ArrayList<String>();
    private ListView historyListView;

    SearchKeyWordsHistoryAdapter adapter;
    SharedPreferences preferences;


    String companyHistoryKey = "search_company_search_history";
    private String productHistoryKey = "search_product_search_history";
    String contactHistoryKey = "search_contact_search_history";
    private View footerView;

    private SharedPreferences.Editor editor;
    InputDialog dialog;
    private TextView emptyTitle;
    private TextView emptySubtitle;
    private ViewStub emptyStub;
    private View mView;
    /**
     * True while the empty-view stub has not yet been inflated; showEmptyView sets it false after
     * inflating.
     */
    private boolean inflated = true;

    public SearcHistoryFragment() {
        // Required empty public constructor
    }

    public static SearcHistoryFragment newInstance(int param1, String param2) {
        SearcHistoryFragment fragment = new SearcHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 清除筛选历史记录
     */
    private void clearHistory(String key) {
        // Writes an empty string rather than removing the key, and loadHistory treats that value
        // as no history. dialog must be set before this runs, because it is dismissed here.
        editor.putString(key, "");
        editor.commit();
        history.clear();
        adapter.notifyDataSetChanged();
        dialog.dismiss();
        showEmptyView();
        footerView.setVisibility(View.GONE);

    }

    /**
     * 加载筛选历史记录
     */
    private void loadHistory(String key) {
        // The stored value holds the keywords joined by ∫, oldest first, and each is inserted at
        // index 0, so the list ends up newest first. For example, "a∫b∫c" gives [c, b, a]; empty
        // pieces are skipped.
        String string = preferences.getString(key, "");
        history.clear();
        if (!StringUtils.isEmpty(string)) {
            String[] strings = string.split("∫");
            if (strings.length > 0) {
                for (String str : strings) {
                    if (!StringUtils.isEmpty(str)) {
                        history.add(0, str);
                    }
                }

            }
        }
    }

    /**
     * 保存筛选历史记录
     */
    private void saveHistory(String keyWord, String key) {
        // Rebuilds both the stored string and the list without any earlier copy of keyWord, then
        // adds keyWord last in storage and first in the list. For example, with "a∫b" stored and a
        // search for "a", the builder gives "b∫a" and the list becomes [a, b].
        String string = preferences.getString(key, "");
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(string)) {
            String[] strings = string.split("∫");
            if (strings.length > 0) {
                // The list is cleared only when something was stored; with nothing stored, the
                // keyword is added to the current list.
                history.clear();
                for (String str : strings) {
                    if (!keyWord.equals(str)) {
                        history.add(0, str);
                        builder.append(str + "∫");
                    }
                }

            }
        }
        history.add(0, keyWord);
        builder.append(keyWord);
        adapter.notifyDataSetChanged();
        // Hides the empty view if it was inflated, because the list now has an entry.
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
        footerView.setVisibility(View.VISIBLE);
        editor.putString(key, builder.toString());
        editor.commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabType = getArguments().getInt(ARG_PARAM1);
            extraText = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_searc_history, container, false);
    }

    public void initViews(View view) {
        historyListView = (ListView) view.findViewById(R.id.search_by_keywords_history_listview);
        emptyStub = (ViewStub) view.findViewById(R.id.custom_empty_layout);
        historyListView.setOnItemClickListener(new TabSearchHistoryItemClickListener(this));
        footerView = LayoutInflater.from(
                getActivity()).inflate(
                R.layout.search_key_words_history_bottom_layout, null);
        // preferences and editor must be set before loadHistory runs, and before the save and
        // clear methods are used.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        editor = preferences.edit();
        if (tabType == 1) {
            loadHistory(companyHistoryKey);
        } else if (tabType == 2) {
            loadHistory(productHistoryKey);
        } else if (tabType == 3) {
            loadHistory(contactHistoryKey);
        }
        adapter
                = new SearchKeyWordsHistoryAdapter(
                getActivity(), history, false, false);
        // The footer is added before setAdapter, which older ListView versions require.
        historyListView.addFooterView(footerView);
        historyListView.setAdapter(adapter);


        // With nothing loaded, the empty view is shown and the footer is hidden.
        if ((history == null)||( history.size()==0)) {
            showEmptyView();
            footerView.setVisibility(View.GONE);

        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void search(String keyWord, String number, String code) {
        // Saves keyWord under the key for tabType; values other than 1 to 3 save nothing.
        if (tabType == 1) {
            saveHistory(keyWord, companyHistoryKey);
        } else if (tabType == 2) {
            saveHistory(keyWord, productHistoryKey);
        } else if (tabType == 3) {
            saveHistory(keyWord, contactHistoryKey);
        }
    }

    @Override
    public void onLeftClick() {
        // The left dialog button clears the current tab's history, while the right button only
        // dismisses the dialog.
        if (tabType == 1) {
            clearHistory(companyHistoryKey);
        } else if (tabType == 2) {
            clearHistory(productHistoryKey);
        }
        if (tabType == 3) {
            clearHistory(contactHistoryKey);
        }
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
    }

    public void showEmptyView() {
        // When emptyStub is null nothing is inflated, mView stays null and the block below is
        // skipped.
        if (inflated) {
            if (emptyStub != null) {
                mView = emptyStub.inflate();
                inflated = false;
            }
        } else {
            // Once inflated, the stub is no longer in the layout, so this visibility change does
            // not show the inflated view. The inflated view is made visible again below.
            emptyStub.setVisibility(View.VISIBLE);
        }

        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
            emptyTitle = (TextView) mView.findViewById(R.id.custom_empty_tv1);
            emptyTitle.setText(R.string.no_history);
            emptySubtitle = (TextView) mView.findViewById(R.id.custom_empty_tv2);

            emptySubtitle.setVisibility(View.GONE);
        }

    }
}
