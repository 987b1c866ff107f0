/*
 * Fills the certificate area of CompanyAccountSetupActivity from a certificate list request,
 * showing the first certificate's image or the empty-state view.
 */
package com.tornerio.ui.titlebar;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.response.CompanyCertificateResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

import common.image.loader.ImageLoader;

import java.util.List;

/**
 * 公司证书回调 - CompanyAccountSetupActivity
 */
class CompanyCertificateCallback extends ResponseCallback<List<CompanyCertificateResponse>> {

    final CompanyAccountSetupActivity activity;

    CompanyCertificateCallback(CompanyAccountSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Only the error path closes the loading dialog; onSuccess leaves it as it is.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(List<CompanyCertificateResponse> result) {
        // Only the first certificate is shown; a null or empty list hides the image and shows
        // noCertificateView instead, so exactly one of the two views is visible.
        if (result != null && result.size() > 0) {
            activity.certificateImage.setVisibility(View.VISIBLE);
            ImageLoader.display(result.get(0).getImg(), activity.certificateImage, 0);
            activity.noCertificateView.setVisibility(View.GONE);
        } else {
            activity.certificateImage.setVisibility(View.GONE);
            activity.noCertificateView.setVisibility(View.VISIBLE);
        }
    }
}
