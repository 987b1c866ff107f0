/*
 * Lists plain strings for the extension center, writing each string into the name text view of its
 * row.
 */
package com.tornerio.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.ui.R;

import java.util.List;

class   ExtensionCenterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    final ExtensionCenterActivity activity;


    /**
     * The layout behind layoutResId must contain tv_item_extension_name, because convert sets text
     * on that id for every row.
     */
    ExtensionCenterAdapter(ExtensionCenterActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_extension_name, item);
    }
}
