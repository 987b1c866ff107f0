/*
 * Drives a chat input bar that switches between a text box, an emoticon panel, a tool panel and
 * voice mode, and launches pickers from the tool entries. onFinishInflate looks up the child views
 * and routes their clicks to onClick. onClick toggles the panels, sends the typed text through
 * onOperationListener, or starts an Activity for result on the host context. onTextChanged swaps
 * the voice and send buttons and, through changeEditTextHeight, regrows the box with changeLayout
 * when the line count changes; preCount and curCount carry that count between calls.
 */
package com.galvanix.ichat.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.titlebar.MyCollectionActivity;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.activity.FileChooseActivity;
import com.galvanix.ichat.activity.GroupMessageActivity;
import com.galvanix.ichat.activity.MapLocationActivity;
import com.galvanix.ichat.app.Constant;
import com.galvanix.ichat.util.StringUtils;

import java.io.File;

public class CustomInputPanelView extends SimpleInputPanelView implements EmoticoPanelView.OnEmoticoSelectedListener, View.OnFocusChangeListener {

	private ImageView cameraIV,photoIV,fileIV, chat_card_iv, locToolIV;//名片
	private ImageButton voiceBtn, imageBtn;
	private ImageView chatCardIV,chatCollectIV,chatOtherIV,chatMetionIV;
	private ImageView chatAioIV;
	private LinearLayout panalAdioTool;
	/**
	 * The file name is computed once, from the current time in milliseconds, when the panel is
	 * constructed.
	 */
	public File photoFile = new File(Constant.CACHE_DIR + "/" + System.currentTimeMillis() + ".jpg");
	private RelativeLayout bottom_layout,message_file,message_address,message_card,message_shoucang,message_weizhan;
	private RelativeLayout customInputRl,msgLayoutRL;
	/**
	 * Layout params of this panel, fetched on the first changeLayout call and reused afterwards.
	 */
	private ViewGroup.LayoutParams lp ;
	private TextView msgLine;

	/**
	 * Height in dp of the input row for one line; changeLayout adds MOVE_NUMBER dp for each extra
	 * line.
	 */
	private static final int DEFAULT_HEIGHT = 48;	// 默认的按钮是48dp
	/**
	 * Line count after which the row stops growing, so at most ADD_COUNT - 1 increments are added.
	 */
	private static final int ADD_COUNT = 3;
	private static final int MOVE_NUMBER = 25;   // 每次移动的单位值

	private int preCount = 1;    // 保存上一次的行数
	private int curCount = 1;    // 保存当前的行数
	private Handler mHandler;
	private LinearLayout parent;
	private ChatListView mChatListView;
	
