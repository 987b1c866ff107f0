/*
 * Binds a list of industry products to RecyclerView rows, using one of two row layouts chosen when
 * the adapter is built. Each row shows the price, image, name, two attribute columns, minimum
 * batch, distance and place. Each bound row's position layout gets an
 * IndustryProductDetailClickListener that holds this adapter and the row's bean.
 */
package com.tornerio.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.IndustryProductBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Although the class is generic, onBindViewHolder casts every item to
 * IndustryProductBean.TypesBean.DatalistBean, so the list must hold only that type or binding
 * throws ClassCastException.
 */
public class IndustryProductAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<T> items;
    Context context;
    private boolean selectMode;
    private boolean hotBrand;

    public IndustryProductAdapter(Context context, ArrayList<T> items, boolean hotBrand) {
        this.items = items;
        this.hotBrand = hotBrand;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setSelectMode(boolean mode){
        this.selectMode = mode;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // hotBrand is fixed at construction, so every row uses the same layout. Both layouts must
        // supply all the ids IndustryViewHolder looks up, or its fields stay null and binding
        // throws.
        if (hotBrand)
            view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sgv_hot_brand, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_bottom_item_industry, parent, false);
        return new IndustryViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IndustryViewHolder){
            IndustryViewHolder holder1 = (IndustryViewHolder) holder;
            IndustryProductBean.TypesBean.DatalistBean bean = (IndustryProductBean.TypesBean.DatalistBean) items.get(position);
            holder1.priceText.setText(CommonUtils.formatPriceRange(bean.getPrice1(),bean.getPrice2(),bean.getPrice3()));
            holder1.productImage.setImageUrl(CommonUtils.addHttpScheme(bean.getProductImage()));
            holder1.descriptionText.setText(bean.getProductName());
            holder1.materialText.setText(bean.getCol1());
            holder1.dressText.setText(bean.getCol2());
            // A minimum batch of 0 hides the label; otherwise the count, the unit and the 起批
            // suffix are joined, e.g. 10 with unit 件 gives 10件起批.
            if (bean.getPriceNum1() != 0){
                holder1.minBatchText.setVisibility(View.VISIBLE);
                holder1.minBatchText.setText(bean.getPriceNum1() + bean.getDanWei() + "起批");

            }else {
                holder1.minBatchText.setVisibility(View.GONE);

            }  if (bean.getDistance() != null) {
                // The distance is printed with a km suffix, e.g. 2.5 gives 2.5km; a null distance
                // clears the text so a recycled row shows no stale value.
                holder1.distanceText.setText(bean.getDistance().toString() + "km");
            } else {
                holder1.distanceText.setText("");
            }

            // A name made only of spaces counts as missing, because removing the spaces leaves
            // length 0, so the fallback place text is shown instead.
            if (bean.getT_Name()!= null&&bean.getT_Name().replace(" ","").length()>0){
                holder1.placeText.setText(bean.getT_Name());
            }else {
                holder1.placeText.setText("未知位置");
            }

            // A new listener is created on every bind so that a recycled row opens the bean it
            // currently shows.
            holder1.positionLayout.setOnClickListener(new IndustryProductDetailClickListener(this,bean));
        }
    }
    /**
     * Caches the row views found by id in either layout; positionLayout is private, but the
     * enclosing adapter can still reach it.
     */
    public static class IndustryViewHolder extends RecyclerView.ViewHolder{
        public SoleImageView productImage;
        public TextView descriptionText;
        public TextView materialText;
        public TextView dressText;
        public TextView priceText;
        public TextView minBatchText;
        public TextView distanceText;
        public TextView placeText;
        private RelativeLayout positionLayout;
        // 加上图片后要在ViewHolder 中扩展
        public IndustryViewHolder(View view) {
            super(view);
            productImage = (SoleImageView) view.findViewById(R.id.iv_sign);
            descriptionText = (TextView) view.findViewById(R.id.tv_describe);
            materialText = (TextView) view.findViewById(R.id.tv_material);
            dressText = (TextView) view.findViewById(R.id.tv_dress);
            priceText = (TextView) view.findViewById(R.id.tv_money);
            minBatchText = (TextView) view.findViewById(R.id.tv_mo);
            placeText = (TextView) view.findViewById(R.id.tv_place);
            distanceText = (TextView) view.findViewById(R.id.tv_distance);
            positionLayout = (RelativeLayout) view.findViewById(R.id.current_position);
        }
    }

}
