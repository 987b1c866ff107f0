/*
 * Opens ShowNetPagesActivity for one release item when clicked, using the adapter's detail
 * activity to start it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.ApiUrls;

class ReleaseItemClickListener implements View.OnClickListener {

    final DetailReleaseAdapter holder;
    final CompanyReleaseBean.DataListBean bean;

    ReleaseItemClickListener(DetailReleaseAdapter releaseListHolder, CompanyReleaseBean.DataListBean dataListBean) {
        this.holder = releaseListHolder;
        this.bean = dataListBean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.detailActivity, ShowNetPagesActivity.class);
        Bundle data = new Bundle();
        // The bean goes under "data", and the URL is the base detail URL with the item id appended
        // directly; strType "666" and isBulk true are passed along as extras.
        data.putSerializable("data", this.bean);
        intent.putExtras(data);
        intent.putExtra("url", ApiUrls.zhaoMeiSupplyDetailUrl + this.bean.getId());
        intent.putExtra("strType", "666");
        intent.putExtra("isBulk", true);
        this.holder.detailActivity.startActivity(intent);
    }
}
