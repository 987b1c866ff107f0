/*
 * Handles the account-money response for the account management screen. A response that carries
 * data has that data and the first bank entry stored on the activity, and the bank entry and the
 * pay-password flag are mirrored into the application singleton. The title layout is then shown
 * and the formatted balance is written. Any other response hides the title layout. onError does
 * nothing, so a failed request leaves the screen unchanged.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class AccountMoneyCallback extends ResponseCallback<AccountMoneyResponse> {
    final Account_Management_New_One_Activity activity;

    AccountMoneyCallback(Account_Management_New_One_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess(AccountMoneyResponse result) {
        if (result != null && result.getTypes() != null && result.getTypes().getData() != null) {
            activity.dataBean = result.getTypes().getData();

            // Only the first bank entry is kept. A missing or empty bank list clears the global
            // bank entry to null, while activity.bankBean keeps whatever it held before.
            if (result.getTypes().getBank() != null && result.getTypes().getBank().size() > 0) {
                activity.bankBean = result.getTypes().getBank().get(0);
                MChatApplication.getInstance().bankBean = activity.bankBean;
            } else {
                MChatApplication.getInstance().bankBean = null;
            }
            activity.findViewById(R.id.account_management_layout_title).setVisibility(View.VISIBLE);
            // 将是否设置过支付密码记录到app中
            if (activity.dataBean.getIsSetPass() == 1) {
                MChatApplication.getInstance().isSetPayPassword = true;
            } else {
                MChatApplication.getInstance().isSetPayPassword = false;
            }

            String accountBalance = CommonUtils.formatDecimal(activity.dataBean.getAccountBalance());
            activity.priceText.setText("￥" + accountBalance);
        } else {
            activity.findViewById(R.id.account_management_layout_title).setVisibility(View.GONE);
        }
    }

}
