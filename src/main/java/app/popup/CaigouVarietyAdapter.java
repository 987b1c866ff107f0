/*
 * Binds the caigou host's first-level variety rows for VarietiesPopup. The row at
 * owner.selectedIndex gets a white background and orange text, and the others get window_bg and
 * the default color. Each row's text is wired to a CaigouVarietyClickListener carrying its
 * position and item.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.VarietiesBean;
import com.example.ui.R;

import java.util.List;

class CaigouVarietyAdapter extends LayoutItemAdapter<VarietiesBean> {
    final VarietiesPopup owner;

    CaigouVarietyAdapter(VarietiesPopup owner, Context context, int resId, List<VarietiesBean> objects) {
        super(context, resId, objects);
        this.owner = owner;
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, VarietiesBean item) {
        // Both branches set the background and text color, so a reused row view never keeps the
        // styling of an earlier position.
        if (owner.selectedIndex == position) {
            holder.setBackgroundResource(R.id.mymultilist_layout, R.color.white);
            holder.setTextColor(R.id.mymulti_listview_item_textview, ContextCompat.getColor(owner.caigouActivity, R.color.orange));
        } else {
            holder.setBackgroundResource(R.id.mymultilist_layout, R.color.window_bg);
            holder.setTextColor(R.id.mymulti_listview_item_textview, ContextCompat.getColor(owner.caigouActivity, R.color.mymultilist_defaulttext_color));
        }

        holder.setText(R.id.mymulti_listview_item_textview, item.getMaterialName());
        holder.setClickListener(R.id.mymulti_listview_item_textview, new CaigouVarietyClickListener(this, position, item));
    }
}
