/*
 * Binds each carriage-detail row: an optional icon, an optional coloured key label, a coloured
 * value and an optional divider. Colours come from the activity's resolveColor, and taps on the
 * value go back to the activity with the row position attached.
 */
package com.tornerio.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.example.ui.R;

import java.util.List;

class CarriageDetailAdapter extends SimpleRecyclerAdapter<AcceptCarriageDetailActivity.CarriageDetailItem> {
    final AcceptCarriageDetailActivity carriageDetailActivity;

    CarriageDetailAdapter(AcceptCarriageDetailActivity acceptCarriageDetailActivity, Context context, int i, List list) {
        super(context, i, list);
        this.carriageDetailActivity = acceptCarriageDetailActivity;
    }

    @Override // com.tornerio.adapter.SimpleRecyclerAdapter
    protected void convert(RecyclerItemHolder recyclerItemHolder, int i, AcceptCarriageDetailActivity.CarriageDetailItem carriageDetailItem) {
        // The item's id is used directly as a drawable resource. An id of 0 means no icon, so the
        // icon view is hidden instead of being given resource 0.
        if (carriageDetailItem.getId() == 0) {
            recyclerItemHolder.setVisibility(R.id.iv_icon, View.GONE);
        } else {
            recyclerItemHolder.setVisibility(R.id.iv_icon, View.VISIBLE);
            recyclerItemHolder.setBackgroundResource(R.id.iv_icon, carriageDetailItem.getId());
        }
        // An empty or null name hides the key label, so the value is shown alone.
        if (TextUtils.isEmpty(carriageDetailItem.getName())) {
            recyclerItemHolder.setVisibility(R.id.tv_key, View.GONE);
        } else {
            recyclerItemHolder.setVisibility(R.id.tv_key, View.VISIBLE);
            recyclerItemHolder.setTextWithColor(R.id.tv_key, carriageDetailItem.getName(), this.carriageDetailActivity.resolveColor(carriageDetailItem.getColor2()));
        }
        recyclerItemHolder.setTextWithColor(R.id.tv_value, carriageDetailItem.getPhone(), this.carriageDetailActivity.resolveColor(carriageDetailItem.getType()));
        // The position is stored as the tag so the activity's shared click handler can work out
        // which row's value was tapped.
        recyclerItemHolder.setClickListenerWithTag(R.id.tv_value, this.carriageDetailActivity, Integer.valueOf(i));
        // The divider is shown only below highlighted items and hidden on all other rows.
        recyclerItemHolder.setVisibility(R.id.view_divide, carriageDetailItem.isHighlighted() ? View.VISIBLE : View.GONE);
    }
}
