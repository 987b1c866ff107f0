/*
 * Shows one collected chat message as text, an image or a voice clip, with the sender's avatar,
 * name and collect time. onCreate sets a default style and calls initViews. initViews first runs
 * initData, which reads the message from the intent, unwraps JSON content carrying a user, and
 * picks the style. It then binds views and avatar, and showAndBindData reveals the one matching
 * view and loads its content. Voice files download asynchronously, and playback toggles the shared
 * GlobalVoicePlayer. Tapping the image opens ImagePagerActivity with the urls list.
 */
package com.galvanix.ichat.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.image.loader.ImageLoader;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.ui.ImagePagerActivity;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.GlobalVoicePlayer;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.network.AsyncAliyunOSSObjectLoader;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * 收藏的详细页面
 */
public class CollectDetailActivity extends CommonBaseActivity {
	
	/**
	 * Each value matches one of the three content views that showHideViews switches between.
	 */
	public enum CollectStyle {
		COLLECT_TEXT,COLLECT_IMAGE,COLLECT_AUDIO;
	}
	private CollectStyle collectStyle; //收藏
	
	private ImageView imageBack,groupInfoTV;     
	
	private TextView collectDetailTV;    // 1、文字内容  
	private ImageView collectDetailIV;   // 2、图片收藏
	private LinearLayout audioPlayerLL;  // 3、语音 
	
	private TextView titleTV,createTime; 
	private ImageView backBtn;
	
    //语音播放相关属性
	private ImageView audioPlayerIV;
	private TextView audioPlayerTV,audioPlayTimeTV;
	private ImageView audioPlayerBtn;
	private ProgressBar audioPlayPB;
	
	/**
	 * Voice duration parsed from msg.content; timeFormat treats it as seconds, and it is also the
	 * progress bar maximum.
	 */
	private long length;
	/**
	 * URL list passed to ImagePagerActivity; loadImageFile leaves exactly one entry in it.
	 */
	private ArrayList<String> urls = new ArrayList<String>();
	private boolean isLoadCompleted = false;
	/**
	 * Holds the downloaded voice file only after the loader callback has run.
	 */
	private File voiceFile=null;
	private Context context;
  	
	private String url="", updateTime="";
	// 收藏的头像和昵称：消息内容为json结构时，从中解析以下参数
	private Message msg;
	/**
	 * Set only when the message content is JSON containing a user object.
	 */
	private Friend mFriend = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = CollectDetailActivity.this;
		isLoadCompleted = false;
		setContentView(R.layout.collect_detail_layout);
		
		// initData runs after this and leaves the value unchanged when fileType is set but is
		// neither "1" nor "2", so such messages show the audio layout.
		collectStyle = CollectStyle.COLLECT_AUDIO;
		
