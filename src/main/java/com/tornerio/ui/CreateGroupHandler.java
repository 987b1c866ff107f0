/*
 * Receives the group-creation outcome as a Message and updates the create-group screen. Code 1003
 * carries a result map: a non-empty map is saved locally, returned to the caller and closes the
 * screen, while a null or empty map shows the failure toast. Codes 1004 and 1005 show the failure
 * and too-many-groups toasts. Each of these three codes dismisses the progress dialog if it is
 * showing; any other code does nothing.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornerio.utils.Logger;

import java.util.Map;

class CreateGroupHandler extends Handler {

    final CreateGroupActivity activity;

    CreateGroupHandler(CreateGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1003:
                // Group created, result map in msg.obj
                Map result = (Map) msg.obj;
                Logger.log("Cathy", "====result===" + result);
                if (result != null && result.size() > 0) {
                    Toast.makeText(activity, "创建成功", Toast.LENGTH_SHORT).show();
                    Intent intentResult = new Intent();
                    // Each value is cast to String, so the map must hold Strings under these keys;
                    // a missing key gives a null extra.
                    intentResult.putExtra("GroupID", (String) result.get("GroupID"));
                    intentResult.putExtra("GroupLogo", (String) result.get("GroupLogo"));
                    intentResult.putExtra("GroupName", (String) result.get("GroupName"));
                    activity.saveGroupLocally((String) result.get("GroupID"), (String) result.get("GroupLogo"), (String) result.get("GroupName"));
                    // The caller receives result code 10011 with the three group extras in its
                    // onActivityResult.
                    activity.setResult(10011, intentResult);
                    activity.finish();
                } else {
                    Toast.makeText(activity, "创建失败", Toast.LENGTH_SHORT).show();
                }
                // This still runs after finish(), because finish only schedules the close, so the
                // dialog is dismissed on success too.
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            case 1004:
                // Creation failed
                Toast.makeText(activity, "创建失败", Toast.LENGTH_SHORT).show();
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            case 1005:
                // Too many groups created
                Toast.makeText(activity, "创建圈子个数过多，不能再创建", Toast.LENGTH_SHORT).show();
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;
        }
    }
}
