/*
 * Runs a keyword search screen in two modes chosen by the isSkipNewSearch extra. Without it, a
 * SearchByKeyFirstFragment is shown, and the search button calls its startSearch with a type code
 * picked by the from extra. With it, iSearchKey picks a result fragment, and the button calls that
 * fragment's search directly. The Enter and Search keys reuse the button path, and onSearchKeyword
 * lets the first fragment hand the chosen keywords back to the caller as an OK result. The
 * activity registers itself with MChatApplication in onCreate and unregisters in onDestroy.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.ui.fragment.SearchBaseFragment;
import com.tornerio.ui.fragment.SearchByKeyFirstFragment;
import com.tornerio.ui.fragment.SearchByKeyGoodFragment;
import com.tornerio.ui.fragment.SearchByKeyOrderFragment;
import com.tornerio.ui.fragment.SearchByKeyProductFragment;
import com.tornerio.ui.fragment.SearchByKeyWshopFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

/**
 * 关键字搜索界面
 * <p/>
 */
public class SearchByKeyWords extends CommonBaseActivity implements View.OnClickListener, SearchByKeyFirstFragment.OnFragmentInteractionListener, SearchByKeyProductFragment.OnProductSearchListener, SearchByKeyWshopFragment.OnWshopSearchListener {
    /**
     * Set only when isSkipNewSearch is false; onClick calls it only on that path.
     */
    private SearchByKeyFirstFragment firstFragment;
    /**
     * These four values come from the intent in non-skip mode and are passed on to
     * SearchByKeyFirstFragment.newInstance.
     */
    private boolean inviteMode;
    private String groupName;
    private String groupId;
    private boolean guiding;
    private SharedPreferences preferences;
    private SharedPreferences.Editor preferencesEditor;
    private TextView searchButton;
    private TextView backNameText;//返回 带头部的文字
    private ImageView backImage;//返回 图片
    /**
     * Set only when isSkipNewSearch is true, and used by onClick only on that path.
     */
    private SearchBaseFragment resultFragment;

    /**
     * 搜索来源   1--资源搜索
     */
    private int from = 0;

    /**
     * 是否跳过准备搜索
     */
    private boolean skipNewSearch;
    /**
     * Read only in skip mode, where it selects both the result fragment and the search call in
     * onClick; otherwise it stays 0.
     */
    private int searchKey;
    EditText keywordInput;//搜索框的内容


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the application's activity list holds this
        // screen only while it exists.
        MChatApplication.addActivity(this);
        setContentView(R.layout.search_by_keywrods_main_layout);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferencesEditor = preferences.edit();
        backImage = (ImageView) findViewById(R.id.imageView_back);//返回
        backImage.setOnClickListener(this);
        skipNewSearch = getIntent().getBooleanExtra("isSkipNewSearch", false);

        backNameText = (TextView) findViewById(R.id.back_name);
        searchButton = (TextView) findViewById(R.id.search_by_keywords_main_layout_Btn);//搜索按钮
        searchButton.setOnClickListener(this);
        keywordInput = (EditText) findViewById(R.id.search_by_keywords_main_layout_text);//输入内容编辑栏

        Fragment targetFragment = null;

