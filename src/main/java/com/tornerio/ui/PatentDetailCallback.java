/*
 * Fills the patent detail screen from a server response. On success, each text field of the
 * activity is set from the patent entry, and list-valued fields are joined through the activity's
 * joinList. The image area is shown only when an image URL is present. On error a timeout toast is
 * shown, and both paths dismiss the activity's loading dialog.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.PatentDetailResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class PatentDetailCallback extends ResponseCallback<PatentDetailResponse> {
    final CompanyPatentDetailActivity activity;

    PatentDetailCallback(CompanyPatentDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSuccess(PatentDetailResponse bean) {
        // If the response, its types or the patent entry is missing, no field is touched and only
        // the loading dialog is dismissed.
        if(bean != null && bean.getTypes() != null && bean.getTypes().getPatentdetail() != null){
            PatentDetailResponse.TypesBean.PatentdetailBean patent = bean.getTypes().getPatentdetail();
            activity.patentTitle.setText(patent.getTitle());
            activity. applicationNumber.setText(patent.getApplicationNumber());
            activity.applicationDate.setText(patent.getApplicationDate());
            activity.publicationNumber.setText(patent.getPublicationNumber());
            activity.publicationDate.setText(patent.getPublicationDate());
            activity.companyName.setText(activity.joinList(patent.getAssigneestringList()));
            activity.agencyCompany.setText(activity.joinList(patent.getAgency()));
            activity.inventor.setText(activity.joinList(patent.getInventorStringList()));
            activity. kindCodeDesc.setText(patent.getKindCodeDesc());
            activity.sortNumber.setText(activity.joinList(patent.getIPCList()));
            activity.sortName.setText(activity.joinList(patent.getIPCDesc()));
            activity. legalStatus.setText(patent.getLegalStatusDesc());
            activity.describe.setText(patent.getAbstract());
            // Without an image URL the container keeps whatever visibility it already had.
            if(!TextUtils.isEmpty(patent.getPatentImage())){
                activity.patentImageContainer.setVisibility(View.VISIBLE);
                // The image is loaded sized to the activity's screen width.
                activity.patentImage.loadImage(patent.getPatentImage(),activity.screenWidth);
            }
        }
        // Dismissed after the fields are set, whether or not usable data arrived.
        activity.loadingDialog.dismiss();
    }

    @Override
    public void onError() {
        activity.loadingDialog.dismiss();
        // Uses the application context for the toast rather than the activity.
        Toast.makeText(activity.getApplicationContext(),R.string.connect_timeout_text,Toast.LENGTH_SHORT).show();
    }
}
