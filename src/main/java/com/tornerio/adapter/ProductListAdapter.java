/*
 * Single-choice list of product series names. The row at selectedPosition gets the selected text
 * color and layout background, and every other row gets the default text color on a transparent
 * background. Row views are recycled through a ProductListViewHolder kept as each view's tag.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.ProductSeriseBean;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {

    /**
     * The constructor overwrites this with its argument, which may be null; getCount then reports
     * 0.
     */
    private List<ProductSeriseBean.TypesBean.ListBean> items = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;
    /**
     * -1 highlights no row, and any value outside 0..count-1 likewise matches no row.
     */
    private int selectedPosition = -1;
    private boolean selectable = false;

    public ProductListAdapter(List<ProductSeriseBean.TypesBean.ListBean> items, Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);

        selectable = false;
    }

    /**
     * Only records the index, so the caller must call notifyDataSetChanged for visible rows to
     * change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items != null ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        ProductListViewHolder viewHolder;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.mymultilistview_item_layout, null);
            viewHolder = new ProductListViewHolder();
            viewHolder.label = (TextView) v.findViewById(R.id.mymulti_listview_item_textview);
            viewHolder.layout = (RelativeLayout) v.findViewById(R.id.mymultilist_layout);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (ProductListViewHolder) v.getTag();
        }

        // Both branches set the text color, so a recycled row never keeps the selected color.
        if (selectedPosition == position) {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.mymultilist_selecttext_color));
            viewHolder.layout.setBackgroundColor(context.getResources().getColor(R.color.mymultilist_layout_color));
        } else {
            viewHolder.label.setTextColor(context.getResources().getColor(R.color.mymultilist_defaulttext_color));
            // Transparent clears the highlight from a recycled view.
            viewHolder.layout.setBackgroundColor(Color.TRANSPARENT);
        }


        // The cast is needed because getItem here is declared to return Object.
        ProductSeriseBean.TypesBean.ListBean item = (ProductSeriseBean.TypesBean.ListBean) getItem(position);
        viewHolder.label.setText(item.getProductSeriesName());
        return v;
    }

    public static class ProductListViewHolder {
        public TextView label;
        public RelativeLayout layout;
    }
}
