/*
 * Handles the two buttons of a confirmation dialog for deleting the product at a fixed list
 * position. Cancel only closes the dialog; confirm closes it and sends the delete request.
 */
package com.tornerio.ui.fragment;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;

class DeleteProductListener implements InputDialog.ButtonClickListener {
    final InquiryProductFragment fragment;
    final InputDialog dialog;
    final int position;

    DeleteProductListener(InquiryProductFragment inquiryProductFragment, InputDialog twoButtonDialog, int finalI) {
        this.fragment = inquiryProductFragment;
        dialog = twoButtonDialog;
        position = finalI;
    }

    @Override
    public void onLeftClick() {
        dialog.dismiss();
    }

    @Override
    public void onRightClick() {
        dialog.dismiss();
        // The product id is read from the list at confirm time, so the position must still point
        // at the same product. The user parameters follow it, and DeleteCallback receives the
        // reply.
        String url = ApiUrls.gylSupplyProductsUrl + "Method=delproduct&productID="+
                fragment.products.get(position).getProductID()+
                CommonUtils.buildUserParams();
        HttpRequestManager.getInstance().getText(url, new DeleteCallback(this));
    }
}
