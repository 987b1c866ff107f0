/*
 * Binds each shop skin template to a row: a preview image sized from the screen width, the skin
 * name and type label, and a button. The button's look and clickability depend on whether the skin
 * is already selected. Only unselected rows get a SkinItemClickListener, which calls back into the
 * owning fragment to apply the template.
 */
package com.tornerio.ui.fragment;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tornerio.bean.ShopTemplateItemBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.List;

class ShopTemplateAdapter extends BaseQuickAdapter<ShopTemplateItemBean, BaseViewHolder> {

    /**
     * Supplies the Activity for screen-width measurement and the skin type names, and is reached
     * by SkinItemClickListener.
     */
    final ShopTemplateSettingsFragment shopTemplateFragment;

    ShopTemplateAdapter(ShopTemplateSettingsFragment fragment, int layoutResId, List data) {
        super(layoutResId, data);
        shopTemplateFragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTemplateItemBean item) {

        SoleImageView imageView = (SoleImageView) helper.getView(R.id.shop_template_item_iv);
        imageView.setImageUrl(item.getBigSkinImgUrl());
        LinearLayout.LayoutParams softBtnLp = (LinearLayout.LayoutParams) imageView.getLayoutParams();

        // The image is half the screen wide with a 29:20 width-to-height ratio. On a 1080 px
        // screen the width is 540 and the height is 540 * 20 / 29 = 372 after integer division.
        softBtnLp.width = (int) (CommonUtils.getScreenWidth(shopTemplateFragment.getActivity()) * 0.5);
        softBtnLp.height = ((int) (CommonUtils.getScreenWidth(shopTemplateFragment.getActivity()) * 0.5)) * 20 / 29;

        imageView.setLayoutParams(softBtnLp);
        imageView.requestLayout();

        helper.setText(R.id.shop_template_item_name_tv, item.getSkinName());
        helper.setText(R.id.shop_template_item_type_tv, "(" + shopTemplateFragment.getSkinTypeName(item.getSkinType()) + ")");
        // isSelected 0 marks a skin not in use, so the button reads 使用 and is active; any other
        // value shows the gray, non-clickable 已使用 state.
        if (item.getIsSelected() == 0) {
            helper.setText(R.id.shop_template_item_btn_tv, "使用");
            helper.getView(R.id.shop_template_item_btn_tv).setClickable(true);
            helper.getView(R.id.shop_template_item_btn_tv).setBackgroundResource(R.drawable.corners_btn_red);
            // Padding is set after the background because changing the background resource can
            // reset a view's padding to that of the drawable. Both branches use 10 dp left and
            // right and 5 dp top and bottom.
            helper.getView(R.id.shop_template_item_btn_tv).setPadding(CommonUtils.dp2px(MChatApplication.getInstance(), 10),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 5),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 10),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 5));
            helper.getView(R.id.shop_template_item_btn_tv).setOnClickListener(new SkinItemClickListener(this, item));
        } else {
            helper.setText(R.id.shop_template_item_btn_tv, "已使用");
            helper.getView(R.id.shop_template_item_btn_tv).setClickable(false);
            helper.getView(R.id.shop_template_item_btn_tv).setBackgroundResource(R.drawable.corners_btn_gray);
            helper.getView(R.id.shop_template_item_btn_tv).setPadding(CommonUtils.dp2px(MChatApplication.getInstance(), 10),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 5),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 10),
                    CommonUtils.dp2px(MChatApplication.getInstance(), 5));
        }
    }
}
