/*
 * Grid adapter for the industry picker. It renders each CategoryBean's name in a filter chip and
 * highlights the one equal to the activity's firstIndustryName.
 */
package com.tornerio.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.example.ui.R;

import java.util.List;

class IndustryGridAdapter extends LayoutItemAdapter<CategoryBean> {
    final SelectIndustryActivity activity;

    IndustryGridAdapter(SelectIndustryActivity activity, Context context, int layoutId, List<CategoryBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    /**
     * Called for each item. The exact equals match needs a non-null item name; a null
     * firstIndustryName matches nothing, so every item gets the default style.
     */
    @Override
    protected void bindItem(CommonViewHolder viewHolder, int itemPosition, CategoryBean item) {
        // The title is the industry name in both branches; only color and background differ. A
        // match gets orange text on the orange rounded drawable; others get the default list text
        // color on the plain rounded background.
        String title;
        int titleColor;
        int backgroundRes;
        if (item.getIndustryName().equals(activity.firstIndustryName)) {
            title = item.getIndustryName();
            titleColor = ContextCompat.getColor(activity, R.color.orange);
            backgroundRes = R.drawable.corners_btn_orange;
        } else {
            title = item.getIndustryName();
            titleColor = ContextCompat.getColor(activity, R.color.mymultilist_defaulttext_color);
            backgroundRes = R.drawable.corners_bg;
        }

        // Text, color and background are all set on every bind, so a recycled cell never keeps the
        // previous item's highlight.
        viewHolder.setTextWithColorAndBackground(R.id.tv_item_filter, title, titleColor, backgroundRes);
    }
}
