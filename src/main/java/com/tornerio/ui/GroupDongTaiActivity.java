/*
 * Shows one group post with its comments and lets the user add a comment or reply to an existing
 * one. onCreate builds a motto map from the local friend table, inflates a header view that sits
 * at list position 0 above the comments held in gList, shows a loading dialog and posts message
 * 1122 to GroupDongTaiHandler. Network loads go through loadDetail and loadInfo, whose callbacks
 * are given this activity. A send builds a form map, hands it to HttpPostFormService, and puts a
 * local placeholder comment at the front of gList so it shows at once. Once any comment has been
 * sent, leaving returns result code 111 with the current comment count.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.CommentAdapter;
import com.tornerio.bean.response.InverstigateCommentResponse;
import com.tornerio.dialog.LoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.KeyboardLayout;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.db.FriendDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupDongTaiActivity extends CommonBaseActivity implements OnClickListener{

	private Button sendButton;
	EditText edit;
	/**
	 * Created at construction with a reference to this activity; postForm passes it to
	 * HttpPostFormService.configure, and onClick schedules message 128 on it after each send.
	 */
	Handler mHandler = new GroupDongTaiHandler(this);
	ImageView headImage;
	TextView memberNameText,timeText,accountText;
	EmoticonsTextView contentText;
	ListView listView;
	LinearLayout emptyLayout;
	LinearLayout replayLayout;
	CommentAdapter adapter;
	Toast toast;
	ArrayList<Map<String, String>> list;
	int counter;
	String pinglunString;
	private View headerView;
	/**
	 * Backs CommentAdapter; index 0 is the newest entry and is where local placeholders go, and
	 * list positions are one higher than gList indexes because of the header.
	 */
	ArrayList<InverstigateCommentResponse> gList;
	LoadingDialog waitingDialog;
	TextView msgLineText;
	/**
	 * Index in gList of the comment being replied to, or -1 for a plain comment; it is moved up by
	 * one whenever a placeholder is inserted ahead of it.
	 */
	int replyIndex = -1;
	DataService serviceManager;
	Context mContext = this;
	int pendingIndex;
	/**
	 * Customer id of the author being replied to; sent as BeiHuiFuUserCustomerId, with "0" when
	 * empty.
	 */
	String replayId;
	MsgSelectDialog msgDialog;
	ArrayList<String> paths = new ArrayList<String>();
	ImageView image;
	/**
	 * Set on the first send; only then do the back paths set result 111.
	 */
	boolean add = false;
	RelativeLayout imageLayout;
	LinearLayout imagePanel;
	String infoId = "";
	 CircleLoadingDialog loadingDialog;
	String toastText = "";
	private ImageView backImage;
	/**
	 * Friend customer id to motto, filled once in onCreate and shared with CommentAdapter.
	 */
	HashMap<String, String> mottoMap = new HashMap<String, String>();
	private TextView backNameText;
	/**
	 * Latest placeholder comment; after a send the same object is also the entry at the front of
	 * gList.
	 */
	private InverstigateCommentResponse cr = new InverstigateCommentResponse();
	private KeyboardLayout keyboardLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_dongtaiinfo_layout);
		// Inflated before initViews, which reads the header's child views from it and adds it to
		// listView.
		headerView = LayoutInflater.from(GroupDongTaiActivity.this).inflate(R.layout.group_dongtaiinfo_headerview_layout, null);

		Intent intent = getIntent();
		infoId = intent.getStringExtra("infoID");
		gList = new ArrayList<InverstigateCommentResponse>();
		serviceManager = DataService.getInstance();
		List<Friend> friendsLists = FriendDBManager.getManager().queryFriendList();
		// For a duplicate customer id the later friend's motto wins, since put overwrites.
		for (int i = 0; i < friendsLists.size(); i++) {
			mottoMap.put(friendsLists.get(i).UsercustomerId,friendsLists.get(i).motto);
		}
		// Creates toast while toastText is still empty.
		initDialog();
		emptyLayout = (LinearLayout)findViewById(R.id.ifEmptylayout);
		emptyLayout.setVisibility(View.VISIBLE);
		replayLayout = (LinearLayout)findViewById(R.id.replay_linear);
		replayLayout.setVisibility(View.GONE);
		loadingDialog = new CircleLoadingDialog(mContext);
		loadingDialog.show();
		// Must run before the listeners below are set, because it assigns listView, headImage,
		// keyboardLayout and backImage.
		initViews();
		// The handler is bound to the main looper, so this message is handled only after onCreate
		// returns and all views below are found.
		mHandler.sendEmptyMessage(1122);
		imageLayout = (RelativeLayout)findViewById(R.id.group_dongtai_image_layout);
		imagePanel = (LinearLayout) findViewById(R.id.rootImageViewPanel);
		image = (ImageView) findViewById(R.id.group_dongtai_image);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// position 0 is the header view
				int index = position - 1;
				// Taps on the header (index -1) or beyond the data are ignored; for example
				// position 3 selects gList.get(2).
				if (index < 0 || index >= gList.size())
					return;
				replyIndex = index;
				replayId = gList.get(index).getPingLunUserCustomerId();
				setReplyHint(index);
			}
		});

		keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
			@Override
			public void onKeyBoardStateChange(int state) {
				// Any state other than 1 empties cr's content; because cr may be the entry at the
				// front of gList, this edits that list entry in place.
				if (state != 1 && cr != null) {
					cr.setPingLunContent("");
				}
			}
		});

		headImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no current user id only a message is shown, in Chinese or English as
				// StringUtils.getLanguage() decides; with gList empty a tap does nothing.
				if(StringUtils.isEmpty(CurrentUser.getInstance().userCustomerId)){
				    toastText = (StringUtils.getLanguage() ? "用户编号为空" : "Customer number is empty");
				    Toast.makeText(mContext,toastText, Toast.LENGTH_SHORT).show();
				}else if(!gList.isEmpty()){
					// The author is read from the post itself: gList may start with local
					// placeholders of sent comments, which carry no author fields.
					Intent userIntent = new Intent(mContext, SpaceActivity.class);
					userIntent.putExtra("serviceUserName", list.get(0).get("UserCustomerName"));
					userIntent.putExtra("fromFriendDynamics","no");
					userIntent.putExtra("serviceUserCustomerID",list.get(0).get("UserCustomerId"));
					startActivity(userIntent);
				}

			}
		});
		backImage.setOnClickListener(new OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				if(add){
					Intent intent = new Intent();
					// The count is gList's size, which includes local placeholders.
					intent.putExtra("PingLunCount", gList == null ? "0":String.valueOf(gList.size()));
					GroupDongTaiActivity.this.setResult(111, intent);
				}
				finish();
			}
		});
	}
	
	/**
	 * Focuses the edit box, opens the keyboard and sets a reply hint naming the author, using
	 * getPingLunName and falling back to getPingLunAuthor when that is null; onClick's default
	 * branch ignores clicks on the edit box.
	 */
	void setReplyHint(int position) {
		edit.requestFocus();
		CommonUtils.showKeyboard(mContext,edit);
		if(gList.get(position).getPingLunName() != null)
		edit.setHint("回复" + gList.get(position).getPingLunName() + ":");
		else
			edit.setHint("回复" + gList.get(position).getPingLunAuthor() + ":");
		edit.setOnClickListener(this);
	}
	
	/**
	 * GET request whose text response goes to CommentListCallback bound to this activity.
	 */
	final void loadDetail(String url){
		HttpRequestManager.getInstance().getText(url,new CommentListCallback(this));
	}
	
	/**
	 * GET request whose text response goes to GroupDongTaiDeleteCallback bound to this activity.
	 */
	void loadInfo(String url){
		HttpRequestManager.getInstance().getText(url,new GroupDongTaiDeleteCallback(this));
	} 
	
	private void initViews(){
		msgLineText = (TextView)findViewById(R.id.group_detailinfo_msg_line);
		headImage = (ImageView)headerView.findViewById(R.id.group_head_image);
		contentText = (EmoticonsTextView)headerView.findViewById(R.id.group_dongtaidetail_content);
		memberNameText = (TextView)headerView.findViewById(R.id.group_detailinfo_member_name);
		timeText = (TextView)headerView.findViewById(R.id.group_detail_info_time);
		accountText = (TextView)headerView.findViewById(R.id.groupdetailinfo_pinglun_account);
		listView = (ListView)findViewById(R.id.group_dongtai_info_listview);
		// The adapter holds gList itself, so inserting into gList and calling notifyDataSetChanged
		// is enough to redraw.
		adapter = new CommentAdapter(GroupDongTaiActivity.this,gList,mottoMap);
		// Added before setAdapter so the header takes position 0.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		
		backImage = (ImageView)findViewById(R.id.imageView_back);
		sendButton = (Button)findViewById(R.id.group_detailinfo_pinglun_send_bt);
		sendButton.setOnClickListener(GroupDongTaiActivity.this);
		edit = (EditText) findViewById(R.id.group_detailinfo_pinglun_msg_edit);
		edit.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					// Each focus gain starts a fresh cr, so a later keyboard change clears the new
					// object rather than the one already in gList.
					cr = new InverstigateCommentResponse();
				}
			}
		});
		keyboardLayout = (KeyboardLayout) findViewById(R.id.group_dongtaidetail_info);
		backNameText = (TextView) findViewById(R.id.back_name);
		backNameText.setText(getResources().getString(R.string.dynamic_details));
	}
	
	/**
	 * Configures HttpPostFormService through its static configure call with the comment URL, the
	 * field map and mHandler, then starts it; the intent itself carries no extras, so configure
	 * has to come first.
	 */
	private void postForm(Map<String,String> fileMap,Map<String,String>map){
		String url = ApiUrls.addAppIMGroupInfoPingLunUrl;
		// comments are always posted without files
		fileMap = new HashMap<String, String>();
		HttpPostFormService.configure(url, map, fileMap, GroupDongTaiActivity.this, mHandler);
		 Intent intent = new Intent();
		  intent.setClass(GroupDongTaiActivity.this, HttpPostFormService.class);
		  startService(intent);
	}
	
	/**
	 * Returns true only when view is an EditText and the touch lies outside its window bounds; the
	 * comparisons are strict, so a touch exactly on an edge counts as outside. For example, an
	 * edit at left 0, top 1000, 720 wide and 100 high treats y 1100 as outside.
	 */
	public boolean isTouchOutside(View view, MotionEvent event) {
        if( (view instanceof EditText)){
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0],
                    top = leftTop[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            if(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom){
                return false;
            }else{
                return true;
            }
        }
        return false;
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On ACTION_DOWN a tap outside the focused EditText hides the keyboard before normal
		// dispatch; a null focus makes isTouchOutside return false, so v is not used.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }

            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // For the other actions this does the same as Activity's default dispatch: the window
        // first, then onTouchEvent.
        return onTouchEvent(ev);
	}
	
	public void initDialog(){
		waitingDialog = new LoadingDialog(GroupDongTaiActivity.this);
		waitingDialog.setLoadingText(mContext.getString(R.string.str_adding));
		toast = Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}
	
	@Override
	public void onBackPressed() {
		// Same result as the back image: code 111 with the count, set only after a send.
		if(add){
			Intent intent = new Intent();
			intent.putExtra("PingLunCount", gList == null ? "0":String.valueOf(gList.size()));
			GroupDongTaiActivity.this.setResult(111, intent);
		}
		finish();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.group_detailinfo_pinglun_send_bt:
				String content = edit.getText().toString().trim();
				// Input that is only whitespace trims to empty and is ignored.
				if (content.length() == 0)
					return;
				if (!StringUtils.isEmpty(content)) {
					// The check counts UTF-16 chars, so 151 chars shows a Chinese message and
					// nothing is sent.
					if (content.length() > 150) {
						Toast.makeText(mContext, "发送的内容不能超过150个字符", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Set as soon as a send is attempted; nothing here waits for the post's outcome.
				add = true;
				Map<String, String> map = new HashMap<String, String>();
				map.put("PingLunContent", content);
				map.put("InfoID", infoId);
				map.put("PingLunUserCustomerId", CurrentUser.getInstance().userCustomerId);
				map.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
				map.put("UserKey", MChatApplication.getInstance().UserKey);
				Logger.debug("Liuyang", "用户id--------------" + CurrentUser.getInstance().userCustomerId);
				// A plain comment sends "0" as the replied-to id.
				map.put("BeiHuiFuUserCustomerId", StringUtils.isEmpty(replayId) ? "0" : replayId);
				postForm(new HashMap<String, String>(), map);
				cr = new InverstigateCommentResponse();
				cr.setPingLunName(CurrentUser.getInstance().niName);
				Logger.debug("Liuyang", "Constant_HuaYi.getInstance().userCustomerName++++++++++++++++" + CurrentUser.getInstance().userCustomerName);
				Logger.debug("Liuyang", "Constant_HuaYi.getInstance().UserCustomerId++++++++++++++++" + CurrentUser.getInstance().userCustomerId);
				cr.setPinglunImg(CurrentUser.getInstance().headImg);
				cr.setPingLunUserCustomerId(CurrentUser.getInstance().userCustomerId);
				// Gives the same trimmed text as content, because edit is cleared only at the end
				// of this branch.
				cr.setPingLunContent(edit.getText().toString().trim());
				cr.setUpdateTime("刚刚");
				cr.setPingLunId("");
				// The reply target's name is copied only while replyIndex still points inside
				// gList.
				if (replyIndex != -1 && gList.size() > replyIndex) {
					cr.setBeiPLName(gList.get(replyIndex).getPingLunName());
					cr.setBeiHuiFuUserCustomerId(replayId);
				}
				gList.add(0, cr);
				// Inserting at 0 moves every entry down one, so replyIndex is bumped to keep
				// pointing at the same comment; for example, a reply to index 2 leaves replyIndex
				// at 3. replyIndex and replayId stay set, so the next send is again a reply.
				if (replyIndex != -1)
					replyIndex++;
				adapter.notifyDataSetChanged();
				// Message 128 reaches GroupDongTaiHandler 100 ms later.
				mHandler.sendEmptyMessageDelayed(128, 100);
				edit.setText("");
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
