/*
 * Fills each bill-detail row in BillDetailFragment's RecyclerView. A row shows the buyer's avatar,
 * a line saying the buyer bought N items, the update time, the total with a plus sign, and the
 * order status. The status text colour depends on the status value, and the colours come from the
 * fragment's Resources.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.BillDetailResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class BillDetailAdapter extends SimpleRecyclerAdapter<BillDetailResponse.TypesBean.DataBean> {


    BillDetailAdapter(BillDetailFragment billDetailFragment, Context context, int itemLayoutId, List<BillDetailResponse.TypesBean.DataBean> datas) {
        super(context, itemLayoutId, datas);
        this.fragment = billDetailFragment;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, BillDetailResponse.TypesBean.DataBean data) {
        SoleImageView ivHead = (SoleImageView) holder.findView(R.id.iv_head);
        ivHead.setPortraitImageUrl(data.getHeadImg());
        //购买
        String name = data.getNiName();
        // For a product count of 3 the line reads the nickname followed by 购买了3件商品.
        StringBuilder sbContent = new StringBuilder();
        sbContent.append(name)
                .append("购买了")
                .append(data.getProductCount())
                .append("件商品");
        holder.setText(R.id.tv_buy_content, (CharSequence) sbContent.toString());
        //时间
        String time = StringUtils.tranDiffDateFormat(data.getUpdateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm");
        holder.setText(R.id.tv_buy_time, (CharSequence) time);
        //交易额
        holder.setText(R.id.tv_trade_money, (CharSequence) ("+" + CommonUtils.formatDecimal(data.getProductPriceAll())));
        //交易状态
        holder.setText(R.id.tv_trade_state, (CharSequence) data.getOrderstatus());
        TextView tvTradeState = (TextView) holder.findView(R.id.tv_trade_state);
        // Blue is the default for any other status, including null, because each equals call is
        // made on the literal.
        int color = this.fragment.getResources().getColor(R.color.blue_bill_detail);
        // Statuses are matched as exact strings: 交易成功 (success) shows red, 交易进行中 (in progress)
        // shows green, and 交易关闭 (closed) shows gray.
        if ("交易成功".equals(data.getOrderstatus())) {
            color = this.fragment.getResources().getColor(R.color.red);
        } else if ("交易进行中".equals(data.getOrderstatus())) {
            color = this.fragment.getResources().getColor(R.color.green_bill_detail);
        } else if ("交易关闭".equals(data.getOrderstatus())) {
            color = this.fragment.getResources().getColor(R.color.gray_bill_detail);
        }
        tvTradeState.setTextColor(color);
    }
    /**
     * This field is only used to look up the status colours.
     */
    final BillDetailFragment fragment;

}
