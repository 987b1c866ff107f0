/*
 * Dialog click listener for the payment-type choice on ElectronicsCaiGouOrGongHuoActivity. It
 * shows the picked option, writes it into the activity's params map and closes the dialog.
 */
package com.tornerio.ui;

import android.content.DialogInterface;

/**
 * Payment-type picker: which indexes options, and the chosen text is shown and also stored in
 * params.
 */
class PaymentTypeDialogClickListener implements DialogInterface.OnClickListener {
    final ElectronicsCaiGouOrGongHuoActivity activity;
    final String[] options;

    PaymentTypeDialogClickListener(ElectronicsCaiGouOrGongHuoActivity electronicsCaiGouOrGongHuoActivity ,String[] options){
        this.activity=electronicsCaiGouOrGongHuoActivity;
        this.options=options;
    }

    @Override
    public void onClick(DialogInterface dialogInterface ,int which){
        // which must be a valid index into options, so the dialog has to be built from this same
        // array.
        this.activity.paymentTv.setText(this.options[which]);
        // The display text itself is sent as the PaymentType value, not a code.
        this.activity.params.put("PaymentType", this.options[which]);
        dialogInterface.dismiss();
    }
}
