/*
 * Binds each exhibition bean to a row of the list layout. A row gets a dated location title, a
 * background image, the title, address and organiser texts, and a click handler built as
 * ZhDetailClickListener with the bean.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.ZHBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class ExhibitionAdapter extends LayoutItemAdapter<ZHBean.TypesBean.DataListBean> {
    final ExhibitionActivitiesActivity activity;

    ExhibitionAdapter(ExhibitionActivitiesActivity activity, Context context, int layoutId, List items) {
        super(context, layoutId, items);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, ZHBean.TypesBean.DataListBean bean) {
        // When the start time is empty, the top title is not set in this call.
        if(StringUtils.isNotEmpty(bean.getStartTime())) {
            // For a "YYYY-MM-DD hh:mm:ss" value this gives "YYYY年MM月DD hh:mm:ss"; cutting the 9
            // trailing characters then leaves "YYYY年MM月DD" before the suffix.
            String date = bean.getStartTime().replaceFirst("-", "年").replace("-", "月");
            // drop the last 9 characters (time of day) and append the day suffix
            String day = date.substring(0, date.length() - 9) + "日";
            holder.setText(R.id.item_top_title_txt, day + " " + bean.getProvince() + " " + bean.getCity());
        }

        holder.setImageUrl(R.id.item_img_bg, bean.getBgImgUrl());
        holder.setText(R.id.item_top_title2_txt, bean.getTitle());
        holder.setText(R.id.item_boom_time_txt, "展会地址: " + bean.getExhibitionAddress());
        holder.setText(R.id.item_sponsorname_txt, "主办方: " + bean.getOrganizers());
        holder.setClickListener(R.id.top_zh_layout, new ZhDetailClickListener(this, bean));
    }
}
