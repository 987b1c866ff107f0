/*
 * Shows a history list in a fragment below a search box and turns a keyword into a full search.
 * Tapping the keyword result row reads the box. With text, it runs the search on the fragment
 * instance created in initView, opens SearchAllTypeContantsActivity with the text under "keywords"
 * and closes this screen. With no text, it shows an error on the box instead. The keyboard's
 * editor action is routed to ContactSearchEditorListener.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tornerio.ui.fragment.SearcHistoryFragment;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

/**
 * 
 *  历史记录页面
 *
 */
public class ContactHistoryActivity extends CommonBaseActivity implements View.OnClickListener{


    EditText searchText;
    /**
     * Kept as a field so onClick can call search on the same instance that was placed in the
     * container.
     */
    SearcHistoryFragment searchFragment;
    private RelativeLayout keywordResultLayout;//关键字搜索文字提示
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_history);
        initView();
    }

    private void initView() {

        findViewById(R.id.title_left_iv).setOnClickListener(new ContactHistoryCloseListener(this));
        searchText = (EditText) findViewById(R.id.tv_search_text);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        keywordResultLayout = (RelativeLayout) findViewById(R.id.rl_search_by_keyword_result);
        keywordResultLayout.setOnClickListener(this);

        searchFragment = SearcHistoryFragment.newInstance(3, "");
        CommonUtils.replaceFragment(R.id.fragment_container, this, searchFragment);

        searchText.setOnEditorActionListener(new ContactSearchEditorListener(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.rl_search_by_keyword_result:
                String s = searchText.getText().toString();
                // An empty box stops here: no search is run and the screen stays open.
                if(StringUtils.isNotEmpty(s)){
                    //执行搜索
                    searchFragment.search(s,"","");
                    Intent intent = new Intent();
                    intent.setClass(this,SearchAllTypeContantsActivity.class);
                    intent.putExtra("keywords",s);
                    startActivity(intent);
                    // Closing here means that going back from the results screen skips this
                    // history screen.
                    finish();
                }else{
                    //提示错误
                    searchText.setError(getString(R.string.enter_search_content));
                }

                break;
            default:
                break;
        }
    }
}
