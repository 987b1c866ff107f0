/*
 * Binds group member records, each a string map with keys such as "HeadImg", "UserType", "niName",
 * "Company", "Profession" and "DeptName", to list rows through a view holder. The constructor
 * reads the friend list from FriendDBManager once and keeps each friend's motto by customer id as
 * a name override. getView inflates or reuses a row, then sets the avatar, section header, colors
 * and text, and attaches the add-friend click listeners. compactMode hides the add-friend layout
 * and cuts long text to eight characters.
 */
package com.tornerio.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 圈子成员列表adapter
 *
 */
public class GroupMemberAdapter extends BaseAdapter {

	private Context context;
	Handler handler;
	private boolean compactMode = false;
	private ArrayList<Map<String, String>> items = new ArrayList<Map<String, String>>();
	/**
	 * Filled only in the constructor, so friends saved later are not seen until a new adapter is
	 * built; with a duplicate customer id, the last friend read wins.
	 */
	private HashMap<String,String> customerRemarks=new HashMap<String,String>();


	public GroupMemberAdapter(Context context,
			ArrayList<Map<String, String>> memberList,
			boolean compactMode,Handler handler) {
		this.context = context;
		// The caller's list is kept by reference, so edits to it appear after
		// notifyDataSetChanged.
		this.items = memberList;
		this.compactMode = compactMode;
		this.handler=handler;
		Logger.debug("yyc", "size===="+items.size());
		 List<Friend> list=FriendDBManager.getManager().queryFriendList();
	      for(int i=0;i<list.size();i++){
	    	  customerRemarks.put(list.get(i).UsercustomerId, list.get(i).motto);
	      }
	}

	@Override
	public int getCount() {

		return items != null ? items.size() : 0;
	}

