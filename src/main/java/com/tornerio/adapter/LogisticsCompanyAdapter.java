/*
 * Fills a list view with one text row per entry of the given list, showing each entry's
 * getKuaiDiZh value. Each row is inflated once, and a holder that caches its text view is kept as
 * the view's tag so recycled rows skip the lookup.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tornerio.bean.LogisticsCompany;
import com.example.ui.R;

import java.util.List;

/**
 * Description:物流公司适配器
 */
public class LogisticsCompanyAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    List<LogisticsCompany.TypesEntity.KuaiDiCompEntity> companies;

    public LogisticsCompanyAdapter(Context context,
                                   List<LogisticsCompany.TypesEntity.KuaiDiCompEntity> companies) {
        this.context = context;
        this.companies = companies;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // Reads the constructor's list directly, so that list must not be null, and changes to it
        // appear on the next refresh.
        return companies.size();
    }

    @Override
    public LogisticsCompany.TypesEntity.KuaiDiCompEntity getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is nothing to recycle, so a row is inflated without being
        // attached and given a new holder as its tag, which the cast below depends on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.logistics_item, parent, false);
            LogisticsViewHolder viewHolder = new LogisticsViewHolder();
            viewHolder.logisticsText = (TextView) convertView.findViewById(R.id.logistics_txt);
            convertView.setTag(viewHolder);
        }
        LogisticsViewHolder holder = (LogisticsViewHolder) convertView.getTag();
        holder.logisticsText.setText(companies.get(position).getKuaiDiZh());
        return convertView;
    }

    private static class LogisticsViewHolder {
        TextView logisticsText;
    }
}
