/*
 * Binds purchase-request search results: each CaigouBean row shows its image, industry and
 * purchase info, highlights the keyword where it occurs, and sends a tap on the row bottom to
 * KeywordSearchPurchaseItemClickListener.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.search.CaigouBean;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class KeywordSearchPurchaseListAdapter extends LayoutItemAdapter {
    final NewSearchAllKeybordActivity.CaiGouFragment fragment;
    /**
     * Fixed at construction; it decides which fields get highlighted.
     */
    final String keyword;

    KeywordSearchPurchaseListAdapter(NewSearchAllKeybordActivity.CaiGouFragment fragment, Context context, int LayoutItemId, List mData, String keyword) {
        super(context, LayoutItemId, mData);
        this.fragment = fragment;
        this.keyword = keyword;
    }

    /**
     * Binds one purchase-request row, hiding the money row and showing the divider.
     */
    @Override
    protected void bindItem(CommonViewHolder holder, int position, Object item) {
        // The list is raw, so items are cast; an element of any other type throws
        // ClassCastException.
        CaigouBean caigouBean = (CaigouBean) item;
        //求购
        holder.setVisibility(R.id.tv_money_lin, View.GONE);
        // Both visibilities are set on every bind, so a recycled row never keeps another row's
        // state.
        holder.setVisibility(R.id.ll_divide_line, View.VISIBLE);
        holder.setImageUrl(R.id.left_linear_img, caigouBean.getImageUrl());

        // A field that contains the keyword is shown with it highlighted; otherwise its plain text
        // is shown. An empty field leaves its view untouched.
        CharSequence text = (CharSequence) caigouBean.getIndustry();
        if (StringUtils.isNotEmpty(caigouBean.getIndustry())) {
            // -13127667 is the signed int form of 0xff37b00d, the highlight color used by the
            // product adapter.
            holder.setText(R.id.cg_nameand_number, caigouBean.getIndustry().contains(keyword) ? CommonUtils.highlightText(-13127667, caigouBean.getIndustry(), keyword) : text);
        }
        // text is reused for the purchase info, as the plain fallback of the second field.
        text = (CharSequence) caigouBean.getCaiGouInfo();
        if (StringUtils.isNotEmpty(caigouBean.getCaiGouInfo())) {
            holder.setText(R.id.cg_product_contact, caigouBean.getCaiGouInfo().contains(keyword) ? CommonUtils.highlightText(-13127667, caigouBean.getCaiGouInfo(), keyword) : text);
        }
        // Taps on the row bottom go to KeywordSearchPurchaseItemClickListener together with this row's bean.
        holder.setClickListener(R.id.person_purchase_bottom, new KeywordSearchPurchaseItemClickListener(this, caigouBean));
    }
}
