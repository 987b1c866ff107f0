/*
 * Handles system notices. Preview text is the raw content, except for type "200", which goes
 * through the shared file-type preview. Each list row shows only the content text with the
 * system-message icon.
 */
package com.galvanix.ichat.message.parser;

import android.view.View;

import com.example.ui.R;
import com.galvanix.ichat.adapter.SystemMsgListViewAdapter;
import com.galvanix.ichat.bean.Message;

import java.util.HashMap;

public class SystemMessageParser extends MessageParser
{

	@Override
	public HashMap<String, Object> decodeContentToDataSet(Message message)
	{
		return null;

	}
 
	
	@Override
	public void encodeContentToJson(HashMap<String, Object> dataSet)
	{
		
	}

	@Override
	public String decodeContentToString(Message message)
	{
		// message.type must be non-null, since equals is called on it.
		if(message.type.equals("200")){
			return MessageParserFactory.getPreviewText(message);
		}
		return message.content;
	}

	@Override
	public void displayInItemView(SystemMsgListViewAdapter.MessageViewHolder holder, Message message) 
	{
		holder.content.setText(message.content);
		// Content is shown and every other row view is hidden explicitly on each bind, because the
		// holder may have been set up for a different message.
		holder.content.setVisibility(View.VISIBLE);
		holder.requestMsg.setVisibility(View.GONE);
		holder.name.setVisibility(View.GONE);
		holder.result_show.setVisibility(View.GONE);
		holder.handleButton.setVisibility(View.GONE);
		holder.headImageView.setImageResource(R.drawable.icon_recent_sysmsg);
	}


}