	@Override
	public Map<String, String> getItem(int position) {
		
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		
		// The id is just the row index, so it is not stable when rows are inserted or removed.
		return position;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(int position, View convertView, ViewGroup parent) {

		GroupMemberViewHolder holder;

		// Rows are recycled, so every view property set below must be set again on each call, e.g.
		// the avatar falls back to the default icon when a row has no image.
		if (convertView == null) {

			holder = new GroupMemberViewHolder();
			
			convertView = LayoutInflater.from(context).inflate(R.layout.group_chengyuan_item, null);

			holder.groupTypeText = (TextView) convertView.findViewById(R.id.group_type);
			holder.avatar = (ImageView) convertView.findViewById(R.id.group_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.chengyuan_name);
			holder.companyText = (TextView) convertView.findViewById(R.id.company_name);
			holder.professionText = (TextView) convertView.findViewById(R.id.profession);
			
			holder.addFriendButton = (ImageView) convertView.findViewById(R.id.add_friend);
			holder.addFriendLayout=(RelativeLayout) convertView.findViewById(R.id.addFriendLayout);
			
			convertView.setTag(holder);

		} else {

			holder = (GroupMemberViewHolder) convertView.getTag();
		}

		Map<String, String> item=getItem(position);
		// A null, empty or whitespace-only URL takes the default drawable path instead of the
		// loader.
		if (item.get("HeadImg") != null && item.get("HeadImg").trim().length()>0) {

			String url = item.get("HeadImg");
			holder.avatar.setTag(url);
			ImageLoader.displayImage(url, holder.avatar);
		}else
		{
			holder.avatar.setImageResource(R.drawable.icon_048);
		}
		holder.groupTypeText.setTag(item.get("UserType"));
		// UserType "1" gets the creator header and the highlight colors; other types get the plain
		// colors.
		if (item.get("UserType") != null && item.get("UserType").equals("1")) {

			holder.groupTypeText.setText("创建者");
			convertView.findViewById(R.id.group_type_layout).setVisibility(View.VISIBLE);
			
			holder.nameText.setTextColor(context.getResources().getColor(R.color.group_qz));
			holder.companyText.setTextColor(Color.BLACK);
			holder.professionText.setTextColor(Color.BLACK);

		} else{
			
			holder.nameText.setTextColor(context.getResources().getColor(R.color.ziyuan_title));
			holder.companyText.setTextColor(context.getResources().getColor(R.color.graytext));
			holder.professionText.setTextColor(context.getResources().getColor(R.color.graytext));
		}
		
		// For UserType "0" or "2" the member header shows only if the previous row is not also "0"
		// or "2". Because the test needs position > 1, row 1 always shows it: for types [1,0,0,2],
		// row 1 shows the header and rows 2 and 3 hide it.
		if(item.get("UserType") != null && (item.get("UserType").equals("0")||item.get("UserType").equals("2"))){
			
			if((position>1&& items.get(position-1).get("UserType").equals("0"))||(position>1 && items.get(position-1).get("UserType").equals("2"))){
				
				convertView.findViewById(R.id.group_type_layout).setVisibility(View.GONE);
			}else{
				holder.groupTypeText.setText("成员");
				convertView.findViewById(R.id.group_type_layout).setVisibility(View.VISIBLE);
			}
			
		}

		if (compactMode) {

			holder.addFriendLayout.setVisibility(View.GONE);
			
			holder.nameText.setSingleLine(true);
			holder.companyText.setSingleLine(true);
			holder.professionText.setSingleLine(true);
			holder.groupTypeText.setPadding(5, 5, 0, 5);
			
			// A nickname longer than 8 characters is replaced by the remark cut to 8 without "..",
			// or if no remark, e.g. "abcdefghij" becomes "abcdefgh..". A shorter nickname is shown
			// as is and the remark is ignored.
			if(item.get("niName")!=null&&item.get("niName").length()>8)
		       {
				if(StringUtils.isNotEmpty(customerRemarks.get(item.get("UserCustomerId")))){
					 String remark = customerRemarks.get(item.get("UserCustomerId"));
					 holder.nameText.setText(remark.length() > 8 ? remark.substring(0, 8) : remark);
				}else{
					holder.nameText.setText(item.get("niName").substring(0, 8)+"..");
				}
		       }
		    else
		    	holder.nameText.setText(item.get("niName"));

			// The company gets the same 8-character cut plus "..".
			holder.companyText.setText(item.get("Company")!=null&&item.get("Company").length()>8?item.get("Company").substring(0, 8)+"..":item.get("Company"));
			
			String  profession="";
			 if(item.get("Profession")!=null&&item.get("Profession").length()>8)
		       {
				 profession = item.get("Profession").substring(0, 8)+"..";
		       }
		    else
		    	 profession=item.get("Profession");
			
			 // Without DeptName the cut profession is shown. Otherwise DeptName (cut to 8 and
			 // marked by "..") is followed by the profession in parentheses when non-empty:
			 // "Sales" and "Engineer" give "Sales(Engineer)".
			 if(TextUtils.isEmpty(item.get("DeptName")))
        	    {
				   holder.professionText.setText(profession);
        	    }
				else
				{
					if(item.get("DeptName")!=null&&item.get("DeptName").length()>8)
				       {
						holder.professionText.setText(item.get("DeptName").substring(0, 8)+(StringUtils.isNotEmpty(profession)?"..("+profession+")":""));
				       }
				    else
				    	holder.professionText.setText(item.get("DeptName")+(StringUtils.isNotEmpty(profession)?"("+profession+")":""));
				}
			
			
			// The final shown text is stored as each view's tag.
			holder.nameText.setTag(holder.nameText.getText());
			holder.companyText.setTag(holder.companyText.getText());
			holder.professionText.setTag(holder.professionText.getText());
			
		} else {
			// In full mode the remark replaces the nickname whenever non-empty, and the company is
			// not cut.
			holder.groupTypeText.setPadding(5, 10, 0, 10);
			if(StringUtils.isNotEmpty(customerRemarks.get(item.get("UserCustomerId")))){
				holder.nameText.setText(customerRemarks.get(item.get("UserCustomerId")));
			}else{
				holder.nameText.setText(item.get("niName"));
			}
			holder.companyText.setText(item.get("Company"));
			
			String profession="";
			if(item.get("Profession")!=null&&item.get("Profession").length()>8)
		       {
				profession = item.get("Profession").substring(0, 8)+"..";
		       }
		    else
		    	profession= item.get("Profession");
			
    	    if(TextUtils.isEmpty(item.get("DeptName")))
    	    {
				// Here the uncut profession is shown; the cut form is only used next to a
				// DeptName.
				holder.professionText.setText(item.get("Profession"));
    	    }
			else
			{
				if(item.get("DeptName")!=null&&item.get("DeptName").length()>8)
			       {
					holder.professionText.setText(item.get("DeptName").substring(0, 8)+(StringUtils.isNotEmpty(profession)?"..("+profession+")":""));
			       }
			    else
			    	holder.professionText.setText(item.get("DeptName")+(StringUtils.isNotEmpty(profession)?"("+profession+")":""));
			}
		}
		
		// New listeners are made on every bind so a recycled row acts on its current item and
		// position.
		holder.addFriendButton.setOnClickListener(new FriendClickListener(this,item,position));
		holder.addFriendLayout.setOnClickListener(new FollowClickListener(this, item, position));
		

		return convertView;
	}

	/**
	 * Holds the child views found once at inflation and stored in the row's tag.
	 */
	class GroupMemberViewHolder {

		private TextView groupTypeText;
		private ImageView avatar;
		private TextView nameText;
		private TextView companyText;
		private TextView professionText;
		public ImageView addFriendButton;
		
		public RelativeLayout addFriendLayout;

	}


}
