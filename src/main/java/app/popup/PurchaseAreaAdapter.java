/*
 * Binds the first-level area list of the area selection popup when it serves the purchase hall
 * screen. The row at the popup's selectedPrimaryIndex gets a white background and orange text;
 * every other row gets the window background and the default text color. Each bind attaches a new
 * click listener that carries that row's position and area.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.AreaSLBean;
import com.tornerio.ui.PurchaseHallActivity;
import com.example.ui.R;

import java.util.List;

class PurchaseAreaAdapter  extends LayoutItemAdapter<AreaSLBean>
{

    final AreaSelectPopup popup;

    PurchaseAreaAdapter(AreaSelectPopup popup, Context context, int layoutId, List<AreaSLBean> areas) {

        super(context, layoutId, areas);
        this.popup = popup;

    }

    @Override
    protected void bindItem(CommonViewHolder holder,  int position,
                            AreaSLBean area) {

        // Both branches take the popup's purchaseHallActivity, used only as the context for the
        // color lookup, so that field must be set when this adapter is used.
        PurchaseHallActivity activity;
        int colorId ;
        if(popup.selectedPrimaryIndex == position)
        {
            holder.setBackgroundResource(R.id.mymultilist_layout, R.color.white);
            activity = popup.purchaseHallActivity;
            colorId = R.color.orange;

        }
        else
        {
            holder.setBackgroundResource(R.id.mymultilist_layout, R.color.window_bg);
            activity = popup.purchaseHallActivity;
            colorId = R.color.mymultilist_defaulttext_color;

        }
        holder.setTextColor(R.id.mymulti_listview_item_textview, ContextCompat.getColor(activity,colorId));
        holder.setText(R.id.mymulti_listview_item_textview,area.getAreaName());
        holder.setClickListener(R.id.mymulti_listview_item_textview, new PurchaseAreaClickListener(this,position,area));

    }

}
