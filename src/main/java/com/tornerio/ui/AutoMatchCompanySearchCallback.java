/*
 * Handles the result of a company search for one keyword. When the response carries a non-null
 * item list and reports success, the keyword is written as the company into both CurrentUser and
 * the stored current-user profile. Whether or not it reports success, the activity's companyNames
 * is refilled from the returned companies and the adapter refreshed. Responses missing any part,
 * and errors, change nothing.
 */
package com.tornerio.ui;

import com.tornerio.bean.SearchCompanyItem;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.util.List;

class AutoMatchCompanySearchCallback extends ResponseCallback<SearchCompanyItem> {

    final AutoMatchCompanyActivity activity;
    final String keyword;

    AutoMatchCompanySearchCallback(AutoMatchCompanyActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SearchCompanyItem item) {

        if (item != null && item.getTypes() != null && item.getTypes().getItems() != null) {

            if (item.isIsSuccess() && item.isIsSuccess()) {

                UserDetailDBManager dbManager = UserDetailDBManager.getManager();

                UserDetail userDetail = dbManager.getCurrentUser();

                if (userDetail != null) {

                    // The chained assignment gives the in-memory CurrentUser and the database
                    // profile the same company text, and modifyProfile then saves the profile.
                    // With no stored current user, only the list below is updated.
                    userDetail.Company = CurrentUser.getInstance().company = keyword;

                    dbManager.modifyProfile(userDetail);
                }

            }

            List<SearchCompanyItem.TypesBean.CompanyEntity> items = item.getTypes().getItems();

            // The list is cleared first so it holds only this response's names. An empty item list
            // leaves it empty.
            activity.companyNames.clear();

            for (SearchCompanyItem.TypesBean.CompanyEntity company : items) {

                activity.companyNames.add(company.getCompanyName());

            }

            activity.adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onError() {

    }
}