        if (skipNewSearch) {
            // Defaults to 0 when the extra is missing.
            searchKey = getIntent().getIntExtra("iSearchKey", 0);//搜索分类值
            backNameText.setText(getString(R.string.src_descr_find));
            // Keys 3 and 4 share the product fragment, key 5 shows the shop fragment without
            // changing the hint, and 7 and 8 show the goods and order fragments.
            switch (searchKey) {
                case 3:
                case 4:
                    keywordInput.setHint("请输入产品名称");
                    resultFragment = SearchByKeyProductFragment.newInstance(searchKey, "");
                    targetFragment = resultFragment;
                    break;
                case 5:
                    targetFragment = resultFragment = SearchByKeyWshopFragment.newInstance(searchKey, "");
                    break;
                case 8:/*订单*/
                    keywordInput.setHint(R.string.search_hite);
                    targetFragment = resultFragment = SearchByKeyOrderFragment.newInstance("", "");
                    break;

                case 7:
                    keywordInput.setHint("请输入商品名称");
                    targetFragment = resultFragment = SearchByKeyGoodFragment.newInstance("", "");
                    break;
            }
        } else {
            from = getIntent().getIntExtra("from", 0);
            inviteMode = getIntent().getBooleanExtra("invite", false);
            groupName = getIntent().getStringExtra("groupName");
            guiding = getIntent().getBooleanExtra("isGuiding", false);
            groupId = getIntent().getStringExtra("groupId");
            String name = getIntent().getStringExtra("FromDetail");
            backNameText.setText(getString(R.string.src_descr_find));
            // from 1 also renames the back label; from 2 and 3 change only the hint.
            if (from == 1) {//资源搜索
                backNameText.setText("资源搜索");
                keywordInput.setHint(R.string.search_bykey);
            } else if (from == 2) {//从添加行业联系人进行搜索
                keywordInput.setHint(R.string.search_industry_contacts);
            } else if (from == 3) {
                keywordInput.setHint(R.string.search_hite_notice);
            }

            if ("HomeFragment".equals(name)) {
                keywordInput.setHint(R.string.search_product_store_person);
            }
            keywordInput.setHint(R.string.search_hite_notice);
            // The first fragment receives all the intent values read above, and onSearchKeyword
            // receives its results.
            targetFragment = firstFragment = SearchByKeyFirstFragment.newInstance(from, inviteMode, groupName, guiding, groupId);
        }

        CommonUtils.replaceFragment(R.id.fragment_container, this, targetFragment);
        // The watcher is added only after the fragment has been placed, in both modes.
        keywordInput.addTextChangedListener(new SearchKeywordTextWatcher(this));
    }


    /**
     * 隐藏键盘的方法
     */
    private void hideKeyboard() {
        // Uses the window token of the view that has focus, so this is meant to be called while
        // some view in the window is focused.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    @Override
    public void onSearchKeyword(String keywords) {
        Intent intent = new Intent();
        intent.putExtra("keywords", keywords);
        //数据是使用Intent返回
        setResult(RESULT_OK, intent);
        //关闭Activity
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter/Search are consumed for both down and up events, so a search can fire twice.
        // The search itself runs through the same path as the search button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            // The raw text, untrimmed, is what gets checked here before the search runs.
            String keywords = keywordInput.getText().toString();
            if (StringUtils.isNotEmpty(keywords)) {
                // Enter searches exactly as the search button does.
                onClick(searchButton);
            }
            // Returning true keeps Enter and Search from reaching the focused view, even when the
            // box is empty.
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;

            case R.id.search_by_keywords_main_layout_Btn:
                String keyword = keywordInput.getText().toString();
                if (!skipNewSearch) {
                    // With a non-empty keyword, from 0 searches with type "0", from 1 with "100"
                    // and from 3 with "9"; from 2 does nothing.
                    if (!"".equals(keyword)) {
                        if (from == 0) {
                            firstFragment.startSearch(keyword, 0 + "");
                        } else if (from == 1) {
                            // 资源搜索
                            firstFragment.startSearch(keyword, 100 + "");
                        } else if (from == 2) {
                            // 加行业联系人
                        } else if (from == 3) {
                            firstFragment.startSearch(keyword, 9 + "");
                        }
                    } else {
                        // An empty keyword shows a toast for every from value except 2.
                        if (from != 2) {
                            Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // In skip mode the keyword is passed on as typed, even when empty, with two
                    // empty extra arguments.
                    switch (searchKey) {
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 7:
                        case 8:
                            resultFragment.search(keyword, "", "");
                            break;

                    }
                    // Only the goods search (key 7) hides the keyboard after searching.
                    if (searchKey == 7) {
                        hideKeyboard();
                    }
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, mirroring the order used in onCreate.
        MChatApplication.removeActivity(this);
        super.onDestroy();
    }

}
