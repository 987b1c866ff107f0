/*
 * RecyclerView adapter for a product list with batch-select icons. Each row shows the product's
 * name, image, heat rating and creation time, plus a check image drawn from the item's isCheck
 * flag. All rows share one BatchIconClickListener, which tells rows apart by the position stored
 * in the icon's tag. The cancel button and the row body get their own listeners carrying the item
 * and position. The selected flag is passed to the registered SelectionListener through
 * notifySelectionChanged.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.utils.SelectionUtil;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductWindowAdapter extends RecyclerView.Adapter {
    private Context context;
    Handler handler;
    /**
     * The constructor replaces this list with the caller's list, keeping it by reference.
     */
    List<NewProductManagerBean.TypesBean.ListBean> items = new ArrayList<>();

    /**
     * Selection state that notifySelectionChanged passes to the listener.
     */
    boolean selected;
    public SelectionListener listener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * One instance is shared by every row's icon and is attached once per holder.
     */
    View.OnClickListener clickListener = new BatchIconClickListener(this);

    public interface SelectionListener {
        void onSelectionChanged(boolean selected);
    }

    public ProductWindowAdapter(Context context, ArrayList<NewProductManagerBean.TypesBean.ListBean> items, Handler handler) {

        this.context = context;
        this.items = items;
        this.handler = handler;

    }

    /**
     * Passes the current selected flag to the listener, and does nothing when no listener is set.
     */
    final void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selected);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product_window_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;

        NewProductManagerBean.TypesBean.ListBean item = items.get(position);

        // Set on every bind because a holder is reused for different positions, and the shared
        // icon listener reads this tag.
        viewHolder.icon.setTag(position);
        viewHolder.name.setText(item.getProductName());
        viewHolder.image.setImageUrl(item.getProductImage());
        // The item's isCheck flag chooses which check image the icon shows.
        SelectionUtil.setCheckImage(items.get(position).isCheck(), viewHolder.icon);
        // The heat count is used directly as the number of stars.
        viewHolder.rating.setRating(item.getHeatCount());

        // The time is shown only when non-empty, keeping its first 11 characters, so the string
        // must be at least 11 characters long.
        if (StringUtils.isNotEmpty(item.getCreateTime())) {
            viewHolder.upTime.setVisibility(View.VISIBLE);
            viewHolder.upTime.setText(item.getCreateTime().substring(0, 11));
        }

        // A new listener is built on each bind so it carries the item and position now bound to
        // this holder.
        viewHolder.cancelButton.setOnClickListener(new ProductMessageClickListener(this,item, position));

        viewHolder.layout.setOnClickListener(new ProductOpClickListener(this, item, position));
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView upTime;
        private SoleImageView image;
        private TextView cancelButton;
        private RatingBar rating;
        private RelativeLayout layout;
        private ImageView icon;

        public ProductViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_item_product_name);
            image = (SoleImageView) itemView.findViewById(R.id.iv_product_image);
            layout = (RelativeLayout) itemView.findViewById(R.id.product_window_item_layout);
            upTime = (TextView) itemView.findViewById(R.id.tv_item_product_up_time);
            rating = (RatingBar) itemView.findViewById(R.id.rc_rate);
            cancelButton = (TextView) itemView.findViewById(R.id.tv_item_product_cancel);
            icon = (ImageView) itemView.findViewById(R.id.product_batch_window_icon);

            // Attached once when the holder is created, not on each bind.
            icon.setOnClickListener(clickListener);
        }
    }


}
