/*
 * Keeps the big-picture activity's header in step with the pager. On each page selection it stores
 * the index, shows the event's formatted update time as the title and its shortened info title as
 * the description, and hides topHeader.
 */
package com.tornerio.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.tornerio.bean.PersonalDongTanEventUtil;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

class PersonPageChangeListener implements ViewPager.OnPageChangeListener {

	final PersonBigPicActivity activity;
	/**
	 * Raw list whose items must be EventListsEntity; any other element fails the cast in
	 * onPageSelected.
	 */
	final ArrayList list;

	PersonPageChangeListener(PersonBigPicActivity personBigPicActivity, ArrayList list) {
		this.activity = personBigPicActivity;
		this.list = list;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		activity.startIndex = position;
		activity.titleView.setText(StringUtils.tranDynamicTime(((PersonalDongTanEventUtil.TypesEntity.EventListsEntity) list.get(position)).UpdateTime));

		//设置消息标题，过长时截断
		String content = ((PersonalDongTanEventUtil.TypesEntity.EventListsEntity) list.get(position)).InfoTitle;
		if (null != content) {
			// Titles over 100 characters keep the first 100 plus "...", so a 150-character title
			// shows as 103. A null title goes to setText unchanged.
			if (content.length() > 100) {
				content = content.substring(0, 100);
				content = content + "...";
			}
		}
		activity.descView.setText(content);

		activity.topHeader.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
