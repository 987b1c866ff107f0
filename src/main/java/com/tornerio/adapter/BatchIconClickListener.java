/*
 * Handles taps on the batch icons of a ProductWindowAdapter. A row icon toggles that row, and the
 * select-all icon sets every row. Each case stores SelectionUtil's result in the adapter's
 * selected field and then calls notifySelectionChanged.
 */
package com.tornerio.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

class BatchIconClickListener implements View.OnClickListener {
    final ProductWindowAdapter holder;

    BatchIconClickListener(ProductWindowAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.product_batch_window_icon:
            // The row position is read from the view's tag, so every row icon must carry an
            // Integer tag; with no tag, the unboxing throws.
            int posi = (Integer) v.getTag();
            Log.i("msg", ">>>>>>>>>>>=posi===" + posi);
            holder.selected = SelectionUtil.toggleCheck(
                    holder.items,
                    posi);
            holder.notifySelectionChanged();
            break;
        case R.id.product_window_batch_all_icon:
            Log.i("msg", ">>>>>>>>>>>=posi==");
            // The select-all result is computed from the current selection and the tapped
            // ImageView, which SelectionUtil also receives.
            holder.selected  = SelectionUtil.setAllChecked(
                    holder.items,
                    holder.selected  , (ImageView) v);
            break;
        default:
            // Unknown ids return before notifySelectionChanged.
            return;
        }
        holder.notifySelectionChanged();
    }
}
