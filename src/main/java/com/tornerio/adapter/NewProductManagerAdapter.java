/*
 * Binds each product entry into a quick-adapter row with its name, creation date, image, heat
 * rating, selection icon and two action views. The selection icon carries the row's layout
 * position as its tag and shares one click listener built with this adapter. The two action views
 * get new listeners that hold the item and position on every bind. Check-state changes reach
 * outside code through the optional listener set with setCheckListener.
 */
package com.tornerio.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.utils.SelectionUtil;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NewProductManagerAdapter extends BaseQuickAdapter<NewProductManagerBean.TypesBean.ListBean, BaseViewHolder> {

    /**
     * The constructor replaces this list with its own argument, so it refers to the same list the
     * base adapter was given.
     */
    List<NewProductManagerBean.TypesBean.ListBean> items = new ArrayList<>();
    Handler handler;
    boolean checked;
    public CheckChangeListener checkListener;
    View.OnClickListener checkClickListener = new BatchWindowClickListener(this);

    public NewProductManagerAdapter(int layoutResId, List<NewProductManagerBean.TypesBean.ListBean> data, Handler handler) {
        super(layoutResId, data);
        this.items = data;
        this.handler = handler;
    }

    /**
     * Reports the current checked flag to the registered listener and does nothing when no
     * listener is set.
     */
    final void dispatchCheckState() {
        if (checkListener != null) {
            checkListener.onCheckChanged(checked);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, NewProductManagerBean.TypesBean.ListBean item) {
        helper.setText(R.id.tv_item_product_name, item.getProductName());
        if (StringUtils.isNotEmpty(item.getCreateTime())) {
            // Only the first 11 characters of the creation time are shown, so a non-empty value
            // must be at least 11 characters long or substring throws.
            helper.setText(R.id.tv_item_product_up_time, (item.getCreateTime().substring(0, 11)));
        }
        ImageView batchIcon = (ImageView) helper.getView(R.id.product_batch_window_icon);
        TextView cancelTime = (TextView) helper.getView(R.id.tv_item_product_cancel);
        TextView batchTime = (TextView) helper.getView(R.id.tv_item_product_time);

        batchTime.setVisibility(View.VISIBLE);

        int position = helper.getLayoutPosition();
        SelectionUtil.setCheckImage(item.isCheck(), batchIcon);
        // Tagging the icon with its position lets the single shared listener tell the rows apart.
        batchIcon.setTag(position);
        batchIcon.setOnClickListener(checkClickListener);

        SoleImageView productImage = (SoleImageView) helper.getView(R.id.iv_product_image);
        productImage.setImageUrl(item.getProductImage());
        RatingBar heat = (RatingBar) helper.getView(R.id.rc_rate);
        heat.setRating((float) item.getHeatCount());


        // These listeners are built on every bind, so each one holds the item and position of the
        // row's current binding.
        cancelTime.setOnClickListener(new ProductPushListener(this, item, position));

        batchTime.setOnClickListener(new ProductBatchListener(this, item, position));
    }

    public void setCheckListener(CheckChangeListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface CheckChangeListener {
        void onCheckChanged(boolean c);
    }

    public  View.OnClickListener getCheckClickListener() {
        return checkClickListener;
    }
}
