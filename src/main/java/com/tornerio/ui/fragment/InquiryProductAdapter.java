/*
 * Binds inquiry products into recycler rows with image, name, remaining quantity and unit price.
 * The fragment's stateType selects the mode: 0 shows the review state with a shelve button, and
 * any other value hides the state and shows an unshelve button. Taps on that button go to the
 * fragment, with the row position as the tag, and long presses on the row go to
 * ProductClickListener.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryProductBean;
import com.example.ui.R;

import java.util.List;

class InquiryProductAdapter extends SimpleRecyclerAdapter<InquiryProductBean.TypesBean.DataBean> {
    final InquiryProductFragment productFragment;

    InquiryProductAdapter(InquiryProductFragment productFragment, Context context,
                          int layoutResourceId, List<InquiryProductBean.TypesBean.DataBean> data) {
        super(context, layoutResourceId, data);
        this.productFragment = productFragment;
    }


    @Override
    protected void convert(RecyclerItemHolder helper, final int position, InquiryProductBean.TypesBean.DataBean item) {

        //商品名称
        helper.setProductImageUrl(R.id.product_left_img, item.getProductImage());
        helper.setText(R.id.product_name_tv, item.getProductName());
        // Quantity and unit are joined directly: 5 and "kg" give "剩余5kg".
        helper.setText(R.id.product_num_tv, "剩余" + (item.getProductNum()) + item.getProductUnit());
        // For example, a price of 12.5 with unit "kg" gives "12.5元/kg".
        helper.setText(R.id.product_price_tv, (item.getPrice1() + "元/" + item.getProductUnit()));

        //商品状態
        if (productFragment.stateType == 0) {
            helper.setText(R.id.product_grodding, "上架");
            helper.setVisibility(R.id.product_state_tv, View.VISIBLE);
            // Built before the branch on every bind; a null reason is concatenated as the text
            // "null" inside the parentheses.
            Spanned noCheckMessage = Html.fromHtml("<font color=\"#ff0000\">" + "未通过" + "</font>" + "(" + item.getGYLNoCheckReason() + ")");
            if (item.getIs51SoleCheck() == 1) {
                helper.setText(R.id.product_state_tv, Html.fromHtml("<font color=\"#2b9900\">" + "审核通过" + "</font>"));
                helper.setVisibility(R.id.product_grodding, View.VISIBLE);
            } else if (item.getIs51SoleCheck() == 2) {
                helper.setText(R.id.product_state_tv, noCheckMessage);
                helper.setVisibility(R.id.product_grodding, View.GONE);
            } else {
                helper.setText(R.id.product_state_tv, Html.fromHtml("待审核"));
                helper.setVisibility(R.id.product_grodding, View.GONE);
            }
        } else {
            helper.setVisibility(R.id.product_state_tv, View.INVISIBLE);
            helper.setVisibility(R.id.product_grodding, View.VISIBLE);
            helper.setText(R.id.product_grodding, "下架");
        }
        //上下架点击事件
        helper.setClickListenerWithTag(R.id.product_grodding, productFragment, position);

        //点击item事件
        helper.setLongClickListener(R.id.item_top_product_layout, new ProductClickListener(this, position), position);
    }
}
