/*
 * Adapter for recharge records, where each row shows an icon, a payment-method title, a date and
 * an amount. Rows are filled only when the pay-type filter passed in ends in "3". In that case
 * records whose pay type ends in "1" get the alipay icon and title, and all other records get the
 * WeChat ones.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.response.RechargeResponse;
import com.example.ui.R;

import java.util.ArrayList;

public class RechargeRecordAdapter extends BaseAdapter {
    private String payTypeFilter;
    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null. getCount
     * treats null as zero rows.
     */
    private ArrayList<RechargeResponse.RechargeListEntity> records = new ArrayList<>();

    public RechargeRecordAdapter(Context context, ArrayList<RechargeResponse.RechargeListEntity> records, String payType) {
        this.context = context;
        this.records = records;
        this.payTypeFilter = payType;
    }

    @Override
    public int getCount() {
        return records != null ? records.size() : 0;
    }

    @Override
    public RechargeResponse.RechargeListEntity getItem(int position) {
        // Returns null for an empty list, but the list calls getView only for positions below
        // getCount.
        return (records.size() > 0) ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RechargeViewHolder viewHolder = null;
        RechargeResponse.RechargeListEntity item;
        if (convertView == null) {
            viewHolder = new RechargeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.disc_red_detail_item, null);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.request_headicon);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.disc_name);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.disc_requst_time);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.disc_requst_money);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (RechargeViewHolder) convertView.getTag();
        }
        item = getItem(position);

        // When the filter does not end in "3", nothing is set. A recycled row keeps its previous
        // content, and a new row keeps the layout defaults.
        if (payTypeFilter.endsWith("3")) {
                if (item.getPayType().endsWith("1")) {
                viewHolder.iconView.setImageResource((R.drawable.zhifubao_item_img));
            } else {
                viewHolder.iconView.setImageResource((R.drawable.weixin_item_img));
            }
        }
        if (payTypeFilter.endsWith("3")) {
            if (item.getPayType().endsWith("1")) {
                viewHolder.titleView.setText(context.getString(R.string.alipay));
            } else {
                viewHolder.titleView.setText(context.getString(R.string.wechat_pay));
            }
            viewHolder.timeView.setText(item.getRechargeDate());
            // The amount is the raw cash value followed by the yuan string. For example, 50 shows
            // as "50" plus that suffix.
            viewHolder.moneyView.setText(item.getRechargeCash() + context.getString(R.string.yuan));
        }
        return convertView;
    }

    class RechargeViewHolder {
        private ImageView iconView;
        private TextView titleView;
        private TextView timeView;
        private TextView moneyView;
    }
}
