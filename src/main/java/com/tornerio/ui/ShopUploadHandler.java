/*
 * Reports shop icon upload results on the handler's thread. The success message shows a toast and
 * sends a broadcast telling other screens to update. Code 6801 shows a failure toast.
 */
package com.tornerio.ui;

import com.galvanix.ichat.app.HandlerConstant;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ShopUploadHandler extends Handler {
    
    final ShopManagementActivity activity;
    
        ShopUploadHandler(ShopManagementActivity activity) {
        this.activity = activity;
    }
    
            @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String str ;
        // Any other what value falls through the switch with no effect.
        switch (msg.what) {
            case HandlerConstant.RESULT_UPDATE_SHOP_ICON:

                str = (String) msg.obj;
                Toast.makeText(activity, "上传成功", Toast.LENGTH_SHORT).show();
                //发送广播通知更新
                Intent intent = new Intent("com.tornerio.ShopRenovationActivityUpdatePosition");
                activity.sendBroadcast(intent);
                break;
            case 6801:
                Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
