/*
 * Binds industry entries for the company search. Each row shows the industry name and hands the
 * shared click listener to the item layout together with the row position. Selected entries are
 * marked with an icon and a highlighted background.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.SkyeyeProductIndusty;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * 企业查询：行业分类适配器
 */
public class SkyeyeIndustryAdapter extends SimpleRecyclerAdapter<SkyeyeProductIndusty.TypesEntity.IndustryEntity> {
    private Context context2;
    private View.OnClickListener clickListener;

    public SkyeyeIndustryAdapter(Context context, int layoutResId, ArrayList<SkyeyeProductIndusty.TypesEntity.IndustryEntity> data, View.OnClickListener clickListener) {
        super(context, layoutResId, data);
        this.context2 = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, SkyeyeProductIndusty.TypesEntity.IndustryEntity industryName) {
        holder.setText(R.id.mymulti_listview_item_textview, industryName.getIndustryName());
        holder.setClickListenerWithTag(R.id.item_search_sky_eye_company_layout, clickListener, position);

        // Both branches set the icon and the background, so a recycled row does not keep the other
        // state.
        if(industryName.isSelected()){
            holder.setVisibility(R.id.iv_industry_selected, View.VISIBLE);
            holder.setBackgroundResource(R.id.mymulti_listview_item_textview, R.color.mymultilist_layout_color);
        } else {
            holder.setVisibility(R.id.iv_industry_selected, View.GONE);
            holder.setBackgroundResource(R.id.mymulti_listview_item_textview, R.color.white);
        }

    }
}
