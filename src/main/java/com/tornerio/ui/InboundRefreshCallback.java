/*
 * Applies a fetched inbound order list to its fragment: it dismisses the wait dialog, stores the
 * orders, shows either a freshly built list adapter or the empty layout, writes the order count
 * into the title view and ends the pull-down load.
 */
package com.tornerio.ui;

import android.view.View;

import com.tornerio.adapter.OrderListAdapter;
import com.tornerio.bean.OrderListResphone;
import com.tornerio.utils.ResponseCallback;

class InboundRefreshCallback extends ResponseCallback<OrderListResphone> {
	final OrderManagementInboundFragment fragment;


	InboundRefreshCallback(OrderManagementInboundFragment orderManagementInboundFragment) {
		fragment = orderManagementInboundFragment;
	}

	@Override
	public void onSuccess(OrderListResphone data) {
		if (fragment.waitDialog!= null && fragment.waitDialog.isShowing()){
			fragment.waitDialog.dismiss();
		}
		if (data!=null&&data.getTypes()!=null){
			OrderListResphone orderListRespones= data;
			// inboundOrders is replaced only on this branch; when data or its types is null it
			// keeps the previous list, and the title count below is taken from that kept list.
			fragment.inboundOrders=orderListRespones.getTypes().getOrderList();

			if (fragment.inboundOrders!=null&&fragment.inboundOrders.size()>0){

				fragment.pullDownView.setVisibility(View.VISIBLE);
				fragment.emptyLayout.setVisibility(View.GONE);
				fragment.listAdapter = new OrderListAdapter(fragment.getActivity(),fragment.inboundOrders,3,fragment.handler);
				fragment.listView.setAdapter(fragment.listAdapter);
			}else{

				fragment.pullDownView.setVisibility(View.GONE);
				fragment.emptyLayout.setVisibility(View.VISIBLE);
				fragment.emptyTextView.setVisibility(View.VISIBLE);
			}


		}else{

			fragment.pullDownView.setVisibility(View.GONE);
			fragment.emptyLayout.setVisibility(View.VISIBLE);
			fragment.emptyTextView.setVisibility(View.VISIBLE);
		}
		if (fragment.titleView != null) {
			if (fragment.inboundOrders != null && fragment.inboundOrders.size() > 0) {
				// For example, 7 orders show "7"; a null or empty list shows "0".
				fragment.titleView.setText(String.valueOf(fragment.inboundOrders.size()));
			}else{
				fragment.titleView.setText("0");
			}
			fragment.titleView.invalidate();
		}


		fragment.pullDownView.notifyLoadFinish();
		// listAdapter may have been set by an earlier load, so the pull-down is reset even when
		// this load found no orders.
		if (fragment.listAdapter!=null){
			fragment.resetPullDown();//重置pull down
		}
	}

	@Override
	public void onError() {
		// Here the dialog is dismissed only while the activity exists and is not finishing; the
		// title and pull-down load state are left unchanged.
		if (fragment.waitDialog!=null&&fragment.waitDialog.isShowing()&&fragment.getActivity()!=null&&!fragment.getActivity().isFinishing()){
			fragment.waitDialog.dismiss();
		}
		fragment.pullDownView.setVisibility(View.GONE);
		fragment.emptyLayout.setVisibility(View.VISIBLE);
		fragment.emptyTextView.setVisibility(View.VISIBLE);
	}
}
