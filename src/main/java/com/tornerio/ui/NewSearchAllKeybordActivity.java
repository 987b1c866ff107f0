/*
 * Runs a keyword search screen that shows stored search history until a search is submitted, then
 * shows a five-tab pager of result lists. History is kept in preferences under
 * "all_search_history" as one comma-joined string, oldest first. initView reads it into
 * historyList newest first, and saveSearchHistory rewrites it. A search starts from the Search or
 * Enter key, or from a txt_cancel_btn click: either copies the edit text into searchKeyword and
 * calls setupPager. Because getItemPosition returns POSITION_NONE, that refresh re-instantiates
 * every page, and instantiateItem pushes the URL-encoded keyword into each SearchMoreBaseFragment.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.adapter.SearchKeyWordsHistoryAdapter;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.search.CaigouBean;
import com.tornerio.bean.search.ProductBean;
import com.tornerio.bean.search.RenmaiBean;
import com.tornerio.bean.search.ShengyijingBean;
import com.tornerio.bean.search.ShengyiquanBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.fragment.SearchMoreBaseFragment;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.CategoryTabStripTwo;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class NewSearchAllKeybordActivity extends CommonBaseActivity implements InputDialog.ButtonClickListener {

    EditText searchTopEdit;
    MyTextView txtCancelBtn;

    ListView searchByKeywordsHistoryListview;
    RelativeLayout searchByKeywordsHistoryLayout;
    InputDialog clearHistoryDialog;

    SearchKeyWordsHistoryAdapter historyAdapter;

    private String pendingKeyword = "";

    private CircleLoadingDialog loadingDialog;
    CategoryTabStripTwo tabs;
    ViewPager pager;
    RelativeLayout categoryLayout;
    /**
     * Titles are indexed by pager position, so their order must match the branches in getItem.
     */
    private List<String> pageTitles = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;
    /**
     * Raw text from the edit box; each page gets it only after URL encoding.
     */
    String searchKeyword = "";
    LinearLayout ll_content_layout;
    /**
     * Newest entry first; the same list object is handed to historyAdapter, so clearing it and
     * notifying the adapter empties the visible list.
     */
    private ArrayList<String> historyList = new ArrayList<>();
    private View historyFooterView;

    ImageView titleLeftIv;

    /**
     * Appends the five tab titles in getItem's page order. On the first call it creates the
     * adapter and links the tab strip to the pager; on later calls it only notifies the existing
     * adapter, so every page picks up the current searchKeyword.
     */
    final void setupPager() {

        pageTitles.add(getString(R.string.merchandise));
        pageTitles.add(getString(R.string.dynamic_business));
        pageTitles.add(getString(R.string.procurementc));
        pageTitles.add(getString(R.string.contact));
        pageTitles.add(getString(R.string.business_circle));


        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            pagerAdapter = new NewSearchAllKeybordActivity.MyPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(pagerAdapter);
            if (tabs != null) {
                tabs.setViewPager(pager);
            }
        }

    }

    /**
     * Inner rather than static so that getItem, getPageTitle and instantiateItem can read
     * searchKeyword and pageTitles from the enclosing activity.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        FragmentManager fragmentManager;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        /**
         * POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so it
         * destroys and re-instantiates all of them and each passes through instantiateItem again.
         */
        @Override
        public int getItemPosition(Object object) {
            Logger.d("SampleUser", "getItemPosition: ");
            MyPagerAdapter adapter = pagerAdapter;
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at five to match positions 0 to 4 in getItem; any other position yields null
            // there.
            return 5;
        }


        /**
         * Encodes the keyword as UTF-8 form data, so "red shoe" becomes "red+shoe". It then gives
         * the new fragment its endpoint URL, a type tag and that key. Positions 0, 3 and 4 append
         * the current user's customer id to the URL; positions 1 and 2 do not.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            String urlString = "";
            String key = "";
            try {
                key = URLEncoder.encode(searchKeyword, "Utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();

            }
            if (position == 0) {
                urlString = ApiUrls.searchUrl + "Method=GetSearchProduct&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
                fragment = new ProductFragment();
                ((SearchMoreBaseFragment) fragment).initArgs(urlString, "PRODUCT");
                ((SearchMoreBaseFragment) fragment).setKeyword(key);
                return fragment;

            } else if (position == 1) {
                urlString = ApiUrls.searchUrl + "Method=SearchSYJ";
                fragment = new NewSearchAllKeybordActivity.ShengYiJingFragment();

                ((SearchMoreBaseFragment) fragment).initArgs(urlString, "DICVIEW");
                ((SearchMoreBaseFragment) fragment).setKeyword(key);
                return fragment;

            } else if (position == 2) {
                fragment = new NewSearchAllKeybordActivity.CaiGouFragment();
                urlString = ApiUrls.searchUrl + "Method=SearchCaiGou";

                ((SearchMoreBaseFragment) fragment).initArgs(urlString, "PURCHASE");
                ((SearchMoreBaseFragment) fragment).setKeyword(key);
                return fragment;

            } else if (position == 3) {
                urlString = ApiUrls.searchUrl + "Method=SearchRenMai&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
                fragment = new NewSearchAllKeybordActivity.MoreFragment();


                ((SearchMoreBaseFragment) fragment).initArgs(urlString, "CONTACT");
                ((SearchMoreBaseFragment) fragment).setKeyword(key);
                return fragment;

            } else if (position == 4) {
                urlString = ApiUrls.searchUrl + "Method=SearchSYQ&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
                fragment = new NewSearchAllKeybordActivity.GroupFragment();


                ((SearchMoreBaseFragment) fragment).initArgs(urlString, "GROUP");
                ((SearchMoreBaseFragment) fragment).setKeyword(key);
                return fragment;

            } else {
                return null;
            }


        }

        /**
         * FragmentPagerAdapter reuses a fragment it already holds under its tag and skips getItem.
         * This override therefore pushes the current searchKeyword, encoded as in getItem, onto
         * both new and reused fragments.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass either finds the fragment already held under this position's tag or
            // creates it through getItem.
            SearchMoreBaseFragment fragment = (SearchMoreBaseFragment) super.instantiateItem(container, position);
            String key = "";
            try {
                key = URLEncoder.encode(searchKeyword, "Utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            fragment.setKeyword(key);
            String id = fragment.getTag();
            return fragment;
        }


    }


    /**
     * Page for tab 0. Like the four classes below, it stores the type argument in url and builds a
     * list adapter on its own row layout from the beans and key. It is a public static nested
     * class so the framework can recreate it without an activity instance.
     */
    public static class ProductFragment extends SearchMoreBaseFragment<CommonListBean<CommonTypeBean<ProductBean>>> {
        String url;

        @Override
        public LayoutItemAdapter createAdapter(List beans, String type, String key) {
            url = type;
            return new KeywordSearchProductAdapter(this, getContext(), R.layout.person_purchase_layout, beans, key);
        }
    }

    /**
     * Page for tab 2, listing CaigouBean results in the person_purchase_layout row.
     */
    public static class CaiGouFragment extends SearchMoreBaseFragment<CommonListBean<CommonTypeBean<CaigouBean>>> {
        String url;

        @Override
        public LayoutItemAdapter createAdapter(List beans, String type, String key) {
            url = type;
            return new KeywordSearchPurchaseListAdapter(this, getContext(), R.layout.person_purchase_layout, beans, key);
        }
    }

    /**
     * Page for tab 1, listing ShengyijingBean results in the dynamic-view row layout.
     */
    public static class ShengYiJingFragment extends SearchMoreBaseFragment<CommonListBean<CommonTypeBean<ShengyijingBean>>> {
        String url;

        @Override
        public LayoutItemAdapter createAdapter(List beans, String type, String key) {
            url = type;
            return new SearchDynamicAdapter(this, getContext(), R.layout.item_new_dynamicview_layout, beans, key);
        }
    }

    /**
     * Page for tab 4, listing ShengyiquanBean results in the contact_item row.
     */
    public static class GroupFragment extends SearchMoreBaseFragment<CommonListBean<CommonTypeBean<ShengyiquanBean>>> {
        String url;

        @Override
        public LayoutItemAdapter createAdapter(List beans, String type, String key) {
            url = type;
            return new GroupSearchItemAdapter(this, getContext(), R.layout.contact_item, beans, key);
        }
    }

    /**
     * Page for tab 3, listing RenmaiBean results in the person_contact_layout row.
     */
    public static class MoreFragment extends SearchMoreBaseFragment<CommonListBean<CommonTypeBean<RenmaiBean>>> {
        String url;

        @Override
        public LayoutItemAdapter createAdapter(List beans, String type, String key) {
            url = type;
            return new RenmaiSearchAdapter(this, getContext(), R.layout.person_contact_layout, beans, key);
        }
    }

    /**
     * Called from onCreate after setContentView and ButterKnife.bind. It hides the results area,
     * loads the stored history into the list, attaches the footer and builds the pager while
     * searchKeyword is still empty.
     */
    private void initView() {
        loadingDialog = new CircleLoadingDialog(NewSearchAllKeybordActivity.this);
        ll_content_layout.setVisibility(View.GONE);
        // All search history
        searchByKeywordsHistoryLayout = (RelativeLayout) findViewById(R.id.search_by_keywords_history_layout);
        searchByKeywordsHistoryListview = (ListView) findViewById(R.id.search_by_keywords_history_listview);
        searchByKeywordsHistoryListview.setOnItemClickListener(new NewSearchKeybordItemClickListener(this));

        historyFooterView = LayoutInflater.from(this).inflate(R.layout.search_key_words_history_bottom_layout, null);

        String historyValue = PreferenceUtils.getInstance().getString("all_search_history", "");
        if (!StringUtils.isEmpty(historyValue)) {
            // With "a,b,c" stored, the loop inserts each field at index 0 and yields [c, b, a], so
            // the most recent search comes first.
            String[] allField = historyValue.split(",");
            //有历史记录显示布局
            if (allField.length > 0) {
                searchByKeywordsHistoryLayout.setVisibility(View.VISIBLE);
                for (String field : allField) {
                    // Skips empty fields, such as the leading one produced when the stored string
                    // starts with a comma.
                    if (!StringUtils.isEmpty(field)) {
                        historyList.add(0, field);
                    }
                }
            }
        }

        historyAdapter = new SearchKeyWordsHistoryAdapter(NewSearchAllKeybordActivity.this, historyList, false, false);
        // The footer is added before setAdapter, which ListView requires on platform versions
        // before API 19.
        searchByKeywordsHistoryListview.addFooterView(historyFooterView);
        searchByKeywordsHistoryListview.setAdapter(historyAdapter);

        setupPager();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_searchall_key_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Moves keyWord to the newest end of the stored history. Every stored field equal to it is
     * dropped, the rest are joined with trailing commas, and keyWord is appended last. With
     * "a,b,c" stored and keyWord "b", the result is "a,c,b". The history layout is hidden, and the
     * in-memory historyList is not changed.
     */
    public void saveSearchHistory(String keyWord, String keyType) {

        searchByKeywordsHistoryLayout.setVisibility(View.GONE);

        String historyValue = PreferenceUtils.getInstance().getString("all_search_history", "");
        StringBuilder builder = new StringBuilder();

        if (!StringUtils.isEmpty(historyValue)) {
            String[] allField = historyValue.split(",");
            if (allField.length > 0) {
                for (String field : allField) {
                    if (!keyWord.equals(field)) {
                        builder.append(field + ",");
                    }
                }
            }
        }

        builder.append(keyWord);
        PreferenceUtils.getInstance().putString("all_search_history", builder.toString());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Matches on key code only, so every event carrying the Search or Enter code takes this
        // branch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            //hide keyboard when user clicked Enter button
            CommonUtils.hideKeyboard(this, searchTopEdit);
            searchKeyword = searchTopEdit.getText().toString();

            // Empty input still hides the keyboard and consumes the key, but it leaves the results
            // area hidden and saves nothing.
            if (StringUtils.isNotEmpty(searchKeyword)) {
                ll_content_layout.setVisibility(View.VISIBLE);
                saveSearchHistory(searchKeyword, "");

                setupPager();

            }
            // Returning true keeps the key from reaching the EditText or the rest of the view
            // tree.
            return true;

        } else {

            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onLeftClick() {
        // Clears the stored history ("all_search_history"), the in-memory list, and hides the
        // history layout.
        PreferenceUtils.getInstance().putString("all_search_history", "");
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        searchByKeywordsHistoryLayout.setVisibility(View.GONE);
        clearHistoryDialog.dismiss();
    }

    /**
     * Closes the dialog and leaves the stored history untouched.
     */
    @Override
    public void onRightClick() {
        clearHistoryDialog.dismiss();
    }

    /**
     * The txt_cancel_btn case runs the same search steps as the Enter-key path in
     * dispatchKeyEvent, but it saves history before checking for empty input.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_cancel_btn: {
                //hide keyboard when user clicked Enter button
                CommonUtils.hideKeyboard(this, searchTopEdit);
                searchKeyword = searchTopEdit.getText().toString();

                saveSearchHistory(searchKeyword, "");
                if (StringUtils.isNotEmpty(searchKeyword)) {
                    ll_content_layout.setVisibility(View.VISIBLE);
                    setupPager();

                }


                break;
            }
            // title_left_iv closes the screen.
            case R.id.title_left_iv: {
                finish();
            }
        }
    }
}
