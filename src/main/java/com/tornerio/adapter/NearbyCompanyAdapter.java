/*
 * Recycler adapter listing nearby places from AMap PoiItem results. Each row shows a 1-based rank,
 * the title, the distance with an "m" suffix and the snippet, and every row shares one click
 * listener supplied by the caller.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.example.ui.R;

import java.util.ArrayList;

public class NearbyCompanyAdapter extends SimpleRecyclerAdapter<PoiItem> {
    private View.OnClickListener clickListener;
    public NearbyCompanyAdapter(Context context, int layoutResId, ArrayList<PoiItem> newDataList, View.OnClickListener listener) {
        super(context, layoutResId, newDataList);
        clickListener=listener;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int p, PoiItem item) {
        // The rank is the position plus one, so the first row (p 0) shows 1.
        holder.setText(R.id.item_nearby_company_num_tv, (CharSequence) String.valueOf(p+1));
        holder.setText(R.id.item_nearby_company_name_tv, (CharSequence) item.getTitle());
        holder.setText(R.id.item_nearby_company_instance_tv, (CharSequence) (item.getDistance()+"m"));
        holder.setText(R.id.item_nearby_company_address_tv, (CharSequence) item.getSnippet());
        // The row position is attached as a tag so the shared listener can tell which item was
        // tapped.
        holder.setClickListenerWithTag(R.id.person_common_layout,clickListener,p);
    }
}
