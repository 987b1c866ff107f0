/*
 * Handles messages for the group activity feed screen. It requests a page of entries, inserts a
 * just-published entry at the top, opens a poster's profile or an entry's detail page, and deletes
 * entries in two steps. A delete stores the item index in activity.totalCount and sends the
 * request with activity.mHandler as the reply target. A later 8890 or 8891 message then removes
 * that index or reports failure, so totalCount has to stay the same between the two messages.
 * Items whose infoId is still empty are treated as still being published.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.galvanix.ichat.util.StringUtils;

class GroupDongTanHandler extends Handler {
    final GroupDongTanListAvtivity activity;

    GroupDongTanHandler(GroupDongTanListAvtivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Intent intent;
        Toast toast;
        switch(msg.what) {
            case HandlerConstant.REQUEST_GROUPiNFO_DONTANlIST:
                activity.loadingDialog.show();
                // The page URL combines the group id, a fixed page size of 10 and
                // activity.pageNumber; for example, page 2 appends "&page=2".
                String facebookurl = ApiUrls.appIMGroupInfoGroupIdUrl + activity.groupId + "&InfoType=1&PageSize=10&page=" + activity.pageNumber;
                Logger.debug("msg", ">>>>>>>>>>>>>===" + facebookurl);
                activity.loadGroupSpace(facebookurl);
                break;
            case 1010:
                // Case 1010 fills activity.groupInfo as a fresh entry by the current user. It is
                // labelled as posted just now, with zero comments and rowid "0", and is placed
                // first in the list before saveMessage sends its content.
                activity.groupInfo.setUpdateTime("刚刚");
                activity.groupInfo.setHeadImg(CurrentUser.getInstance().headImg);
                activity.groupInfo.setUserCustomerName(CurrentUser.getInstance().userCustomerName);
                activity.groupInfo.setNiName(CurrentUser.getInstance().niName);
                activity.groupInfo.setPingLunCount("0");
                activity.groupInfo.setHuoDongDate("");
                activity.groupInfo.setHuoDongTime("");
                activity.groupInfo.setRowid("0");
                activity.groupInfo.setHuoDongAddress("");
                activity.groupInfo.setFileUrl("");
                activity.groupInfo.setInfoTitle("");
                activity.groupInfo.setFileUrlAll(activity.fileAllValue);
                activity.items.add(0, activity.groupInfo);
                if(activity.groupAdapter != null) {
                    activity.groupAdapter.notifyDataSetChanged();
                }

                String image = "";
                // Only the "FileUrl" entry of fileMap is used as the image; with no attached files
                // the image stays an empty string.
                if(activity.fileMap != null && activity.fileMap.size() > 0) {
                    image = activity.fileMap.get("FileUrl");
                }

                activity.saveMessage(activity.groupInfo.getInfoContent(), image, "");
                break;
            case 8888:
                int position = msg.arg1;
                intent = new Intent(activity, PersonanInformationActivity.class);
                // msg.arg1 is the item index. The display name falls back to the customer name
                // when the nickname is null or empty.
                intent.putExtra("othersId", activity.items.get(position).getUserCustomerName());
                intent.putExtra("othersName", activity.items.get(position).getNiName() != null && activity.items.get(position).getNiName().length() > 0?activity.items.get(position).getNiName():activity.items.get(position).getUserCustomerName());
                intent.putExtra("HeadImg", activity.items.get(position).getHeadImg());
                intent.putExtra("UserCustomerId", activity.items.get(position).getUserCustomerId());
                activity.startActivity(intent);
                break;
            case 8889:
                activity.loadingDialog.show();
                // The index is kept in totalCount because the 8890 reply removes that same list
                // position.
                activity.totalCount = msg.arg1;
                // arg2 selects the kind of entry to delete
                int type = msg.arg2;
                String ifoId = activity.items.get(activity.totalCount).getInfoId();
                // An item with no infoId cannot be deleted, so the dialog is closed and a
                // "publishing" toast is shown instead.
                if(StringUtils.isEmpty(ifoId)) {
                    activity.loadingDialog.dismiss();
                    toast = Toast.makeText(activity, "正在发布...", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                } else {
                    switch(type) {
                        // Types 1 to 3 use the group-info delete URL keyed by InfoId. Type 4 uses
                        // the inquiry delete URL keyed by InquiryId.
                        case 1:
                        case 2:
                        case 3:
                            activity.serviceManager.fetchFeed(ApiUrls.delAppIMGroupInfoUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&InfoId=" + ifoId, activity.mHandler);
                            return;
                        case 4:
                            activity.serviceManager.fetchFeed(ApiUrls.delAppIMGroupInquiryUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&InquiryId=" + ifoId, activity.mHandler);
                        default:
                            return;
                    }
                }
            case 8890:
                activity.loadingDialog.dismiss();
                // Removes the index recorded when the delete was requested, then refreshes the
                // adapter.
                activity.items.remove(activity.totalCount);
                activity.groupAdapter.notifyDataSetChanged();
                break;
            case 8891:
                activity.loadingDialog.dismiss();
                toast = Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 9999:
                // As in the delete path, an entry with an empty infoId shows the publishing toast
                // instead of opening its detail screen.
                int pos = msg.arg1;
                String infoId = activity.items.get(pos).getInfoId();
                if(StringUtils.isEmpty(infoId)) {
                    toast = Toast.makeText(activity, "正在发布...", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                }

                intent = new Intent();
                Logger.debug("Vireo", "跳转群动态详情界面");
                intent.setClass(activity, GroupDongTaiActivity.class);
                intent.putExtra("infoID", infoId);
                activity.startActivity(intent);
        }

    }
}
