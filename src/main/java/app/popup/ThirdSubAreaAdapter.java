/*
 * Binds a second-level area list for the area selection popup, using the popup's
 * purchaseHallActivity as the context for colors. The row at lastIndex is drawn in white with
 * orange text, and other rows use the window background and the default color. Each bind attaches
 * a click listener that completes the choice and closes the popup.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.AreaSLBean;
import com.example.ui.R;

import java.util.List;

class ThirdSubAreaAdapter extends LayoutItemAdapter<AreaSLBean>
{
    final AreaSelectPopup popup;

    ThirdSubAreaAdapter(AreaSelectPopup popup, Context context, int layoutId, List<AreaSLBean> areas) {
        super(context, layoutId, areas);
        this.popup = popup;

    }

    @Override
    protected void bindItem(CommonViewHolder helper,int position,
                            AreaSLBean area) {

        int color;
        if(popup.lastIndex == position) {
            helper.setBackgroundResource(R.id.mymultilist_layout, R.color.white);
            color = ContextCompat.getColor(popup.purchaseHallActivity, R.color.orange);

        }
        else {
            helper.setBackgroundResource(R.id.mymultilist_layout, R.color.window_bg);
            color = ContextCompat.getColor(popup.purchaseHallActivity, R.color.mymultilist_defaulttext_color);

        }
        helper.setTextColor(R.id.mymulti_listview_item_textview, color);
        // The area name goes into the sub-item text view, while the color above targets the list
        // item text view id.
        helper.setText(R.id.mymulti_sub_item_textview,area.getAreaName());
        // Runs after the branch, so every row ends up with this background whatever the branch
        // set.
        helper.setBackgroundResource(R.id.mymultilist_layout, R.color.mymultilist_defaulttext_color);
        helper.setClickListener(R.id.mymulti_sub_item_textview, new ThirdSubAreaClickListener(this,position,area));

    }

}
