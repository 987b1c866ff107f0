/*
 * Handles the server reply to deleting a company product. On success it lowers the product count
 * kept in CurrentUser by one and saves that count to the stored user record. It then sets the
 * result text on the activity's dialog and dismisses the dialog. A connection error only shows a
 * timeout toast and leaves the dialog as it is.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

class CompanyProductDeleteCallback extends ResponseCallback<CommonResponse>
{

    final CompanyProductList activity;

    CompanyProductDeleteCallback(CompanyProductList companyproductlist)
    {
        activity = companyproductlist;
    }

    @Override
    public void onError()
    {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(CommonResponse commonresponse)
    {

        String str = "删除失败";
        MsgSelectDialog dialog1;

        // i stays 0 when productCount is null, so a missing count is never decremented.
        int i =0;
        if (commonresponse!=null&&commonresponse.IsSuccess ){

            if (CurrentUser.getInstance().productCount!=null){
                i = Integer.parseInt(CurrentUser.getInstance().productCount);
            }
            // The count is only lowered while it is positive, so it never goes below 0. For
            // example, "3" becomes "2", and "0" stays "0".
            if (i>0){
                CurrentUser.getInstance().productCount = String.valueOf(i - 1);
                // The new count is written to the database only when a current user record exists.
                // Otherwise only the in-memory CurrentUser value changes.
                UserDetail userdetail1 = UserDetailDBManager.getManager().getCurrentUser();
                if (userdetail1 != null)
                {
                    userdetail1.ProductCount  = CurrentUser.getInstance().productCount;
                    UserDetailDBManager.getManager().insert(userdetail1);
                }
            }
            dialog1 = activity.dialog;
            str = "删除成功";
        } else {
            dialog1 =  activity.dialog;
        }
        dialog1.setText(str);
        activity.dialog.dismiss();
    }


}
