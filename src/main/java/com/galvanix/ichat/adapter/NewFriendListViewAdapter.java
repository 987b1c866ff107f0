/*
 * Shows pending friend requests or, when the adapter's type ends in "8", group-join requests, from
 * row maps that each hold their bean under the key "message". getView picks the branch from type,
 * fills the name, content and status views, and gives each row its own listeners. Tapping the head
 * icon opens PersonanInformationActivity for that row's sender. Tapping agree sends an HTTP
 * request through ImHttpThread, which reports to handler2 with the row index, also kept in the
 * static clickedPosition. onDelete, called by ChatListView, removes a message from the database
 * and from the shared list.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.ui.MessageFragment;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.component.ChatListView;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.ImHttpThread;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFriendListViewAdapter extends BaseAdapter implements ChatListView.OnMessageDeleteListenter{
	private Context context;
	private List<HashMap<String,Object>> list;
	private DataService recoBusinessThread;
	private Handler handler2;
	private CircleLoadingDialog mLoading;
	/**
	 * Written by the RequestMessage constructor of MyButtonOnClick each time a friend-request row
	 * is bound.
	 */
	private String myUserCustomId;
	private ImHttpThread mImHttpThread;
	/**
	 * Holds the Message of the group row bound last; each group-row bind overwrites it.
	 */
	private Message messageCircle;
	/**
	 * Swaps the backing list by reference; rows change only after notifyDataSetChanged.
	 */
	public void setList(List<HashMap<String, Object>> list) {
		this.list = list;
	}

	private String type;
	/**
	 * groupID and GroupName are set when agree is clicked on a group row and are read later by
	 * agreeSendMessage.
	 */
	private String groupID;
	private String GroupName;
	/**
	 * Static, so one value is shared by every instance of this adapter; it records the row of the
	 * last agree or head-icon action.
	 */
	public static int clickedPosition;
	public NewFriendListViewAdapter(Context context,List<HashMap<String,Object>> list,String type,Handler handler2,CircleLoadingDialog mLoading){
		this.context = context;
		this.list = list;
		this.recoBusinessThread=DataService.getInstance();
		this.handler2=handler2;
		this.mLoading=mLoading;
		this.mImHttpThread = ImHttpThread.getInstance();
		this.type=type;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public HashMap<String,Object> getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id.
		return 0;
	}
	
	public List<HashMap<String,Object>> getList(){
		return list;
	}
	/**
	 * Holds the RequestMessage of whichever friend-request row getView bound last, not of a fixed
	 * row; the head-icon case in MyButtonOnClick reads it.
	 */
	private RequestMessage message;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		ViewHolder holder;
		// The layout is inflated only for a new view; a recycled view brings back its ViewHolder
		// from its tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.new_friend_item, null);
			holder=new ViewHolder();
			holder.request_headicon=(ImageView) convertView.findViewById(R.id.request_headicon);
			holder.request_name=(TextView) convertView.findViewById(R.id.request_name);
			holder.request_content=(TextView) convertView.findViewById(R.id.request_content);
			holder.request_agree=(Button) convertView.findViewById(R.id.request_agree);
			holder.has_add=(TextView) convertView.findViewById(R.id.has_add);
			holder.refused_add=(Button) convertView.findViewById(R.id.refused_add);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		// A type not ending in "8" means the rows hold RequestMessage beans; otherwise they hold
		// Message beans with JSON content.
		if(!type.endsWith("8")){
			message = (RequestMessage) list.get(position).get("message");
		// A blank or whitespace-only sendname falls back to the raw sender id.
		if(message.sendname!=null&&message.sendname.trim().length()>0){
			holder.request_name.setText(message.sendname);
		}else{
			holder.request_name.setText(message.sender);
		}
		String mcontent = message.content;
		// Keeps only the text after the first colon, e.g. "Tom:hello" becomes "hello" and "a:b:c"
		// becomes "b:c"; content without a colon is shown unchanged.
		if((StringUtils.isNotEmpty(mcontent)) && mcontent.contains(":")) {
			mcontent = mcontent.substring(mcontent.indexOf(":")+1,mcontent.length());
		}
		holder.request_content.setText(mcontent);
		// Status "0" or "1" shows the agree button. Any other status hides both buttons and shows
		// a label: "3" shows the added text and all other values show the refused text.
		if(message.status.trim().equals("0")||message.status.trim().equals("1")){
			holder.request_agree.setVisibility(View.VISIBLE);
			holder.has_add.setVisibility(View.GONE);
		}else{
			holder.request_agree.setVisibility(View.GONE);
			holder.refused_add.setVisibility(View.GONE);
			holder.has_add.setVisibility(View.VISIBLE);
			if(message.status.trim().equals("3")){
				holder.has_add.setText("已添加 ");
			}else{
				holder.has_add.setText("已拒绝 ");
			}
		}
		ImageLoader.displayImage(message.sendheadimg, holder.request_headicon);
		// New listeners are made on every bind so each one carries this row's position and
		// message, even when the view is recycled for another row.
		holder.request_agree.setOnClickListener(new MyButtonOnClick(position,message));
		holder.refused_add.setOnClickListener(new MyButtonOnClick(position,message));
		holder.request_headicon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!type.endsWith("8")){
					
					// The bean is read again from the list when the click happens, so it matches
					// the row's current data.
					RequestMessage userBean = (RequestMessage) list.get(position).get("message");
					Intent intent=new Intent(context,PersonanInformationActivity.class);
					intent.putExtra("othersId",userBean.sender);
					if(userBean.sendname!=null&&userBean.sendname.length()>0){
						intent.putExtra("othersName",userBean.sendname);
					}else{
						intent.putExtra("othersName",userBean.sender);
					}
					intent.putExtra("HeadImg", userBean.sendheadimg);
					// The profile screen is told the request is still open only when the status is
					// "0" or "1".
					intent.putExtra("isFromFriend", userBean.status.equals("0")||userBean.status.equals("1")?true:false);
					Bundle b=new Bundle();
					b.putSerializable("msg", userBean);
					intent.putExtras(b);
					intent.putExtra("UserCustomerId", userBean.sendUserCustomId);
					context.startActivity(intent);
				}
			}
		});
		
		}else{
			JSONObject json = null;
			messageCircle=(Message) list.get(position).get("message");
			// Rows whose own type does not end in "8" are cleared and returned without binding.
			if(!messageCircle.type.endsWith("8")){
				holder.request_name.setText("");
				holder.request_content.setText("");
				holder.request_agree.setOnClickListener(null);
				holder.refused_add.setOnClickListener(null);
				holder.request_headicon.setOnClickListener(null);
				return convertView;
			}
				try {
					json = new JSONObject(messageCircle.content);
					if(StringUtils.isEmpty(json.optString("niname"))){
						// getString throws when the key is missing. The catch below then skips the
						// content text, while json stays set and the image and buttons are still
						// bound.
						holder.request_name.setText(json.getString("usercustomername"));
					}else{
						holder.request_name.setText(json.optString("niname"));  
					}
					holder.request_content.setText(context.getString(R.string.cir_messages)+json.optString("groupName"));

				} catch (JSONException e) {
					e.printStackTrace();
				} 
			
			// Same status rules as friend requests, except that "3" shows the agreed text.
			if(messageCircle.status.trim().equals("0")||messageCircle.status.trim().equals("1")){
				holder.request_agree.setVisibility(View.VISIBLE);
				holder.has_add.setVisibility(View.GONE);
			}else{
				holder.request_agree.setVisibility(View.GONE);
				holder.refused_add.setVisibility(View.GONE);
				holder.has_add.setVisibility(View.VISIBLE);
				if(messageCircle.status.trim().equals("3")){
					holder.has_add.setText("已同意 ");
				}else{
					holder.has_add.setText("已拒绝 ");
				}
			}
			// content that is not valid JSON leaves json null
			if(json!=null){
				ImageLoader.displayImage(json.optString("headimg"), holder.request_headicon);
				// The values are read from the JSON now and kept by each listener for its own row.
				holder.request_agree.setOnClickListener(new MyButtonOnClick(position, json.optString("groupId"), json.optString("groupName"), json.optString("usercustomerid")));
				holder.refused_add.setOnClickListener(new MyButtonOnClick(position, json.optString("groupId"), json.optString("groupName"), json.optString("usercustomerid")));
			}
			// On group rows the profile is opened by usercustomerid, with isFromFriend always
			// false; othersName is added only when niname is non-empty.
			holder.request_headicon.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					Message userBean = (Message) list.get(position).get("message");
					Intent intent=new Intent(context,PersonanInformationActivity.class);
					intent.putExtra("othersId",userBean.usercustomerid);
					if(userBean.niname!=null&&userBean.niname.length()>0){
						intent.putExtra("othersName",userBean.niname);
					}
					intent.putExtra("HeadImg", userBean.headimg);
					intent.putExtra("isFromFriend",false);
					intent.putExtra("UserCustomerId", userBean.usercustomerid);
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}
	/**
	 * The first constructor serves friend-request rows and the second serves group rows; onClick
	 * tells them apart through the adapter's type, not by which constructor was used.
	 */
	private class MyButtonOnClick implements OnClickListener{
		private RequestMessage message;
		int tempPosition;
	
		private String mUserCustomerId;
		private String mGroupId;
		private String mGroupName;
		public MyButtonOnClick(int tempPosition,RequestMessage message){
			this.tempPosition=tempPosition;
			this.message=message;
			// This writes the adapter's field, not a field of the listener.
			myUserCustomId = message.receiverUserCustomId;
		}
		public MyButtonOnClick(int tempPosition,String groupId,String groupName,String id){
			this.tempPosition=tempPosition;
			mGroupId = groupId ;
			mGroupName = groupName;
			mUserCustomerId = id;
		}
		@Override
		public void onClick(View arg0) {
			// The action is chosen by the id of the clicked view, so one class serves both
			// buttons.
			switch (arg0.getId()) {
			case R.id.request_headicon:
				if(!type.endsWith("8")){
					clickedPosition=tempPosition;
					Intent intent=new Intent(context,PersonanInformationActivity.class);
					intent.putExtra("othersId",NewFriendListViewAdapter.this.message.sender);
					if(NewFriendListViewAdapter.this.message.sendname!=null&&NewFriendListViewAdapter.this.message.sendname.length()>0){
						intent.putExtra("othersName",NewFriendListViewAdapter.this.message.sendname);
					}else{
						intent.putExtra("othersName",NewFriendListViewAdapter.this.message.sender);
					}
					intent.putExtra("HeadImg", NewFriendListViewAdapter.this.message.sendheadimg);
					intent.putExtra("UserCustomerId", NewFriendListViewAdapter.this.message.sendUserCustomId);
					context.startActivity(intent);
				}
			
				break;
				
			case R.id.request_agree:
				// The loading dialog is shown only when the network is available; when offline only
				// a toast follows.
				if(CommonUtils.isNetworkAvailable(context)){
					// The dialog is shown before the request starts; closing it is left to
					// whatever handles the result through handler2.
					mLoading.show();
					//处理同意请求加群
					if(type.endsWith("8")){
						clickedPosition=tempPosition;
						groupID = mGroupId;
						GroupName = mGroupName;
						// Forbid=0 accepts the new member; the outcome is reported to handler2
						// along with clickedPosition.
						mImHttpThread.setAppIMGroupNewMemberForbid(ApiUrls.setAppIMGroupNewMemberForbidUrl+"UserCustomerId="+mUserCustomerId+"&GroupId="+groupID+"&Forbid=0&UserKey="+MChatApplication.getInstance().UserKey, clickedPosition, handler2);
						
					}else{				
						clickedPosition=tempPosition;
						// Builds the add-friend URL with the current user's id as both
						// UserCustomerId and UserCustomerId1, and the requester's id as
						// UserCustomerId2.
						mImHttpThread.startAddFriendThread(ApiUrls.addFriendUrl+"UserCustomerId="+CurrentUser.getInstance().userCustomerId+"&UserCustomerId1="+CurrentUser.getInstance().userCustomerId+"&UserCustomerId2="+message.sendUserCustomId+"&UserKey="+MChatApplication.getInstance().UserKey, clickedPosition, handler2);
					}
				}else{
					Toast.makeText(context, R.string.text38, Toast.LENGTH_SHORT).show();				
				}
				break;
			case R.id.refused_add:
				
				break;
	
			default:
				break;
			}
		}
		
	}

	
	/**
	 * Caches the row's child views so recycled rows skip findViewById.
	 */
	private static class ViewHolder{
		ImageView request_headicon;
		TextView request_name;
		TextView request_content;
		TextView has_add;
		Button request_agree;
		Button refused_add;
	}
	@Override
	public void onDelete(Message msg) {
		// The database row is deleted by gid before the in-memory list is touched.
		MessageDBManager.getManager().deleteById(msg.gid);
		// Removes the row map whose bean equals the deleted message.
		for(int i=list.size()-1;i>=0;i--){
			if(msg.equals(list.get(i).get("message"))){
				list.remove(i);
				break;
			}
		}
		// Tells the list view to redraw after the removal.
		notifyDataSetChanged();
	}
	
	/**
	 * 同意多人邀请加入聊天  发一条确认信息
	 */
	private void agreeSendMessage(){
		
 	// The current user's id, head image, nickname and account name are serialized as JSON and
 	// become the confirmation payload.
 	Map<String, String> map=new HashMap<String, String>();
	map.put("usercustomerid", CurrentUser.getInstance().userCustomerId);
	map.put("headimg", CurrentUser.getInstance().headImg);
	map.put("niname", CurrentUser.getInstance().niName);
	map.put("usercustomername", CurrentUser.getInstance().accountName);
	
		Message msg =new Message();
	// The gid comes from the current time in milliseconds.
	msg.gid = String.valueOf(System.currentTimeMillis());
	msg.content = GroupMessageParser.getInstance().encodeDiscuMessageContent(JSON.toJSONString(map), UserDBManager.getManager().getCurrentUser(), "30", "", "");
	msg.sender = CurrentUser.getInstance().accountName;
	// GroupName and groupID come from the last agree click on a group row, so they must be set
	// before this runs.
	msg.niname = GroupName;
	msg.receiver = groupID;
	msg.receiver_headimg = "";
	msg.fileType = "";
		msg.file = null;
	msg.title = "0";
	msg.type = "1";
	msg.receiver_niname = GroupName;
	msg.receivercustomerid = "";
	msg.headimg ="";
	msg.usercustomerid = CurrentUser.getInstance().userCustomerId;
	msg.createTime =  String.valueOf(System.currentTimeMillis());
	// The message is created with status "-1" before it is handed to the requester.
	msg.status = "-1";
	SendMessageRequester requester =
			new SendMessageRequester(msg, new SendMessageRequester.OnMessageSendCallBack() {
				@Override
				public void onMessageSend(Message message) {
				}
			});
			// The send callback does nothing, so the result of the send is not acted on here.
			requester.execute();
		   //聊天列表刷新
			MessageFragment.needRefresh =true;
			// Deletes the stored messages whose sender is the group id, after the send has been
			// started.
			MessageDBManager.getManager().deleteBySender(groupID);
	}
	
}
