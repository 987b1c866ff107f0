/*
 * Callback for the quantity dialog opened from an order goods row. It writes the chosen number
 * into the row's item and recomputes that row's totals. It then tells any registered quantity
 * listener the new overall total, and finally shows the number in the row.
 */
package com.tornerio.adapter;

import com.tornerio.dialog.NumberModifyDialog;

class QuantityDialogCallback implements NumberModifyDialog.NumberChangeListener
{
    final OrderGoodsAdapter.PurchaseClickListener clickListener;

    QuantityDialogCallback(OrderGoodsAdapter.PurchaseClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void onNumberChanged(int number)
    {
        this.clickListener.item.number = "" + number;
        // Totals are recomputed after the number is stored, so bindRowTotals reads the new
        // quantity.
        this.clickListener.adapter.bindRowTotals(this.clickListener.item, this.clickListener.holder);

        // The quantity listener is optional; with none set, only the row itself is updated.
        if (this.clickListener.adapter.quantityListener != null)
        {
            this.clickListener.adapter.quantityListener.onQuantityChanged(this.clickListener.adapter.getTotalMoney( ), this.clickListener.item, this.clickListener.item.number, null);
        }

        // The number view is updated last, from the string already stored on the item.
        this.clickListener.holder.numberTv.setText(this.clickListener.item.number);
    }
}
