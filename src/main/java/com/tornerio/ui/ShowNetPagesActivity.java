/*
 * Displays a web page from the Intent's "url" extra inside a WebView and wraps it with native
 * features chosen by boolean Intent flags: a share or menu button, product collection, sending a
 * product card to a chat friend, and a JavaScript bridge. onCreate reads the flags, lets
 * initTypeFrom fill product and share fields, configures the WebView clients, loads the URL
 * (sometimes rewritten first) and then asks initShangqingdate for product details that overwrite
 * those fields. onReceivedTitle records each title in titleHistory and decides whether the
 * right-hand menu is shown, while the back arrow and back key pop that history according to
 * lastTitleState. The send-to-friend path runs through the friend picker (request 2),
 * ShareConfirmDialog, mHandler, sendMessageToFriend and onMessageSend. The static isUseJs flag,
 * set by bridge calls, makes the next onResume rewind the WebView history.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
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
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.popup.ShareConfirmDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alibaba.fastjson.JSON;
import com.tornerio.bean.BeltProductDeatialBean;
import com.tornerio.bean.CollectionWshop;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.bean.LandLordUtil;
import com.tornerio.bean.ZHBean;
import com.tornerio.dialog.InputDialog;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.GlobalMediaPlayer;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.MessageDBManager;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.message.parser.GroupMessageParser;
import com.galvanix.ichat.network.SendMessageRequester;
import com.galvanix.ichat.util.ChatTools;
import com.galvanix.ichat.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示一个链接的内容
 */
public class ShowNetPagesActivity extends CommonBaseActivity implements SendMessageRequester.OnMessageSendCallBack {
	/**
	 * Created in onCreate and set to null in onDestroy, so code that runs after destruction cannot
	 * use it.
	 */
	private WebView webView;
	private WebSettings webSettings;
	private ProgressBar progressBar;
	/**
	 * Page-variant flags, each read from a boolean Intent extra in onCreate; more than one can be
	 * true, and the order of the if/else chains in onReceivedTitle, initTypeFrom and showShare
	 * decides which one wins.
	 */
	private boolean isProductDetail;
	private boolean isWshop;
	private boolean isFromWShop;
	private boolean isO2O;
	private boolean isO2OBulk;
	private boolean isZhList, isBulk;
	/**
	 * Fallback title from the "title" extra, shown only by showNoNetworkTitle when there is no
	 * network and no product or exhibition variant applies.
	 */
	private String title;
	private String titleName;
	private TextView titleTextView;
	private ImageView backImageView;
	/**
	 * url is the address actually loaded; initTypeFrom and onCreate may append query text before
	 * loading and showShare may cut it afterwards. lastTitleState holds a checkout or registration
	 * page title that changes back handling, and an empty value means back closes the activity.
	 */
	private String url = "", lastTitleState = "";
	/**
	 * Set whenever a login dialog or login screen is opened; onResume clears it and recreates the
	 * activity if the user is logged in by then.
	 */
	private boolean pendingLoginAction;

	private ZHBean.TypesBean.DataListBean zhBean;
	private com.galvanix.ichat.bean.Message message;
	private String messageGid;
	/**
	 * Only the non-belt branch of initShangqingdate assigns this field, so it stays null until
	 * that response arrives, and the isO2OBulk branch of onReceivedTitle keeps the menu hidden
	 * while it is null.
	 */
	private LandLordUtil landLordUtil;
	private CompanyReleaseBean.DataListBean companyReleaseBean;
	private ImageView shareImageView;
	/**
	 * Set by the detail request's onError when the network is up; from then on onReceivedTitle
	 * leaves the menu hidden.
	 */
	private boolean productDeleted;
	/**
	 * rightImgLayout holds the share or menu icon and is also the anchor for the popup menu;
	 * boomLayout is hidden in onCreate and only gets a click listener for the isZhDetail variant.
	 */
	private LinearLayout rightImgLayout, boomLayout;
	private PopupWindow popupWindow;
	private ListView popupListView;

	/**
	 * Receiver fields come from the friend picker's result (request code 2); pendingMessage holds
	 * extra text from handler message 10111 that is sent after the product card succeeds.
	 */
	private String isGroup, receiverName, receiverHeadImg, receiverNiname, receiverCustomerId, pendingMessage;

	private String storeName, storeLogo, providerId;
	private String  isTrad, exhId, userCustomerId;
	private boolean isZhDetail;
	private boolean isActivity;
	private String imgUrl, hangQiTitle;

	private ShareConfirmDialog shareDialog;
	/**
	 * Product fields start from Intent extras in initTypeFrom and are overwritten by the detail
	 * response; shangqingFlag is a variant tag written into collection and chat payloads and stays
	 * empty when no product variant applies.
	 */
	private String productTitle = "", productImage = "", productPrice = "", shangQingId, shangqingFlag = "", shangqingTitle;
	/**
	 * companyName keeps its default only when the loaded URL is DIRECT_PAGE_URL; in every other
	 * case onCreate replaces it with the "CompanyName" extra, which may be null.
	 */
	private String extraAccountId = "", accountId, companyName = "示例平台", mobilePhone;
	private boolean fromPreview, isHangQi, isDianziProduct;
	/**
	 * 0 until the collection request returns "1"; after that, menu item 0 shows the
	 * already-collected toast instead of sending another request.
	 */
	private int collectionStatus = 0;

	private String shareUrl, shareTitle, shareText, shareImage, scaleImg, userCustomerName, name;
	/**
	 * One Toast is kept and its text changed with setText, so successive notices reuse the same
	 * toast object; toastMessage carries the text last shown.
	 */
	private Toast toast;
	private String toastMessage;

	private boolean scaleAnimation;
	/**
	 * firstInflate says the empty-view stub has not been inflated yet; firstTitle lets only the
	 * first received title reveal the menu for the listed variants.
	 */
	private boolean firstInflate = true, firstTitle = true;
	/**
	 * Set when back steps through history from a checkout state, and consumed by onReceivedTitle,
	 * which reloads once when a checkout title arrives again.
	 */
	private boolean needReload;
	private boolean isBeltProduct_;

	/**
	 * Static, so the value is shared by every instance of this activity; bridge methods set it
	 * after starting another screen and onResume uses it to rewind the WebView history.
	 */
	private static boolean isUseJs;

	/**
	 * One bridge object is kept, so exposeBridge can add it again or remove it by name as the page
	 * host changes.
	 */
	private final JsObject jsObject = new JsObject();

	/**
	 * Every received title is appended, including ones not shown; both back paths remove the last
	 * entry and show the new last one.
	 */
	private LinkedList<String> titleHistory = new LinkedList<String>();

	private ViewStub emptyViewStub;
	private View emptyView;
	private TextView emptyTitleView, emptySubView;

