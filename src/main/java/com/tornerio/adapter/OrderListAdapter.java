/*
 * List adapter for sales orders. It turns each order bean into a row showing the product image,
 * order id, user name and order time. Rows are recycled through a view holder stored in the view
 * tag. Only when the adapter is built with orderType 3 does the row also show a refund status
 * label taken from the order status.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.OrderListResphone;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 销售单列表的适配器
 */
public class OrderListAdapter extends BaseAdapter {

    private Map<String, String> statusMap = null;
    private List<OrderListResphone.TypesBean.OrderListBean> orders;
    private LayoutInflater inflater;
    private Activity activity;
    private Handler handler;
    /**
     * A single holder field is reused by every getView call; it only points at the row currently
     * being bound.
     */
    OrderViewHolder holder = null;
    private int orderType = 0;
    private int flag = 0;

    public OrderListAdapter(Activity activity, List<OrderListResphone.TypesBean.OrderListBean> orders, int orderType, Handler handler) {
        this.activity = activity;
        this.orderType = orderType;
        this.handler = handler;
        inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // A null list leaves orders null; getCount then reports 0, so the list never asks for
        // rows.
        if (orders != null) {
            this.orders = orders;
        }
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public OrderListResphone.TypesBean.OrderListBean getItem(int position) {
        // An empty list returns null here, and getView then skips binding. With a non-empty list,
        // the position must be below the list size.
        if (orders.size() > 0) {
            return orders.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // Views are looked up once per inflated row and cached in the tag, so recycled rows skip
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_management_main_layout_item, null);
            holder = new OrderViewHolder();
            holder.orderNumberTv = (TextView) convertView.findViewById(R.id.product_ordernumder);
            holder.productImage = (SoleImageView) convertView.findViewById(R.id.product_icon);
            holder.shopNameTv = (TextView) convertView.findViewById(R.id.sh_name);
            holder.timeTv = (TextView) convertView.findViewById(R.id.product_time);
            holder.resultTv = (TextView) convertView.findViewById(R.id.order_management_main_layout_result);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        // Every field is rewritten on each bind, so a recycled row never shows data from the order
        // it held before.
        OrderListResphone.TypesBean.OrderListBean singleOrderList = getItem(position);
        if (singleOrderList != null) {

            holder.productImage.setImageUrl(singleOrderList.getProductImages());
            holder.orderNumberTv.setText(singleOrderList.getOrderId());
            holder.shopNameTv.setText(singleOrderList.getUserName());
            holder.timeTv.setText(singleOrderList.getOrderTime());


            // For other order types the result view keeps the visibility it was given in the
            // layout.
            if (orderType == 3) {
                holder.resultTv.setVisibility(View.VISIBLE);
                // Status values 7, 4 and -1 map to these labels. Any other status clears the
                // text.
                if (StringUtils.isNotEmpty(singleOrderList.getOrderStatus())) {//7为款退
                    if (singleOrderList.getOrderStatus() == 7) {
                        holder.resultTv.setText("发起退款");
                    } else if (singleOrderList.getOrderStatus() == 4) {
                        holder.resultTv.setText("退款中");
                    } else if (singleOrderList.getOrderStatus() == -1) {
                        holder.resultTv.setText("不同意退款");
                    } else {
                        holder.resultTv.setText("");
                    }
                }
            }
        }
        return convertView;
    }


    class OrderViewHolder {
        private SoleImageView productImage;
        private TextView orderNumberTv, shopNameTv, timeTv, resultTv;
    }
}
