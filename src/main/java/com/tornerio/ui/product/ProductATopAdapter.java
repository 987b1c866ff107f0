/*
 * Fills each row of the one-yuan top listing with a ListBean's title, keyword, start time, expiry
 * time and product image. It colours the row's status by its expiry time and wires the row's renew
 * button to ProductATopRenewClickListener.
 */
package com.tornerio.ui.product;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tornerio.bean.product.NewProductATopBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

class ProductATopAdapter extends BaseQuickAdapter<NewProductATopBean.TypesBean.ListBean, BaseViewHolder> {

    /**
     * Kept so that ProductATopRenewClickListener can start its screen from this activity.
     */
    final ProductATopelementManagerActivity activity;

    ProductATopAdapter( ProductATopelementManagerActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductATopBean.TypesBean.ListBean item) {
        helper.setText(R.id.tv_item_product_descibe, item.getTitle())
                .setText(R.id.tv_keyboad_name, item.getKeyName())
                .setText(R.id.tv_star_time, item.getKaiTongTime())
                .setText(R.id.tv_end_time, item.getGuoqiTime());
        SoleImageView iv = helper.getView(R.id.iv_product_image);
        iv.setImageUrl(item.getProductImage());

        //在线/过期状态
        TextView through_time = helper.getView(R.id.tv_type_name);
        // Html.fromHtml renders the font tag. An expiry time that isFutureTime accepts shows a
        // green 在线 (online), and any other shows a red 过期 (expired).
        through_time.setText(Html.fromHtml(CommonUtils.isFutureTime(item.getGuoqiTime()) ? "<font color=\"#139f00\">在线</font>" : "<font color=\"#ff0101\">过期</font>"));

        TextView  renew =helper.getView(R.id.tv_item_product_yyzd);
        // A new listener is bound on every convert, so a recycled row's button always renews the
        // item the row now shows.
        renew.setOnClickListener(new ProductATopRenewClickListener(this,item));

    }
}
