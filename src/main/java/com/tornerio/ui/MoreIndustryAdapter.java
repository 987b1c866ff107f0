/*
 * Fills one row of the industry category list from its bean, placing the icon URL in the top image
 * and the category name in the text view.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.MoreIndustryBean;
import com.example.ui.R;

import java.util.List;

class MoreIndustryAdapter extends LayoutItemAdapter<MoreIndustryBean.TypesBean.DatalistBean> {
    final MoreIndrstryActivity activity;

    MoreIndustryAdapter(MoreIndrstryActivity activity, Context context, int layoutId, List dataList) {
        super(context,layoutId, dataList);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, MoreIndustryBean.TypesBean.DatalistBean item) {
        // The image comes from the bean's icon URL and is loaded into image_top by
        // setProductCategoryImage.
        holder.setProductCategoryImage(R.id.image_top, item.getIconImageUrl());
        holder.setText(R.id.top_name, item.getO2OBigCategroyName());
    }
}
