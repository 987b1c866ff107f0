/*
 * Receives the list of release types for the detail-release screen and stores it in the activity's
 * static typeData field. Because that field is static, the data is shared by every instance of the
 * activity. The Type given to the constructor is passed on to the superclass.
 */
package com.tornerio.ui;

import android.util.Log;

import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ResponseCallback;

import java.lang.reflect.Type;

class ReleaseTypeCallback extends ResponseCallback<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
    final DetailRelaseActivity detailReleaseActivity;

    ReleaseTypeCallback(DetailRelaseActivity detailReleaseActivity2, Type type) {
        super(type);
        this.detailReleaseActivity = detailReleaseActivity2;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(CommonListBean<CommonTypeBean<CommonBaseBean>> commonListBean) {
        Log.d("huangxiao", (commonListBean == null || !commonListBean.isIsSuccess() || commonListBean.getTypes() == null) ? "baseData  null" : "baseData not null");
        try {
            // Loading is cleared whatever the reply holds, so the activity no longer waits even
            // when no data came back.
            this.detailReleaseActivity.loading = false;
            // typeData is replaced only by a successful reply that has a type list. A failed or
            // empty reply leaves the earlier data in place.
            if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getTypes() != null) {
                DetailRelaseActivity.typeData = commonListBean.getTypes();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If an exception is thrown, typeData is cleared to null rather than being left as it
            // was.
            DetailRelaseActivity.typeData = null;
        }
    }
}
