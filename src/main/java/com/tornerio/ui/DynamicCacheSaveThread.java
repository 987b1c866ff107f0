/*
 * Rebuilds the business dynamic table from one snapshot of events. run() first deletes every
 * stored row, then maps each event entity onto a new DB entity field by field and saves it, and
 * only then records the hasCache flag through the activity's shared settings editor. Like any
 * Thread, it can be started once, so a new snapshot needs a new instance.
 */
package com.tornerio.ui;

import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.utils.CommonUtils;
import com.galvanix.ichat.bean.DynamicCircleEventEntityUtil;
import com.galvanix.ichat.db.BusinessDynamicDBManager;

import java.util.ArrayList;

/**
 * Replaces the whole dynamic-event cache with activity.eventLists, as it stands when the thread is
 * made, off the main thread.
 */
class DynamicCacheSaveThread extends Thread {
	final PersonDongTanActivity activity;
	final ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity> events;

	DynamicCacheSaveThread(PersonDongTanActivity personDongTanActivity) {
		activity = personDongTanActivity;
		// The ArrayList constructor copies element references, so later adds or removes on
		// eventLists do not reach this thread, but edits to the entities themselves do; a null
		// eventLists throws here.
		events = new ArrayList<DynamicCircleEventUtil.TypesEntity.EventListsEntity>(personDongTanActivity.eventLists);
	}

	@Override
	public void run() {
		super.run();
		// Because the delete runs first, an empty snapshot leaves the table empty and still sets
		// hasCache.
		BusinessDynamicDBManager.getManager().deleteAll();
		// A copy taken on the main thread when the thread is made: the screen may change eventLists
		// while this loop runs.
		for (DynamicCircleEventUtil.TypesEntity.EventListsEntity info : events) {
			DynamicCircleEventEntityUtil dynamicCircleEventEntityUtil = new DynamicCircleEventEntityUtil();
			dynamicCircleEventEntityUtil.xiangPianQiangID = info.XiangPianQiangID;
			dynamicCircleEventEntityUtil.txtContent = info.txtContent;
			dynamicCircleEventEntityUtil.usercustomerid = info.UserCustomerId;
			dynamicCircleEventEntityUtil.userCustomerName = info.UserCustomerName;
			// niName is not copied raw: it is passed through CommonUtils.getFriendMotto together
			// with the user id.
			dynamicCircleEventEntityUtil.niName = CommonUtils.getFriendMotto(info.UserCustomerId, info.NiName);
			dynamicCircleEventEntityUtil.headImg = info.HeadImg;
			dynamicCircleEventEntityUtil.updateTime = info.UpdateTime;
			dynamicCircleEventEntityUtil.imgUrl = info.ImgUrl;
			dynamicCircleEventEntityUtil.imgUrl2 = info.ImgUrl2;
			dynamicCircleEventEntityUtil.imgUrl3 = info.ImgUrl3;
			dynamicCircleEventEntityUtil.imgUrl4 = info.ImgUrl4;
			dynamicCircleEventEntityUtil.imgUrl5 = info.ImgUrl5;
			dynamicCircleEventEntityUtil.imgUrl6 = info.ImgUrl6;
			dynamicCircleEventEntityUtil.imageWidth = info.ImageWidth;
			dynamicCircleEventEntityUtil.imageHeight = info.ImageHeight;
			dynamicCircleEventEntityUtil.companyName = info.CompanyName;
			dynamicCircleEventEntityUtil.companyAddress = info.CompanyAddress;
			dynamicCircleEventEntityUtil.zhiWei = info.ZhiWei;
			dynamicCircleEventEntityUtil.dianZanCount = info.DianZanCount;
			dynamicCircleEventEntityUtil.pingLunCount = info.PingLunCount;
			dynamicCircleEventEntityUtil.rn = info.RN;
			BusinessDynamicDBManager.getManager().saveEventEntityUtil(dynamicCircleEventEntityUtil);
		}
		// The flag is written only after the loop, so an exception while saving skips it; apply()
		// queues the write to disk without blocking.
		activity.settingsEditor.putBoolean("hasCache", true);
		activity.settingsEditor.apply();
	}
}
