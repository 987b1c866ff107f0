/*
 * Handles taps in a ZhaopianqiangMainActivity popup menu. A logged-out user gets the login dialog
 * and nothing else. Otherwise the activity maps the tapped row's menu_name to an action number.
 * Action 2 posts a share request, 3 checks collectState and then messages the handler, 4 opens the
 * friend list for forwarding, 5 opens a delete confirmation, and 6 opens the complaint screen.
 * Replies come back through the activity's mHandler.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.Logger;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    final ZhaopianqiangMainActivity activity;
    /**
     * This is a raw list of HashMap rows, and each row's "menu_name" value picks the action.
     */
    final ArrayList menuItems;

    MenuItemClickListener(ZhaopianqiangMainActivity activity, ArrayList menuItems) {
        this.activity = activity;
        this.menuItems = menuItems;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!MChatApplication.getInstance().isLogin) {
            CommonUtils.showLoginDialog(activity);
            return;
        }

        Intent intent;
        // The action comes from the row's name, not its position, so reordering the rows keeps
        // each action with its row.
        switch (activity
                .getMenuActionIndex((String) ((HashMap) menuItems
                        .get(position)).get("menu_name"))) {
            case 2:
                // 如果没有释放， 这里要进行释放
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.menuPopup.dismiss();
                }
                // Sharing needs the first info entry, so nothing is sent while infoList is empty.
                if (activity.infoList.size() > 0) {
                    // A new map replaces the shared AppConfig extras, so values from any earlier
                    // request are dropped before this one is built.
                    AppConfig.getInstance().extras = new HashMap<String, String>();
                    AppConfig.getInstance().extras.put("Uid",
                            CurrentUser.getInstance().userCustomerId);
                    AppConfig.getInstance().extras.put("InfoType", "6");
                    AppConfig.getInstance().extras.put("InfoId", activity.getIntent().getStringExtra("id"));
                    ((Map) AppConfig.getInstance().extras).put("InfoTitle", ((Map) activity.infoList.get(0)).get("TxtContent"));
                    AppConfig.getInstance().extras.put("Comment", "");
                    AppConfig.getInstance().extras.put("IsTrad", "-1");
                    // Each image URL is switched to its b_ form by replacing every "s_"; for
                    // example, ".../s_12.jpg" becomes ".../b_12.jpg".
                    AppConfig.getInstance().extras.put("imgUrl",
                            ((String) ((Map) activity.infoList.get(0)).get("Img1")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("imgUrl2",
                            ((String) ((Map) activity.infoList.get(0)).get("Img2")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("imgUrl3",
                            ((String) ((Map) activity.infoList.get(0)).get("Img3")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("imgUrl4",
                            ((String) ((Map) activity.infoList.get(0)).get("Img4")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("imgUrl5",
                            ((String) ((Map) activity.infoList.get(0)).get("Img5")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("imgUrl6",
                            ((String) ((Map) activity.infoList.get(0)).get("Img6")).replace("s_", "b_"));
                    AppConfig.getInstance().extras.put("ShareWebSite", "搜脉动态");
                    AppConfig.getInstance().extras.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    AppConfig.getInstance().extras.put("UserKey", MChatApplication.getInstance().UserKey);
                    Logger.debug("Alice", "==>>" + AppConfig.getInstance().extras.toString());
                    // The share request takes the extras map, and its result is delivered to
                    // activity.mHandler.
                    activity.httpService
                            .postShareRequest(
                                    AppConfig.getInstance().extras,
                                    ApiUrls.addShareEvent2Url,
                                    activity.mHandler);
                }
                break;
            case 3:
                // 如果没有释放， 这里要进行释放
                activity.menuPopup.dismiss();
                // When collectState is 1, a toast is shown and no message is sent.
                if (activity.collectState == 1) {
                    Toast.makeText(activity, activity
                                    .getResources()
                                    .getString(R.string.toast_shoucang_two),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                if (MChatApplication.getInstance().isLogin) {
                    // The work is handed to the activity's handler as message 4488.
                    activity.mHandler.sendEmptyMessage(4488);
                } else {
                    CommonUtils.showLoginDialog(activity, "该功能需要先登录");
                }
                break;
            case 4:
                // 如果没有释放， 这里要进行释放
                if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
                    activity.menuPopup.dismiss();
                }
                intent = new Intent(activity,
                        MyFridendListOfShareActivity.class);
                // Passes the image list, the trimmed text, the photo ID and the owner ID, so the
                // friend list can forward this entry as type "8".
                intent.putExtra("type", "8");
                Logger.info("Bob", "----------------" + activity.imageUrls.size());
                intent.putExtra("imageList", activity.imageUrls);
                intent.putExtra("content", activity.contentText.getText()
                        .toString().trim());
                intent.putExtra("zhaopianqiangId", activity.photoId);
                intent.putExtra("UserCustomerID", activity.ownerCustomerId);
                activity.startActivity(intent);
                break;
            case 6:
                // 如果没有释放， 这里要进行释放
                activity.menuPopup.dismiss();
                intent = new Intent(activity,
                        ComplaintActivity.class);

                // InfoType "1" together with the photo ID identifies this entry to the complaint
                // screen.
                intent.putExtra("InfoType", "1");
                intent.putExtra("InfoID", activity.photoId);
                activity.startActivity(intent);
                break;
            case 5:
                // 如果没有释放， 这里要进行释放
                activity.menuPopup.dismiss();
                // The dialog is kept in tipDialog and is given mHandler and the code 1 to report
                // its result.
                activity.tipDialog = new MsgSelectDialog(activity.mContext,"确定删除动态",activity.mHandler,1);
                activity.tipDialog.show();
                break;
            // A menu name that maps to any other number does nothing.
            default:
                break;
        }
    }
}
