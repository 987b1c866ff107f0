/*
 * Turns the pay password check reply into a boolean for the listener's activity. The password
 * counts as correct only when the reply exists, succeeded and its ReturnCode is "1".
 */
package com.tornerio.ui;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

class MoneyBankCardCallback extends ResponseCallback<CommonResponse >{
    
    final PayPasswordListener owner;
    
        MoneyBankCardCallback(PayPasswordListener owner) {
        this.owner = owner;
    }
    
        @Override
    public void onError() {

    }

    @Override
    public void onSuccess(CommonResponse response) {
        boolean pswCorrect = response != null && response.IsSuccess && response.ReturnCode.equals("1");
            owner.activity.handlePasswordResult(pswCorrect);
    }
}
