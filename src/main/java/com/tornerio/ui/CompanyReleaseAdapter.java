/*
 * Binds each release item into a list row. The row shows name and brand, weight in tons, price or
 * "面议", the date part of the creation time and the area. It also shows a "委托" button and attaches
 * a click listener built from the item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class CompanyReleaseAdapter extends LayoutItemAdapter<CompanyReleaseBean.DataListBean>{

    final DetailRelaseActivity activity;
    CompanyReleaseAdapter(DetailRelaseActivity activity, Context context, int layoutId, List list){
        super(context, layoutId, list);
        this.activity=activity;
    }

    @Override
    protected void bindItem(CommonViewHolder vHolder, int position, CompanyReleaseBean.DataListBean item) {
        vHolder.setVisibility(R.id.item_detail_btn, View.VISIBLE);
        vHolder.setText(R.id.item_detail_btn,"委托");
        // Names that StringUtils treats as empty are written back to the item as "", so the change
        // stays in the list data, not only in this row.
        if(StringUtils.isEmpty(item.getMaterialName())){
            item.setMaterialName("");
        }
        if(StringUtils.isEmpty(item.getEnterpriseName())){
            item.setEnterpriseName("");
        }
        if(StringUtils.isEmpty(item.getBrandName())){
            item.setBrandName("");
        }
        vHolder.setText(R.id.item_detail_name, item.getMaterialName() + "   " + item.getBrandName());//原料名称+品牌名
        vHolder.setText(R.id.item_detail_weight, item.getNumber() + "吨");
        // The price is truncated to int for the test, so e.g. 0.5 becomes 0 and shows "面议"; 1200
        // shows formatPrice(1200) followed by "元/吨".
        vHolder.setText(R.id.item_detail_unit,(int)item.getPrice() == 0?"面议": CommonUtils.formatPrice(item.getPrice()) + "元/吨");
        // Shows the creation time only up to its first space; a time with no space is shown whole.
        vHolder.setText(R.id.item_detail_time, item.getCreateTime().split(" ")[0]);
        vHolder.setText(R.id.item_detail_adress,
                StringUtils.isNotEmpty(item.getAreaName())?item.getAreaName():"--");
        // A new listener is made on each bind, holding this adapter and the current item, so a
        // reused row view acts on the item it now shows.
        vHolder.setClickListener(R.id.item_detail_layout, new CompanyReleaseItemClickListener(this,item));
    }
}
