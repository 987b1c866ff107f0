/*
 * Handles a tap on a contact-phone control in a purchase list. A user who is not logged in gets
 * the login dialog. A logged-in user sees a toast if the item has no mobile number; otherwise the
 * number goes into the owning activity's input dialog, which is then shown.
 */
package com.tornerio.ui;

import android.text.TextUtils;
import android.view.View;

import com.tornerio.bean.ZhaoMeiCommonBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.ToastUtils;
import com.galvanix.ichat.app.MChatApplication;

class ContactPhoneClickListener implements View.OnClickListener {
	final CaigouListAdapter owner;
	final ZhaoMeiCommonBean bean;

	ContactPhoneClickListener(CaigouListAdapter owner, ZhaoMeiCommonBean bean) {
        this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// The login check runs before the phone check, so a logged-out user never reaches the
		// toast or the dialog.
		if(!MChatApplication.getInstance().isLogin){
			 CommonUtils.showLoginDialog(owner.activity);
			return;
		}
		// TextUtils.isEmpty treats a null number and an empty number the same way, so both show
		// the toast.
		if (TextUtils.isEmpty(bean.getMobilePhone())) {
			ToastUtils.showToast( owner.activity, "没有联系人电话信息", 2000);

		} else {
             // The number is saved on the activity and set as the dialog prompt before show(), so
             // the dialog opens with it in place.
             owner.activity.accountPhone = bean.getMobilePhone();
            owner.activity.inputDialog.setPromptText(bean.getMobilePhone());
           owner.activity.inputDialog.show();
		}
	}
}
