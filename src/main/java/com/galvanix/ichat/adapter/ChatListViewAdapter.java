/*
 * Backs a chat ListView, turning each Message in the list into one of five row layouts picked by
 * getItemViewType from the message's numeric type and its sender and receiver compared with the
 * current user. getItemViewType stores the row's message in the shared message field and getView
 * reads that field, so getView calls it first for the same position. Own and others' messages are
 * drawn by chat item views that report deletes back to onDelete, which removes the row from the
 * database and the list. Two marketing kinds parse JSON content into a welcome-style card, a
 * single article card or a nested article list. Head image taps go to an optional
 * ChatBtnClickImpl, and isContinuePlayer sets voiceStatus on the message after a given one when it
 * matches.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.tornerio.utils.Logger;
import com.tornerio.view.NoScrollListView;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.component.ChatListView.OnMessageCollectListener;
import com.galvanix.ichat.component.ChatListView.OnMessageDeleteListenter;
import com.galvanix.ichat.component.MyChatItemView;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.component.OptionsDialog.OnOperationListener;
import com.galvanix.ichat.component.OthersChatItemView;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.ChatTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter itself is the delete listener handed to both chat item views, so every delete path
 * in a row ends in onDelete.
 */
public class ChatListViewAdapter extends BaseAdapter implements OnMessageDeleteListenter {

	/**
	 * Deletes the database row by gid before removing the entry and redrawing; list.remove matches
	 * by equals and drops the first equal entry, and if none matches the list stays the same while
	 * the database delete has still run.
	 */
	@Override
	public void onDelete(Message message) {
		MessageDBManager.getManager().deleteById(message.gid);
		list.remove(message);
		notifyDataSetChanged();
	}

	/**
	 * Shared by types 0 and 1, with only the field matching the inflated layout set; this holds
	 * because ListView hands back a recycled view only for a row of the same view type.
	 */
	private class ViewHolder {
		public OthersChatItemView othersChatItemView;
		TextView datetime;
		public MyChatItemView myChatItemView;
	}

	/**
	 * 营销 适配器
	 * 
	 */
     private ChatListYingxiaoAdapter mChatListYingxiaoAdapter;
	/**
	 * Kept as the inflated view's tag for type 2 rows, so a recycled row skips the findViewById
	 * lookups.
	 */
	private class ViewHolder_Yingxiao {
		TextView datetime, title_show; // 营销信息
		TextView comment_update_time, neirong_show;
		LinearLayout yingxiao_other_linearLayout, yingxiao_item_listview_layout;
		ImageView image_show;
		RelativeLayout welcome_layouts; // 迎宾信息
		RoundAngleImageView headimage;
		TextView welcom_date, welcome_text, welcome_title;
		LinearLayout title_image_comment_layout; // 标题 主题图片 点评日期
		ImageView welcom_image_show;
	}

	/**
	 * Used for type 4 rows, adding the nested list and the outer yingxiao_other layout; it
	 * inflates the same layout as type 2, but the two holders never meet because recycled views
	 * stay within their view type.
	 */
	private class ViewHolder_Yingxiao_new {
		TextView datetime, title_show; // 营销信息
		TextView comment_update_time, neirong_show;
		ListView yingxiao_listview;
		LinearLayout yingxiao_other_linearLayout, yingxiao_item_listview_layout;
		ImageView image_show;
		RelativeLayout welcome_layouts; // 迎宾信息
		RoundAngleImageView headimage;
		TextView welcom_date, welcome_text, welcome_title;
		LinearLayout title_image_comment_layout; // 标题 主题图片 点评日期
		ImageView welcom_image_show;
	}

	protected Context context;
	/**
	 * Held by reference: onDelete removes from it directly and getList returns this same object.
	 */
	protected List<Message> list;
	private User self;
	private Friend others;
	/**
	 * True only when the soumaiTool argument equals "admin"; it is passed on to every own and
	 * others row.
	 */
	private boolean isSoumaiTool;
	/**
	 * May stay null, in which case head image taps do nothing.
	 */
	ChatBtnClickImpl chatBtnImpl;

