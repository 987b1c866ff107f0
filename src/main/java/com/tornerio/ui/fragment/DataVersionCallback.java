package com.tornerio.ui.fragment;

import com.tornerio.bean.DataVersionBean;
import com.tornerio.utils.ResponseCallback;

class DataVersionCallback extends ResponseCallback<DataVersionBean> {
    final HomeActivity activity;
    DataVersionCallback(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onSuccess(DataVersionBean lastBean) {
        if (lastBean != null && lastBean.isIsSuccess() && lastBean.getTypes() != null && lastBean.getTypes().getDataList() != null && lastBean.getTypes().getDataList().size() > 0) {
            this.activity.versionList = lastBean.getTypes().getDataList();

            for(int i = 0; i < this.activity.versionList.size(); ++i) {
                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("HQSSQ") && !this.activity.preferences.getString("HQSSQ", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HQSSQ", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadPurchaseList();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("HGDFL") && !this.activity.preferences.getString("HGDFL", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDFL", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadHotProducts();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("HGDQY") && this.activity.preferencesEditor != null && !this.activity.preferences.getString("HGDQY", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDQY", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadAreaData();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("HGDPP") && !this.activity.preferences.getString("HGDPP", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDPP", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadIndustryData();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("ZSLDQY") && !this.activity.preferences.getString("ZSLDQY", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDQY", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadBrands();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("ZSLDFL") && !this.activity.preferences.getString("ZSLDFL", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDFL", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadPurchaseLeaf();
                }

                DataVersionBean.TypesBean.DataListBean bean;
                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("ZSLDPH") && !this.activity.preferences.getString("ZSLDPH", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDPH", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadQuoteList();
                }

                if (((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getInterfaceType().equals("DZDPP") && !this.activity.preferences.getString("DZDPP", "").equals(((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("DZDPP", ((DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i)).getLastUpdateTime()).commit();
                    this.activity.loadNotice();
                }

                bean = (DataVersionBean.TypesBean.DataListBean)this.activity.versionList.get(i);
                if (bean.getInterfaceType().equals("JSCGDSJHYNEW") && !this.activity.preferences.getString("JSCGDSJHYNEW", "").equals(bean.getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("JSCGDSJHYNEW", bean.getLastUpdateTime()).commit();
                    this.activity.loadMyPurchase();
                }
            }
        }

    }

    public void onError() {
    }
}
