/*
 * Person detail screen. onCreate reads the intent into fields and shows what the caller passed,
 * registers a receiver for two in-app broadcasts, then requests the profile. bindCompanyInfo, fed
 * with the loaded profile, overwrites the names, images, counts and friend flag. showActionButton
 * recomputes the single action button whenever the relation changes. Clicks lead to agreeing a
 * request through ImHttpThread, opening the validation or remark screen for a result, starting a
 * chat, or opening the social page. Results from those screens either show the waiting state or
 * send the new remark to the server.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.PersonItem;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.db.RequestMessageDBManager;
import com.galvanix.ichat.network.ImHttpThread;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import common.image.loader.ImageLoader;

/**
 * A person's information page (another user's card): head image, name, remark, area, company and
 * social info, with "add friend", "agree" (for an open friend request) or "send message".
 * Callers pass othersId (account name), othersName, HeadImg, UserCustomerId and optionally
 * isFromFriend with the request message under "msg".
 */
public class PersonanInformationActivity extends CommonBaseActivity implements View.OnClickListener {

	/**
	 * Request code for the validation screen. Its success is recognised in onActivityResult by
	 * result code 6666 together with resultStr "ok".
	 */
	private static final int REQUEST_VALIDATION = 100;
	/**
	 * Request code for the remark editor. Its reply comes back with result code 64 and the new
	 * text under "info".
	 */
	private static final int REQUEST_REMARK = 101;

	String userCustomerId;// 对方的userCustomerId
	String othersId;// 对方的帐号
	/**
	 * The name passed by the caller. It serves as a fallback title, is sent to the validation
	 * screen, and titles the chat when there is no remark.
	 */
	String othersName;
	/**
	 * Starts from the intent (HeadImg, else headimg) and is replaced by the profile's image when
	 * that is non-empty. It is then forwarded to the chat screen.
	 */
	String headImg;
	/**
	 * The back name (remark) from the profile. It stays null until the profile is bound, so chat
	 * and the remark editor use their fallbacks until then.
	 */
	String oldRemark;
	// status and type of the friend request this page was opened from
	String draftText = "";
	String pendingText = "";
	/**
	 * When true, the add button shows the accept label and agrees directly instead of opening
	 * validation. addFriendResult clears it once the request is accepted.
	 */
	boolean isFromFriend;
	/**
	 * Set only when the "msg" extra is a RequestMessage. When it is null, addFriendResult skips
	 * updating the stored request.
	 */
	RequestMessage requestMessage;

	/**
	 * Starts empty, so getTypes() may be null until it is filled. The social click and
	 * addFriendResult both check for that.
	 */
	PersonItem personItem = new PersonItem();
	CircleLoadingDialog loadingDialog;

	TextView titleText;
	ImageView headImage;
	ImageView bgImage;
	ImageView sexImage;
	TextView nameText;
	TextView niNameText;
	TextView areaText;
	TextView remarkText;
	TextView companyText;
	TextView professionText;
	TextView commonCountText;
	View remarkLayout;
	View companyLayout;
	View socialLayout;
	View addFriendLayout;
	TextView addFriendText;
	View sendWaitLayout;
	View sendMessageLayout;
	TextView sendMessageText;

