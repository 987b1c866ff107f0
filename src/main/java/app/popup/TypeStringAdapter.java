/*
 * Grid adapter for the string choices of TypeFilterPopup. The value equal to the popup's
 * selectedType is drawn in orange on the orange rounded background, and the rest use the default
 * text color.
 */
package app.popup;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

class TypeStringAdapter extends LayoutItemAdapter<String> {
    final TypeFilterPopup popup;

    TypeStringAdapter(TypeFilterPopup popup, Context context, int layoutResId,
                      List datas) {
        super(context, layoutResId, datas);
        this.popup = popup;
    }

    @Override
    protected void bindItem(final CommonViewHolder helper, final int position, final String bean) {
        int onTextColor;
        int onDrawable;
        if (bean.equals(popup.selectedType)) {

            // ContextCompat.getColor resolves the color through the activity on every API level,
            // including those without the themed Resources overload.
            onTextColor = ContextCompat.getColor(popup.activity, R.color.orange);
            onDrawable = R.drawable.corners_btn_orange;

        } else {
            //设置未点击后时的颜色
            onTextColor = ContextCompat.getColor(popup.activity, R.color.mymultilist_defaulttext_color);
            onDrawable = R.drawable.corners_bg;
        }
        helper.setTextWithColorAndBackground(R.id.tv_item_filter, bean, onTextColor, onDrawable);
        // Each cell gets its own listener with its value and position, and that listener closes
        // the popup after the selection.
        helper.setClickListener(R.id.tv_item_filter, new IndustrySelectClickListener(this, bean, position));
    }
}
