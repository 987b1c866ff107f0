/*
 * Handles a tap on a friend in the share list. It picks a display name (back name, else nickname,
 * else user name), records the receiver on the activity and opens a ShareConfirmDialog that
 * reports to the activity's handler. shareType decides the extras and the dialog code. Type 1 also
 * fills resultIntent with contact-card fields. Types 1 to 6 use code 0, and type 8 uses code 8.
 * Any other type only clears group mode.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import app.popup.ShareConfirmDialog;

import com.tornerio.bean.SortModel;

 class ShareItemClickListener implements AdapterView.OnItemClickListener{
    final MyFridendListOfShareActivity activity;
    ShareItemClickListener(MyFridendListOfShareActivity activity){
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Negative positions are ignored before the adapter is queried.
        if(position < 0){
            return;
        }
        SortModel model = (SortModel) parent.getItemAtPosition(position);
        if (model != null) {

            // Group mode is switched off for every non-null pick, before the shareType checks, so
            // the dialog always receives false here.
            activity.isGroupMode = false;

            // shareType.equals is called on the field, so shareType must be non-null. Type "1"
            // adds the card extras and then also enters the next branch.
            if (activity.shareType.equals("1")) {

                activity.resultIntent.putExtra("cardusercustomername", model.getUserCustomerName());
                activity.resultIntent.putExtra("cardusercustomerid", model.getUserCustomerId());
                activity.resultIntent.putExtra("cardniname", model.getNiName());
                activity.resultIntent.putExtra("cardbackname", model.getBackName());
                activity.resultIntent.putExtra("cardheadimg", model.getHeadImg());
                activity.resultIntent.putExtra("card_CompanyName",
                        model.getCompanyName());
                activity.resultIntent.putExtra("card_DeptName", model.getDeptName());
                activity.resultIntent.putExtra("card_Profession", model.getProfession());
                activity.resultIntent.putExtra("group", "0");

            }

            // Types 1, 2, 3, 5 and 6 share this branch. Type 4 takes the next branch, whose body
            // is the same. Type 8 takes the last branch, which differs only in passing 8 as the
            // dialog code.
            if ("1".equals(activity.shareType)
                    || activity.shareType.equals("2") || activity.shareType.equals("3") || activity.shareType.equals("5") || activity.shareType.equals("6")) {
                // The receiver fields are set before the dialog is shown, so they already hold the
                // chosen friend when the dialog reports back.
                activity.receiver = model.getUserCustomerName();
                activity.receiverHeadImg = model.getHeadImg();
                activity.receiverNiName = model.getNiName();
                activity.receiverCustomerId = model.getUserCustomerId();
                // Example: an empty back name with a nickname set shows the nickname. If both are
                // empty, the UserCustomerName is shown.
                String name = "";
                if (!TextUtils.isEmpty(model.getBackName())) {

                    name = model.getBackName();
                } else {

                    if (!TextUtils.isEmpty(model.getNiName())) {
                        name = model.getNiName();
                    } else {
                        name = model.getUserCustomerName();
                    }
                }
                new ShareConfirmDialog(activity, "确定发送给：", name, model.getHeadImg(), activity.handler, 0, false, activity.isGroupMode).show();
            } else if (activity.shareType.equals("4")) {
                activity.receiver = model.getUserCustomerName();
                activity.receiverHeadImg = model.getHeadImg();
                activity.receiverNiName = model.getNiName();
                activity.receiverCustomerId = model.getUserCustomerId();

                String name = "";
                if (!TextUtils.isEmpty(model.getBackName())) {
                    name = model.getBackName();
                } else {

                    if (!TextUtils.isEmpty(model.getNiName())) {
                        name = model.getNiName();
                    } else {
                        name = model.getUserCustomerName();
                    }
                }
                new ShareConfirmDialog(activity, "确定发送给：", name, model
                        .getHeadImg(), activity.handler, 0, false, activity.isGroupMode).show();
            } else if(activity.shareType.equals("8")){
                activity.receiver = model.getUserCustomerName();
                activity.receiverHeadImg = model.getHeadImg();
                activity.receiverNiName = model.getNiName();
                activity.receiverCustomerId = model.getUserCustomerId();
                String name = "";
                if (!TextUtils.isEmpty(model.getBackName())) {

                    name = model.getBackName();
                } else {

                    if (!TextUtils.isEmpty(model.getNiName())) {
                        name = model.getNiName();
                    } else {
                        name = model.getUserCustomerName();
                    }
                }
                // Same steps as above, but the dialog gets code 8 so the handler can tell this
                // share type apart.
                new ShareConfirmDialog(activity, "确定发送给：", name, model.getHeadImg(), activity.handler, 8, false, activity.isGroupMode).show();
            }

        }
    }
}
