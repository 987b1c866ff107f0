/*
 * Binds one group search result per row. It hides the sort-key header, shows the divider line,
 * sets the group name, loads the group logo as a head image, and attaches a click listener that
 * carries the row's bean.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.search.ShengyiquanBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class GroupSearchItemAdapter extends LayoutItemAdapter {

    final NewSearchAllKeybordActivity.GroupFragment fragment;
    final String keyword;

    GroupSearchItemAdapter(NewSearchAllKeybordActivity.GroupFragment fragment, Context context, int layoutId, List data, String keyword) {
        super(context, layoutId, data);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position, Object data) {

        viewHolder.setVisibility(R.id.sort_key_layout, View.GONE);
        viewHolder.setVisibility(R.id.ll_divide_line, View.VISIBLE);
        ShengyiquanBean mContent = (ShengyiquanBean) data;

        // When the name is null or empty, the name view is not set by this method.
        if (StringUtils.isNotEmpty(mContent.getGroupName())) {
            // contains is case-sensitive: for keyword "shop", a name "Shop Club" is shown as plain
            // text without highlighting.
            if (mContent.getGroupName().contains(keyword)) {
                // The keyword is highlighted in an opaque ARGB colour (alpha 0xFF).
                viewHolder.setText(R.id.name, (CharSequence) CommonUtils.highlightText(0xFF37B00D, mContent.getGroupName(), keyword));
            } else {
                viewHolder.setText(R.id.name, mContent.getGroupName());
            }
        }

        viewHolder.setUserHeadImage(R.id.head_img, mContent.getGroupLogo());
        // A new listener is made on each bind so it always refers to the bean now shown in this
        // row.
        viewHolder.setClickListener(R.id.name_layout, new ShengyiquanItemClickListener(this, mContent));
    }
}
