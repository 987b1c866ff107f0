/*
 * Binds one product per row: the image URL with an http scheme added, the name, two attribute
 * columns, a price range that the activity formats from three prices, a minimum-order line and a
 * location.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.SelectBottomItemIndustryBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.List;

// Product list adapter
 class ProductListAdapter extends LayoutItemAdapter<SelectBottomItemIndustryBean.TypesBean.DatalistBean> {

    final SelectBottomItemIndustryActivity activity;

    ProductListAdapter(SelectBottomItemIndustryActivity activity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, SelectBottomItemIndustryBean.TypesBean.DatalistBean mContent) {
        viewHolder.setImageUrl(R.id.iv_sign, CommonUtils.addHttpScheme(mContent.getProductImage()));
        viewHolder.setText(R.id.tv_describe, mContent.getProductName());
        viewHolder.setText(R.id.tv_material, mContent.getCol1());
        viewHolder.setText(R.id.tv_dress, mContent.getCol2());
        viewHolder.setText(R.id.tv_money, SelectBottomItemIndustryActivity.formatPriceRange(mContent.getPrice1(), mContent.getPrice2(), mContent.getPrice3()));

        // The minimum-order line appears only when the first price quantity is nonzero; quantity
        // 10 with unit "件" shows "10件起批".
        if (mContent.getPriceNum1() != 0) {
            viewHolder.setVisibility(R.id.tv_mo, View.VISIBLE);
            viewHolder.setText(R.id.tv_mo, mContent.getPriceNum1() + mContent.getDanWei() + "起批");
        } else {
            // It is hidden explicitly so a recycled row that showed a quantity does not keep that
            // line.
            viewHolder.setVisibility(R.id.tv_mo, View.GONE);
        }

        // Only spaces are stripped before the length check, so a name of "   " counts as empty and
        // gets the fallback text.
        if (mContent.getT_Name() != null && mContent.getT_Name().replace(" ", "").length() > 0) {
            viewHolder.setText(R.id.tv_place, mContent.getT_Name());
        } else {
            viewHolder.setText(R.id.tv_place, "未知位置");
        }
    }
}
