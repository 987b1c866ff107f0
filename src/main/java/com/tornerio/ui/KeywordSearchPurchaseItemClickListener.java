/*
 * Opens PurchaseDetailsActivity for the purchase request in one search row, using the bean
 * captured when the adapter bound that row.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.search.CaigouBean;

class KeywordSearchPurchaseItemClickListener implements View.OnClickListener {
	final KeywordSearchPurchaseListAdapter owner;
	final CaigouBean bean;

	KeywordSearchPurchaseItemClickListener(KeywordSearchPurchaseListAdapter owner, CaigouBean bean) {
		this.owner = owner;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.fragment.getContext(),
				PurchaseDetailsActivity.class);
		// Prefixing "" turns both ids into string extras; for example, 105 becomes "105".
		intent.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, ""
				+ bean.getUserCustomerId());
		intent.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, ""
				+ bean.getWoYaoCaiGouID());
		owner.fragment.startActivity(intent);
	}
}
