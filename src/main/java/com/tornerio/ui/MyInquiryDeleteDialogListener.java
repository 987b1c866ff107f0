package com.tornerio.ui;

import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.galvanix.ichat.app.MChatApplication;

class MyInquiryDeleteDialogListener implements InputDialog.ButtonClickListener {

    final MyInquiryListActivity activity;
    final int inquiryId;
    final int position;

    MyInquiryDeleteDialogListener(MyInquiryListActivity activity,int inquiryId,int position){
        this.activity=activity;
        this.inquiryId=inquiryId;
        this.position=position;
    }

    @Override
    public void onLeftClick() {
        activity.cancelDialog.dismiss();
    }

    @Override
    public void onRightClick() {
        activity.cancelDialog.dismiss();
        // Parameters are appended in the order UserKey, UserCustomerId, Id; e.g. inquiryId 42 ends
        // the URL with "&Id=42".
        final String url = ApiUrls.CANCEL_INQUIRY_URL + "UserKey="+ MChatApplication.getInstance().UserKey +"&UserCustomerId="+ CurrentUser.getInstance().userCustomerId + "&Id="+inquiryId;
        // The reply goes to CancelInquiryCallback, which is given this listener and so its
        // inquiryId and position.
        HttpRequestManager.getInstance().getText(url,new CancelInquiryCallback(this));

    }
}
