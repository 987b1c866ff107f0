/*
 * Handles the reply to the unbind request sent by WshopUnbindDialogListener, reaching the
 * fragment's views through that listener. Success needs status "ok"; then the server's data text
 * is toasted and the view changes below follow. A null reply, a null status or any other status
 * shows a fixed failure toast and leaves the views as they were.
 */
package com.tornerio.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.tornerio.bean.WsBindingBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

class UnbindCallback extends ResponseCallback<WsBindingBean> {
    final WshopUnbindDialogListener owner;

    UnbindCallback(WshopUnbindDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(WsBindingBean wsBindingBean) {
        if (wsBindingBean == null || wsBindingBean.getStatus() == null || !wsBindingBean.getStatus().equals("ok")) {
            Toast.makeText(owner.fragment.getContext(), "解除绑定失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(owner.fragment.getContext(), wsBindingBean.getData(), Toast.LENGTH_SHORT).show();
        // On success, hides the bound name and the cancel control and shows the binding type
        // picker again.
        owner.fragment.bindingNameView.setVisibility(View.GONE);
        owner.fragment.cancelBindingView.setVisibility(View.GONE);
        owner.fragment.bindingTypeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError() {
        // A network error only shows the timeout toast; the binding views keep their state.
        Toast.makeText(owner.fragment.getContext(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
