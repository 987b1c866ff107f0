/*
 * Routes clicks from product rows and the batch bar by view id, reading and writing the
 * ProductAdapter's products list and allChecked flag directly. The select-all and single-toggle
 * cases update selection through SelectionUtil and then notify the adapter's listener. The push
 * and pin-request cases look up the product by the position stored in the view's tag, act on it,
 * and return before that notify.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.ui.NewProductATopRenewActivity;
import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

// 批量操作点击监听器
class ProductBatchClickListener implements View.OnClickListener {
    final ProductAdapter adapter;
    ProductBatchClickListener(ProductAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.product_batch_all_icon:
                // 全选操作
                adapter.allChecked = SelectionUtil.setAllChecked(adapter.products, adapter.allChecked, (ImageView) v);
                break;
            case R.id.product_batch_manage_icon:
                // 单个选择
                int position = (int) v.getTag();
                adapter.allChecked = SelectionUtil.toggleCheck(adapter.products, position);
                // The listener is notified here and again after the switch, so a single toggle
                // notifies twice.
                adapter.notifyListener();
                break;
            case R.id.tv_item_product_ts:
                // ts推送
                int postion = (int) v.getTag();
                NewProductManagerBean.TypesBean.ListBean bean = adapter.products.get(postion);
                adapter.requestPushInfo(bean.getProductID()+"", bean);
                // Returning here skips the listener notify after the switch, since selection did
                // not change.
                return;
            case R.id.tv_item_product_yyzd:
                // 申请置顶
                int pos = (int) v.getTag();
                NewProductManagerBean.TypesBean.ListBean listBean = adapter.products.get(pos);
                Intent intent = new Intent(adapter.context, NewProductATopRenewActivity.class);
                // The product id is sent as a string extra under the key "pId".
                intent.putExtra("pId", listBean.getProductID()+"");
                adapter.context.startActivity(intent);
                return;
            default:
                return;
        }
        adapter.notifyListener();
    }
}
