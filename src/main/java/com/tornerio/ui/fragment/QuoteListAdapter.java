/*
 * Binds each quote-list entry to a recycler row: inquiry number, end date, company, product name
 * and image, plus a folded or unfolded remark. The owning fragment's quoteState controls the
 * bottom button bar. Five views in the row send clicks to the fragment with the row position as
 * their tag.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class QuoteListAdapter extends SimpleRecyclerAdapter<QuoteListResponse.TypesBean.DataBean> {
    final MyQuoteListFragment fragment;

    QuoteListAdapter(MyQuoteListFragment myQuoteListFragment, Context context, int i, List<QuoteListResponse.TypesBean.DataBean> list) {
        super(context, i, list);
        this.fragment = myQuoteListFragment;
    }

    @Override // com.tornerio.adapter.SimpleRecyclerAdapter
    protected void convert(RecyclerItemHolder itemHolder, int position, QuoteListResponse.TypesBean.DataBean dataBean) {
        String markString = "";
        itemHolder.setText(R.id.tv_inquiry_number, dataBean.getEntrustPurchaseNo());
        // Converts the server's "yyyy-MM-dd HH:mm:ss" text to the "yyyy/MM/dd" form.
        itemHolder.setText(R.id.tv_end_date, StringUtils.tranDiffDateFormat(dataBean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));
        itemHolder.setText(R.id.tv_company_name, dataBean.getCompanyName());
        // State 5 hides the bottom button bar; every other state shows it.
        if (this.fragment.quoteState == 5) {
            itemHolder.setVisibility(R.id.boom_btn_layout, View.GONE);
        } else {
            itemHolder.setVisibility(R.id.boom_btn_layout, View.VISIBLE);
        }
        // These defaults apply when no better value is found: a cut at 30 characters and a
        // two-line limit. The two-line limit also holds when there is no remark.
        int defaultCutLength = 30;
        int maxLines = 2;
        String remarkText = "";
        TextView remarkView = (TextView) itemHolder.findView(R.id.tv_inquiry_remark);
        if (!TextUtils.isEmpty(dataBean.getRemarks())) {
            itemHolder.setVisibility(R.id.inquiry_remark_linear, View.VISIBLE);
            // A remark of at most 30 characters, or one the user has expanded, is shown whole with
            // up to 8 lines. An expanded remark also shows the collapse icon.
            if (dataBean.getRemarks().length() <= 30 || dataBean.isShowAllInquiryInfo()) {
                if (dataBean.isShowAllInquiryInfo()) {
                    itemHolder.setVisibility(R.id.iv_show_more, View.GONE);
                    itemHolder.setVisibility(R.id.iv_end_more, View.VISIBLE);
                } else {
                    itemHolder.setVisibility(R.id.iv_show_more, View.GONE);
                    itemHolder.setVisibility(R.id.iv_end_more, View.GONE);
                }
                markString = remarkText + dataBean.getRemarks();
                maxLines = 8;
            } else {
                // The helper returns two numbers. The first is used as the cut position, with -1
                // meaning none, and the second is compared against 74.
                int[] limitInLength = StringUtils.indexFixedLength(dataBean.getRemarks(), 60);
                // Below 74 the full remark is kept under the two-line limit. The end_more icon is
                // left untouched here.
                if (limitInLength[1] < 74) {
                    markString = remarkText + dataBean.getRemarks();
                    itemHolder.setVisibility(R.id.iv_show_more, View.GONE);
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(remarkText);
                    if (limitInLength[0] != -1) {
                        // When the helper gives no cut position, the cut stays at 30, so a long
                        // remark shows its first 30 characters followed by "...".
                        defaultCutLength = limitInLength[0];
                    }
                    sb.append(dataBean.getRemarks().substring(0, defaultCutLength));
                    sb.append("...");
                    markString = sb.toString();
                    itemHolder.setVisibility(R.id.iv_show_more, View.VISIBLE);
                    itemHolder.setVisibility(R.id.iv_end_more, View.GONE);
                }
            }
        } else {
            itemHolder.setVisibility(R.id.inquiry_remark_linear, View.GONE);
        }
        // Applied on every path, which resets a limit that an earlier bind of this row may have
        // set.
        remarkView.setMaxLines(maxLines);
        itemHolder.setText(R.id.tv_inquiry_remark, markString);
        itemHolder.setText(R.id.tv_product_name, dataBean.getProductName());
        SoleImageView imageView = (SoleImageView) itemHolder.findView(R.id.iv_product_img);
        imageView.setImageUrl(dataBean.getProductImage());
        // All five targets share the fragment as their listener. The fragment tells the rows apart
        // by the position tag and the actions apart by the view id.
        itemHolder.setClickListenerWithTag(R.id.tv_do_inquiry, this.fragment, Integer.valueOf(position));
        itemHolder.setClickListenerWithTag(R.id.iv_show_more, this.fragment, Integer.valueOf(position));
        itemHolder.setClickListenerWithTag(R.id.item_quote_layout, this.fragment, Integer.valueOf(position));
        itemHolder.setClickListenerWithTag(R.id.iv_end_more, this.fragment, Integer.valueOf(position));
        itemHolder.setClickListenerWithTag(R.id.ll_company_name, this.fragment, Integer.valueOf(position));
    }
}
