/*
 * Binds one category row per list position: it sets the name and icon, and it highlights the row
 * whose position equals the activity's selectedFirstIndex. The highlight uses the alternate icon
 * from getCaiGouUrl1, the textwenzi background and white text. Every other row gets a transparent
 * background and black text. Each row's text gets a click listener that carries its position.
 */
package com.tornerio.ui;

import android.content.Context;
import android.graphics.Color;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.example.ui.R;

import java.util.List;

class CategoryListAdapter extends LayoutItemAdapter<CategoryBean> {
    final CategorySeleteActivity activity;

    CategoryListAdapter(CategorySeleteActivity activity, Context context, int layoutId, List<CategoryBean> list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int item, CategoryBean bean) {
        holder.setText(R.id.tv, (CharSequence) bean.getIndustryName());
        holder.setImageUrl(R.id.iv, bean.getCaiGouUrl());
        // These defaults are applied on every bind, so a recycled row that was highlighted before
        // is reset when it shows an unselected category.
        int color = Color.BLACK;
        int backgroundResId = R.color.translant;
        // the selected category is highlighted
        if (item == this.activity.selectedFirstIndex) {
            backgroundResId = R.color.textwenzi;
            holder.setImageUrl(R.id.iv, bean.getCaiGouUrl1());
            color = Color.WHITE;
        }
        holder.setBackgroundResource(R.id.ll_content, backgroundResId);
        holder.setTextColor(R.id.tv, color);
        holder.setClickListener(R.id.tv, new CategoryItemClickListener(this, item));
    }
}
