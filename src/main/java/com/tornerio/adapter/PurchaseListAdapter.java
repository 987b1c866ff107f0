package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * 求购列表展示
 */
class PurchaseListAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.CaigouBean> {
    final SearchAllAdapter owner;

    PurchaseListAdapter(SearchAllAdapter searchAllAdapter,Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = searchAllAdapter;
    }

    @Override
    protected void bindItem(CommonViewHolder helper, final int position, final Search_ALL_Bean.TypesBean.CaigouBean itemEntity) {
        // Purchase rows hide the price block that product rows reuse in the same layout.
        helper.setVisibility(R.id.tv_money_lin, View.GONE);
        helper.setImageUrl(R.id.left_linear_img, itemEntity.getImageUrl());

        //求购标题板块
        if (StringUtils.isNotEmpty(itemEntity.getIndustry())) {
            String str = itemEntity.getIndustry();
            // contains throws if the owner's keyword is null; matching is case-sensitive.
            if(str.contains(this.owner.keyword)){
                helper.setText(
                        R.id.cg_nameand_number,
                        CommonUtils.highlightText(-13127667,str,this.owner.keyword));
            }else {
                // When the industry is empty the text view is left untouched, so a recycled row
                // can keep old text.
                helper.setText(R.id.cg_nameand_number, str);
            }
        }


        //求购信息板块
        if (StringUtils.isNotEmpty(itemEntity.getCaiGouInfo())) {
            String str = itemEntity.getCaiGouInfo();
            if(str.contains(this.owner.keyword)){
                helper.setText(
                        R.id.cg_product_contact,
                        CommonUtils.highlightText(-13127667,str,this.owner.keyword));
            }else {
                helper.setText(R.id.cg_product_contact, str);
            }
        }
        helper.setClickListener(R.id.person_purchase_bottom,new PurchaseClickListener(this,itemEntity));
    }
}
