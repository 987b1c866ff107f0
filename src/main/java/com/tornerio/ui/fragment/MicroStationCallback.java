/*
 * Handles the micro-station status reply and opens the next screen: the authorization screen
 * unless the reply carries a QR entry with status 1, in which case the shop screen opens in
 * manager mode.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;

import com.tornerio.bean.MicroStationBean;
import com.tornerio.ui.WshopActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ResponseCallback;

class MicroStationCallback extends ResponseCallback<MicroStationBean> {
    final WshopingManageFragment fragment;

    MicroStationCallback(WshopingManageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MicroStationBean microStationBean) {
        Intent intent;
        // Nothing happens once the fragment is detached or its activity is finishing, so no dialog
        // is touched and no screen is started.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.loadingDialog.dismiss();
            // Any missing piece counts as unauthorized: a null bean, a null QR, or a status such
            // as 0 all lead to WShopAuthorizationActivity.
            if (microStationBean == null || microStationBean.getQr() == null || microStationBean.getQr().getStatus() != 1) {
                intent = new Intent(fragment.getActivity(), WShopAuthorizationActivity.class);
            } else {
                intent = new Intent();
                intent.setClass(fragment.getActivity(), WshopActivity.class);
                intent.putExtra("isManager", true);
            }
            // Opened through CommonUtils.startActivityThrottled rather than a direct startActivity
            // call.
            CommonUtils.startActivityThrottled(fragment.getActivity(), intent);
        }
    }

    @Override
    public void onError() {
    }
}
