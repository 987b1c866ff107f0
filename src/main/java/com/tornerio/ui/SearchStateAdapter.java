/*
 * Binds group rows in the search results. The sort-key header is always hidden. When the group
 * name contains the current search text, the name is shown with that text highlighted using the
 * colour value 0xff37b00d, and otherwise it is shown plain. The row also gets the group's logo and
 * a GroupClickListener.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class SearchStateAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.ShengyiquanBean> {
    final SearchMoreStateActivity activity;
    SearchStateAdapter(SearchMoreStateActivity activity, Context context, int resID, List<Search_ALL_Bean.TypesBean.ShengyiquanBean> data){
        super(context, resID, data);
        this.activity=activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.ShengyiquanBean item) {
        holder.setVisibility(R.id.sort_key_layout, View.GONE);
        // The match is a case-sensitive String.contains against searchEdit's live text. An empty
        // name leaves the name view untouched.
        if (StringUtils.isNotEmpty(item.getGroupName())) {
            holder.setText(R.id.name,
                    item.getGroupName().contains(activity.searchEdit.getText().toString())
                            ? CommonUtils.highlightText(0xff37b00d,
                            item.getGroupName(), activity.searchEdit
                                    .getText().toString())
                            : item.getGroupName());
        }

        holder.setUserHeadImage(R.id.head_img, item.getGroupLogo());
        holder.setClickListener(R.id.name_layout, new GroupClickListener(this,item));
    }
}
