/*
 * Handles the reply to a company certificate list request for CompanyQualificationActivity by
 * writing straight into that activity's fields. Both paths first dismiss the activity's loading
 * dialog if it is showing. On success it replaces the certificate and image path lists, toggles
 * the empty-state view, sets the title-bar action for the user's own company, and refreshes the
 * adapter. On error it only shows a timeout toast.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import java.util.List;

class CertificateListCallback extends ResponseCallback<List<CompanyCertificateResponse>> {
    final CompanyQualificationActivity activity;

    CertificateListCallback(CompanyQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Checked for null and visibility so a reply arriving before the dialog exists, or after
        // it closed, does nothing here.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<CompanyCertificateResponse> certificateList) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // Both lists are cleared before refilling, so a repeated request replaces the data rather
        // than appending duplicates.
        activity.certificates.clear();
        activity.imagePaths.clear();
        if (certificateList != null && certificateList.size() > 0) {// 有证书数据
            activity.certificates.addAll(certificateList);
            for (CompanyCertificateResponse certificate : certificateList) { // 收集证书图片
                activity.imagePaths.add(certificate.getImg());
            }
            // The empty-state stub is only touched after it has been inflated once; hiding it
            // before that would inflate nothing.
            if (!activity.firstInflate) {
                activity.emptyViewStub.setVisibility(View.GONE);
            }
        } else { // 无证书数据
            activity.inflateView();
        }
        // For another company's certificates the right-hand action and the whole bottom bar are
        // hidden; otherwise the action shows only when at least one certificate exists.
        if (!activity.isOtherCompany) {
            activity.mTvRight.setVisibility(activity.certificates.size() > 0 ? View.VISIBLE : View.GONE);
            activity.mTvRight.setText("选择");
        } else {
            activity.mRlAllBottom.setVisibility(View.GONE);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
