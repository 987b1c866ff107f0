/*
 * Refreshes the bank-card line of WithdrawActivity when a broadcast with action
 * "ToBindBankCardActivity" arrives, taking the card from the application object. A card with both
 * a name and a number shows the commission text and the card title, and otherwise the description
 * is hidden. Any other action is ignored.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

/* 注册广播 */
class WithdrawBankCardReceiver extends BroadcastReceiver {
    private final WithdrawActivity activity;

    WithdrawBankCardReceiver(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String strType = intent.getAction().trim();
        if (StringUtils.isEmpty(strType)) {
            return;
        }
        if (strType.equals("ToBindBankCardActivity")) {    //提现绑定银行卡界面
            activity.bankBean = MChatApplication.getInstance().bankBean;
            if (activity.bankBean != null && !TextUtils.isEmpty(activity.bankBean.getBankName()) &&
                    StringUtils.isNotEmpty(activity.bankBean.getBankNo())) {
                activity.tvCardDesc.setVisibility(View.VISIBLE);
                activity.tvCardDesc.setText("交易佣金:" + CommonUtils.formatNumber(activity.commission) + "%" + "提现金额");
                // The title is the bank name followed by the last four characters of the number,
                // so "12345678" is shown as "(5678)".
                activity.tvCardTitle.setText(activity.bankBean.getBankName()
                        + "(" + activity.bankBean.getBankNo().substring(activity.bankBean.getBankNo().length() - 4) + ")");
            } else {
                activity.tvCardDesc.setVisibility(View.GONE);
            }
        }
    }
}
