/*
 * Binds each company type string to a list row: the row shows the text, shows the tick when the
 * type equals the activity's companyName, and gets a SelectNameClickListener carrying this adapter
 * and the type.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.example.ui.R;

import java.util.List;

/**
 * Company types of the company search filter; the current type is marked, a tap picks one
 * (SelectNameClickListener).
 */
class SelectCompanyStateAdapter extends SimpleRecyclerAdapter<String> {
    final SelectCompanyStateActivity activity;

    SelectCompanyStateAdapter(SelectCompanyStateActivity activity, Context context, int layoutResId, List<String> types) {
        super(context, layoutResId, types);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, String type) {
        holder.setText(R.id.mymulti_listview_item_textview, type);
        // Checking type for null keeps equals from throwing on a null entry; a null type is never
        // marked, and a null companyName marks no row.
        holder.setVisibility(R.id.iv_industry_selected, type != null && type.equals(activity.companyName) ? View.VISIBLE : View.GONE);
        holder.setClickListener(R.id.item_search_sky_eye_company_layout, new SelectNameClickListener(this, type));
    }
}
