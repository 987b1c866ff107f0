package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tornerio.bean.response.GroupSpaceResponse;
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
            case 2105463:
                activity.loadingDialog.show();
                String facebookurl = ApiUrls.appIMGroupInfoGroupIdUrl + activity.groupId + "&InfoType=1&PageSize=10&page=" + activity.pageNumber;
                Logger.debug("msg", ">>>>>>>>>>>>>===" + facebookurl);
                activity.loadGroupSpace(facebookurl);
                break;
            case 1010:
                activity.publishedInfo.setUpdateTime("刚刚");
                activity.publishedInfo.setHeadImg(CurrentUser.getInstance().headImg);
                activity.publishedInfo.setUserCustomerName(CurrentUser.getInstance().userCustomerName);
                activity.publishedInfo.setNiName(CurrentUser.getInstance().niName);
                activity.publishedInfo.setPingLunCount("0");
                activity.publishedInfo.setHuoDongDate("");
                activity.publishedInfo.setHuoDongTime("");
                activity.publishedInfo.setRowid("0");
                activity.publishedInfo.setHuoDongAddress("");
                activity.publishedInfo.setFileUrl("");
                activity.publishedInfo.setInfoTitle("");
                activity.publishedInfo.setFileUrlAll(activity.fileUrlAll);
                activity.infoList.add(0, activity.publishedInfo);
                if(activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }

                String image = "";
                if(activity.uploadResult != null && activity.uploadResult.size() > 0) {
                    image = (String)activity.uploadResult.get("FileUrl");
                }

                activity.saveMessage(activity.publishedInfo.getInfoContent(), image, "");
                break;
            case 8888:
                int position = msg.arg1;
                intent = new Intent(activity, PersonanInformationActivity.class);
                intent.putExtra("othersId", ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getUserCustomerName());
                intent.putExtra("othersName", ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getNiName() != null && ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getNiName().length() > 0?((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getNiName():((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getUserCustomerName());
                intent.putExtra("HeadImg", ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getHeadImg());
                intent.putExtra("UserCustomerId", ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(position)).getUserCustomerId());
                activity.startActivity(intent);
                break;
            case 8889:
                activity.loadingDialog.show();
                activity.deletePosition = msg.arg1;
                // arg2 selects the kind of entry to delete
                int type = msg.arg2;
                String ifoId = ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(activity.deletePosition)).getInfoId();
                if(StringUtils.isEmpty(ifoId)) {
                    activity.loadingDialog.dismiss();
                    toast = Toast.makeText(activity, "正在发布...", Toast.LENGTH_SHORT);
                    toast.show();
                    return;
                } else {
                    switch(type) {
                        case 1:
                        case 2:
                        case 3:
                            activity.dataService.fetchFeed(ApiUrls.delAppIMGroupInfoUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&InfoId=" + ifoId, activity.mHandler);
                            return;
                        case 4:
                            activity.dataService.fetchFeed(ApiUrls.delAppIMGroupInquiryUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&InquiryId=" + ifoId, activity.mHandler);
                        default:
                            return;
                    }
                }
            case 8890:
                activity.loadingDialog.dismiss();
                activity.infoList.remove(activity.deletePosition);
                activity.adapter.notifyDataSetChanged();
                break;
            case 8891:
                activity.loadingDialog.dismiss();
                toast = Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case 9999:
                int pos = msg.arg1;
                String infoId = ((GroupSpaceResponse.GroupInfosBean)activity.infoList.get(pos)).getInfoId();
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
