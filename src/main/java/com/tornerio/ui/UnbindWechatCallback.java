package com.tornerio.ui;

import android.widget.Toast;

import com.tornerio.bean.WsBindingBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

/**
 * Reply to the WeChat unbind request from the shop page. Only a status of "ok" counts as success:
 * its message is shown and the shop data and page are loaded again.
 */
class UnbindWechatCallback extends ResponseCallback<WsBindingBean> {
    final WShopWebActivity activity;

    UnbindWechatCallback(WShopWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WsBindingBean bean) {
        if (bean == null || bean.getStatus() == null || !bean.getStatus().equals("ok")) {
            Toast.makeText(activity, "解除绑定失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, bean.getData(), Toast.LENGTH_SHORT).show();
        activity.initData();
        activity.webView.reload();
    }

    @Override
    public void onError() {
        Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
    }
}
