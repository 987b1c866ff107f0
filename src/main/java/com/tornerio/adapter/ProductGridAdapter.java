/*
 * Drives a RecyclerView whose first cell is a sort bar with four tabs and whose other cells show
 * products. Positions index items directly, so product cells read items.get(position) and element
 * 0 never shows as a product. An empty list still yields a count of 1, so the sort bar appears.
 * The adapter is the click listener for both kinds of cell: onClick tells them apart by the
 * product click area's id. A tab tap clears selection on the tabs saved from the last bound sort
 * bar and selects the tapped one. Either kind of tap is then reported through ItemClickListener.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callback.ItemClickListener;
import com.tornerio.bean.response.ProductByMidIndustryResponse;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**商品列表
 */
public class ProductGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private List<T> items;
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * View type codes produced by getItemViewType and switched on in onCreateViewHolder; only 0
     * and 2 are ever produced.
     */
    final private int TYPE_SORT = 0;
    final private int TYPE_PRODUCT = 2;
    /**
     * Set when the sort bar is bound and null until then; onClick reads it for tab taps.
     */
    private List<View> sortViews;

    public ProductGridAdapter(Context context, ArrayList<T> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        //第一个item为排序栏，数据为空时也至少显示一项
        return items.size() == 0 ? 1 : items.size() ;
    }

    @Override
    public int getItemViewType(int position) {
         // Position 0 is always the sort bar, whatever items holds.
         return position != 0 ? TYPE_PRODUCT : TYPE_SORT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_SORT:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_industy_gridview_page, parent, false);
                viewHolder = new SortViewHolder(itemView);
                break;
            case TYPE_PRODUCT:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_gridview_page, parent, false);
                viewHolder =new  ProductViewHolder(itemView);
                break;
        }
        return viewHolder;
    }
    /**
     * Defaults to false, so the sales-volume badge stays hidden until enabled.
     */
    private boolean showVolume;
    public void setShowVolume(boolean showVolume) {
        this.showVolume = showVolume;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ProductViewHolder) {
            ProductViewHolder holder1 = (ProductViewHolder) holder;
            // The cast assumes items hold ProductListBean objects.
            ProductByMidIndustryResponse.TypesBean.ProductListBean bean = (ProductByMidIndustryResponse.TypesBean.ProductListBean)items.get(position);
            holder1.nameText.setText(bean.getShangQingTitle());
            holder1.priceText.setText(context.getString(R.string.product_price, String.valueOf(bean.getPrice())));
            // The badge shows only when enabled and more than 5 have sold: 6 shows it, 5 hides it.
            // The else branch resets visibility on recycled holders.
            if(showVolume && bean.getYiShouShuLiang() > 5) {
                holder1.redQuantityLayout.setVisibility(View.VISIBLE);
                holder1.volumeText.setText(context.getString(R.string.product_volume,bean.getYiShouShuLiang()));
            } else {
                holder1.redQuantityLayout.setVisibility(View.GONE);
            }
            holder1.image.setImageUrl(bean.getShangQingImg1());
            holder1.clickArea.setOnClickListener(this);
            // The index into items is stored on clickArea, which is the view registered as the
            // listener and whose tag onClick reads.
            holder1.clickArea.setTag(position);
        } else if(holder instanceof SortViewHolder) {
            SortViewHolder holder1 = (SortViewHolder)holder;
            // Keeps this holder's tabs so onClick can clear their selection before selecting the
            // tapped one.
            this.sortViews = holder1.tabs;
            holder1.synthesizeTab.setOnClickListener(this);
            holder1.priceTab.setOnClickListener(this);
            holder1.newProductTab.setOnClickListener(this);
            holder1.saleVolumeTab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Any id other than the product click area is treated as a sort tab.
        if (v.getId() != R.id.ll_grivdview_product) {
            for(View tab: sortViews) {
               tab.setSelected(false);
            }
            v.setSelected(true);
            // Tab taps report position 0, no data and code 0, so receivers tell them from product
            // taps, which use code 2.
            itemClickListener.onItemClick(v, 0, null, 0);
        } else {
            // The tag read here is the position set in onBindViewHolder, passed along with the
            // whole items list.
            itemClickListener.onItemClick(v, (int)v.getTag(), items, 2);
        }
    }

    public static class  ProductViewHolder extends RecyclerView.ViewHolder {
        public SoleImageView image;
        public TextView nameText;
        public TextView volumeText;
        public TextView priceText;
        private LinearLayout clickArea;
        private RelativeLayout redQuantityLayout;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = (SoleImageView) itemView.findViewById(R.id.siv_item_product_list_img);
            nameText = (TextView) itemView.findViewById(R.id.mtv_item_product_list_name);
            priceText = (TextView) itemView.findViewById(R.id.mtv_item_product_list_number);
            volumeText = (TextView) itemView.findViewById(R.id.mtv_item_product_list_succeed_count);
            clickArea = (LinearLayout)itemView.findViewById(R.id.ll_grivdview_product);
            redQuantityLayout = (RelativeLayout)itemView.findViewById(R.id.rl_product_red_quantity);
        }
    }
    private static class SortViewHolder extends RecyclerView.ViewHolder {
        public TextView saleVolumeTab;
        public TextView newProductTab;
        public TextView priceTab;
        public TextView synthesizeTab;
        private List<View> tabs;
        public SortViewHolder(View itemView) {
            super(itemView);
            saleVolumeTab = (TextView) itemView.findViewById(R.id.sort_sale_volume);
            newProductTab = (TextView) itemView.findViewById(R.id.sort_publish_new_product);
            priceTab = (TextView) itemView.findViewById(R.id.sort_publish_price);
            synthesizeTab = (TextView) itemView.findViewById(R.id.sort_publish_synthesize);
            // The synthesize tab starts selected in every newly created sort bar.
            synthesizeTab.setSelected(true);
            // Collects all four tabs so a tap can clear the selection on each before selecting
            // one.
            tabs = new ArrayList<>();
            tabs.add(saleVolumeTab);
            tabs.add(newProductTab);
            tabs.add(priceTab);
            tabs.add(synthesizeTab);
        }
    }


}