	Handler handler = new PersonInfoHandler(this);
	/**
	 * Kept so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private PersonanInformationReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personan_information);
		MChatApplication.addActivity(this);
		// initView must run first, because loadPersonInfo reads userCustomerId and shows
		// loadingDialog, and both are set there. The receiver is registered before the request is
		// sent.
		initView();
		receiver = new PersonanInformationReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("receiver_friend_send_successed");
		filter.addAction("com.tornerio.ui.SocialContactActivity");
		// The three-argument call with an export flag exists from API 33. Older versions use the
		// two-argument form.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// the broadcasts come from this app only
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
		loadPersonInfo();
	}

	private void initView() {
		Intent intent = getIntent();
		othersId = intent.getStringExtra("othersId");
		othersName = intent.getStringExtra("othersName");
		headImg = intent.getStringExtra("HeadImg");
		// Both key spellings are accepted, with HeadImg tried first and then headimg.
		if (StringUtils.isEmpty(headImg)) {
			headImg = intent.getStringExtra("headimg");
		}
		userCustomerId = intent.getStringExtra("UserCustomerId");
		// Without UserCustomerId, the account name stands in as the id used in requests and in
		// isSelf.
		if (StringUtils.isEmpty(userCustomerId)) {
			userCustomerId = othersId;
		}
		isFromFriend = intent.getBooleanExtra("isFromFriend", false);
		// instanceof also rejects a missing extra, so requestMessage stays null in that case.
		if (intent.getSerializableExtra("msg") instanceof RequestMessage) {
			requestMessage = (RequestMessage) intent.getSerializableExtra("msg");
			// A null status or type becomes an empty string, so later reads need no null check.
			draftText = requestMessage.status == null ? "" : requestMessage.status;
			pendingText = requestMessage.type == null ? "" : requestMessage.type;
		}

		loadingDialog = new CircleLoadingDialog(this);
		titleText = (TextView) findViewById(R.id.back_name);
		findViewById(R.id.imageView_back).setOnClickListener(this);
		headImage = (ImageView) findViewById(R.id.person_head_img);
		bgImage = (ImageView) findViewById(R.id.person_bg_img);
		sexImage = (ImageView) findViewById(R.id.person_sex_img);
		nameText = (TextView) findViewById(R.id.person_name_text);
		niNameText = (TextView) findViewById(R.id.person_niname_text);
		areaText = (TextView) findViewById(R.id.person_area_text);
		remarkText = (TextView) findViewById(R.id.person_remark_text);
		companyText = (TextView) findViewById(R.id.person_company_text);
		professionText = (TextView) findViewById(R.id.person_profession_text);
		commonCountText = (TextView) findViewById(R.id.person_common_count_text);
		remarkLayout = findViewById(R.id.person_remark_layout);
		companyLayout = findViewById(R.id.person_company_layout);
		socialLayout = findViewById(R.id.person_social_layout);
		addFriendLayout = findViewById(R.id.person_add_friend_layout);
		addFriendText = (TextView) findViewById(R.id.person_add_friend_text);
		sendWaitLayout = findViewById(R.id.person_send_wait_layout);
		sendMessageLayout = findViewById(R.id.person_send_message_layout);
		sendMessageText = (TextView) findViewById(R.id.person_send_message_text);

		remarkLayout.setOnClickListener(this);
		socialLayout.setOnClickListener(this);
		addFriendLayout.setOnClickListener(this);
		sendMessageLayout.setOnClickListener(this);

		titleText.setText("详细资料");
		// Before the profile loads, the title shows the passed name, or the account when the name
		// is empty.
		nameText.setText(StringUtils.isNotEmpty(othersName) ? othersName : othersId);
		// Both Company and CompanyName are accepted. An empty result leaves the layout's default
		// text.
		String company = intent.getStringExtra("Company");
		if (StringUtils.isEmpty(company)) {
			company = intent.getStringExtra("CompanyName");
		}
		if (StringUtils.isNotEmpty(company)) {
			companyText.setText(company);
		}
		if (StringUtils.isNotEmpty(headImg)) {
			ImageLoader.displayHeadImage(headImg, headImage);
		}
		if (StringUtils.isNotEmpty(intent.getStringExtra("BgImgUrl"))) {
			ImageLoader.displayImage(intent.getStringExtra("BgImgUrl"), bgImage);
		}
		// The remark row stays hidden and the button assumes no friendship until bindCompanyInfo
		// learns the real relation.
		remarkLayout.setVisibility(View.GONE);
		showActionButton(false);
	}

	/**
	 * Shows the button that fits the relation: none for oneself, "send message" for a friend,
	 * "agree" for an open request from this person, else "add friend".
	 */
	private void showActionButton(boolean isFriend) {
		// sendWaitLayout is hidden as well, so a shown "request sent" state is cleared whenever
		// the button is recomputed.
		addFriendLayout.setVisibility(View.GONE);
		sendWaitLayout.setVisibility(View.GONE);
		sendMessageLayout.setVisibility(View.GONE);
		if (isSelf()) {
			return;
		}
		if (isFriend) {
			sendMessageLayout.setVisibility(View.VISIBLE);
			sendMessageText.setText(R.string.send_tofriend);
		} else {
			addFriendLayout.setVisibility(View.VISIBLE);
			addFriendText.setText(isFromFriend ? "通过验证" : "加为好友");
		}
	}

	/**
	 * Returns false when no user is logged in, since the id is then null. It compares against
	 * userCustomerId after the othersId fallback.
	 */
	private boolean isSelf() {
		return CurrentUser.getInstance().userCustomerId != null
				&& CurrentUser.getInstance().userCustomerId.equals(userCustomerId);
	}

