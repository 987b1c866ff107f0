/*
 * On click, opens PurchaseDetailsActivity for one purchase entry, passing its customer and
 * purchase ids as extras. The activity is reached through the owning PurchaseListAdapter's owner
 * field.
 */
package com.tornerio.adapter;

import android.content.Intent;
import android.view.View;

import com.tornerio.bean.Search_ALL_Bean;
import com.tornerio.ui.PurchaseDetailsActivity;

class PurchaseClickListener implements View.OnClickListener {
	final Search_ALL_Bean.TypesBean.CaigouBean purchase;
	final PurchaseListAdapter owner;
	PurchaseClickListener(PurchaseListAdapter a, Search_ALL_Bean.TypesBean.CaigouBean purchase) {
		this.owner=a;
		this.purchase = purchase;
	}

	@Override
	public void onClick(View v) {
		Intent i=new Intent(owner.owner.activity,PurchaseDetailsActivity.class);
		// Appending "" turns both ids into strings, whatever the getters return.
		i.putExtra(PurchaseDetailsActivity.EXTRA_CUSTOMER_ID, purchase.getUserCustomerId()+"");
		i.putExtra(PurchaseDetailsActivity.EXTRA_PURCHASE_ID, purchase.getWoYaoCaiGouID()+"");
		owner.owner.activity.startActivity(i);
	}

}
