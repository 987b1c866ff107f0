/*
 * Shows area names in a list for ChooseAddressActivity, indents them by the activity's current
 * level, and sends each row's clicks to the activity with the row position as the tag.
 */
package com.tornerio.ui;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.AreaSLBean;
import com.example.ui.R;

import java.util.List;

class ChooseAddressAdapter extends
        SimpleRecyclerAdapter<AreaSLBean> {

    final ChooseAddressActivity activity;

    ChooseAddressAdapter(ChooseAddressActivity activity,
                         Context context, int itemLayoutId,
                         List<AreaSLBean> list) {
        super(context, itemLayoutId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder holder,
                           int position, AreaSLBean item) {

        // Level 4 adds four leading spaces and level 5 adds eight, so deeper levels look nested;
        // any other level shows the name unchanged.
        String str = item.getAreaName();
        if (activity.level == 4)
            str = "    " + item.getAreaName();
        else if (activity.level == 5)
            str = "        " + item.getAreaName();
        holder.setText(R.id.tv_address, str);
        // The activity is the click listener, and the position tag tells it which item was tapped.
        holder.setClickListenerWithTag(R.id.tv_address,
                activity, position);
    }
}
