/*
 * Response callback for the account-management activity whose success and error handlers both do
 * nothing, so a request using it has no visible effect.
 */
package com.tornerio.ui;

import com.tornerio.utils.ResponseCallback;

class AccountManagementCallback extends ResponseCallback<String> {
    final Account_Management_New_One_Activity activity;

    AccountManagementCallback(Account_Management_New_One_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {

    }

    @Override
    public void onError() {

    }
}
