/*
 * Binds group results inside the combined search list. Each row shows the group logo and the group
 * name. The part of the name that matches the host's search keyword is highlighted. Tapping the
 * name area opens the group through GroupItemClickListener.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class GroupSearchAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.ShengyiquanBean>
{
    /**
     * The host supplies the search keyword and the activity that the click listener uses to start
     * screens.
     */
    final SearchAllAdapter host;

    GroupSearchAdapter(final SearchAllAdapter host, Context context, int layoutId, List list)
    {
        super(context, layoutId, list);
        this.host = host;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.ShengyiquanBean group)
    {
        // The sort-key header is hidden on every row.
        holder.setVisibility(R.id.sort_key_layout, View.GONE);
        holder.setUserHeadImage(R.id.head_img, group.getGroupLogo());

        // An empty name skips setText, so the name view keeps whatever text the layout or an
        // earlier bind left there.
        if (StringUtils.isNotEmpty(group.getGroupName()))
        {
            CharSequence name;

            // contains is case-sensitive, so only names holding the keyword exactly as typed get
            // highlighted.
            if (group.getGroupName().contains(this.host.keyword))
            {
                name = CommonUtils.highlightText(-13127667, group.getGroupName( ), this.host.keyword);
            }

            else
            {
                name = group.getGroupName( );
            }

            holder.setText(R.id.name, name);
        }

        // A new listener is built on every bind, so each click sees the group bound to that row at
        // that moment.
        holder.setClickListener(R.id.name_layout, new GroupItemClickListener(this, group));
    }
}
