/*
 * Records the tapped company name on the adapter's activity, returns it to the caller as the
 * "name" extra with result code 5555, and then closes the activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

/**
 * 选择模式点击监听
 */
class SelectNameClickListener implements View.OnClickListener {

    private final SelectCompanyStateAdapter owner;
    private final String name;

    SelectNameClickListener(SelectCompanyStateAdapter adapter, String name) {
        this.owner = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        owner.activity.companyName = name;
        owner.notifyDataSetChanged();
        Intent i = new Intent();
        i.putExtra("name", owner.activity.companyName);
        owner.activity.setResult(5555, i);
        owner.activity.finish();
    }
}
