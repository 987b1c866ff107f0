/*
 * Acts on the choice made in the quote dialog on the purchase-details screen. After dismissing the
 * dialog, item 0 opens AddOfferActivity and item 1 opens CompanyProductList for the current user,
 * both for result; any other index only dismisses.
 */
package com.tornerio.ui;

import android.content.Intent;

import com.tornerio.dialog.ListSelectDialog;
import com.tornerio.utils.CurrentUser;

class QuoteDialogItemListener implements ListSelectDialog.OnItemSelectListener {
    final PurchaseDetailsActivity activity;

    QuoteDialogItemListener(PurchaseDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int which, String content) {
        // Dismissal comes first, so the dialog closes whichever item was picked, including
        // unhandled indexes.
        activity.quoteDialog.dismiss();
        switch (which) {
            case 0:
                Intent addOfferIntent = new Intent();
                addOfferIntent.setClass(activity, AddOfferActivity.class);
                // Both branches pass the quote and purchase ids under the same keys. Request code
                // 5555 marks this result in the activity's onActivityResult.
                addOfferIntent.putExtra("woYaoBaoJiaId", activity.quoteId);
                addOfferIntent.putExtra("woYaoCaiGouID", activity.purchaseId);
                activity.startActivityForResult(addOfferIntent, 5555);
                break;

            case 1:
                Intent mCompanyProductIntent = new Intent();
                mCompanyProductIntent.setClass(activity, CompanyProductList.class);
                // The current user's company name, account id and customer id go along with fixed
                // string flags "0" and "1".
                mCompanyProductIntent.putExtra("companyName", CurrentUser.getInstance().company);
                mCompanyProductIntent.putExtra("AccountID", CurrentUser.getInstance().accountId);
                mCompanyProductIntent.putExtra("hasHongdian", "0");
                mCompanyProductIntent.putExtra("infoType", "1");
                mCompanyProductIntent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                mCompanyProductIntent.putExtra("iscomfromMy", "1");
                mCompanyProductIntent.putExtra("from", "1");
                mCompanyProductIntent.putExtra("woYaoBaoJiaId", activity.quoteId);
                // Appending to an empty string sends the purchase id as a String extra, whereas
                // case 0 puts it with its own type.
                mCompanyProductIntent.putExtra("woYaoCaiGouID", activity.purchaseId + "");
                // Request code 4444 keeps the product-list result apart from the add-offer one.
                activity.startActivityForResult(mCompanyProductIntent, 4444);
                break;
            default:
                break;
        }
    }
}
