/*
 * Binds contact search results into rows, colouring the search adapter's current keyword with
 * 0xFF37B00D in the nickname (or the customer name when there is no nickname) and in the company
 * name. Text that lacks the keyword is shown plain. The avatar is set from the head image value,
 * and the contact layout's click goes to a PersonProfileClickListener built from this adapter and
 * the item.
 */
package com.tornerio.adapter;

import android.content.Context;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class RenmaiItemAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.RenmaiBean> {
    /**
     * Read on each bind for its current keyword, so rebinding after a new search highlights the
     * new term.
     */
    final SearchAllAdapter searchAdapter;

    /**
     * @param searchAdapter       所属的搜索适配器
     * @param context             上下文
     * @param layoutId            item布局
     * @param data                数据
     */
    RenmaiItemAdapter(SearchAllAdapter searchAdapter, Context context, int layoutId , List data) {
        super(context, layoutId, data);
        this.searchAdapter = searchAdapter;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.RenmaiBean item) {
        // The nickname is used when non-empty; otherwise the customer name is used, and it must be
        // non-null since contains is called on it.
        if(StringUtils.isNotEmpty(item.getNiName())){
            CharSequence style;
            // contains throws on a null keyword, and an empty keyword always counts as contained,
            // so it still goes through highlightText. E.g. keyword "Li" in "Li Wei" is
            // highlighted, while "Wang" is set as plain text.
            if(!item.getNiName().contains(searchAdapter.keyword)){
                style = item.getNiName();
            }else{
                style = CommonUtils.highlightText(0xFF37B00D, item.getNiName(), searchAdapter.keyword);
            }
            holder.setText(R.id.tv_user_name, style);//关键字高亮显示
        }else{
            CharSequence style;
            if(!item.getUserCustomerName().contains(searchAdapter.keyword)){
                style = item.getUserCustomerName();
            }else{
                style = CommonUtils.highlightText(0xFF37B00D, item.getUserCustomerName(), searchAdapter.keyword);
            }
            holder.setText(R.id.tv_user_name, style);//关键字高亮显示
        }

        // With no company name the text is cleared, so a reused row shows no earlier value.
        if(StringUtils.isNotEmpty(item.getCompanyName())){
            CharSequence style;
            if(!item.getCompanyName().contains(searchAdapter.keyword)){
                style = item.getCompanyName();
            }else{
                style = CommonUtils.highlightText(0xFF37B00D, item.getCompanyName(), searchAdapter.keyword);
            }
            holder.setText(R.id.tv_user_company, style);//关键字高亮显示
        }else{
            holder.setText(R.id.tv_user_company, "");
        }

        // The raw head image value is passed to the holder, which loads it into the avatar view.
        holder.setUserHeadImage(R.id.heard_user_headimg, item.getHeadImg());

        // 条目点击事件
        holder.setClickListener(R.id.persion_contact_layout, new PersonProfileClickListener(this, item));
    }

}
