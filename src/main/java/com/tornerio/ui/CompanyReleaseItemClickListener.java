/*
 * Click handler for one item of CompanyReleaseAdapter. It packs the item into an intent for
 * Bulk_SlEntrustCaigouActivity and starts that screen from the adapter's activity.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;

/**
 * Opens the bulk entrust-purchase screen for one release item.
 */
class CompanyReleaseItemClickListener implements View.OnClickListener {
    /**
     * Read only for its activity, which both builds and starts the intent.
     */
    final CompanyReleaseAdapter holder;
    final CompanyReleaseBean.DataListBean bean;

    CompanyReleaseItemClickListener(CompanyReleaseAdapter holder, CompanyReleaseBean.DataListBean bean) {
        super();
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.holder.activity, Bulk_SlEntrustCaigouActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable extra under "data", so DataListBean has to stay
        // serializable.
        bundle.putSerializable("data", this.bean);
        intent.putExtras(bundle);
        // strType "999" marks this entry point; EntrustReleaseItemClickListener opens the same
        // screen with "888".
        intent.putExtra("strType", "999");
        this.holder.activity.startActivity(intent);
    }
}
