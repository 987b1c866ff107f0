/*
 * Binds each dynamic-post search result: the author's head image, name, job, relative update time,
 * text with the search keyword highlighted, and up to three images. Three or fewer non-empty image
 * fields decide between one large image and a grid. Every bind attaches new click listeners that
 * carry this row's bean, and some also carry its position, so taps act on the right post.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.search.ShengyijingBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class SearchDynamicAdapter extends LayoutItemAdapter {
    final NewSearchAllKeybordActivity.ShengYiJingFragment fragment;
    final String keyword;

    SearchDynamicAdapter(NewSearchAllKeybordActivity.ShengYiJingFragment shengYiJingFragment, Context context, int i, List list, String str) {
        super(context, i, list);
        this.fragment = shengYiJingFragment;
        this.keyword = str;
    }

    @Override // com.tornerio.adapter.LayoutItemAdapter
    protected void bindItem(CommonViewHolder commonViewHolder, int i, Object obj) {
        // The divider line is made visible on every row.
        commonViewHolder.setVisibility(R.id.ll_divide_line, View.VISIBLE);
        ShengyijingBean shengyijingBean = (ShengyijingBean) obj;
        // Only the non-empty image fields are collected, in the order img1, img2, img3. A post
        // with only img3 set gives a one-item list and is shown as a single image.
        ArrayList<String> arrayList = new ArrayList<>();
        if (StringUtils.isNotEmpty(shengyijingBean.getImg1())) {
            arrayList.add(shengyijingBean.getImg1());
        }
        if (StringUtils.isNotEmpty(shengyijingBean.getImg2())) {
            arrayList.add(shengyijingBean.getImg2());
        }
        if (StringUtils.isNotEmpty(shengyijingBean.getImg3())) {
            arrayList.add(shengyijingBean.getImg3());
        }
        commonViewHolder.setUserHeadImage(R.id.dongtai_headimg, shengyijingBean.getHeadImg());
        commonViewHolder.setText(R.id.dongtai_name, shengyijingBean.getNiName());
        commonViewHolder.setText(R.id.dongtai_dept, shengyijingBean.getZhiYe());
        // The update time is passed through CommonUtils.formatRelativeTime before it is shown.
        commonViewHolder.setText(R.id.dongtai_time, CommonUtils.formatRelativeTime(shengyijingBean.getUpdateTime()));
        if (StringUtils.isNotEmpty(shengyijingBean.getTxtContent())) {
            String txtContent = shengyijingBean.getTxtContent();
            // Highlighting is applied only when the text contains the keyword. It uses a fixed
            // colour int, and text without the keyword is set as it is.
            if (txtContent.contains(this.keyword)) {
                commonViewHolder.setText(R.id.dongtai_content_p, CommonUtils.highlightText(-13127667, txtContent, this.keyword));
            } else {
                commonViewHolder.setText(R.id.dongtai_content_p, txtContent);
            }
        } else {
            // The text is set to an empty string when the post has none, so a recycled row does
            // not keep the text from its previous post.
            commonViewHolder.setText(R.id.dongtai_content_p, "");
        }
        // With no images both image views are hidden, so a recycled row drops the images it was
        // last bound with.
        if (arrayList.size() > 0) {
            // Two or three images go to the grid and hide the single-image layout. The single
            // layout is used only when the list holds exactly one entry.
            if (arrayList.size() != 1 || arrayList.get(0).equals("")) {
                commonViewHolder.setVisibility(R.id.dongtai_single_img_layout, View.GONE);
                commonViewHolder.setVisibility(R.id.dongtai_move_gridview, View.VISIBLE);
                commonViewHolder.setGridData(R.id.dongtai_move_gridview, arrayList);
            } else {
                commonViewHolder.setVisibility(R.id.dongtai_single_img_layout, View.VISIBLE);
                commonViewHolder.setVisibility(R.id.dongtai_move_gridview, View.GONE);
                if (arrayList.get(0).toString().contains("http://") || arrayList.get(0).toString().contains("https://")) {
                    commonViewHolder.setImageUrl(R.id.dongtai_single_img_iv, arrayList.get(0).toString());
                }
            }
        } else {
            commonViewHolder.setVisibility(R.id.dongtai_single_img_layout, View.GONE);
            commonViewHolder.setVisibility(R.id.dongtai_move_gridview, View.GONE);
        }
        // Each listener is built from this row's bean, so a recycled view never acts on the post
        // it showed before.
        commonViewHolder.setClickListener(R.id.new_dynamic_layout, new ZhaopianqiangClickListener(this, shengyijingBean));
        commonViewHolder.setClickListener(R.id.dongtai_content_p, new SearchShengyijingContentClickListener(this, shengyijingBean));
        // The position is attached as a tag to the content click and passed to the grid item
        // listener along with the extra argument 1.
        commonViewHolder.setClickListenerWithTag(R.id.dongtai_content, new MomentsItemClickListener(this, shengyijingBean), Integer.valueOf(i));
        commonViewHolder.setGridItemClickListener(R.id.dongtai_move_gridview, new ShengyijingItemClickListener(this, shengyijingBean), Integer.valueOf(i), 1);
    }
}
