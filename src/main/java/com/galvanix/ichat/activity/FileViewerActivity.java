/*
 * Builds a plain screen in code with the file's name, its size, a state line and an open button.
 * onCreate parses the message content, unwrapping it one level for group and secret types, to get
 * the name and size. A click fetches message.file through AsyncAliyunOSSObjectLoader and writes
 * the outcome into stateText. On success it hands the local file to open, which picks a MIME type
 * from the extension of the message's file name and launches a viewer.
 */
package com.galvanix.ichat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.AsyncAliyunOSSObjectLoader;
import com.galvanix.ichat.util.FileUtil;

import java.io.File;

/**
 * Shows the file of a file message (extra "message", a Message with fileType "3": content gives
 * name and size, file the server name) and opens it in another app once it is fetched.
 */
public class FileViewerActivity extends CommonBaseActivity implements View.OnClickListener {

	private Message message;

	private String fileName;

	private TextView stateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		message = (Message) getIntent().getSerializableExtra("message");

		// Group and secret chat messages ("1", "16", "17") hold the file JSON in "content".
		String content = message.content;
		if ("1".equals(message.type) || "16".equals(message.type) || "17".equals(message.type)) {
			// The outer "content" string is itself JSON, so it is parsed twice; e.g.
			// {"content":"{\"name\":\"a.pdf\",\"size\":2048}"} yields the name a.pdf.
			content = JSON.parseObject(content).getString("content");
		}
		JSONObject info = JSON.parseObject(content);
		fileName = info.getString("name");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView nameText = new TextView(this);
		nameText.setText(fileName);
		layout.addView(nameText);
		TextView sizeText = new TextView(this);
		// getLongValue gives 0 when size is missing, so getSizeName is then passed 0.
		sizeText.setText("文件大小:" + FileUtil.getSizeName(info.getLongValue("size")));
		layout.addView(sizeText);
		stateText = new TextView(this);
		layout.addView(stateText);
		Button openButton = new Button(this);
		openButton.setText("打开");
		openButton.setOnClickListener(this);
		layout.addView(openButton);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		stateText.setText("正在下载...");
		AsyncAliyunOSSObjectLoader.getAsyncOSSObjectLoader(this).loadDrawable(message.file,
				new AsyncAliyunOSSObjectLoader.FileLoadedCallback() {
					@Override
					public void fileLoaded(File result, String errorInfo) {
						// A null file means the download failed; errorInfo is not shown to the
						// user.
						if (result == null) {
							stateText.setText("下载失败");
							return;
						}
						stateText.setText(result.getAbsolutePath());
						open(result);
					}
				});
	}

	/**
	 * Opens the file by the type its name's extension gives.
	 */
	private void open(File file) {
		// The extension comes from the name in the message, not from the downloaded file; e.g.
		// "Report.PDF" gives "PDF", which is lowercased to "pdf" for the lookup.
		String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(fileName)).toString());
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		try {
			startActivity(intent);
		} catch (RuntimeException e) {
			// No app for the type, or (Android 7 on) file URIs are refused.
			showToask("没有可以打开此文件的应用");
		}
	}
}
