/*
 * Binds each string row of StateSelectPopup. The row at owner.selectedIndex gets the focus color
 * and the others are black. Each row root gets an ItemSelectClickListener for its index.
 */
package app.popup;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

class StateItemAdapter extends LayoutItemAdapter<String> {
    final StateSelectPopup owner;

    StateItemAdapter(StateSelectPopup owner, Context context, int layoutId, List<String> data) {
        super(context, layoutId, data);
        this.owner = owner;
    }

    @Override
    protected void bindItem(CommonViewHolder h, int i, String s) {
        h.setText(R.id.tv_content, s);

        h.setTextColor(R.id.tv_content,
                owner.context.getResources().getColor(i == owner.selectedIndex ? R.color.main_tab_bottom_color_focus : R.color.black));

        h.setClickListener(R.id.ll_item_root, new ItemSelectClickListener(this, i));
    }
}
