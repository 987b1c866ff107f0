/*
 * Binds one moments search result into a row through LayoutItemAdapter's CommonViewHolder. It
 * fills in the author avatar, name, job and relative time, then the body text with the owner's
 * search keyword highlighted. After that it shows either a single image or an image grid.
 * Listeners built from this adapter and the row's bean are attached to the row, the content text,
 * the card and the grid, and they reach the activity through owner.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class MomentsListAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.ShengyijingBean> {
    final SearchAllAdapter owner;

    MomentsListAdapter(SearchAllAdapter owner, Context context, int resId, List<Search_ALL_Bean.TypesBean.ShengyijingBean> data) {
        super(context, resId, data);
        this.owner = owner;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.ShengyijingBean data) {
        // Collects up to three non-empty image URLs in the order img1, img2, img3.
        ArrayList<String> imageList = new ArrayList<>();
        if (StringUtils.isNotEmpty(data.getImg1())) {
            imageList.add(data.getImg1());
        }

        if (StringUtils.isNotEmpty(data.getImg2())) {
            imageList.add(data.getImg2());
        }

        if (StringUtils.isNotEmpty(data.getImg3())) {
            imageList.add(data.getImg3());
        }

        holder.setUserHeadImage(R.id.dongtai_headimg, data.getHeadImg());
        holder.setText(R.id.dongtai_name, data.getNiName());
        holder.setText(R.id.dongtai_dept, data.getZhiYe());
        holder.setText(R.id.dongtai_time, CommonUtils.formatRelativeTime(data.getUpdateTime()));
        // When the body text is empty, the content view is not set here.
        if (StringUtils.isNotEmpty(data.getTxtContent())) {
            // contains needs owner.keyword to be non-null. On a match, the text goes through
            // CommonUtils.highlightText with the given color value.
            if (!data.getTxtContent().contains(owner.keyword)) {
                holder.setText(R.id.dongtai_content_p, data.getTxtContent());
            } else {
                holder.setText(R.id.dongtai_content_p, CommonUtils.highlightText(-13127667, data.getTxtContent(), owner.keyword));
            }
        }
        // With no images, neither image area's visibility is changed here.
        if (imageList.size() > 0) {
            // Exactly one image uses the single-image layout; two or three go to the grid.
            boolean die = imageList.size() == 1&& !imageList.get(0).equals("");

            if (die) {
                holder.setVisibility(R.id.dongtai_single_img_layout, View.VISIBLE);
                holder.setVisibility(R.id.dongtai_move_gridview, View.GONE);

                if (imageList.get(0).toString().contains("http://") || imageList.get(0).toString().contains("https://")) {
                    holder.setImageUrl(R.id.dongtai_single_img_iv, imageList.get(0).toString());
                }

            } else {
                holder.setVisibility(R.id.dongtai_single_img_layout, View.GONE);
                holder.setVisibility(R.id.dongtai_move_gridview, View.VISIBLE);
                holder.setGridData(R.id.dongtai_move_gridview, imageList);
            }
        }
        holder.setClickListener(R.id.new_dynamic_layout, new MomentsClickListener(this, data));
        holder.setClickListener(R.id.dongtai_content_p, new MomentsOpenListener(this, data));
        holder.setClickListenerWithTag(R.id.dongtai_content, new MomentsCardClickListener(this, data), position);
        holder.setGridItemClickListener(R.id.dongtai_move_gridview, new MomentsGridItemListener(this, data), position, 1);
    }
}
