/*
 * Binds each category row's label text and click listener. The row whose position equals the
 * activity's selectedPosition gets a highlighted background and white text.
 */
package com.tornerio.ui;

import android.content.Context;
import android.graphics.Color;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategoryBean;
import com.example.ui.R;

import java.util.List;

class CategoryAdapter extends LayoutItemAdapter<CategoryBean> {


    final CategorySeleteNextActivity activity;

    CategoryAdapter(CategorySeleteNextActivity categorySeleteNextActivity,Context context,int layoutId, List list){
        super(context, layoutId, list);
        this.activity=categorySeleteNextActivity;
    }
    @Override
    protected void bindItem(CommonViewHolder holder, int position, CategoryBean item) {

        holder.setText(R.id.tv,item.getIndustryName());
        // Both branches below set a background as well as a color. This makes a row's look depend
        // only on the current selectedPosition, not on whatever was bound to that view before.
        int color=Color.BLACK;

        // highlight the selected category
        if (position == this.activity.selectedPosition)
        {
            holder.setBackgroundResource(R.id.tv,R.color.textwenzi);
            color=Color.WHITE;
        }
        else
        {
            holder.setBackgroundResource(R.id.tv,R.color.translant);
            color=Color.BLACK;
        }
        holder.setTextColor(R.id.tv,color);
        // A new listener is built for each bind and captures this row's position, so a tap reports
        // the row as it stands at bind time.
        holder.setClickListener(R.id.tv,new CategoryItemClickListener(this,position));
    }
}
