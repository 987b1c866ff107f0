package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import common.image.loader.ImageLoader;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Map;

public class GroupMemberGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<Map<String, String>> memberList;

	public GroupMemberGridAdapter(Context context, ArrayList<Map<String, String>> memberList) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.memberList = memberList;
	}

	@Override
	public int getCount() {
		// Shows at most five members, e.g. a list of 8 yields 5 cells and a list of 3 yields 3.
		return memberList.size() > 5 ? 5 : memberList.size();
	}

	@Override
	public Object getItem(int position) {
		// Not capped, so any index valid in the full list is accepted here.
		return memberList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		MemberViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MemberViewHolder();
			// Inflated with a null parent, so XML layout params on the root are ignored.
			view = inflater.inflate(R.layout.group_gridviewitem, null);
			viewHolder.avatarView = (ImageView) view.findViewById(R.id.group_image);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (MemberViewHolder) view.getTag();
		}
			// A null member entry leaves the recycled image in place instead of clearing it.
			if(position<memberList.size() && memberList.get(position)!=null){
				Map<String, String> info = memberList.get(position);
				ImageLoader.load(info.get("memberImg"), viewHolder.avatarView);
			}
		return view;
	}

	private static class MemberViewHolder {
		ImageView avatarView;
	}
}
