/*
 * Shows one chat message sent by the current user and handles resending it. onFinishInflate looks
 * up the child views and builds the long-press dialog, and initMessage uses them. initMessage
 * shows one content view chosen by the message's fileType and, for text, renders the body with
 * link and HTML handling. A message whose status is "-1" is resent through sendMessage, which
 * marks it "-2" and starts a SendMessageRequester. The result returns through callbackFor into
 * onMessageSend, which stores the sent row or marks the failure. Long presses open an
 * OptionsDialog whose choices reach onItemClick for copy, delete, share and collect.
 */
package com.galvanix.ichat.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.PersonalDongTanEventUtil;
import com.tornerio.ui.MyFridendListOfShareActivity;
import com.tornerio.ui.PersonDongTanActivity2;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.RoundAngleImageView;
import com.example.ui.R;
import com.galvanix.framework.tools.StringUtil;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.AppTools;
import com.galvanix.ichat.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class MyChatItemView extends RelativeLayout implements SendMessageRequester.OnMessageSendCallBack,OptionsDialog.OnOperationListener,View.OnLongClickListener  {
    /**
     * Context passed to whichever constructor ran. It is used for the dialog, clipboard, toasts,
     * network checks and starting activities.
     */
    public  Context _context;
	private EmoticonsTextView my_text;
	private TextView datetime1;
	private ChatWebImageView my_image_layout;
	private ChatVoiceView my_voice_layout;
	private ChatFileView my_file_layout;
	private ChatMapView my_map_layout;
	private ChatCardView my_card_layout;
    private GroupShangqingView my_group_shangqing_layout;
	private OptionsDialog optionsDialog;
	private View my_chat_balloon;
	private ImageView sendProgressbar;
	private View erroricon;
	public Message message;
	/**
	 * gid the message had when sendMessage last ran. onMessageSend deletes the stored row under
	 * this id before saving the returned message.
	 */
	private String oldMessageId;
	/**
	 * Requester from the most recent send. It is replaced on every retry.
	 */
	private SendMessageRequester requester;
	private Friend others;
	private RoundAngleImageView my_headImageView;
	/**
	 * When true, long presses are consumed without opening the options dialog.
	 */
	private boolean isSoumaiTool;
	private ChatListView.OnMessageCollectListener msgCollectListener;
	private ChatListView.OnMessageDeleteListenter OnMessageDeleteListenter;
	private ChatFriendMessageActivity mActivity;
    private EmoticonsTextView others_circle_text;
    private LinearLayout ll_circle_01;
	private PersonalDongTanEventUtil.TypesEntity.EventListsEntity entity;
	public MyChatItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this._context = context;
	}

	public MyChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this._context = context;
	}
	
	public MyChatItemView(Context context) {
        super(context);
        this._context = context;
    }

	/**
	 * Marks the bound message as sending: shows and animates the progress image, hides the error
	 * icon, and saves status "-2" both in memory and in the database. The message is saved before
	 * its status changes, so a row exists for updateStatus to act on.
	 */
	private void sendMessage(){
		sendProgressbar.setVisibility(View.VISIBLE);
		MessageDBManager.getManager().saveMessage(message);
		sendProgressbar.setImageResource(R.drawable.progress_point);
		AnimationDrawable animationDrawable = (AnimationDrawable) sendProgressbar.getDrawable();
		animationDrawable.start();
		erroricon.setVisibility(View.GONE);
		message.status = "-2";
		MessageDBManager.getManager().updateStatus(message.gid, "-2");
		
		// Captured before the request starts, so the callback can delete the row under its
		// pre-send id.
		oldMessageId = message.gid;
		
		try {
			// Content that parses as JSON is sent only when its infoID is not "-1". Content that
			// is not JSON goes to the catch block and is always sent.
			JSONObject messageContent = new JSONObject(message.content);
			if(!"-1".equals(messageContent.optString("infoID"))){
				requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
				requester.execute();
		    }
		}catch (org.json.JSONException e) {
			requester = new SendMessageRequester(message, callbackFor(message, oldMessageId));
			requester.execute();
		}
		
		
	}
	
	
	
	/**
	 * Wraps the send result with the message and id it was sent for. If this view is still bound
	 * to that same Message object, the result goes through onMessageSend so the UI updates. If
	 * initMessage has since bound another message, only the database is touched. A null result
	 * stores the old message as failed ("-1"); a non-null result replaces the old row with the
	 * returned message.
	 */
	private SendMessageRequester.OnMessageSendCallBack callbackFor(final Message sent, final String sentId) {
		return new SendMessageRequester.OnMessageSendCallBack() {
			@Override
			public void onMessageSend(Message result) {
				if (sent == message) {
					// Restores the id captured at send time, since a later sendMessage call may
					// have changed the field.
					oldMessageId = sentId;
					MyChatItemView.this.onMessageSend(result);
				} else if (result == null) {
					sent.status = "-1";
					MessageDBManager.getManager().saveMessage(sent);
				} else {
					MessageDBManager.getManager().deleteById(sentId);
					MessageDBManager.getManager().saveMessage(result);
				}
			}
		};
	}

	@SuppressLint("NewApi")
	public void initMessage(final Message msg,final User user,Friend others,boolean isSoumaiTool) {
		this.isSoumaiTool = isSoumaiTool;
		this.message = msg;
		this.others = others;
		my_map_layout.setVisibility(View.GONE);
		my_card_layout.setVisibility(View.GONE);
        // Values of two characters or fewer after trimming count as no head image, so the default
        // icon is used.
        if (CurrentUser.getInstance().headImg != null && CurrentUser.getInstance().headImg.trim().length() > 2) {
            my_headImageView.setUserHeadImageUrl(CurrentUser.getInstance().headImg);
        } else {
            my_headImageView.setImageResource(R.drawable.icon_048);
        }

        // Tapping the own avatar opens the user's profile when logged in, otherwise the login
        // screen.
        my_headImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mintent = new Intent();
                if (MChatApplication.getInstance().isLogin) {
                    mintent.setClass(_context, PersonDongTanActivity2.class);
                    mintent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                    mintent.putExtra("othersName", CurrentUser.getInstance().niName);
                    mintent.putExtra("headimg", CurrentUser.getInstance().headImg);
                    mintent.putExtra("bgImg", CurrentUser.getInstance().backgroundImg);
                } else {
                    mintent.setClass(_context, LoginNewActivity.class);
                }
                _context.startActivity(mintent);
            }
        });
		if("1".equals(msg.fileType)) {
			my_text.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.VISIBLE);
			my_voice_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
            my_image_layout.load(msg);

            // For type "1" the content JSON holds a "content" string that is itself JSON carrying
            // "image". Other types keep "image" at the top level.
            String imageurl = "";
            if (msg.type.equals("1")) {
				imageurl = JSON.parseObject(JSON.parseObject(msg.content).getString("content")).getString("image");
            } else {
				imageurl = JSON.parseObject(msg.content).getString("image");
            }
            my_chat_balloon.setOnClickListener(my_image_layout);
            // 处理图片为空

            if (StringUtils.isNotEmpty(imageurl)) {
                if (!imageurl.contains("http://")) {
					my_chat_balloon.setTag("http://images.example/" + imageurl);
                } else {
					my_chat_balloon.setTag(imageurl);
                }
            }
			my_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);

        }
		
		if("5".equals(msg.fileType)) {
			my_map_layout.setVisibility(View.VISIBLE);
			my_map_layout.initViews(msg);
			my_text.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_chat_balloon.setOnClickListener(my_map_layout);
			my_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);
		}
		
		if("2".equals(msg.fileType)) {
			my_chat_balloon.setBackgroundResource(R.drawable.balloon_right);
			my_text.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.VISIBLE);
			my_image_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_map_layout.setVisibility(View.GONE);
			my_voice_layout.initView(true, msg, null);
			my_chat_balloon.setOnClickListener(my_voice_layout);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);
		}
		
		if("3".equals(msg.fileType)) {
			my_chat_balloon.setBackgroundResource(R.drawable.balloon_right);
			my_text.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.VISIBLE);
			my_map_layout.setVisibility(View.GONE);
			my_file_layout.initView(msg);
			my_chat_balloon.setOnClickListener(my_file_layout);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);
		}
		
		if("4".equals(msg.fileType)
				|| "6".equals(msg.fileType)
				|| "7".equals(msg.fileType)
                || "8".equals(msg.fileType)
                || "9".equals(msg.fileType)
                || "10".equals(msg.fileType)
                || "11".equals(msg.fileType)) {
			my_text.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.VISIBLE);
			my_file_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_card_layout.initMessage(msg);

            my_map_layout.setVisibility(View.GONE);
			my_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
			my_chat_balloon.setOnClickListener(my_card_layout);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);
		}
		
		// Only the avatar stays visible here: the balloon is hidden and the message is saved to
		// the database.
		if("13".equals(msg.fileType)) {
            my_chat_balloon.setBackgroundResource(R.drawable.balloon_right);
			my_text.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.GONE);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_map_layout.setVisibility(View.GONE);
            my_headImageView.setVisibility(View.VISIBLE);
            ll_circle_01.setVisibility(View.GONE);

            MessageDBManager.getManager().saveMessage(msg);
			my_chat_balloon.setVisibility(View.GONE);
		}

		if("15".equals(msg.fileType)) {
			my_text.setVisibility(View.GONE);
            my_voice_layout.setVisibility(View.GONE);
            my_image_layout.setVisibility(View.GONE);
            my_card_layout.setVisibility(View.GONE);
            my_file_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.VISIBLE);
            my_group_shangqing_layout.initMessage(msg);
			my_map_layout.setVisibility(View.GONE);
			my_chat_balloon.setBackgroundColor(Color.TRANSPARENT);
			my_chat_balloon.setOnClickListener(this.my_group_shangqing_layout);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);
			ll_circle_01.setVisibility(View.GONE);
		}


        // contentjson stays null if message.content is not valid JSON.
        JSONObject contentjson = null;
        String datenum = "";
		String infotype = "";
		try {
			contentjson = new JSONObject(message.content);

            datenum = contentjson.optString("content");
            infotype = contentjson.optString("infotype");
		} catch (JSONException e) {
            e.printStackTrace();
        }
        // Text message. The map view was already hidden at the start of this method, so it is not
        // hidden again here.
        if (StringUtil.isEmpty(message.fileType)) {
			my_chat_balloon.setBackgroundResource(R.drawable.balloon_right);
			my_chat_balloon.setOnClickListener(null);
			my_card_layout.setVisibility(View.GONE);
            my_group_shangqing_layout.setVisibility(View.GONE);
			my_image_layout.setVisibility(View.GONE);
			my_voice_layout.setVisibility(View.GONE);
			my_file_layout.setVisibility(View.GONE);
			my_chat_balloon.setVisibility(View.VISIBLE);
			my_text.setVisibility(View.VISIBLE);
			my_headImageView.setVisibility(View.VISIBLE);

            my_text.setFaceSize(22);
            ll_circle_01.setVisibility(View.GONE);
            // For type "1", infotype "110" or "120" replaces the bubble and avatar with a one-line
            // notice row. Any other infotype shows the "content" field as text.
            if ("1".equals(msg.type)) {
                if ("110".equals(infotype)) {
                    my_chat_balloon.setVisibility(View.GONE);
                    my_text.setVisibility(View.GONE);
                    my_headImageView.setVisibility(View.GONE);
                    ll_circle_01.setVisibility(View.VISIBLE);
                    others_circle_text.setText(_context.getString(R.string.president_of_open_customer_service_mode_admin));
                } else if ("120".equals(infotype)) {
                    my_chat_balloon.setVisibility(View.GONE);
                    my_text.setVisibility(View.GONE);
                    my_headImageView.setVisibility(View.GONE);
                    ll_circle_01.setVisibility(View.VISIBLE);
                    others_circle_text.setText(_context.getString(R.string.president_of_open_customer_group_mode_admin));
                } else {
					ll_circle_01.setVisibility(View.GONE);
                    // Auto-linking is applied only when the text has no "a href=" markup. Markup
                    // links are turned into spans further below instead.
                    if (!datenum.contains("a href=")) {
						my_text.setAutoLinkMask(Linkify.ALL);
                    }
                    // Html.fromHtml is used only when both "&lt" and "&gt" appear, that is, when
                    // the text carries escaped tags.
                    if (datenum.contains("&lt") && datenum.contains("&gt")) {
						my_text.setText(Html.fromHtml(datenum));
                    } else {
						my_text.setText(datenum);
                    }
                }
            } else if (msg.content.contains(",infoType:30")) {
				my_text.setText("欢迎" + contentjson.optString("niname") + "加入" + msg.niname);
			} else if (msg.content.contains(",infoType:40")) {
				my_text.setText(contentjson.optString("niname") + "主动退群" + msg.niname);
            } else if (msg.content.contains(",infoType:50")) {
				my_text.setText(contentjson.optString("niname") + "被踢出群" + msg.niname);
			} else if (msg.content.contains(",infoType:60")) {
				my_text.setText("欢迎" + contentjson.optString("niname") + "加入" + msg.niname);
			} else if ("17".equals(msg.type)) {
                if (!datenum.contains("a href=")) {
					my_text.setAutoLinkMask(Linkify.ALL);
                }
                if (datenum.contains("&lt") && datenum.contains("&gt")) {
					my_text.setText(Html.fromHtml(datenum));
                } else {
					my_text.setText(datenum);
                }
            }else if ("16".equals(msg.type)) {
                if (!datenum.contains("a href=")) {
					my_text.setAutoLinkMask(Linkify.ALL);
                }
                if (datenum.contains("&lt") && datenum.contains("&gt")) {
					my_text.setText(Html.fromHtml(datenum));
                } else {
					my_text.setText(datenum);
                }
            }
            else {
                // Any other type shows the raw content string itself, not its "content" field.
                if (!msg.content.contains("a href=")) {
					my_text.setAutoLinkMask(Linkify.ALL);
                }
                if (msg.content.contains("&lt") && msg.content.contains("&gt")) {
					my_text.setText(Html.fromHtml(msg.content));
                } else {
					my_text.setText(msg.content);
                }
            }
        }


		// Turns the first <a href="...">label</a> in the displayed text into a clickable span over
		// the label. For example, "see <a href="u">here</a> now" becomes "see here now", with a
		// URLSpan to "u" over characters 4 to 8. The second and third tests require the closing
		// quote-and-bracket and the </a> to come after the opening tag.
		String txt = my_text.getText().toString().trim();
		if(txt.indexOf("<a href=\"") >= 0 && txt.indexOf("\">") >= txt.indexOf("<a href=\"") + 9 && txt.indexOf("</a>") >= txt.indexOf("\">") + 2){//含有超链接
			String prestr = "";
			String linkstr = "";
			String laststr ="";
			
			if(txt.indexOf("<a href=")>0){
				prestr = txt.substring(0,txt.indexOf("<a href="));
			}
			// The href value starts 9 characters after "<a href=", skipping the tag plus its
			// opening quote; it ends at the first "\">". Text lacking these markers in that
			// order is shown as is.
			linkstr = txt.substring(txt.indexOf("<a href=") + 9, txt.indexOf("\">"));
			String insertstr = txt.substring(txt.indexOf("\">") + 2,txt.indexOf("</a>")); 
			// The text after the closing tag is kept only when something follows it.
			if(txt.indexOf("</a>") + 4 < txt.length()){
				laststr = txt.substring(txt.indexOf("</a>") + 4,txt.length());
			}
			
			txt = prestr + insertstr + laststr;
		    SpannableString spannableString = new SpannableString(txt);
		    spannableString.setSpan(new URLSpan(linkstr), prestr.length(), prestr.length() + insertstr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		    my_text.setText(spannableString);
		    // LinkMovementMethod is needed for the URLSpan to respond to taps.
		    my_text.setMovementMethod(LinkMovementMethod.getInstance());
		}

        // A failed message, unless its infotype is "90", shows the error icon. Tapping the icon
        // retries when the network is available.
        if ("-1".equals(msg.status) && !"90".equals(infotype))  {
			erroricon.setVisibility(View.VISIBLE);
			erroricon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (AppTools.netWorkAvailable(_context)) {
						sendMessage();
					}
				}
			});
			// Binding also retries at once. Without a network, onMessageSend(null) marks the
			// message failed again and saves it.
			if(AppTools.netWorkAvailable(_context)){
				sendMessage();
			}else{
				onMessageSend(null);
			}
			
		}
		
	}
	
	
	@Override
	public void onFinishInflate() {
		my_chat_balloon=findViewById(R.id.my_chat_balloon);
		erroricon = findViewById(R.id.erricon);
		sendProgressbar = (ImageView) findViewById(R.id.sendinProgressbar);
		my_headImageView = (RoundAngleImageView) findViewById(R.id.my_headImageView);
		my_text = (EmoticonsTextView) findViewById(R.id.my_text);
		my_text.setOnLongClickListener(this);
		datetime1=(TextView)findViewById(R.id.datetime1);
		my_image_layout=(ChatWebImageView)findViewById(R.id.my_image_layout);
		my_voice_layout=(ChatVoiceView)findViewById(R.id.my_voice_layout);
		my_file_layout=(ChatFileView)findViewById(R.id.my_file_layout);
		my_map_layout=(ChatMapView)findViewById(R.id.my_map_layout);
		my_card_layout = (ChatCardView)findViewById(R.id.my_card_layout);
        my_group_shangqing_layout = (GroupShangqingView) findViewById(R.id.my_group_shangqing_layout);
		my_chat_balloon.setOnLongClickListener(this);
		optionsDialog = new OptionsDialog(_context);
		optionsDialog.setOperationListener(this);

        others_circle_text = (EmoticonsTextView) findViewById(R.id.others_circle_text);
		ll_circle_01 = (LinearLayout) findViewById(R.id.ll_circle_01);
        super.onFinishInflate();
	}

	
	@Override
	public void onItemClick(View v) {
		optionsDialog.dismiss();
		switch (v.getId()) {
		case R.id.copy://复制文本
			ClipboardManager cmb = (ClipboardManager) _context.getSystemService(Context.CLIPBOARD_SERVICE);
			// For types "1", "17" and "16" the copied text is the JSON "content" field; for other
			// types it is the raw content.
			cmb.setText(message.type.equals("1") || message.type.equals("17") || message.type.equals("16") ? JSON.parseObject(message.content).getString("content") : message.content);
			Toast.makeText(_context,R.string.copy_success, Toast.LENGTH_SHORT).show();
			break;
		case R.id.delete://删除消息
			// The delete listener must be set through setOnMessageDeleteListenter before this menu
			// option is used.
			OnMessageDeleteListenter.onDelete(message);
			break;
		case R.id.sendother://分享给好友
			Intent intent = new Intent(_context,MyFridendListOfShareActivity.class);
			intent.putExtra("type", "2");
			// The share target comes from the bound friend when there is one, otherwise from the
			// message receiver.
			intent.putExtra("UsercustomerId", others!=null ? others.UsercustomerId : message.receiver );
			intent.putExtra("gid",message.gid);
			_context.startActivity(intent);
			break;
		case R.id.collection://消息收藏
			if(msgCollectListener != null){
				msgCollectListener.onCollect(message);
			}
			break;
		}
	}
	
	
	@Override
	public boolean onLongClick(View v) {
		if(isSoumaiTool){
			return true;
		}
		// Copy is hidden for any message with a non-empty fileType, that is, any non-text message.
		// Collection is hidden for fileType "11" after the dialog is shown.
		if(!StringUtils.isEmpty(message.fileType)){
			optionsDialog.hide(R.id.copy);
		}
		optionsDialog.show();
		if("11".equals(message.fileType)){
			optionsDialog.hide(R.id.collection);
		}
		return true;
	}

	
	@Override
	public void onMessageSend(Message message) {
		if(message == null){
			this.message.status = "-1";
			if(Looper.myLooper() == Looper.getMainLooper()){
				erroricon.setVisibility(View.VISIBLE);
			}else{
				erroricon.post(new Runnable() {
					@Override
					public void run() {
						erroricon.setVisibility(View.VISIBLE);
					}
				});
			}
			MessageDBManager.getManager().saveMessage(this.message);
		}else{
			// On success, the row stored under the pre-send id is removed before the returned
			// message is saved. The send sound plays and the progress image is hidden.
			MessageDBManager.getManager().deleteById(oldMessageId);
			MessageDBManager.getManager().saveMessage(message);
			erroricon.setVisibility(View.GONE);
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
			sendProgressbar.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Used by the collect option in onItemClick; a null listener makes that option do nothing.
	 */
	public void setOnMessageCollectListener(ChatListView.OnMessageCollectListener msgCollectListener) {
		this.msgCollectListener = msgCollectListener;
	}

	public void setOnMessageDeleteListenter(ChatListView.OnMessageDeleteListenter listenter) {
		OnMessageDeleteListenter = listenter;
	}
	
}
