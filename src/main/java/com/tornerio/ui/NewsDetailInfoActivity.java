/*
 * Shows one news item in a WebView and lets the page call back into Java. Tapping images opens an
 * image pager, and tapping a person opens that person's profile or the login screen. onCreate
 * builds the page URL from the intent, registers JsInterface as jsObject, loads the page, hands
 * the activity to NewsDetailWebViewClient and shows a loading dialog. The share button requires
 * login and opens a share panel filled with the news title, URL and image.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看单条资讯详情
 */
@SuppressLint("NewApi")
public class NewsDetailInfoActivity extends CommonBaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private WebView webView;
	private ImageView shareButton;
	/**
	 * URL actually loaded into the WebView. It stays empty until onCreate sets it.
	 */
	private String pageUrl = "";
	private String newsTitle;
	private String newsUrl;
	private String newsImage;
	/**
	 * Package-private, unlike the views above, so classes in the same package can reach the
	 * settings and the loading dialog.
	 */
	WebSettings webSettings;
	CircleLoadingDialog loadingDialog;

	public class JsInterface {

		/**
		 * Java方法提供给JS调用.
		 */
		@JavascriptInterface
		public void getMessage(String array, int index, String obj) {
			// A non-empty array takes priority. It is a comma-separated list of image URLs with a
			// 1-based index, so index 3 opens the pager at position 2. obj is read only when array
			// is null or empty.
			if (array != null && array.length() > 0) {
				String[] arry = array.split(",");
				ArrayList<String> list = new ArrayList<String>();
				for (String s : arry) {
					list.add(s);
				}
				Intent intent = new Intent(NewsDetailInfoActivity.this, ImagePagerActivity.class);
				intent.putExtra("imageList", list);
				intent.putExtra("imagePosition", index - 1);
				startActivity(intent);
			} else if (obj != null) {
				try {
					// obj must be a JSON array whose first element is a user object. A missing key
					// throws JSONException, which is only printed, so nothing opens.
					JSONArray jsonarray = new JSONArray(obj);
					JSONObject jsonobject = (JSONObject) jsonarray.get(0);
					Intent detailIntent = new Intent();
					// Logged-in users get the profile screen with fields copied from the object.
					// niName and UserCustomerName become othersName and othersId, and IsGuanZhued
					// is always "0". Users who are not logged in are sent to the login screen
					// instead.
					if (MChatApplication.getInstance().isLogin == true) {
						detailIntent.setClass(NewsDetailInfoActivity.this, PersonanInformationActivity.class);
						detailIntent.putExtra("BgImgUrl", jsonobject.getString("BgImgUrl"));
						detailIntent.putExtra("HeadImg", jsonobject.getString("HeadImg"));
						detailIntent.putExtra("UserCustomerId", jsonobject.getString("UserCustomerId"));
						detailIntent.putExtra("AccountID", jsonobject.getString("AccountID"));
						detailIntent.putExtra("AccountName", jsonobject.getString("AccountName"));
						detailIntent.putExtra("Company", jsonobject.getString("Company"));
						detailIntent.putExtra("CompanyLogoUrl", jsonobject.getString("CompanyLogoUrl"));
						detailIntent.putExtra("ProductCount", jsonobject.getString("ProductCount"));
						detailIntent.putExtra("CaiGouCount", jsonobject.getString("CaiGouCount"));
						detailIntent.putExtra("JobCount", jsonobject.getString("JobCount"));
						detailIntent.putExtra("ZiZhiCount", jsonobject.getString("ZiZhiCount"));
						detailIntent.putExtra("othersName", jsonobject.getString("niName"));
						detailIntent.putExtra("othersId", jsonobject.getString("UserCustomerName"));
						detailIntent.putExtra("IsGuanZhued", "0");
					} else {
						// 需要处理登录
						detailIntent.setClass(NewsDetailInfoActivity.this, LoginNewActivity.class);
					}
					startActivity(detailIntent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * silent and platform are passed straight to the share panel. The share link is the news URL
	 * with a download-link query appended, while the text field carries the plain news URL.
	 */
	private void showShare(boolean silent, String platform, boolean calc) {
		final OnekeyShare oks = new OnekeyShare();
		String title = this.newsTitle;
		String url = newsUrl + "&smdownloadurl=http://a.app.qq.com/o/simple.jsp?pkgname=com.example.ui&IsPreview=2";
		String imageUrl = newsImage;
		String text = newsUrl;

		Logger.debug("msg", ">>>>>>>>===shareurl ==" + url);

		oks.setAddress("");
		oks.setTitle(title);
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		oks.setComment(this.getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.shop-portal.example");

		oks.setVenueName(getResources().getString(R.string.app_name));
		// QQ and Weibo are hidden from the panel when their apps are not installed.
		if (CommonUtils.isQqNotInstalled(NewsDetailInfoActivity.this)) {
			oks.addHiddenPlatform(QQ.NAME);
		}
		if(CommonUtils.isWeiboNotInstalled(NewsDetailInfoActivity.this)){
			oks.addHiddenPlatform(SinaWeibo.NAME);
		}
		// 纬度
		if (CurrentUser.getInstance().latitudeStr != null
				&& CurrentUser.getInstance().latitudeStr.length() > 0)
			oks.setLatitude(Float
					.parseFloat(CurrentUser.getInstance().latitudeStr));
		// 经度
		if (CurrentUser.getInstance().longitudeStr != null
				&& CurrentUser.getInstance().longitudeStr.length() > 0)
			oks.setLongitude(Float
					.parseFloat(CurrentUser.getInstance().longitudeStr));
		// 是否直接分享
		oks.setSilent(silent);
		// 指定分享平台，和slient一起使用可以直接分享到指定的平台
		if (platform != null) {
			oks.setPlatform(platform);
		}

		// Turns off single sign-on when a platform asks for authorisation during sharing.
		oks.disableSSOWhenAuthorize();

		oks.show(NewsDetailInfoActivity.this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.imageView_back:
				this.finish();
				break;
			case R.id.imageview_share:

				// Without login a prompt is shown and the share panel is not opened.
				if (!MChatApplication.getInstance().isLogin) {
					CommonUtils.showLoginDialog(NewsDetailInfoActivity.this);
					return;
				}
				showShare(false, null, false);
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.news_detail_activity);

		MChatApplication.addActivity(this);
		newsUrl = getIntent().getStringExtra("TongZhiUrl");

		newsTitle = getIntent().getStringExtra("TongZhiTitle");
        newsImage =  getIntent().getStringExtra("NewsImg");

		 // A non-empty TongZhiUrl is used with "&UserCustomerId=" and the current id appended, so
		 // it is expected to already carry a query string. Otherwise TongZhiID is appended to the
		 // news detail base URL. The equals check is null-safe, so a null newsUrl falls to the
		 // else branch.
		 if(!"".equals(newsUrl) && newsUrl!=null){
			 pageUrl = newsUrl+"&UserCustomerId="+CurrentUser.getInstance().userCustomerId;
		 }else{
			 pageUrl = ApiUrls.newsDetailUrl + getIntent().getStringExtra("TongZhiID");
		 }
		Logger.info("news","newInfoUrl======="+ pageUrl);


		shareButton = (ImageView) findViewById(R.id.imageview_share);
		shareButton.setImageResource(R.drawable.wshop_share);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webview);
		// The interface is registered before loadUrl, so jsObject exists when the page's scripts
		// run.
		webView.addJavascriptInterface(new JsInterface(), "jsObject");
		webSettings = webView.getSettings();
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true); // 是否支持JavaScript，默认不支持
		// 提高渲染的优先级
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setBlockNetworkImage(true); // 先阻止加载网络图片
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new NewsDetailWebViewClient(this));

		TextView ti = (TextView)findViewById(R.id.back_name);
		ti.setText(getResources().getString(R.string.SingleNews));
		backButton = (ImageView) findViewById(R.id.imageView_back);
		backButton.setOnClickListener(this);

		// The loading dialog is shown last, after the page load has been started.
		loadingDialog = new CircleLoadingDialog(this);
		loadingDialog.show();
	}


	@Override
	public void onDestroy() {
		// Clears the image loader's memory cache on exit and removes this activity from the
		// application's list it joined in onCreate.
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}
}
