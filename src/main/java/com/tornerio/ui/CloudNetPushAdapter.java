/*
 * Fills one row of a cloud push platform list through BaseQuickAdapter. Each row shows the
 * platform name, an icon loaded from its URL, and a right-hand icon whose visibility follows the
 * item's push flag.
 */
package com.tornerio.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tornerio.bean.product.ProductCloudNetPushBean;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.List;

class CloudNetPushAdapter extends BaseQuickAdapter<ProductCloudNetPushBean.TypesBean.DataBean, BaseViewHolder> {
    final CloudNetcomPushActivity activity;

    CloudNetPushAdapter(CloudNetcomPushActivity activity, int layoutResId, List<ProductCloudNetPushBean.TypesBean.DataBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCloudNetPushBean.TypesBean.DataBean item) {
        helper.setText(R.id.tv_cloud_name, item.getPlatName());
        SoleImageView img = (SoleImageView) helper.getView(R.id.iv_cloud_left);
        img.setImageUrl(item.getImgUrl());
        // setGone takes a visibility flag, so the right icon shows only when IsPush is exactly 1.
        // Any other value, such as 0 or 2, sets it to GONE so it takes no space in the row.
        if (item.getIsPush() == 1) {
            helper.setGone(R.id.iv_right_icon, true);
        } else {
            helper.setGone(R.id.iv_right_icon, false);
        }
    }
}