		initViews();
	}
	
	private void initData(){
		Intent intent = getIntent();
		// Both extras must be supplied by the starting activity under these keys.
		msg = (Message)intent.getSerializableExtra("collect_msg");
		updateTime = intent.getStringExtra("collect_time");
		
		if (msg.type.equals("3") || msg.type.equals("1")) {
			// This is a substring test on the raw content. For example
			// {"user":{...},"content":"hi"} gives mFriend from user and leaves msg.content as
			// "hi".
			if (msg.content.contains("user")) {
				// 解析头像、昵称
				JSONObject jsonObject = JSON.parseObject(msg.content);
				String accountStr = jsonObject.getString("user");
				mFriend = JSON.parseObject(accountStr, Friend.class);
				// 解析msg.content
				msg.content = JSON.parseObject(msg.content).getString("content");
			}
		}
		
		// Type "12" is text and "13" is an image. Other types are classified by fileType: empty
		// means text, "2" means audio and "1" means image.
		if(msg.type.equals("12")){
			collectStyle = CollectStyle.COLLECT_TEXT;
		}else if(msg.type.equals("13")){
			collectStyle = CollectStyle.COLLECT_IMAGE;
		}else {// 以文件类型进行分类考虑 语音  缩略图  文件..
			if(msg.fileType == null || msg.fileType.trim().length()==0){
				collectStyle = CollectStyle.COLLECT_TEXT;
			}else{
				if("2".equals(msg.fileType)){
					collectStyle = CollectStyle.COLLECT_AUDIO;
				}else if("1".equals(msg.fileType)){
					collectStyle = CollectStyle.COLLECT_IMAGE;
				}else{
					// 是文件
				}
			}
		}
	}
	
	private void initViews(){
		// initData must come first, because loadHeadImageFile and showAndBindData below read msg,
		// mFriend and collectStyle.
		initData();
		
		findViewById(R.id.group_public_more).setVisibility(View.GONE);
		
		audioPlayerIV = (ImageView) findViewById(R.id.audio_player_image);    //头像
		audioPlayerTV = (TextView) findViewById(R.id.audio_player_tv);   //昵称
		audioPlayerBtn = (ImageView) findViewById(R.id.audio_player_btn);   //语音播放按钮
		audioPlayTimeTV = (TextView) findViewById(R.id.audio_player_time_tv);  //播放时间长度
		audioPlayPB = (ProgressBar) findViewById(R.id.audio_player_pb);     //播放进度条
		
		createTime = (TextView) findViewById(R.id.collect_time_tv);   // 创建时间
		
		imageBack = (ImageView)findViewById(R.id.business_imageButton_back);
		groupInfoTV = (ImageView) findViewById(R.id.group_info);    
		collectDetailTV = (TextView) findViewById(R.id.collect_detail_tv);   //文字
		collectDetailIV = (ImageView) findViewById(R.id.collect_detail_iv);  //图片
		audioPlayerLL = (LinearLayout)findViewById(R.id.audio_player_btn_ll);  //语音
		
		titleTV = (TextView) findViewById(R.id.TITLE_TEXT);    
		backBtn = (ImageView) findViewById(R.id.group_icon);
		
		// Needs audioPlayerIV bound above and mFriend set by initData.
		loadHeadImageFile();
		
		groupInfoTV.setVisibility(View.GONE);
		imageBack.setVisibility(View.VISIBLE);
		titleTV.setText(R.string.audio_player_detail);
		
		ClickListener listener = new ClickListener();
		audioPlayerBtn.setOnClickListener(listener);
		imageBack.setOnClickListener(listener);
		collectDetailIV.setOnClickListener(listener);
		
		showAndBindData();
	}
	/**
	 * 显示并更新数据
	 */
	private void showAndBindData() {
		switch (collectStyle) {
		case COLLECT_TEXT:
			showHideViews(collectDetailTV);
			collectDetailTV.setText(msg.content);
			break;
		case COLLECT_IMAGE:
			showHideViews(collectDetailIV);
			loadImageFile();
			break;
		case COLLECT_AUDIO:
			showHideViews(audioPlayerLL);
			loadVoiceFile();
			break;
		default:
			break;
		}
		
		// A non-blank friend name replaces niname; otherwise the account goes into sender and
		// niname keeps its earlier value.
		if (mFriend != null) {
			if (mFriend.name != null && mFriend.name.trim().length() > 0) {
				msg.niname = mFriend.name;
			} else {
				msg.sender = mFriend.account;
			}
		}
		
		// Runs for every style. For text and image, length stays 0, so the time reads "00:00:00"
		// and the bar maximum is 0.
		audioPlayerTV.setText(msg.niname);
		audioPlayTimeTV.setText(timeFormat((int) length));
		audioPlayPB.setMax((int) length);
		createTime.setText(updateTime);
		
	}
	
	private void loadHeadImageFile(){
		if (mFriend != null) {
			// The friend's icon overrides the message's own headimg.
			msg.headimg = mFriend.icon;
		}
		// 加载头像
		if (msg.headimg != null && msg.headimg.trim().length() > 2) {
			ImageLoader.displayHeadImage(msg.headimg, audioPlayerIV);
		} else {
			audioPlayerIV.setImageResource(R.drawable.circle_head);
		}
	}
	
	private void loadImageFile() {
		// 加载图片，将缩略图路径中的 /s 替换为原图路径的 /b
		if (msg.type.equals("13")) {
			// For type 13 the content is the thumbnail URL itself.
			String content = msg.content;
			urls.clear();
			// Only the first "/s" is replaced. "h/s1.jpg" becomes "h/b1.jpg", and "h/s1/s2"
			// becomes "h/b1/s2".
			String string[] = content.split("/s");
			if (string.length > 1) {
				// The +2 skips the two characters of the matched "/s". Content ending in "/s",
				// such as "h/s", splits into one piece and is left unrewritten.
				content = string[0] + "/b" + content.substring(string[0].length() + 2);
			}
			urls.add(content);
			// 图片
			ImageLoader.displayImage(content, collectDetailIV);
		} else {
			// For other types the content is JSON whose "image" key holds a file name or URL.
			JSONObject jsonObject = JSON.parseObject(msg.content);
			String fileName = jsonObject.getString("image");
			urls.clear();
			url = StringUtils.isNotEmpty(fileName) && fileName.startsWith("http://") ? fileName : StringUtils.getOSSFileURI(fileName);
			urls.add(url);
			// 加载图片
			if (url != null && url.trim().length() > 2) {
				ImageLoader.displayFileImage(url, collectDetailIV);
			} else {
				collectDetailIV.setImageResource(R.drawable.icon_048);
			}
		}
	}
	
	private void loadVoiceFile(){
		try {
			// The content is expected to be the duration as a number string; non-numeric text
			// gives 0.
			length = Integer.valueOf(msg.content);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			length = 0;
		}
		String fileName = msg.file;
	    // Loading is asynchronous, so a play tap before fileLoaded runs finds voiceFile still
	    // null.
	    AsyncAliyunOSSObjectLoader.getAsyncOSSObjectLoader(context).loadDrawable(fileName, new AsyncAliyunOSSObjectLoader.FileLoadedCallback() {
			
			@Override
			public void fileLoaded(File result, String errorInfo) {
				voiceFile = result;
				isLoadCompleted = true;
			}
		});
	}
	/**
	 * 播放语音文件
	 */
	private void playAudio() {
		// The player is a shared singleton, so if anything is already playing, this tap pauses it
		// instead of starting this clip.
		if(!GlobalVoicePlayer.getPlayer().isMPlaying()){
			audioPlayerBtn.setImageResource(R.drawable.audio_pause);
			GlobalVoicePlayer.getPlayer().start(voiceFile, new GlobalVoicePlayer.OnPlayListener() {
				
				@Override
				public void onStop() {
					audioPlayerBtn.setImageResource(R.drawable.audio_play);
					audioPlayPB.setProgress(0);
					GlobalVoicePlayer.getPlayer().stop();
				}
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					GlobalVoicePlayer.getPlayer().stop();
					
				}
				
				@Override
				public void OnCurTime(long time) {
					// Once the player stops, the countdown, button icon and bar reset to the full
					// duration.
					if(!GlobalVoicePlayer.getPlayer().isMPlaying()){
						audioPlayerBtn.setImageResource(R.drawable.audio_play);
						audioPlayTimeTV.setText(""+timeFormat((int) length));
						audioPlayPB.setProgress(0);
						return;
					}
					// Remaining time shown as a countdown: length 75 and time 20 give 55, shown as
					// "00:00:55".
					long tmp = length - time;
					audioPlayTimeTV.setText(""+timeFormat((int) tmp)); 
					audioPlayPB.setProgress((int) time);
				}
			});
			
		}else{
			audioPlayerBtn.setImageResource(R.drawable.audio_play);
			GlobalVoicePlayer.getPlayer().pause();
		}
	}
	/**
	 * 隐藏并显示相应控件，避免不必要的View的加载
	 * @param view
	 */
	private void showHideViews(View view) {
		// Hides all three content views, then shows only the requested one.
		collectDetailTV.setVisibility(View.GONE);
		collectDetailIV.setVisibility(View.GONE);
		audioPlayerLL.setVisibility(View.GONE);
		view.setVisibility(View.VISIBLE);
	}
	
	private String strFormat(String aStr) {
		// Pads to two characters, so "7" becomes "07"; null gives "00", and longer strings pass
		// through unchanged.
		if (aStr == null) {
			return "00";
		}
		if (aStr.length() < 2) {
			return "0" + aStr;
		}
		return aStr;
	}
	/**
	 * 时间转换
	 * @param time
	 * @return
	 */
	private String timeFormat(int time) {
		// 3725 gives hour 1, minute 3725/60%60 = 2 and second 5, so the result is "01:02:05".
		// Hours above 99 print more than two digits.
		String hour = String.valueOf(time / 3600);
		String mint = String.valueOf(time / 60 % 60);
		String sec = String.valueOf(time % 60);
		hour = strFormat(hour);
		mint = strFormat(mint);
		sec = strFormat(sec);
		return hour + ":" + mint + ":" + sec;
	}
	
	private class ClickListener implements View.OnClickListener{
		public void onClick(View v) {
			switch(v.getId()){
			// Both the back arrow and the group icon close the screen.
			case R.id.business_imageButton_back:
			case R.id.group_icon:
				 finish();
				 break;
			case R.id.audio_player_btn:
				 playAudio();
				 break;
			case R.id.collect_detail_iv:
				Intent intent = new Intent(CollectDetailActivity.this,ImagePagerActivity.class);
				// Applies the same /s to /b rewrite as loadImageFile, but only for a single URL that
				// loadImageFile has not rewritten already (type 13).
				if (urls.size() == 1 && !msg.type.equals("13")) {
					String content = urls.get(0);
					String string[] = content.split("/s");
					if (string.length > 1) {
						content = string[0] + "/b" + content.substring(string[0].length() + 2);
						urls.clear();
						urls.add(content);
					}
				}
				// The viewer always opens at the first URL.
				intent.putExtra("imageList", urls);
		        intent.putExtra("imagePosition", 0);
		        startActivity(intent);
				break;
			}
		}
	}
}
