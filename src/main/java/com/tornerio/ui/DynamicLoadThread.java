/*
 * Reads cached timeline entries from the local database on a background thread and copies each
 * one, field by field, into the bean type that the activity's list uses. It then hands the
 * finished list to the activity through its handler, so no view is touched from this thread.
 */
package com.tornerio.ui;

import android.os.Message;

import com.tornerio.bean.DynamicCircleEventUtil;
import com.galvanix.ichat.bean.DynamicCircleEventEntityUtil;
import com.galvanix.ichat.db.BusinessDynamicDBManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the cached dynamic (timeline) entries on a background thread.
 */
class DynamicLoadThread extends Thread {

    private final PersonDongTanActivity activity;

    DynamicLoadThread(PersonDongTanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Thread.run only calls a Runnable passed to the constructor, and none is passed here, so
        // this call has no effect on the result.
        super.run();

        // 获取数据库中的缓存
        List<DynamicCircleEventEntityUtil> udList = BusinessDynamicDBManager.getManager().queryEventEntityUtil();

        // One bean is made per cached row, in the order the query returned them; an empty cache
        // yields an empty list, which is still sent.
        List<DynamicCircleEventUtil.TypesEntity.EventListsEntity> eventLists = new ArrayList<>();
        for (DynamicCircleEventEntityUtil ud : udList) {
            DynamicCircleEventUtil.TypesEntity.EventListsEntity eventList = new DynamicCircleEventUtil.TypesEntity.EventListsEntity();
            eventList.XiangPianQiangID = ud.xiangPianQiangID;
            eventList.txtContent = ud.txtContent;
            eventList.UserCustomerId = ud.usercustomerid;
            eventList.UserCustomerName = ud.userCustomerName;
            eventList.NiName = ud.niName;
            eventList.HeadImg = ud.headImg;
            eventList.UpdateTime = ud.updateTime;
            eventList.ImgUrl = ud.imgUrl;
            eventList.ImgUrl2 = ud.imgUrl2;
            eventList.ImgUrl3 = ud.imgUrl3;
            eventList.ImgUrl4 = ud.imgUrl4;
            eventList.ImgUrl5 = ud.imgUrl5;
            eventList.ImgUrl6 = ud.imgUrl6;
            eventList.ImageWidth = ud.imageWidth;
            eventList.ImageHeight = ud.imageHeight;
            eventList.CompanyName = ud.companyName;
            eventList.CompanyAddress = ud.companyAddress;
            eventList.ZhiWei = ud.zhiWei;
            eventList.DianZanCount = ud.dianZanCount;
            eventList.PingLunCount = ud.pingLunCount;
            eventList.RN = ud.rn;
            eventLists.add(eventList);
        }

        Message msg = new Message();
        // The activity's handler tells this result apart by code 121, so the value must match the
        // case that handles it there.
        msg.what = 121;
        msg.obj = eventLists;
        activity.mHandler.sendMessage(msg);
    }
}
