/*
 * Handles clicks on the batch-selection icons of NewProductManagerAdapter rows. A row icon toggles
 * the entry at its tagged index, and the select-all icon goes through SelectionUtil.setAllChecked.
 * Both store the result in adapter.checked, and adapter.dispatchCheckState then reports it.
 */
package com.tornerio.adapter;

import android.view.View;
import android.widget.ImageView;

import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

class BatchWindowClickListener implements View.OnClickListener {
    final NewProductManagerAdapter adapter;

    BatchWindowClickListener(NewProductManagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_batch_window_icon:
                // The tag may hold the index as a String or as an Integer; String.valueOf lets
                // parseInt read either one.
                int index = Integer.parseInt(String.valueOf(v.getTag()));
                adapter.checked = SelectionUtil.toggleCheck(adapter.items, index);
                adapter.dispatchCheckState();
                break;
            case R.id.product_window_batch_all_icon:
                adapter.checked = SelectionUtil.setAllChecked(adapter.items, adapter.checked, (ImageView) v);
                break;
            // Clicks on any other id return here, so no check state is dispatched for them.
            default:
                return;
        }
        adapter.dispatchCheckState();
    }
}
