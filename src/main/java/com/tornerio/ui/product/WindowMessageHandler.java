/*
 * Turns handler messages about a window product into activity actions. One code records the
 * product and asks for the cancel dialog. Another records it and sends a ChuChuangUpdateTime
 * update. A third sends cancelChuchuang for whichever product was recorded last.
 */
package com.tornerio.ui.product;

import android.os.Handler;
import android.os.Message;

import com.tornerio.bean.product.NewProductManagerBean;

class WindowMessageHandler extends Handler {
    final ProductWindowRecommendationActivity activity;
    /**
     * The no-argument Handler constructor ties message handling to the looper of the thread that
     * builds this object.
     */
    WindowMessageHandler(ProductWindowRecommendationActivity pa){
        this.activity = pa;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 2105666:
                NewProductManagerBean.TypesBean.ListBean windowBean = (NewProductManagerBean.TypesBean.ListBean) msg.obj;
                activity.selectedIds = windowBean.getProductID()+"";
                activity.selectedCount = msg.arg1;
                // The product and count are stored even when the dialog is already open, so a
                // later 3002 message acts on the newest product.
                if (activity.cancelDialog != null && activity.cancelDialog.isShowing())
                    return;
                activity.showCancelDialog();

                break;
            case 2105667:
                NewProductManagerBean.TypesBean.ListBean windowUpdateBean = (NewProductManagerBean.TypesBean.ListBean) msg.obj;
                activity.selectedIds = windowUpdateBean.getProductID()+"";
                activity.selectedCount = msg.arg1;
                activity.updateProductState(activity.selectedIds, "ChuChuangUpdateTime");
                break;

            // Relies on selectedIds stored by an earlier message; whatever id was last recorded is
            // sent.
            case 3002:
                activity.updateProductState(activity.selectedIds, "cancelChuchuang");
                break;
        }
    }
}
