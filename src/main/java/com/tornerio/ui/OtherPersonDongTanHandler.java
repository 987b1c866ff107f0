/*
 * Message handler of PersonDongTanActivity2 with two cases. One builds the personal-activity list
 * URL from the current user, the viewed person and the page counter, and fetches it with a
 * PersonalDongTanCallback that holds this handler. The other shows the timeout toast. The switch
 * has no default, so any other code does nothing.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

class OtherPersonDongTanHandler extends Handler {
    final PersonDongTanActivity2 activity;

    OtherPersonDongTanHandler(PersonDongTanActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Requests page activity.page with 10 items per page, so page 2 sends PageIndex=2.
            // PersonalDongTanCallback uses the same 10 to detect the last page.
            case 0x199b://加载个人动态信息
                // The viewer's id and UserKey come from app-wide singletons and are read at send
                // time, so each page request uses the login in effect at that moment. The viewed
                // person's id comes from the activity.
                String url = ApiUrls.personalHomePageUrl + "Method=EventActive&UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId
                        + "&PersonalUserId=" + activity.userCustomerId
                        + "&UserKey="
                        + MChatApplication.getInstance().UserKey
                        + "&PageSize=10&PageIndex="
                        + activity.page;
                // The callback advances or keeps activity.page, so the next 0x199b fetches the
                // following page.
                HttpRequestManager.getInstance().getText(url,
                        new PersonalDongTanCallback(this));

                break;

            // Code CONNECT_TIME_OUT only shows the timeout toast.
            case HandlerConstant.CONNECT_TIME_OUT:
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
