/*
 * Binds one person search result per row and highlights the current search text in the shown name
 * and company. The name shown is the nickname when it is non-empty, otherwise the user customer
 * name. The query is re-read from the activity's searchEdit on every bind, so rows bound after an
 * edit use the new text. A tap on the row's contact layout goes to PersonInfoClickListener with
 * this adapter and the row's bean.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class SearchMoreStateAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.RenmaiBean> {
    final SearchMoreStateActivity activity;

    SearchMoreStateAdapter(SearchMoreStateActivity searchmorestateactivity, Context context, int i, List list)
    {
        super(context, i, list);
        activity = searchmorestateactivity;
    }

    @Override
    protected void bindItem(CommonViewHolder commonviewholder, int i, Search_ALL_Bean.TypesBean.RenmaiBean renmaibean)
    {
        CharSequence charsequence;
        if (!StringUtils.isNotEmpty(renmaibean.getNiName()))
        {
            // Matching is case-sensitive, and String.contains is true for an empty query, so an
            // empty search box still routes the name through highlightText.
            if (!renmaibean.getUserCustomerName().contains(activity.searchEdit.getText().toString()))
                charsequence = renmaibean.getUserCustomerName();
            else
                charsequence = CommonUtils.highlightText(0xff37b00d, renmaibean.getUserCustomerName(), activity.searchEdit.getText().toString());
        } else
        if (!renmaibean.getNiName().contains(activity.searchEdit.getText().toString()))
            charsequence = renmaibean.getNiName();
        else
            charsequence = CommonUtils.highlightText(0xff37b00d, renmaibean.getNiName(), activity.searchEdit.getText().toString());
        commonviewholder.setText(R.id.tv_user_name, charsequence);
        CharSequence charsequence1;
        // The company name is checked for emptiness first, so an empty or null name is set as it
        // is, without a contains call.
        if (StringUtils.isNotEmpty(renmaibean.getCompanyName()) && renmaibean.getCompanyName().contains(activity.searchEdit.getText().toString()))
            charsequence1 = CommonUtils.highlightText(0xff37b00d, renmaibean.getCompanyName(), activity.searchEdit.getText().toString());
        else
            charsequence1 = renmaibean.getCompanyName();
        commonviewholder.setText(R.id.tv_user_company, charsequence1);
        commonviewholder.setUserHeadImage(R.id.heard_user_headimg, renmaibean.getHeadImg());
        commonviewholder.setClickListener(R.id.persion_contact_layout, new PersonInfoClickListener(this, renmaibean));
    }
}
