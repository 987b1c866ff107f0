/*
 * Handles the response to saving newValue on PersonanInformationActivity. A successful save sets
 * the reload flags for requests and friends, stores newValue as oldRemark and redraws the basic
 * info. Any error shows the enter_setup string as a toast.
 */
package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.response.CommonResponse;
import com.tornerio.utils.AppState;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class PersonalInfoSaveCallback extends ResponseCallback<CommonResponse> {

    final PersonanInformationActivity activity;
    final String newValue;

    PersonalInfoSaveCallback(PersonanInformationActivity activity, String newValue) {

        this.activity = activity;
        this.newValue = newValue;
    }

    @Override
    public void onSuccess(CommonResponse commonResponse) {
        // A null or failed response changes nothing and shows no message.
        if (commonResponse != null && commonResponse.IsSuccess) {
            AppState.needReloadRequests = true;
            MChatApplication.getInstance().mIsFriendRefresh = true;

            activity.oldRemark = newValue;
            // personItem.getTypes() must be non-null here. Without company info the redraw is
            // skipped, but oldRemark has already been updated.
            if (activity.personItem.getTypes().getCompanyInfo() != null) {
                // companyName holds getNiName and NiName holds getUserName; the first is shown
                // unless it is empty, and then the second is used.
                String companyName = activity.personItem.getTypes().getCompanyInfo().getNiName();
                String NiName = activity.personItem.getTypes().getCompanyInfo().getUserName();
                activity.showBasicInfo(activity.personItem.getTypes().getCompanyInfo().getContactArea(),
                        StringUtils.isNotEmpty(companyName) ? companyName : NiName,
                        activity.oldRemark,
                        activity.personItem.getTypes().getCompanyInfo().getSex());
            }
        }
    }

    @Override
    public void onError() {

        Toast.makeText(activity.getApplicationContext(),
                R.string.enter_setup, Toast.LENGTH_SHORT).show();
    }
}
