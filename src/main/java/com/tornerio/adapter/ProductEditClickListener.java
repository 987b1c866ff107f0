/*
 * Forwards an edit tap to the ProductAdapter's Handler as a message carrying the product bean and
 * its row position. Both are fixed when the listener is built, so a rebound row needs a new
 * listener.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;

// 产品编辑点击监听器
class ProductEditClickListener implements View.OnClickListener {
    final NewProductManagerBean.TypesBean.ListBean bean;
    final int position;
    final ProductAdapter adapter;

    ProductEditClickListener(ProductAdapter adapter, NewProductManagerBean.TypesBean.ListBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        // The what value 2105667 differs from the 2105666 sent by the long-click listener, so the
        // handler can tell the two events apart.
        Message message = adapter.handler.obtainMessage(2105667);
        message.obj = bean;
        message.arg1 = position;
        message.sendToTarget();
    }
}
