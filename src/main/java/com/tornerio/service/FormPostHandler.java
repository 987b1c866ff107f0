/*
 * Main-thread Handler that turns message codes 100 to 104 into showing or dismissing the
 * InputDialog and PublishAlbumDialog held on an HttpPostFormService. It reads the static context
 * and params of HttpPostFormService. Every dialog action first requires that context to be an
 * Activity that is not finishing, so no dialog is shown or dismissed on a closing screen.
 */
package com.tornerio.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornerio.dialog.InputDialog;
import com.tornerio.dialog.PublishAlbumDialog;
import com.example.ui.R;
import com.galvanix.ichat.util.AppTools;

class FormPostHandler extends Handler {
    final HttpPostFormService service;

    FormPostHandler(HttpPostFormService httpPostFormService) {
        this.service = httpPostFormService;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            // The network check comes first, so when there is no network the toast is shown even
            // if context is not an Activity.
            case 100:
                if (AppTools.netWorkAvailable(HttpPostFormService.context)) {
                    // Without params there is no title, so the dialog is skipped.
                    if (HttpPostFormService.params == null || !(HttpPostFormService.context instanceof Activity) || ((Activity) HttpPostFormService.context).isFinishing()) {
                        return;
                    }
                    this.service.inputDialog = new InputDialog(HttpPostFormService.context, true);
                    this.service.inputDialog.setTitle((CharSequence) HttpPostFormService.params.get("ShangQingTitle"));
                    this.service.inputDialog.show();
                    return;
                }
                Toast.makeText(HttpPostFormService.context, HttpPostFormService.context.getResources().getString(R.string.network_available), Toast.LENGTH_SHORT).show();
                return;
            // A new PublishAlbumDialog replaces the service's previous reference each time.
            case 101:
                if ((HttpPostFormService.context instanceof Activity) && !((Activity) HttpPostFormService.context).isFinishing()) {
                    this.service.publishAlbumDialog = new PublishAlbumDialog(HttpPostFormService.context);
                    this.service.publishAlbumDialog.show();
                    return;
                }
                return;
            // Relies on an earlier 101 having set publishAlbumDialog.
            case 102:
                if (!(HttpPostFormService.context instanceof Activity) || ((Activity) HttpPostFormService.context).isFinishing()) {
                    return;
                }
                this.service.publishAlbumDialog.dismiss();
                return;
            case 103:
                if (!(HttpPostFormService.context instanceof Activity) || ((Activity) HttpPostFormService.context).isFinishing()) {
                    return;
                }
                // Same dialog type as case 100, but constructed with false and given a fixed title
                // instead of one taken from params.
                this.service.inputDialog = new InputDialog(HttpPostFormService.context, false);
                this.service.inputDialog.setTitle("上传文件");
                this.service.inputDialog.show();
                return;
            // Dismisses only a dialog that is currently showing, so a repeated 104 does nothing.
            case 104:
                if (this.service.inputDialog == null || !this.service.inputDialog.isShowing() || !(HttpPostFormService.context instanceof Activity) || ((Activity) HttpPostFormService.context).isFinishing()) {
                    return;
                }
                this.service.inputDialog.dismiss();
                return;
            // Other codes are ignored.
            default:
                return;
        }
    }
}
