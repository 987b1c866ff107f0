/*
 * Records the industry tapped in the registration list. Its name, its id as text and its position
 * are stored on the activity, the adapter's selected index is updated and the name is shown in
 * chooseIndustryText.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.bean.O2OIndustryBean;

class RegisterIndustryItemClickListener implements AdapterView.OnItemClickListener {
    final RegisterIndustryActivity activity;

    RegisterIndustryItemClickListener(RegisterIndustryActivity registerIndustryActivity) {
        this.activity = registerIndustryActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> listView, View view, int i, long id) {
        O2OIndustryBean.TypesBean.DataBean dataItem = (O2OIndustryBean.TypesBean.DataBean) listView.getItemAtPosition(i);
        this.activity.industryName = dataItem.getBigIndustryName();
        // The id is converted with String.valueOf because the activity keeps industryId as a
        // String.
        this.activity.industryId = String.valueOf(dataItem.getBigIndustryId());
        this.activity.selectedIndex = i;
        this.activity.industryAdapter.setSelectedIndex(this.activity.selectedIndex);
        // The list must be redrawn for the new selected index to show in the rows.
        this.activity.industryAdapter.notifyDataSetChanged();
        this.activity.chooseIndustryText.setText(this.activity.industryName);
    }
}
