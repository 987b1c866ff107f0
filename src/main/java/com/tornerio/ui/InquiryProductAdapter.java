/*
 * Binds each inquiry product to its row and attaches new listeners to the row's two action
 * buttons, each holding that row's bean, so a recycled row acts on the product it now shows.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ProductInquiryBean;
import com.example.ui.R;

import java.util.List;

/**
 * Rows of InquiryProductListActivity (item_inquiry_layout): product picture, name, brand, fabric,
 * price and stock, with the "direct inquiry" and "entrusted purchase" buttons of each product.
 */
class InquiryProductAdapter extends LayoutItemAdapter<ProductInquiryBean.TypesBean.DataBean> {

    /**
     * Supplies the string resource for the price text.
     */
    final InquiryProductListActivity activity;

    InquiryProductAdapter(InquiryProductListActivity activity, Context context, int layoutId,
                          List<ProductInquiryBean.TypesBean.DataBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ProductInquiryBean.TypesBean.DataBean bean) {
        holder.setImageUrl(R.id.product_image_iv, bean.getProductImage());
        holder.setText(R.id.product_descibe_tv, bean.getProductName());
        holder.setText(R.id.product_band_tv, bean.getPropertyType0());
        holder.setText(R.id.product_fabric_tv, bean.getPropertyType1());
        // Price1 is the format argument of the product_price string resource.
        holder.setText(R.id.product_price_tv, activity.getString(R.string.product_price, bean.getPrice1()));
        // The count and unit are joined after 剩余; for example, 50 and 件 give 剩余50件.
        holder.setText(R.id.product_stock_tv, "剩余" + bean.getProductNum() + bean.getProductUnit());
        holder.setText(R.id.product_comapnyarea_tv, bean.getCompanyName());
        // The batch inquiry area is always hidden in this list.
        holder.setVisibility(R.id.rl_product_batch_inquiry, View.GONE);
        holder.setClickListener(R.id.product_add_inpuiry_tv, new DirectInquiryClickListener(this, bean));
        // The second button gets its own listener type, carrying the same bean.
        holder.setClickListener(R.id.product_add_supply_tv, new InquiryClickListener(this, bean));
    }
}
