/*
 * Row tap in DianziProductActivity. It holds the adapter and the row's position, and reads fromStr
 * and products from the adapter's activity.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * A tap on a product row of DianziProductActivity. When the list was opened as a picker (extra
 * "fromStr" set, e.g. by ElectronicsCaiGouOrGongHuoActivity with request 6666), the product is
 * returned in the "data" extra and the list closes.
 */
class DianZiProductClickListener implements View.OnClickListener {
    final DianziProductAdapter adapter;
    final int position;

    DianZiProductClickListener(DianziProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DianziProductActivity activity = adapter.activity;
        // When the screen was opened without fromStr (null or empty), the tap does nothing.
        if (activity.fromStr != null && activity.fromStr.length() > 0) {
            Intent data = new Intent();
            // position must still index products when the tap arrives.
            data.putExtra("data", activity.products.get(position));
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
    }
}
