/*
 * Keeps PSIMActivity's select-all check image in step with the adapter. Each batch change shows it
 * checked when everything is selected and unchecked otherwise.
 */
package com.tornerio.ui;

import com.tornerio.adapter.PsimListAdapter;
import com.tornerio.utils.SelectionUtil;

class SelectAllListener implements PsimListAdapter.OnBatchChangedListener {
    final PSIMActivity activity;

    SelectAllListener(PSIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBatchChanged(boolean isSelectAll) {
        SelectionUtil.setCheckImage(isSelectAll, activity.psim_select_all_iv);
    }
}
