/*
 * Fills the bank-card payment screen from a BankCardBean reply. It shows or hides the account-bank
 * header, appends the returned cards to the activity's list, then rebuilds the list view and ends
 * its loading state. A failed call shows the connection-timeout toast instead.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.BankCardBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class BankCardCallback extends ResponseCallback<BankCardBean> {
    final OrderPayMent_BankCardActivity activity;

    BankCardCallback(OrderPayMent_BankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BankCardBean bankCardBean) {
        // Replies that are null, unsuccessful, or missing Types or Data are dropped silently, so
        // the list and header keep their previous state.
        if(bankCardBean != null && bankCardBean.isIsSuccess()){
            if(bankCardBean.getTypes() != null && bankCardBean.getTypes().getData() != null) {
                if(StringUtils.isNotEmpty(bankCardBean.getTypes().getBankAccount())) {
                    activity.topCompanyName.setVisibility(View.VISIBLE);
                    activity.topCompanyName.setText("开户行:" + bankCardBean.getTypes().getBankAccount());
                } else {
                    activity.topCompanyName.setVisibility(View.GONE);
                }
                // Cards are appended rather than replacing the list, so a second successful reply
                // adds to what is already shown.
                activity.bankCards.addAll(bankCardBean.getTypes().getData());
                activity.setupRecyclerView();
                activity.bankcardRecyclerview.onLoadComplete();
            }
        }
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
