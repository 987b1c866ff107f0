/*
 * Each bind through initView stores the message pair and the adapters. A tap, or a pending
 * voiceStatus of 1, calls play, which fetches the file and hands it to the app-wide
 * GlobalVoicePlayer. Because that player is shared, only one voice plays at a time. Its completion
 * callback is the only path to playNext, so auto-continue depends on a voice finishing on its own.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galvanix.ichat.adapter.ChatListViewAdapter;
import com.galvanix.ichat.adapter.GroupChatAdapter;
import com.galvanix.ichat.app.GlobalVoicePlayer;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.AsyncAliyunOSSObjectLoader;

import java.io.File;

/**
 * The bubble of a voice message (fileType "2"): shows its length in seconds and plays it on a tap
 * (stops it on a second tap). The voice file is message.file, fetched by AsyncAliyunOSSObjectLoader;
 * the length is the content (or, in a group, the content's "content"). A received voice is marked
 * heard (status "2") when played; when it ends, the adapter is asked to go on with the next unheard
 * voice, which it marks with voiceStatus 1 so that its view plays it when drawn.
 */
public class ChatVoiceView extends LinearLayout implements View.OnClickListener {

	/** Status of a received voice message that was played. */
	private static final String STATUS_HEARD = "2";

	private final TextView lengthText;

	private boolean isSelf;

	/** The message as shown (in a group a copy whose content may be rewritten). */
	private Message message;

	/** The message in the adapter's list (message itself outside groups). */
	private Message listMessage;

	private ChatListViewAdapter adapter;

	private GroupChatAdapter groupAdapter;

	public ChatVoiceView(Context context) {
		this(context, null);
	}

	public ChatVoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		lengthText = new TextView(context);
		lengthText.setGravity(Gravity.CENTER_VERTICAL);
		addView(lengthText);
	}

	public void initView(boolean isSelf, Message message, ChatListViewAdapter adapter) {
		initView(isSelf, message, null, adapter, null);
	}

	public void initView(boolean isSelf, Message message, Message listMessage, ChatListViewAdapter adapter,
			GroupChatAdapter groupAdapter) {
		this.isSelf = isSelf;
		this.message = message;
		// With no list message (the three-argument form), both fields point at the same object, so
		// every later update touches that one message.
		this.listMessage = listMessage != null ? listMessage : message;
		this.adapter = adapter;
		this.groupAdapter = groupAdapter;
		setGravity(isSelf ? Gravity.RIGHT : Gravity.LEFT);
		lengthText.setText(getLength() + "''");
		// Either copy may carry the flag. Both are reset before play so that drawing the row again
		// does not replay it.
		if (this.listMessage.voiceStatus == 1 || message.voiceStatus == 1) {
			this.listMessage.voiceStatus = 0;
			message.voiceStatus = 0;
			play();
		}
	}

	@Override
	public void onClick(View v) {
		// Any voice in the shared player is stopped, even another row's. This tap then does not
		// start this message.
		if (GlobalVoicePlayer.getPlayer().isMPlaying()) {
			GlobalVoicePlayer.getPlayer().stop();
			return;
		}
		play();
	}

	/**
	 * Seconds of the voice; 0 when the content holds no number.
	 */
	private int getLength() {
		// Example: "5" gives 5, shown as 5''. {"content":" 7 "} gives 7. "abc", or a null content,
		// gives 0.
		String content = message.content == null ? "" : message.content.trim();
		if (content.startsWith("{")) {
			JSONObject json = JSON.parseObject(content);
			content = json.getString("content") == null ? "" : json.getString("content").trim();
		}
		try {
			return Integer.parseInt(content);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private void play() {
		// Only received voices change status, and only once: a message already at "2" skips the
		// database write. Both copies are set so the list and the shown copy agree, and the row is
		// updated by the list message's gid. This runs before the download, so the status changes
		// even if the file then fails to load.
		if (!isSelf && !STATUS_HEARD.equals(listMessage.status)) {
			listMessage.status = STATUS_HEARD;
			message.status = STATUS_HEARD;
			MessageDBManager.getManager().updateStatus(listMessage.gid, STATUS_HEARD);
		}
		AsyncAliyunOSSObjectLoader.getAsyncOSSObjectLoader(getContext()).loadDrawable(message.file,
				new AsyncAliyunOSSObjectLoader.FileLoadedCallback() {
					@Override
					public void fileLoaded(File result, String errorInfo) {
						// No file means nothing plays and playNext is never reached.
						if (result == null) {
							return;
						}
						GlobalVoicePlayer.getPlayer().start(result, new GlobalVoicePlayer.OnPlayListener() {
							// An explicit stop does not go on to the next voice; only natural
							// completion does.
							@Override
							public void onStop() {
							}

							@Override
							public void onCompletion(MediaPlayer mp) {
								playNext();
							}

							@Override
							public void OnCurTime(long cur) {
							}
						});
					}
				});
	}

	private void playNext() {
		// The chat adapter wins when both are set. With neither set, playback ends here.
		if (adapter != null) {
			adapter.isContinuePlayer(listMessage);
		} else if (groupAdapter != null) {
			groupAdapter.isContinuePlayer(listMessage);
		}
	}
}
