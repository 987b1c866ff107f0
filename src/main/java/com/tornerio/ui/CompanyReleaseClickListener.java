/*
 * Opens the web detail page for one release item of DetailReleaseSteelAdapter in
 * ShowNetPagesActivity. The item itself is passed as the serializable "data" extra, together with
 * the page URL and two fixed flags.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.ApiUrls;

class CompanyReleaseClickListener implements View.OnClickListener {
    final DetailReleaseSteelAdapter owner;
    final CompanyReleaseBean.DataListBean bean;

    CompanyReleaseClickListener(DetailReleaseSteelAdapter owner, CompanyReleaseBean.DataListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, ShowNetPagesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        // The URL is the zhaoGangSupplyDetailUrl base followed directly by the item id, with no
        // separator added here.
        intent.putExtra("url", ApiUrls.zhaoGangSupplyDetailUrl + bean.getId());
        intent.putExtra("strType", "777");
        intent.putExtra("isBulk", true);
        owner.activity.startActivity(intent);
    }
}
