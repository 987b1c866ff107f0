/*
 * Lets the signed-in user find contacts or companies, scan QR codes, share invitations and send
 * friend or join-company requests from a single screen. A search starts from the search button,
 * the search activity result (request code 2222) or a scan result (9998). startSearch resets the
 * list and picks one of two GET endpoints through HttpRequestManager, with callback objects
 * handling the replies. Paging depends on pageIndex, loadedContacts and the fromJoinCompany flag.
 * Friend requests go through HttpAPIRequester instead, which reads getRequestParams and reports
 * back through onRequest, onSuccess and onFailed.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tornerio.adapter.BusinessContactAdapter;
import com.tornerio.adapter.PersonContactAdapter;
import com.tornerio.bean.BusinessContactInfo;
import com.tornerio.bean.response.UserInfoResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.dialog.QrCodeDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.PullDownView;
import com.tornerio.view.ScrollOverListView;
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

import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索好友的界面
 */
public class SearchBusinessContactActivity extends CommonBaseActivity implements HttpAPIResponser, View.OnClickListener, PullDownView.PullDownListener {
    /**
     * Handed to DataService in initview so the service's messages are delivered to this activity.
     */
    public Handler mHandler = new SearchBusinessContactHandler(this);
    Context context = this;
    ScrollOverListView listView;
    PullDownView pullDownView;
    BusinessContactAdapter businessAdapter;
    PersonContactAdapter contactAdapter;
    /**
     * Rows of the current search. Cleared on every new search and when going back, and indexed by
     * selectedIndex when applying to a company or sending a friend request.
     */
    ArrayList<BusinessContactInfo> contactList = new ArrayList<BusinessContactInfo>();
    ArrayList<UserInfoResponse> userInfoList;
    TextView loadingText, noFriendText, createCompanyText;
    private String scannedUserId;
    CircleLoadingDialog userInfoDialog;
    private RelativeLayout contactLayout, contactLayoutAlt;
    private HttpAPIRequester httpRequester;
    private DataService imService;
    /**
     * Its size decides in onMore whether another page is requested: fewer than 10 entries means
     * the last page has been reached.
     */
    List<BusinessContactInfo> loadedContacts = new ArrayList<BusinessContactInfo>();
    private ImageView titleLeftIcon;
    private TextView titleRightText;
    /**
     * 分页编号默认 1
     */
    int pageIndex = 1;

    /**
     * Position in contactList of the chosen row. It must be a valid index before submitApply or
     * sendAllyRequest run, or contactList.get throws IndexOutOfBoundsException.
     */
    int selectedIndex = 0;

    /**
     * 发送给对方的请求消息
     */
    private RequestMessage requestMessage;
    private EditText searchEdit;
    private TextView searchButton;
    /**
     * Holds the raw keyword until startSearch URL-encodes it in place. The encoded form is then
     * reused by every later page request from onMore.
     */
    private String queryKeyword = "";
    /**
     * 是否从加入公司入口进来的（"yes"）
     */
    String fromJoinCompany = "";
    private TextView titleText;
    /**
     * Set from the search activity's "request_str" extra. When it equals "1" the back icon returns
     * to the add-friend layout instead of closing, and while it is non-empty onResume keeps the
     * top layout hidden.
     */
    private String requestStr;
    /**
     * 判断是否需要刷新 备注名
     */
    public static boolean needRefreshBackName = false;
    /**
     * Read in onResume for the "backNameString" key, which feeds the adapter's keyword after a
     * remark name changes.
     */
    SharedPreferences settingsPrefs;

