/*
 * Keeps and shows the keyword search history. History is stored in default SharedPreferences as a
 * comma-joined string: "chamber_dianzi_search_history" when from is 3, otherwise
 * "chamber_commerce_search_history". initViews parses it into keywords newest first and binds the
 * adapter under a footer. startSearch opens DianziProductActivity and moves the keyword to the
 * front of the stored history. onLeftClick wipes it. The host must implement
 * OnFragmentInteractionListener, and a broadcast receiver is registered for exactly as long as the
 * view exists.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.DianziProductActivity;
import com.tornerio.utils.Logger;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchByKeyFirstFragment extends Fragment implements View.OnClickListener, InputDialog.ButtonClickListener {


    /**
     * Backed by keywords, which is changed in place so that notifyDataSetChanged refreshes the
     * list.
     */
    SearchKeyWordsHistoryAdapter historyAdapter;
    private OnFragmentInteractionListener mListener;
    private FlowLayout flowLayout;
    private boolean invite;
    private String groupName;
    private RelativeLayout titleParent;
    private CircleLoadingDialog loading;

    private RelativeLayout historyLayout;
    private ListView historyListView;//历史列表
    SharedPreferences preferences; // 保存搜索搜索记录
    private SharedPreferences.Editor editor;
    InputDialog confirmDialog;
    private View topLine;
    private View footerView;
    private TextView clearTextView;
    private List<String> historyList = new ArrayList<String>();
    /**
     * 2 turns on the guide overlay path, 3 selects the "dianzi" history key, and any other value
     * uses the commerce key.
     */
    int from = 0;

    public int searchMode = 1;

    /**
     * Newest entry at index 0, the reverse of the stored string's order.
     */
    ArrayList<String> keywords = new ArrayList<>();

    private boolean guiding;


    public static SearchByKeyFirstFragment newInstance(int from, boolean invite, String groupName, boolean isGuiding, String groupId) {
        SearchByKeyFirstFragment fragment = new SearchByKeyFirstFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        args.putBoolean("invite", invite);
        args.putString("groupName", groupName);
        args.putBoolean("isGuiding", isGuiding);
        args.putString("groupId", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from onResume and after clearing. With no entries, the footer reads "暂无历史记录" and the
     * top line is hidden, the divider is zeroed and the list is disabled. With entries, the footer
     * offers "清除搜索历史" and the list is re-enabled.
     */
    private void refreshView() {
        historyLayout.setVisibility(View.VISIBLE);
        historyListView.setVisibility(View.VISIBLE);
        if (keywords.size() == 0) {
            clearTextView.setText("暂无历史记录");
            topLine.setVisibility(View.GONE);
            historyListView.setDividerHeight(0);
            historyListView.setEnabled(false);
        } else {
            clearTextView.setText("清除搜索历史");
            historyListView.setEnabled(true);
        }
        if (null != historyAdapter) historyAdapter.notifyDataSetChanged();
    }


    public void initViews(View view) {

        // initViews runs on every onViewCreated while keywords lives as long as the fragment, so
        // clearing prevents entries from being doubled.
        keywords.clear();
        topLine = view.findViewById(R.id.search_by_keywords_history_top_line);

        if (from == 2) {
            guiding = getArguments().getBoolean("isGuiding");
            // The guide overlay gets a click handler only when the guiding argument is true and
            // "isChamberGuide" in "settings" is still false. onClick then hides it.
            boolean isGuide = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("isChamberGuide", false);
            if (guiding) {
                if (!isGuide) {
                    titleParent = (RelativeLayout) view.findViewById(R.id.title_parent);
                    titleParent.setOnClickListener(this);
                }
            }
            historyLayout = (RelativeLayout) view.findViewById(R.id.search_by_keywords_history_layout);
            historyListView = (ListView) view.findViewById(R.id.search_by_keywords_history_listview);
            historyListView.setOnItemClickListener(new SearchHistoryClickListener(this));
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);
            clearTextView = (TextView) footerView.findViewById(R.id.search_by_keywords_clear_history_tv);
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            editor = preferences.edit();
            // Example: "a,b,c" becomes [c, b, a]; empty pieces are skipped.
            String str = preferences.getString("chamber_commerce_search_history", "");
            if (!StringUtils.isEmpty(str)) {
                String[] strings = str.split(",");// 将接收到的数据进行分割，成数组
                if (strings.length > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    for (String s : strings) {// 把数组中的数据添加到list集合中
                        if (!StringUtils.isEmpty(s)) {
                            keywords.add(0, s);
                        }
                    }
                }
            }
            historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), keywords, false, false);

        } else {
            // Logs the name of the default preferences file, which is the package name followed by
            // "_preferences".
            Logger.log("msg", ">>>>>>>>>>>[====" + getActivity().getPackageName() + "_preferences");
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            editor = preferences.edit();
            String str;


            // The key is chosen the same way as in onLeftClick, so loading and clearing always act
            // on the same history.
            if (from == 3) {
                str = preferences.getString("chamber_dianzi_search_history", "");
            } else {
                str = preferences.getString("chamber_commerce_search_history", "");
            }


            historyLayout = (RelativeLayout) view.findViewById(R.id.search_by_keywords_history_layout);
            historyListView = (ListView) view.findViewById(R.id.search_by_keywords_history_listview);
            historyListView.setOnItemClickListener(new SearchKeywordItemClickListener(this));
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.search_key_words_history_bottom_layout, null);
            clearTextView = (TextView) footerView.findViewById(R.id.search_by_keywords_clear_history_tv);
            if (!StringUtils.isEmpty(str)) {
                String[] strings = str.split(",");// 将接收到的数据进行分割，成数组
                if (strings.length > 0) {
                    historyLayout.setVisibility(View.VISIBLE);
                    for (String s : strings) {// 把数组中的数据添加到list集合中
                        if (!StringUtils.isEmpty(s)) {
                            keywords.add(0, s);
                        }

                    }
                }
            }
            historyAdapter = new SearchKeyWordsHistoryAdapter(getActivity(), keywords, false, false);
        }
        // The footer must be added before setAdapter on older platform versions.
        historyListView.addFooterView(footerView);
        historyListView.setAdapter(historyAdapter);

        flowLayout = (FlowLayout) view.findViewById(R.id.search_by_keywords_flowlayout);

    }


    /**
     * version "9" selects the dianzi key. Callers must pass the version that matches from, or the
     * saved entry lands in a different history from the one shown. keyword and version must not be
     * null.
     */
    public void startSearch(String keyword, String version) {
        Intent intent = new Intent(getActivity(), DianziProductActivity.class);
        // The history is read before the activity starts, and it is updated regardless of how that
        // activity turns out.
        String sp = preferences.getString(version.equals("9") ? "chamber_dianzi_search_history" : "chamber_commerce_search_history", "");

        intent.putExtra("keywords", keyword);

        startActivity(intent);
        StringBuilder sBuilder = new StringBuilder();
        // Example: stored "a,b,c" and keyword "b". The loop skips b, giving keywords [c, a] and
        // builder "a,c,". After the new keyword is added, keywords is [b, c, a] and "a,c,b" is
        // stored, which parses back to the same order. A keyword containing a comma comes back as
        // separate entries.
        if (!StringUtils.isEmpty(sp)) {//不为空
            String[] split = sp.split(",");
            if (split.length > 0) {
                // Cleared only when something is stored. With empty storage the keyword is simply
                // put on top of the current list.
                keywords.clear();
//和新的数组取得cha集
                for (String s : split) {// 把数组中的数据添加到list集合中
                    if (!keyword.equals(s)) {//不用把重复输入的加入
                        keywords.add(0, s);
                        sBuilder.append(s + ",");
                    }
                }
            }
        }

        //把最新的输入添加到最上面
        keywords.add(0, keyword);
        sBuilder.append(keyword);

        // No adapter notify happens here; refreshView in onResume does it when the user comes back
        // from the started activity.
        if (version.equals("9"))
            editor.putString("chamber_dianzi_search_history", sBuilder.toString());
        else
            editor.putString("chamber_commerce_search_history", sBuilder.toString());
        editor.commit();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host does not implement the interface, instead of failing later.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_parent:
                if (guiding) {
                    titleParent.setVisibility(View.GONE);
                }
                break;
        }
    }


    private BroadcastReceiver messageReceiver = new MessageReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            from = getArguments().getInt("from");
            invite = getArguments().getBoolean("invite");
            if (invite) {
                groupName = getArguments().getString("groupName");
            }
            // The loading dialog is created only when arguments are present.
            loading = new CircleLoadingDialog(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_by_key_first, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment does not hold on to the activity.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        //注册消息接收器: while the view lives, so a search saved on the screen on top refills the list
        IntentFilter filter = new IntentFilter();
        // The receiver listens for these three actions only while the view exists.
        filter.addAction("com.example.ui.MESSAGE_RECEIVED_ACTIONE");
        filter.addAction("com.tornerio.serchFragmentUpdate");
        filter.addAction("com.tornerio.serchSoleProductUpdate");

        // Registered on the activity and paired with unregisterReceiver in onDestroyView; each
        // view creation registers once and each view destruction unregisters once.
        getActivity().registerReceiver(messageReceiver, filter);
    }

    @Override
    public void onLeftClick() {
        if (from == 3) {

            editor.putString("chamber_dianzi_search_history", "");// 把搜索记录相关的数据，制空
        } else {
            editor.putString("chamber_commerce_search_history", "");// 把搜索记录相关的数据，制空
        }
        editor.commit();
        keywords.clear();
        historyAdapter.notifyDataSetChanged();
        historyLayout.setVisibility(View.GONE);
        confirmDialog.dismiss();
        refreshView();

    }

    @Override
    public void onRightClick() {
        confirmDialog.dismiss();
    }



    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(messageReceiver);
    }

    /**
     * Has no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {

    }


}