	private void loadPersonInfo() {
		// When offline, only a toast is shown: no dialog and no request, so the page keeps the
		// intent's data.
		if (!CommonUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
			return;
		}
		loadingDialog.show();
		// UserCustomerId is the viewer and PersonalUserId is the person being viewed.
		String url = ApiUrls.personalHomePage2Url + "Method=PersonalInfo&UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&PersonalUserId=" + userCustomerId
				+ "&UserKey=" + MChatApplication.getInstance().UserKey;
		HttpRequestManager.getInstance().getText(url, new PersonInfoCallback(this));
	}

	/**
	 * Binds the loaded profile: names, remark, area, sex, company, counts and the buttons.
	 */
	final void bindCompanyInfo(PersonItem.TypesBean.CompanyInfoBean info) {
		// A null or empty back name means there is no remark, and showBasicInfo then shows the
		// plain name.
		oldRemark = info.getBackName();
		if (StringUtils.isNotEmpty(info.getHeadImg())) {
			headImg = info.getHeadImg();
			ImageLoader.displayHeadImage(headImg, headImage);
		}
		if (StringUtils.isNotEmpty(info.getBgImgUrl())) {
			ImageLoader.displayImage(info.getBgImgUrl(), bgImage);
		}
		// companyName holds getNiName() and niName holds getUserName(). The first non-empty of the
		// two is shown as the name, and niName also fills a missing account id.
		String companyName = info.getNiName();
		String niName = info.getUserName();
		if (StringUtils.isEmpty(othersId)) {
			// Opened by UserCustomerId alone (the contacts list): the account comes with the profile.
			othersId = niName;
		}
		showBasicInfo(info.getContactArea(), StringUtils.isNotEmpty(companyName) ? companyName : niName,
				oldRemark, info.getSex());
		// Only a non-empty company name overwrites what initView showed from the intent.
		if (StringUtils.isNotEmpty(info.getCompanyName())) {
			companyText.setText(info.getCompanyName());
		}
		professionText.setText(info.getProfession() == null ? "" : info.getProfession());
		// The count is placed inside the text as it is, so 3 gives 共同联系人3个.
		commonCountText.setText("共同联系人" + info.getCommCount() + "个");
		// Only the value 1 counts as a friend, and only then is the remark row offered.
		boolean isFriend = info.getIsFriend() == 1;
		remarkLayout.setVisibility(isFriend ? View.VISIBLE : View.GONE);
		showActionButton(isFriend);
	}

	/**
	 * Shows the area, the name (the remark takes the title line when set) and the sex icon
	 * (1 man, 2 woman).
	 */
	final void showBasicInfo(String area, String name, String remark, int sex) {
		// With a remark, for example remark "R" and name "N", the title reads R, the nickname line
		// reads 昵称:N, and the remark row shows R.
		if (StringUtils.isNotEmpty(remark)) {
			nameText.setText(remark);
			niNameText.setText("昵称:" + (name == null ? "" : name));
			niNameText.setVisibility(View.VISIBLE);
			remarkText.setText(remark);
		} else {
			// Without a remark, an empty name falls back to othersName, the nickname line is
			// hidden and the remark row shows 未设置.
			nameText.setText(StringUtils.isNotEmpty(name) ? name : othersName);
			niNameText.setVisibility(View.GONE);
			remarkText.setText("未设置");
		}
		areaText.setText(area == null ? "" : area);
		if (sex == 1) {
			sexImage.setImageResource(R.drawable.man);
			sexImage.setVisibility(View.VISIBLE);
		} else if (sex == 2) {
			sexImage.setImageResource(R.drawable.girl);
			sexImage.setVisibility(View.VISIBLE);
		} else {
			sexImage.setVisibility(View.GONE);
		}
	}

	/**
	 * The company row opens the company's web site.
	 */
	final void setWebClickListener() {
		// Appends userCustomerId to the site URL. Until this runs, the company row has no click
		// listener, because initView sets none.
		companyLayout.setOnClickListener(new CompanyPageClickListener(this, ApiUrls.companyWebsiteUrl + userCustomerId));
	}

