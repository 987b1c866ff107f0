/*
 * Handles the reply to an authentication request. A successful response broadcasts an "update"
 * event, sets the activity's audit status to "-1" and clears the update flag that matches the
 * request type.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.ResponseCallback;

import org.simple.eventbus.EventBus;

class AuthenticationCallback extends ResponseCallback<CommonResponse>{
    final PersonAuthenticationActivity activity;
    final String type;
    AuthenticationCallback(PersonAuthenticationActivity activity,String type){this.activity = activity;this.type = type;}
    @Override
    public void onError() {
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        Toast.makeText(activity, commonResponse.Message, Toast.LENGTH_SHORT).show();
        if(commonResponse != null && commonResponse.IsSuccess)
        {
            EventBus.getDefault().post("", "update");
            activity.auditStatus = "-1";
            // Types "3", "4" and "5" clear zmUpdate, fmUpdate and allUpdate respectively. Any
            // other type leaves all three flags unchanged.
            if(type.equals("3")){
                activity.zmUpdate = false;
            }else if(type.equals("4")){
                activity.fmUpdate = false;
            }else if(type.equals("5")){
                activity.allUpdate = false;
            }
        }
    }
}
