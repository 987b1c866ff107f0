/*
 * Marks a tapped category row as selected. It tints the row at once, stores its position as the
 * activity's selectedIndex, rebinds the list so rows can reflect the new index, and asks the
 * activity to show that bean's category.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.bean.ApplyBean;
import com.example.ui.R;

// Click to select a category
class ElectronicsApplyItemClickListener implements View.OnClickListener {

    final ElectronicsApplyActivity.ApplyAdapter adapter;
    final int position;
    final ApplyBean bean;

    ElectronicsApplyItemClickListener(ElectronicsApplyActivity.ApplyAdapter adapter, int position, ApplyBean bean) {
        this.adapter = adapter;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        v.setBackgroundColor(adapter.activity.getResources().getColor(R.color.mymultilist_layout_color));
        adapter.activity.selectedIndex = position;
        adapter.notifyDataSetChanged();
        adapter.activity.showCategory(bean.getCategoryID());
    }
}
