/*
 * Binds purchase entries in the search-more results: each row hides its price line, loads the
 * image, shows the industry and purchase text with the current search text highlighted, and
 * attaches a click handler for the bottom area. The search text is read from the activity on every
 * bind, so rows bound after the query changes highlight the new text.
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

class SearchMorePurchaseAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.CaigouBean> {
    final SearchMoreStateActivity activity;

    SearchMorePurchaseAdapter(SearchMoreStateActivity searchmorestateactivity, Context context, int i, List list) {
        super(context, i, list);
        activity = searchmorestateactivity;
    }

    @Override
    protected void bindItem(CommonViewHolder commonviewholder, int i, Search_ALL_Bean.TypesBean.CaigouBean caigoubean) {
        commonviewholder.setVisibility(R.id.tv_money_lin, View.GONE);
        commonviewholder.setImageUrl(R.id.left_linear_img, caigoubean.getImageUrl());
        if (StringUtils.isNotEmpty(caigoubean.getIndustry())) {
            // String.contains("") is true, so an empty search box still takes the highlight path,
            // passing an empty query to highlightText.
            if (caigoubean.getIndustry().contains(activity.searchEdit.getText().toString())) {
                commonviewholder.setText(R.id.cg_nameand_number, (CharSequence) CommonUtils.highlightText(0xFF37B00D, caigoubean.getIndustry(), activity.searchEdit.getText().toString()));
            } else {
                commonviewholder.setText(R.id.cg_nameand_number, (CharSequence) caigoubean.getIndustry());
            }
        }
 
        if (StringUtils.isNotEmpty(caigoubean.getCaiGouInfo())) {
            if (caigoubean.getCaiGouInfo().contains(activity.searchEdit.getText().toString())) {
                commonviewholder.setText(R.id.cg_product_contact, (CharSequence) CommonUtils.highlightText(0xFF37B00D, caigoubean.getCaiGouInfo(), activity.searchEdit.getText().toString()));
            } else {
                commonviewholder.setText(R.id.cg_product_contact, (CharSequence) caigoubean.getCaiGouInfo());
            }
        }
        // A new listener per bind ties the click to this row's bean, so a recycled view acts on
        // the row it now shows.
        commonviewholder.setClickListener(R.id.person_purchase_bottom, new PurchaseItemClickListener(this, caigoubean));

    }
}
