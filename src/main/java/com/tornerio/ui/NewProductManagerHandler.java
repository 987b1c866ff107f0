/*
 * Dispatches product-manager messages on this handler's thread. One code opens
 * ShowNetPagesActivity with a product's page URL; another starts a batch delete of the checked
 * products. Any other code is ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

class NewProductManagerHandler extends Handler {
  final NewProductManagerActivity activity;

  NewProductManagerHandler(NewProductManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what){
      // msg.obj must be a ListBean here; its ProductID plus ".htm" is appended to
      // productDetailUrl.
      case 2105667:
        NewProductManagerBean.TypesBean.ListBean listBean = (NewProductManagerBean.TypesBean.ListBean) msg.obj;
        Intent intent = new Intent(activity, ShowNetPagesActivity.class);
        intent.putExtra("url", ApiUrls.productDetailUrl + listBean.getProductID() + ".htm");
        activity.startActivity(intent);
        break;
      case 3002:
        // The delete dialog switches to the deleting text before the ids checked in
        // selectedProducts are sent with the "batchDelPro" operation.
        activity.deleteDialog.setText(activity.getString(R.string.deleting));
        String ids = SelectionUtil.getCheckedIds(activity.selectedProducts);
        activity.batchOperation(ids,"batchDelPro");
        break;
    }
  }
}
