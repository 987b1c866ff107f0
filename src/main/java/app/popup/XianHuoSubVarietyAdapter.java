/*
 * Binds each second-level variety row for the xianhuo host of VarietiesPopup. The row at
 * owner.savedIndex is drawn orange and the others in the default text color. Tapping a row's text
 * creates an XianHuoSubVarietyClickListener for that position and item.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.VarietiesBean;
import com.example.ui.R;

import java.util.List;

class XianHuoSubVarietyAdapter extends LayoutItemAdapter<VarietiesBean> {
    final VarietiesPopup owner;

    XianHuoSubVarietyAdapter(VarietiesPopup owner, Context context, int resId, List<VarietiesBean> objects) {
        super(context, resId, objects);
        this.owner = owner;
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, VarietiesBean item) {

        // Colors are resolved against owner.xianhuoActivity, so that field must be set whenever
        // these rows are bound.
        holder.setTextColor(R.id.mymulti_sub_item_textview, owner.savedIndex == position ? ContextCompat.getColor(owner.xianhuoActivity,R.color.orange) : ContextCompat.getColor(owner.xianhuoActivity,R.color.mymultilist_defaulttext_color));
        holder.setText(R.id.mymulti_sub_item_textview, item.getMaterialName());
        holder.setBackgroundResource(R.id.mymultilist_layout,R.color.mymultilist_defaulttext_color);

        holder.setClickListener(R.id.mymulti_sub_item_textview, new XianHuoSubVarietyClickListener(this, position, item));
    }
}
