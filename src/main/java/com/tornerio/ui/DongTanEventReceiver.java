/*
 * Keeps PersonDongTanActivity's event list in step with broadcasts. One action removes the item at
 * a given position. The other updates the like and comment counts on the item whose photo-wall id
 * matches. Both refresh the adapter.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tornerio.bean.DynamicCircleEventUtil;
import com.galvanix.ichat.util.StringUtils;

import java.util.Iterator;

class DongTanEventReceiver extends BroadcastReceiver {
	final PersonDongTanActivity activity;
	DongTanEventReceiver(PersonDongTanActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction().trim();
		if (StringUtils.isEmpty(action)) {
			return;
		}
		if (action.equals("receiver_personal_delete_dongtai")) {
			// A missing position defaults to -1, so it and any index outside the list are ignored
			// rather than removed.
			int position = intent.getIntExtra("position", -1);
			if (position >= 0
					&& position < activity.eventLists.size()) {
				activity.eventLists.remove(position);
				activity.adapter.notifyDataSetChanged();
			}

		}
		if (action.equals("receiver_refresh_dongtan_data")) {
			String zhaopianqiangid = intent.getStringExtra("zhaopianqiangid");
			if (zhaopianqiangid != null) {
				Iterator iterator = activity.eventLists.iterator();

				while (iterator.hasNext()) {
					DynamicCircleEventUtil.TypesEntity.EventListsEntity entity = (DynamicCircleEventUtil.TypesEntity.EventListsEntity) iterator
							.next();
					// Only the first entry with a matching XiangPianQiangID is updated; the loop
					// breaks right after refreshing the adapter.
					if (zhaopianqiangid.equals(entity.XiangPianQiangID)) {
						entity.DianZanCount = intent.getStringExtra("dianzanCount");
						entity.PingLunCount = intent.getStringExtra("PingLunCount");
						activity.adapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}

	}
}
