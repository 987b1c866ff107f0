/*
 * Opens PurchaseDetailsActivity for one purchase row, through the adapter's activity and its
 * context. The bean's customer, purchase and quote ids are passed as extras.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.PublishCaiGouBean;

class PublishCaiGouItemClickListener implements View.OnClickListener {
    final PurchaseHallAdapter holder;
    final PublishCaiGouBean.TypesBean.DataListBean bean;

    PublishCaiGouItemClickListener(PurchaseHallAdapter holder, PublishCaiGouBean.TypesBean.DataListBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity.mContext, PurchaseDetailsActivity.class);
        // The "" + concatenation makes each extra a String, whatever type the getter returns.
        intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, "" + bean.getUserCustomerId());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, "" + bean.getWoYaoCaiGouID());
        intent.putExtra(PurchaseDetailsActivity.EXTRA_QUOTE_ID, "" + bean.getWoYaoBaoJiaID());
        holder.activity.startActivity(intent);
    }
}
