/*
 * Checks the server's version reply for MyInfosetupActivity: a newer version number stores the
 * download details in AppConfig and starts the upgrade, while an equal or lower one, or a reply of
 * "0", closes the dialog and shows a toast.
 */
package com.tornerio.ui.titlebar;

import android.widget.Toast;

import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.network.UpgradeManger;
import com.galvanix.ichat.util.AppTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检测回调 - MyInfosetupActivity
 */
class VersionCheckCallback extends ResponseCallback<String> {

    final MyInfosetupActivity activity;

    VersionCheckCallback(MyInfosetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        if (activity.dialog != null && activity.dialog.isShowing())
            activity.dialog.dismiss();
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(String result) {
        // A reply of "0" means the check failed and is never parsed as JSON.
        if (!"0".equals(result)) {
            try {
                JSONObject response = new JSONObject(result);
                // versionNum arrives as a string and is compared with the installed version code;
                // server 12 against installed 11 starts the upgrade, and 11 against 11 shows the
                // already-latest toast.
                int versionNum = Integer.parseInt(response.getString("versionNum"));
                if (versionNum > AppTools.getVersionCode(activity)) {
                    //设置下载地址
                    AppConfig.getInstance().downloadUrl = response.getString("downLoadUrl")
                            .trim()+"?fromAppType=1";
                    AppConfig.getInstance().serverName = response.optString("descript");
                    if (activity.dialog != null && activity.dialog.isShowing())
                        activity.dialog.dismiss();
                    // The dialog is closed before the upgrade manager starts, so the two never
                    // show at the same time.
                    new UpgradeManger(activity).excute(false);
                } else {
                    if (activity.dialog != null && activity.dialog.isShowing())
                        activity.dialog.dismiss();
                    Toast.makeText(activity, R.string.alrealy_new_version, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (activity.dialog != null && activity.dialog.isShowing())
                activity.dialog.dismiss();
            Toast.makeText(activity, R.string.testfail_again, Toast.LENGTH_SHORT).show();
        }
    }
}
