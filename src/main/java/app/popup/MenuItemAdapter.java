/*
 * Binds the MenuPopup rows from maps, taking the label from the key "menu_name" and the icon
 * resource id from the key "menu_pic".
 */
package app.popup;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.HashMap;
import java.util.List;

class MenuItemAdapter extends LayoutItemAdapter<HashMap<String, Object>> {
    final MenuPopup owner;

    MenuItemAdapter(MenuPopup owner, Context context, int itemLayoutId, List<HashMap<String, Object>> objects) {
        super(context, itemLayoutId, objects);
        this.owner = owner;
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, HashMap<String, Object> item) {
        // The casts throw ClassCastException if a map holds other types under these keys; a
        // missing "menu_pic" gives null, which fails when unboxed.
        holder.setText(R.id.textview_mneu_item, (String)item.get("menu_name"));
        holder.setImageResource(R.id.imageview_menu_item, (Integer)item.get("menu_pic"));
    }
}
