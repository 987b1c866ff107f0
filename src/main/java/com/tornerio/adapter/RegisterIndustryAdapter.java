/*
 * Shows industry entries from a list of DataBean objects as selectable buttons in an AdapterView.
 * Each row shows getBigIndustryName. The row at selectedIndex gets the corners_btn background with
 * white text, and every other row gets corners_bg with gray text. setSelectedIndex only records
 * the index, so the list must be redrawn before the change shows.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.O2OIndustryBean;
import com.example.ui.R;

import java.util.ArrayList;

public class RegisterIndustryAdapter extends BaseAdapter {

    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until an index is set.
     */
    private int selectedIndex = -1;
    private ArrayList<O2OIndustryBean.TypesBean.DataBean> data;

    public RegisterIndustryAdapter(Context context, ArrayList<O2OIndustryBean.TypesBean.DataBean> dataBeen) {
        this.context = context;
        this.data = dataBeen;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // data is read directly, so the constructor must receive a non-null list.
        return data.size();
    }

    @Override
    public O2OIndustryBean.TypesBean.DataBean getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        RegisterIndustryViewHolder holder;
        // Inflates and caches the text view once per new row; recycled rows reuse the holder from
        // the tag.
        if (view == null) {
            holder = new RegisterIndustryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.register_industry_item_layout, null);
            holder.textView = (TextView) view.findViewById(R.id.register_industry_item_tv);
            view.setTag(holder);
        } else {
            holder = (RegisterIndustryViewHolder) view.getTag();
        }
        O2OIndustryBean.TypesBean.DataBean itemBean = getItem(i);
        holder.textView.setText(itemBean.getBigIndustryName());
        // Both branches set background and text color, because a recycled view may still carry the
        // other state.
        if (selectedIndex == i) {
            holder.textView.setBackgroundResource(R.drawable.corners_btn);
            holder.textView.setTextColor(Color.WHITE);
        } else {
            holder.textView.setBackgroundResource(R.drawable.corners_bg);
            holder.textView.setTextColor(Color.parseColor("#505050"));
        }
        return view;
    }

    private static class RegisterIndustryViewHolder {

        TextView textView;
    }

}
