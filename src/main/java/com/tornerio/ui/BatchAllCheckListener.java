/*
 * Mirrors the product adapter's all-checked state onto the product manager's batch select-all
 * icon, updating the image on every check change.
 */
package com.tornerio.ui;

import com.tornerio.adapter.ProductAdapter;
import com.tornerio.utils.SelectionUtil;

class BatchAllCheckListener implements ProductAdapter.CheckListener {
    final NewProductManagerActivity mTarget;

    BatchAllCheckListener(NewProductManagerActivity target) {
        this.mTarget = target;
    }

    @Override
    public void onCheckChanged(boolean allChecked) {
        SelectionUtil.setCheckImage(allChecked, mTarget.productBatchAllIcon);
    }
}
