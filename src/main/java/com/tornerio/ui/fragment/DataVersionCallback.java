/*
 * Decides which of HomeActivity's data sets to reload by comparing server timestamps with stored
 * ones. Each entry in the returned list carries an interface type and a lastUpdateTime. When the
 * stored preference under that type's key differs, the new time is committed and the matching load
 * method on the activity is called. Types with no branch here are skipped, and an empty or failed
 * response changes nothing.
 */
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
            // Replaces the activity's versionList with this response's list, so the loop below
            // reads the same list the activity now holds.
            this.activity.versionList = lastBean.getTypes().getDataList();

            // The type keys are distinct, so each entry matches at most one branch and can trigger
            // at most one reload.
            for(int i = 0; i < this.activity.versionList.size(); ++i) {
                // A missing key reads as "", so on first run every listed type differs and
                // reloads. For example, if "HQSSQ" is stored as T1 and the server sends T2, T2 is
                // saved and loadPurchaseList runs; on the next check T2 equals T2 and nothing
                // happens.
                if (this.activity.versionList.get(i).getInterfaceType().equals("HQSSQ") && !this.activity.preferences.getString("HQSSQ", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    // The timestamp is committed before the load starts, so each server timestamp
                    // triggers at most one reload of this type.
                    this.activity.preferencesEditor.putString("HQSSQ", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadPurchaseList();
                }

                if (this.activity.versionList.get(i).getInterfaceType().equals("HGDFL") && !this.activity.preferences.getString("HGDFL", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDFL", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadHotProducts();
                }

                // This is the only branch that also checks preferencesEditor for null; the others
                // call it directly.
                if (this.activity.versionList.get(i).getInterfaceType().equals("HGDQY") && this.activity.preferencesEditor != null && !this.activity.preferences.getString("HGDQY", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDQY", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadAreaData();
                }

                if (this.activity.versionList.get(i).getInterfaceType().equals("HGDPP") && !this.activity.preferences.getString("HGDPP", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("HGDPP", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadIndustryData();
                }

                if (this.activity.versionList.get(i).getInterfaceType().equals("ZSLDQY") && !this.activity.preferences.getString("ZSLDQY", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDQY", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadBrands();
                }

                if (this.activity.versionList.get(i).getInterfaceType().equals("ZSLDFL") && !this.activity.preferences.getString("ZSLDFL", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDFL", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadPurchaseLeaf();
                }

                // Holds the current entry only for the final branch, where it is assigned before
                // use.
                DataVersionBean.TypesBean.DataListBean bean;
                if (this.activity.versionList.get(i).getInterfaceType().equals("ZSLDPH") && !this.activity.preferences.getString("ZSLDPH", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("ZSLDPH", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadQuoteList();
                }

                if (this.activity.versionList.get(i).getInterfaceType().equals("DZDPP") && !this.activity.preferences.getString("DZDPP", "").equals(this.activity.versionList.get(i).getLastUpdateTime())) {
                    this.activity.preferencesEditor.putString("DZDPP", this.activity.versionList.get(i).getLastUpdateTime()).commit();
                    this.activity.loadNotice();
                }

                // The final branch reads the entry once into bean; it applies the same compare,
                // commit and load rule, with loadMyPurchase.
                bean = this.activity.versionList.get(i);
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
