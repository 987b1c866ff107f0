/*
 * Sub-series list with a checkmark. Each row shows its small-series name, plus a checkmark
 * drawable when its flag in checkedStates is set. setCheckedPosition moves the single checked flag
 * and then refreshes the list.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.ProductSeriseBean;
import com.example.ui.R;

import java.util.List;

public class ProductSeriesAdapter extends BaseAdapter {

    private Context context;

    private List<ProductSeriseBean.TypesBean.ListBean> items;

    /**
     * This array belongs to this instance and holds one checked flag per item.
     */
    private boolean [] checkedStates;

    private int highlightPosition = -1;
    private int checkedPosition = -1;


    /**
     * items must be non-null, because its size fixes the flag array once. Java already starts
     * boolean arrays as false, so every item begins unchecked.
     */
    public ProductSeriesAdapter(Context context,List<ProductSeriseBean.TypesBean.ListBean> items) {
        this.context = context;
        this.items = items;
        checkedStates = new boolean[this.items.size()];

        for (int i = 0; i < this.items.size(); i++) {
            checkedStates[i] = false;
        }
    }

    /**
     * Clears the previous checked flag (index 0 when none was set), stores the new index, sets its
     * flag, then refreshes. Example: with 2 checked, calling with 5 clears flag 2, sets flag 5,
     * and makes checkedPosition 5. The new index must lie in 0..items.size()-1, or the array write
     * throws ArrayIndexOutOfBoundsException.
     */
    public void setCheckedPosition(int checkedPosition) {
        if (this.checkedPosition < checkedStates.length) {
            checkedStates[this.checkedPosition == -1 ? 0 : this.checkedPosition] = false;
            this.checkedPosition = checkedPosition;
            checkedStates[this.checkedPosition] = true;
        }
        this.notifyDataSetChanged();
    }

    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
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

    /**
     * Reads checkedStates by position, so the adapter's count must not exceed the length the array
     * was given in the constructor.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        SeriesViewHolder viewHolder;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(R.layout.myserise_layout_item, null);
            viewHolder = new SeriesViewHolder();
            viewHolder.label = (TextView) v.findViewById(R.id.mymulti_sub_item_textview);
            viewHolder.layout = (RelativeLayout) v.findViewById(R.id.sub_listview_layout);
            viewHolder.checkIcon = (ImageView) v.findViewById(R.id.img_right);
            v.setTag(viewHolder);
        } else {
            v = convertView;
            viewHolder = (SeriesViewHolder) v.getTag();
        }


        ProductSeriseBean.TypesBean.ListBean item = (ProductSeriseBean.TypesBean.ListBean) getItem(position);

        viewHolder.label.setText(item.getProductSmallSeriesName());
        // The icon view is always visible; the checkmark comes and goes through its background
        // resource, where 0 removes the background.
        viewHolder.checkIcon.setVisibility(View.VISIBLE);
        viewHolder.checkIcon.setBackgroundResource(checkedStates[position] ? R.drawable.list_checkmark : 0);

        return v;
    }

    public static class SeriesViewHolder {
        public TextView label;
        public RelativeLayout layout;
        public ImageView checkIcon;
    }
}
