/*
 * Binds each mobile shop skin template into a list row. The row gets an image sized from the
 * screen width, the skin name, and one action button. The button's label, background and
 * clickability depend on whether the template is the selected one. Only an unselected template
 * gets a SkinClickListener for its item.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tornerio.bean.MobileShopTemplateItemBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.List;

  class MobileShopTemplateAdapter extends BaseQuickAdapter<MobileShopTemplateItemBean,BaseViewHolder> {
    final MobileShopTemplateSettingsFragment fragment;

    MobileShopTemplateAdapter(MobileShopTemplateSettingsFragment settingsFragment,int layoutResId, List<MobileShopTemplateItemBean> data) {
      super(layoutResId,data);
      fragment=settingsFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileShopTemplateItemBean item) {
      SoleImageView shop_template_item_iv=helper.getView(R.id.shop_template_item_iv);
      shop_template_item_iv.setImageUrl(item.getMobileSkinImage());
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shop_template_item_iv.getLayoutParams();
      // The image width is half the screen width, so a 1080 px screen gives 540 px.
      layoutParams.width=(int)(0.5*CommonUtils.getScreenWidth(fragment.getActivity()));
      // The height keeps a 3:5 width-to-height ratio, and the half width is truncated to int
      // first: 540 * 5 / 3 = 900 px.
      layoutParams.height=(int)(0.5*CommonUtils.getScreenWidth(fragment.getActivity()))*5/3;
      shop_template_item_iv.setLayoutParams(layoutParams);
      shop_template_item_iv.requestLayout();

      helper.setText(R.id.shop_template_item_name_tv,item.getMobileSkinName());
      helper.getView(R.id.shop_template_item_type_tv).setVisibility(View.GONE);
      // An isSelected value of 0 gives a red, clickable button with the apply label, while any
      // other value gives a gray, non-clickable applied state.
      if (item.getIsSelected() == 0) {
        helper.setText(R.id.shop_template_item_btn_tv, "使用");
        helper.getView(R.id.shop_template_item_btn_tv).setClickable(true);
        helper.getView(R.id.shop_template_item_btn_tv).setBackgroundResource(R.drawable.corners_btn_red);
        // Padding is set after the background because setting a background resource can replace
        // padding with the drawable's own; here it is 10 dp horizontal and 5 dp vertical.
        helper.getView(R.id.shop_template_item_btn_tv).setPadding(CommonUtils.dp2px(MChatApplication.getInstance(), 10), CommonUtils.dp2px(MChatApplication.getInstance(), 5), CommonUtils.dp2px(MChatApplication.getInstance(), 10), CommonUtils.dp2px(MChatApplication.getInstance(), 5));
        helper.getView(R.id.shop_template_item_btn_tv).setOnClickListener(new SkinClickListener(this,item));
      } else {
        helper.setText(R.id.shop_template_item_btn_tv, "已使用");
        helper.getView(R.id.shop_template_item_btn_tv).setClickable(false);
        helper.getView(R.id.shop_template_item_btn_tv).setBackgroundResource(R.drawable.corners_btn_gray);
        helper.getView(R.id.shop_template_item_btn_tv).setPadding(CommonUtils.dp2px(MChatApplication.getInstance(), 10), CommonUtils.dp2px(MChatApplication.getInstance(), 5), CommonUtils.dp2px(MChatApplication.getInstance(), 10), CommonUtils.dp2px(MChatApplication.getInstance(), 5));
      }
    }
  }
