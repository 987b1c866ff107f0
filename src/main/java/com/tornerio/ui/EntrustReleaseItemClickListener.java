/*
 * Click handler created by DetailReleasePlasticAdapter for each row. It starts
 * Bulk_SlEntrustCaigouActivity from the adapter's activity, passing the row bean.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornerio.bean.CompanyReleaseBean;

/**
 * Opens the entrust-purchase screen for one release item.
 */
class EntrustReleaseItemClickListener implements View.OnClickListener {
    /**
     * Only its activity is used, to build and start the intent.
     */
    final DetailReleasePlasticAdapter adapter;
    final CompanyReleaseBean.DataListBean bean;

    EntrustReleaseItemClickListener(DetailReleasePlasticAdapter adapter, CompanyReleaseBean.DataListBean dataListBean) {
        this.adapter = adapter;
        this.bean = dataListBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity, Bulk_SlEntrustCaigouActivity.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable under "data", so DataListBean must stay Serializable.
        bundle.putSerializable("data", this.bean);
        // The receiving screen reads strType "888" to pick its mode.
        intent.putExtra("strType", "888");
        // The order of the extras does not matter: putExtras merges the bundle with the strType
        // already set.
        intent.putExtras(bundle);
        this.adapter.activity.startActivity(intent);
    }
}
