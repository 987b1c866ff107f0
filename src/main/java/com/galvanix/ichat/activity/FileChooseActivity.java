/*
 * File browser over external storage that returns one chosen file to the caller. fileList is the
 * same list the adapter displays, so it is refilled in place and then followed by
 * notifyDataSetChanged. The path label doubles as the record of the current directory:
 * changeFolder writes it, and the parent button reads it back. Tapping a directory descends into
 * it, and tapping a file selects it. The send button puts the file path and a JSON size/name
 * summary into the result intent and finishes.
 */
package com.galvanix.ichat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.ui.R;
import com.galvanix.ichat.adapter.FileChooseViewAdapter;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.util.FileTypeIconBuilder;
import com.galvanix.ichat.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FileChooseActivity extends CommonBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	
	/**
	 * Shared by reference with the adapter, so it must be mutated rather than reassigned.
	 */
	public List<File> fileList = new ArrayList<File>();
	public FileChooseViewAdapter adapter;
	public ListView fileListView;
	private int currentDirIndex;
	private TextView currentDirPath;
	private File currentFile ;
	private Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filechoose);
		findViewById(R.id.business_imageButton_back).setOnClickListener(this);
		findViewById(R.id.business_imageButton_back).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.TITLE_TEXT)).setText("选择文件");
		fileListView = (ListView)findViewById(R.id.fileListView);
		fileListView.setOnItemClickListener(this);
		findViewById(R.id.parentDirButton).setOnClickListener(this);
		findViewById(R.id.sendFileButton).setOnClickListener(this);
		currentDirPath = (TextView)findViewById(R.id.currentDirPath);
		currentDirPath.setText(Environment.getExternalStorageDirectory().getAbsolutePath());
		// Filled before the adapter exists, so no notify is needed on this first load.
		updateToFileList(Environment.getExternalStorageDirectory().listFiles());
		adapter = new FileChooseViewAdapter(this, fileList);
		this.fileListView.setAdapter(adapter);
		this.intent = getIntent();
	}

	
	public void changeFolder(String newPath){	
		updateToFileList(new File(newPath).listFiles());
		adapter.notifyDataSetChanged();
		// currentDirIndex is the position saved after the previous directory tap, not one recorded
		// for this folder.
		this.fileListView.setSelection(currentDirIndex);
		currentDirPath.setText(newPath);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.business_imageButton_back:
			finish();
			break;
		case R.id.parentDirButton:
			// The current directory is read back from the label; at the root getParent returns
			// null and nothing changes.
			String parentPath = new File(currentDirPath.getText().toString()).getParent();
			if(parentPath!=null){
				changeFolder(parentPath);
			}
			break;
		case R.id.sendFileButton:   //返回所选文件的路径与信息
			// With no file selected yet, the send button does nothing.
			if(currentFile == null){
				break;
			}
			// Size is stored as a string, so the result looks like {"size":"1024","name":"a.txt"};
			// HashMap key order is not guaranteed.
			HashMap<String, String> info = new HashMap<String, String>();
			info.put("size", String.valueOf(currentFile.length()));
			info.put("name", currentFile.getName());
			// The intent that started this activity is reused to carry the result back.
			intent.putExtra("file", currentFile.getAbsolutePath());
			intent.putExtra("info", JSON.toJSONString(info));
			setResult(RESULT_OK,intent);
			finish();
			break;
		}
	}
	
	public void updateToFileList(File[] files){
		// listFiles returns null for an unreadable path or a non-directory. The list then keeps
		// its old entries, while changeFolder still updates the label.
		if(files == null){
			return;
		}
		fileList.clear();
		for(File f: files){
			fileList.add(f);
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// currentFile is reassigned only when a file (not a directory) is clicked.
		File clicked = (File)parent.getItemAtPosition(position);
		if(clicked.isDirectory()){
			changeFolder(clicked.getAbsolutePath());
			// Read after changeFolder has reloaded the list, so it captures the position in the
			// new listing, which the next changeFolder scrolls to.
			currentDirIndex = this.fileListView.getFirstVisiblePosition();
		}else{
			currentFile = clicked;
			findViewById(R.id.selectedPanel).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.currentFileSize)).setText(FileUtil.getSizeName(currentFile.length()));
			((TextView)findViewById(R.id.currentFileName)).setText(currentFile.getName());
			((ImageView)findViewById(R.id.currentFileIcon)).setImageResource(FileTypeIconBuilder.create(this).getFileIcon(currentFile.getName(), false));
			// The send button is only enabled here, after a file has been picked.
			findViewById(R.id.sendFileButton).setEnabled(true);
		}
	}
	

}
