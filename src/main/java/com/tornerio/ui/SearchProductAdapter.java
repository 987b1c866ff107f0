/*
 * Binds each product row in the search results. It shows a price range, a minimum-order label when
 * one exists, and the name and two extra columns, with the current search text highlighted. The
 * query is read from the activity's search field each time a row is bound, so highlighting follows
 * the text at bind time.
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

class SearchProductAdapter extends LayoutItemAdapter<Search_ALL_Bean.TypesBean.ProductBean> {
    /**
     * Used only to read searchEdit's current text during binding.
     */
    final SearchMoreStateActivity searchActivity;

    SearchProductAdapter(SearchMoreStateActivity searchActivity, Context context, int itemLayoutId, List<Search_ALL_Bean.TypesBean.ProductBean> dataList) {
        super(context, itemLayoutId, dataList);
        this.searchActivity = searchActivity;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, Search_ALL_Bean.TypesBean.ProductBean data) {
        holder.setVisibility(R.id.tv_money_lin, View.VISIBLE);
        holder.setImageUrl(R.id.left_linear_img, data.getProductImage());
        // The three price fields are combined by CommonUtils.formatPriceRange.
        holder.setText(R.id.tv_money, (CharSequence) CommonUtils.formatPriceRange(data.getPrice1(), data.getPrice2(), data.getPrice3()));
        // A count of 0 hides the label. For example, 10 with the unit "件" is shown as "10件起批".
        if (data.getPriceNum1() != 0) {
            holder.setVisibility(R.id.tv_mo, View.VISIBLE);
            holder.setText(R.id.tv_mo, (CharSequence) (data.getPriceNum1() + data.getDanWei() + "起批"));
        } else {
            holder.setVisibility(R.id.tv_mo, View.GONE);
        }
        if (StringUtils.isNotEmpty(data.getProductName())) {
            // Highlights with the opaque ARGB color 0xFF37B00D when the name contains the query.
            if (data.getProductName().contains(searchActivity.searchEdit.getText().toString())) {
                holder.setText(R.id.cg_nameand_number, (CharSequence) CommonUtils.highlightText(0xFF37B00D, data.getProductName(), searchActivity.searchEdit.getText().toString()));
            } else {
                holder.setText(R.id.cg_nameand_number, (CharSequence) data.getProductName());
            }
        }

        // Only Col1 is matched against the query; Col2 is highlighted only when Col1 matches, and
        // the two are joined with ";", as in "A;B".
        if (StringUtils.isNotEmpty(data.getCol1())) {
            String s = "";
            if (data.getCol1().contains(searchActivity.searchEdit.getText().toString())) {
                s = String.valueOf(CommonUtils.highlightText(0xFF37B00D, data.getCol1(), searchActivity.searchEdit.getText().toString()));
                if (StringUtils.isNotEmpty(data.getCol2())) {
                    s = s + ";" + CommonUtils.highlightText(0xFF37B00D, data.getCol2(), searchActivity.searchEdit.getText().toString());
                }
            } else {
                s = data.getCol1();
                if (StringUtils.isNotEmpty(data.getCol2())) {
                    s = s + ";" + data.getCol2();
                }
            }
            holder.setText(R.id.cg_product_contact, (CharSequence) s);
        } else {
            // An empty Col1 clears the field even when Col2 has text.
            holder.setText(R.id.cg_product_contact, (CharSequence) "");
        }
        // Each row gets a listener that holds its own product bean.
        holder.setClickListener(R.id.person_purchase_bottom, new ProductShowClickListener(this, data));
    }
}
