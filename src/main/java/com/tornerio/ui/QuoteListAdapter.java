/*
 * Binds each purchase request row in the new supply chain list. A row shows the product name, a
 * purchase type label, the quantity, the number of quotes in red, and a quote button whose
 * listener receives that row's item.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.Html;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.QuoteListResponse;
import com.example.ui.R;

import java.util.List;

class QuoteListAdapter extends LayoutItemAdapter<QuoteListResponse.TypesBean.DataBean> {
    final NewSupplyChainAllActivity activity;

    QuoteListAdapter(NewSupplyChainAllActivity activity, Context context, int itemLayoutId, List<QuoteListResponse.TypesBean.DataBean> data) {
        super(context, itemLayoutId, data);
        this.activity = activity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final QuoteListResponse.TypesBean.DataBean item) {
        holder.setText(R.id.tv_item_newsupply_productname, item.getSmallIndustryName());
        // PurchaseType 1 shows the spot/standard goods label. Any other value, including 0, shows
        // the processing/custom goods label.
        holder.setText(R.id.tv_item_newsupply_state, item.getPurchaseType() == 1 ? "现货/标准品" : "加工/定制品");
        holder.setText(R.id.tv_itemsupply_number, "数量:" + item.getNum() + "件");
        // Html.fromHtml renders the count inside a font tag. For example, Cnt 3 gives "已有3家商家报价"
        // with the 3 in #BF4242.
        holder.setText(R.id.tv_item_newsupply_bj_number, Html.fromHtml("已有<font color=\"#BF4242\">" + item.getCnt() + "</font>家商家报价"));
        // A new listener is made on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.setClickListener(R.id.tv_item_newsupply_bj,
                new QuoteDetailClickListener(this, item));
    }
}
