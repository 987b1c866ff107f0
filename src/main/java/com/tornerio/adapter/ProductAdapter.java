/*
 * Binds product-management rows from a list of NewProductManagerBean list beans. Each row shows
 * the name, creation time, image, heat rating, push count and a check icon drawn from the bean's
 * check flag. Clickable views carry their row position as a tag so the shared
 * ProductBatchClickListener can tell rows apart, while each bind also installs long-click and edit
 * listeners for its bean. requestPushInfo fetches push data for a product and hands the reply,
 * with the bean, to PushInfoCallback.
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
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.SelectionUtil;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Null until setProducts is called, so getItemCount and binding need it set first.
     */
    List<NewProductManagerBean.TypesBean.ListBean> products;
    Context context;
    boolean allChecked = false;
    /**
     * One listener instance is shared by all rows; it tells rows apart by the position tags set in
     * onBindViewHolder.
     */
    View.OnClickListener itemClickListener = new ProductBatchClickListener(this);
    private CheckListener listener;

    public ProductAdapter(Context c, Handler handler){
        context = c;
        this.handler = handler;
    }

    /**
     * Does nothing when no CheckListener is registered; otherwise it passes on the current
     * allChecked value.
     */
    final void notifyListener(){
        if (listener != null){
            listener.onCheckChanged(allChecked);
        }
    }

    Handler handler;
    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setListener(CheckListener listener){
        this.listener = listener;
    }
    public interface CheckListener{
        public void onCheckChanged(boolean allChecked);
    }

    public void setProducts(List<NewProductManagerBean.TypesBean.ListBean> products) {
        this.products = products;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_layout, null);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (ProductViewHolder)holder;
        NewProductManagerBean.TypesBean.ListBean bean = products.get(position);
        viewHolder.nameText.setText(bean.getProductName());
        // Keeps the first 11 characters of the creation time, so a shorter string throws
        // StringIndexOutOfBoundsException.
        viewHolder.timeText.setText(bean.getCreateTime().substring(0, 11));
        viewHolder.productImage.setImageUrl(bean.getProductImage());
        viewHolder.ratingBar.setRating(bean.getHeatCount());
        boolean checked = bean.isCheck();
        // Holders are reused, so every clickable view is re-tagged with the current position for
        // the shared listener to read.
        viewHolder.batchIcon.setTag(position);
        viewHolder.itemLayout.setTag(position);
        viewHolder.yyzdText.setTag(position);
        viewHolder.pushText.setTag(position);
        SelectionUtil.setCheckImage(checked,viewHolder.batchIcon);
        // Shows the label text followed by the push count in parentheses, e.g. a count of 3 ends
        // with (3).
        viewHolder.pushText.setText("云网通推送" +" (" + bean.getPushCount()+ ")");
        viewHolder.itemLayout.setOnLongClickListener(new ProductLongClickListener(this, bean, position));
        // This runs after the holder constructor installs the shared listener, so on itemLayout
        // the edit listener replaces it and handles plain clicks.
        viewHolder.itemLayout.setOnClickListener(new ProductEditClickListener(this, bean, position));
    }

    class ProductViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView timeText;
        TextView pushText;
        TextView yyzdText;
        ImageView batchIcon;
        SoleImageView productImage;
        RatingBar ratingBar;
        RelativeLayout itemLayout;
        public ProductViewHolder(View view) {
            super(view);
            nameText = (TextView)view.findViewById(R.id.tv_item_product_descibe);
            timeText = (TextView)view.findViewById(R.id.tv_item_product_up_time);
            pushText = (TextView)view.findViewById(R.id.tv_item_product_ts);
            yyzdText = (TextView)view.findViewById(R.id.tv_item_product_yyzd);
            batchIcon = (ImageView)view.findViewById(R.id.product_batch_manage_icon);
            productImage = (SoleImageView)view.findViewById(R.id.iv_product_image);
            ratingBar = (RatingBar)view.findViewById(R.id.rc_rate);
            itemLayout = (RelativeLayout)view.findViewById(R.id.product_manage_item_layout);
            // These listeners are registered once per holder; the row each click refers to comes
            // from the tags rewritten on every bind.
            batchIcon.setOnClickListener(itemClickListener);
            itemLayout.setOnClickListener(itemClickListener);
            pushText.setOnClickListener(itemClickListener);
            yyzdText.setOnClickListener(itemClickListener);

        }
    }

    /**
     * Builds the URL from the push-info base, the action with the product id, and CommonUtils'
     * user parameters, then requests it as text. The reply goes to a PushInfoCallback holding this
     * adapter and the bean.
     */
    void requestPushInfo(String productId, NewProductManagerBean.TypesBean.ListBean bean){
        String urlFormat = ApiUrls.pushInfoUrl + "getProductywt&productId=";
        String url = urlFormat + productId + CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url, new PushInfoCallback(this, bean));
    }

    public View.OnClickListener getItemClickListener(){
        return itemClickListener;
    }
}
