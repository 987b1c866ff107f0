/*
 * Binds each product item of a category to a tag cell. It sets the product name with the parent's
 * content colour and rounded background, then attaches a click listener that carries the item. The
 * parent adapter is used here only for its context.
 */
package com.tornerio.adapter;

import android.content.Context;

import com.tornerio.bean.ApplyBean;
import com.example.ui.R;

import java.util.List;

class ProductTagAdapter extends LayoutItemAdapter<ApplyBean.ProductDataBean.ProductItemDataBean> {
    final CategoryProductAdapter parent;

    ProductTagAdapter(CategoryProductAdapter parent, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.parent = parent;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ApplyBean.ProductDataBean.ProductItemDataBean item) {
        holder.setTextWithColorAndBackground(R.id.tv_item_filter, item.getProductName(),
                parent.context.getResources().getColor(R.color.text_content_bg),
                R.drawable.corners_bg);
        holder.setClickListener(R.id.tv_item_filter, new ProductLinkClickListener(this, item));
    }
}
