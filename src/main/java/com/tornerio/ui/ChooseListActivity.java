/*
 * Shows the string array passed under EXTRA_DATA as a one-column list, titled with the EXTRA_TITLE
 * extra, and hands taps to ChooseItemClickListener. onCreate must call initView before setupList,
 * because setupList sets the adapter and click listener on the ListView that initView looks up.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseListActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Intent keys that callers use for the screen title and for the String[] of items.
     */
    public static String EXTRA_TITLE = "title";
    public static String EXTRA_DATA = "data";

    private ListView listView;
    private LayoutItemAdapter adapter;
    private List<String> items;


    private void setupList() {
        // If the extra is missing, orgData is null and the null check below falls back to an
        // empty list.
        String[] orgData = getIntent().getStringArrayExtra(ChooseListActivity.EXTRA_DATA);
        // Arrays.asList gives a fixed-size list backed by the array, so items can be changed in
        // place but cannot grow or shrink.
        items = orgData == null ? null : Arrays.asList(orgData);
        if (items == null) items = new ArrayList<>();
        // The adapter is built once; a later call only sends a change notification.
        if (adapter == null) {
            adapter = new ChooseListAdapter(this, this, R.layout.item_common_list_text, items);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new ChooseItemClickListener(this));
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.listView_lv);

        findViewById(R.id.title_left_iv).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_mid_tv)).setText(getIntent().getStringExtra(EXTRA_TITLE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_listview);
        initView();
        setupList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
