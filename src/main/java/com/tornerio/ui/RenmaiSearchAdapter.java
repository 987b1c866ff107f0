/*
 * Binds each people search result of NewSearchAllKeybordActivity.MoreFragment into a row: the
 * display name and company are shown with the search keyword highlighted when they contain it,
 * plus the head image and a click listener for the row.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.search.RenmaiBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

/**
 * Renmai (people) results of NewSearchAllKeybordActivity.MoreFragment; highlights the keyword
 * in the name and company.
 */
class RenmaiSearchAdapter extends LayoutItemAdapter {

    final NewSearchAllKeybordActivity.MoreFragment fragment;
    final String keyword;

    /**
     * The layout id and data list are passed on to LayoutItemAdapter; keyword must be non-null, as
     * it is passed to String.contains for every row.
     */
    RenmaiSearchAdapter(NewSearchAllKeybordActivity.MoreFragment fragment_, Context context, int industryContactLayout, List data, String keyword_) {
        super(context, industryContactLayout, data);
        this.fragment = fragment_;
        this.keyword = keyword_;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Object item) {

        holder.setVisibility(R.id.ll_divide_line, View.VISIBLE);
        RenmaiBean renmai = (RenmaiBean) item;
        CharSequence name;
        CharSequence company;

        // The nickname is preferred; an empty nickname falls back to the customer name, which is
        // used without an emptiness check and so must be non-null.
        if (StringUtils.isNotEmpty(renmai.getNiName())) {
            if (!renmai.getNiName().contains(keyword)) {
                name = renmai.getNiName();
            } else {
                name = CommonUtils.highlightText(0xFF37B00D, renmai.getNiName(), keyword);
            }
        } else {
            if (!renmai.getUserCustomerName().contains(keyword)) {
                name = renmai.getUserCustomerName();
            } else {
                name = CommonUtils.highlightText(0xFF37B00D, renmai.getUserCustomerName(), keyword);
            }
        }

        // An empty company is shown as it is, without highlighting.
        if (StringUtils.isNotEmpty(renmai.getCompanyName())
                && renmai.getCompanyName().contains(keyword)) {
            company = CommonUtils.highlightText(0xFF37B00D, renmai.getCompanyName(), keyword);
        } else {
            company = renmai.getCompanyName();
        }

        holder.setText(R.id.tv_user_name, name);
        holder.setText(R.id.tv_user_company, company);
        holder.setUserHeadImage(R.id.heard_user_headimg, renmai.getHeadImg());
        // A new listener is made on each bind, holding this adapter and the row's bean.
        holder.setClickListener(R.id.persion_contact_layout, new RenmaiItemClickListener(this, renmai));

    }
}
