/*
 * Posts a click on a product row to NewProductManagerAdapter's handler as a message with what code
 * 2105667, the bean as obj and the row position as arg1. The handler's owner decides what happens
 * next.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;

class ProductBatchListener implements View.OnClickListener {
    final NewProductManagerAdapter adapterRef;
    final NewProductManagerBean.TypesBean.ListBean bean;
    final int position;

    ProductBatchListener(NewProductManagerAdapter cai, NewProductManagerBean.TypesBean.ListBean bean, int positon) {
        adapterRef = cai;
        this.bean = bean;
        position = positon;
    }


    @Override
    public void onClick(View v) {
        Message msg = adapterRef.handler.obtainMessage(2105667);
        msg.obj = bean;
        msg.arg1 = position;
        msg.sendToTarget();
    }
}
