/*
 * Receives type data for the detail-release screen and stores it in the activity's static typeData
 * holder. The request key given at construction chooses which slot is filled.
 */
package com.tornerio.ui;

import com.tornerio.bean.CommonBaseBean;
import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.ResponseCallback;

import java.lang.reflect.Type;

class DetailReleaseDataCallback extends ResponseCallback<CommonListBean<CommonTypeBean<CommonBaseBean>>> {
    final DetailRelaseActivity activity;
    final String key;

    /**
     * The Type is handed to the ResponseCallback base constructor. The key is later compared
     * against an ApiUrls constant.
     */
    DetailReleaseDataCallback(DetailRelaseActivity activity, Type type, String key) {
        super(type);
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onSuccess(CommonListBean<CommonTypeBean<CommonBaseBean>> list) {
        try {
            // Only the huaGongQiYeUrl key fills the mingQi slot; every other key overwrites the
            // general data list.
            if (key.equals(ApiUrls.huaGongQiYeUrl)) {
                DetailRelaseActivity.typeData.setMingQiData(list.getTypes().getDataList());
            } else {
                DetailRelaseActivity.typeData.setDataList(list.getTypes().getDataList());
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onError() {
    }

}
