/*
 * Adapter for the brand items of the industry selection activity: for each item it loads the brand
 * logo URL into the logo image view of the row layout given at construction. Any exception while
 * setting the image is printed and caught here, so it does not propagate out of bindItem and that
 * item's logo is simply left unset.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.SelectBottomItemIndustryBean;
import com.example.ui.R;

import java.util.List;

class SelectBottomItemIndustryBrandAdapter extends LayoutItemAdapter<SelectBottomItemIndustryBean.TypesBean.BrandBean> {
    final SelectBottomItemIndustryActivity activity;

    SelectBottomItemIndustryBrandAdapter(SelectBottomItemIndustryActivity industryActivity, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.activity = industryActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder commonViewHolder, int position, SelectBottomItemIndustryBean.TypesBean.BrandBean brandBean) {
        try {
            commonViewHolder.setImageUrl(R.id.iv_logo_brand, brandBean.getBrandlogo());
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
