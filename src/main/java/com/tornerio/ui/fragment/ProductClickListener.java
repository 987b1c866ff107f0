/*
 * On long press, opens the delete dialog of the adapter's productFragment for the stored row
 * position, returning true so the long press counts as handled.
 */
package com.tornerio.ui.fragment;

import android.view.View;

class ProductClickListener implements View.OnLongClickListener {
    final InquiryProductAdapter this$0;
    final int val$position;

    ProductClickListener(InquiryProductAdapter this$0, int position) {
        this.this$0 = this$0;
        this.val$position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        this.this$0.productFragment.showDeleteDialog(this.val$position);
        return true;
    }
}
