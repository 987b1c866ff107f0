/*
 * Handles the scan-login result for WebSoleLoginActivity. State 1 shows a success toast, starts
 * the activity class named in fromWhere with CLEAR_TOP, so activities above it are removed, and
 * closes this one. Any other state only shows a failure toast, and errors are ignored.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.widget.Toast;

import com.tornerio.bean.ScanLoginBean;
import com.tornerio.utils.ResponseCallback;

class WebSoleLoginCallback extends ResponseCallback<ScanLoginBean> {
    final WebSoleLoginActivity activity;

    WebSoleLoginCallback(WebSoleLoginActivity webSoleLoginActivity) {
        this.activity = webSoleLoginActivity;
    }

    public void onError() {
    }

    public void onSuccess(ScanLoginBean scanLoginBean) {
        if (scanLoginBean.getState() == 1) {
            Toast.makeText(this.activity, "登录成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // setClassName takes a class-name string, so fromWhere must name an activity class in
            // this app.
            intent.setClassName(this.activity, this.activity.fromWhere);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.activity.startActivity(intent);
            this.activity.finish();
            return;
        }
        Toast.makeText(this.activity, "登录失败", Toast.LENGTH_SHORT).show();
    }
}
