/*
 * Opens the detail web page for one programme item when it is tapped. The adapter makes one
 * listener per item and gives it the bean, and this listener starts the web page activity from the
 * adapter's activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.ApiUrls;

class ProgrammeItemClickListener implements View.OnClickListener {
    final ZhaoMeiCommonBean bean;
    final ElectronicsProgrammeActivtity.ProgrammeAdapter holder;

    ProgrammeItemClickListener(ElectronicsProgrammeActivtity.ProgrammeAdapter programmeAdapter, ZhaoMeiCommonBean zhaoMeiCommonBean) {
        this.holder = programmeAdapter;
        this.bean = zhaoMeiCommonBean;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.activity, (Class<?>) ShowNetPagesActivity.class);
        // The detail URL is the base detail URL with the bean's id appended, passed under the
        // "url" extra.
        intent.putExtra("url", ApiUrls.dianZiDetailUrl + this.bean.getId());
        this.holder.activity.startActivity(intent);
    }
}
