/*
 * Shows the web page named by the "url" intent extra and links it to native screens. The WebView
 * clients keep the title bar, a progress bar, an error placeholder and a stack of titles in step
 * with navigation. After each page load, the page's getInfoToApp() result fills the product fields
 * (infoId, imageUrl, productTitle, accountId, sharedUserCustomerId). Those fields feed the share
 * popup: collecting posts them to the server and mHandler shows the reply, sharing outside goes
 * through OnekeyShare, and sending to a friend picks a contact with request code 2 before mHandler
 * builds and sends a chat message. The page can also call JsObject to open chat, profile, company
 * or payment screens, and a payment result (request code 17) reloads the page.
 */
package com.tornerio.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.ClientCertRequest;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.WebCallBackBean;
import com.tornerio.service.DataService;
import com.tornerio.service.HttpRequestService;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMessageSendCallBack so each SendMessageRequester started by the two send methods
 * reports back to onMessageSend with the server's message, or null on failure.
 */
public class ChamberAlertH5Activity extends CommonBaseActivity implements
        View.OnClickListener, SendMessageRequester.OnMessageSendCallBack {

    private WebView webView;
    private WebSettings webSettings;
    private ProgressBar progressBar;
    private TextView titleText;
    /**
     * Callback for the pre-Lollipop file chooser (request code 1). It is answered once in
     * onActivityResult and then cleared.
     */
    private ValueCallback<Uri> fileCallback;
    private Handler mHandler;
    private ImageView backImageView;
    /**
     * The "from" intent extra, or -1 when it is absent. Only sendUserPay reads it, passing it on
     * as a string.
     */
    private int from;
    /**
     * Starts as the launch URL and is overwritten in onPageFinished, so it holds the last finished
     * page. Share and send-to-friend read it, and showShare also trims it in place.
     */
    private String url, title;

    /**
     * Callback for the Lollipop and later file chooser (request code 100). onShowFileChooser
     * answers any earlier one with null before storing a new one.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * 以下变量用于分享
     */
    private ImageView shareImageView;
    private PopupWindow popupWindow;
    private ListView popupListView;
    private String infoId; 			//商品ID
    private String imageUrl;            //图片url
    private String productTitle; 		//商品标题
    private String sharedUserCustomerId;//页面中商品的UserCustomerId
    private String accountId; 			//accountId
    private String receiverHeadImg;	//分享或者发给好友时候的头像
    private String receiverName;	//分享或者发给好友时候的名称
    private String receiverId;		//分享或者发给好友时候的UserCustomerid
    private String group;			//分享或者发给好友时候是否为群
    private String receiverNiName;	//分享或者发给好友时候的ni Name
    /**
     * Gid of the last message built. onMessageSend uses it to delete the locally saved pending
     * copy before saving the server's version.
     */
    private String messageGid;
    /**
     * Last message built by either send method. onMessageSend marks it failed when the send
     * returns null.
     */
    private com.galvanix.ichat.bean.Message message;

    private ViewStub emptyViewStub; 	// 空数据ViewStub
    private View emptyView;
    private TextView emptyTextView1;
    private TextView emptyTextView2;
    private String toastMessage;
    private Toast toast;

    /**
     * True until the ViewStub has been inflated. A ViewStub can be inflated only once, so later
     * errors just make it visible again.
     */
    private boolean pendingInflate = true;
    /**
     * Reset to 0 whenever the page reports a different product ID, so the collect item is offered
     * again for a new product.
     */
    private int collected = 0;  //商品收藏状态(0 未收藏 1已收藏)
    private HttpRequestService httpService;
    /**
     * Optional follow-up text sent after the product card. The 10111 message stores msg.obj here,
     * but onActivityResult posts that message with sendEmptyMessage, so obj is null. In that case
     * onMessageSend reports the share count instead of sending text.
     */
    private String pendingMessage;
    /**
     * Stays "0" in this class. sendMessageToFriend adds a leading zero when it starts with ".", so
     * ".5" is sent as "0.5".
     */
    private String price = "0";   //分享的商品价格
    private String flag = "o2oBulk"; //分享的商品flag
    /**
     * Read from the "url2" extra only when the launch title equals the my_order string. The right
     * title button loads it.
     */
    private String orderListUrl;

    /**
     * Stack of page titles in the order WebChromeClient reports them. Back navigation pops the
     * last entry and shows the new last one, and the popup reads the last entry to choose its
     * menu.
     */
    private LinkedList<String> titleHistory = new LinkedList<String>();


    {
        // Created in an instance initializer, so the Handler exists before onCreate. The
        // no-argument constructor binds it to the looper of the thread that builds the activity.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Posted by onActivityResult once a friend has been picked. The send runs from
                    // the message queue rather than inside onActivityResult.
                    case 10111:
                        pendingMessage = (String) msg.obj;
                        sendMessageToFriend();
                        break;
                    case HandlerConstant.MSG_ADD_SHANGYEZIXUN_SHOUCANG_RESPONSE:// 收藏接口返回结果
                        //1 商品收藏成功 2 该商品已经收藏过了 0或空 商品收藏失败
                        if ("1".equals(msg.obj)) {
                            // Remembers the success, so a later tap on the collect item shows the
                            // already-collected toast without posting again.
                            collected = 1;
                            toastMessage = getResources().getString(R.string.toast_shoucang_success);
                        } else if ("0".equals(msg.obj) || "".equals(msg.obj)) {
                            toastMessage = getResources().getString(R.string.toast_shoucang_failed);
                        } else if ("2".equals(msg.obj)) {
                            toastMessage = getResources().getString(R.string.collection_over);
                        } else {
                            // Any other reply, including a null obj, returns without showing a
                            // toast.
                            return;
                        }
                        // Reuses the single Toast built in onCreate, swapping in the new text.
                        toast.setText(toastMessage);
                        toast.show();
                        break;
                }
            }
        };
    }


    /**
     * Reads the intent extras, wires the title bar, builds the WebView clients and then loads url.
     * The clients must be set before loadUrl so the first page's events reach them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chamber_alert_h5);
        // Defaults to -1 when the caller passes no "from" extra.
        from = getIntent().getIntExtra("from", -1);
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Only when the launch title is the my_order string does the right title button get its
        // "all order list" text and click listener.
        if (title != null ) {
            if (title.equals(getResources().getString(R.string.my_order))) {
                orderListUrl = getIntent().getStringExtra("url2");
                TextView tv = (TextView) findViewById(R.id.title_right_tv);
                tv.setText(getResources().getString(R.string.all_orderlist));
                findViewById(R.id.title_right_tv).setOnClickListener(this);
            }
        }
        httpService = HttpRequestService.getInstance();

        // toastMessage is still null here. Each use calls setText before show.
        toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);

        backImageView = (ImageView) findViewById(R.id.imageView_back);

        progressBar = (ProgressBar) findViewById(R.id.comment_progress);

        emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        titleText = (TextView) findViewById(R.id.back_name);

        webView = (WebView) findViewById(R.id.webview);
        // Lets page scripts call JsObject methods through the name "jsObject". On API 17 and
        // later, only methods marked @JavascriptInterface are reachable.
        webView.addJavascriptInterface(new JsObject(), "jsObject");

        webView.setVerticalScrollbarOverlay(true);
        webSettings = webView.getSettings();

        // Mixed-content mode exists from Lollipop. Compatibility mode lets an https page load some
        // http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        shareImageView = (ImageView) findViewById(R.id.imageview_share);
        shareImageView.setImageResource(R.drawable.menu3);
        shareImageView.setVisibility(View.GONE);
        shareImageView.setOnClickListener(this);
        // Zoom controls are turned on only for the help page.
        if (title != null && title.equals(getResources().getString(R.string.help))) {
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportZoom(true);
        }
        webSettings.setJavaScriptEnabled(true);
        // Network images are blocked while the page loads and unblocked in onPageFinished, so the
        // page text is not held up by images.
        webSettings.setBlockNetworkImage(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            // Runs after every page finish. It unblocks images, asks the page for product info and
            // records the final URL after any redirects.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSettings.setBlockNetworkImage(false);
                // evaluateJavascript exists only from KitKat, so on older devices the product
                // fields are never filled.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {

                    testEvaluateJavascript(view);
                }
                ChamberAlertH5Activity.this.url = url;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                super.onReceivedClientCertRequest(view, request);
                Logger.debug("msg", ">>>>>>>>>=====" + request);

            }

            // Any load error shows the empty placeholder through inflateView. The WebView's own
            // error page stays behind it.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                inflateView();
            }

            // Hands "alipays:" links to the system as ACTION_VIEW so an installed app can open
            // them. It returns true even when no app is found and the exception is swallowed, so
            // the WebView never loads that scheme itself. Every other URL returns false and loads
            // in the WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url.startsWith("alipays:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            // Shows the bar on every progress update. At 100 it hides the bar 500 ms later through
            // mHandler, so the full bar is briefly visible.
            @Override
            public void onProgressChanged(WebView view, final int progress) {

                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(progress);
                if (progress == 100) {
                    mHandler.postDelayed(new Runnable() {
                        public void run() {// 关闭progressbar
                            progressBar.setVisibility(View.GONE);
                        }
                    }, 500);
                }

            }

            // Sets the title bar, pushes the title onto titleHistory and updates the right button
            // and the share icon. Every title event pushes, so the stack grows with each report.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleText.setText(title);
                titleHistory.add(title);
                Logger.info("lqx", "onReceivedTitle:" + title);
                // When offline, this overwrites the page title just set with the launch title.
                showNoNetworkTitle();
                // The right button is visible only while the my_order title is current. The page
                // is also stepped back once right after reporting it.
                if (title.equals(getResources().getString(R.string.my_order))) {
                    findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
                    webView.goBack();//多跳一次
                } else {
                    findViewById(R.id.title_right_tv).setVisibility(View.GONE);
                }
                // The share icon appears only when the title contains either product-detail
                // string. A title must therefore be in titleHistory before showPopupWindow can
                // run.
                if (title.contains(getString(R.string.product_detail_title)) || title.contains(getString(R.string.product_detial_title))) {
                    shareImageView.setVisibility(View.VISIBLE);
                } else {
                    shareImageView.setVisibility(View.GONE);
                }
            }


            //For Android >= 5.0
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> os, FileChooserParams fileChooserParams) {
                // A still-pending callback is answered with null first, because WebView expects
                // each chooser callback to be answered before it opens another.
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
                filePathCallback = os;
                // The intent comes from the page's own accept types, and onActivityResult handles
                // it under request code 100.
                Intent i = fileChooserParams.createIntent();
                try {
                    startActivityForResult(i, 100);
                    return true;
                } catch (ActivityNotFoundException e) {
                    filePathCallback = null;
                    return false;
                }

            }


            // 旧版WebView的文件选择
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // Hidden overloads called by pre-Lollipop WebViews, so they carry no @Override.
                // All three end here, ignore acceptType and capture, always ask for images and use
                // request code 1.
                fileCallback = valueCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                openFileChooser(valueCallback);
            }


        });

        Logger.e("lqx", "ChamberAlertH5 url:" + url);

        webView.loadUrl(url);

        backImageView.setOnClickListener(this);
    }



    /**
     * 调用页面的getInfoToApp()获取商品信息
     */
    private void testEvaluateJavascript(WebView mWebView) {

        // Calls the page's getInfoToApp(). The callback gets the JSON encoding of the return
        // value, so a string result arrives wrapped in quotes with inner quotes escaped.
        mWebView.evaluateJavascript("getInfoToApp()",
                new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        // If the page has no such function or throws, the value is the text
                        // "null". Parsing it then fails and the JSONException is caught, leaving
                        // the fields unchanged.
                        Logger.debug("msg", "onReceiveValue value=" + value);

                        if (value == null) return;
                        // Removes the outer quotes and every backslash. For example
                        // "{\"ShangQingID\":\"7\"}" becomes {"ShangQingID":"7"}. Backslashes that
                        // belong inside field values are removed as well.
                        if (value.startsWith("\"")) {
                            value = value.substring(1, value.length() - 1).replaceAll("\\\\", "");
                        }

                        try {
                            JSONObject mJSONObject = new JSONObject(value);

                            // optString returns "" for a missing key. A changed or missing ID
                            // resets collected before infoId is replaced.
                            if (!mJSONObject.optString("ShangQingID").equals(infoId)) {
                                collected = 0;
                            }
                            infoId = mJSONObject.optString("ShangQingID");
                            imageUrl = mJSONObject.optString("ShangQingImg1");
                            productTitle = mJSONObject.optString("ShangQingTitle");
                            sharedUserCustomerId = mJSONObject.optString("UserCustomerId");
                            accountId = mJSONObject.optString("AccountID");
                            mJSONObject.optString("UserCustomerName");
                            mJSONObject.optString("niName");
                            mJSONObject.optString("HeadImg");
                            mJSONObject.optString("CompanyName");
                            mJSONObject.optString("MobilePhone");

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }

                    }

                });
    }


    /**
     * On the first call it inflates the stub, which replaces the stub in the layout. Later calls
     * make the stub visible again, and ViewStub passes that visibility on to the view it inflated.
     * If the stub was never found, pendingInflate stays true, emptyView stays null and nothing
     * appears. The text is set again on every call.
     */
    public void inflateView() {
        if (pendingInflate) {
            if (emptyViewStub != null) {
                emptyView = emptyViewStub.inflate();
                pendingInflate = false;
            }
        } else {
            emptyViewStub.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyTextView1 = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyTextView1.setText(R.string.text34);
            emptyTextView2 = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyTextView2.setVisibility(View.GONE);
        }
    }


    /**
     * Request codes: 17 is a payment screen, 100 the Lollipop chooser, 1 the old chooser and 2 the
     * friend picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                if (webView != null) webView.reload();
                break;
            // Case 100 falls through into case 1 with no break, so the old-style callback is also
            // checked.
            case 100:
                if (filePathCallback == null) return;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // parseResult returns null when the user cancels, which tells WebView no file
                    // was chosen.
                    filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                }
                filePathCallback = null;
                // 继续处理旧版文件选择回调
            case 1:
                // This return also skips the RESULT_OK block below, so for codes 100 and 1 the
                // method ends here whenever no old-style callback is pending.
                if (fileCallback == null) return;
                // A cancelled or empty result still answers the callback with null so WebView
                // releases the request.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                break;
        }

        // Code 2 is the friend picker started from the popup. Its extras fill the receiver fields
        // that both send methods read.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    receiverName = data.getStringExtra("cardusercustomername");
                    receiverId = data.getStringExtra("cardusercustomerid");
                    receiverHeadImg = data.getStringExtra("cardheadimg");
                    receiverNiName = data.getStringExtra("cardniname");
                    group = data.getStringExtra("group");
                    // Sends the product card through mHandler's 10111 case. The receiver fields
                    // above must be set first, and group must not be null because the send methods
                    // call equals on it.
                    mHandler.sendEmptyMessage(10111);
                    break;
            }
        }

    }

    /**
     * The back arrow goes back in the WebView and pops one title. For example, [A, B, C] becomes
     * [A, B] and shows B. With no WebView history it finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                if (webView != null) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        if (titleHistory != null && titleHistory.size() > 0) {
                            titleHistory.removeLast();
                        }
                        if (titleHistory != null && titleHistory.size() > 0) {
                            titleText.setText(titleHistory.getLast());
                        }
                        // The right button is shown only when the restored title is the my_order
                        // string.
                        if (titleText.getText().toString().equals(getResources().getString(R.string.my_order))) {
                            findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.title_right_tv).setVisibility(View.GONE);
                        }

                    } else {
                        finish();
                    }
                }
                break;
            case R.id.imageview_share://弹出框
                showPopupWindow();
                break;
            // Loads the order-list URL from "url2". The button is hidden until a later title event
            // shows it again.
            case R.id.title_right_tv:
                titleText.setText(getResources().getString(R.string.all_orderlist));
                findViewById(R.id.title_right_tv).setVisibility(View.GONE);
                webView.loadUrl(orderListUrl);
                break;
        }
    }


    /**
     * WebView calls these methods on its own background thread. That is why WebView calls inside
     * them are posted to the WebView's thread with webView.post.
     */
    public class JsObject {

        /**
         * Page-side hook only logs. The product data is read through evaluateJavascript in
         * testEvaluateJavascript.
         */
        @JavascriptInterface
        public void getInfoToApp() {
            Logger.debug("msg", ">>>>>>>>>>>>====");
        }

        /**
         * Steps the WebView back and parses jsonData into WebCallBackBean, reading only the first
         * Table row, so jsonData must hold at least one row. sendId 2 opens a chat screen, 1 opens
         * the company screen, and any other value returns without starting anything.
         */
        @JavascriptInterface
        public void getMessage(final String buideId, int sendId, String jsonData) {

            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
            WebCallBackBean bean = JSON.parseObject(jsonData, WebCallBackBean.class);
            Intent intent = new Intent();
            switch (sendId) {
                case 2://发私信
                    intent.setClass(ChamberAlertH5Activity.this, ChatFriendMessageActivity.class);
                    intent.putExtra("othersId", bean.getTable().get(0).getUserCustomerName());
                    intent.putExtra("othersName", bean.getTable().get(0).getUserCustomerName());
                    intent.putExtra("headimg", bean.getTable().get(0).getHeadImg() == null ? "" : bean.getTable().get(0).getHeadImg());
                    intent.putExtra("UserCustomerId", bean.getTable().get(0).getUserCustomerId());
                    intent.putExtra("AccountID", bean.getTable().get(0).getAccountID());
                    break;
                case 1:
                    intent.setClass(ChamberAlertH5Activity.this, SearchCompanyInfomationActivity.class);
                    JSONObject mJSONObject = new JSONObject();
                    try {
                        mJSONObject.put("CompanyAddress", bean.getTable().get(0).getCompanyAddress());
                        mJSONObject.put("MobilePhone", bean.getTable().get(0).getMobilePhone());
                        mJSONObject.put("LegalPersonName", bean.getTable().get(0).getUserCustomerName());
                        mJSONObject.put("CompanyName", bean.getTable().get(0).getCompanyName());
                        // Concatenating with "" turns the company ID into a string before it is
                        // stored.
                        mJSONObject.put("CompanyID", bean.getTable().get(0).getCompanyID() + "");
                        mJSONObject.put("BgImageUrl", "http://web.img.shop-portal.example/weixinstore/20160415/b_617_201604151050261212.jpg");

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    // The company details travel as a single JSON string extra rather than
                    // separate extras.
                    intent.putExtra("companyBean", mJSONObject.toString());
                    break;
                default:
                    return;
            }
            startActivity(intent);

        }

        /**
         * jsonData itself is used as the user ID. Logged-in users see the profile screen, others
         * go to login with NotGoMain set. An empty jsonData still steps the WebView back but opens
         * nothing.
         */
        @JavascriptInterface
        public void getZuJiUserInfo(String jsonData) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
            if (!StringUtils.isEmpty(jsonData)) {
                Intent intent = new Intent();
                if (MChatApplication.getInstance().isLogin) {
                    intent = new Intent(ChamberAlertH5Activity.this, PersonanInformationActivity.class);
                    intent.putExtra("UserCustomerId", jsonData);
                } else {
                    intent = new Intent(ChamberAlertH5Activity.this, LoginNewActivity.class);
                    intent.putExtra("NotGoMain", true);
                }
                startActivity(intent);
            }
        }

        /**
         * Unlike the other payment hooks, this one leaves the WebView where it is and forwards
         * from as "isInquiry". The result comes back as request code 17, which reloads the page.
         */
        @JavascriptInterface
        public void sendUserPay(String body, int sendId, String jsonData) {
            Logger.debug("msg", ">>>>>>>>>=sendUserPay===");
            Intent intent = new Intent();
            intent.setClass(ChamberAlertH5Activity.this, Order_PayMent_Mode_Activity.class);
            intent.putExtra("isInquiry", from + "");
            intent.putExtra("order", jsonData);
            startActivityForResult(intent, 17);

        }

        /**
         * Steps back, then opens the payment screen with the order JSON. Its result (code 17)
         * reloads the page.
         */
        @JavascriptInterface
        public void sendDetailPay(String body, int sendId, final String jsonData) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
            Intent intent = new Intent();
            intent.setClass(ChamberAlertH5Activity.this, Order_PayMent_Mode_Activity.class);
            intent.putExtra("order", jsonData);
            startActivityForResult(intent, 17);
        }

        /**
         * Same flow as sendDetailPay: step back, open the payment screen, reload when it returns
         * under code 17.
         */
        @JavascriptInterface
        public void sendPay(String body, int sendId, final String jsonData) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.goBack();
                }
            });
            Intent intent = new Intent();
            intent.setClass(ChamberAlertH5Activity.this, Order_PayMent_Mode_Activity.class);
            intent.putExtra("order", jsonData);
            startActivityForResult(intent, 17);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the current product as a collection entry. mHandler is passed along for the reply, and
     * its collection case expects "1", "2", "0" or "".
     */
    private void addCollection2() {

        String url = ApiUrls.addShouCangUrl;
        Map<String, String> params = new HashMap<String, String>();
        params.put("InfoType", "1"); // 1：商品
        params.put("InfoID", infoId); // 商品ID
        params.put("InfoImgUrl", imageUrl); // 商品图片url
        // When the title contains the bracketed label, the first four characters are cut, which
        // fits a two-character label at the very start. productTitle itself changes, so later
        // shares and messages see the shorter title.
        if (productTitle != null && productTitle.contains("[" + getResources().getString(R.string.accommdate) + "]")) {
            productTitle = productTitle.substring(4, productTitle.length());
        }
        // InfoContent is a JSON object built by concatenating strings. Field values are inserted
        // as they are, without escaping.
        String content = "{\"content\":"
                + "{\"ShouCangedUserCustomerId\":\"" + sharedUserCustomerId + "\","
                + "\"shangqing_flag\":\"" + flag + "\","
                + "\"shangqing_img\":\"" + imageUrl + "\","
                + "\"shangqing_infoid\":\"" + infoId + "\","
                + "\"shangqing_isTrad\":\"" + "0" + "\","
                + "\"shangqing_price\":\"" + price + "\","
                + "\"shangqing_title\":\"" + productTitle + "\","
                + "\"shangqing_accountid\":\"" + accountId + "\"},"
                + "\"fileType\":\"" + "8" + "\","
                + "\"headimg\":\"" + CurrentUser.getInstance().headImg + "\","
                + "\"niname\":\"" + CurrentUser.getInstance().niName + "\","
                + "\"usercustomerid\":\"" + CurrentUser.getInstance().userCustomerId + "\","
                + "\"sender\":\"" + CurrentUser.getInstance().userCustomerName + "\","
                + "\"type\":\"0\"}";
        Logger.debug("cccccccccc", "content = " + content);
        try {
            // UTF-8 is always supported in Java, so this catch does not run in practice. The whole
            // JSON text is encoded before it is placed in the form.
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        params.put("InfoContent", content); // 内容
        params.put("InfoPublisher", productTitle); // 商品标题
        params.put("IsImg", "0");
        params.put("AccountID", CurrentUser.getInstance().accountId); // 自己的accountId
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId); // 自己的userCustomerId
        params.put("ShouCangedAccountID", accountId); // 被收藏商品的accountId
        params.put("ShouCangedUserCustomerId", sharedUserCustomerId); // 被收藏商品的userCustomerId
        params.put("WebSiteID", "0");
        params.put("WebSiteName", "");
        params.put("WebSiteSmallLogoUrl", "");
        params.put("WebSiteHomeUrl", "");
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        httpService.postRequest(params, url, mHandler);

    }

    /**
     * Clears the cache and history before destroy. The field is then nulled, so the null checks in
     * onClick and onActivityResult skip the WebView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * The back key mirrors the back arrow but pops the title before calling goBack. It never calls
     * super for this key, so all back handling happens here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                if (titleHistory != null && titleHistory.size() > 0) {
                    titleHistory.removeLast();
                }
                if (titleHistory != null && titleHistory.size() > 0) {
                    titleText.setText(titleHistory.getLast());

                }
                if (titleText.getText().toString().equals(getResources().getString(R.string.my_order))) {
                    findViewById(R.id.title_right_tv).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.title_right_tv).setVisibility(View.GONE);
                }
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示popwindow
     */
    private void showPopupWindow() {
        // Builds a fresh menu and popup on every tap of the share icon. That icon is visible only
        // after onReceivedTitle has pushed a title, so titleHistory.getLast() has an entry.
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.popwindow_menu, null);
        // 设置按钮的点击事件
        contentView.findViewById(R.id.popuwindowTouch).setOnTouchListener(
                new View.OnTouchListener() {

                    // A touch on the overlay dismisses the popup. Returning false lets the touch
                    // carry on to the view.
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        popupWindow.dismiss();
                        return false;
                    }
                });

        String[] name = null;
        int[] names = null;
        // The fourth item, complaint, is offered only when the last title exactly equals this
        // literal.
        if ("商品详情".equals(titleHistory.getLast())) {//商品详情
            name = new String[]{getResources().getString(R.string.collection), getResources().getString(R.string.share_other), getResources().getString(R.string.send_tofriend), getString(R.string.complaint)};
            names = new int[]{R.drawable.popup_collection, R.drawable.popup_share, R.drawable.popup_friend, R.drawable.complaint};
        } else {
            name = new String[]{getResources().getString(R.string.collection), getResources().getString(R.string.share_other), getResources().getString(R.string.send_tofriend)};
            names = new int[]{R.drawable.popup_collection, R.drawable.popup_share, R.drawable.popup_friend};
        }

        popupListView = (ListView) contentView.findViewById(R.id.listview_pop_menu);

        // name and names are paired by index. The map keys tie each pair to the item layout's text
        // and image views.
        List<HashMap<String, Object>> data = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i < name.length; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("menu_name", name[i]);
            map.put("menu_pic", names[i]);
            data.add(map);
        }

        SimpleAdapter simpleAdapter = new SimpleAdapter(this, data, R.layout.popwindow_menu_listitem,
                new String[]{"menu_name", "menu_pic"}, new int[]{R.id.textview_mneu_item, R.id.imageview_menu_item});

        popupListView.setAdapter(simpleAdapter);
        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Positions follow the order of the name array: collect, share outside, send to
            // friend, complaint.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:// 收藏
                        // When the product is already collected, the toast is shown and no request
                        // is posted.
                        if (collected == 1) {
                            toastMessage = getResources().getString(R.string.collection_over);
                            toast.setText(toastMessage);
                            toast.show();
                            popupWindow.dismiss();
                        } else {
                            popupWindow.dismiss();
                            addCollection2();
                        }
                        break;
                    case 1:// 分享外部
                        popupWindow.dismiss();
                        showShare(false, null, false);
                        break;
                    case 2:// 分享给好友
                        if (popupWindow != null && popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                        // The picker's result returns to onActivityResult with code 2, which
                        // starts the send.
                        Intent mIntent = new Intent(ChamberAlertH5Activity.this, MyFridendListOfShareActivity.class);
                        mIntent.putExtra("type", "1");
                        startActivityForResult(mIntent, 2);
                        break;
                    case 3:// 投诉
                        popupWindow.dismiss();
                        Intent intent = new Intent(ChamberAlertH5Activity.this, ComplaintActivity.class);
                        // Complaints use InfoType "2", while collection posts InfoType "1" for the
                        // same infoId.
                        intent.putExtra("InfoType", "2");
                        intent.putExtra("InfoID", infoId);
                        startActivity(intent);
                        break;
                }

            }
        });

        // A full-screen popup with a translucent backdrop. Being focusable and touchable outside
        // lets the back key and outside touches close it.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // On Android N and later the height is set to the space below the share icon. For example,
        // an icon bottom at y = 200 on a 1920-pixel screen gives a height of 1720.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            shareImageView.getLocationInWindow(location); //shareImageView是被点击的View
            int y = location[1] + shareImageView.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(this);
            popupWindow.setHeight(screenHeight - y);
        }
        popupWindow.showAsDropDown(shareImageView);
    }

    /**
     * Trims the tracking parameters from url, changing the field itself, then shares it with the
     * product title and image. Callers here always pass platform as null, so no fixed platform is
     * set.
     */
    private void showShare(boolean silent, String platform, boolean showContentEdit) {
        OnekeyShare oks = new OnekeyShare();

        // Everything from the parameter onward is cut. For example "p?id=3&SoleUserId=9&x=1"
        // becomes "p?id=3".
        if (url.contains("&SoleUserId=")) {
            url = url.substring(0, url.indexOf("&SoleUserId"));
        }
        if (url.contains("&MyUserCustomerId")) {
            url = url.substring(0, url.indexOf("&MyUserCustomerId"));
        }

        String text = url;
        // The extra query parameters are added only to the title link and link URL. The share text
        // stays the bare page URL.
        String titleUrl = url + "&smdownloadurl=http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ui&IsPreview=2";
        String title = productTitle;

        Logger.debug("msg", ">>>>>>>>===leathes ==" + titleUrl);

        oks.setAddress("");
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        // 分享文本
        oks.setText(text);
        // 分享网络图片
        oks.setImageUrl(imageUrl);
        oks.setUrl(titleUrl);
        oks.setComment(getString(R.string.share));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.shop-portal.example");

        oks.setVenueName(this.getResources().getString(R.string.app_name));
        // QQ and Weibo are hidden from the share grid when their apps are not installed.
        if (CommonUtils.isQqNotInstalled(this)) {
            oks.addHiddenPlatform(QQ.NAME);
        }
        if (CommonUtils.isWeiboNotInstalled(this)) {
            oks.addHiddenPlatform(SinaWeibo.NAME);
        }

        // Location is attached only when the stored strings are non-empty.
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }
        oks.setSilent(silent);

        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 在自动授权时禁用SSO方式
        oks.disableSSOWhenAuthorize();
        oks.show(this);

    }

    /**
     * A null reply means the send failed, so the local copy is re-saved with status "-1". On
     * success the pending copy is swapped for the server's message by gid, then either the
     * follow-up text is sent or the share count URL is requested.
     */
    @Override
    public void onMessageSend(com.galvanix.ichat.bean.Message message) {
        if (message == null) {//发送出去的消息返回为空
            this.message.status = "-1";
            MessageDBManager.getManager().saveMessage(this.message);
        } else {
            MessageDBManager.getManager().deleteById(messageGid);
            MessageDBManager.getManager().saveMessage(message);
            GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
            Toast.makeText(getApplicationContext(),
                    R.string.share_success, Toast.LENGTH_SHORT).show();
            if (pendingMessage != null && pendingMessage.length() > 0) {
                sendMessage1(pendingMessage);
            } else {
                DataService.getInstance().loadUrl(
                        ApiUrls.shareSumUrl + infoId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);
            }

        }

    }

    /**
     * Sends a plain-text follow-up with an empty fileType. It is saved locally with status "-1"
     * before the request, so it shows at once. Clearing pendingMessage stops onMessageSend from
     * sending it again.
     */
    private void sendMessage1(String content) {
        message = new com.galvanix.ichat.bean.Message();
        // The gid comes from the current time in milliseconds and is the key onMessageSend deletes
        // by.
        message.gid = String.valueOf(System.currentTimeMillis());
        messageGid = message.gid;
        message.sender = CurrentUser.getInstance().userCustomerName;
        message.receiver = receiverName;
        message.receiver_headimg = receiverHeadImg;
        message.fileType = "";
        message.file = null;
        // Group messages are wrapped by GroupMessageParser and carry the receiver's name and
        // avatar. Direct messages carry the sender's own.
        if (group.equals("1")) {
            message.type = "1";
            message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(content, UserDBManager.getManager().getCurrentUser(), "0", "", message.fileType);
            message.niname = receiverNiName;
            message.headimg = receiverHeadImg;
        } else {
            message.content = content;
            message.type = "0";
            message.niname = CurrentUser.getInstance().niName;
            message.headimg = CurrentUser.getInstance().headImg;
        }
        message.receiver_niname = receiverNiName;

        message.receivercustomerid = receiverId;
        message.usercustomerid = CurrentUser.getInstance().userCustomerId;
        message.createTime = String.valueOf(System.currentTimeMillis());
        message.status = "-1";
        MessageDBManager.getManager().saveMessage(message);
        pendingMessage = "";
        new SendMessageRequester(message, this).execute();
        DataService.getInstance().loadUrl(
                ApiUrls.shareSumUrl + infoId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey);

    }

    /**
     * Sends the product as a card message (fileType "8") whose content is the JSON of the extras
     * map. It is saved locally as pending before the request. Setting MessageFragment.needRefresh
     * flags that screen to reload.
     */
    private void sendMessageToFriend() {
        MessageFragment.needRefresh = true;
        message = new com.galvanix.ichat.bean.Message();
        message.gid = String.valueOf(System.currentTimeMillis());
        messageGid = message.gid;
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("shangqing_title", productTitle);
        extras.put("shangqing_img", imageUrl);
        extras.put("shangqing_infoid", infoId);
        extras.put("shangqing_url", url);
        extras.put("shangqing_isTrad", "0");
        extras.put("shangqing_flag", flag);
        extras.put("shangqing_accountid", accountId);
        // Adds a leading zero to prices such as ".5", giving "0.5". Empty prices pass through
        // unchanged.
        extras.put("shangqing_price", StringUtils.isNotEmpty(price) && price.startsWith(".") ? "0" + price : price);
        message.sender = CurrentUser.getInstance().userCustomerName;
        message.receiver = receiverName;
        message.receiver_headimg = receiverHeadImg;
        extras.put("shangqing_type", "5");
        message.fileType = "8";
        message.file = null;

        if (group.equals("1")) {
            message.type = "1";
            message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(JSON.toJSONString(extras), UserDBManager.getManager().getCurrentUser(), "0", "", message.fileType);
            message.niname = receiverNiName;
            message.headimg = receiverHeadImg;
        } else {
            message.content = JSON.toJSONString(extras);
            message.niname = CurrentUser.getInstance().niName;
            message.headimg = CurrentUser.getInstance().headImg;
            message.type = "0";
        }

        message.receiver_niname = receiverNiName;
        message.receivercustomerid = receiverId;
        message.usercustomerid = CurrentUser.getInstance().userCustomerId;
        message.createTime = String.valueOf(System.currentTimeMillis());
        message.status = "-1";
        MessageDBManager.getManager().saveMessage(message);
        new SendMessageRequester(message, this).execute();
    }

    /**
     * 无网络时显示传入的标题
     */
    private void showNoNetworkTitle() {
        // With the network available the page title is kept. Offline, the launch title replaces it
        // unless that title is empty.
        if (CommonUtils.isNetworkAvailable(getApplicationContext()))
            return;
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }
}
