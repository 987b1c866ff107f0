/*
 * Click handler for a collected item that chooses which screen to open. If the item's content
 * parses as JSON with type "3" or "1", it opens group information, taking the group id from
 * "sender" or "receiver" respectively. Otherwise, if the item's nickname and user name both match
 * the current user, it opens the current user's own timeline. Otherwise it opens the collected
 * user's profile, or shows a login dialog when the user is not logged in.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.ui.GroupInfomationActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.app.MChatApplication;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 收藏item点击事件
*
* */
class OtherCollectClickListener implements View.OnClickListener{
    final OtherCollectAdapter host;
    final OtherCollectResponse response;

    OtherCollectClickListener(OtherCollectAdapter host, OtherCollectResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void onClick(View v) {

        String othersName = CurrentUser.getInstance().niName;
        String UserCustomerName = CurrentUser.getInstance().userCustomerName;

        // Content that is not valid JSON leaves object null. That skips the group branch instead
        // of failing.
        JSONObject object = null;
        try {
            object = new JSONObject(response.getInfoContent());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = null;
        if (object != null &&(object.optString("type").equals("3")||object.optString("type").equals("1"))
                )
        {
            intent = new Intent(host.context, GroupInfomationActivity.class);
            if(object.optString("type").equals("3")){
                intent.putExtra("GroupID", object.optString("sender"));
            }else if (object.optString("type").equals("1")){
                intent.putExtra("GroupID", object.optString("receiver"));
            }
            intent.putExtra("GroupName", object.optString("niname"));
            intent.putExtra("GroupLogo", object.optString("headimg"));
            intent.putExtra("GroupImageUrl","");
            intent.putExtra("GroupType", object.optString("type"));
            // optString returns an empty string for a missing key. UserType "1" is added only when
            // the id equals the current user's id.
            String userCustomerId = object.optString("usercustomerid");
            if(userCustomerId!=null){
                if(userCustomerId.equals(CurrentUser.getInstance().userCustomerId)){
                    intent.putExtra("UserType","1");
                }
            }

            host.context.startActivity(intent);
            return;
        }else if (othersName.equals(response.getNiName()) && UserCustomerName.equals(response.getUserCustomerName())) {
            intent = new Intent(host.context, PersonDongTanActivity2.class);
            intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            intent.putExtra("othersName", CurrentUser.getInstance().niName);
            intent.putExtra("headimg", CurrentUser.getInstance().headImg);
            intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
            host.context.startActivity(intent);
            return;
        }
        // The collected user's id is stored on the adapter's emptyText field before the login
        // check. It is then reused as the "othersId" extra.
        host.emptyText = response.getShouCangedUserCustomerId();
        if(MChatApplication.getInstance().isLogin){
            intent = new Intent(host.context, PersonanInformationActivity.class);
            intent.putExtra("othersId", host.emptyText);
            intent.putExtra("niName", response.getNiName());
            intent.putExtra("othersName", response.getUserCustomerName());
            intent.putExtra("HeadImg", response.getHeadImg());

            host.context.startActivity(intent);
        }else {
            // The cast requires the adapter's context to be an Activity, or it throws.
            CommonUtils.showLoginDialog((Activity) host.context);
        }
    }
}
