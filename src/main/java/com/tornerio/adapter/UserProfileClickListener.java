/*
 * Opens the profile of the user behind a purchase entry when clicked. A logged-in viewer goes to
 * their own page if the entry is theirs and to the poster's information page otherwise, while
 * guests get a login dialog instead.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.MyPurchaseBaojiaUtil;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.ui.PurchaseDetailsActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;

/** * 监听动作 */ class UserProfileClickListener implements View.OnClickListener {

	private final PurchaseAdapter holder;
	private final MyPurchaseBaojiaUtil purchase;

    UserProfileClickListener(PurchaseAdapter purchaseAdapter, MyPurchaseBaojiaUtil myPurchaseBaojiaUtil) {
		this.holder = purchaseAdapter;
		this.purchase = myPurchaseBaojiaUtil;
	}

	public void onClick(View v) {
		// Both logged-in branches replace this empty intent before it is started.
		Intent intent = new Intent();
		if (MChatApplication.getInstance().isLogin) {
			// equals is called on the purchase's id, so that id must be non-null; a null
			// current-user id just counts as someone else.
			if (purchase.getUserCustomerId().equals(CurrentUser.getInstance().userCustomerId)) {
				intent = new Intent(holder.context, PersonDongTanActivity2.class);
				intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
				intent.putExtra("othersName", CurrentUser.getInstance().niName);
				intent.putExtra("headimg", CurrentUser.getInstance().headImg);
				intent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);

			} else {
				intent = new Intent(holder.context, PersonanInformationActivity.class);
				intent.putExtra("othersName", purchase.getUserCustomerName());
				intent.putExtra("othersId", purchase.getUserCustomerId());
				intent.putExtra("HeadImg", purchase.getHeadImg());
				intent.putExtra("niName", purchase.getNiName());

			}
			holder.context.startActivity(intent);
		} else {
			// The context must be a PurchaseDetailsActivity here, since it is cast to one for the
			// dialog.
			CommonUtils.showLoginDialog((PurchaseDetailsActivity) holder.context,"要先登录才能查看他的资料");
		}
	}
}
