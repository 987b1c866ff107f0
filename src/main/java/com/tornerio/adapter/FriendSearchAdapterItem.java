/*
 * Binds one friend result in the combined search list. It hides the sort-key header, shows the
 * name with the adapter's keyword highlighted in a fixed colour, loads the avatar, and attaches a
 * FriendChatClickListener holding this item to the name row.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class FriendSearchAdapterItem extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.FriendBean>{
    final SearchAllAdapter searchAdapter;
    FriendSearchAdapterItem(SearchAllAdapter searchAdapter, Context context, int resLayoutId, List<Search_ALL_Bean.TypesBean.FriendBean> newList) {
        super(context, resLayoutId, newList);
        this.searchAdapter = searchAdapter;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int p, Search_ALL_Bean.TypesBean.FriendBean item) {
        holder.setVisibility(R.id.sort_key_layout, View.GONE);
        CharSequence name;
        // The nickname is used when it is non-empty; otherwise the customer name is used.
        // Highlighting runs only when that name contains the keyword, so a name without it is
        // shown as plain text.
        if(StringUtils.isNotEmpty(item.getNiName())){
            if(!item.getNiName().contains(searchAdapter.keyword))
                name=item.getNiName();
            else
                name= CommonUtils.highlightText(0xFF37B00D,item.getNiName(),searchAdapter.keyword);
        }else{
            if(!item.getUserCustomerName().contains(searchAdapter.keyword))
                name=item.getUserCustomerName();
            else
                name= CommonUtils.highlightText(0xFF37B00D,item.getUserCustomerName(),searchAdapter.keyword);
        }
        holder.setText(R.id.name,name);
        holder.setUserHeadImage(R.id.head_img, item.getHeadImg());
        holder.setClickListener(R.id.name_layout,new FriendChatClickListener(this,item));
    }
}