	public CustomInputPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		_context = context; 
		parent=this;
	}

	/**
	 * Must be called before the emoticon or tool button is tapped, because those cases post to
	 * mHandler and scroll mChatListView.
	 */
	public void bindListView(ChatListView chatListView,Handler handler){
		mChatListView=chatListView;
		mHandler=handler;
	}
	@Override
	public void onClick(View v) {
		// Shared by the picker cases below, each of which builds its own Intent.
		Intent intent = null;
		switch (v.getId()) {
		// Toggles the emoticon panel, closes the tool panel and returns the bar to text mode; the
		// voice switch reappears only when the box holds no non-blank text, since otherwise the
		// send button occupies that spot.
		case R.id.chat_emotion:
			panalAdioTool.setVisibility(View.GONE);
			if( emoticoPanelView.getVisibility() == View.VISIBLE){
				emoticoPanelView.setVisibility(View.GONE);
			}else{
				emoticoPanelView.setVisibility(View.VISIBLE);
			}
			hideSoftInput();
			changeLayout();
			messageEditText.setVisibility(View.VISIBLE);
			findViewById(R.id.chat_emotion).setVisibility(View.VISIBLE);
			imageBtn.setVisibility(View.GONE);
			findViewById(R.id.voiceButton).setVisibility(View.GONE);
			if (StringUtils.isEmpty(messageEditText.getText().toString().trim())) {
				voiceBtn.setVisibility(View.VISIBLE);
			}
			// Posting the scroll runs it after this click handler returns instead of in the middle
			// of the visibility changes above.
			mHandler.postDelayed(new Runnable() {
							public void run() {
								mChatListView.setSelection(mChatListView.getBottom());
							}
						}, 0);
			break;
		// Mirrors the emoticon case with the two panels swapped: the emoticon panel is always
		// closed and the tool panel toggles.
		case R.id.chat_aio_tool:
			hideSoftInput();
			emoticoPanelView.setVisibility(View.GONE);
			if( panalAdioTool.getVisibility() == View.VISIBLE){
				panalAdioTool.setVisibility(View.GONE);
			}else{
				panalAdioTool.setVisibility(View.VISIBLE);
			}
			changeLayout();
			messageEditText.setVisibility(View.VISIBLE);
			findViewById(R.id.chat_emotion).setVisibility(View.VISIBLE);
			imageBtn.setVisibility(View.GONE);
			findViewById(R.id.voiceButton).setVisibility(View.GONE);
			if (StringUtils.isEmpty(messageEditText.getText().toString().trim())) {
				voiceBtn.setVisibility(View.VISIBLE);
			}
			mHandler.postDelayed(new Runnable() {
							public void run() {
								mChatListView.setSelection(mChatListView.getBottom());
							}
						}, 0);
			break;
		// Voice mode hides the text box and emoticon button and shows the keyboard switch and the
		// voice button; changeLayoutToNormal also clears any typed text.
		case R.id.voiceSwitchButton:
			hideSoftInput();
			emoticoPanelView.setVisibility(View.GONE);
			changeLayoutToNormal();
			messageEditText.setVisibility(View.GONE);
			findViewById(R.id.chat_emotion).setVisibility(View.GONE);
			imageBtn.setVisibility(View.VISIBLE);
			findViewById(R.id.voiceButton).setVisibility(View.VISIBLE);
			messageEditText.setVisibility(View.GONE);
			voiceBtn.setVisibility(View.GONE);
			break;
		// Returns to text mode; unlike the panel cases, the voice switch is shown without checking
		// the box's contents.
		case R.id.keyboardSwitchButton:
			messageEditText.setVisibility(View.VISIBLE);
			findViewById(R.id.chat_emotion).setVisibility(View.VISIBLE);
			imageBtn.setVisibility(View.GONE);
			findViewById(R.id.voiceButton).setVisibility(View.GONE);
			voiceBtn.setVisibility(View.VISIBLE);
			break;
		case R.id.sendMessageButton:
			// The button shows only while the box holds text (onTextChanged); a trailing space is appended.
			String text = messageEditText.getText().toString().trim() + " ";
			Logger.info("yyc", "messageEditText========" + text);
			onOperationListener.onSendContent(text, null);
			break;
		case R.id.messageEditText:
			show();
			if( emoticoPanelView.getVisibility() == View.VISIBLE){
				emoticoPanelView.setVisibility(View.GONE);
			}
			panalAdioTool.setVisibility(View.GONE);
			break;
		// The camera is not opened here; the listener is asked to handle the camera permission.
		case R.id.tool_camera:
			onOperationListener.onCallCameraPermiss();
			break;
		// Each picker below uses its own request code (2, 3, 4, 100, 200) so the host's
		// onActivityResult can tell the results apart; _context must be an Activity or the cast
		// throws ClassCastException.
		case R.id.tool_photo:
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			((Activity) _context).startActivityForResult(intent, 2);
			break;
		// 这里文件传递
		case R.id.tool_file:
			intent = new Intent(_context, FileChooseActivity.class);
			((Activity) _context).startActivityForResult(intent, 3);
			break;
		case R.id.tool_location:
			intent = new Intent(_context, MapLocationActivity.class);
			((Activity) _context).startActivityForResult(intent, 4);
			break;
		case R.id.chat_card_iv:
			intent = new Intent(_context, MyFridendListOfShareActivity.class);
			intent.putExtra("type", "1");
			intent.putExtra("from", "msg");
			((Activity) _context).startActivityForResult(intent, 100);
			break;
		// The "from" extra is set only for the two known host types; any other host sends no
		// extra.
		case R.id.chat_collection_iv:
			intent = new Intent(_context, MyCollectionActivity.class);
			if(_context instanceof ChatFriendMessageActivity){
				intent.putExtra("from","person");
			}else if(_context instanceof GroupMessageActivity){
				intent.putExtra("from","group");
			}
			((Activity) _context).startActivityForResult(intent, 200);
			break;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Edits made while the box is hidden, as in voice mode, leave the buttons and height
		// untouched.
		if(messageEditText.getVisibility() != View.VISIBLE)return;
		
		if (!StringUtils.isEmpty(s)) {
			voiceBtn.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		} else {
			voiceBtn.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
		}
		changeEditTextHeight();
		// Only when the whole trimmed text is exactly "@" and the host is a
		// ChatFriendMessageActivity does this call its gotoSelectAutoReplyActivity.
		if ("@".equals(s.toString().trim())) {
			if(_context instanceof ChatFriendMessageActivity){
				((ChatFriendMessageActivity) _context).gotoSelectAutoReplyActivity();
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		// Every clickable child is routed to this class's onClick, whose switch on the view id
		// decides the action.
		cameraIV = (ImageView) findViewById(R.id.tool_camera);
		photoIV = (ImageView) findViewById(R.id.tool_photo);
		fileIV = (ImageView) findViewById(R.id.tool_file);
		chatCardIV = (ImageView) findViewById(R.id.chat_card_iv);
		chatCollectIV = (ImageView) findViewById(R.id.chat_collection_iv);
		chatOtherIV = (ImageView) findViewById(R.id.chat_other_iv);
		chatMetionIV = (ImageView) findViewById(R.id.chat_emotion);
		panalAdioTool=(LinearLayout) findViewById(R.id.panelAioTool);
		chatMetionIV.setOnClickListener(this);
		chatAioIV = (ImageView) findViewById(R.id.chat_aio_tool);
		voiceBtn = (ImageButton) findViewById(R.id.voiceSwitchButton);
		imageBtn = (ImageButton) findViewById(R.id.keyboardSwitchButton);
		locToolIV = (ImageView) findViewById(R.id.tool_location);
		chatAioIV.setOnClickListener(this);
		chat_card_iv = (ImageView) findViewById(R.id.chat_card_iv);
		chat_card_iv.setOnClickListener(this);
		
		cameraIV.setOnClickListener(this);
		photoIV.setOnClickListener(this);
		fileIV.setOnClickListener(this);
		chatCardIV.setOnClickListener(this);
		chatCollectIV.setOnClickListener(this);
		chatOtherIV.setOnClickListener(this);
		voiceBtn.setOnClickListener(this);
		imageBtn.setOnClickListener(this);
		locToolIV.setOnClickListener(this);
		customInputRl=(RelativeLayout) findViewById(R.id.custom_input_panzl_parent_rl);
		msgLayoutRL = (RelativeLayout) findViewById(R.id.msg_layout);
		
		message_file = (RelativeLayout) findViewById(R.id.message_file);
		message_address = (RelativeLayout) findViewById(R.id.message_address);
		message_card = (RelativeLayout) findViewById(R.id.message_card);
		message_weizhan = (RelativeLayout) findViewById(R.id.message_weizhan);
		message_shoucang = (RelativeLayout) findViewById(R.id.message_shoucang);
		bottom_layout = (RelativeLayout) findViewById(R.id.bottom_layout);
		if (messageEditText != null) {
			// Tracks press timing for a manual long press and closes both panels when the finger
			// lifts.
			messageEditText.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						time = System.currentTimeMillis();
						flag = true;
						break;
					// 按住并移动超过一秒时触发长按
					case MotionEvent.ACTION_MOVE:
						// flag limits this to one long click per press, since ACTION_MOVE keeps
						// arriving after the first second.
						if (System.currentTimeMillis() - time > 1000 && flag) {
							messageEditText.performLongClick();
							flag = false;
						}
						break;
					case MotionEvent.ACTION_UP:
						if(emoticoPanelView.getVisibility()==View.VISIBLE){
							emoticoPanelView.setVisibility(View.GONE);
						}
						if(panalAdioTool.getVisibility()==View.VISIBLE){
							panalAdioTool.setVisibility(View.GONE);
						}
						break;
					}
					// Returning false lets the EditText still handle the event itself.
					return false;
				}

			});
		}

	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus closes both panels; losing focus changes nothing.
		if (hasFocus) {
			emoticoPanelView.setVisibility(View.GONE);
			panalAdioTool.setVisibility(View.GONE);
		}
	}

	/**
	 * Recomputes the row height only when the line count differs from the last one handled, so
	 * typing within a line does no layout work.
	 */
	private void changeEditTextHeight() {
		if(panalAdioTool.getVisibility()==View.VISIBLE){
			panalAdioTool.setVisibility(View.GONE);
		}
		curCount = messageEditText.getLineCount();
		if (curCount - preCount == 0) {
			return;
		}
		changeLayout();
		// preCount advances only after a relayout, so it always holds the count the current height
		// was built for.
		preCount = messageEditText.getLineCount();
	}

	/**
	 * The same as changeLayout, followed by clearing the typed text.
	 */
	private void changeLayoutToNormal() {
		changeLayout();
		messageEditText.setText("");
	}

	/**
	 * Resizes the input row and message area to curCount lines, capped at ADD_COUNT, and resets
	 * the box's padding and margins.
	 */
	public void changeLayout() {
		Logger.debug("Draco", "\u6539\u53d8\u5e03\u5c40\u8c03\u7528=====");
		// Cached so repeated calls reuse the same params object.
		if (lp== null) {
			lp = parent.getLayoutParams();
		}
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		parent.setLayoutParams(lp);
		ViewGroup.LayoutParams llp = customInputRl.getLayoutParams();
		// getLineCount can return 0 (for example before the box is laid out), which would give a
		// height below DEFAULT_HEIGHT.
		if (curCount <= 0) {
			curCount = 1;
		}
		// 输入框最多随前三行增高
		llp.height = CommonUtils.dp2px(_context, DEFAULT_HEIGHT +MOVE_NUMBER* (curCount > ADD_COUNT ? ADD_COUNT -1: curCount - 1));
		customInputRl.setLayoutParams(llp);
		ViewGroup.LayoutParams flp=msgLayoutRL.getLayoutParams();
		// The message area is kept 5dp shorter than the row: 43, 68 or 93dp for the same counts.
		flp.height=CommonUtils.dp2px(_context, DEFAULT_HEIGHT +MOVE_NUMBER* (curCount > ADD_COUNT ? ADD_COUNT-1 : curCount - 1)-5);
		msgLayoutRL.setLayoutParams(flp);
		messageEditText.setPadding(CommonUtils.dp2px(_context, 3), CommonUtils.dp2px(_context, 3), 0, CommonUtils.dp2px(_context, 3));
		// Fresh params each call pin the box to the bottom of its parent, so it grows upward as
		// the row gets taller.
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rlp.setMargins(CommonUtils.dp2px(_context, 5), CommonUtils.dp2px(_context, 5), CommonUtils.dp2px(_context, 5), CommonUtils.dp2px(_context, 4));
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		messageEditText.setLayoutParams(rlp);
	}
	
	/**
	 * Hides all five tool entries and the bottom layout; nothing here shows them again.
	 */
	public void hiddenViews(){
		message_file.setVisibility(View.GONE);
		message_address.setVisibility(View.GONE);
		message_card.setVisibility(View.GONE);
		message_weizhan.setVisibility(View.GONE);
		message_shoucang.setVisibility(View.GONE);
		bottom_layout.setVisibility(View.GONE);
	}
	
	/**
	 * time and flag carry state between the touch events of one press.
	 */
	long time=0;
	boolean flag=false;
	
}
