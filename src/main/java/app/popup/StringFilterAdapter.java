/*
 * Grid adapter for company types in TypeContactPopup. The cell equal to the popup's
 * selectedCompanyType is drawn in the focus color on the orange rounded background, and the others
 * use the plain style.
 */
package app.popup;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

class StringFilterAdapter extends LayoutItemAdapter<String> {
    final TypeContactPopup popup;

    StringFilterAdapter(TypeContactPopup popup, Context context, int layoutResId,
                        List datas) {
        super(context, layoutResId, datas);
        this.popup = popup;
    }

    @Override
    protected void bindItem(final CommonViewHolder helper, int position, final String bean) {
        int onTextColor;
        int onDrawable;

        // Exact string comparison, so a selectedCompanyType of "" (left by an unconfirmed dismiss)
        // matches no cell.
        if (bean.equals(popup.selectedCompanyType)) {

            onTextColor = popup.activity.getResources().getColor(R.color.main_tab_bottom_color_focus);
            onDrawable = R.drawable.corners_btn_orange;

        } else {
            //设置未点击后时的颜色
            onTextColor = popup.activity.getResources().getColor(R.color.text_content_bg);
            onDrawable = R.drawable.corners_bg;
        }
        helper.setTextWithColorAndBackground(R.id.tv_item_filter, bean, onTextColor, onDrawable);
        // Clicks go to FilterItemClickListener rather than the popup's onClick, so they change
        // only the company type.
        helper.setClickListener(R.id.tv_item_filter, new FilterItemClickListener(this, bean));
    }
}
