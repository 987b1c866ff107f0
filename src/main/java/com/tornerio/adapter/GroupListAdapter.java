/*
 * Supplies group rows to a list view, each row being a string map read by the keys GroupLogo,
 * GroupName and GroupMemberCount. A flag fixed at construction picks one of two row layouts and
 * whether the more icon is shown. Inflated rows keep their views in a ViewHolder stored as the
 * view's tag, so recycled views skip the lookups. refreshOnUiThread posts a RefreshRunnable so the
 * data-change notice runs on the UI thread; this only works when the context is an Activity.
 */
package com.tornerio.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.utils.Logger;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Map;

public class GroupListAdapter extends BaseAdapter {

	/**
	 * Replaced by the constructor argument, which may be null; getCount and getItem treat null as
	 * an empty list.
	 */
	private ArrayList<Map<String, String>> items = new ArrayList();
	private Context context;
	private boolean sendFriendMode = false;

	public GroupListAdapter(Context context,
			ArrayList<Map<String, String>> items) {
		this.context = context;
		this.items = items;
		if(items!=null) Logger.d("yyc", "size===="+items.size() );
	}

	/**
	 * 发送名片 选择群聊
	 */
	public GroupListAdapter(Context context, ArrayList<Map<String, String>> items, boolean sendFriendMode) {
		this.context = context;
		this.items = items;
		this.sendFriendMode = sendFriendMode;
	}

	/**
	 * Casts the context to Activity, so a non-Activity context makes this throw
	 * ClassCastException.
	 */
	public synchronized void refreshOnUiThread() {
		((Activity) context).runOnUiThread(new RefreshRunnable(this));
	}

	public int getCount() {
		if (items != null)
			return items.size();
		return 0;
	}

	/**
	 * Null only when there is no list; a position outside the list still throws from
	 * ArrayList.get.
	 */
	public Map<String, String> getItem(int position) {
		if (items != null)
			return items.get(position);
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		// Both layouts must contain all four ids below, since every holder field is used on each
		// bind.
		if (convertView == null) {
			holder = new ViewHolder();
			if (sendFriendMode) {
				view = LayoutInflater.from(context).inflate(R.layout.send_friend_group_layout, null);
			} else {
				view = LayoutInflater.from(context).inflate(R.layout.grouplayout_item, null);
			}
			holder.groupIcon = ((RoundAngleImageView) view.findViewById(R.id.group_icon));
			holder.moreIcon = (ImageView) view.findViewById(R.id.group_more);
			holder.nameText = ((TextView) view.findViewById(R.id.group_name));
			holder.countText = ((TextView) view.findViewById(R.id.group_num));
			view.setTag(holder);
		} else {
			holder = ((ViewHolder) convertView.getTag());
			view = convertView;
		}

		// Applied on every bind, not only when inflating, so a recycled view gets the mode's
		// visibility too.
		if (sendFriendMode) {
			holder.moreIcon.setVisibility(View.GONE);
		} else {
			holder.moreIcon.setVisibility(View.VISIBLE);
		}
		// The map is read with casts to String, so each value stored under these keys must be a
		// String.
		Map gmap = getItem(position);
		Logger.i("msg", ">>>>>>gmap>===" + gmap);
		if (gmap != null) {
			if ((gmap.get("GroupLogo") != null)
					&& (((String) gmap.get("GroupLogo")).trim().length() > 0)
					&& (((String) gmap.get("GroupLogo")).startsWith("http://"))) {
				holder.groupIcon.setTag(gmap.get("GroupLogo"));
				holder.groupIcon
						.setGroupIconImageUrl((String) gmap.get("GroupLogo"));
			} else {
				Picasso.with(context).load(R.drawable.circle_head)
						.into(holder.groupIcon);

			}
			// A missing or empty name leaves the text as it was.
			if ((gmap.get("GroupName") != null)
					&& (!((String) gmap.get("GroupName")).equals(""))) {
				holder.nameText.setText((CharSequence) gmap.get("GroupName"));
			}
			// Hidden when the count is missing, blank or parses to zero or less, e.g. " 0 " trims
			// to "0" and hides it; a non-numeric value such as "abc" makes parseInt throw
			// NumberFormatException.
			if ((gmap.get("GroupMemberCount") == null)
					|| (((String) gmap.get("GroupMemberCount"))
							.trim().length() <= 0)
					|| (Integer.parseInt(((String) gmap
							.get("GroupMemberCount")).trim()) <= 0)) {
				// The tag is cleared along with the text so it mirrors what is shown.
				holder.countText.setTag("");
				holder.countText.setText("");
				holder.countText.setVisibility(View.GONE);
			} else {
				// Shows e.g. "(12)" for a count of "12"; it is made visible again in case a
				// reused row hid it.
				holder.countText.setText("("
						+ (String) gmap.get("GroupMemberCount") + ")");
				holder.countText.setTag("(" + (String) gmap.get("GroupMemberCount") + ")");
				holder.countText.setVisibility(View.VISIBLE);
			}
		}
		return view;

	}


	/**
	 * Holds the row's views so recycled rows avoid repeated findViewById calls.
	 */
	private static class ViewHolder {
		RoundAngleImageView groupIcon;
		TextView nameText;
		TextView countText;
		ImageView moreIcon;
	}

}
