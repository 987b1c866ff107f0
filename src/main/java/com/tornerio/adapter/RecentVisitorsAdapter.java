/*
 * Adapter for a list of recent visitors, each stored as a map of string fields. At construction,
 * buildDateFlags marks for each row whether it is the first with its LastTime date. getView uses
 * these flags to show a date header only on that row, then fills the timeline segments, avatar,
 * name, company, city, profession and add-friend button. Clicking the add-friend button posts to
 * the supplied Handler: what 5544 for an existing friend, or what 10000 with the row position in
 * arg1 after the map is marked pending.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最近访客Adapter
 * 
 * 
 */
public class RecentVisitorsAdapter extends BaseAdapter {

	private Handler handler;
	private Context context;
	private List<Map<String, String>> visitors;
	private LayoutInflater inflater;

	/** 供区别年月日 */
	private HashMap<String, Boolean> visitedDates = new HashMap<String, Boolean>();
	/** 供区别是不是当前对应的是不是日期的第一条记录 */
	private ArrayList<Boolean> firstOfDayFlags = new ArrayList<Boolean>();

	public RecentVisitorsAdapter(Context context,
								 List<Map<String, String>> visitors, Handler handler) {
		this.context = context;
		this.visitors = visitors;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.handler = handler;
		buildDateFlags();// 标记每个日期的第一条记录
	}

	/**
	 * Appends to both collections without clearing them. Every map must contain LastTime, since
	 * split is called on it. A value with fewer than three parts when split on "-" is grouped as
	 * today's year-month-day, without zero padding. Example: LastTime values A, A, B give flags
	 * true, false, true.
	 */
	public void buildDateFlags() {
		int len = visitors.size();
		for (int i = 0; i < len; i++) {
			Map<String, String> map = visitors.get(i);
			String time = map.get("LastTime");
			/**  年-月-日  */
			String[] date = time.split("-");

			if (date.length < 3) {
				Calendar now = Calendar.getInstance();
				time = now.get(Calendar.YEAR) + "-"
						+ (now.get(Calendar.MONTH) + 1) + "-"
						+ now.get(Calendar.DAY_OF_MONTH);
			}

			if (visitedDates.get(time) != null && visitedDates.get(time)) {
				firstOfDayFlags.add(false);
			} else {
				visitedDates.put(time, true);
				firstOfDayFlags.add(true);
			}
		}
	}

	@Override
	public int getCount() {
		return visitors != null ? visitors.size() : 0;
	}

