/*
 * Runs the message loop of PersonDongTanActivity: loading the user's event pages, marking a
 * long-pressed event, and deleting an event after a confirmation dialog. Messages sent to
 * activity.mHandler chain the steps: SHOW_DEL_DIALOG stores the event id and opens the dialog, and
 * 3003 issues the delete request; 131 marks the pressed event and 400 ms later 132 sets isSending;
 * each page appended by 121 sends LOAD_TYPE_M1 for another request.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.dialog.MsgSelectDialog;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

/**
 * Handles PersonDongTanActivity messages: event paging, long click state and event deletion.
 */
class PersonDongTanHandler extends Handler {

    final PersonDongTanActivity activity;

    PersonDongTanHandler(PersonDongTanActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // With cached data the user info is loaded first; otherwise the event page request
            // (LOAD_TYPE_M1) is sent at once.
            case PersonDongTanActivity.LOAD_TYPE_M2:
                if (activity.settings.getBoolean("hasCache", false)) {
                    activity.loadUserInfoAsync();
                } else {
                    activity.mHandler.sendEmptyMessage(PersonDongTanActivity.LOAD_TYPE_M1);
                }
                break;

            case 6800:
                this.activity.onEnterFromMessage();
                break;

            case 3003:

                // 3003 is sent once the delete dialog is confirmed; it removes the event whose id
                // was stored in pendingText by SHOW_DEL_DIALOG.
                if ((activity.waitDialog != null) && (activity.waitDialog.isShowing()))
                    activity.waitDialog.dismiss();
                String strUrl = ApiUrls.delXiangPianQiangUrl + "XiangPianQiangID="
                        + activity.pendingText + "&UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId + "&UserKey="
                        + MChatApplication.getInstance().UserKey;
                // The delete URL carries the stored event id, the current customer id and the
                // app's UserKey, and is sent through uploadImage.
                activity.uploadImage(strUrl);

                break;
            case HandlerConstant.SHOW_DEL_DIALOG:

                activity.pendingText = (String) msg.obj;

                activity.waitDialog = new MsgSelectDialog(activity.mContext, "确定删除动态",
                        activity.mHandler, 1);

                activity.waitDialog.show();
                break;
            case 131:
                String eventNumber = (String) msg.obj;
                // Exactly one event, the one whose XiangPianQiangID equals the id in msg.obj, ends
                // up with isLongClick set; a null id clears the flag on every event.
                for (DynamicCircleEventUtil.TypesEntity.EventListsEntity eventList : activity.eventLists) {
                    if (eventNumber != null) {
                        if (eventList.XiangPianQiangID.equals(eventNumber)) {
                            eventList.isLongClick = true;
                        } else {
                            eventList.isLongClick = false;
                        }
                    } else {
                        eventList.isLongClick = false;
                    }
                }
                activity.adapter.notifyDataSetChanged();
                // isSending becomes true 400 ms later, not at once, through message 132.
                activity.mHandler.sendEmptyMessageDelayed(132, 400);
                break;
            case 132:
                activity.isSending = true;
                break;
            case PersonDongTanActivity.LOAD_TYPE_M1:
                // Requests page activity.page of the user's events, 10 per page; the reply goes to
                // DynamicCircleCallback, which is given this handler.
                String strUrl1 = ApiUrls.EVENT_DATA_URL + "&methodData=Event&PageSize=" + 10 + "&PageIndex=" + activity.page + "&" +
                        "userCustomerId=" + CurrentUser.getInstance().userCustomerId;


                HttpRequestManager.getInstance().getText(strUrl1, new DynamicCircleCallback(PersonDongTanHandler.this));
                break;

            case 121:

                // New events are appended, never replacing earlier pages.
                activity.eventLists.addAll((ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity>) msg.obj);

                activity.adapter.notifyDataSetChanged();

                // After each appended page, another LOAD_TYPE_M1 request is sent with the current
                // activity.page.
                activity.mHandler.sendEmptyMessage(PersonDongTanActivity.LOAD_TYPE_M1);

                break;
        }
    }
}
