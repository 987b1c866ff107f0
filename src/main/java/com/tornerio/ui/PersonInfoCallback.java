/*
 * Loads the profile reply into PersonanInformationActivity.personItem and, when it succeeds, shows
 * its company info. Both callbacks dismiss the loading dialog only if it exists and is showing.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.PersonItem;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class PersonInfoCallback extends ResponseCallback<PersonItem> {
    final PersonanInformationActivity activity;

    PersonInfoCallback(PersonanInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {
        if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(PersonItem item) {
        // personItem is replaced with an empty PersonItem first, so an unusable reply leaves an
        // empty item rather than the previous one.
        this.activity.personItem = new PersonItem();
        if(this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }

        if(item != null && item.getTypes() != null) {
            this.activity.personItem = item;
            // ReturnCode "1" binds company info and sets the web click listener, but only when
            // that info is present. "-1" opens the login dialog, and other codes do nothing.
            if(item.getReturnCode().equals("1")) {
                if(this.activity.personItem != null && this.activity.personItem.getTypes() != null && this.activity.personItem.getTypes().getCompanyInfo() != null) {
                    this.activity.bindCompanyInfo(this.activity.personItem.getTypes().getCompanyInfo());
                    this.activity.setWebClickListener();
                }
            }
            else if(item.getReturnCode().equals("-1")) {
                CommonUtils.showLoginDialog(this.activity);
            }
        }
        else {
            // Reached when item or its types is null. A null item shows the timeout string;
            // otherwise the item's own message is shown.
            String message = item == null ? this.activity.getResources().getString(R.string.connect_timeout_text) : ((String)item.getMessage());
            Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
