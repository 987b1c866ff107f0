/*
 * Handles the push-info reply requested by ProductAdapter.requestPushInfo. A successful reply with
 * data opens CloudNetcomPushActivity with the data list and the product's id, image and name. Any
 * other reply shows its message in an InputDialog, and request errors are ignored.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.tornerio.bean.product.NewProductManagerBean;
import com.tornerio.bean.product.ProductCloudNetPushBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.CloudNetcomPushActivity;
import com.tornerio.utils.ResponseCallback;

import java.util.ArrayList;

class PushInfoCallback extends ResponseCallback<ProductCloudNetPushBean> {
    final ProductAdapter adapter;
    final NewProductManagerBean.TypesBean.ListBean bean;

    PushInfoCallback(ProductAdapter productAdapter, NewProductManagerBean.TypesBean.ListBean bean) {
        adapter = productAdapter;
        this.bean = bean;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(ProductCloudNetPushBean response) {
        // A concrete ArrayList is used because Bundle.putSerializable needs a Serializable value,
        // and ArrayList implements Serializable.
        ArrayList<ProductCloudNetPushBean.TypesBean.DataBean> itemBean = new ArrayList<>();

        // All four checks must pass; a null response falls into the else branch, where the dialog
        // shows an empty message.
        if (response != null && response.isIsSuccess() && response.getTypes() != null && response.getTypes().getData() != null) {
            itemBean.addAll(response.getTypes().getData());
            Intent intent = new Intent(adapter.context, CloudNetcomPushActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemBean", itemBean);
            intent.putExtras(bundle);
            // Concatenating with an empty string turns the id into a String, so the receiving
            // activity must read it as a string extra.
            intent.putExtra("strProductId", "" + bean.getProductID());
            intent.putExtra("strImg", bean.getProductImage());
            intent.putExtra("strTitle", bean.getProductName());
            adapter.context.startActivity(intent);

        } else {
            final InputDialog dialog = new InputDialog(adapter.context, false);
            dialog.setPromptText(response != null ? (String) response.getMessage() : "");
            dialog.hideTitle();
            dialog.show();
            // The listener is set after show; its right button dismisses this dialog.
            dialog.setListener(new DialogRightClickListener(this, dialog));
        }
    }
}
