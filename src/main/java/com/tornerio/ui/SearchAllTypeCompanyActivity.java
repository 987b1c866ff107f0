/*
 * Hosts a SearchCompanyFragment built from the keywords and IndustryId extras. The search box is
 * pre-filled with those keywords. Tapping the result row with non-empty text hides the keyboard,
 * saves the keyword to the search_company_search_history preference list, and calls the fragment's
 * search with empty second and third arguments. Empty text instead puts an error on the field.
 * Activity results are passed on to the fragment.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tornerio.ui.fragment.SearchCompanyFragment;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

public class SearchAllTypeCompanyActivity extends CommonBaseActivity implements View.OnClickListener {
    EditText searchEdit;

    private RelativeLayout resultLayout;
    SearchCompanyFragment companyFragment;
    private ImageView leftIcon;

    //搜索关键字
    private String keywords;
    //小类别ID(行业ID)
    private String industryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_all_type_company);

        // Either extra may be absent, in which case null goes to the fragment.
        keywords = getIntent().getStringExtra("keywords");
        industryId = getIntent().getStringExtra("IndustryId");
        // The fragment is created and placed before initView, so companyFragment is set before any
        // click can reach onClick.
        companyFragment = SearchCompanyFragment.newInstance(keywords, industryId);
        CommonUtils.replaceFragment(R.id.fragment_container, this, companyFragment);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting currentTab and currentSubTab to -1 on destroy clears the shared tab state in
        // AppState.
        AppState.currentTab = -1;
        AppState.currentSubTab = -1;
    }

    public void initView(){

        leftIcon=(ImageView)findViewById(R.id.title_left_iv);
        leftIcon.setOnClickListener(this);
        resultLayout = (RelativeLayout) findViewById(R.id.rl_search_by_keyword_result);
        resultLayout.setOnClickListener(this);
        searchEdit =(EditText)findViewById(R.id.tv_search_contact);
        if (StringUtils.isNotEmpty(keywords)){
            searchEdit.setText(keywords);
            // Moves the cursor to the end of the pre-filled text.
            searchEdit.setSelection(keywords.length());
        }
        // Text changes and editor actions are handled by separate listener classes that receive
        // this activity.
        searchEdit.addTextChangedListener(new CompanySearchTextWatcher(this));
        //EditText添加搜索监听
        searchEdit.setOnEditorActionListener(new CompanySearchEditorActionListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base call runs first, then the same result goes to the fragment.
        companyFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.rl_search_by_keyword_result://搜索结果
                // Untrimmed, so text made only of spaces counts as non-empty here if
                // StringUtils.isNotEmpty checks only length.
                String keyword =  searchEdit.getText().toString();
                if (StringUtils.isNotEmpty(keyword)) {
                    CommonUtils.hideKeyboard(this, searchEdit);//隐藏键盘
                    CommonUtils.saveHistory(keyword, "search_company_search_history", PreferenceManager.getDefaultSharedPreferences(this));
                    companyFragment.search(keyword,"","");
                } else
                    searchEdit.setError(getString(R.string.enter_search_content));
                break;
        }
    }
}
