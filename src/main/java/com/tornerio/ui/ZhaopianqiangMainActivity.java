/*
 * Shows one photo-wall post as the header of its comment list. The header is filled at once from
 * an entity the moments list passes in, or later from the detail row that arrives after onCreate
 * sends 1122. ZhaopianqiangMainHandler and the callbacks are handed this activity, and so reach
 * its package-level methods and shared fields: currentItem for images and collections, rawList and
 * praiseList for praises, commentList for comments, and isPraising, isCancelingPraise and
 * dataLoaded, which gate praise taps. A comment is added locally before HttpPostFormService sends
 * it, with mHandler passed in for the reply. Header, send, emoji and menu clicks all land in
 * onClick.
 */
package com.tornerio.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.ZhaopianqiangCommentAdapter;
import com.tornerio.bean.DynamicCircleEventUtil;
import com.tornerio.dialog.LoadingDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.service.HttpRequestService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.DynamicCircleEventHolder;
import com.tornerio.utils.FavoriteSender;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.KeyboardLayout;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.component.EmoticoPanelView;
import com.galvanix.ichat.component.EmoticonsTextView;
import com.galvanix.ichat.component.MGridView;
import com.galvanix.ichat.component.OptionsDialog;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post of a person's photo wall (相片墙, 生意经) with its praises and comments. Opened with the
 * post "id" and its owner "UserCustomerID" (the post is then read from getXiangPianQiang.aspx:
 * 1122 -> ResponseParser.dispatchCircleEvents -> 3456 post, 2244 detail row, 2255 praises, 2266
 * comments, all handled by ZhaopianqiangMainHandler), or from the moments list with the post itself
 * ("imgMap", "isFromShengYiJing", "position"). Praising, commenting (and replying to a comment),
 * deleting one's own comment or post, collecting, sharing and complaining go through the handler,
 * the menu (MenuItemClickListener) and the callbacks of this screen; changes are broadcast as
 * "receiver_refresh_dongtan_data" / "receiver_personal_delete_dongtai" for the lists behind.
 */
