/*
 * Lists a user's contacts fetched from the personal-home-page API with Method=FriendInfo. Type "1"
 * is titled 共同人脉 and any other type 商业人脉. The fetch goes through HttpRequestManager with
 * CommonFriendCallback, and FriendListAdapter binds each entry into a row whose clicks reach
 * PersonCommonFriendsItemClickListener with the row position as tag. sendFriendRequest fills
 * requestMessage and then runs HttpAPIRequester, with this activity as its HttpAPIResponser.
 * getRequestParams reads that same requestMessage, so a friend request must be built before its
 * parameters are asked for.
 */
package com.tornerio.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.PersonCommonFriend;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.recycleview.SoleRecyclerView;
import com.example.ui.R;
import com.galvanix.cim.nio.constant.CIMConstant;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.app.URLConstant;
import com.galvanix.ichat.bean.Page;
import com.galvanix.ichat.bean.RequestMessage;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.MessageParserFactory;
import com.galvanix.ichat.network.HttpAPIRequester;
import com.galvanix.ichat.network.HttpAPIResponser;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonCommonfriendsActivity extends CommonBaseActivity implements View.OnClickListener, HttpAPIResponser,
		SoleRecyclerView.OnAdapterLoadingListener {

	private ImageView backButton;
	private TextView titleView;
	SoleRecyclerView recyclerView;
	/**
	 * Overwritten by every convert call, so it holds the row bound most recently, not a clicked
	 * row.
	 */
	private RecyclerItemHolder adapterHelper;
	private HttpAPIRequester requester;
	FriendListAdapter adapter;
	ArrayList<PersonCommonFriend.ContentEntity.DataInfoEntity> friends;
	/**
	 * Likewise the last item bound, not the one tapped.
	 */
	PersonCommonFriend.ContentEntity.DataInfoEntity currentEntity;
	CircleLoadingDialog progressDialog;
	RelativeLayout rootLayout;
	private RequestMessage requestMessage;
	private String types = "";
	private String personalUserId = "";
	/**
	 * Integer.valueOf throws NumberFormatException if the isfriend extra is not numeric.
	 */
	int isFriend = 0;
	private int pendingCount = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_commonfriends_layout);
		// Must be non-null, because initview calls types.equals.
		types = getIntent().getStringExtra("types");
		progressDialog = new CircleLoadingDialog(this);
		personalUserId = getIntent().getStringExtra("personalUserId");
		if (StringUtils.isNotEmpty(getIntent().getStringExtra("isfriend"))) {
			isFriend = Integer.valueOf(getIntent().getStringExtra("isfriend"));
		}
		requester = new HttpAPIRequester(this);
		initview();
		// Runs after progressDialog is created, since loadFriendInfo shows it first.
		loadFriendInfo();

	}

	private void initview() {
		rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
		// The root layout starts hidden.
		rootLayout.setVisibility(View.GONE);
		recyclerView = (SoleRecyclerView) findViewById(R.id.person_commonfriends_recyclerview);
		recyclerView.setOnAdapterLoadingListener(this);
		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.back_name);
		titleView.setText(types.equals("1") ? "共同人脉" : "商业人脉");
	}

	public Handler mHandler = new PersonCommonfriendsHandler(this);


	/**
	 * position indexes friends. The receiver's custom id and nickname come from that entry, and
	 * the sender's from CurrentUser.
	 */
	final void sendFriendRequest(int position) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		requestMessage = new RequestMessage();

		User user = UserDBManager.getManager().getCurrentUser();
		params.put("user", user);

		params.put("requestMsg", "请求加你为好友");

		params.put("receiverUserCustomId", friends.get(position).getUserCustomerId());
		params.put("sendUserCustomId", CurrentUser.getInstance().userCustomerId);
		params.put("status", "0");

		// "100" selects the message parser and is also the type sent in getRequestParams.
		requestMessage.type = 100 + "";
		requestMessage.receiver = friends.get(position).getNiName();
		requestMessage.sender = CurrentUser.getInstance().userCustomerName;
		params.put("message", requestMessage);

		// If the parser lookup or encoding throws, the stack trace is printed and execute is never
		// reached, so nothing is sent.
		try {
			MessageParserFactory.getFactory().getMessageParser(requestMessage.type)
					.encodeContentToJson(params);
			requester.execute(new CommonFriendsJsonType(PersonCommonfriendsActivity.this).getType(), null, URLConstant.MESSAGE_SEND_URL);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * api请求完成
	 */
	@Override
	public void onSuccess(Object arg0, List<?> arg1, Page arg2, String arg3, String message) {
		hideProgressDialog();
		// Only return code 200 gets a toast; any other code just hides the dialog.
		if (CIMConstant.ReturnCode.CODE_200.equals(arg3)) {
			showToask("发送请求成功，等待对方验证!");
		}
	}

	/**
	 * api请求成前
	 */
	@Override
	public void onRequest() {
		showProgressDialog("正在请求,请稍后......");
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onFirstItemVisible(boolean arg0) {

	}

	@Override
	public void onFailed(Exception arg0) {
		hideProgressDialog();
	}

	@Override
	public Map<String, Object> getRequestParams() {
		// apiParams is inherited and reused, so each call overwrites these five keys.
		// requestMessage must already be set by sendFriendRequest.
		apiParams.put("content", this.requestMessage.content);
		apiParams.put("title", this.requestMessage.title);
		apiParams.put("sender", this.requestMessage.sender);
		apiParams.put("receiver", this.requestMessage.receiver);


		apiParams.put("type", this.requestMessage.type);

		return apiParams;
	}

	/**
	 * Created at field initialisation, so each listener holds this activity from construction.
	 */
	private View.OnClickListener searchClickListener = new PersonCommonfriendsClickListener(this);
	private View.OnClickListener itemClickListener = new PersonCommonFriendsItemClickListener(this);

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; row clicks go to itemClickListener.
		switch (v.getId()) {
		case R.id.imageView_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	/*
	 * 获取人脉数据
	 */
	private void loadFriendInfo() {
		progressDialog.show();
		// A fresh empty list replaces any earlier entries before each load.
		friends = new ArrayList<>();
		// Example: with types "1" the URL ends "...&Method=FriendInfo&PersonalUserId=<id>&Type=1".
		String friendUrl = ApiUrls.personalHomePageUrl + "UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey="
				+ MChatApplication.getInstance().UserKey + "&Method=FriendInfo" + "&PersonalUserId=" + personalUserId
				+ "&Type=" + types;
		Logger.log("msg", ">>>>>>>>>>==url=" + friendUrl);
		HttpRequestManager.getInstance().getText(friendUrl, new CommonFriendCallback(PersonCommonfriendsActivity.this));
	}

	class FriendListAdapter extends SimpleRecyclerAdapter<PersonCommonFriend.ContentEntity.DataInfoEntity> {

		public FriendListAdapter(Context context, int layoutId,
				ArrayList<PersonCommonFriend.ContentEntity.DataInfoEntity> items) {
			super(context, layoutId, items);
		}

		@Override
		protected void convert(RecyclerItemHolder helper, int position,
				final PersonCommonFriend.ContentEntity.DataInfoEntity item) {
			adapterHelper = helper;
			currentEntity = item;
		    // The customer id, as a string, is the key passed with the nickname to getFriendMotto
		    // to choose the displayed name.
		    String noteName = "" + item.getUserCustomerId();
			String userName = CommonUtils.getFriendMotto(noteName, item.getNiName());
			if (StringUtils.isNotEmpty(item.getHeadImg())) {
				adapterHelper.setUserHeadImage(R.id.item_img_left, (String) item.getHeadImg());
				adapterHelper.setVisibility(R.id.item_img_left_txt, View.GONE);
				adapterHelper.setVisibility(R.id.item_img_left, View.VISIBLE);
			} else {
				// Without a head image, the last character of the name becomes a text avatar, for
				// example "张三" shows "三".
				adapterHelper.setVisibility(R.id.item_img_left_txt, View.VISIBLE);
				adapterHelper.setVisibility(R.id.item_img_left, View.GONE);
				if (StringUtils.isNotEmpty(userName)) {
					adapterHelper.setText(R.id.item_img_left_txt, userName.substring(userName.length() - 1));
				}
			}
			// An empty city falls back to the country.
			if (StringUtils.isNotEmpty(item.getCity())) {
				adapterHelper.setText(R.id.item_content_address, item.getCity());
			} else {
				adapterHelper.setText(R.id.item_content_address, item.getCountry());
			}
			adapterHelper.setText(R.id.item_top_username, userName);
			adapterHelper.setText(R.id.item_top_company, item.getCompany());
			// Example: big "IT" and mid "Software" give "IT Software". Only big gives "IT " with a
			// trailing space, and only mid gives "Software".
			String topStr = "";
			if (!TextUtils.isEmpty(item.getBigIndustryName())) {
				topStr = item.getBigIndustryName() + " ";
			}
			if (!TextUtils.isEmpty(item.getMidIndustryName())) {
				topStr += item.getMidIndustryName();
			}
			adapterHelper.setText(R.id.item_bottom_product, topStr);
			// The row position is stored as the tag so the item click listener can find its entry.
			adapterHelper.setClickListenerWithTag(R.id.item_search_rm_layout, itemClickListener, position);

		}
	}

}
