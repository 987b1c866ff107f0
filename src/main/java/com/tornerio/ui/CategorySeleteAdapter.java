/*
 * Binds each CategorySearchBean row of the category selection list. The row's industry name
 * collection is wrapped in a SpannableStringBuilder, and every name in the activity's
 * categoryNames is highlighted in it in turn. The styled text is then set on text_view together
 * with a click listener for that item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CategorySearchBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.List;

class CategorySeleteAdapter extends LayoutItemAdapter<CategorySearchBean> {

    final CategorySeleteActivity activity;

    CategorySeleteAdapter(CategorySeleteActivity activity, Context cxt, int layoutId, List datas) {
        super(cxt, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final CategorySearchBean item) {

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getIndustryNameCollection());

        // Each keyword adds its highlighting to the same builder, so matches of several keywords
        // all show. An empty categoryNames leaves the text plain.
        for (String keyword : activity.categoryNames) {
            // The span is built over the name collection text, and highlighting is passed the same
            // text, so the two line up.
            CommonUtils.highlightKeywords(spannableStringBuilder, item.getIndustryNameCollection(), keyword);
        }

        holder.setSpannableText(R.id.text_view, spannableStringBuilder);

        // A new listener is made on every bind, so it always carries the item of the position
        // being bound.
        holder.setClickListener(R.id.text_view, new CategorySelectClickListener(this,item));

    }
}
