/*
 * Binds search-result moment items into list rows for SearchMoreStateActivity. Each row gets the
 * header fields, a relative update time, the text with the current search term highlighted, and
 * either no images, one image or a grid. The search text is read from the activity's searchEdit on
 * every bind. Each row gets four click listeners, and each listener receives this adapter and the
 * item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.Search_ALL_Bean.TypesBean.ShengyijingBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class DynamicListAdapter extends LayoutItemAdapter<ShengyijingBean> {
    final SearchMoreStateActivity activity;
    DynamicListAdapter(SearchMoreStateActivity activity,Context context, int layoutId, List data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ShengyijingBean t) {


        // Collects the non-empty image fields in the order img1, img2, img3, so the list holds 0
        // to 3 URLs. For example, only img2 and img3 set gives two entries and the grid layout.
        ArrayList<String> paths = new ArrayList<>();
        if (StringUtils.isNotEmpty(t.getImg1()))
            paths.add(t.getImg1());
        if (StringUtils.isNotEmpty(t.getImg2()))
            paths.add(t.getImg2());
        if (StringUtils.isNotEmpty(t.getImg3()))
            paths.add(t.getImg3());

        holder.setUserHeadImage(R.id.dongtai_headimg, t.getHeadImg());
        holder.setText(R.id.dongtai_name, t.getNiName());

        holder.setText(R.id.dongtai_dept, t.getZhiYe());
        holder.setText(R.id.dongtai_time, CommonUtils.formatRelativeTime(t.getUpdateTime()));

        // Highlighting happens only when the content contains the whole current search text.
        // Otherwise the plain content is shown in the same view.
        if (StringUtils.isNotEmpty(t.getTxtContent()))
            holder.setText(R.id.dongtai_content_p, t.getTxtContent().contains(activity.searchEdit.getText().toString()) ? CommonUtils.highlightText(0xFF37B00D, t.getTxtContent(), activity.searchEdit.getText().toString()) : t.getTxtContent());

        // Exactly one image shows the single-image layout and hides the grid. Two or three images
        // go to the grid. None hides both.
        if (paths.size() > 0) {
            if (paths.size() == 1 && !paths.get(0).equals("")) {
                holder.setVisibility(R.id.dongtai_single_img_layout, View.VISIBLE);
                holder.setVisibility(R.id.dongtai_move_gridview, View.GONE);
                // The single image is loaded only when its path contains an http or https prefix.
                // Any other path leaves the image view unset here.
                if (paths.get(0).toString().contains("http://") || paths.get(0).toString().contains("https://")) {

                    holder.setImageUrl(R.id.dongtai_single_img_iv, paths.get(0).toString());
                }
            } else {
                holder.setVisibility(R.id.dongtai_single_img_layout, View.GONE);
                holder.setVisibility(R.id.dongtai_move_gridview, View.VISIBLE);
                holder.setGridData(R.id.dongtai_move_gridview, paths);
            }
        } else {
            holder.setVisibility(R.id.dongtai_single_img_layout, View.GONE);
            holder.setVisibility(R.id.dongtai_move_gridview, View.GONE);
        }

        holder.setClickListener(R.id.new_dynamic_layout,new ShengyijingClickListener(this,t));
        holder.setClickListener(R.id.dongtai_content_p,new ShengyijingContentClickListener(this,t));
        // The row position is passed along as a tag. For the grid it is passed together with the
        // value 1, for the listeners to use.
        holder.setClickListenerWithTag(R.id.dongtai_content,new MomentOpenListener(this,t), position);
        holder.setGridItemClickListener(R.id.dongtai_move_gridview,new SearchResultClickListener(this,t), position, 1);

    }
}
