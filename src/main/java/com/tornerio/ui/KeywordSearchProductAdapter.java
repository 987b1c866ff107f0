/*
 * Binds keyword search product results for ProductFragment: each row shows image, price, title,
 * VIP icon and company name. The keyword is highlighted in the title and company name wherever it
 * occurs, and a tap on the row bottom goes to SearchProductClickListener with that row's bean.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.search.ProductBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class KeywordSearchProductAdapter extends LayoutItemAdapter {
    /**
     * Fixed at construction, so the results of a different keyword need a new adapter.
     */
    final String keyword;
    /**
     * Not read in bindItem itself.
     */
    final NewSearchAllKeybordActivity.ProductFragment fragment;

    KeywordSearchProductAdapter(NewSearchAllKeybordActivity.ProductFragment productFragment ,
                          Context context , int layoutId ,
                          List list , String keyword){
        super(context, layoutId, list);
        this.fragment = productFragment;
        this.keyword=keyword;
    }

    /**
     * Called for every visible row, including recycled ones, so every view this method touches
     * must be set on each call.
     */
    @Override
    protected void bindItem(CommonViewHolder holder, int position, Object obj) {

        // Both views are reset to visible on every bind because recycled rows keep old state.
        holder.setVisibility(R.id.ll_divide_line, View.VISIBLE);
        holder.setVisibility(R.id.tv_money_lin, View.VISIBLE);
        // The list is raw, so each item is cast here; an element of any other type throws
        // ClassCastException.
        ProductBean mypChanpinBean = (ProductBean) obj;

        holder.setImageUrl(R.id.left_linear_img, mypChanpinBean.getImageUrl());
        // The price string is shown exactly as it comes, with no formatting.
        holder.setText(R.id.tv_money, mypChanpinBean.getPrice());
        String productName = mypChanpinBean.getTitle();
        if (StringUtils.isNotEmpty(productName))
        {
            // The match is case-sensitive; with an empty keyword contains() is true, so every name
            // goes through highlighting.
            if (productName.contains(keyword))
            {
                // 0xff37b00d is an opaque ARGB green for the highlighted keyword.
                CharSequence name = CommonUtils.highlightText(0xff37b00d, productName, keyword);
                // The highlighted CharSequence replaces the plain text for the whole title.
                holder.setText(R.id.cg_nameand_number, name);
            }
            else
            {
                // An empty title writes nothing, so a recycled row can keep an older title.
                holder.setText(R.id.cg_nameand_number, productName);
            }
        }
        // Only an exact "0" hides the VIP icon; a null value throws here.
        holder.setVisibility(R.id.left_title_img, mypChanpinBean.getIsVIP().equals("0") ? View.GONE : View.VISIBLE);
        //公司信息
        String companyName = mypChanpinBean.getCompanyName();
        // The company name follows the title's rule, except that an empty value clears the view
        // instead of leaving it as it was.
        if (StringUtils.isNotEmpty(companyName))
        {
            if (companyName.contains(keyword))
            {
                CharSequence name = CommonUtils.highlightText(0xff37b00d, companyName, keyword);
                holder.setText(R.id.cg_product_contact, name);
            }
            else
            {
                holder.setText(R.id.cg_product_contact, companyName);
            }
        }
        else
        {
            // Cleared explicitly so a recycled row doesn't show the previous company name.
            holder.setText(R.id.cg_product_contact, "");
        }

        // A new listener is created on each bind so it always holds this row's bean.
        holder.setClickListener(R.id.person_purchase_bottom, new SearchProductClickListener(this, mypChanpinBean));
    }
}
