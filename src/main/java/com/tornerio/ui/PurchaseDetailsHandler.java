/*
 * Reacts to messages posted to the purchase detail screen and acts directly on
 * PurchaseDetailsActivity's dialogs and fields. Quoting first dismisses the message dialog and
 * requires a logged-in user; otherwise a login prompt is shown and nothing else happens. A
 * quote-id message updates the stored id and reloads the quote list. A phone message fills and
 * shows the phone dialog.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.app.MChatApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Main handler for the purchase detail screen, selected by message.what: 10101 quote, 10111 quote
 * id, SEND_MOBLEPHONE phone.
 */
class PurchaseDetailsHandler extends Handler {

    final PurchaseDetailsActivity activity;
    PurchaseDetailsHandler(PurchaseDetailsActivity purchaseDetailsActivity){
        super();
        this.activity=purchaseDetailsActivity;
    }

    @Override
    public void handleMessage(Message message){
        super.handleMessage(message);
        switch(message.what)
        {
            case 10101:
                this.activity.messageDialog.dismiss();
                boolean bool = MChatApplication.getInstance().isLogin;

                if (!bool) {
                    CommonUtils.showLoginDialog(this.activity, "要先登录才能报价");
                    return;
                }
                // Gathers the current user's ids, the purchase id and the quote id into a request
                // map. Address, longitude and latitude fall back to fixed defaults when they are
                // null or empty; for example, an empty longitudeStr yields JingDu "1".
                Map<String, String> params = new HashMap<>();

                params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                params.put("AccountID", CurrentUser.getInstance().accountId);
                params.put("WoYaoCaiGouID", "" + this.activity.purchaseId);
                params.put("WoYaoBaoJiaID", this.activity.quoteId);
                Logger.log("msg", ">>>>>>>>>>woYaoBaoJiaId===" + this.activity.quoteId);
                String address = CurrentUser.getInstance().address;

                if ((address != null) && (address.length() > 0)) {
                    params.put("BaoJiaAddress", CurrentUser.getInstance().address);
                } else
                    params.put("BaoJiaAddress", "中国");
                params.put("JuLi", "0");
                params.put("ClientType", "0");
                String longitude = CurrentUser.getInstance().longitudeStr;

                if ((longitude != null) && (longitude.length() > 0)) {
                    params.put("JingDu", CurrentUser.getInstance().longitudeStr);
                } else
                    params.put("JingDu", "1");

                String latitude = CurrentUser.getInstance().latitudeStr;

                if ((latitude != null) && (latitude.length() > 0)) {
                    params.put("WeiDu", CurrentUser.getInstance().latitudeStr);
                } else
                    params.put("WeiDu", "1");
                // The quote dialog opens only after the login check has passed.
                this.activity.showQuoteDialog();
                break;
            case 10111:
                // message.obj must be a String, since it is cast and compared without a null
                // check.
                String quoteId = (String)message.obj;
                // The values "-1" and "1" keep the current quoteId. Any other value replaces it;
                // for example, "57" becomes the new quoteId. The list is reloaded in every case.
                if ((!quoteId.equals("-1")) && (!quoteId.equals("1")))
                    this.activity.quoteId = quoteId;
                this.activity.loadBaojiaList();
                break;
            case HandlerConstant.SEND_MOBLEPHONE:
                // The phone number is stored in backupPhone before the dialog is configured and
                // shown, so the activity keeps it after the dialog is displayed.
                this.activity.backupPhone = ((String)message.obj);
                this.activity.phoneDialog.setPromptText(this.activity.backupPhone);
                this.activity.phoneDialog.setRightButtonColor(-13395508);
                this.activity.phoneDialog.show();
                break;
            default:
                break;
        }
    }
}
