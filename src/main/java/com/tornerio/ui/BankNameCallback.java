/*
 * Adds the bank names from a successful BankNameBean reply to the activity's list. Errors are
 * ignored and leave the list unchanged.
 */
package com.tornerio.ui;

import com.tornerio.bean.BankNameBean;
import com.tornerio.utils.ResponseCallback;

class BankNameCallback extends ResponseCallback<BankNameBean>
{

    final MoneyToBindBankCardActivity activity;

    BankNameCallback(MoneyToBindBankCardActivity moneytobindbankcardactivity)
    {
        activity = moneytobindbankcardactivity;
    }

    @Override
    public void onError()
    {
    }

    @Override
    public void onSuccess(BankNameBean banknamebean)
    {
        // Data is appended, never replacing what the list already holds, and only when the reply
        // succeeded and has at least one entry.
        if (banknamebean != null && banknamebean.isIsSuccess() && banknamebean.getTypes() != null && banknamebean.getTypes().getData() != null && banknamebean.getTypes().getData().size() > 0)
        {
            activity.list.addAll(banknamebean.getTypes().getData());
        }
    }
}