    /**
     * Switches the screen from the entry layout to the result list, empties the previous results,
     * then issues the first request. Callers must set queryKeyword, and pageIndex for user search,
     * before calling.
     */
    public void startSearch() {
        findViewById(R.id.searchBussiness_top_layout).setVisibility(View.GONE);
        findViewById(R.id.title_right_tv).setVisibility(View.INVISIBLE);
        titleText.setText("搜索结果");
        contactLayoutAlt.setVisibility(View.GONE);
        noFriendText.setVisibility(View.GONE);
        this.contactList.clear();
        listView.setVisibility(View.VISIBLE);
        pullDownView.notifyLoadFinish();
        if (contactList != null) {
            contactList.clear();
            listView.setDividerHeight(0);
            listView.setAdapter(contactAdapter);
        }
        // Encodes with the platform default charset, so a space becomes "+", for example "a b"
        // gives "a+b". Because the field is overwritten, calling startSearch twice without
        // resetting queryKeyword would encode the text a second time.
        queryKeyword = URLEncoder.encode(queryKeyword);
        // Company search and user search use different endpoints and only user search is paged.
        if (fromJoinCompany != null && "yes".equals(fromJoinCompany)) // 如果是加入公司，用不一样的接口
            searchByName();
        else // 搜索用户
            loadSearchPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 2222 is the SearchContactActivity result started from search_top_layout. 9998 is the
        // scanner result started from sweep_layout.
        switch (requestCode) {
            case 2222: // 当输入相应的关键字搜索后
                if (resultCode == RESULT_OK) {
                    loadingText.setVisibility(View.VISIBLE);
                    String reqMsg = intent.getStringExtra("request");// 搜索的关键字
                    // Stored before startSearch so that onResume, which Android runs after
                    // onActivityResult, sees a non-empty value and does not reshow the top layout.
                    String reqStr = intent.getStringExtra("request_str");
                    Logger.log("msg", ">>>>>>>==" + reqMsg);
                    requestStr = reqStr;
                    pageIndex = 1;// 重新设置为第一页去搜索
                    queryKeyword = reqMsg;
                    startSearch();
                }
                break;
            case 9998: { // 扫一扫返回结果
                if (resultCode == RESULT_OK) {
                    Bundle bundle = intent.getExtras();
                    // getString("result") is trimmed directly, so a result bundle without that key
                    // throws NullPointerException.
                    queryKeyword = bundle.getString("result").trim(); // 获取扫描结果
                    Logger.log("SearchScan", "扫一扫====扫到的内容========" + queryKeyword);
                    Intent intent_ = null;
                    // Order matters: a scan starting with "http" is always treated as a link, even
                    // if it also contains "&&". Only non-link text reaches the user-id branch.
                    if (queryKeyword.startsWith("http")) {
                        if (queryKeyword.equals("http://d.app.example")) {
                            Toast.makeText(SearchBusinessContactActivity.this, "您已下载搜脉", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent_ = new Intent(Intent.ACTION_VIEW);
                    } else if (queryKeyword.startsWith("www")) {
                        queryKeyword = "http://" + queryKeyword;
                        if (queryKeyword.equals("http://d.app.example")) {
                            Toast.makeText(SearchBusinessContactActivity.this, "您已下载搜脉", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        intent_ = new Intent(Intent.ACTION_VIEW);
                    } else if (queryKeyword != null && queryKeyword.contains("&&")) {
                        // "&&" 后面是用户的 usercustomerid
                        scannedUserId = queryKeyword.substring(queryKeyword.indexOf("&&") + 2);
                        // Everything after the first "&&" is kept, so a scan of "abc&&123" gives
                        // the id "123".
                        Logger.log("SearchUser", "用户usercustomerid======" + scannedUserId);
                        if (scannedUserId != null) {
                            // The detail request needs a login. The loading dialog is shown before
                            // the request is sent.
                            if (MChatApplication.getInstance().isLogin) {
                                userInfoDialog = new CircleLoadingDialog(this);
                                userInfoDialog.show();
                                getUserCustorme(scannedUserId);
                            } else
                                CommonUtils.showToast(this, "要先登录才能查看详情哦");
                        }
                    } else {
                        // Text that is neither a link nor an id scan is ignored with no feedback.
                        return;
                    }
                    // Only the two link branches create intent_, so the user-id branch falls
                    // through without starting an activity.
                    if (intent_ != null) {
                        intent_.setData(Uri.parse(queryKeyword));
                        startActivity(intent_);
                    }
                }
                break;
            }
        }
    }

    /**
     * Binds views and listeners and reads the entry mode. It must run after setContentView, since
     * every lookup goes through findViewById.
     */
    private void initview() {
        httpRequester = new HttpAPIRequester(this);
        imService = DataService.getInstance();
        imService.setHandler(mHandler);
        // The extra may be absent, so every check of fromJoinCompany tests for null before
        // comparing with "yes".
        fromJoinCompany = getIntent().getStringExtra("isFromJionCompany"); // 判断是否是从自己公司加入到别的公司的
        settingsPrefs = getSharedPreferences("settings", MODE_PRIVATE);
        ((TextView) findViewById(R.id.my_soumai_code_text)).setText("我的搜脉帐号:" + CurrentUser.getInstance().userCustomerName);
        findViewById(R.id.my_soumai_code_text).setOnClickListener(this);
        findViewById(R.id.s_y_s_image).setOnClickListener(this);
        findViewById(R.id.sweep_layout).setOnClickListener(this);
        findViewById(R.id.share_layout).setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.searchText);
        contactLayout = (RelativeLayout) findViewById(R.id.contact_layout);
        contactLayout.setOnClickListener(this);
        contactLayoutAlt = (RelativeLayout) findViewById(R.id.contact_layout1);
        contactLayoutAlt.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        titleText.setText(getResources().getString(R.string.aboutme_title_back_name));
        loadingText = (TextView) findViewById(R.id.Loading);
        noFriendText = (TextView) findViewById(R.id.noFriend);
        createCompanyText = (TextView) findViewById(R.id.createCompany);
        createCompanyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        createCompanyText.setOnClickListener(this);
        searchEdit = (EditText) findViewById(R.id.searchText);
        searchButton = (TextView) findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(this);
        pullDownView = (PullDownView) findViewById(R.id.contact_listView);
        pullDownView.setOnPullDownListener(this);
        titleLeftIcon = (ImageView) findViewById(R.id.title_left_iv);
        titleLeftIcon.setOnClickListener(this);
        titleRightText = (TextView) findViewById(R.id.title_right_tv);
        titleRightText.setOnClickListener(this);
        listView = (ScrollOverListView) pullDownView.getListView();
        listView.setDivider(getResources().getDrawable(R.drawable.linebg));
        listView.setOnItemClickListener(new SearchContactItemClickListener(this));
        // In join-company mode the phone-contact and invite rows are hidden and the title changes.
        // The hint changes only when the user already has a company.
        if (fromJoinCompany != null && "yes".equals(fromJoinCompany)) {// 如果是从自己公司申请加入别的公司  则要修改控件内容和样式
            contactLayout.setVisibility(View.GONE);
            contactLayoutAlt.setVisibility(View.GONE);
            if (CurrentUser.getInstance().company != null)
                searchEdit.setHint("请输入公司名称全称");
            titleText.setText("加入公司");
        }
    }

    /**
     * Sends one request with no page parameters, which is why onMore never pages this mode.
     */
    private void searchByName() { // 如果是加入公司
        String url = ApiUrls.searchCompanyUrl + "&QueryName=" + queryKeyword;
        HttpRequestManager.getInstance().getText(url, new SearchBusinessCompanyCallback(this));
    }

    /**
     * Builds the paged user search. For example, pageIndex 2 produces "&page=2&PageSize=10", so
     * the page size here must match the 10 tested in onMore.
     */
    private void loadSearchPage() {
        String url = ApiUrls.userCustomersBySearchUrl + "MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&QueryName=" + queryKeyword
                + "&page=" + pageIndex
                + "&PageSize=10";
        HttpRequestManager.getInstance().getText(url, new SearchBusinessContactCallback(this));
    }

    /**
     * Shares a webpage card with the desk logo as the image to the WechatMoments platform of
     * ShareSDK. The outcome is reported to ShareActionListener.
     */
    private void shareToWechatMoments() {
        WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
        sp.setTitle(getResources().getString(R.string.share_weixin_text));
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.desk_logo));
        String shareUrl = "http://d.app.example/niudai.aspx?uid=0";
        sp.setUrl(shareUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatFavorite = ShareSDK.getPlatform(this, WechatMoments.NAME); // 微信朋友圈。
        wechatFavorite.setPlatformActionListener(new ShareActionListener(this));
        wechatFavorite.share(sp);
    }

    /**
     * Builds the join request from the selected company row and the current user's ids and phone.
     * BusinessContactApplyCallback handles the reply.
     */
    final void submitApply() {
        Toast.makeText(context, R.string.application_submitting, Toast.LENGTH_SHORT).show();
        String url = ApiUrls.applyJoinCompanyUrl
                + "AccountID=" + contactList.get(selectedIndex).getAccountID()
                + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
                + "&AdminPhone=" + contactList.get(selectedIndex).getMobilePhone()
                + "&ApplyPhone=" + CurrentUser.getInstance().mobilePhone
                + "&CompanyUserCustomerId=" + contactList.get(selectedIndex).getUserCustomerId()
                + "&UserKey=" + MChatApplication.getInstance().UserKey;
        HttpRequestManager.getInstance().getText(url, new BusinessContactApplyCallback(this));
    }

    /**
     * Marks the pull-down view as loading and shows its footer so more rows can be requested
     * through onMore.
     */
    final void up_down_listener() {
        pullDownView.setLoadState(true, 1);
        pullDownView.notifyLoadFinish();
        pullDownView.showFooter();
        pullDownView.notifyLoadFinish();
    }

    /**
     * Read by HttpAPIRequester when sending. requestMessage must already be assigned, as
     * sendAllyRequest does before calling execute.
     */
    @Override
    public Map<String, Object> getRequestParams() {
        apiParams.put("content", requestMessage.content);
        apiParams.put("title", requestMessage.title);
        apiParams.put("sender", requestMessage.sender);
        apiParams.put("receiver", requestMessage.receiver);
        apiParams.put("type", requestMessage.type);
        return apiParams;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.contact_layout:  // 手机联系人
                intent = new Intent(this, ContactActivity.class);
                startActivity(intent);
                break;
            case R.id.share_layout:
                showShare(false, null, false);
                break;
            case R.id.contact_layout1: // 邀请朋友
                shareToWechatMoments();
                break;
            case R.id.sweep_layout: {
                Intent mipcaIntent = new Intent(this, MipcaActivityCapture.class);
                mipcaIntent.putExtra("from_where",
                        "com.tornerio.ui.SearchBusinessContactActivity");
                mipcaIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(mipcaIntent, 9998); // 扫一扫扫别的用户
            }
            break;
            case R.id.title_left_iv:
                // A value of "1" means results came from SearchContactActivity. In that case this
                // step restores the add-friend entry layout and clears requestStr so the next back
                // press finishes the activity.
                if (!StringUtils.isEmpty(requestStr) && requestStr.equals("1")) {
                    listView.setVisibility(View.GONE);
                    findViewById(R.id.searchBussiness_top_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.title_right_tv).setVisibility(View.INVISIBLE);
                    titleText.setText("添加好友");
                    contactLayoutAlt.setVisibility(View.GONE);
                    loadingText.setVisibility(View.GONE);
                    noFriendText.setVisibility(View.GONE);
                    contactList.clear();
                    requestStr = "";
                } else
                    finish();
                break;
            case R.id.my_soumai_code_text:
            case R.id.s_y_s_image: {
                // Fills the dialog from the current user's profile. The user id goes in as extra
                // content and the account name as the main content.
                QrCodeDialog qrCodeDialog = new QrCodeDialog(this);
                qrCodeDialog.setAvatarUrl(CurrentUser.getInstance().headImg);
                qrCodeDialog.setName(CurrentUser.getInstance().niName);
                qrCodeDialog.setSex(CurrentUser.getInstance().sex);
                qrCodeDialog.setCompanyName(CurrentUser.getInstance().company);
                qrCodeDialog.setExtraContent(CurrentUser.getInstance().userCustomerId);
                qrCodeDialog.setContent(CurrentUser.getInstance().userCustomerName);
                qrCodeDialog.setAddress(CurrentUser.getInstance().city);
                qrCodeDialog.show();
            }
            break;
            case R.id.createCompany: // 创建公司
                intent = new Intent(this, CreateCompanyInfoActivity.class);
                startActivity(intent);
                break;
            // The top layout is hidden straight away, and the reply arrives in onActivityResult
            // with request code 2222.
            case R.id.search_top_layout:  // 搜索联系人框式样的布局
                intent = new Intent(this, SearchContactActivity.class);
                startActivityForResult(intent, 2222);
                findViewById(R.id.searchBussiness_top_layout).setVisibility(View.GONE);
                break;
            case R.id.searchBtn:  // 搜索按钮
                // A button search always restarts at page 1 with the trimmed text of the edit box.
                pageIndex = 1;
                queryKeyword = searchEdit.getText().toString().trim();
                startSearch();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_contact_activity);
        initview();
        findViewById(R.id.search_top_layout).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        ImageLoader.getInstance().clearMemoryCache();
        super.onDestroy();
    }

    @Override
    public void onFailed(Exception e) {
        hideProgressDialog();
    }

    @Override
    public void onMore() {
        if (fromJoinCompany != null && "yes".equals(fromJoinCompany)) {
            // 加入公司的搜索不分页加载
        } else if (loadedContacts.size() < 10)
            pullDownView.hideFooter();
        else {
            pageIndex++;
            loadSearchPage();
        }
    }

    @Override
    public void onMoveDown() {
    }

    @Override
    public void onMoveUp() {
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Configures ShareSDK's one-key share dialog. QQ and Sina Weibo are hidden when they are not
     * installed, and the current location is attached only when it is known.
     */
    private void showShare(boolean silent, String platform, boolean captureView) {
        OnekeyShare oks = new OnekeyShare();
        oks.setAddress("");
        oks.setTitle("搜脉");
        oks.setTitleUrl("http://d.app.example/");
        oks.setText("您的好友向您推荐搜脉,点击下载http://d.app.example/");
        oks.setImageUrl("http://download.app.example/ichat/resource/img/logo_admin1.png");
        oks.setUrl("http://d.app.example/");
        oks.setComment(getString(R.string.share));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://d.app.example/");
        oks.setVenueName(getResources().getString(R.string.app_name));
        if (CommonUtils.isQqNotInstalled(this)) oks.addHiddenPlatform(QQ.NAME); // 未安装qq
        if (CommonUtils.isWeiboNotInstalled(this))
            oks.addHiddenPlatform(SinaWeibo.NAME); // 未安装微博
        // Coordinates are parsed only when non-empty, but a non-numeric string would still throw
        // NumberFormatException here.
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0)
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0)
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        oks.setSilent(silent);
        if (platform != null) oks.setPlatform(platform);
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    public void onRequest() {
        showProgressDialog(getResources().getString(R.string.waiting_request));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isEmpty(requestStr))
            findViewById(R.id.searchBussiness_top_layout).setVisibility(View.VISIBLE);
        // 判断是否需要刷新 备注名
        if (needRefreshBackName) {
            // needRefreshBackName is static and set outside this activity. Resetting it here means
            // the adapter refreshes once per change.
            needRefreshBackName = false;
            if (contactAdapter != null) {
                contactAdapter.setKeyword(settingsPrefs.getString("backNameString", ""));
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSuccess(Object arg0, List<?> arg1, Page arg2, String arg3, String arg4) {
        hideProgressDialog();
        if (CIMConstant.ReturnCode.CODE_200.equals(arg3))
            showToask(getResources().getString(R.string.waiting_verify));
    }

    /**
     * Builds a type "100" friend request from the selected row with status "0", then sends it to
     * the message endpoint. getRequestParams supplies the fields of requestMessage.
     */
    public void sendAllyRequest() {
        requestMessage = new RequestMessage();
        User user = UserDBManager.getManager().getCurrentUser();
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("user", user);
        body.put("requestMsg", getResources().getString(
                R.string.request_add_friend));
        body.put("receiverUserCustomId",
                contactList.get(selectedIndex).getUserCustomerId());
        body.put("sendUserCustomId",
                CurrentUser.getInstance().userCustomerId);
        body.put("status", "0");
        requestMessage.type = "100";
        requestMessage.receiver = contactList.get(selectedIndex)
                .getUserCustomerName();
        requestMessage.sender = CurrentUser.getInstance().userCustomerName;
        body.put("message", requestMessage);
        // If encoding throws, the exception is only printed and execute is skipped, so no request
        // is sent and the user is not told.
        try {
            MessageParserFactory.getFactory(this)
                    .getMessageParser(requestMessage.type)
                    .encodeContentToJson(body);
            httpRequester.execute((new BusinessContactJsonObjectTypeReference(this)
                    .getType()), null, URLConstant.MESSAGE_SEND_URL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the scanned id is encoded with Uri.encode, since it comes from scanned text.
     * SearchUserCallback handles the detail reply.
     */
    public void getUserCustorme(String userCustomerId) {
        String url = ApiUrls.userCustomerDetailUrl + "UserCustomerId=" + Uri.encode(userCustomerId) + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new SearchUserCallback(this));
    }
}
