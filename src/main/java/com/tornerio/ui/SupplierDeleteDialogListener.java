/*
 * Button handler for InquiryMySupplierActivity's delete confirmation. Both buttons dismiss
 * deleteDialog. The right button also builds a delsupplier request for the captured supplier id
 * and sends it with a SupplierDeleteCallback that receives this listener, giving that callback
 * access to activity and position.
 */
package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.galvanix.ichat.app.MChatApplication;

class SupplierDeleteDialogListener implements InputDialog.ButtonClickListener {
    final InquiryMySupplierActivity activity;

    final int supplierId;

    final int position;

    SupplierDeleteDialogListener(InquiryMySupplierActivity inquiryMySupplierActivity, int id, int itemPosition) {
        activity = inquiryMySupplierActivity;
        supplierId = id;
        position = itemPosition;
    }

    @Override
    public void onLeftClick() {
        activity.deleteDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.deleteDialog.dismiss();
        // The URL carries the app-wide UserKey, the current userCustomerId and the id; for
        // example, id 37 ends in "&Method=delsupplier&Id=37".
        String url = ApiUrls.gylMySupplierUrl + "UserKey=" + MChatApplication.getInstance().UserKey + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&Method=delsupplier&Id=" + supplierId;
        HttpRequestManager.getInstance().getText(url, new SupplierDeleteCallback(this));
    }
}
