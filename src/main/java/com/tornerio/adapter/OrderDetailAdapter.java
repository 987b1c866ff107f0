package com.tornerio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.OrderDetailResponse;
import com.tornerio.utils.CommonUtils;
import common.image.loader.ImageLoader;
import com.example.ui.R;

import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {
    private List<OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean> details;
    private Activity activity;

    public OrderDetailAdapter(Activity activity, List<OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean> details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public int getCount() {
        // A null list counts as empty so the adapter can be built before data arrives.
        return details != null ? details.size() : 0;
    }

    @Override
    public OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean getItem(int position) {
        // Returns null only for a null list; an out-of-range position still throws from the list.
        return details != null ? details.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetailViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root's layout params from XML are not
            // applied.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.order_management_main_layout_secitem, null);
            holder = new OrderDetailViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.order_management_main_layout_secitem_img);
            holder.titleView = (TextView) convertView.findViewById(R.id.order_management_main_layout_secitem_title);
            holder.propertyView = (TextView) convertView.findViewById(R.id.order_management_main_layout_secitem_property);
            holder.priceView = (TextView) convertView.findViewById(R.id.order_management_main_layout_secitem_price);
            holder.quantityView = (TextView) convertView.findViewById(R.id.order_management_main_layout_secitem_quantity);
            // The holder is stored on the row so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else
            holder = (OrderDetailViewHolder) convertView.getTag();

        OrderDetailResponse.TypesBean.OrderInfoBean.OrderDetailsBean detailsBean = getItem(position);
        // getItem can return null, so this line assumes details is non-null whenever getCount is
        // above zero.
        ImageLoader.display(detailsBean.getProductImage(),
                holder.imageView,
                CommonUtils.getScreenWidth(this.activity));
        // trim throws if the product name is null.
        holder.titleView.setText(detailsBean.getProductName().trim());
        holder.priceView.setText("￥" + detailsBean.getPrice());
        // Empty is checked before null; both cases show the "none" spec text.
        if ("".equals(detailsBean.getProductSpec()) || detailsBean.getProductSpec() == null)
            holder.propertyView.setText("规格 : 无");
        else
            holder.propertyView.setText("规格 : " + detailsBean.getProductSpec());
        holder.quantityView.setText("x" + detailsBean.getNum());
        return convertView;
    }

    class OrderDetailViewHolder {
        private ImageView imageView;

        private TextView titleView;

        private TextView propertyView;

        private TextView priceView;

        private TextView quantityView;
    }

}