public class ZhaopianqiangMainActivity extends CommonBaseActivity implements View.OnClickListener,
		OptionsDialog.OnOperationListener, EmoticoPanelView.OnEmoticoSelectedListener {

	Context mContext = this;

	/** The post's id and its owner's id (the intent's "id" and "UserCustomerID"). */
	String photoId;
	/**
	 * Replaced in onCreate by the imgMap entity's owner, and in setView when it is empty or holds
	 * the text "null".
	 */
	String ownerCustomerId;
	/** The owner's name as this screen shows it (a friend's remark where one exists). */
	String nickName = "";
	/** The position of the post in the list that opened this screen, sent back in broadcasts. */
	String position;
	/**
	 * True only when the intent sets "isFromShengYiJing"; only then can an "imgMap" entity fill
	 * the screen before the network reply arrives.
	 */
	boolean fromShengYiJing;
	/**
	 * togglePraise ignores every tap while this is false.
	 */
	boolean dataLoaded;

	/**
	 * All the message numbers used here (1122, 5566, 50003, 128) go to this handler, which holds a
	 * reference to the activity.
	 */
	Handler mHandler = new ZhaopianqiangMainHandler(this);
	DataService dataService = DataService.getInstance();
	HttpRequestService httpService = HttpRequestService.getInstance();

	/** The post as a list entity (3456 or "imgMap"); currentItem is the one the image grid shows. */
	DynamicCircleEventUtil.TypesEntity.EventListsEntity eventEntity;
	DynamicCircleEventUtil.TypesEntity.EventListsEntity currentItem;
	/** The detail rows of 2244; extraInfo is the first. */
	ArrayList<Map<String, Object>> infoList = new ArrayList<Map<String, Object>>();
	Map<String, String> extraInfo = new HashMap<String, String>();
	/**
	 * Rebuilt by setView from currentItem as large-picture URLs in Img1 to Img6 order.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Taken from the detail row's "AccountID" in setView.
	 */
	String followedAccountId = "";

	/** Praises: rawList as read (2255), praiseList as shown (own praise first). */
	ArrayList<Map<String, String>> rawList;
	ArrayList<Map<String, String>> praiseList = new ArrayList<Map<String, String>>();
	int count;
	/**
	 * The id of the current user's praise, set by moveSelfToTop; a new praise clears it, so a
	 * cancel sent before the new id arrives removes only the row.
	 */
	String praiseId = "";
	/**
	 * Sent as the message object of 5566 when praising.
	 */
	String defaultId = "0";
	/**
	 * Set when a praise is sent; while it is set, togglePraise ignores taps.
	 */
	boolean isPraising;
	/**
	 * Stops a second cancel from starting while one is still pending.
	 */
	boolean isCancelingPraise;
	PraiseAdapter replyAdapter;

	/** Comments (2266), and the rows of a comment just sent (5544). */
	ArrayList<Map<String, String>> commentList = new ArrayList<Map<String, String>>();
	ArrayList<Map<String, String>> cachedList;
	CommentAdapter commentAdapter;
	/** The comment chosen for deletion (3002). */
	int collectState;
	/**
	 * Index in commentList of the comment being answered, -1 for none; sendComment and a tap on
	 * the comment count reset it.
	 */
	int replyPosition = -1;
	/**
	 * The id of the commenter being answered; when empty, a plain comment is sent.
	 */
	String replyToUserId = "";
	String pendingTag;

	/** Long-press options: "12" copies or collects the text, "13" collects the image lastIndex. */
	String unusedType = "12";
	int lastIndex;
	/** The image the viewer was last opened on (-1: none); a collection then carries that image. */
	int selectedImageIndex = -1;
	/** The collection type of a post (FavoriteSender; the collection list opens type 11 here). */
	String shareCallback = "11";

	ListView listView;
	View contentLayout;
	TextView noInfoHint;
	ImageView rightMoreIcon;
	EditText commentEdit;
	View emoticonPanel;
	TextView zanCountText;
	TextView commentCountText;
	View praiseCommentLayout;
	GridView picGridView;
	EmoticonsTextView contentText;
	private ImageView headImage;
	private TextView nameText;
	private TextView companyText;
	private TextView jobText;
	private TextView timeText;
	private SoleImageView singleImage;
	private MGridView imageGrid;
	private ZhaopianqiangItemListener imageListener;

	OptionsDialog optionsDialog;
	MsgSelectDialog tipDialog;
	PopupWindow menuPopup;
	CircleLoadingDialog loadingDialog;
	LoadingDialog addingDialog;
	/**
	 * Made once from the application context and centred, so it shows text from toastMessage as it
	 * stands when it is built.
	 */
	Toast toast;
	String toastMessage = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhaopianqiang_main);
		MChatApplication.addActivity(this);
		Intent intent = getIntent();
		photoId = intent.getStringExtra("id");
		ownerCustomerId = intent.getStringExtra("UserCustomerID");
		position = intent.getStringExtra("position");
		fromShengYiJing = intent.getBooleanExtra("isFromShengYiJing", false);
		initViews();
		// The moments list sets the post it opened as the selected event; opened from anywhere
		// else, there is no list entry whose counts this screen keeps in step.
		if (!fromShengYiJing) {
			DynamicCircleEventHolder.selectedEvent = null;
		}
		// The carried entity overrides the "id" and "UserCustomerID" extras and is shown at once,
		// before the request below returns.
		if (fromShengYiJing && intent.getSerializableExtra("imgMap") != null) {
			eventEntity = (DynamicCircleEventUtil.TypesEntity.EventListsEntity) intent.getSerializableExtra("imgMap");
			photoId = eventEntity.XiangPianQiangID;
			ownerCustomerId = eventEntity.UserCustomerId;
			fillContent(eventEntity, position);
			newGetData(eventEntity.UpdateTime);
		}
		// The detail request is sent in every case, so a post shown from "imgMap" still gets its
		// detail row, praises and comments; setView dismisses this dialog.
		loadingDialog.show();
		mHandler.sendEmptyMessage(1122);
	}

	/**
	 * Finds the screen's views and wires their listeners; the post is inflated as a header of the
	 * comment list, so it scrolls together with the comments.
	 */
	private void initViews() {
		((TextView) findViewById(R.id.back_name)).setText(R.string.dynamic_details);
		findViewById(R.id.imageView_back).setOnClickListener(this);
		rightMoreIcon = (ImageView) findViewById(R.id.homepage_more_imageview);
		rightMoreIcon.setOnClickListener(this);
		((KeyboardLayout) findViewById(R.id.zhaopianqiang_keyboard_layout)).setOnkbdStateListener(new ZhaopianqiangKeyboardListener(this));
		contentLayout = findViewById(R.id.zhaopianqiang_hint_layout);
		noInfoHint = (TextView) findViewById(R.id.zhaopianqiang_no_info);

		View header = LayoutInflater.from(this).inflate(R.layout.zhaopianqiang_header_layout, null);
		headImage = (ImageView) header.findViewById(R.id.zhaopianqiang_head_iv);
		headImage.setOnClickListener(new ProfileOpenListener(this));
		nameText = (TextView) header.findViewById(R.id.zhaopianqiang_name);
		companyText = (TextView) header.findViewById(R.id.zhaopianqiang_company);
		jobText = (TextView) header.findViewById(R.id.zhaopianqiang_job);
		timeText = (TextView) header.findViewById(R.id.zhaopianqiang_time);
		contentText = (EmoticonsTextView) header.findViewById(R.id.zhaopianqiang_content);
		contentText.setOnLongClickListener(new MainLongClickListener(this));
		singleImage = (SoleImageView) header.findViewById(R.id.zhaopianqiang_single_img);
		singleImage.setOnClickListener(this);
		singleImage.setOnLongClickListener(new ZhaopianqiangLongClickListener(this));
		imageGrid = (MGridView) header.findViewById(R.id.zhaopianqiang_image_grid);
		imageListener = new ZhaopianqiangItemListener(this);
		imageGrid.setMyOnLongClickListener(imageListener);
		zanCountText = (TextView) header.findViewById(R.id.zhaopianqiang_zan_tv);
		zanCountText.setOnClickListener(this);
		commentCountText = (TextView) header.findViewById(R.id.zhaopianqiang_pinglun_tv);
		commentCountText.setOnClickListener(this);
		praiseCommentLayout = header.findViewById(R.id.zhaopianqiang_praise_layout);
		picGridView = (GridView) header.findViewById(R.id.zhaopianqiang_praise_grid);

		listView = (ListView) findViewById(R.id.zhaopianqiang_comment_list);
		// The header is added before setAdapter, which older Android versions require; item click
		// positions then count this header as position 0.
		listView.addHeaderView(header);
		// The adapter is built on commentList itself, so changes to that list appear after
		// notifyDataSetChanged.
		commentAdapter = new CommentAdapter(this);
		listView.setAdapter(commentAdapter);
		listView.setOnItemClickListener(new ZhaopianqiangItemClickListener(this));

		commentEdit = (EditText) findViewById(R.id.zhaopianqiang_comment_edit);
		commentEdit.setOnTouchListener(new ZhaopianqiangTouchListener(this));
		commentEdit.setOnFocusChangeListener(new ZhaopianqiangFocusListener(this));
		findViewById(R.id.zhaopianqiang_send_bt).setOnClickListener(this);
		findViewById(R.id.zhaopianqiang_emoticon_iv).setOnClickListener(this);
		emoticonPanel = findViewById(R.id.zhaopianqiang_emoticon_panel);
		((EmoticoPanelView) emoticonPanel).setOnEmoticoSelectedListener(this);

		optionsDialog = new OptionsDialog(this);
		optionsDialog.setOperationListener(this);
		// With delete and send-to-other hidden, the long-press dialog offers copy and collection,
		// the two cases onItemClick handles.
		optionsDialog.hide(R.id.delete);
		optionsDialog.hide(R.id.sendother);
		loadingDialog = new CircleLoadingDialog(this);
		addingDialog = new LoadingDialog(this);
		addingDialog.setLoadingText(getString(R.string.str_adding));
		toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
	}

	/**
	 * Shows the post: its owner, company, job, text and images (one image alone, several in the
	 * grid); the image grid then works on this entity.
	 */
	final void fillContent(DynamicCircleEventUtil.TypesEntity.EventListsEntity entity, String position) {
		currentItem = entity;
		ImageLoader.displayImage(entity.HeadImg, headImage);
		// The name shown is NiName, or UserCustomerName when NiName is empty, passed through
		// getFriendMotto together with the owner's id.
		nickName = CommonUtils.getFriendMotto(entity.UserCustomerId, StringUtils.isEmpty(entity.NiName) ? entity.UserCustomerName : entity.NiName);
		nameText.setText(nickName);
		companyText.setText(entity.CompanyName);
		jobText.setText(entity.ZhiWei);
		jobText.setVisibility(StringUtils.isEmpty(entity.ZhiWei) ? View.GONE : View.VISIBLE);
		contentText.setText(entity.txtContent);
		contentText.setVisibility(StringUtils.isEmpty(entity.txtContent) ? View.GONE : View.VISIBLE);
		ArrayList<String> images = getDisplayImageUrls(entity);
		// A single image goes to the large view; zero or several use the grid, which is hidden
		// when empty but still receives the empty list.
		if (images.size() == 1) {
			singleImage.setVisibility(View.VISIBLE);
			imageGrid.setVisibility(View.GONE);
			singleImage.setImageUrl(images.get(0));
		} else {
			singleImage.setVisibility(View.GONE);
			imageGrid.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
			imageGrid.setData(images);
		}
		// An empty or "0" count leaves the view's current text unchanged.
		if (StringUtils.isNotEmpty(entity.DianZanCount) && !"0".equals(entity.DianZanCount)) {
			zanCountText.setText(entity.DianZanCount);
		}
		if (StringUtils.isNotEmpty(entity.PingLunCount) && !"0".equals(entity.PingLunCount)) {
			commentCountText.setText(entity.PingLunCount);
		}
	}

	/** The time of the post: "n分钟前" as sent, other times made relative. */
	final void newGetData(String updateTime) {
		// The server's own "分钟" text is shown as it is, e.g. "5分钟前"; any other value, null
		// included, goes to formatRelativeTime.
		if (updateTime != null && updateTime.contains("分钟")) {
			timeText.setText(updateTime);
		} else {
			timeText.setText(CommonUtils.formatRelativeTime(updateTime));
		}
	}

	/**
	 * The detail row of the post (2244): who it belongs to (the menu offers deleting one's own post
	 * and complaining about others'), the account followed from the image viewer, the images sent
	 * to friends.
	 */
	final void setView(Map<String, String> info) {
		if (loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// The hint layout is hidden and the menu icon shown only once a detail row is in.
		contentLayout.setVisibility(View.GONE);
		rightMoreIcon.setVisibility(View.VISIBLE);
		// The literal string "null" is treated like a missing owner id and is replaced from the
		// row.
		if (StringUtils.isEmpty(ownerCustomerId) || "null".equals(ownerCustomerId)) {
			ownerCustomerId = info.get("UserCustomerId");
		}
		followedAccountId = info.get("AccountID");
		// When no "imgMap" entity was shown, the detail row is the only source, so an entity is
		// built from its keys and displayed; otherwise the entity already shown is kept.
		if (currentItem == null) {
			DynamicCircleEventUtil.TypesEntity.EventListsEntity entity = new DynamicCircleEventUtil.TypesEntity.EventListsEntity();
			entity.XiangPianQiangID = info.get("XiangPianQiangId");
			entity.txtContent = info.get("TxtContent");
			entity.UserCustomerId = info.get("UserCustomerId");
			entity.UserCustomerName = info.get("UserCustomerName");
			entity.NiName = info.get("niName");
			entity.HeadImg = info.get("HeadImg");
			entity.CompanyName = info.get("Company");
			entity.CompanyAddress = info.get("CompanyAddress");
			entity.ZhiWei = info.get("ZhiWei");
			entity.UpdateTime = info.get("UpdateTime");
			entity.ImgUrl = info.get("Img1");
			entity.ImgUrl2 = info.get("Img2");
			entity.ImgUrl3 = info.get("Img3");
			entity.ImgUrl4 = info.get("Img4");
			entity.ImgUrl5 = info.get("Img5");
			entity.ImgUrl6 = info.get("Img6");
			eventEntity = entity;
			fillContent(entity, position);
			newGetData(entity.UpdateTime);
		}
		// This follows whichever entity is current, which may be one set by bindEntity rather than
		// the post.
		imageUrls = getDisplayImageUrls(currentItem);
	}

	/**
	 * The image urls of a post to show large (the "s_" thumbnails swapped for "b_" pictures), in
	 * the order Img1 to Img6.
	 */
	final ArrayList<String> getDisplayImageUrls(DynamicCircleEventUtil.TypesEntity.EventListsEntity event) {
		ArrayList<String> images = new ArrayList<String>();
		if (event != null) {
			String[] all = {event.ImgUrl, event.ImgUrl2, event.ImgUrl3, event.ImgUrl4, event.ImgUrl5, event.ImgUrl6};
			for (String image : all) {
				// Null, empty and blank slots are skipped, so indexes count only real images; e.g.
				// only Img1 and Img3 set gives a list of two.
				if (image != null && image.trim().length() > 0) {
					images.add(CommonUtils.swapImagePrefix(image));
				}
			}
		}
		return images;
	}

	/** The image viewer is opened on image index of the post: a collection then carries it. */
	final void bindEntity(DynamicCircleEventUtil.TypesEntity.EventListsEntity entity, int index) {
		currentItem = entity;
		selectedImageIndex = index;
	}

	/** Puts the current user's praise first (and remembers its id for cancelling). */
	final void moveSelfToTop() {
		// Rebuilt from rawList each time, so rawList must be set before this is called.
		praiseList.clear();
		// A null current id puts every praise in the order it was received.
		String me = CurrentUser.getInstance().userCustomerId;
		for (Map<String, String> praise : rawList) {
			if (me != null && me.equals(praise.get("UserCustomerId"))) {
				// Inserting at 0 keeps the others in rawList order; if the user appears twice, the
				// later row ends up first and its id is the one kept.
				praiseList.add(0, praise);
				praiseId = praise.get("XiangPianQiangDianZanID");
			} else {
				praiseList.add(praise);
			}
		}
	}

	/** The praisers' heads sit in one row: the grid is as wide as its heads. */
	final void setupImageGrid() {
		ViewGroup.LayoutParams params = picGridView.getLayoutParams();
		// E.g. five praisers give 5 × dp2px(40) pixels; an empty list gives a width of 0.
		params.width = praiseList.size() * CommonUtils.dp2px(mContext, 40);
		picGridView.setLayoutParams(params);
	}

	/** The index of the current user's praise in praiseList, -1 when there is none. */
	private int ownPraiseIndex() {
		String me = CurrentUser.getInstance().userCustomerId;
		for (int i = 0; i < praiseList.size(); i++) {
			if (me != null && me.equals(praiseList.get(i).get("UserCustomerId"))) {
				return i;
			}
		}
		return -1;
	}

	/** Praise (5566, sent as DianZanType 0) or take one's praise back (50003). */
	private void togglePraise() {
		if (!MChatApplication.getInstance().isLogin) {
			CommonUtils.showLoginDialog(this);
			return;
		}
		// Taps are dropped while a praise is pending or before the data has loaded.
		if (isPraising || !dataLoaded) {
			return;
		}
		// Whether the user has already praised is read from praiseList, not from praiseId.
		int own = ownPraiseIndex();
		if (own >= 0) {
			if (isCancelingPraise) {
				return;
			}
			// The server is asked only once the praise's id is known (ZhaopianqiangCancelLikeCallback
			// then clears the flag); before that only the row goes.
			isCancelingPraise = StringUtils.isNotEmpty(praiseId);
			// The index of the user's row travels as the message object.
			mHandler.obtainMessage(50003, Integer.valueOf(own)).sendToTarget();
		} else {
			// Set before sending, so a second tap cannot send a second praise.
			isPraising = true;
			praiseId = "";
			mHandler.obtainMessage(5566, defaultId).sendToTarget();
		}
	}

	/** Opens the text box to answer the comment at index. */
	final void showEdt(int index) {
		// The emoji panel is hidden so the keyboard can take its place.
		emoticonPanel.setVisibility(View.GONE);
		commentEdit.requestFocus();
		// index must be a valid commentList index; the name passes through getFriendMotto, so a
		// remark can replace it in the hint.
		String name = commentList.get(index).get("niName");
		commentEdit.setHint("回复" + CommonUtils.getFriendMotto(commentList.get(index).get("UserCustomerId"), name) + ":");
		CommonUtils.showKeyboard(mContext, commentEdit);
	}

	/**
	 * Sends the comment (an answer when a comment was chosen): the row shows at once and the
	 * server's row replaces it (5544).
	 */
	private void sendComment() {
		if (!MChatApplication.getInstance().isLogin) {
			CommonUtils.showLoginDialog(this);
			return;
		}
		// The text is trimmed, so a comment of only spaces sends nothing.
		String content = commentEdit.getText().toString().trim();
		if (content.length() == 0) {
			return;
		}
		// More than 3000 characters after trimming shows text59 and leaves the text in the box.
		if (content.length() > 3000) {
			Toast.makeText(mContext, R.string.text59, Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("XiangPianQiangID", photoId);
		params.put("AccountID", CurrentUser.getInstance().accountId);
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		params.put("PingLunContent", content);
		// An empty HuiFuedUserCustomerId makes a plain comment; otherwise the comment answers that
		// user.
		params.put("HuiFuedUserCustomerId", StringUtils.isEmpty(replyToUserId) ? "" : replyToUserId);
		params.put("UserKey", MChatApplication.getInstance().UserKey);
		HttpPostFormService.configure(ApiUrls.addXiangPianQiangPingLunUrl, params, new HashMap<String, String>(), this, mHandler);
		Intent intent = new Intent(this, HttpPostFormService.class);
		startService(intent);

		// The local row has an empty comment id and "刚刚" as its time; the answered name is added
		// only while replyPosition still points into commentList.
		Map<String, String> row = new HashMap<String, String>();
		row.put("XiangPianQiangPingLunID", "");
		row.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		row.put("niName", CurrentUser.getInstance().niName);
		row.put("HeadImg", CurrentUser.getInstance().headImg);
		row.put("PingLunContent", content);
		row.put("UpdateTime", "刚刚");
		if (StringUtils.isNotEmpty(replyToUserId) && replyPosition >= 0 && replyPosition < commentList.size()) {
			row.put("HuiFuedUserCustomerId", replyToUserId);
			row.put("HuiFuedniName", commentList.get(replyPosition).get("niName"));
		}
		// Appended at the end, so the new comment shows last.
		commentList.add(row);
		commentAdapter.notifyDataSetChanged();
		mHandler.sendEmptyMessageDelayed(128, 100);
		addingDialog.show();
		// The hint goes back to a plain comment, so the next text is not shown as an answer.
		commentEdit.setHint("评论");
		replyPosition = -1;
	}

	/** Deletes the comment chosen (3002). */
	final void requestFollow(String url) {
		// The caller supplies the full URL; CommentDeleteCallback is handed this activity for the
		// reply.
		HttpRequestManager.getInstance().getText(url, new CommentDeleteCallback(this));
	}

	/** Deletes this post (3003, after "确定删除动态"). */
	final void requestCollect(String url) {
		HttpRequestManager.getInstance().getText(url, new DeletePhotoCallback(this));
	}

	/** Takes the current user's praise back (50003). */
	final void requestDelete(String url) {
		HttpRequestManager.getInstance().getText(url, new ZhaopianqiangCancelLikeCallback(this));
	}

	/** The action of a menu entry (MenuItemClickListener). */
	final int getMenuActionIndex(String menuName) {
		// Matches the label text, so it depends on the same strings showMenu puts under
		// "menu_name"; e.g. the delete label gives 5.
		if (getString(R.string.share_other).equals(menuName)) {
			return 2;
		} else if (getString(R.string.collection).equals(menuName)) {
			return 3;
		} else if (getString(R.string.send_tofriend).equals(menuName)) {
			return 4;
		} else if (getString(R.string.delete).equals(menuName)) {
			return 5;
		} else if (getString(R.string.complaint).equals(menuName)) {
			return 6;
		}
		// Any other label gives -1.
		return -1;
	}

	/** The menu of the post: one's own post can be deleted, another's complained about. */
	private void showMenu() {
		View view = LayoutInflater.from(this).inflate(R.layout.popwindow_menu, null);
		ArrayList<HashMap<String, Object>> menuItems = new ArrayList<HashMap<String, Object>>();
		// A null current id counts as not own, so the complaint entry is shown.
		boolean own = CurrentUser.getInstance().userCustomerId != null
				&& CurrentUser.getInstance().userCustomerId.equals(ownerCustomerId);
		int[] names = own
				? new int[]{R.string.share_other, R.string.collection, R.string.send_tofriend, R.string.delete}
				: new int[]{R.string.share_other, R.string.collection, R.string.send_tofriend, R.string.complaint};
		// Both lists share these pictures, so the fourth entry, delete or complaint, shows the
		// complaint icon either way.
		int[] pictures = {R.drawable.popup_share, R.drawable.popup_collection, R.drawable.popup_friend, R.drawable.complaint};
		for (int i = 0; i < names.length; i++) {
			HashMap<String, Object> item = new HashMap<String, Object>();
			item.put("menu_name", getString(names[i]));
			item.put("menu_pic", pictures[i]);
			menuItems.add(item);
		}
		ListView menuList = (ListView) view.findViewById(R.id.listview_pop_menu);
		menuList.setAdapter(new SimpleAdapter(this, menuItems, R.layout.popwindow_menu_listitem,
				new String[]{"menu_name", "menu_pic"}, new int[]{R.id.textview_mneu_item, R.id.imageview_menu_item}));
		// The listener gets the same item maps that the adapter shows.
		menuList.setOnItemClickListener(new MenuItemClickListener(this, menuItems));
		// The popup fills the screen; a tap on popuwindowTouch closes it through onClick.
		menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.findViewById(R.id.popuwindowTouch).setOnClickListener(this);
		menuPopup.showAtLocation(listView, Gravity.TOP, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageView_back:
				finish();
				break;
			case R.id.homepage_more_imageview:
				showMenu();
				break;
			case R.id.popuwindowTouch:
				menuPopup.dismiss();
				break;
			case R.id.zhaopianqiang_zan_tv:
				togglePraise();
				break;
			case R.id.zhaopianqiang_pinglun_tv:
				// A tap on the comment count starts a plain comment, clearing any reply target
				// first.
				replyToUserId = "";
				replyPosition = -1;
				commentEdit.setHint("评论");
				commentEdit.requestFocus();
				CommonUtils.showKeyboard(mContext, commentEdit);
				break;
			case R.id.zhaopianqiang_single_img:
				// The single image counts as grid item 0, so it opens through the same listener as
				// grid images.
				imageListener.OnItemClick(0);
				break;
			case R.id.zhaopianqiang_emoticon_iv:
				if (emoticonPanel.getVisibility() == View.VISIBLE) {
					emoticonPanel.setVisibility(View.GONE);
				} else {
					// The panel is left to ShowViewRunnable, which is posted 100 ms after the
					// keyboard is hidden.
					CommonUtils.hideKeyboard(mContext, commentEdit);
					mHandler.postDelayed(new ShowViewRunnable(this), 100);
				}
				break;
			case R.id.zhaopianqiang_send_bt:
				sendComment();
				break;
			default:
				break;
		}
	}

	/** An entry of the long-press options: copy the text, or collect the text or image. */
	@Override
	public void onItemClick(View v) {
		optionsDialog.dismiss();
		switch (v.getId()) {
			case R.id.copy:
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies the text as the view holds it.
				clipboard.setText(contentText.getText().toString());
				Toast.makeText(mContext, R.string.copy_success, Toast.LENGTH_SHORT).show();
				break;
			case R.id.collection:
				if (!MChatApplication.getInstance().isLogin) {
					CommonUtils.showLoginDialog(this, "该功能需要登录后才能使用");
					return;
				}
				if (currentItem == null) {
					return;
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userCustomerId", currentItem.UserCustomerId);
				ArrayList<String> images = getDisplayImageUrls(currentItem);
				// A URL is sent only for type "13" and an index in range; e.g. lastIndex 2 with
				// two images sends an empty URL.
				map.put("imgUrl", "13".equals(unusedType) && lastIndex < images.size() ? images.get(lastIndex) : "");
				map.put("xiangPianQiangId", currentItem.XiangPianQiangID);
				map.put("txtContent", currentItem.txtContent);
				map.put("headImg", currentItem.HeadImg);
				map.put("niName", currentItem.NiName);
				// unusedType is passed as the collection type.
				FavoriteSender.sendCollect(map, unusedType, mContext);
				break;
			default:
				break;
		}
	}

	@Override
	public void onEmoticoSelected(String key) {
		// A missing selection (-1) inserts at the start, since Editable.insert would throw on a
		// negative index.
		int start = Math.max(commentEdit.getSelectionStart(), 0);
		commentEdit.getText().insert(start, key);
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open emoji panel; only the next press leaves the screen.
		if (emoticonPanel.getVisibility() == View.VISIBLE) {
			emoticonPanel.setVisibility(View.GONE);
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// Dismissing the dialog before the window goes avoids a leaked-window error when the
		// request has not answered yet.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}

	/** The praisers' heads. */
	class PraiseAdapter extends BaseAdapter {
		private final Context context;
		/**
		 * Holds the list it was given, so it follows later changes to that list.
		 */
		private final List<Map<String, String>> praises;

		PraiseAdapter(Context context, List<Map<String, String>> praises) {
			this.context = context;
			this.praises = praises;
		}

		@Override
		public int getCount() {
			return praises.size();
		}

		@Override
		public Map<String, String> getItem(int index) {
			return praises.get(index);
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			// A recycled ImageView is reused; any other view is replaced by a new one.
			ImageView head = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
			int size = CommonUtils.dp2px(context, 36);
			// Each head is 36dp square, inside the 40dp per head that setupImageGrid allots.
			head.setLayoutParams(new GridView.LayoutParams(size, size));
			String headImg = getItem(index).get("HeadImg");
			// A null or empty URL shows icon_048 instead.
			if (TextUtils.isEmpty(headImg)) {
				head.setImageResource(R.drawable.icon_048);
			} else {
				ImageLoader.displayImage(headImg, head);
			}
			return head;
		}
	}

	/** The comments (ZhaopianqiangCommentAdapter's rows); a tap on a commenter's head opens that person. */
	class CommentAdapter extends ZhaopianqiangCommentAdapter {
		final ZhaopianqiangMainActivity activity;

		CommentAdapter(ZhaopianqiangMainActivity activity) {
			super(activity, activity.commentList);
			this.activity = activity;
		}

		@Override
		public View getView(int index, View convertView, ViewGroup parent) {
			View row = super.getView(index, convertView, parent);
			// A new listener is set on every bind, so a recycled row's head always refers to the
			// row's current index.
			row.findViewById(R.id.comment_head_image).setOnClickListener(new UserItemClickListener(this, index));
			return row;
		}
	}
}