	@Override
	public Map<String, String> getItem(int position) {
		return visitors != null ? visitors.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		VisitorViewHolder holder = null;
		if (convertView == null) {
			holder = new VisitorViewHolder();
			convertView = inflater.inflate(R.layout.recent_visitors_item, null);
			holder.timeLayout = (RelativeLayout) convertView.findViewById(R.id.time_layout);
			holder.yearView = (TextView) convertView.findViewById(R.id.year_time);
			holder.timeLine1 = (TextView) convertView.findViewById(R.id.time_line1);
			holder.timeLine2 = (TextView) convertView.findViewById(R.id.time_line2);
			holder.timeLine3 = (TextView) convertView.findViewById(R.id.time_line3);

			holder.headImage = (ImageView) convertView
					.findViewById(R.id.headImage);
			holder.userNameView = (TextView) convertView
					.findViewById(R.id.userName);
			holder.visitTimeView = (TextView) convertView
					.findViewById(R.id.visite_time);
			holder.companyView = (TextView) convertView
					.findViewById(R.id.companyName);
			holder.cityView = (TextView) convertView
					.findViewById(R.id.company_city);
			holder.line1 = (TextView) convertView.findViewById(R.id.line1);
			holder.positionView = (TextView) convertView
					.findViewById(R.id.zhiwei);
			holder.supplyView = (TextView) convertView
					.findViewById(R.id.gongYingContent);
			holder.purchaseView = (TextView) convertView
					.findViewById(R.id.caiGouContent);
			holder.recruitView = (TextView) convertView
					.findViewById(R.id.zhaoPinContent);
			holder.addFriendButton = (ImageView) convertView
					.findViewById(R.id.add_friend);
			convertView.setTag(holder);
		} else {
			holder = (VisitorViewHolder) convertView.getTag();
		}

		Map<String, String> map = getItem(position);

		String time = map.get("LastTime");
		// Rows beyond the flag list, such as visitors added after construction, get no date
		// header.
		if (position < firstOfDayFlags.size()) {
			if (firstOfDayFlags.get(position)) {// 该日期的第一条记录
				holder.timeLayout.setVisibility(View.VISIBLE);

				// Short values show today's date, which matches the grouping key used in
				// buildDateFlags. Full values are shown as they are.
				String[] date = time.split("-");
				if (date.length < 3) {
					Calendar now = Calendar.getInstance();

					int year = now.get(Calendar.YEAR);
					int month = now.get(Calendar.MONTH) + 1;
					int date2 = now.get(Calendar.DAY_OF_MONTH);
					holder.yearView.setText(year+"-"+month+"-"+date2);
				}else{
					holder.yearView.setText(time);
				}

			} else {
				holder.timeLayout.setVisibility(View.GONE);
				holder.yearView.setText("");
			}
		} else {
			holder.timeLayout.setVisibility(View.GONE);
			holder.yearView.setText("");
		}

		// timeLine1 is hidden on the first row, and timeLine2 and timeLine3 on the last. Both
		// branches are set because rows are recycled.
		if (position == 0) {
			holder.timeLine1.setVisibility(View.GONE);
		} else {
			holder.timeLine1.setVisibility(View.VISIBLE);
		}

		if (position == getCount() - 1) {
			holder.timeLine2.setVisibility(View.GONE);
			holder.timeLine3.setVisibility(View.GONE);
		} else {
			holder.timeLine2.setVisibility(View.VISIBLE);
			holder.timeLine3.setVisibility(View.VISIBLE);
		}

		// The URL is stored as the image view's tag before loading. A missing or blank HeadImg
		// falls back to icon_048.
		if (map.get("HeadImg") != null && map.get("HeadImg").trim().length() > 0) {
			String thumbnailUrl = map.get("HeadImg");
			holder.headImage.setTag(thumbnailUrl);
			ImageLoader.display(thumbnailUrl, holder.headImage);
		} else {
			holder.headImage.setImageResource(R.drawable.icon_048);
		}

		// niName must be present. A name longer than 14 characters is cut to its first 13 plus
		// "..", so a 20-character name shows 13 characters and "..". When niName is empty,
		// UserCustomerName is used under the same rule.
		if (map.get("niName").length() > 0) {
			if (map.get("niName").length() <= 14) {
				holder.userNameView.setText(map.get("niName"));
			} else {
				holder.userNameView.setText(map.get("niName").substring(0, 13)
						+ "..");
			}
		} else {
			if (map.get("UserCustomerName") != null) {
				if (map.get("UserCustomerName").length() <= 14) {
					holder.userNameView.setText(map.get("UserCustomerName"));
				} else {
					holder.userNameView.setText(map.get("UserCustomerName").substring(
							0, 13)
							+ "..");
				}
			}
		}

		// Company, City, DeptName and Profession must all be present in the map, since length is
		// called on each.
		if (map.get("Company").length() > 0) {
			convertView.findViewById(R.id.zhiwei_bumen).setVisibility(
					View.VISIBLE);
			holder.companyView.setText(map.get("Company"));
		} else {
			convertView.findViewById(R.id.zhiwei_bumen).setVisibility(
					View.GONE);
		}

		// 城市
		if (map.get("City").length() > 0) {
			holder.cityView.setVisibility(View.VISIBLE);
			holder.cityView.setText(map.get("City"));
		} else {
			holder.cityView.setVisibility(View.GONE);
		}

		// 行业／科室
		if (map.get("DeptName").length() > 0
				|| map.get("Profession").length() > 0) {
			holder.positionView.setVisibility(View.VISIBLE);
			holder.positionView.setText(map.get("Profession"));
			if (map.get("Profession").length() <= 0) {
				holder.positionView.setText(map.get("DeptName"));
			}
		} else {
			holder.positionView.setVisibility(View.GONE);
		}

		// The supply, demand and recruitment sections are hidden on every row.
		convertView.findViewById(R.id.gongying).setVisibility(View.GONE);
		convertView.findViewById(R.id.xuqiu).setVisibility(View.GONE);
		convertView.findViewById(R.id.zhaopin).setVisibility(View.GONE);

		// "0" shows an active add button. "6" shows the pending image with no listener, and any
		// listener left on a recycled view is cleared.
		if (map.get("IsFriend") != null
				&& map.get("IsFriend").trim().equals("0")) {
			holder.addFriendButton.setVisibility(View.VISIBLE);
			holder.addFriendButton.setBackgroundResource(R.drawable.add_frend);
			holder.addFriendButton
					.setOnClickListener(new AddFriendClickListener(map, position));
		} else if (map.get("IsFriend") != null
				&& map.get("IsFriend").trim().equals("6")) {
			holder.addFriendButton.setVisibility(View.VISIBLE);
			holder.addFriendButton.setBackgroundResource(R.drawable.add_frends);
			holder.addFriendButton.setOnClickListener(null);
		} else {
			// Any other or missing IsFriend value, such as "1", hides the button.
			holder.addFriendButton.setVisibility(View.GONE);
		}

		// Runs after the branches above, so the current user's own row never shows the button.
		// UserCustomerId must be present.
		if (map.get("UserCustomerId").equals(
				CurrentUser.getInstance().userCustomerId)) {
			holder.addFriendButton.setVisibility(View.GONE);
		}

		// Always shows the raw LastTime, even when the header above shows today's date.
		holder.visitTimeView.setText(time);
		// 来访时间 visite_time

		return convertView;
	}

