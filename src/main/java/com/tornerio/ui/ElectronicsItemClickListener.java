/*
 * Opens DianziProductActivity for the tapped category. It passes that category's id as "class_big"
 * and its name as "class_big_Str".
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ElectronicsItemClickListener implements AdapterView.OnItemClickListener {
    final ElectronicsActivity activity;

    ElectronicsItemClickListener(ElectronicsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, DianziProductActivity.class);
        // The position indexes categoryList directly, so the list must hold the same items, in the
        // same order, as the adapter behind this view.
        intent.putExtra("class_big", activity.categoryList.get(position).getCategoryID());
        intent.putExtra("class_big_Str", activity.categoryList.get(position).getCategoryName());

        activity.startActivity(intent);
    }
}
