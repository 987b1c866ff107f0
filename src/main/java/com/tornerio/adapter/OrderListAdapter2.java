package com.tornerio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.OrderSearchListResphone;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

/**
 * Order search results: the order row of the order list (image, order number, buyer, time).
 */
public class OrderListAdapter2 extends BaseAdapter {

    private List<OrderSearchListResphone.TypesEntity.OrderListEntity> orders;
    private LayoutInflater inflater;

    public OrderListAdapter2(Activity activity, List<OrderSearchListResphone.TypesEntity.OrderListEntity> orders) {
        this.orders = orders;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public OrderSearchListResphone.TypesEntity.OrderListEntity getItem(int position) {
        return orders != null ? orders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_management_main_layout_item, null);
            holder = new OrderViewHolder();
            holder.orderNumberTv = (TextView) convertView.findViewById(R.id.product_ordernumder);
            holder.productImage = (SoleImageView) convertView.findViewById(R.id.product_icon);
            holder.shopNameTv = (TextView) convertView.findViewById(R.id.sh_name);
            holder.timeTv = (TextView) convertView.findViewById(R.id.product_time);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        OrderSearchListResphone.TypesEntity.OrderListEntity order = getItem(position);
        if (order != null) {
            holder.productImage.setImageUrl(order.getProductImages());
            holder.orderNumberTv.setText(order.getOrderId());
            holder.shopNameTv.setText(order.getUserName());
            holder.timeTv.setText(order.getOrderTime());
        }
        return convertView;
    }

    class OrderViewHolder {
        SoleImageView productImage;
        TextView orderNumberTv, shopNameTv, timeTv;
    }
}