	/**
	 * 添加好友 item的监听器
	 */
	private class AddFriendClickListener implements View.OnClickListener {
		private int position = 0;
		private Map<String, String> map;

		public AddFriendClickListener(Map<String, String> map, int position) {
			this.position = position;
			this.map = map;
		}

		/**
		 * Switches to the pending image at once. getView attaches this listener only when IsFriend
		 * is "0", so the "1" branch runs only if the map changed after binding. Otherwise IsFriend
		 * becomes "6" in the shared map, so the next bind draws the pending image with no
		 * listener. what 10000 is then sent with the row position in arg1.
		 */
		@Override
		public void onClick(View v) {
			v.setBackgroundResource(R.drawable.add_frends);
			Message msg;
			if (map.get("IsFriend") != null && map.get("IsFriend").equals("1")) {
				Logger.log("Draco", "已是好友");
				msg = handler.obtainMessage();
				msg.what = 5544;
			} else {// 未加为好友
				Logger.log("Draco", "还不是好友");
				map.put("IsFriend", "6");
				msg = handler.obtainMessage(10000);
				msg.arg1 = position;
			}
			msg.sendToTarget();

		}
	}

	private static class VisitorViewHolder {
		RelativeLayout timeLayout;
		TextView yearView;
		TextView timeLine1;
		TextView timeLine2;
		TextView timeLine3;
		public ImageView headImage;
		public ImageView addFriendButton;
		public TextView userNameView;
		public TextView visitTimeView;
		public TextView companyView;
		public TextView cityView;
		public TextView line1;
		public TextView positionView;
		public TextView supplyView;  // 供应
		public TextView purchaseView;// 采购
		public TextView recruitView; // 招聘
	}

}
