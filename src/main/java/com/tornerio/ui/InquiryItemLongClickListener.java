/*
 * Offers a cancel dialog on long press of an inquiry row, using the row's bean id and position.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.InquiryBean;

class InquiryItemLongClickListener implements View.OnLongClickListener {
    final MyInquiryListAdapter adapter;
    final InquiryBean.TypesBean.DataBean bean;
    final int position;

    InquiryItemLongClickListener(MyInquiryListAdapter adapter, InquiryBean.TypesBean.DataBean dataBean, int i) {
        this.adapter = adapter;
        this.bean = dataBean;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View v) {
        // Only items with state 1 get the cancel dialog.
        if (this.bean.getState() == 1) {
            this.adapter.activity.showCancelDialog(this.bean.getId(), this.position);
        }
        // Returns true for every item, so the long press counts as consumed even when no dialog
        // appears.
        return true;
    }
}