	/**
	 * Lets other classes set the shared flag that the next onResume of any instance of this
	 * activity acts on.
	 */
	public static void setisUseJS(boolean isUse) {
		isUseJs = isUse;
	}

	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_page_layout);
		// Besides choosing the enter animation, scaleAnimation also reveals the menu on the first
		// title and selects a share branch in showShare.
		scaleAnimation = getIntent().getBooleanExtra("scaleAnimation", false);
		if (scaleAnimation) {
			overridePendingTransition(R.anim.head_in, R.anim.group_gonggao_out);
		} else {
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		}
		// May be null; the branches below check it before using contains or trim.
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");

		// ShareSDK is set up here with a 5000 ms connect timeout and a 10000 ms read timeout,
		// before any showShare call.
		ShareSDK.initSDK(this);
		ShareSDK.setConnTimeout(5000);
		ShareSDK.setReadTimeout(10000);
		webView = (WebView) findViewById(R.id.web_view);
		emptyViewStub = (ViewStub) findViewById(R.id.custom_empty_layout);
		rightImgLayout = (LinearLayout) findViewById(R.id.ll_right_img);

		// Before KitKat images are not loaded automatically until onPageFinished turns loading on;
		// together with setBlockNetworkImage(true) below, network images wait for the page to
		// finish.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			webView.getSettings().setLoadsImagesAutomatically(false);
		}
		// On Lollipop and later, http sub-resources are allowed to load inside https pages.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// Runs before the first load, so the first page gets the bridge only if its host matches
		// one of the app's own page hosts.
		exposeBridge(url);

		progressBar = (ProgressBar) findViewById(R.id.comment_progress);
		titleTextView = (TextView) findViewById(R.id.back_name);
		isHangQi = getIntent().getBooleanExtra("isHangQi", false);
		shareImageView = (ImageView) findViewById(R.id.imageview_share);
		shareImageView.setImageResource(R.drawable.menu3);
		rightImgLayout.setVisibility(View.GONE);
		boomLayout = (LinearLayout) findViewById(R.id.item_boom_layout);
		boomLayout.setVisibility(View.GONE);

		isProductDetail = getIntent().getBooleanExtra("isProductDetail", false);
		isWshop = getIntent().getBooleanExtra("isWshop", false);
		isFromWShop = getIntent().getBooleanExtra("isFromWShop", false);
		isO2O = getIntent().getBooleanExtra("isO2O", false);
		isO2OBulk = getIntent().getBooleanExtra("isO2OBulk", false);
		isBeltProduct_ = getIntent().getBooleanExtra("isBeltProduct", false);
		isZhDetail = getIntent().getBooleanExtra("isZHdetatil", false);
		isZhList = getIntent().getBooleanExtra("isZHList", false);
		isBulk = getIntent().getBooleanExtra("isBulk", false);
		fromPreview = getIntent().getBooleanExtra("fromPreview", false);
		isActivity = getIntent().getBooleanExtra("isActivity", false);
		isDianziProduct = getIntent().getBooleanExtra("dianzi_product", false);
		// 页面来源判定
		initTypeFrom();
		// toastMessage is still null here; every later show first calls setText.
		toast = Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);

		webSettings = webView.getSettings();
		// 允许javaScript
		webSettings.setJavaScriptEnabled(true);
		// 设置允许使用文件
		webSettings.setAllowFileAccess(true);
		// 页面加载完成前先不加载网络图片
		webSettings.setBlockNetworkImage(true);

		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// 允许缩放
		webSettings.setSupportZoom(true);
		// 隐藏缩放控制
		webSettings.setBuiltInZoomControls(false);
		// 允许使用本地存储
		webSettings.setDomStorageEnabled(true);

		// The WebView is drawn in software rather than with a hardware layer.
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A page can finish loading while the activity is closing; the settings are left
				// alone in that case.
				if (isFinishing()) {
					return;
				}
				// Lifts the image block set in onCreate once the page has loaded, and switches on
				// automatic image loading where the pre-KitKat branch turned it off.
				webSettings.setBlockNetworkImage(false);
				if (!webView.getSettings().getLoadsImagesAutomatically())
					webView.getSettings().setLoadsImagesAutomatically(true);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Checked again at every page start so the bridge follows redirects and links to
				// or from other hosts.
				exposeBridge(url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any load error swaps in the empty view through inflateView.
				inflateView();
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
				// On any SSL error the handler is cancelled, so that page does not load.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Any URL containing "tel:" opens a call confirmation, "alipays:" and "mqqwpa:"
				// URLs go to other apps (the latter only when QQ is installed), and everything
				// else loads in this WebView after the bridge check. It always returns true, so
				// the WebView never navigates by itself.
				if (url.contains("tel:")) {
					// 弹出拨号确认框
					showCallDialog(url);
				} else if (url.startsWith("alipays:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("mqqwpa:")) {
					if (!CommonUtils.isQqNotInstalled(ShowNetPagesActivity.this)) {
						Intent qq = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(qq);
					}
				} else {
					exposeBridge(url);
					view.loadUrl(url);
				}
				return true;
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {

			// The bar follows load progress and is hidden 500 ms after it reaches 100.
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				if (newProgress == 100) {
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							progressBar.setVisibility(View.GONE);
						}
					}, 500);
				}
			}
			// 网络标题
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Logger.info("lqx", "onReceivedTitle:" + title);
				if (!title.contains("https://")) {
					titleTextView.setText(title);
				}
				titleHistory.add(title);
				// Only on the first title: the menu is revealed for these variants, after which
				// the branches below may hide it again.
				if (firstTitle) {
					firstTitle = false;
					if (isProductDetail || isWshop || isO2O || isO2OBulk || isBeltProduct_ || isZhDetail || isHangQi || scaleAnimation || isFromWShop) {
						rightImgLayout.setVisibility(View.VISIBLE);
					}
				}

				// Without a network connection this replaces the page title with a fixed product
				// or exhibition title, or with the Intent title.
				showNoNetworkTitle();
				// Each branch hides the menu and returns when the current page is not the one the
				// menu belongs to; reaching the last line shows it. For example, with isWshop the
				// menu stays visible only while the title equals storeName exactly.
				if (isWshop) {
					if (title == null || !title.equals(storeName)) {
						rightImgLayout.setVisibility(View.GONE);
						return;
					}
				} else if (isProductDetail) {
					// A product page needs a title containing one of the two product-detail
					// strings and a URL containing "ProductDetail2" or "productdetail"; anything
					// else hides the menu.
					if (title == null || (!title.contains(getString(R.string.product_detail_title)) && !title
							.contains(getString(R.string.product_detial_title))) || webView.getUrl() == null
							|| (!webView.getUrl().contains("ProductDetail2") && !webView.getUrl().contains("productdetail"))) {
						rightImgLayout.setVisibility(View.GONE);
						return;
					}
					if (productDeleted) {
						// 商品删除时没获取到商品id,弹出toast提示.隐藏messageImg
						return;
					}
				} else if (isO2OBulk) {
					// For isO2OBulk an empty first title hides the menu; cart and
					// order-confirmation pages hide it and record the title for back handling, and
					// a missing detail response (landLordUtil null) also hides it.
					if (TextUtils.isEmpty(title) && titleHistory.size() == 1) {
						rightImgLayout.setVisibility(View.GONE);
						return;
					}
					if (title.equals("购物车") || title.equals("确认订单")) {
						rightImgLayout.setVisibility(View.GONE);
						lastTitleState = title;
						return;
					}
					if (landLordUtil == null) {
						rightImgLayout.setVisibility(View.GONE);
						return;
					}
				} else if (isZhDetail) {
					// For isZhDetail only the "参会报名" title matters: it hides the menu and is
					// recorded, so back returns to the previous page instead of closing; other
					// titles leave the menu as it is.
					if (title == null || !title.equals("参会报名")) {
						return;
					}
					rightImgLayout.setVisibility(View.GONE);
					lastTitleState = title;
					return;
				} else if (isDianziProduct) {
					rightImgLayout.setVisibility(View.GONE);
					return;
				} else if ((title != null && title.equals("确认订单")) || title.equals("选择收货地址") || title.equals("购物车")) {
					rightImgLayout.setVisibility(View.GONE);
					lastTitleState = title;
					if (needReload) {
						webView.reload();
						needReload = false;
					}
					return;
				} else if (title == null || (!title.contains(getString(R.string.product_detail_title)) && !title
						.contains(getString(R.string.product_detial_title))) || productDeleted) {
					return;
				}
				rightImgLayout.setVisibility(View.VISIBLE);
			}

		});

		webView.setDownloadListener(new MyWebViewDownLoadListener());
		// DIRECT_PAGE_URL is loaded as given; every other URL may be rewritten and also sets the
		// extra-based fields below.
		if (url != null && url.trim().equals(ApiUrls.DIRECT_PAGE_URL)) {
			webView.loadUrl(url);
		} else {
			// For store pages other than product detail, an AccountId parameter is replaced by
			// UserCustomerId from the "otherUserCustomerId" extra. For example,
			// "p?AccountId=5&b=2" splits into ["p?AccountId=5","b=2"] and becomes
			// "p?UserCustomerId=X&b=2"; when AccountId is not in the first segment, all original
			// segments are appended after the new parameter. The current user's id is then added
			// as MyUserCustomerId.
			if (url != null && url.contains("weixinstore") && !url.contains("ProductDetail")) {
				if(url.contains("AccountId")){
					String[] split = url.split("&");
					url = url.substring(0,url.indexOf("AccountId")) +"UserCustomerId=" + getIntent().getStringExtra("otherUserCustomerId");
					for (int i = 1; i < split.length; i++) {
						url += "&" + split[i];
					}
				}
				url += "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
			}
			webView.loadUrl(url);
			// These extras are read only on this branch; with DIRECT_PAGE_URL they keep their
			// defaults.
			extraAccountId = getIntent().getStringExtra("AccountID");
			shangqingTitle = getIntent().getStringExtra("ShangqingTitle");
			companyName = getIntent().getStringExtra("CompanyName");
			name = getIntent().getStringExtra("name");
		}
		Logger.debug("lqx","ShowNetPages url:" + url);
		backImageView = (ImageView) findViewById(R.id.imageView_back);
		backImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same rules as onKeyDown: no recorded state closes the activity; "参会报名" steps
				// back one page, pops one title, shows the previous one and restores the menu;
				// "选择收货地址" closes; other states step back and ask for a reload, or do nothing if
				// there is no history.
				if (StringUtils.isNotEmpty(lastTitleState)) {
					if (lastTitleState.equals("参会报名")) {
						lastTitleState = "";
						webView.goBack();

						if (titleHistory != null && titleHistory.size() > 0) {
							titleHistory.removeLast();
						}

						if (titleHistory != null && titleHistory.size() > 0) {
							String lastTitle = titleHistory.getLast();
							titleTextView.setText(lastTitle);
						}

						rightImgLayout.setVisibility(View.VISIBLE);
						return;
					} else if (lastTitleState.equals("选择收货地址")) {
						finish();
						return;
					} else if (webView.canGoBack()) {
						lastTitleState = "";
						needReload = true;
						webView.goBack();
					} else {
						return;
					}
					if (titleHistory != null && titleHistory.size() > 0) {
						titleHistory.removeLast();
					}
					if (titleHistory != null && titleHistory.size() > 0) {
						String lastTitle = titleHistory.getLast();
						if (!lastTitle.contains("https://")) {
							titleTextView.setText(lastTitle);
						}
					}
				} else {
					finish();
				}

			}
		});

		initShangqingdate();

	}

	/**
	 * Downloads are not handled in the app: the URL is passed to an ACTION_VIEW intent for another
	 * app to open.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	/**
	 * A ViewStub can be inflated only once, so the first call inflates it and later calls make it
	 * visible again (once inflated, ViewStub passes visibility on to the inflated view). If the
	 * stub was not found, firstInflate stays true and nothing is shown.
	 */
	public void inflateView() {
		if (firstInflate) {
			if (emptyViewStub != null) {
				emptyView = emptyViewStub.inflate();
				firstInflate = false;
			}
		} else {
			emptyViewStub.setVisibility(View.VISIBLE);
		}

		// Each call resets the empty view to a single line of text with the second line hidden.
		if (emptyView != null) {
			emptyTitleView = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
			emptyTitleView.setText(R.string.text34);

			emptySubView = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
			emptySubView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the text after the first colon as the prompt; for example "tel:12345" shows "12345".
	 * The right button dials by opening the full URL with ACTION_VIEW, and the left only closes
	 * the dialog.
	 */
	private void showCallDialog(String url) {
		InputDialog dialog = new InputDialog(this);
		dialog.setButtonTexts("取消", "呼叫");
		dialog.setRightButtonColor(getResources().getColor(R.color.blue));
		dialog.setPromptText(url.split(":")[1]);
		dialog.setListener(new InputDialog.ButtonClickListener() {
			@Override
			public void onRightClick() {
				dialog.dismiss();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(intent);
			}

			@Override
			public void onLeftClick() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Called once at the end of onCreate, using the shangQingId that initTypeFrom read (possibly
	 * null). It picks the belt-product, o2o or plain product-detail endpoint, and the callback
	 * copies owner, title, image and phone into the fields that the menu, collection and chat
	 * features read later.
	 */
	private void initShangqingdate() {
		String strUrl = "";
		ResponseCallback<? extends Object> listener = null;
		if (isBeltProduct_) {
			strUrl = ApiUrls.BELT_PRODUCT_DETAIL_URL + "&productID=" + shangQingId;
			listener = new ResponseCallback<BeltProductDeatialBean>() {

				@Override
				public void onSuccess(BeltProductDeatialBean result) {
					// Only returnCode "1" with a non-empty product list is used; numeric ids are
					// turned into strings with + "".
					if (result == null || !result.getReturnCode().equals("1")) {
						return;
					}
					if (result.getTypes().getProductDetail() == null || result.getTypes().getProductDetail().size() <= 0) {
						return;
					}
					// This local variable hides the field of the same name, so on the belt-product
					// path the field landLordUtil is never set.
					BeltProductDeatialBean.TypesBean.ProductDetailBean landLordUtil = result.getTypes().getProductDetail().get(0);
					accountId = landLordUtil.getAccountID() + "";
					shangQingId = landLordUtil.getShangQingID() + "";
					productTitle = landLordUtil.getShangQingTitle();
					shareTitle = landLordUtil.getShangQingTitle();
					userCustomerId = landLordUtil.getUserCustomerId() + "";
					userCustomerName = landLordUtil.getUserCustomerName();
					companyName = landLordUtil.getCompanyName();
					productImage = landLordUtil.getShangQingImg1();
					mobilePhone = landLordUtil.getMobilePhone();
				}

				@Override
				public void onError() {
					return;
				}
			};
		} else {
			if (isO2O || isO2OBulk) {
				strUrl = ApiUrls.o2oHandlerUrl + "&ProductId=" + shangQingId + "&action=GetProductDetail";
			} else {
				strUrl = ApiUrls.productDetailUrl + shangQingId;
			}
			listener = new ResponseCallback<List<LandLordUtil>>() {

				@Override
				public void onSuccess(List<LandLordUtil> result) {
					// An empty result gives the o2o variants no menu, because they have no product
					// data to act on.
					if (result == null || result.size() <= 0 || result.get(0) == null) {
						if (isO2OBulk || isO2O) {
							rightImgLayout.setVisibility(View.GONE);
							rightImgLayout.invalidate();
						}
						return;
					}
					// Setting the field here is what allows the isO2OBulk title branch to show the
					// menu.
					landLordUtil = result.get(0);
					if (landLordUtil != null) {
						accountId = landLordUtil.getAccountID();
						shangQingId = landLordUtil.getShangQingID();
						productTitle = landLordUtil.getShangQingTitle();
						shareTitle = landLordUtil.getShangQingTitle();
						userCustomerId = landLordUtil.getUserCustomerId();
						userCustomerName = landLordUtil.getUserCustomerName();
						companyName = landLordUtil.getCompanyName();
						productImage = landLordUtil.getShangQingImg1();
						mobilePhone = landLordUtil.getMobilePhone();
					}
				}

				@Override
				public void onError() {
					// A failure while the network is up is treated as a deleted product: the menu
					// is hidden, productDeleted is set so later titles keep it hidden, and a toast
					// is shown.
					if (isProductDetail && CommonUtils.isNetworkAvailable(getApplicationContext())) {
						rightImgLayout.setVisibility(View.GONE);
						productDeleted = true;
						Toast.makeText(ShowNetPagesActivity.this, "该商品已删除", Toast.LENGTH_SHORT).show();
					}
				}

			};
		}
		HttpRequestManager.getInstance().getText(strUrl, (ResponseCallback<String>) listener);
		Logger.verbose("msg", ">>>>>>>>>>>>>>strUrl===" + strUrl);
	}

	/**
	 * Does nothing while a network is available; offline it shows the product-detail title for
	 * product variants, "展会详情" for exhibition detail, or the Intent title, and only when the
	 * chosen text is not empty.
	 */
	private void showNoNetworkTitle() {
		if (CommonUtils.isNetworkAvailable(getApplicationContext())) {
			return;
		}
		String titleTv;
		if (isProductDetail || isO2O || isO2OBulk || isProductDetail || fromPreview) {
			titleTv = getResources().getString(R.string.product_detail_title);
		} else if (isZhDetail) {
			titleTv = "展会详情";
		} else {
			titleTv = title;

		}
		if (!TextUtils.isEmpty(titleTv)) {
			titleTextView.setText(titleTv);
		}
	}

	/**
	 * Fills the share and product fields for each variant flag in turn; when several flags are
	 * true, later blocks overwrite what earlier ones set. It also wires the share icon: a direct
	 * share for some variants and the popup menu for the others.
	 */
	private void initTypeFrom() {
		if (isProductDetail) {
			shangqingFlag = "123";
			productTitle = getIntent().getStringExtra("ProductName");
			productImage = getIntent().getStringExtra("ProductImage");
			shangQingId = getIntent().getStringExtra("ShangQingID");
			productPrice = getIntent().getStringExtra("ProductPrice");
			userCustomerId = getIntent().getStringExtra("UserCustomerId");
			isTrad = getIntent().getStringExtra("IsTrad");
			extraAccountId = getIntent().getStringExtra("AccountID");
			shareUrl = url;
			shareTitle = productTitle;
			shareImage = productImage;
			if (productPrice == null) {
				productPrice = "";
			}
		}
		if (isWshop) {
			storeName = getIntent().getStringExtra("storeName");
			storeLogo = getIntent().getStringExtra("storeLogo");
			userCustomerId = getIntent().getStringExtra("UserCustomerId");
			providerId = getIntent().getStringExtra("ProviderID");
			// Store shares carry the current user's id as MyUserCustomerId; showShare does not use
			// this value on its own branches, but the collection request sends shareUrl as
			// SourceUrl.
			shareUrl = url + "&MyUserCustomerId=" + CurrentUser.getInstance().userCustomerId;
			shareTitle = storeName;
			shareImage = storeLogo;
		}

		if (isO2O) {
			shangqingFlag = "o2o";
			accountId = getIntent().getStringExtra("AccountID");
			productImage = getIntent().getStringExtra("ProductImage");
			shangQingId = getIntent().getStringExtra("ShangQingID");
			Logger.verbose("msg", ">>>>>>>>>>>shangQingID===" + shangQingId);
			shareUrl = url;
			shareImage = productImage;
		}

		if (isO2OBulk) {
			shangqingFlag = "o2oBulk";
			accountId = getIntent().getStringExtra("AccountID");
			userCustomerId = getIntent().getStringExtra("");
			productImage = getIntent().getStringExtra("ProductImage");
			shangQingId = getIntent().getStringExtra("ShangQingID");
			productTitle = getIntent().getStringExtra("productName");
			Logger.verbose("msg", ">>>>>>>>>>>shangQingID===" + shangQingId);
			// The current user's id is appended directly to the end of url, with no separator,
			// before the page is loaded.
			if (!TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
				url += CurrentUser.getInstance().userCustomerId;
			}
			shareUrl = url;
			shareImage = productImage;
		}

		if (isBeltProduct_) {
			shangqingFlag = "chanyedai";
			productTitle = getIntent().getStringExtra("ProductName");
			productImage = getIntent().getStringExtra("ProductImage");
			shangQingId = getIntent().getStringExtra("ShangQingID");
			productPrice = getIntent().getStringExtra("ProductPrice");
			userCustomerId = getIntent().getStringExtra("UserCustomerId");
			isTrad = getIntent().getStringExtra("IsTrad");
			extraAccountId = getIntent().getStringExtra("AccountID");
			shareUrl = url;
			shareTitle = productTitle;
			shareImage = productImage;
			if (productPrice == null) {
				productPrice = "";
			}
		}

		// Exhibition detail uses the share icon; boomLayout gets a listener that opens
		// registration with the exhibition id and bean, but it stays hidden here.
		if (isZhDetail) {
			shareImageView.setImageResource(R.drawable.wshop_share);
			exhId = getIntent().getStringExtra("ExhId");
			zhBean = (ZHBean.TypesBean.DataListBean) getIntent().getSerializableExtra("dateBean");
			boomLayout.setVisibility(View.GONE);
			boomLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ShowNetPagesActivity.this, RegisterZhanHuiActivity.class);
					intent.putExtra("exhid", exhId);
					intent.putExtra("dateBean", zhBean);
					startActivity(intent);

				}
			});
		}

		// The bean and strType are kept for the bridge's position 1 call, which forwards them to
		// the bulk purchase screen.
		if (isBulk) {
			companyReleaseBean = new CompanyReleaseBean.DataListBean();
			companyReleaseBean = (CompanyReleaseBean.DataListBean) getIntent().getSerializableExtra("data");
			strType = getIntent().getStringExtra("strType");
		}
		// These variants share directly after a login check; the others open the popup menu,
		// except isZhDetail, which also shares directly after a login check.
		if (isHangQi) {
			hangQiTitle = getIntent().getStringExtra("title");
			imgUrl = getIntent().getStringExtra("imgUrl");
			shareImageView.setImageResource(R.drawable.wshop_share);
			shareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!MChatApplication.getInstance().isLogin) {
						CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
						return;
					}
					showShare(false, null, false);
				}
			});
		} else if (scaleAnimation || isFromWShop) {
			scaleImg = getIntent().getStringExtra("scaleImg");
			titleName = getIntent().getStringExtra("titleName");
			shareImageView.setImageResource(R.drawable.wshop_share);
			shareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (!MChatApplication.getInstance().isLogin) {
						CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
						return;
					} else {
						showShare(false, null, false);
					}
				}
			});
		} else {
			shareImageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (isZhDetail) {
						if (!MChatApplication.getInstance().isLogin) {
							CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
							return;
						} else {
							showShare(false, null, false);
						}
					} else {
						showPopupWindow();
					}
				}
			});
		}
		// Activity pages get the current user's id appended, only when logged in and before the
		// page is loaded.
		if (isActivity) {
			if (MChatApplication.getInstance().isLogin) {
				url += "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;

			}

		}

	}

	/**
	 * Bulk type read from the Intent in initTypeFrom and forwarded by the bridge's position 1
	 * call.
	 */
	String strType;

	/**
	 * Builds a full-screen popup below rightImgLayout with collect, share and send-to-friend
	 * items, plus complaint for isO2OBulk products owned by another account. Tapping the
	 * transparent touch area dismisses it.
	 */
	private void showPopupWindow() {
		View view = LayoutInflater.from(this).inflate(R.layout.popwindow_menu, null);
		View touchV = view.findViewById(R.id.popuwindowTouch);
		touchV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				popupWindow.dismiss();
				return false;
			}
		});
		int[] menuImageIds;
		String[] menuItems;

		// Requires accountId to be set, by the o2oBulk extra or by the detail response, before the
		// menu opens.
		if (isO2OBulk && !accountId.equals(CurrentUser.getInstance().accountId)) {
			menuItems = new String[] { getResources().getString(R.string.collection),
					getResources().getString(R.string.share_other), getResources().getString(R.string.send_tofriend),
					getString(R.string.complaint) };
			menuImageIds = new int[] { R.drawable.popup_collection, R.drawable.popup_share, R.drawable.popup_friend,
					R.drawable.complaint };
		} else {
			menuItems = new String[] { getResources().getString(R.string.collection),
					getResources().getString(R.string.share_other), getResources().getString(R.string.send_tofriend) };
			menuImageIds = new int[] { R.drawable.popup_collection, R.drawable.popup_share, R.drawable.popup_friend };
		}
		popupListView = (ListView) view.findViewById(R.id.listview_pop_menu);
		List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
		// Names and icons are paired by index, so both arrays must have the same length.
		for (int i = 0; i < menuItems.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("menu_name", menuItems[i]);
			map.put("menu_pic", menuImageIds[i]);
			data.add(map);
		}
		SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.popwindow_menu_listitem,
				new String[] { "menu_name", "menu_pic" }, new int[] { R.id.textview_mneu_item,
						R.id.imageview_menu_item });
		popupListView.setAdapter(adapter);
		popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For isO2OBulk every item needs a login; pendingLoginAction makes onResume
				// recreate the page once the user has logged in.
				if (isO2OBulk && !MChatApplication.getInstance().isLogin) {
					pendingLoginAction = true;
					CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
					return;
				}
				switch (position) {
					// Positions follow the arrays: 0 collect, 1 share, 2 send to friend, 3
					// complaint (which exists only in the four-item menu).
					case 0:
						if (collectionStatus == 1) {
							toastMessage = getResources().getString(R.string.collection_over);
							toast.setText(toastMessage);
							toast.show();
							popupWindow.dismiss();
							return;
						}
						popupWindow.dismiss();
						addCollection2();
						break;
					case 1:
						popupWindow.dismiss();
						showShare(false, null, false);
						break;
					case 2:
						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						// Store cards are sent straight to the picker as type "5"; providerId and
						// userCustomerId must hold numeric text or Integer.parseInt throws
						// NumberFormatException.
						if (isWshop) {
							CollectionWshop.TypesEntity.StoreListEntity entity = new CollectionWshop.TypesEntity.StoreListEntity();
							entity.setStoreName(storeName);
							entity.setStoreLogo(storeLogo);
							entity.setProviderID(Integer.parseInt(providerId));
							entity.setUserCustomerId(Integer.parseInt(userCustomerId));
							Intent intent = new Intent();
							intent.setClass(ShowNetPagesActivity.this, MyFridendListOfShareActivity.class);
							intent.putExtra("type", "5");
							Bundle bundle = new Bundle();
							bundle.putSerializable("object", entity);
							intent.putExtras(bundle);

							startActivity(intent);
						} else {
							// Product cards go through the picker with request code 2, and
							// onActivityResult continues the flow.
							Intent intent = new Intent(ShowNetPagesActivity.this, MyFridendListOfShareActivity.class);
							intent.putExtra("type", "1");
							startActivityForResult(intent, 2);
						}
						break;
					case 3:
						popupWindow.dismiss();
						Intent intent = new Intent(ShowNetPagesActivity.this, ComplaintActivity.class);
						intent.putExtra("InfoType", "2");
						intent.putExtra("InfoID", shangQingId);
						startActivity(intent);
						break;
				}
			}
		});
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// A translucent black background; it also lets outside touches and the back key close the
		// popup.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// On N and later the height is set to the space below the anchor; for example, an anchor
		// at y 100 with height 48 on a 1920-pixel screen gives 1920 - 148 = 1772.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] location = new int[2];
			rightImgLayout.getLocationInWindow(location);
			// location[1] 获取控件y坐标
			int sourceH = location[1] + rightImgLayout.getHeight();

			int tHeight = CommonUtils.getScreenHeight(this);
			popupWindow.setHeight(tHeight - sourceH);
		}
		popupWindow.showAsDropDown(rightImgLayout);
	}

	/**
	 * 添加收藏
	 */

	private void addCollection2() {
		Map<String, String> commentMap = new HashMap<String, String>();
		commentMap.put("InfoType", "1");
		commentMap.put("InfoID", shangQingId);
		commentMap.put("InfoImgUrl", productImage);
		// Titles carrying the bracketed accommodate tag lose their first four characters, so
		// "[AB]Steel" becomes "Steel"; the shorter title is kept in productTitle and also used as
		// InfoPublisher.
		if (productTitle != null && productTitle.contains("[" + getResources().getString(R.string.accommdate) + "]")) {
			String title = productTitle;
			productTitle = title.substring(4, title.length());
		}

		String content = "{\"content\":{\"ShouCangedUserCustomerId\":\"" + userCustomerId + "\",\"shangqing_flag\":\""
				+ shangqingFlag + "\",\"shangqing_img\":\"" + productImage + "\",\"shangqing_infoid\":\"" + shangQingId
				+ "\",\"shangqing_isTrad\":\"0\",\"shangqing_price\":\"" + productPrice + "\","
				+ "\"shangqing_title\":\"" + productTitle + "\",\"shangqing_accountid\":\"" + accountId + "\"}"
				+ ",\"fileType\":\"8\",\"headimg\":\"" + CurrentUser.getInstance().headImg + "\","
				+ "\"niname\":\"" + CurrentUser.getInstance().niName + "\",\"usercustomerid\":\""
				+ CurrentUser.getInstance().userCustomerId + "\",\"sender\":\"" + CurrentUser.getInstance().userCustomerName
				+ "\",\"type\":\"0\"}";

		Logger.verbose("cccccccccc", "content = " + content);
		try {
			// If UTF-8 encoding fails, the unencoded content is sent.
			content = URLEncoder.encode(content, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		commentMap.put("InfoContent", content);
		commentMap.put("InfoPublisher", productTitle);
		commentMap.put("IsImg", "0");
		commentMap.put("AccountID", CurrentUser.getInstance().accountId);
		commentMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		commentMap.put("ShouCangedAccountID", accountId);
		commentMap.put("ShouCangedUserCustomerId", userCustomerId);

		commentMap.put("WebSiteID", "0");
		commentMap.put("WebSiteName", "");
		commentMap.put("WebSiteSmallLogoUrl", "");
		commentMap.put("WebSiteHomeUrl", "");
		commentMap.put("SourceUrl", shareUrl);

		commentMap.put("UserKey", MChatApplication.getInstance().UserKey);

		Logger.verbose("msg", "commentMap = " + commentMap.toString());
		HttpRequestManager.getInstance().postWithContext(ApiUrls.addShouCangUrl, commentMap, getApplicationContext(),
				new ResponseCallback<String>() {

					@Override
					public void onSuccess(String result) {
						// "1" means collected and blocks repeats, "0" or empty means failed, "2"
						// means already collected; any other reply shows nothing.
						if ("1".equals(result)) {
							collectionStatus = 1;
							toastMessage = ShowNetPagesActivity.this.getResources().getString(
									R.string.toast_shoucang_success);
						} else if ("0".equals(result) || "".equals(result)) {
							toastMessage = ShowNetPagesActivity.this.getResources().getString(
									R.string.toast_shoucang_failed);
						} else if ("2".equals(result)) {
							toastMessage = ShowNetPagesActivity.this.getResources()
									.getString(R.string.collection_over);
						} else {
							return;
						}

						toast.setText(toastMessage);
						toast.show();
					}

					@Override
					public void onError() {

					}
				});

	}

	/**
	 * 添加收藏
	 */

	private void addCollection() {
		Map<String, String> commentMap = new HashMap<String, String>();

		String strUrl = "";
		if (isWshop) {
			strUrl = ApiUrls.addShouCangUrl;
			commentMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			commentMap.put("UserKey", MChatApplication.getInstance().UserKey);
			commentMap.put("methodData", "StoreAttention");
			commentMap.put("ProviderID", providerId);
			commentMap.put("IsAttention", "1");
		} else {

			if (userCustomerId != null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)) {
				toastMessage = getResources().getString(R.string.issured_nocollection);
				toast.setText(toastMessage);
				toast.show();
				return;
			}

			strUrl = ApiUrls.addShouCangUrl;
			commentMap.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
			commentMap.put("ShangQingID", shangQingId);
			commentMap.put("IsFavorite", "1");

			commentMap.put("UserKey", MChatApplication.getInstance().UserKey);

			commentMap.put("methodData", "ProductFavorite");

		}

		ChatTools.collectProductOrWshop(strUrl, commentMap, this);
	}

	/**
	 * Fills the share fields for the first matching variant and opens ShareSDK's one-key share.
	 * The fallback branch changes url itself, so the cut is kept: "p?id=1&MyUserCustomerId=9"
	 * becomes "p?id=1", and the share URL then gets the download parameters. QQ and Sina Weibo are
	 * hidden when not installed.
	 */
	private void showShare(boolean silent, String platform, boolean captureView) {
		OnekeyShare oks = new OnekeyShare();

		if (isHangQi) {
			shareTitle = hangQiTitle;
			shareUrl = url + "&smdownloadurl=http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ui&IsPreview=2";
			shareImage = imgUrl;
			// shareText is the same object as url here; this. only names the field explicitly.
			shareText = this.url;
		} else if (isZhDetail) {
			shareTitle = zhBean.getTitle();
			shareUrl = url + "&smdownloadurl=http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ui&IsPreview=2";
			shareImage = zhBean.getBgImgUrl();
			shareText = this.url;
		} else if (scaleAnimation) {
			shareTitle = "微站";
			shareUrl = url;
			shareText = url;
			shareImage = scaleImg;
		} else if (isFromWShop) {
			shareTitle = titleName;
			shareText = "这是我的微网站!!" + url;
			shareUrl = url;
			shareImage = scaleImg;
		} else {
			// For o2o pages the SoleUserId parameter and everything after it are dropped before
			// sharing.
			if (isO2O) {
				if (url.contains("&SoleUserId=")) {
					url = url.substring(0, url.indexOf("&SoleUserId"));
				}
			}
			if (url.contains("&MyUserCustomerId")) {
				url = url.substring(0, url.indexOf("&MyUserCustomerId"));
			}
			shareText = this.url;
			shareUrl = url + "&smdownloadurl=http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ui&IsPreview=2";
		}
		Logger.verbose("msg", ">>>>>>>>===leathes ==" + shareUrl);
		oks.setAddress("");

		oks.setTitle(shareTitle);
		oks.setTitleUrl(shareUrl);
		oks.setText(shareText);
		oks.setImageUrl(shareImage);
		oks.setUrl(shareUrl);

		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.sample-portal.example");

		String showAddress = getResources().getString(R.string.app_name);

		oks.setVenueName(showAddress);

		if (CommonUtils.isQqNotInstalled(this)) {
			oks.addHiddenPlatform(QQ.NAME);
		}
		if (CommonUtils.isWeiboNotInstalled(this)) {
			oks.addHiddenPlatform(SinaWeibo.NAME);

		}

		// The location strings must parse as floats when they are not empty, otherwise
		// Float.parseFloat throws NumberFormatException.
		if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0)
			oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
		if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0)
			oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
		oks.setSilent(silent);
		// Every call in this class passes false, null and false, so the share sheet is shown with
		// no platform chosen in advance.
		if (platform != null) {
			oks.setPlatform(platform);
		}

		oks.disableSSOWhenAuthorize();
		oks.show(this);
	}

	/**
	 * Clears the WebView cache and history, destroys it and drops the reference, then removes this
	 * activity from the application's list.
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
		MChatApplication.removeActivity(this);
	}

	/**
	 * Same decisions as the back arrow, but the key is always used up; with a recorded state and
	 * no history it does nothing at all.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (StringUtils.isNotEmpty(lastTitleState)) {
				if (lastTitleState.equals("参会报名")) {
					lastTitleState = "";
					webView.goBack();
					if (titleHistory != null && titleHistory.size() > 0) {
						titleHistory.removeLast();
					}
					if (titleHistory != null && titleHistory.size() > 0) {
						String lastTitle = titleHistory.getLast();
						titleTextView.setText(lastTitle);
					}

					rightImgLayout.setVisibility(View.VISIBLE);
					return true;
				} else if (lastTitleState.equals("选择收货地址")) {
					finish();
					return true;
				} else if (webView.canGoBack()) {
					lastTitleState = "";
					needReload = true;
					webView.goBack();
				} else {
					return true;
				}
				if (titleHistory != null && titleHistory.size() > 0) {
					titleHistory.removeLast();
				}
				if (titleHistory != null && titleHistory.size() > 0) {
					String lastTitle = titleHistory.getLast();
					if (!lastTitle.contains("https://")) {
						titleTextView.setText(lastTitle);
					}
				}
				return true;
			} else {
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Created when the activity is built, on the main thread, so handleMessage runs there too.
	 * Message 10111 carries extra text in obj and starts the product-card send; message 131,
	 * posted by the bridge with a 500 ms delay, steps the WebView back. mHandler is also given to
	 * ShareConfirmDialog.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 10111:
					pendingMessage = (String) msg.obj;
					sendMessageToFriend();
					break;
				case 131:
					if (webView.canGoBack()) {
						webView.goBack();
					}
					break;
			}
		}

	};

	/**
	 * Only RESULT_OK is handled. Request 2 (friend picker) stores the receiver and opens the
	 * confirmation dialog for the product card; request 17 (order payment) passes its data on with
	 * result code 2 and closes this page.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 2) {

				receiverName = data.getStringExtra("cardusercustomername");
				receiverCustomerId = data.getStringExtra("cardusercustomerid");
				receiverHeadImg = data.getStringExtra("cardheadimg");
				receiverNiname = data.getStringExtra("cardniname");
				isGroup = data.getStringExtra("group");
				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				shareDialog = new ShareConfirmDialog(this, productTitle, null, productImage, mHandler,8, false, false);
				shareDialog.show();
			} else if (requestCode == 17) {
				setResult(2, data);
				finish();
			}
		}
	}

	/**
	 * Sends a plain text message to the chosen receiver. The gid comes from the current time and
	 * is kept in messageGid so onMessageSend can replace the stored copy. The message is saved
	 * with status "-1" before sending, and pendingMessage is cleared first so the callback for
	 * this text does not send it again. Group receivers get encoded group content, and a
	 * share-count request follows.
	 */
	private void sendMessage1(String content) {
		message = new com.galvanix.ichat.bean.Message();
		message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;
		message.sender = CurrentUser.getInstance().userCustomerName;
		message.receiver = receiverName;
		message.receiver_headimg = receiverHeadImg;
		message.fileType = "";
		message.file = null;
		if (isGroup.equals("1")) {
			message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
					content, UserDBManager.getManager().getCurrentUser(),
					"0", "", message.fileType);
			message.niname = receiverNiname;
			message.headimg = receiverHeadImg;
		} else {
			message.content = content;
			message.type = "0";
			message.niname = CurrentUser.getInstance().niName;
			message.headimg = CurrentUser.getInstance().headImg;
		}

		message.receiver_niname = receiverNiname;
		message.receivercustomerid = receiverCustomerId;
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		MessageDBManager.getManager().saveMessage(message);
		pendingMessage = "";
		new SendMessageRequester(message, this).execute();
		String strUrl = ApiUrls.shareSumUrl + shangQingId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
		HttpRequestManager.getInstance().getText(strUrl, new ResponseCallback<String>() {

			@Override
			public void onSuccess(String result) {

			}

			@Override
			public void onError() {

			}
		});
	}

	/**
	 * Sends the product as a card message (fileType "8") whose content is the JSON of the map
	 * below, then waits for onMessageSend. MessageFragment.needRefresh is set so the message list
	 * refreshes.
	 */
	private void sendMessageToFriend() {
		MessageFragment.needRefresh = true;
		message = new com.galvanix.ichat.bean.Message();
		message.gid = String.valueOf(System.currentTimeMillis());
		messageGid = message.gid;

		Map<String, String> map = new HashMap<String, String>();
		map.put("shangqing_title", productTitle);
		map.put("shangqing_img", productImage);
		map.put("shangqing_infoid", shangQingId);
		map.put("shangqing_url", shareUrl);
		map.put("shangqing_isTrad", "0");
		map.put("shangqing_flag", shangqingFlag);
		map.put("shangqing_accountid", accountId);
		// A price such as ".5" is sent as "0.5"; empty or null prices pass through unchanged.
		map.put("shangqing_price",
				StringUtils.isNotEmpty(productPrice) && productPrice.startsWith(".") ? "0" + productPrice : productPrice);

		message.sender = CurrentUser.getInstance().userCustomerName;
		message.receiver = receiverName;
		message.receiver_headimg = receiverHeadImg;
		map.put("shangqing_type", "5");
		message.fileType = "8";
		message.file = null;
		// isGroup comes from the picker's "group" extra; "1" selects group encoding with the
		// receiver's name and avatar, and any other value makes a one-to-one message with the
		// current user's.
		if (isGroup.equals("1")) {
			message.type = "1";
			message.content = GroupMessageParser.getInstance().encodeGroupMessageContent(
					JSON.toJSONString(map), UserDBManager.getManager().getCurrentUser(),
					"0", "", message.fileType);
			message.niname = receiverNiname;
			message.headimg = receiverHeadImg;
		} else {
			message.content = JSON.toJSONString(map);
			message.niname = CurrentUser.getInstance().niName;
			message.headimg = CurrentUser.getInstance().headImg;
			message.type = "0";
		}

		message.receiver_niname = receiverNiname;
		message.receivercustomerid = receiverCustomerId;
		message.usercustomerid = CurrentUser.getInstance().userCustomerId;
		message.createTime = String.valueOf(System.currentTimeMillis());
		message.status = "-1";
		MessageDBManager.getManager().saveMessage(message);
		new SendMessageRequester(message, this).execute();

	}

	/**
	 * Called by SendMessageRequester for both the card and any follow-up text. A null result
	 * leaves the message saved with status "-1" and stops the chain. On success the local copy
	 * under messageGid is replaced by the server's message, a sound and toast follow, and then
	 * either the pending text is sent or the share count is reported.
	 */
	@Override
	public void onMessageSend(com.galvanix.ichat.bean.Message result) {
		if (result == null) {
			message.status = "-1";
			MessageDBManager.getManager().saveMessage(message);
			return;
		} else {
			MessageDBManager.getManager().deleteById(messageGid);
			MessageDBManager.getManager().saveMessage(result);
			GlobalMediaPlayer.getPlayer().start(R.raw.sent_message);
			Toast.makeText(getApplicationContext(), R.string.share_success, Toast.LENGTH_SHORT).show();
		}
		if (pendingMessage != null && pendingMessage.length() > 0) {
			sendMessage1(pendingMessage);
		} else {
			String strUrl = ApiUrls.shareSumUrl + shangQingId + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
			HttpRequestManager.getInstance().getText(strUrl, new ResponseCallback<String>() {

				@Override
				public void onSuccess(String result) {

				}

				@Override
				public void onError() {

				}
			});
		}
	}

	/**
	 * The bridge (jsObject) is given only to a page on a host of the app's own pages as ApiUrls
	 * names them (with the trade.host setting, that host); any other page gets none.
	 */
	private void exposeBridge(String pageUrl) {
		String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
		for (String own : new String[] {ApiUrls.DIRECT_PAGE_URL, ApiUrls.weixinPreGoodsUrl, ApiUrls.pdPrefixUrl}) {
			if (host != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
				webView.addJavascriptInterface(jsObject, "jsObject");
				return;
			}
		}
		webView.removeJavascriptInterface("jsObject");
	}

	/**
	 * Methods callable from page JavaScript as jsObject.*. WebView runs them off the UI thread, so
	 * WebView calls are posted to it. Each one first posts goBack to leave the page that made the
	 * call.
	 */
	public class JsObject {

		/**
		 * js传过来一个图片地址markImgAddr，里面有多张图片地址，以（，）隔开
		 * position：点击图片的位置
		 * jsonData：json所有的数据
		 *
		 * @param markImgAddr
		 * @param position
		 */
		@JavascriptInterface
		public void getMessage(final String markImgAddr, int position, String jsonData) {
			Logger.debug("lqx","getMessage position:" + position);
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.goBack();
				}
			});
			if (position == 5) {
				if (!MChatApplication.getInstance().isLogin) {
					pendingLoginAction = true;
					CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
					return;
				}
			}else if(position == 6){
				if (!MChatApplication.getInstance().isLogin) {
					pendingLoginAction = true;
					Intent intent = new Intent(ShowNetPagesActivity.this, LoginNewActivity.class);
					intent.putExtra("NotGoMain", true);
					startActivity(intent);
					return;
				}
			}
			if (markImgAddr != null && markImgAddr.length() > 0) {
				String[] address = markImgAddr.split(",");
				ArrayList<String> imageList = new ArrayList<String>();
				imageList.addAll(Arrays.asList(address));

				Intent intent = new Intent(ShowNetPagesActivity.this, ImagePagerActivity.class);
				intent.putExtra("imageList", imageList);
				// JavaScript positions start at 1 and the pager starts at 0; for example "a,b,c"
				// with position 2 opens "b" at index 1.
				intent.putExtra("imagePosition", (position - 1));
				startActivity(intent);
			} else if (jsonData != null && jsonData.equals("0")) {
				Intent intent = new Intent(ShowNetPagesActivity.this, MyFridendListOfShareActivity.class);
				intent.putExtra("type", "1");
				startActivityForResult(intent, 2);
			} else if (jsonData != null && !jsonData.equals("0")) {
				String niname = null;
				String usercustomerid = null;
				String usercustomername = null;
				String customerid = null;
				String accountid = null;
				String headimg = null;
				String address = null;
				String phoneNum = null;
				String companyName = null;
				try {
					JSONObject jsonObject = new JSONObject(jsonData);
					JSONArray jsonArray = jsonObject.getJSONArray("Table");
					// Fields are overwritten on every row, so only the last row of the "Table"
					// array is used; a parse failure leaves them null.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = (JSONObject) jsonArray.opt(i);
						address = obj.optString("CompanyAddress");
						phoneNum = obj.optString("MobilePhone");
						niname = obj.optString("niName");
						companyName = obj.optString("CompanyName");
						usercustomerid = obj.optString("UserCustomerId", null);
						headimg = obj.optString("HeadImg", null);
						usercustomername = obj.optString("UserCustomerName", null);
						accountid = obj.optString("AccountID", null);
						customerid = obj.optString("CompanyID");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Intent intent = new Intent();
				switch (position) {
					case 1:
						// Position 1 opens the electronic-product inquiry, the bulk entrust form,
						// a delayed step back for preview pages, a login prompt for logged-out
						// isO2OBulk, or company info built from the parsed row.
						isDianziProduct = getIntent().getBooleanExtra("dianzi_product", false);
						if (isDianziProduct) {
							intent.setClass(ShowNetPagesActivity.this, ReleaseXunJiaActivity.class);
							intent.putExtra("data", getIntent().getSerializableExtra("data"));
						} else {
							if (isBulk) {
								intent.setClass(ShowNetPagesActivity.this, Bulk_SlEntrustCaigouActivity.class);
								Bundle bundle = new Bundle();
								bundle.putSerializable("data", companyReleaseBean);
								intent.putExtras(bundle);
								intent.putExtra("isBulk", isBulk);
								intent.putExtra("strType", strType);
							} else if(fromPreview){
								mHandler.sendEmptyMessageDelayed(131,500);
								return;
							} else if(isO2OBulk && !MChatApplication.getInstance().isLogin){
								pendingLoginAction = true;
								CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
								return;
							}else {
								intent.setClass(ShowNetPagesActivity.this, SearchCompanyInfomationActivity.class);
								JSONObject companyJson = new JSONObject();
								try {
									companyJson.put("CompanyAddress", address);
									companyJson.put("MobilePhone", phoneNum);
									companyJson.put("LegalPersonName", niname);
									companyJson.put("CompanyName", companyName);
									companyJson.put("CompanyID", customerid + "");
									companyJson.put("BgImageUrl", "http://web.img.sample-portal.example/weixinstore/20160415/b_617_201604151050261212.jpg");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								intent.putExtra("companyBean",  companyJson.toString());
							}
						}
						startActivity(intent);
						isUseJs = true;
						break;
					case 2:
						isUseJs = true;
						// Position 2 opens a chat with the row's user; chatting with oneself only
						// steps back after 500 ms.
						if(usercustomerid != null && usercustomerid.equals(CurrentUser.getInstance().userCustomerId)){
							mHandler.sendEmptyMessageDelayed(131,500);
							return;
						}else if(isO2OBulk && !MChatApplication.getInstance().isLogin){
							pendingLoginAction = true;
							CommonUtils.showLoginDialog(ShowNetPagesActivity.this);
							return;
						}
						intent.setClass(ShowNetPagesActivity.this, ChatFriendMessageActivity.class);
						// When the row has no UserCustomerName, the chat uses the owner fields
						// from the detail response and the receiver avatar instead.
						if (TextUtils.isEmpty(usercustomername)) {
							intent.putExtra("othersId", userCustomerName);
							intent.putExtra("othersName", userCustomerName);
							intent.putExtra("headimg", receiverHeadImg);
							intent.putExtra("UserCustomerId", userCustomerId);
						} else {
							intent.putExtra("othersId", usercustomername);
							intent.putExtra("othersName", niname);
							intent.putExtra("headimg", headimg);
							intent.putExtra("UserCustomerId", usercustomerid);
						}
						intent.putExtra("AccountID", accountid);
						intent.putExtra("BgImgUrl", "");
						intent.putExtra("IsGuanZhued", "1");
						intent.putExtra("Company", "");
						intent.putExtra("isFromGuanzhu", "0");
						startActivity(intent);
						isUseJs = true;
						break;
					case 3:
						// Position 3 dials the owner's mobilePhone from the detail response; the
						// owner check uses the activity's userCustomerId rather than the row's,
						// and an empty phone does nothing.
						if(userCustomerId != null && userCustomerId.equals(CurrentUser.getInstance().userCustomerId)){
							mHandler.sendEmptyMessageDelayed(131,500);
							return;
						}else if (!StringUtils.isNotEmpty(mobilePhone)) {
							return;
						}
						Intent mIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobilePhone));
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(mIntent);
						isUseJs = true;
						break;
				}
			}
		}

		/**
		 * js传递一个获取所有订单的方法
		 *
		 * @param orderJson
		 */
		@JavascriptInterface
		public void getOrders(String mIsSuccess, int position, String orderJson) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.goBack();
				}
			});
			Intent intent = new Intent(ShowNetPagesActivity.this, Order_PayMent_Mode_Activity.class);
			intent.putExtra("order", orderJson);
			intent.putExtra("isShowNet", "isShowNet");
			startActivityForResult(intent, 17);
		}

		@JavascriptInterface
		public void onClickXunJia() {

		}

		/**
		 * 咨询交易
		 */
		@JavascriptInterface
		public void getBuyAgainMsg(String isSuccess, int position, String orderJson) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.goBack();
				}
			});

			Intent intent = new Intent(ShowNetPagesActivity.this, InquiryLaunchTransactionActivity.class);
			intent.putExtra("order", orderJson);
			startActivity(intent);
		}

		/**
		 * 进入个人详情页，未登录时进入登录页
		 *
		 * @param customerId
		 */
		@JavascriptInterface
		public void getZuJiUserInfo(String customerId) {
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.goBack();
				}
			});
			if (StringUtils.isEmpty(customerId)) {
				return;
			}

			Intent intent = new Intent();
			if (MChatApplication.getInstance().isLogin) {
				intent.setClass(ShowNetPagesActivity.this, PersonanInformationActivity.class);
				intent.putExtra("UserCustomerId", customerId);
			} else {
				intent.setClass(ShowNetPagesActivity.this, LoginNewActivity.class);
				intent.putExtra("NotGoMain", true);
			}
			startActivity(intent);
			webView.post(new Runnable() {
				@Override
				public void run() {
					webView.goBack();
				}
			});
		}
	}

	/**
	 * Pauses the WebView with the activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	/**
	 * If a login was started and has succeeded, the activity is recreated. Then, when isUseJs is
	 * set, the WebView goes back two entries if it can, otherwise one (o2o variants also reset the
	 * title and back icon). The flag is cleared only in the second check, and only if the WebView
	 * can still go back, which means another two-entry step.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
		//返回刷新
		if(pendingLoginAction){
			pendingLoginAction = false;
			if(MChatApplication.getInstance().isLogin){
				recreate();
			}
		}
		if (isUseJs) {
			if(webView.canGoBackOrForward(-2)){
				webView.goBackOrForward(-2);
			}else {
				webView.goBack();
				if(isO2O || isO2OBulk){
					titleTextView.setText("商品详情");
					backImageView.setImageResource(R.drawable.icon_001);
				}
			}
		}
		if (isUseJs && webView.canGoBack()) {
			isUseJs = false;
			webView.goBackOrForward(-2);
		}
	}

}
