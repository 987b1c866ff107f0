/*
 * Grid adapter for the template level names in TemplateFilterPopup. The entry equal to the popup's
 * selectedLevel is drawn in the focus color on the orange rounded background, and the others use
 * the plain style.
 */
package app.popup;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.example.ui.R;

import java.util.List;

class FilterLevelAdapter extends LayoutItemAdapter<String> {
    final TemplateFilterPopup owner;

    FilterLevelAdapter(TemplateFilterPopup owner, Context context, int layoutResId,
                       List datas) {
        super(context, layoutResId, datas);
        this.owner = owner;
    }

    @Override
    protected void bindItem(final CommonViewHolder helper, int position, final String bean) {
        int onTextColor;
        int onDrawable;

        // selectedLevel is static, so the highlight carries over from any earlier popup instance.
        // Levels are compared as exact strings.
        if (bean.equals(owner.selectedLevel)) {

            onTextColor = owner.context.getResources().getColor(R.color.main_tab_bottom_color_focus);
            onDrawable = R.drawable.corners_btn_orange;

        } else {
            //设置未点击后时的颜色
            onTextColor = owner.context.getResources().getColor(R.color.text_content_bg);
            onDrawable = R.drawable.corners_bg;
        }
        helper.setTextWithColorAndBackground(R.id.tv_item_filter, bean, onTextColor, onDrawable);
        // Each bind attaches a fresh ItemClickListener holding this adapter and the level string.
        helper.setClickListener(R.id.tv_item_filter, new ItemClickListener(this, bean));

    }
}
