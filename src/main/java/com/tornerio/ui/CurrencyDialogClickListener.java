/*
 * Applies a currency picked in a list dialog. The which index must point into currencies, so the
 * array must match the dialog's items in order; the pick updates the label and the "Cunrrency"
 * request parameter, then dismisses the dialog.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

class CurrencyDialogClickListener implements DialogInterface.OnClickListener {
    final String[] currencies;
    final ElectronicsCaiGouOrGongHuoActivity activity;

    CurrencyDialogClickListener(ElectronicsCaiGouOrGongHuoActivity activity, String[] currencies) {
        this.activity = activity;
        this.currencies = currencies;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.currencyTv.setText(this.currencies[which]);
        this.activity.params.put("Cunrrency", this.currencies[which]);
        dialog.dismiss();
    }
}
