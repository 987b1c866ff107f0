/*
 * Shows a file attachment in a chat message and opens it in FileViewerActivity when tapped.
 * initView inflates a fresh item layout and reads the file JSON. For types 1, 16 and 17 that JSON
 * is unwrapped from an outer content field. initView then fills the size, name and icon. onClick
 * passes the stored Message on to the viewer.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.ui.R;
import com.galvanix.ichat.activity.FileViewerActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.FileTypeIconBuilder;
import com.galvanix.ichat.util.FileUtil;

public class ChatFileView extends RelativeLayout implements View.OnClickListener {


	private Context _context;
	private Message message;

	public ChatFileView(Context context) {

		super(context);

		_context = context;
	}

	public ChatFileView(Context context, AttributeSet attrs) {

		super(context, attrs, 0);
		_context = context;
	}

	public ChatFileView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		_context = context;
	}

	public void initView(Message message) {
		this.message = message;
		// Clearing first means repeated initView calls replace the item layout instead of stacking
		// copies of it.
		this.removeAllViews();
		View contentView = LayoutInflater.from(_context).inflate(
				R.layout.layout_chat_file_item, null);
		this.addView(contentView, 0);

		String content="";
		// Unlike ChatCardView, only one wrapper level is removed, and type 3 is not unwrapped.
		if(message.type.equals("1") || "16".equals(message.type) || "17".equals(message.type) ){
			
			com.alibaba.fastjson.JSONObject obj = JSON
					.parseObject(message.content);

			content = obj.getString("content");
			
		}else{
			content=message.content;
		}
		// The JSON must hold a numeric size, formatted by FileUtil.getSizeName, and a name, which
		// is used both as the label and to pick the icon.
		JSONObject object = JSON.parseObject(content);

		((TextView) findViewById(R.id.fileSize)).setText("文件大小:"+FileUtil
				.getSizeName(object.getLong("size").longValue()));
		((TextView) findViewById(R.id.fileName)).setText(object
				.getString("name"));
		((ImageView) findViewById(R.id.fileIcon)).setImageResource(FileTypeIconBuilder
				.create(_context).getFileIcon(object.getString("name"), false));
	}

	@Override
	public void onClick(View v) {

		// Sends the message saved by initView, so initView must run before a click.
		Intent intent = new Intent(_context, FileViewerActivity.class);
		intent.putExtra("message", message);
		_context.startActivity(intent);
	}

}
