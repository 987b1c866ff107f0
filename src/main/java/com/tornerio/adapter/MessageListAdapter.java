package com.tornerio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.bean.DraftMessageBean;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.db.DraftMessageDBManager;
import com.galvanix.ichat.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for conversation rows; each item is a string map keyed by "name", "type",
 * "content", "status", "time", "noreadnum" and similar fields.
 */
public class MessageListAdapter extends BaseAdapter {

	private boolean showStatus = false;

	private List<Map<String, String>> items;
	private Context context;

	/**
	 * unreadPending and unreadCount carry a badge value across getView calls; getView clears
	 * unreadPending on entry, so the pending branches below run only if something sets it again
	 * mid-call.
	 */
	private boolean unreadPending;
	private int unreadCount;

	/**
	 * items may be null, which getCount reports as zero rows; showStatus is stored but not read in
	 * this class.
	 */
	public MessageListAdapter(Context context, List<Map<String, String>> items,
			boolean showStatus) {
		this.items = items;
		this.context = context;
		this.showStatus = showStatus;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Map<String, String> getItem(int position) {
		return items == null ? null : items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class ViewHolder {
		ImageView avatar;
		TextView nameView;
		EmoticonsTextView contentView;
		TextView timeView;
		TextView unreadView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.lay_message_main_item, null);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.imageview_message_showimg);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.text_message_name);
			holder.contentView = (EmoticonsTextView) convertView
					.findViewById(R.id.textview_message_content);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.textview_message_time);
			holder.unreadView = (TextView) convertView
					.findViewById(R.id.read_dot);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Fields "type", "status" and "noreadnum" are dereferenced without null checks, so every
		// item must carry them or getView throws.
		Map<String, String> item = getItem(position);
		unreadPending = false;
		if (StringUtils.isEmpty(item.get("name"))) {
			String sendername = item.get("sendername") == null ? ""
					: item.get("sendername");
			holder.nameView.setText(sendername);
		} else {
			// 显示群的名字
			holder.nameView.setText(item.get("name"));
		}
		// The row whose displayed name equals the somai_tool string gets the focus colour; all
		// other names are reset to black because recycled views keep their last colour.
		if (context.getResources().getString(R.string.somai_tool)
				.equals(holder.nameView.getText().toString().trim())) {
			holder.nameView.setTextColor(context.getResources().getColor(
					R.color.main_tab_bottom_color_focus));
		} else {
			holder.nameView.setTextColor(Color.BLACK);
		}
		// 显示头像
		if (item.get("type").trim().equals("1")
				|| item.get("type").trim().equals("3")) {// 显示群的头像
			Picasso.with(context)
					.load(item.get("headimg"))
					.error(R.drawable.circle_head)
					.placeholder(R.drawable.circle_head)
					.into(holder.avatar);
		} else {
			Picasso.with(context).load(item.get("headimg"))
					.error(R.drawable.icon_048).placeholder(R.drawable.icon_048)
					.into(holder.avatar);
		}

		String groupNickname = null;
		if (!StringUtils.isEmpty(item.get("groupNickname"))) {
			groupNickname = item.get("groupNickname");
		}
		String msgContent = "";
		if (StringUtils.isNotEmpty(item.get("content"))) {
			msgContent = item.get("content");
		}
		Logger.log("msg", ">>>>>>>>>msgContent==" + msgContent);
		if (StringUtils.isNotEmpty(msgContent)) {
			// A mention is shown only for status "0" and when the text contains "@" plus the
			// user's nickname, customer name or group nickname. If groupNickname is null the last
			// test becomes "@null".
			if (item.get("status").equals("0")
					&& ((msgContent.contains("@"
							+ CurrentUser.getInstance().niName) || msgContent
							.contains("@"
									+ CurrentUser.getInstance().userCustomerName)) || msgContent
						.contains("@" + groupNickname))) {// 被@的消息

				String msgConten = "<font color=\"#b2b2b2\">" + msgContent
						+ "</font>";
				holder.contentView.setText(Html.fromHtml(CommonUtils
						.getFriendMotto(
								item.get("usercustomerid"),
								"<font color=\"#BF4242\">[有人@我]</font>")
						+ msgConten));

			} else if (msgContent.contains("NewsId")) {
                // A lone JSON object is wrapped as an array so the first element can be read
                // either way, e.g. {"NewsId":1} becomes [{"NewsId":1}].
                if (!msgContent.contains("[")) {
                    msgContent = "[" + msgContent + "]";
                }
                try {
                    JSONArray arr = new JSONArray(msgContent);
                    JSONObject obj = (JSONObject) arr.get(0);
                    String NewsTitle = obj.optString("NewsTitle", "");
                    holder.contentView.setText(NewsTitle);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (item.get("type").endsWith("8")) {
				JSONObject obj = null;
				try {
					obj = new JSONObject(msgContent);
					// The ternary binds only to the niname branch: with an empty niname just
					// usercustomername is shown, without the cir_messages text or group name.
					String messageText = StringUtils.isEmpty(obj.optString("niname")) ? obj
							.optString("usercustomername") : obj.optString("niname")
							+ context.getString(R.string.cir_messages)
							+ obj.optString("groupName");

					holder.contentView.setText(messageText);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (msgContent.contains(",infoType:30")) {
				// 处理加入圈子的消息
				msgContent = msgContent.substring(msgContent.indexOf("{"),
						msgContent.lastIndexOf("}") + 1);

				JSONObject obj = null;
				try {
					obj = new JSONObject(msgContent);
					String str = null;
					// getString throws JSONException when the key is absent, so the row keeps
					// whatever text the recycled view had.
					if (obj.getString("usercustomerid").equals(
							CurrentUser.getInstance().userCustomerId)) {
						str = context
								.getString(R.string.welcome_add_circle_to_chat);
						holder.contentView.setText(str);
					} else {
						String name = StringUtils.isEmpty(obj
								.optString("niname")) ? obj
								.getString("usercustomername") : obj
								.optString("niname");
						name = CommonUtils.getFriendMotto(
								obj.optString("usercustomerid"), name);
						holder.contentView.setText(context.getString(
								R.string.welcome_me_add_circle, name));

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (msgContent.contains(",infoType:40")) {
				// 处理退出圈子的消息

				msgContent = msgContent.substring(msgContent.indexOf("{"),
						msgContent.lastIndexOf("}") + 1);
				JSONObject obj = null;
				try {
					obj = new JSONObject(msgContent);

					String name = StringUtils.isEmpty(obj
							.optString("niname")) ? obj
							.getString("usercustomername") : obj
							.optString("niname");
					name = CommonUtils.getFriendMotto(
							obj.optString("usercustomerid"), name);
					holder.contentView.setText(context.getString(
							R.string.me_exit_circle, name));
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (msgContent.contains(",infoType:50")) {
				// 处理圈子解散的消息

				msgContent = msgContent.substring(msgContent.indexOf("{"),
						msgContent.lastIndexOf("}") + 1);

				JSONObject obj = null;
				try {
					obj = new JSONObject(msgContent);
					String name = StringUtils.isEmpty(obj
							.optString("niname")) ? obj
							.getString("usercustomername") : obj
							.optString("niname");
					name = CommonUtils.getFriendMotto(
							obj.optString("usercustomerid"), name);
					holder.contentView.setText(context.getString(
							R.string.b_group_exit, name));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (msgContent.contains(",infoType:60")) {

				msgContent = msgContent.substring(msgContent.indexOf("{"),
						msgContent.lastIndexOf("}") + 1);

				JSONObject obj = null;
				try {
					obj = new JSONObject(msgContent);
					String user = obj.optString("user");
					String conten = obj.optString("content");

					// "user" and "content" are themselves JSON strings and are parsed a second
					// time.
					JSONObject userJson = new JSONObject(user);
					String inviterName = userJson.optString("name");
					String inviterId = userJson.optString("UsercustomerId");
					JSONObject contentJson = new JSONObject(conten);
					String inviteeName = contentJson.optString("niname");
					String inviteeId = contentJson.optString("usercustomerid");
					// 被邀请人与邀请人不同
					if (inviteeName != null && !inviteeName.equals(inviterName)) {

						Logger.log(
								"msg",
								">>>>>>>>>>>>>>userid===="
										+ CurrentUser.getInstance().userCustomerId);
						// 被邀请人不是登录用户时，同时显示邀请人和被邀请人
						if (!inviteeName.equals(CurrentUser.getInstance().niName)) {
							holder.contentView
									.setText(context
											.getString(
													R.string.invite_join_this_circle2,
													CommonUtils
															.getFriendMotto(
																	inviterId, inviterName),
													CommonUtils
															.getFriendMotto(
																	inviteeId, inviteeName)));
						} else {
							holder.contentView
							.setText(context
									.getString(
											R.string.invite_join_this_circle,
											CommonUtils
													.getFriendMotto(
															inviterId, inviterName)));
						}
					} else {
						holder.contentView.setText(context.getString(
								R.string.invite_join_this_circle,
								CommonUtils.getFriendMotto(inviterId, inviterName)));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if ("2".equals(item.get("type"))
					&& "20".equals(item.get("fileType"))) {
				// 产品留言
				JSONObject obj;
				try {
					obj = new JSONObject(msgContent);
					String nickName = obj.optString("niName");// 留言的人的昵称
					String userMsg = obj.optString("ShangQingTitle");
					StringBuilder str = new StringBuilder();
					str.append(nickName).append("浏览了您发布的产品----")
							.append(userMsg);
					holder.contentView.setText(str);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				// 显示Html
				if (msgContent.contains("&lt")
						&& msgContent.contains("&gt")) {
					holder.contentView.setText(Html.fromHtml(msgContent));
				} else {
					DraftMessageBean db = DraftMessageDBManager.getManager()
							.searchDraftMessageBean(
									item.get("sendername"),
									CurrentUser.getInstance().userCustomerId);// 根据发送者和当前登录用户查找
					// 存在草稿
					if (db != null && StringUtils.isNotEmpty(db.getUserid())
							&& db.getUserid().equals(item.get("sendername"))) {

						// type=1 群
						if (db.getType().equals("1")) {
							holder.contentView
									.setText(Html
											.fromHtml("<font color=\"#BF4242\">[草稿]</font>"
													+ db.getContent()));
						} else {
							holder.contentView
									.setText(Html
											.fromHtml("<font color=\"#BF4242\">[草稿]</font>"
													+ db.getContent()));
						}
					} else {
						// 群聊会为其他人加昵称
						if (msgContent.contains(":")) {
							String alstr = msgContent.substring(
									msgContent.indexOf(":"),
									msgContent.length());
							String senderName = msgContent.substring(0,
									msgContent.indexOf(":"));
							String displayName = CommonUtils.getFriendMotto(
									item.get("usercustomerid"), senderName.trim());
							holder.contentView.setText(displayName + alstr);
						} else {

							if (msgContent.equals("【动态】")) {
								holder.contentView.setText("【生意经】");
							} else {
								holder.contentView.setText(msgContent);
							}
						}
					}
				}

				// This runs after every branch of the plain-text path, including drafts and HTML,
				// and reads back the text already set.
				String cp = holder.contentView.getText().toString().trim();// 获取全部内容
				// 字符串包含"<a href=" 则处理 1. <a 前一段 2.<a></a>之间 3.</a>之后
				if (cp.indexOf("<a href=") >= 0 && cp.indexOf("\">") >= cp.indexOf("<a href=") + 9 && cp.indexOf("</a>") >= cp.indexOf("\">") + 2) {
					String beforeLink = "";
					if (cp.indexOf("<a href=") > 0) {
						beforeLink = cp.substring(0, cp.indexOf("<a href="));// <a之前
					} else {
						beforeLink = "";
					}
					// Offset 9 skips the "<a href=" prefix (8 characters) and the opening quote.
					// Text without "\">" and "</a>" in that order after it is shown as is.
					String linkUrl = cp.substring(
							cp.indexOf("<a href=") + 9,
							cp.indexOf("\">")); // 链接地址
					String linkText = cp.substring(cp.indexOf("\">") + 2,
							cp.indexOf("</a>"));// <a></a>之间
					String afterLink = "";
					if (cp.indexOf("</a>") + 4 < cp.length()) {
						afterLink = cp.substring(cp.indexOf("</a>") + 4, cp.length());
					} else {
						afterLink = "";
					}

					// The link text between the tags (linkText) is dropped; the row shows the text
					// before the tag, the URL, then the text after the tag.
					StringBuilder sb = new StringBuilder(beforeLink);
					sb.append(linkUrl).append(afterLink);
					holder.contentView.setText(sb.toString());
				}
			}

		}

		if (StringUtils.isNotEmpty(item.get("time"))) {
			// Times containing "月" are cut to their first 6 characters, so they must be at least 6
			// long.
			if (item.get("time").contains("月")) {
				holder.timeView.setText(item.get("time").substring(0, 6));
			} else {
				holder.timeView.setText(item.get("time"));
			}
		}
		// A count of "0" hides the badge unless a pending count exists; recycled views are reset
		// to "0" and hidden.
		if (item.get("noreadnum").equals("0")) {
			if (unreadPending && unreadCount > 0) {

				if (unreadCount > 99) {
					holder.unreadView.setText("99");
				} else {
					holder.unreadView.setText(String.valueOf(unreadCount));
				}
				holder.unreadView.setVisibility(View.VISIBLE);
			} else {
				holder.unreadView.setText("0");
				holder.unreadView.setVisibility(View.GONE);
			}

		} else {
			if (unreadPending) {
				unreadPending = false;// 恢复信息
				if (unreadCount > 0 && unreadCount <= 99) {
					holder.unreadView.setText(String.valueOf(unreadCount));
					unreadCount = 0;// 数值恢复为0
				} else if (unreadCount > 99) {
					holder.unreadView.setText("99");
					unreadCount = 0;// 数值恢复为0
				}
				holder.unreadView.setVisibility(View.VISIBLE);
				return convertView;
			}
			// Counts of three or more digits are shown as "99".
			if (item.get("noreadnum").length() <= 2) {
				holder.unreadView.setText(item.get("noreadnum"));
			} else {
				holder.unreadView.setText("99");
			}

			holder.unreadView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
