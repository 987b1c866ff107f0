/*
 * Handles the reply that carries the company's official-account QR data on the social contact
 * screen. Both outcomes first close the loading dialog if it is open. A QR status of 1 lets the
 * activity bind the QR info and show the image with the company name. Any other outcome hides the
 * image and shows the no-account text.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.MicroStationBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class MicroStationQrCallback extends ResponseCallback<MicroStationBean> {
    SocialContactActivity activity;

    MicroStationQrCallback(SocialContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The null and isShowing checks let this run even when no dialog was created or it was
        // already closed.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        activity.publicAccountQrImage.setVisibility(View.GONE);
        activity.publicAccountNumberText.setText(R.string.no_gzh);
    }

    @Override
    public void onSuccess(MicroStationBean response) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        if (response != null) {
            // Only status 1 counts as having a QR; a missing qr object or any other status falls
            // to the no-account branch.
            if (response.getQr() != null && response.getQr().getStatus() == 1) {
                // The QR info is handed to the activity before the image is made visible, so the
                // listeners are bound when the user can first tap it.
                activity.bindQrAndContactListeners(response.getQr().getInfo());

                activity.publicAccountQrImage.setVisibility(View.VISIBLE);
                activity.publicAccountNumberText.setText(activity.personInfo.getCompanyName());
                // The activity itself handles taps on the company name text.
                activity.publicAccountNumberText.setOnClickListener(activity);

            } else {
                activity.publicAccountQrImage.setVisibility(View.GONE);
                activity.publicAccountNumberText.setText(R.string.no_gzh);
            }
        } else {
            // A null body is treated as a failed request and gets a toast on top of the same
            // no-account display as onError.
            Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
            activity.publicAccountQrImage.setVisibility(View.GONE);
            activity.publicAccountNumberText.setText(R.string.no_gzh);
        }
    }
}
