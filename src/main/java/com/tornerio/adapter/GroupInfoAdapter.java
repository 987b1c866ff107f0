/*
 * Renders one group-details row from the first map in groupInfos: name, industry, owner, creation
 * time, description, address, member count and owner avatar, plus a grid of member portraits. Rows
 * whose value is missing are hidden. When the signed-in user is the group owner, the description
 * box is enabled and gets touch, long-press and text-change listeners built with this adapter.
 * overrideDesc, when non-empty, is shown instead of the stored description. A tap on the member
 * row goes to GroupChengYuanClickListener.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;

import java.util.ArrayList;
import java.util.Map;

public class GroupInfoAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	 /**
	  * Only index 0 is read in getView, so the list must hold at least one map before the row is
	  * bound.
	  */
	 private ArrayList<Map<String, String>> groupInfos;
	 private ArrayList<Map<String, String>> photoList;
	private GroupMemberGridAdapter photoAdapter;
	String address = "";
	String createTime;
	String industry;
	String memberCount = "0";
	Handler handler;
	public GroupInfoAdapter(Context context,ArrayList<Map<String, String>> groupinfo, ArrayList<Map<String, String>> memberPortrait, String address,String createTime,String industry,String memberCount,Handler handler) {
		super();
		this.context = context;
		this.handler = handler;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.groupInfos = groupinfo;
		this.photoList = memberPortrait;
		this.address = address;
		this.createTime = createTime;
		this.industry = industry;
		this.memberCount = memberCount;
	}

	@Override
	public int getCount() {
		// Always one row; since all details come from groupInfos.get(0), getItem is asked only for
		// position 0.
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return groupInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GroupInfoHolder holder;
		if (convertView == null) {
			holder = new GroupInfoHolder();
			// Inflated against parent without attaching it, so the root's layout parameters are
			// resolved for the list.
			convertView = inflater.inflate(R.layout.item_groupinfo, parent, false);
            holder.nameText = (TextView) convertView.findViewById( R.id.groupName );
            holder.placeRow = (RelativeLayout) convertView.findViewById( R.id.groupplace );
            holder.createTimeRow = (RelativeLayout) convertView.findViewById( R.id.groupcreatetime );
            holder.introduceRow = (RelativeLayout) convertView.findViewById( R.id.groupIntroduction );
            holder.industryRow = (RelativeLayout) convertView.findViewById( R.id.groupindustry );

            holder.industryText = (TextView) convertView.findViewById( R.id.groupIndustry );
            holder.masterText = (TextView) convertView.findViewById( R.id.groupMaster );
            holder.masterImage = (ImageView) convertView.findViewById( R.id.masterImage );

            holder.createTimeText = (TextView) convertView.findViewById( R.id.groupCreate );
            holder.textView2 = (TextView) convertView.findViewById( R.id.textView2 );
            holder.textView3 = (TextView) convertView.findViewById( R.id.textView3 );
            holder.textView5 = (TextView) convertView.findViewById( R.id.textView5 );
            holder.textView6 = (TextView) convertView.findViewById( R.id.textView6 );
            holder.memberRow = (RelativeLayout) convertView.findViewById( R.id.groupMemberGrid );
            holder.introduceEdit = (EditText)convertView.findViewById( R.id.groupIntroduce );
            holder.placeText = (TextView) convertView.findViewById( R.id.groupPlace );
            holder.memberText = (TextView) convertView.findViewById( R.id.groupMember );

            holder.photoGrid = (GridView) convertView.findViewById( R.id.photo_title_right );
            convertView.setTag( holder );
		} else {
			holder = (GroupInfoHolder )convertView.getTag();
		}
		// Listeners and values are set on every bind because a recycled view keeps whatever the
		// previous bind left on it.
		holder.memberRow.setOnClickListener(new GroupChengYuanClickListener(this));
		holder.nameText.setText(groupInfos.get(0).get("GroupNo"));
		//行业
		if(groupInfos.get(0).get("BigIndustryName")!=null&&groupInfos.get(0).get("BigIndustryName").trim().length()>0){
		// A whitespace-only industry counts as missing here, unlike the other fields, which test
		// only for length.
		holder.industryText.setText(groupInfos.get(0).get("BigIndustryName"));	
		}else{
			holder.textView2.setVisibility(View.GONE);
			holder.industryRow.setVisibility(View.GONE);
		}
		
		holder.masterText.setText(CommonUtils.getFriendMotto(groupInfos.get(0).get("QunZhuUserCustomerId"),groupInfos.get(0).get("niName")));
		// Creation time is hidden first and shown again only when its value is non-empty, so a
		// recycled row never shows an old time.
		holder.createTimeRow.setVisibility(View.GONE);
		holder.textView5.setVisibility(View.GONE);
		if(groupInfos.get(0).get("CreateTime")!=null&&groupInfos.get(0).get("CreateTime").length()>0){
			holder.createTimeText.setText(groupInfos.get(0).get("CreateTime"));
			holder.createTimeRow.setVisibility(View.VISIBLE);
			holder.textView5.setVisibility(View.VISIBLE);
		}
		holder.textView6.setVisibility(View.GONE);
		holder.introduceRow.setVisibility(View.VISIBLE);
		// The stored description is used only while overrideDesc is empty per StringUtil; a
		// non-empty overrideDesc takes the second branch and is shown instead.
		if(groupInfos.get(0).get("GroupDesc")!=null&&groupInfos.get(0).get("GroupDesc").length()>0&&StringUtil.isEmpty(overrideDesc)){
			// A non-null overrideDesc makes this write empty text; only a null overrideDesc lets
			// the stored GroupDesc through.
			holder.introduceEdit.setText(overrideDesc!=null?"" : groupInfos.get(0).get("GroupDesc"));
			holder.textView6.setVisibility(View.VISIBLE);
		}else if (StringUtil.isNotEmpty(overrideDesc)){
			holder.introduceEdit.setText(overrideDesc);
			holder.textView6.setVisibility(View.VISIBLE);
		}
		if (groupInfos.get(0).get("GroupAddress")!=null&&groupInfos.get(0).get("GroupAddress").length()>0){
			holder.placeText.setText(groupInfos.get(0).get("GroupAddress"));
		}
		holder.memberText.setText( groupInfos.get(0).get("GroupMemberCount"));
		common.image.loader.ImageLoader.displayAvatar(groupInfos.get(0).get("HeadImg"), holder.masterImage);
		// A new grid adapter is built on each bind over the same photoList reference.
		photoAdapter = new GroupMemberGridAdapter(context, photoList);
		holder.photoGrid.setAdapter( photoAdapter );

		//群主可编辑群description
		if(groupInfos.get(0).get("QunZhuUserCustomerId").equals(CurrentUser.getInstance().userCustomerId)){
			// Only the owner gets an editable description: it takes focus, the cursor moves to the
			// end of the current text, and the listeners are attached.
			holder.introduceEdit.requestFocus();
			holder.introduceEdit.setSelection(holder.introduceEdit.getText().length());
			holder.introduceEdit.setOnTouchListener(new TouchFocusListener(this));

			holder.introduceEdit.setEnabled(true);
			holder.introduceEdit.setOnLongClickListener(new LongPressListener(this,holder));
			holder.introduceEdit.addTextChangedListener(new DescTextWatcher(this));
		}
		// The portrait grid is display-only, disabled and not clickable.
		holder.photoGrid.setEnabled(false);
		holder.photoGrid.setClickable(false);
		return convertView;
	}

	class GroupInfoHolder {
        private TextView nameText;
        private RelativeLayout placeRow;
        private RelativeLayout createTimeRow;
        private RelativeLayout introduceRow;
        private RelativeLayout memberRow;
        private TextView industryText;
        private TextView masterText;
        private TextView createTimeText;
        private ImageView masterImage;
        private TextView memberText;
        private TextView textView2;
        private RelativeLayout industryRow;
        private TextView textView3;
        private TextView textView5;
        private TextView textView6;
        EditText introduceEdit;
        private TextView placeText;
        private GridView photoGrid;
    }
	/**
	 * Read by getView on each bind, where a non-empty value replaces the stored description in the
	 * edit box.
	 */
	String overrideDesc;
}
