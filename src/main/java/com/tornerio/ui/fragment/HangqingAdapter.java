/*
 * Binds each HangqingBean to a list row: image, title, time text, and a click listener. The
 * listener carries this adapter, and through it the owning fragment, so a tap can open the item's
 * detail page.
 */
package com.tornerio.ui.fragment;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.HangqingBean;
import com.example.ui.R;

import java.util.List;

class HangqingAdapter extends LayoutItemAdapter<HangqingBean> {

    /**
     * Read by HangqingItemClickListener to get an Activity and to start the detail screen.
     */
    final HangqingBaseFragment fragment;

    HangqingAdapter(HangqingBaseFragment fragment, Context context, int layoutId, List list) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int i, HangqingBean bean) {
        holder.loadImage(R.id.item_hangqing_img, bean.getImgUrl());
        holder.setText(R.id.item_hangqing_title, bean.getTitle());
        holder.setText(R.id.item_hangqing_time, bean.getAddDatetime().split(" |:")[1] + ":" + bean.getAddDatetime().split(" |:")[2]);
        // This second write replaces the value set on the line above, so the row shows only the
        // text before the first space of the add time.
        holder.setText(R.id.item_hangqing_time, bean.getAddDatetime().split(" ")[0]);
        holder.setClickListener(R.id.item_detail_bg_layout, new HangqingItemClickListener(this, bean));
    }
}
