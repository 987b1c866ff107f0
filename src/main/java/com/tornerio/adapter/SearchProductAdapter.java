package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * 商品列表 展示
 */
class SearchProductAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.ProductBean> {
    final SearchAllAdapter owner;

    SearchProductAdapter(SearchAllAdapter searchAllAdapter,Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = searchAllAdapter;
    }

    @Override
    protected void bindItem(CommonViewHolder helper, final int position, final Search_ALL_Bean.TypesBean.ProductBean itemEntity) {
        // Product rows show the price block that purchase rows hide.
        helper.setVisibility(R.id.tv_money_lin,View.VISIBLE);
        helper.setImageUrl(R.id.left_linear_img,itemEntity.getProductImage());

        //价格板块
        helper.setText(R.id.tv_money, CommonUtils.formatPriceRange(itemEntity.getPrice1(),itemEntity.getPrice2(),itemEntity.getPrice3()));
        // A zero minimum batch hides the "from N" label so recycled rows do not show a stale one.
        if(itemEntity.getPriceNum1()!=0) {
            helper.setVisibility(R.id.tv_mo,View.VISIBLE);
            helper.setText(R.id.tv_mo,
                    (itemEntity.getPriceNum1() + itemEntity.getDanWei() + "起批"));
        }else{
            helper.setVisibility(R.id.tv_mo,View.GONE);
        }

        //商品名称板块
        if (StringUtils.isNotEmpty(itemEntity.getProductName())) {
            String str = itemEntity.getProductName();
            if(str.contains(this.owner.keyword)){
                helper.setText(R.id.cg_nameand_number,
                        CommonUtils.highlightText(-13127667,str,this.owner.keyword));
            }else {
                helper.setText(R.id.cg_nameand_number, str);
            }
        }

        //品牌板块
        String text = "品牌:暂无";
        if(StringUtils.isNotEmpty(itemEntity.getCol1())){
            String col1 = itemEntity.getCol1();
            // Brand and series are joined with ";"; col2 is highlighted only when col1 contains
            // the keyword.
            text = col1.contains(this.owner.keyword)?
                    CommonUtils.highlightText(-13127667,col1,this.owner.keyword)+(StringUtils.isNotEmpty(itemEntity.getCol2())?
                    (";" + CommonUtils.highlightText(-13127667,itemEntity.getCol2(),this.owner.keyword)):"")
                    :itemEntity.getCol1()+(StringUtils.isNotEmpty(itemEntity.getCol2())?
                    (";" + itemEntity.getCol2()):"");
        }
        // Set on every bind, so rows without a brand show the default text.
        helper.setText(R.id.cg_product_contact,text);

        //注册详情页面跳转
        helper.setClickListener(R.id.person_purchase_bottom,new ProductDetailClickListener(this,itemEntity));
    }

}
