/*
 * Grid adapter for the industry choices in TemplateFilterPopup. Each BigIndustryResponseBean
 * becomes a cell showing its big-industry name. The cell is highlighted when that name equals the
 * popup's static selectedIndustry, and it is wired to an IndustryClickListener that updates the
 * selection.
 */
package app.popup;

import android.content.Context;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.BigIndustryResponseBean;
import com.example.ui.R;

import java.util.List;

class IndustryAdapter extends LayoutItemAdapter<BigIndustryResponseBean> {
    final TemplateFilterPopup owner;

    IndustryAdapter(TemplateFilterPopup owner, Context context, int layoutResId,
                    List datas) {
        super(context, layoutResId, datas);
        this.owner = owner;
    }

    @Override
    protected void bindItem(final CommonViewHolder helper, int position, final BigIndustryResponseBean bean) {
        int onTextColor;
        int onDrawable;
        String str;
        // Comparison is by name only, not by id, so beans that share a name are highlighted
        // together. getBigIndustryName must be non-null.
        if (bean.getBigIndustryName().equals(owner.selectedIndustry)) {

            str = bean.getBigIndustryName();
            onTextColor = owner.context.getResources().getColor(R.color.main_tab_bottom_color_focus);
            onDrawable = R.drawable.corners_btn_orange;

        } else {
            //设置未点击后时的颜色
            str = bean.getBigIndustryName();
            onTextColor = owner.context.getResources().getColor(R.color.text_content_bg);
            onDrawable = R.drawable.corners_bg;
        }
        helper.setTextWithColorAndBackground(R.id.tv_item_filter, str, onTextColor, onDrawable);
        // The listener holds the adapter so it can refresh the grid after storing the choice.
        helper.setClickListener(R.id.tv_item_filter, new IndustryClickListener(this, bean));
    }
}
