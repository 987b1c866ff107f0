/*
 * Handles the boutique screen's messages on the looper of the thread that built it, reading and
 * writing the activity's selectedIds and position. A single-item cancel stores that item's id and
 * opens the confirm dialog. The confirm code sends the cancel request for whatever selectedIds
 * holds, and a third code opens the product's web page.
 */
package com.tornerio.ui.product;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.ui.ShowNetPagesActivity;
import com.tornerio.utils.ApiUrls;

class ProductBoutiqueHandler extends Handler {

    private final ProductBoutiqueRecommendationActivity activity;

    ProductBoutiqueHandler(ProductBoutiqueRecommendationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 2105666: {
                //点击取消精品
                NewProductManagerBean.TypesBean.ListBean targetItem = (NewProductManagerBean.TypesBean.ListBean) msg.obj;
                // Overwrites any batch selection, so a following 3002 cancels only this product.
                activity.selectedIds = "" + targetItem.getProductID();
                activity.position = msg.arg1;
                // Skips creating a second dialog while one is already on screen.
                if (activity.cancelDialog == null || !activity.cancelDialog.isShowing()) {
                    activity.showCancelDialog();
                }

                break;
            }

            case 3002: {
                //确定取消精品操作action
                activity.cancelRecommend(activity.selectedIds);
                break;
            }
            case 2105667: {
                // 跳到商品网页详情
                NewProductManagerBean.TypesBean.ListBean targetItem = (NewProductManagerBean.TypesBean.ListBean) msg.obj;
                Intent intent = new Intent(activity, ShowNetPagesActivity.class);
                // Example: product id 42 gives productDetailUrl followed by 42.htm.
                intent.putExtra("url", ApiUrls.productDetailUrl + targetItem.getProductID() + ".htm");
                activity.startActivity(intent);
                break;
            }
        }

    }
}
