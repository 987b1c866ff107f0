/*
 * Handles the supplier search for AutoMatchCompanyActivity. The company names in the reply become
 * the activity's suggestion list. A successful reply also stores the typed company name on the
 * current user, both in memory and in the local profile.
 */
package com.tornerio.ui;

import com.tornerio.bean.InquiryMySupplierBean;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;

import java.util.List;

class AutoMatchCompanySupplierCallback extends ResponseCallback<InquiryMySupplierBean> {
	/**
	 * The name this search was made for, written to the user profile only on a successful reply.
	 */
	final String companyName;
	final AutoMatchCompanyActivity activity;

	AutoMatchCompanySupplierCallback(AutoMatchCompanyActivity matchActivity, String name) {
		activity = matchActivity;
		companyName = name;
	}

	@Override
	public void onSuccess(InquiryMySupplierBean data) {
		// With non-null types and data, the list always refreshes. The company name is saved only
		// when isIsSuccess is true and a user row exists.
		if (data != null && data.getTypes() != null && data.getTypes().getData() != null) {
			if (data.isIsSuccess() && data.isIsSuccess() == true) {
				UserDetailDBManager userDetailDBManager = UserDetailDBManager.getManager();
				UserDetail currentUser = userDetailDBManager.getCurrentUser();
				if (currentUser != null) {
					// The in-memory CurrentUser and the stored UserDetail row both get the name,
					// so the two stay in step.
					CurrentUser.getInstance().company = companyName;
					currentUser.Company = companyName;
					userDetailDBManager.modifyProfile(currentUser);
				}
			}
			List<InquiryMySupplierBean.TypesBean.DataBean> list = data.getTypes().getData();
			// companyNames is cleared and refilled in place, so the adapter keeps reading the same
			// list.
			activity.companyNames.clear();
			for (InquiryMySupplierBean.TypesBean.DataBean bean : list) {
				// Names are added in the order of the reply, with duplicates and nulls kept.
				activity.companyNames.add(bean.getCompanyName());
			}
			activity.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Errors leave the current suggestions unchanged.
	 */
	@Override
	public void onError() {

	}
}
