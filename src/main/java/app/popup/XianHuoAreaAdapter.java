/*
 * Binds the first-level area list of the area selection popup when it serves the spot-goods
 * resource screen. The row at the popup's selectedPrimaryIndex gets a white background and orange
 * text; every other row gets the window background and the default text color. Each bind attaches
 * a new click listener that carries that row's position and area.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.AreaSLBean;
import com.tornerio.ui.XianHuoResourceActivity;
import com.example.ui.R;

import java.util.List;

class XianHuoAreaAdapter extends LayoutItemAdapter<AreaSLBean>
{
    final AreaSelectPopup popup;

    XianHuoAreaAdapter(AreaSelectPopup popup, Context context, int layoutId, List<AreaSLBean> areas) {
        super(context, layoutId, areas);
        this.popup = popup;

    }

    @Override
    protected void bindItem(CommonViewHolder helper,  int position,
                            AreaSLBean area) {

        // Both branches take the popup's xianHuoActivity, used only as the context for the color
        // lookup, so that field must be set when this adapter is used.
        XianHuoResourceActivity activity;
        int colorId;
        if(popup.selectedPrimaryIndex == position)
        {
            helper.setBackgroundResource(R.id.mymultilist_layout, R.color.white);
            activity = popup.xianHuoActivity;
            colorId = R.color.orange;
        }
        else
        {
            helper.setBackgroundResource(R.id.mymultilist_layout, R.color.window_bg);
            activity = popup.xianHuoActivity;
            colorId = R.color.mymultilist_defaulttext_color;
        }
        helper.setTextColor(R.id.mymulti_listview_item_textview, ContextCompat.getColor(activity, colorId));
        helper.setText(R.id.mymulti_listview_item_textview,area.getAreaName());
        helper.setClickListener(R.id.mymulti_listview_item_textview, new XianHuoAreaClickListener(this,position,area));

    }

}
