/*
 * When the courier spinner's selection changes, copies that courier's code and Chinese name into
 * the order dialog. The dialog's confirm button later joins them into its result string.
 */
package com.tornerio.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.Logger;

class LogisticsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final OrderDetailDialog dialog;

    LogisticsSpinnerListener(OrderDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the same companies list that the dialog gave to the spinner's adapter.
        Logger.log("msg", ">>>>>>>>>>>===" + dialog.companies.get(position).getKuaiDiEn());
        dialog.companyCode = dialog.companies.get(position).getKuaiDiEn();
        dialog.companyNameZh = dialog.companies.get(position).getKuaiDiZh();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
