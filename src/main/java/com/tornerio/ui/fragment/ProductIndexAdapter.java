/*
 * Binds one product row of the home product index. The row shows an image loaded from the full URL
 * built by ApiUrls, the product name, two text columns, a price range that HomeActivity formats
 * from three prices, an optional minimum-order label and the location name. bindItem reads only
 * HomeActivity's static price formatter, not the held activity.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;

import java.util.List;

class ProductIndexAdapter extends LayoutItemAdapter<NewProductIndexResponse.TypesBean.DatalistBean> {

    ProductIndexAdapter(HomeActivity activity, Context context, int layout, List<NewProductIndexResponse.TypesBean.DatalistBean> data) {
        super(context, layout, data);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, NewProductIndexResponse.TypesBean.DatalistBean item) {
        //image
        holder.setImageUrl(R.id.iv_sign, ApiUrls.getFullImageUrl(item.getProductImage()));
        //describe
        holder.setText(R.id.tv_describe, (CharSequence) item.getProductName());
        //material
        holder.setText(R.id.tv_material, (CharSequence) item.getCol1());
        //dress
        holder.setText(R.id.tv_dress, (CharSequence) item.getCol2());
        //money
        holder.setText(R.id.tv_money, (CharSequence) HomeActivity.formatPriceRange(Double.valueOf(item.getPrice1()), Double.valueOf(item.getPrice2()), Double.valueOf(item.getPrice3())));
        //mo
        if (item.getPriceNum1() != 0) {
            // A non-zero first quantity tier shows quantity, unit and 起批. For example, 5 with unit
            // 件 gives 5件起批. A zero tier hides the label so a recycled row does not keep an old
            // value.
            holder.setVisibility(R.id.tv_mo, View.VISIBLE);
            holder.setText(R.id.tv_mo, (CharSequence) (item.getPriceNum1() + item.getDanWei() + "起批"));
        } else {
            holder.setVisibility(R.id.tv_mo, View.GONE);
        }
        //place
        if (item.getT_Name() == null || item.getT_Name().replace(" ", "").length() <= 0) {
            // A name that is null, empty or only ASCII spaces shows 未知位置 (unknown location). Any
            // other name is shown with its spaces intact.
            holder.setText(R.id.tv_place, (CharSequence) "未知位置");
        } else {
            holder.setText(R.id.tv_place, (CharSequence) item.getT_Name());
        }
    }
    final HomeActivity activity;
}
