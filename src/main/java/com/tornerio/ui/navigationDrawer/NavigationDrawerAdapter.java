/*
 * Binds a list of NavigationDrawerItem entries to drawer rows inflated from
 * navigation_drawer_item, and reuses each recycled row through a ViewHolder kept in the view's
 * tag. The title, icon and badge come from the item, but the certification label and the divider
 * style depend on the row's fixed position, so the order of the list is part of the contract. The
 * context must be a FragmentActivity, because row inflation casts it to one.
 */
package com.tornerio.ui.navigationDrawer;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class NavigationDrawerAdapter extends BaseAdapter {
	
	/**
	 * Held by reference, not copied, so later changes to the caller's list appear once the adapter
	 * is notified.
	 */
	private ArrayList<NavigationDrawerItem> items;
	private Context context;
	public NavigationDrawerAdapter(Context context,ArrayList<NavigationDrawerItem> items) {
		super();
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public NavigationDrawerItem getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder;

		// A null convertView means no recycled row is available, so one is inflated with
		// attachToRoot false (the ListView attaches it itself) and its child views are cached in
		// the tag.
		if(convertView == null){
			convertView = ((FragmentActivity)context).getLayoutInflater().inflate(R.layout.navigation_drawer_item, parent,false);
			holder = new ViewHolder();
			
			holder.titleView = (TextView) convertView.findViewById(R.id.drawerTitleLabel);
			holder.divideLine = (TextView) convertView.findViewById(R.id.tv_divide_line);
			holder.divideItem = (TextView) convertView.findViewById(R.id.tv_divide_item);
			holder.iconView = (ImageView) convertView.findViewById(R.id.drawerIconView);
			holder.newMsgBadge = (ImageView) convertView.findViewById(R.id.has_new_msg);
			holder.autoStateView = (TextView) convertView.findViewById(R.id.txt_auto_state);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		NavigationDrawerItem item = getItem(position);
		holder.titleView.setText(item.title);
		holder.iconView.setImageResource(item.iconRes);

		String newMsgFalg = item.newMsgFlag;
		// Only the exact string "1" shows the badge; null or any other value hides it. Both
		// branches set visibility because a recycled row may still carry the previous item's
		// badge.
		if (newMsgFalg != null && newMsgFalg.equals("1")) {
			holder.newMsgBadge.setVisibility(View.VISIBLE);
		} else {
			holder.newMsgBadge.setVisibility(View.GONE);
		}

		//认证状态
		if(position == 4){
			// Reached only for the fifth row (position 4); every other row hides this label in the
			// else branch.
			holder.autoStateView.setVisibility(View.VISIBLE);
			// "1", "0" and "2" map to certified, under review and rejected, with isNotEmpty
			// guarding each equals against null. Example: a null authState with a logged-in user
			// falls through to 未认证 (not certified); with no login the label is blank.
			if(StringUtils.isNotEmpty(item.authState)&&item.authState.equals("1")){
				holder.autoStateView.setText("已认证");
			}else if(StringUtils.isNotEmpty(item.authState)&&item.authState.equals("0")){
				holder.autoStateView.setText("审核中");
			}else if(StringUtils.isNotEmpty(item.authState)&&item.authState.equals("2")){
				holder.autoStateView.setText("审核不通过");
			}else if (MChatApplication.getInstance().isLogin){
				holder.autoStateView.setText("未认证");
			}else {
				holder.autoStateView.setText("");
			}
		}else{
			holder.autoStateView.setVisibility(View.GONE);
		}

		// Positions 1 and 5 show divideItem, position 6 shows neither divider, and every other row
		// shows divideLine; for example, row 3 gets the line.
		if (position == 1 || position == 5) {
			holder.divideItem.setVisibility(View.VISIBLE);
			holder.divideLine.setVisibility(View.GONE);
		} else if (position == 6) {
			holder.divideItem.setVisibility(View.GONE);
			holder.divideLine.setVisibility(View.GONE);
		} else {
			holder.divideItem.setVisibility(View.GONE);
			holder.divideLine.setVisibility(View.VISIBLE);
		}

		return convertView;
	} 

	static class ViewHolder {
		TextView titleView;
		TextView autoStateView;
		TextView divideLine;
		TextView divideItem;
		ImageView iconView;
		ImageView newMsgBadge;
	}
	
}
