/*
 * Forwards a long press on a product row to the ProductAdapter's Handler as a message carrying
 * that row's bean and position. Both are captured when the listener is built.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;

// 产品长按监听器
class ProductLongClickListener implements View.OnLongClickListener {
    final NewProductManagerBean.TypesBean.ListBean bean;
    final int position;
    final ProductAdapter adapter;

    ProductLongClickListener(ProductAdapter adapter, NewProductManagerBean.TypesBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        // The what value 2105666 pairs with the 2105667 sent by the edit listener, so the handler
        // can tell a long press from an edit tap.
        Message message = adapter.handler.obtainMessage(2105666);
        message.obj = bean;
        message.arg1 = position;
        message.sendToTarget();
        // Returning true consumes the long press, so Android does not also deliver a normal click
        // for it.
        return true;
    }
}
