/*
 * Broadcast receiver that removes one deleted post from the list of PersonDongTanActivity2. It
 * walks eventLists, and on the first InfoID match it removes that entry and refreshes the adapter.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornerio.bean.PersonalDongTanEventUtil;

import java.util.Iterator;

/**
 * "receiver_personal_delete_dongtai" (sent by the photo wall when a post is deleted): the post with
 * that id ("zhaopianqiangid", the InfoID the list opened it with) leaves the list.
 */
class PersonDongTan2Receiver extends BroadcastReceiver {
	final PersonDongTanActivity2 activity;

	PersonDongTan2Receiver(PersonDongTanActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String zhaopianqiangid = intent.getStringExtra("zhaopianqiangid");
		// An intent without the id changes nothing.
		if (zhaopianqiangid == null) {
			return;
		}
		Iterator<PersonalDongTanEventUtil.TypesEntity.EventListsEntity> iterator = activity.eventLists.iterator();
		// Removing through the iterator avoids a ConcurrentModificationException. The loop stops
		// at the first match, so any later entries with the same InfoID stay.
		while (iterator.hasNext()) {
			if (zhaopianqiangid.equals(iterator.next().InfoID)) {
				iterator.remove();
				activity.adapter.notifyDataSetChanged();
				break;
			}
		}
	}
}
