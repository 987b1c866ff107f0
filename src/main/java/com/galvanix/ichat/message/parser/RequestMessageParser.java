/*
 * Every decoder goes through parse, which turns content that is not a JSON object into null. Each
 * decoder then falls back: to the raw content for text, or to an empty Friend for the source.
 * decodeContentToRequestString also copies the two custom ids onto the message it is given, so
 * calling it changes that message.
 */
package com.galvanix.ichat.message.parser;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.ui.R;
import com.galvanix.ichat.adapter.SystemMsgListViewAdapter;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.MessageItemSource;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;

import java.util.HashMap;

/**
 * Parser for friend requests (type "100") and their answers. The senders (ValidationPlusFriendsAvtivity,
 * SearchBusinessContactActivity, ContactActivity, NewFriendActivity ...) hand encodeContentToJson
 * the sending "user", "requestMsg", "receiverUserCustomId", "sendUserCustomId", "status" (and
 * "sendname"/"sendheadimg" when answering) with the RequestMessage to send under "message"; its
 * content becomes a JSON object of these, the user given as sourceAccount, sourceName and
 * sourceIcon, as BusinessFragment, Type100RequestHandler and RequestMessageDBManager read it.
 */
public class RequestMessageParser extends MessageParser
{

	@Override
	public void encodeContentToJson(HashMap<String, Object> dataSet)
	{
		JSONObject json = new JSONObject();
		User user = (User) dataSet.get("user");
		// Without a user, the three source keys are left out; decodeContentToString then shows an
		// empty name before the colon.
		if (user != null) {
			json.put("sourceAccount", user.account);
			json.put("sourceName", user.name);
			json.put("sourceIcon", user.icon);
		}
		// Only non-null values are written, each in its String.valueOf form, so an Integer status
		// 1 is stored as "1".
		for (String key : new String[] { "requestMsg", "receiverUserCustomId", "sendUserCustomId", "status", "sendname", "sendheadimg" }) {
			if (dataSet.get(key) != null) {
				json.put(key, String.valueOf(dataSet.get(key)));
			}
		}
		// dataSet must hold "message", or this throws NullPointerException. Its whole content is
		// replaced. Example: user account "a", name "n" and requestMsg "hi" give
		// {"sourceAccount":"a","sourceName":"n",...,"requestMsg":"hi"}.
		RequestMessage message = (RequestMessage) dataSet.get("message");
		message.content = json.toJSONString();
	}

	@Override
	public String decodeContentToRequestString(RequestMessage message)
	{
		JSONObject json = parse(message.content);
		if (json == null) {
			return message.content;
		}
		// The table keeps no custom ids (RequestMessage leaves them unannotated); NewFriendActivity
		// and its row's accept (AddFriend.ashx UserCustomerId2) read them from the listed message.
		message.sendUserCustomId = json.getString("sendUserCustomId");
		message.receiverUserCustomId = json.getString("receiverUserCustomId");
		return json.getString("requestMsg");
	}

	@Override
	public String decodeContentToString(Message message)
	{
		JSONObject json = parse(message.content);
		if (json == null) {
			return message.content;
		}
		String name = json.getString("sourceName");
		// Example: sourceName "Li" and requestMsg "hi" give "Li:hi". A missing name gives ":hi". A
		// missing requestMsg gives "Li:null", by Java string concatenation.
		return (name == null ? "" : name) + ":" + json.getString("requestMsg");
	}

	@Override
	public MessageItemSource decodeRequestMessageSource(RequestMessage message)
	{
		JSONObject json = parse(message.content);
		// Always returns a Friend. Content that is not a JSON object leaves its account, icon and
		// name null.
		Friend item = new Friend();
		if (json != null) {
			item.account = json.getString("sourceAccount");
			item.icon = json.getString("sourceIcon");
			item.name = json.getString("sourceName");
		}
		return item;
	}

	@Override
	public void displayInItemView(SystemMsgListViewAdapter.MessageViewHolder holder, Message message)
	{
		// Request rows show only the decoded text and the system icon. The request, name, result
		// and handle widgets are hidden, so this row offers no accept action.
		holder.content.setText(decodeContentToString(message));
		holder.content.setVisibility(View.VISIBLE);
		holder.requestMsg.setVisibility(View.GONE);
		holder.name.setVisibility(View.GONE);
		holder.result_show.setVisibility(View.GONE);
		holder.handleButton.setVisibility(View.GONE);
		holder.headImageView.setImageResource(R.drawable.icon_recent_sysmsg);
	}

	/** The content as a JSON object, or null when it is not one. */
	private static JSONObject parse(String content)
	{
		// Any runtime failure while parsing, such as content that is not JSON or is a JSON array,
		// becomes null here, as does a parse that yields no object.
		try {
			return JSON.parseObject(content);
		} catch (RuntimeException e) {
			return null;
		}
	}
}
