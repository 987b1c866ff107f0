/*
 * Renders each row of the payment bank card list: the card image, bank name, account bank and
 * account number, with the last two prefixed by fixed labels and leading spaces.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.BankCardBean;
import com.example.ui.R;

import java.util.List;

class OrderPayMentBankCardAdapter extends SimpleRecyclerAdapter<BankCardBean.TypesBean.DataBean> {
    final OrderPayMent_BankCardActivity activity;

    OrderPayMentBankCardAdapter(OrderPayMent_BankCardActivity activity, Context context, int layoutId, List<BankCardBean.TypesBean.DataBean> dataList) {
        super(context, layoutId, dataList);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, BankCardBean.TypesBean.DataBean item) {
        holder.setProductImageUrl(R.id.bankcard_left_img, item.getImgUrl());
        holder.setText(R.id.bankcard_name_tv, item.getBankName());
        // The labels are joined to the raw values by string concatenation, so a null value appears
        // as the text "null".
        holder.setText(R.id.bankcard_accountbank_tv, "  开户行: " + item.getBankOf());
        holder.setText(R.id.bankcard_accountbankcode_tv, "  帐    号: " + item.getBankNo());
    }
}
