/*
 * Sends message 2105667 to ProductWindowAdapter's handler when tapped, with the product bean in
 * obj and its row position in arg1. The handler tells this tap apart from the message tap only by
 * that code.
 */
package com.tornerio.adapter;

import android.os.Message;
import android.view.View;

import com.tornerio.bean.product.NewProductManagerBean;

class ProductOpClickListener implements View.OnClickListener{
    final ProductWindowAdapter this_obj;
    final NewProductManagerBean.TypesBean.ListBean productBean_variable;
    final int position_variable;
    ProductOpClickListener(ProductWindowAdapter this_obj,NewProductManagerBean.TypesBean.ListBean productBean_variable ,int position_variable)
    {
        this.this_obj = this_obj;
        this.productBean_variable = productBean_variable;
        this.position_variable    = position_variable;
    }

    @Override
    public void onClick(View v) {
        Message m = this_obj.handler.obtainMessage(2105667);
        m.obj = productBean_variable;
        m.arg1 = position_variable;
        m.sendToTarget();
    }
}