	/**
	 * The friend request was accepted: tells the user, marks the request agreed and offers "send
	 * message".
	 */
	final void addFriendResult(String result, int position) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// App-wide flags for other screens to read. Nothing in this class reads them.
		AppState.needReloadRequests = true;
		MChatApplication.getInstance().mIsFriendRefresh = true;
		Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
		// Both the in-memory message and the stored request, looked up by sender, are marked as
		// agreed.
		if (requestMessage != null) {
			requestMessage.status = RequestMessage.STATUS_AGREE_REQUEST;
			RequestMessageDBManager.getManager().readByAgree(requestMessage.sender, RequestMessage.STATUS_AGREE_REQUEST);
		}
		// Cleared so the person no longer counts as a pending request when the button is
		// recomputed.
		isFromFriend = false;
		// The cached profile is marked as a friend, so the bean later passed to
		// SocialContactActivity carries the new state.
		if (personItem.getTypes() != null && personItem.getTypes().getCompanyInfo() != null) {
			personItem.getTypes().getCompanyInfo().setIsFriend(1);
		}
		remarkLayout.setVisibility(View.VISIBLE);
		showActionButton(true);
	}

	private void agreeRequest() {
		// UserCustomerId1 is the current user and UserCustomerId2 is the viewed person. The
		// request is sent by ImHttpThread with this page's handler.
		ImHttpThread.getInstance().startAddFriendThread(ApiUrls.addFriendUrl + "UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId + "&UserCustomerId1="
				+ CurrentUser.getInstance().userCustomerId + "&UserCustomerId2=" + userCustomerId
				+ "&UserKey=" + MChatApplication.getInstance().UserKey, 0, handler);
	}

	private void saveRemark(String value) {
		String url;
		try {
			// Only BackName is URL-encoded, since it is free text from the editor. For example, a
			// space becomes +.
			url = ApiUrls.friendManagerUrl + "&Method=UpdateBackName&UserCustomerId="
					+ CurrentUser.getInstance().userCustomerId + "&FriendUserId=" + userCustomerId
					+ "&BackName=" + URLEncoder.encode(value, "UTF-8")
					+ "&UserKey=" + MChatApplication.getInstance().UserKey;
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run. If it
			// did, no request would be sent.
			e.printStackTrace();
			return;
		}
		HttpRequestManager.getInstance().getText(url, new PersonalInfoSaveCallback(this, value));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.person_add_friend_layout:
			// A logged-out user gets the login dialog, whatever the relation is.
			if (!MChatApplication.getInstance().isLogin) {
				CommonUtils.showLoginDialog(this);
			} else if (isFromFriend) {
				agreeRequest();
			} else {
				intent = new Intent(this, ValidationPlusFriendsAvtivity.class);
				intent.putExtra("otherName", othersName);
				intent.putExtra("otherId", othersId);
				// The validation screen's outcome comes back through onActivityResult.
				startActivityForResult(intent, REQUEST_VALIDATION);
			}
			break;
		case R.id.person_send_message_layout:
			intent = new Intent(this, ChatFriendMessageActivity.class);
			intent.putExtra("othersId", othersId);
			// The chat title prefers the remark over the passed name.
			intent.putExtra("othersName", StringUtils.isNotEmpty(oldRemark) ? oldRemark : othersName);
			intent.putExtra("headimg", headImg);
			intent.putExtra("UserCustomerId", userCustomerId);
			startActivity(intent);
			break;
		case R.id.person_remark_layout:
			intent = new Intent(this, ChangeInfoActivity.class);
			intent.putExtra("title", "设置备注");
			// maxCount 15 caps the remark length. When no remark exists, the hint text is passed
			// as oldContent.
			intent.putExtra("maxCount", 15);
			intent.putExtra("fromStr", "personInfo");
			intent.putExtra("oldContent", StringUtils.isNotEmpty(oldRemark) ? oldRemark : "备注名称不能超过15位");
			startActivityForResult(intent, REQUEST_REMARK);
			break;
		case R.id.person_social_layout:
			// Until the profile loads there is no bean to pass, so the tap does nothing.
			if (personItem.getTypes() == null || personItem.getTypes().getCompanyInfo() == null) {
				break;
			}
			intent = new Intent(this, SocialContactActivity.class);
			intent.putExtra("persionBean", personItem.getTypes().getCompanyInfo());
			intent.putExtra("otherid", userCustomerId);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes are not checked. Result 6666 with resultStr "ok" means the request was
		// sent, so the add button gives way to the waiting view.
		if (resultCode == 6666 && data != null && "ok".equals(data.getStringExtra("resultStr"))) {
			addFriendLayout.setVisibility(View.GONE);
			sendWaitLayout.setVisibility(View.VISIBLE);
		} else if (resultCode == 64 && data != null) {
			String value = data.getStringExtra("info");
			saveRemark(value == null ? "" : value);
		}
	}

	@Override
	protected void onDestroy() {
		// receiver is null only if onCreate stopped before registering it. Unregistering a
		// receiver that was never registered would throw IllegalArgumentException.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		// Undoes the addActivity call from onCreate, before super.onDestroy runs.
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}
}
