/*
 * Fetches the values of one filter column and returns the tapped one: onCreate reads the column id
 * and name from the "bean" extra, requests its values, and fills an ArrayAdapter in the same order
 * as items, so onItemClick can index items with the list position. A failed or empty reply swaps
 * the list for the no-data layout.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.bean.ColumnByBrandBean;
import com.tornerio.bean.ColumnItemBean;
import com.tornerio.bean.ColumnsBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value of a filter column for FilterActivity: the "bean" extra is the column (a
 * ColumnsBean or ColumnByBrandBean entry); its values come from GetColumnItem. The result goes
 * back under HotProductActivity.screenRequestCode with "name" and "data" ("columnId:name", empty
 * for "所有"), as ScreenActivity returns it.
 */
public class ScreenSelectActivity extends CommonBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Stays -1 when the extra is missing or of another type, and is then sent as -1 in the
     * request.
     */
    private int industryColumnId = -1;
    private ListView listView;
    private View emptyLayout;
    /**
     * Starts empty and is replaced by the server's list, never merged, so it matches the adapter's
     * rows one for one.
     */
    private List<ColumnItemBean.TypesBean.DatalistBean> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_select);
        TextView titleView = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.tv_back).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_type);
        emptyLayout = findViewById(R.id.rl_no_data);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        Serializable bean = getIntent().getSerializableExtra("bean");
        if (bean instanceof ColumnsBean.TypesBean.DatalistBean) {
            industryColumnId = ((ColumnsBean.TypesBean.DatalistBean) bean).getIndustryColumnID();
            titleView.setText(((ColumnsBean.TypesBean.DatalistBean) bean).getIndustryColumnName());
        } else if (bean instanceof ColumnByBrandBean.TypesBean.DatalistBean) {
            industryColumnId = ((ColumnByBrandBean.TypesBean.DatalistBean) bean).getIndustryColumnID();
            titleView.setText(((ColumnByBrandBean.TypesBean.DatalistBean) bean).getIndustryColumnName());
        }
        String url = ApiUrls.o2oColumnItemUrl + "&IndustryColumnID=" + industryColumnId;
        HttpRequestManager.getInstance().getText(url, new ResponseCallback<ColumnItemBean>() {
            @Override
            public void onSuccess(ColumnItemBean result) {
                if (result != null && result.isIsSuccess() && result.getTypes() != null
                        && result.getTypes().getDatalist() != null && result.getTypes().getDatalist().size() > 0) {
                    items = result.getTypes().getDatalist();
                    adapter.clear();
                    for (ColumnItemBean.TypesBean.DatalistBean item : items) {
                        adapter.add(item.getDropDownListDataValue());
                    }
                    listView.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                } else {
                    // Anything short of a successful, non-empty list, a null result included,
                    // shows the empty layout; a later empty reply hides values shown before.
                    listView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // All spaces are removed before the value is returned; for column 12 and value "红 色" the
        // result is name "红色" and data "12:红色", while "所有" gives empty data.
        String name = items.get(position).getDropDownListDataValue().replaceAll(" ", "");
        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("data", "所有".equals(name) ? "" : industryColumnId + ":" + name);
        // screenRequestCode is passed as the result code, so it arrives as resultCode in the
        // caller's onActivityResult.
        setResult(HotProductActivity.screenRequestCode, data);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
