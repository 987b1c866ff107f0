/*
 * Fills the shop management screen from a shop summary reply. It shows sales and visit figures and
 * the WeChat public account binding state. It also copies the store logo, URL, name and
 * description into CurrentUser's spare fields. Views are updated only when the reply has types and
 * the activity is attached and not finishing. The fragment's mode field takes the product count
 * here and is later incremented by ProductRefreshReceiver.
 */
package com.tornerio.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tornerio.bean.response.WShopResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class WShopManageCallback extends ResponseCallback<WShopResponse> {
	final WshopingManageFragment fragment;

	WShopManageCallback(WshopingManageFragment fragment) {
		this.fragment = fragment;
	}

	public void onSuccess(WShopResponse object) {
		// The reply is stored before the checks, so a null reply also replaces the previous one.
		fragment.shopResponse = object;
		if (fragment.shopResponse != null && fragment.shopResponse.getTypes() != null && fragment.getActivity() != null
				&& !fragment.getActivity().isFinishing()) {
			WShopResponse.TypesEntity.StoreSumEntity storeSum = fragment.shopResponse.getTypes().getStoreSum();
			if (storeSum != null) {
				// The total money goes through CommonUtils.formatDecimal and is followed by a
				// space and the currency string resource.
				fragment.totalMoneyView.setText(String.format("%s %s", CommonUtils.formatDecimal(storeSum.getTotalMoney()), fragment.getResources().getString(R.string.yuan)));
				fragment.todayCustomerView.setText(String.valueOf(storeSum.getVisitCustomer()));
				fragment.weekOrderView.setText(String.valueOf(storeSum.getSevenOrder()));
				fragment.weekSaleView.setText(CommonUtils.formatDecimal(storeSum.getSevenSale()));
				// mode takes the product count, which refresh broadcasts later increase by one at
				// a time.
				fragment.mode =storeSum.getProductCount();
				fragment.productNumView.setText(String.valueOf(storeSum.getProductCount()));
			}
			TextView bindingView = null;
			String bindingText = null;

			// A non-empty public number means the shop is bound: the name and cancel views are
			// shown and the binding prompt is hidden; otherwise the reverse.
			if (StringUtils.isNotEmpty(fragment.shopResponse.getTypes().getPublicNumber())) {
				fragment.wechatBound = true;
				fragment.bindingTypeView.setVisibility(View.GONE);
				fragment.bindingNameView.setVisibility(View.VISIBLE);
				fragment.cancelBindingView.setVisibility(View.VISIBLE);
				bindingView = fragment.bindingNameView;
				bindingText = "公众号:" + fragment.shopResponse.getTypes().getPublicNumber();
			} else {
				fragment.wechatBound = false;
				fragment.bindingTypeView.setVisibility(View.VISIBLE);
				fragment.bindingNameView.setVisibility(View.GONE);
				fragment.cancelBindingView.setVisibility(View.GONE);
				bindingView = fragment.bindingTypeView;
				bindingText = "未绑定微信公众号";
			}
			// Both branches assign bindingView, so it always holds one of the two views here.
			bindingView.setText(bindingText);
			if (fragment.shopResponse.getTypes().getManager() != null) {
				// All four spare fields are overwritten from the manager entry; only the logo and
				// name views check for empty values before use.
				CurrentUser.getInstance().spareC = fragment.shopResponse.getTypes().getManager().getStoreLogo();
				CurrentUser.getInstance().spareB = fragment.shopResponse.getTypes().getManager().getStoreUrl();
				CurrentUser.getInstance().spareA = fragment.shopResponse.getTypes().getManager().getStoreName();
				CurrentUser.getInstance().spareD = fragment.shopResponse.getTypes().getManager().getCompanyDesc();

				if (!TextUtils.isEmpty(CurrentUser.getInstance().spareC)) {
					fragment.logoImageView.setImageUrl(CurrentUser.getInstance().spareC);
				}
				if (!TextUtils.isEmpty(CurrentUser.getInstance().spareA)) {
					fragment.shopNameView.setText(CurrentUser.getInstance().spareA);
				}
			}
		}
		// On success the loading dialog is dismissed in every case, including a null reply or a
		// detached activity.
		fragment.loadingDialog.dismiss();
	}

	public void onError() {
		// On error the dialog is dismissed only while the activity is attached and not finishing.
		if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
			fragment.loadingDialog.dismiss();
		}
		return;
	}
}
