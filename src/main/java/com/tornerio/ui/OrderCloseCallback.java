/*
 * Handles the reply to closing an order from OrderManagementPaymentFragment; the body is a bare
 * status. "1" removes the order chosen by payType from orderList, refreshes the adapter, sets the
 * shared OrderManagementAllFragment.orderStatus to 1, and shows the empty layout once nothing is
 * left. "0" and "-1" only show a toast and dismiss the loading dialog.
 */
package com.tornerio.ui;

import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class OrderCloseCallback extends ResponseCallback<String> {

    final OrderManagementPaymentFragment fragment;

    OrderCloseCallback(OrderManagementPaymentFragment paymentFragment) {
        fragment = paymentFragment;
    }

    /**
     * 响应异常
     */
    @Override
    public void onError() {
        Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 响应成功
     */
    @Override
    public void onSuccess(String response) {
        // waitDialog is dismissed only while the host activity exists and is not finishing.
        if (fragment.waitDialog != null && fragment.waitDialog.isShowing()) {
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                fragment.waitDialog.dismiss();
            }
        }


        // Any reply other than "1", "0" or "-1" matches no branch, so loadingDialog stays as it
        // is.
        if ("1".equals(response)) {
            Toast.makeText(fragment.getActivity(), "订单关闭成功", Toast.LENGTH_SHORT).show();
            // payType selects which order is removed from the list.
            fragment.orderList.remove(fragment.payType);
            fragment.adapter.notifyDataSetChanged();
            fragment.loadingDialog.dismiss();
            // orderStatus is static, so every OrderManagementAllFragment sees the value 1.
            OrderManagementAllFragment.orderStatus = 1;

            if (fragment.orderList != null && fragment.orderList.size() == 0) {
                fragment.pullDownView.setVisibility(View.GONE);
                fragment.nullLayout.setVisibility(View.VISIBLE);
            }
        } else if ("0".equals(response)) {
            Toast.makeText(fragment.getActivity(), "订单关闭失败", Toast.LENGTH_SHORT).show();
            fragment.loadingDialog.dismiss();
        } else if ("-1".equals(response)) {
            Toast.makeText(fragment.getActivity(), "缺少参数", Toast.LENGTH_SHORT).show();
            fragment.loadingDialog.dismiss();
        }
    }
}
