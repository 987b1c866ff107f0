/*
 * Shows order search results as rows of order_management_main_layout_item, one per OrderListEntity
 * in the list given to the constructor. getView caches each row's views in an OrderViewHolder,
 * then writes the order id, product image, user name and time. It also turns the numeric order
 * status into a text label. The list is read directly on each call and never copied, so it must
 * stay non-null while the adapter is attached.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.OrderSearchListResphone;
import com.tornerio.utils.Logger;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

/**
 * 订单数据集合
 */
public class SearchOrderListAdapter extends BaseAdapter {

    /**
     * Built from the context once, in the constructor.
     */
    private LayoutInflater inflater ;
    private Context context;
    private List<OrderSearchListResphone.TypesEntity.OrderListEntity> orders;

    /**
     * The list is used as given. A null list makes getCount throw, unlike GroupMemberAdapter.
     */
    public SearchOrderListAdapter(Context context, List<OrderSearchListResphone.TypesEntity.OrderListEntity> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows.
        return orders.size();
    }

    @Override
    public OrderSearchListResphone.TypesEntity.OrderListEntity getItem(int position) {
        // No bounds check here: a position outside the list throws from List.get.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the adapter does not provide stable ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        OrderViewHolder holder ;

        if (convertView == null) {

            // Inflated without a parent, so the row root's XML layout parameters are not applied
            // at inflation time.
            convertView = inflater.inflate(R.layout.order_management_main_layout_item, null);

            holder = new OrderViewHolder();

            holder.orderNumberText = (TextView) convertView.findViewById(R.id.product_ordernumder);
            holder.productIcon = (SoleImageView) convertView.findViewById(R.id.product_icon);
            holder.shopNameText = (TextView) convertView.findViewById(R.id.sh_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.product_time);
            holder.resultText = (TextView) convertView.findViewById(R.id.order_management_main_layout_result);

            convertView.setTag(holder);
        }else{
            holder = (OrderViewHolder) convertView.getTag();

        }

        OrderSearchListResphone.TypesEntity.OrderListEntity item = getItem(position);

        holder.orderNumberText.setText(item.getOrderId());
        holder.productIcon.setImageUrl(item.getProductImages());
        holder.shopNameText.setText(item.getUserName());
        holder.timeText.setText(item.getOrderTime());

        // Runs on every bind, so scrolling logs one line for each row shown.
        Logger.info("msg", ">>>>>>>>>status==" + item.getOrderStatus() );

       // Forced visible on each bind because rows are recycled.
       holder.resultText.setVisibility(View.VISIBLE);

        // Maps order status codes to labels. Codes not listed here, for example 6, show an empty
        // label.
        if (item.getOrderStatus() == -1) {
            String closed = "已关闭";
            holder.resultText.setText(closed);
        } else if (item.getOrderStatus() == 3) {
            String completed = "已完成";
            holder.resultText.setText(completed);
        } else if (item.getOrderStatus() == 1) {
            String waitSend = "待发货";
            holder.resultText.setText(waitSend);
        } else if (item.getOrderStatus() == 0) {
            String waitPayment = "待付款";
            holder.resultText.setText(waitPayment);
        } else if (item.getOrderStatus() == 2) {
            String deliveredGoods = "已发货";
            holder.resultText.setText(deliveredGoods);
        } else if(item.getOrderStatus() == 4){
            // Status 4 first fails the checks for -1, 3, 1, 0 and 2, and only then reaches this
            // branch, which sets the refund label.
            String refund=  "退款中";
            holder.resultText.setText(refund);
        }else if(item.getOrderStatus() == 5){
            String dispute=  "维权中";
            holder.resultText.setText(dispute);
        }else if(item.getOrderStatus() == 7){
            String refundRequest=  "申请退款";
            holder.resultText.setText(refundRequest);
        }else{
            // Set explicitly so a recycled row does not keep the previous order's label.
            holder.resultText.setText("");
        }

        return convertView;
    }

    /**
     * Inner class holding the cached child views. Its private fields are still readable by the
     * enclosing adapter.
     */
    class OrderViewHolder {
        private TextView orderNumberText;
        private SoleImageView productIcon;
        private TextView shopNameText;

        private TextView resultText;
        private TextView timeText;
    }
}
