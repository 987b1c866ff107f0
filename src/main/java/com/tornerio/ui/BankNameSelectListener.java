/*
 * Applies a bank chosen in a ListSelectDialog to MoneyToBindBankCardActivity. It closes the
 * dialog, then stores the bank's name and its numeric ID (as a string in bankAddr) from the
 * activity's list, and shows the name.
 */
package com.tornerio.ui;

import com.tornerio.dialog.ListSelectDialog;

class BankNameSelectListener implements ListSelectDialog.OnItemSelectListener {
    final MoneyToBindBankCardActivity activity;
    final ListSelectDialog dialog;

    BankNameSelectListener(MoneyToBindBankCardActivity activity, ListSelectDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int position, String text) {
        dialog.dismiss();

        // position indexes activity.list directly, so the dialog's rows must be in the same order
        // as that list. The text argument is not read.
        activity.bankName = activity.list.get(position).getBankName();
        activity.bankAddr = String.valueOf(activity.list.get(position).getID());

        activity.accountBankTxt.setText(activity.bankName);
    }
}
