/*
 * Binds one row of the friend search results in SearchMoreStateActivity. It hides the sort-key
 * header and shows the nickname, or the UserCustomerName when the nickname is empty, with the
 * current search text highlighted. It then loads the head image and attaches to the name area a
 * FriendItemClickListener built from this adapter and the row's bean.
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

class SearchFriendAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.FriendBean> {
    final SearchMoreStateActivity activity;

    SearchFriendAdapter(SearchMoreStateActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.FriendBean friendBean) {
        holder.setVisibility(R.id.sort_key_layout, View.GONE);
        holder.setText(R.id.name, CommonUtils.highlightText(0xFF37B00D, StringUtils.isNotEmpty(friendBean.getNiName()) ? friendBean.getNiName() : friendBean.getUserCustomerName(), activity.searchEdit.getText().toString()));
        holder.setUserHeadImage(R.id.head_img, friendBean.getHeadImg());

        holder.setClickListener(R.id.name_layout, new FriendItemClickListener(this, friendBean));
    }
}
