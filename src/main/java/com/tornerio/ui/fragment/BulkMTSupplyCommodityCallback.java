/*
 * Handles the server's reply to a supply commodity submission. Only a successful reply with return
 * code "1" shows the server's message as a toast and finishes the host activity, and errors are
 * ignored.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

/**
 * Handles the reply to a supply commodity submission.
 */
class BulkMTSupplyCommodityCallback extends ResponseCallback<CommonListBean<?>> {
  /**
   * The fragment whose host activity shows the toast and is finished. It is fixed when the
   * callback is built.
   */
  final BulkMTSupplyCommodityFragment fragment;

  BulkMTSupplyCommodityCallback(BulkMTSupplyCommodityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError() {

  }

  @Override
  public void onSuccess(CommonListBean commonListBean) {
    // The screen closes only when ReturnCode is "1". Other results and errors leave it open.
    if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getReturnCode().equals("1") && fragment.getActivity() != null) {
      Toast.makeText(fragment.getActivity(), commonListBean.getMessage().toString(), Toast.LENGTH_SHORT).show();
      fragment.getActivity().finish();
    }

  }
}
