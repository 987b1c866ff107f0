/*
 * Lets the user type a contact search term and hands it back to the calling screen as an activity
 * result. initview binds the input, the clear and back icons and a bottom search row. It also
 * attaches a text watcher and an editor-action listener, both of which are given this activity.
 * onClick clears the input, returns the term, or just closes the screen.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.StringUtils;

public class SearchContactActivity extends CommonBaseActivity implements View.OnClickListener {
    LinearLayout boomSearchLayout;
    TextView  boomText;
    private EditText searchInput;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_contact_layout);

        initview();
    }

    private void initview() {
        searchInput = (EditText) findViewById(R.id.search_top_layout);
        // Both focus flags are set so the input can take focus from touch as well as from code.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        boomText = (TextView) findViewById(R.id.search_boom_text);
        boomSearchLayout = (LinearLayout) findViewById(R.id.boom_search_layout);
        boomSearchLayout.setOnClickListener(this);

        findViewById(R.id.search_account_clear_iv).setOnClickListener(this);
        findViewById(R.id.imagview_bick).setOnClickListener(this);

        searchInput.addTextChangedListener(new ContactSearchTextWatcher(this));

        //输入法按键动作监听
        searchInput.setOnEditorActionListener(new SearchContactEditorListener(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only a tap on the search row with non-empty text sets RESULT_OK, with the term under
        // request and request_str set to "1". The back icon finishes without setting a result, so
        // the caller gets the default RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.search_account_clear_iv://清除输入框信息
                // Besides emptying the text, this hides the clear icon and the bottom search row.
                // It returns early, so the screen stays open.
                searchInput.setText("");
                findViewById(R.id.search_account_clear_iv).setVisibility(View.GONE);
                boomSearchLayout.setVisibility(View.GONE);
                return;
            case R.id.boom_search_layout:
                intent = new Intent();
                if (StringUtils.isNotEmpty(searchInput.getText().toString())) {
                    intent.putExtra("request", searchInput.getText().toString());
                    intent.putExtra("request_str", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.setResult(RESULT_OK, intent);
                } else {
                    // Empty input shows a toast and returns, so the screen stays open and no
                    // result is set.
                    Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
            case R.id.imagview_bick:
                break;
            default:
                return;
        }
        this.finish();
    }
}