	/**
	 * Looks up the other party by soumaiTool; with no friend row a new Friend is made with
	 * UsercustomerId from headimg. Either way account and name are then set to empty and icon to
	 * strHeadimg.
	 */
	public ChatListViewAdapter(Context context, List<Message> list, String soumaiTool, String targetName, String headimg, String strHeadimg, User self) {
		this.context = context;
		this.self = self;
		this.isSoumaiTool = "admin".equals(soumaiTool);
		this.others = FriendDBManager.getManager().queryFriend(soumaiTool);
		if (this.others == null) {
			this.others = new Friend();
			this.others.account = "";
			this.others.UsercustomerId = headimg;
		}
		this.others.account = "";
		this.others.name = "";
		this.others.icon = strHeadimg;
		this.list = list;

	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows instead of failing.
		return list != null ? list.size() : 0;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, 0 through 4, since ListView keeps one
		// recycle pool per type and expects types below this count.
		return 5;
	}

	@Override
	public Message getItem(int arg0) {
		// Returns null for a null list or a position at or past the size; getItemViewType turns
		// that null into type 3 through its catch.
		return list != null && arg0 < list.size() ? list.get(arg0) : null;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	/**
	 * getView 根据此处返回的类型选择布局
	 * 
	 * 0=自己发的消息 1=别人发的消息 2=营销 3=解析失败 不做处理 4=图文营销
	 */
	protected Message message;

	@Override
	public int getItemViewType(int position) {
		// Stores the row's message in the shared field; getView reads that field right after this
		// call, so the two must stay paired for the same position.
		message = getItem(position);
		int type;
		// Any exception gives type 3: a non-numeric type such as "abc" fails parseInt, and a null
		// message, sender, receiver or self fails on dereference. Example: type "4" gives 2, "6"
		// gives 4.
		try {
			type = Integer.parseInt(message.type);

			switch (type) {
			case 4:// 营销
				type = 2;
				break;

			case 6:// 图文营销
				type = 4;
				break;
			default:

				// Both checks run, so a message whose sender and receiver are both self ends as
				// type 1; a message not sent by self is another's, e.g. type "9" from the other
				// side gives 1.
				type = message.sender.equals(self.account) ? 0 : 1;
				if (message.receiver.equals(self.account))
					type = 1;
				break;
			}

		} catch (Exception e) {
			type = 3;
		}
		return type;

	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Besides choosing the layout, this call sets the message field every branch below reads.
		int type = getItemViewType(position);

		Logger.debug("ccccccccccc", "message = " + message);
		// Type 3 rows show nothing: an empty view, or the recycled view of an earlier type 3 row.
		if (type == 3) {
			return convertView != null ? convertView : new View(context);
		}
		// Type 200 never comes from getItemViewType, since a numeric type other than 4 or 6
		// becomes 0 or 1.
		if (type == 0 || type == 200) {
			// Own-message row: inflated once, then reused through the tag.
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_my, null);
				viewHolder.myChatItemView = (MyChatItemView) convertView.findViewById(R.id.mychatview);
				viewHolder.datetime = (TextView) convertView.findViewById(R.id.datetime1);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Binding runs on every call, new or recycled, so the row never keeps the previous
			// message; listeners are set again for the same reason.
			viewHolder.myChatItemView.initMessage(message, self, others, isSoumaiTool);
			viewHolder.myChatItemView.setOnMessageDeleteListenter(this);
			// Collect requests go straight to ChatTools.collectToServer with the shown "6"
			// argument and the adapter's context, using the message the item view reports.
			viewHolder.myChatItemView.setOnMessageCollectListener(new OnMessageCollectListener() {
				@Override
				public void onCollect(Message message) {
					ChatTools.collectToServer("6", message, context);
				}
			});

			// Hiding the time in the else branch matters because a recycled row may have shown
			// one; createTime must parse as a long here.
			if (message.isShowTime()) {
				viewHolder.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
				viewHolder.datetime.setVisibility(View.VISIBLE);
			} else {
				viewHolder.datetime.setVisibility(View.GONE);
			}
			return convertView;
		} else if (type == 1) {
			ViewHolder viewHolder = null;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_group_chat_others, null);
				viewHolder.othersChatItemView = (OthersChatItemView) convertView.findViewById(R.id.otherchatview);
				viewHolder.datetime = (TextView) convertView.findViewById(R.id.datetime2);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// The callback field is read at tap time, so calling setOnBtnClickListener after rows
			// are bound still takes effect.
			viewHolder.othersChatItemView.others_headImageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (chatBtnImpl != null)
						chatBtnImpl.btnClick();
				}
			});
			viewHolder.othersChatItemView.setOnMessageDeleteListenter(this);
			// The adapter is also passed to initMessage itself, in addition to being set as delete
			// listener just above.
			viewHolder.othersChatItemView.initMessage(message, self, others, null, isSoumaiTool, this);
			viewHolder.othersChatItemView.setOnMessageCollectListener(new OnMessageCollectListener() {
				@Override
				public void onCollect(Message message) {
					ChatTools.collectToServer("6", message, context);
				}
			});

			if (message.isShowTime()) {
				viewHolder.datetime.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
				viewHolder.datetime.setVisibility(View.VISIBLE);
			} else {
				viewHolder.datetime.setVisibility(View.GONE);
			}

			return convertView;
		} else if (type == 2) 
		{ // 营销信息

			// Marketing row: content is either a JSON object or array whose first element fills
			// the welcome layout, or plain text.
			ViewHolder_Yingxiao viewHolder_yx = null;
			if (convertView == null) {
				viewHolder_yx = new ViewHolder_Yingxiao();
				convertView = LayoutInflater.from(context).inflate(R.layout.other_yingxiao_message_layout, null);

				viewHolder_yx.datetime = (TextView) convertView.findViewById(R.id.datetime3);
				viewHolder_yx.title_show = (TextView) convertView.findViewById(R.id.title_show);
				viewHolder_yx.comment_update_time = (TextView) convertView.findViewById(R.id.comment_update_time);
				viewHolder_yx.image_show = (ImageView) convertView.findViewById(R.id.image_show);
				viewHolder_yx.neirong_show = (TextView) convertView.findViewById(R.id.neirong_show);
				viewHolder_yx.yingxiao_item_listview_layout = (LinearLayout) convertView.findViewById(R.id.yingxiao_item_listview_layout);
				viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);

				viewHolder_yx.welcome_layouts = (RelativeLayout) convertView.findViewById(R.id.welcome_layouts);// 迎宾
																												// 布局
				viewHolder_yx.welcom_date = (TextView) convertView.findViewById(R.id.welcomeTime_s);
				viewHolder_yx.welcome_text = (TextView) convertView.findViewById(R.id.welcomeWords);
				viewHolder_yx.headimage = (RoundAngleImageView) convertView.findViewById(R.id.headImages);
				viewHolder_yx.welcome_title = (TextView) convertView.findViewById(R.id.welcome_title);

				viewHolder_yx.title_image_comment_layout = (LinearLayout) convertView.findViewById(R.id.title_image_comment_layout); // 标题
																																		// 主题图片
																																		// 点评日期
																																		// 布局
				viewHolder_yx.welcom_image_show = (ImageView) convertView.findViewById(R.id.welcom_image_show);
				convertView.setTag(viewHolder_yx);

			} else {
				viewHolder_yx = (ViewHolder_Yingxiao) convertView.getTag();

			}

			// Same head image callback as the others row, set again on each bind.
			viewHolder_yx.headimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					if (chatBtnImpl != null)
						chatBtnImpl.btnClick();
				}
			});

			JSONObject job;
			JSONArray mJsonArray;
			Logger.info("yyc", "meeeeeeeeeeee.content======" + message.content);
			if (message.content != null && message.content.length() > 0) {

				String content = message.content;
				// Content without "[" is wrapped, so {"YingXiaoInfoTitle":"A"} becomes
				// [{"YingXiaoInfoTitle":"A"}] and can be parsed as an array.
				if (!content.contains("[")) {
					content = "[" + content + "]";

				}
				try {
					// Only text containing "[{" is parsed as JSON; anything else, such as "hi"
					// wrapped to "[hi]", takes the plain-text branch.
					if (content.contains("[{")) {
						mJsonArray = new JSONArray(content);
						// Only the first element is used; optString gives "" for an absent key, so
						// missing fields do not throw.
						job = (JSONObject) mJsonArray.get(0);
						String titleStr = job.optString("YingXiaoInfoTitle", "");
						String txtCommentTime = job.optString("YingXiaoUpdateTime", "");
						String imgUrl = job.optString("Img1", "");
						String summaryStr = job.optString("txtJianJie", "");
						String accountID = job.optString("YingXiaoInfoID", "");
						String merchantAccountId = job.optString("AccountID", "");
						String usercustomerId = job.optString("UserCustomerId", "");
						String strHeadimg = job.optString("HeadImg", "");

						// The JSON branch uses only the welcome layout, hiding the article card,
						// the nested list and the separate date line.
						viewHolder_yx.title_image_comment_layout.setVisibility(View.GONE);
						viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);
						viewHolder_yx.datetime.setVisibility(View.GONE);
						viewHolder_yx.welcome_layouts.setVisibility(View.VISIBLE);

						viewHolder_yx.welcome_text.setText(summaryStr);
						// The date comes from message.createTime, which must be numeric text here.
						viewHolder_yx.welcom_date.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));
						if (titleStr.equals("")) {
							viewHolder_yx.welcome_title.setVisibility(View.GONE);
						} else {
							viewHolder_yx.welcome_title.setVisibility(View.VISIBLE);
							viewHolder_yx.welcome_title.setText(titleStr);
						}

						// A head URL is loaded only when its trimmed length exceeds 2; otherwise
						// the default drawable is set, which also replaces a picture left in a
						// recycled row.
						if (strHeadimg != null && strHeadimg.trim().length() > 2) {
							ImageLoader.displayImage(strHeadimg, viewHolder_yx.headimage);
						} else {
							viewHolder_yx.headimage.setImageResource(R.drawable.icon_048);
						}

						if (imgUrl != null && !imgUrl.equals("")) {
							viewHolder_yx.welcom_image_show.setVisibility(View.VISIBLE);
							// Every "s_" in the URL becomes "b_" before loading, with icon_189 as
							// the fallback picture.
							ImageLoader.displayImageWithDefault(imgUrl.replace("s_", "b_"), viewHolder_yx.welcom_image_show, R.drawable.icon_189);
						} else {

							viewHolder_yx.welcom_image_show.setVisibility(View.GONE);
						}
						// Replaces any earlier click listener on the outer area with one that does
						// nothing; setting it also makes the view clickable.
						convertView.findViewById(R.id.yingxiao_other).setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});

					} else {

						viewHolder_yx.title_image_comment_layout.setVisibility(View.GONE);
						viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);
						viewHolder_yx.datetime.setVisibility(View.GONE);
						// Plain text shows in the welcome layout, without the title and picture a
						// reused row held.
						viewHolder_yx.welcome_layouts.setVisibility(View.VISIBLE);
						viewHolder_yx.welcome_title.setVisibility(View.GONE);
						viewHolder_yx.welcom_image_show.setVisibility(View.GONE);

						// All brackets are removed, so "[hi]" shows "hi", and content "a[b]", not
						// wrapped because it already has "[", shows "ab".
						viewHolder_yx.welcome_text.setText(content.replace("[", "").replace("]", ""));
						viewHolder_yx.welcom_date.setText(AppTools.getMessageDataTime(Long.parseLong(message.createTime)));

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			// Set for every type 2 row, even with empty content; the dialog hides copy, collection
			// and sendother. Returning false leaves the long click unconsumed.
			convertView.findViewById(R.id.yingxiao_other).setOnLongClickListener(new OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					final OptionsDialog mOptionsDialog = new OptionsDialog(context);
					mOptionsDialog.hide(R.id.copy);
					mOptionsDialog.hide(R.id.collection);
					mOptionsDialog.hide(R.id.sendother);
					mOptionsDialog.setOperationListener(new OnOperationListener() {
						@Override
						public void onItemClick(View v) {
							if (v.getId() == R.id.delete) {
								// position is the final parameter captured when this row was
								// bound, so the delete targets the message at that index when
								// tapped.
								onDelete(list.get(position));
								mOptionsDialog.dismiss();
							}
						}
					});
					mOptionsDialog.show();
					return false;
				}
			});

			// 图文营销信息
		} else if (type == 4)
		{
			// Graphic marketing row: content is a JSON object whose MsgType chooses between a text
			// card and one or more articles.
			ViewHolder_Yingxiao_new viewHolder_yx = null;
			if (convertView == null)
			{
				viewHolder_yx = new ViewHolder_Yingxiao_new();
				convertView = LayoutInflater.from(context).inflate(R.layout.other_yingxiao_message_layout, null);

				viewHolder_yx.datetime = (TextView) convertView.findViewById(R.id.datetime3);
				viewHolder_yx.title_show = (TextView) convertView.findViewById(R.id.title_show);
				viewHolder_yx.comment_update_time = (TextView) convertView.findViewById(R.id.comment_update_time);
				viewHolder_yx.image_show = (ImageView) convertView.findViewById(R.id.image_show);
				viewHolder_yx.neirong_show = (TextView) convertView.findViewById(R.id.neirong_show);
				viewHolder_yx.yingxiao_item_listview_layout = (LinearLayout) convertView.findViewById(R.id.yingxiao_item_listview_layout);
				viewHolder_yx.yingxiao_listview = (NoScrollListView) convertView.findViewById(R.id.yingxiao_listview);
				viewHolder_yx.title_image_comment_layout = (LinearLayout) convertView.findViewById(R.id.title_image_comment_layout);
				viewHolder_yx.welcome_layouts = (RelativeLayout) convertView.findViewById(R.id.welcome_layouts);
				viewHolder_yx.welcom_date = (TextView) convertView.findViewById(R.id.welcomeTime_s);
				viewHolder_yx.welcome_text = (TextView) convertView.findViewById(R.id.welcomeWords);
				viewHolder_yx.headimage = (RoundAngleImageView) convertView.findViewById(R.id.headImages);
				viewHolder_yx.welcome_title = (TextView) convertView.findViewById(R.id.welcome_title);
				viewHolder_yx.yingxiao_other_linearLayout = (LinearLayout) convertView.findViewById(R.id.yingxiao_other);
				viewHolder_yx.welcom_image_show = (ImageView) convertView.findViewById(R.id.welcom_image_show);
				convertView.setTag(viewHolder_yx);

			} else {
				viewHolder_yx = (ViewHolder_Yingxiao_new) convertView.getTag();

			}
			viewHolder_yx.headimage.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (chatBtnImpl != null)
						chatBtnImpl.btnClick();
				}
			});

			Logger.debug("Draco", "为营销信息6的---------=======营销类型-----9999" + message.fileType + "=============" + message.content);
			if (message.content != null && message.content.length() > 0) {
				JSONObject job;
				String time = "";
				String MsgType = "", InfoList = "";

				try {
					// Keys are read in order with getString, so the first missing key throws and
					// leaves it and the later ones as "". Example: a missing MsgType leaves it ""
					// and the article branch below runs on an empty InfoList, whose parse fails
					// and is printed.
					job = new JSONObject(message.content.toString());
					MsgType = job.getString("MsgType");
					time = job.getString("date");
					InfoList = job.getString("InfoList");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Overwrites createTime on the message object in the shared list with the date
				// string, or with "" after a parse failure; the change lasts for later binds of
				// this message.
				message.createTime = time;

				// "text" shows the first InfoList entry in the welcome layout; any other MsgType
				// treats InfoList as a list of articles.
				if (MsgType.equals("text")) {
					try {

						// A missing Detail or Title key throws after the layouts above were
						// already switched, leaving the earlier welcome text in place.
						JSONObject job2 = (JSONObject) new JSONArray(InfoList.toString()).get(0);
						viewHolder_yx.title_image_comment_layout.setVisibility(View.GONE);
						viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);
						viewHolder_yx.datetime.setVisibility(View.GONE);
						viewHolder_yx.welcome_layouts.setVisibility(View.VISIBLE);
						viewHolder_yx.welcome_text.setText(job2.getString("Detail"));
						viewHolder_yx.welcom_date.setText(time);
						viewHolder_yx.welcom_image_show.setVisibility(View.GONE);

						if (job2.getString("Title").equals("")) {
							viewHolder_yx.welcome_title.setVisibility(View.GONE);
						} else {
							viewHolder_yx.welcome_title.setVisibility(View.VISIBLE);
							viewHolder_yx.welcome_title.setText(job2.getString("Title"));
						}
						// Here the head image comes from message.headimg, not from the content
						// JSON.
						if (message.headimg != null && message.headimg.trim().length() > 2) {
							ImageLoader.displayImage(message.headimg, viewHolder_yx.headimage);
						} else {
							viewHolder_yx.headimage.setImageResource(R.drawable.icon_048);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					// The article branch never uses the welcome layout.
					viewHolder_yx.welcome_layouts.setVisibility(View.GONE);

					JSONArray mJsonArray;
					ArrayList<Map<String, String>> yingxiao_listviews = new ArrayList<Map<String, String>>();

					try {
						mJsonArray = new JSONArray(InfoList.toString());
						int sNumber = mJsonArray.length();
						// Each entry must have all eleven keys, as one missing key throws and
						// aborts the whole list; the "AccountId" value is stored under the key
						// "AccountID".
						for (int z = 0; z < sNumber; z++) {
							JSONObject job2 = (JSONObject) mJsonArray.get(z);
							Map<String, String> listInfos = new HashMap<String, String>();
							listInfos.put("Title", job2.getString("Title"));
							listInfos.put("Img", job2.getString("Img"));
							listInfos.put("Author", job2.getString("Author"));
							listInfos.put("Summary", job2.getString("Summary"));
							listInfos.put("Detail", job2.getString("Detail"));
							listInfos.put("CreateTime", job2.getString("CreateTime"));
							listInfos.put("UpdateTime", job2.getString("UpdateTime"));
							listInfos.put("SourceUrl", job2.getString("SourceUrl"));
							listInfos.put("ID", job2.getString("ID"));
							listInfos.put("PublishCount", job2.getString("PublishCount"));
							listInfos.put("AccountID", job2.getString("AccountId"));

							yingxiao_listviews.add(listInfos);
						}
						// The date line is shown for any article count, zero included.
						viewHolder_yx.datetime.setVisibility(View.VISIBLE);
						// One article gives the inline card, more than one the nested list; with
						// zero neither section's visibility is changed here.
						if (yingxiao_listviews.size() == 1)
						{
							viewHolder_yx.title_image_comment_layout.setVisibility(View.VISIBLE);
							viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);

							String titles = yingxiao_listviews.get(0).get("Title");
							String txtCommentTime = yingxiao_listviews.get(0).get("UpdateTime");
							String imgUrl = yingxiao_listviews.get(0).get("Img");
							String summaryStr = yingxiao_listviews.get(0).get("Summary");

							viewHolder_yx.datetime.setText(time);
							viewHolder_yx.title_show.setText(titles);
							viewHolder_yx.comment_update_time.setText(txtCommentTime);

							if (imgUrl != null && !imgUrl.equals("")) {
								viewHolder_yx.image_show.setVisibility(View.VISIBLE);
								// Same "s_" to "b_" rewrite and fallback as the type 2 welcome
								// picture.
								ImageLoader.displayImageWithDefault(imgUrl.replace("s_", "b_"), viewHolder_yx.image_show, R.drawable.icon_189);
							} else {

								viewHolder_yx.image_show.setVisibility(View.GONE);
							}

							viewHolder_yx.neirong_show.setText(summaryStr);
							String accountID = yingxiao_listviews.get(0).get("ID");
							String merchantAccountId = yingxiao_listviews.get(0).get("AccountID");

							// Replaces any earlier click listener on the card area with one that
							// does nothing.
							viewHolder_yx.yingxiao_other_linearLayout.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});

						} else if (yingxiao_listviews.size() > 1)
						{
							viewHolder_yx.title_image_comment_layout.setVisibility(View.GONE);
							viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.VISIBLE);
							viewHolder_yx.datetime.setText(time);

							// A new nested adapter is built on every bind and replaces the field,
							// which therefore holds the one for the last multi-article row bound.
							mChatListYingxiaoAdapter = new ChatListYingxiaoAdapter(context, yingxiao_listviews);

							viewHolder_yx.yingxiao_listview.setAdapter(mChatListYingxiaoAdapter);

							viewHolder_yx.yingxiao_listview.setOnItemClickListener(new OnItemClickListener() {
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
								}
							});

							// Returns true, consuming the long press on the nested item.
							viewHolder_yx.yingxiao_listview.setOnItemLongClickListener(new OnItemLongClickListener() {
								public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int arg2, long arg3) { // 长按
									Logger.debug("Draco", "长按dddd=========");
									
									final OptionsDialog mOptionsDialog = new OptionsDialog(context);
									mOptionsDialog.hide(R.id.copy);
									mOptionsDialog.hide(R.id.collection);
									mOptionsDialog.hide(R.id.sendother);
									
									mOptionsDialog.setOperationListener(new OnOperationListener()
									{
										@Override
										public void onItemClick(View v) {
											// position is the outer chat row's index from getView,
											// not arg2, so the whole message is deleted.
											if (v.getId() == R.id.delete) {
												// 列表项是图文数据，删除的是整条消息
												onDelete(list.get(position)) ;
												mOptionsDialog.dismiss();
											}
										}
									});
									mOptionsDialog.show();
									return true;
								}
							});
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				// Set whenever content is non-empty, whichever branch ran; the empty-content
				// branch below clears it.
				viewHolder_yx.yingxiao_other_linearLayout.setOnLongClickListener(new OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						final OptionsDialog mOptionsDialog = new OptionsDialog(context);
						mOptionsDialog.hide(R.id.copy);
						mOptionsDialog.hide(R.id.collection);
						mOptionsDialog.hide(R.id.sendother);

						mOptionsDialog.setOperationListener(new OnOperationListener() {
							@Override
							public void onItemClick(View v) {
								if (v.getId() == R.id.delete) {
									onDelete(list.get(position));
									mOptionsDialog.dismiss();
								}
							}
						});
						mOptionsDialog.show();
						// false leaves the long click unconsumed, as in the type 2 row.
						return false;
					}
				});
			} else {
				// Empty content hides all four sections and removes the long click, so a recycled
				// row shows nothing and offers no delete.
				viewHolder_yx.title_image_comment_layout.setVisibility(View.GONE);
				viewHolder_yx.yingxiao_item_listview_layout.setVisibility(View.GONE);
				viewHolder_yx.datetime.setVisibility(View.GONE);
				viewHolder_yx.welcome_layouts.setVisibility(View.GONE);
				viewHolder_yx.yingxiao_other_linearLayout.setOnLongClickListener(null);
			}
		}
		// Types 2 and 4 end here; types 0, 1 and 3 return inside their own branches.
		return convertView;
	}

	/**
	 * Returns the adapter's own list object, so changes through it affect the rows.
	 */
	public List<Message> getList() {
		return list;
	}

	/**
	 * Only swaps the reference and does not call notifyDataSetChanged, so the caller has to.
	 */
	public void setList(List<Message> list) {
		this.list = list;
	}

	/**
	 * Example: for list [A, B, C] and current B, the candidate is C; with current C there is no
	 * successor and nothing changes.
	 */
	public void isContinuePlayer(Message current) {
		Message message = null;
		// The bound stops one short of the end so i + 1 stays valid; an empty list gives a bound
		// of -1 and no pass. If gids repeat, the last match wins.
		for (int i = 0; i < list.size() - 1; i++) {
			if (current.gid.equals(list.get(i).gid)) {
				message = list.get(i + 1);
			}
		}

		// Flags the successor only when its fileType is "2", its status is not "2" and self did
		// not send it; the redraw lets its row pick up voiceStatus 1.
		if (message != null && "2".equals(message.fileType) && !"2".equals(message.status) && !message.sender.equals(self.account)) {
			message.voiceStatus = 1;
			notifyDataSetChanged();
		}
	}

	/**
	 * Callback for taps on a row's head image, used by the others, type 2 and type 4 rows.
	 */
	public interface ChatBtnClickImpl {
		public abstract void btnClick();
	}

	/**
	 * Replaces any earlier callback; null turns head image taps into no-ops.
	 */
	public void setOnBtnClickListener(ChatBtnClickImpl cc) {
		this.chatBtnImpl = cc;
	}
}
