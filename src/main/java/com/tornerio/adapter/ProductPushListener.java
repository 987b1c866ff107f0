/*
 * Posts a click on a product row to NewProductManagerAdapter's handler as a message with what code
 * 2105666, the bean in obj and the row position in arg1. The code keeps it apart from
 * ProductBatchListener's 2105667.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;

class ProductPushListener implements View.OnClickListener {
    final NewProductManagerAdapter adapterRef;
    final NewProductManagerBean.TypesBean.ListBean bean;
    final int position;

    ProductPushListener(NewProductManagerAdapter cai, NewProductManagerBean.TypesBean.ListBean bean, int positon) {
        adapterRef = cai;
        this.bean = bean;
        position = positon;
    }

    @Override
    public void onClick(View v) {
        Message msg = adapterRef.handler.obtainMessage(2105666);
        msg.obj = bean;
        msg.arg1 = position;
        msg.sendToTarget();
    }
}
