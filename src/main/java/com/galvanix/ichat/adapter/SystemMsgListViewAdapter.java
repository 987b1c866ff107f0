/*
 * Lists system messages, reusing row views through MessageViewHolder. getView sets the type label
 * and timestamp itself. It then hands the holder and message to the parser that
 * MessageParserFactory picks by message.type, and that parser fills the rest of the row. The
 * message list is held and swapped by reference.
 */
package com.galvanix.ichat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.SystemMsg;
import com.galvanix.ichat.component.WebImageView;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.util.AppTools;

import java.util.List;

public class SystemMsgListViewAdapter extends BaseAdapter {
	protected Context _context;
	protected List<Message> list;
	
	public SystemMsgListViewAdapter(Context context, List<Message> list) {
		this._context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Message getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public List<Message> getList() {
		return list;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Message message = getItem(position);
		MessageViewHolder viewHolder = null;
		// Views are looked up once per inflated row and cached in the tag for reuse.
		if (convertView == null) {
			viewHolder = new MessageViewHolder();
			convertView = LayoutInflater.from(_context).inflate(R.layout.item_chat_sysmsg, null);
			viewHolder.textMsgType = (TextView) convertView.findViewById(R.id.textMsgType);
			viewHolder.time = (TextView) convertView.findViewById(R.id.time);
			viewHolder.headImageView = (WebImageView) convertView.findViewById(R.id.headImageView);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.requestMsg = (TextView) convertView.findViewById(R.id.requestMsg);
			viewHolder.content = (TextView) convertView.findViewById(R.id.content);
			viewHolder.result_show = (TextView) convertView.findViewById(R.id.result_show);
			viewHolder.handleButton = (Button) convertView.findViewById(R.id.handleButton);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (MessageViewHolder) convertView.getTag();
		}
		viewHolder.textMsgType.setText(SystemMsg.getTypeText(message.type));
		// createTime must be a numeric string of epoch milliseconds; a non-numeric or null value
		// makes Long.valueOf throw NumberFormatException.
		viewHolder.time.setText(AppTools.getDateTimeString(Long.valueOf(message.createTime)));
		
		// The parser for the message type fills the remaining holder fields, such as name, content
		// and the handle button.
		MessageParserFactory.getFactory().getMessageParser(message.type).displayInItemView(viewHolder, message);
		return convertView;
	}
	
	/**
	 * Public with public fields so parsers in other packages can fill the views directly.
	 */
	public static class MessageViewHolder {

		public WebImageView headImageView;
		public TextView name;

		public TextView time;
		public TextView requestMsg;
		public TextView content;
		public TextView result_show;
		
		public Button handleButton;
		
		public TextView textMsgType;

	}

	/**
	 * Only replaces the reference; call notifyDataSetChanged to redraw.
	 */
	public void setList(List<Message> list) {
		this.list = list;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
