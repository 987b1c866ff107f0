package com.tornerio.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the delete dialog for a long-pressed supplier; list positions are offset by 3.
 */
class InquiryMySupplierLongClickListener implements AdapterView.OnItemLongClickListener {

    final InquiryMySupplierActivity activity;

    InquiryMySupplierLongClickListener(InquiryMySupplierActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {

        // The first 3 list rows are headers, so list position 3 is data index 0; a long press on a
        // header is not handled.
        if (position < 3) {
            return false;
        }
        activity.showDeleteDialog(
                activity.dataList.get(position - 3).getId(),
                position - 3);
        // Returning true consumes the long press so no normal click follows.
        return true;
    }
}
