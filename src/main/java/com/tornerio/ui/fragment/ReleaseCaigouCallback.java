/*
 * Handles the reply to publishing a purchase request: on success with ReturnCode "1", while the
 * fragment is attached, it toasts the server message and finishes the host activity. Any other
 * reply and every error leave the screen as it is.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.utils.ResponseCallback;

class ReleaseCaigouCallback extends ResponseCallback<CommonListBean<?>> {
  final BulkMTReleaseCaigouFragment fragment;

  ReleaseCaigouCallback(BulkMTReleaseCaigouFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError() {

  }

  @Override
  public void onSuccess(CommonListBean commonListBean) {
    if (commonListBean != null && commonListBean.isIsSuccess() && commonListBean.getReturnCode().equals("1") && fragment.getActivity() != null) {
      Toast.makeText(fragment.getActivity(), commonListBean.getMessage().toString(), Toast.LENGTH_SHORT).show();
      fragment.getActivity().finish();
    }

  }
}
