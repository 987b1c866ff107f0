/*
 * Fills one row of the home find-product list from a product item: its image, name, two attribute
 * columns, price range, minimum-order label and place. The three price strings are parsed as
 * doubles and formatted by HomeFindProductFragment's static formatPriceRange. The place falls back
 * to fixed text when the item's name is blank.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import java.util.List;

class HomeFindProductAdapter extends LayoutItemAdapter<NewProductIndexResponse.TypesBean.DatalistBean> {
   final HomeFindProductFragment fragment;

   HomeFindProductAdapter(HomeFindProductFragment fragment, Context context, int layoutId, List list) {
      super(context, layoutId, list);
      this.fragment = fragment;
   }

   @Override
   protected void bindItem(CommonViewHolder holder, int position, NewProductIndexResponse.TypesBean.DatalistBean bean) {
      // The image path gets an HTTP scheme added before loading.
      holder.setImageUrl(R.id.iv_sign, CommonUtils.addHttpScheme(bean.getProductImage()));
      holder.setText(R.id.tv_describe, bean.getProductName());
      holder.setText(R.id.tv_material, bean.getCol1());
      holder.setText(R.id.tv_dress, bean.getCol2());
      Logger.debug("msg", ">>>>>>>money====" + bean.getPrice1() + "====" + bean.getPrice2() + "===" + bean.getPrice3());
      // Each price must be a numeric string; Double.valueOf throws NumberFormatException for any
      // other text.
      holder.setText(R.id.tv_money, HomeFindProductFragment.formatPriceRange(Double.valueOf(bean.getPrice1()).doubleValue(), Double.valueOf(bean.getPrice2()).doubleValue(), Double.valueOf(bean.getPrice3()).doubleValue()));
      // The label shows only for a non-zero count; for example 100 with its unit is followed by a
      // fixed suffix.
      if(bean.getPriceNum1() != 0) {
         holder.setVisibility(R.id.tv_mo, View.VISIBLE);
         holder.setText(R.id.tv_mo, bean.getPriceNum1() + bean.getDanWei() + "起批");
      } else {
         holder.setVisibility(R.id.tv_mo, View.GONE);
      }

      // Only spaces are removed for this test, so a name of "  " counts as blank and shows the
      // fallback text.
      if(bean.getT_Name() != null && bean.getT_Name().replace(" ", "").length() > 0) {
         holder.setText(R.id.tv_place, bean.getT_Name());
      } else {
         holder.setText(R.id.tv_place, "未知位置");
      }

   }
}
