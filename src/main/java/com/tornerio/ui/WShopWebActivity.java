/*
 * Hosts a shop web page in a WebView, tracks page titles for back navigation, and offers a
 * drop-down menu for shop management, public-account binding and sharing. onCreate builds the
 * views, loads the page from the "url" extra, and requests shop info; WShopCallback handles that
 * response, and sharing reads shopResponse. Two package-visible flags ask onResume to refetch the
 * shop info or reload the page, and each is cleared as it is acted on. A broadcast receiver
 * registered in initView is unregistered in onDestroy.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.tornerio.bean.response.NewWShopResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WShopWebActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Created with the activity, registered in initView and unregistered in onDestroy, so both of
     * those steps must run for each instance.
     */
    private BroadcastReceiver updateReceiver = new ShopRenovationReceiver(this);
    private CommonBaseActivity mContext;
    LinkedList<String> urlHistory = new LinkedList<>();
    TextView titleText;
    NewWShopResponse shopResponse;
    private ImageView rightMoreImage;

    /**
     * 微商城页面
     */
    WebView webView;
    ProgressBar progressBar;
    PopupWindow popupWindow;
    private WebSettings webSettings;
    private String url;
    private ListView popupListView;
    private View emptyView;
    private ViewStub emptyStub;
    private TextView emptyText1;
    private TextView emptyText2;
    /**
     * Both flags are checked and cleared in onResume: the first calls initData again and the
     * second reloads the WebView.
     */
    boolean shouldReloadData;
    boolean shouldReloadWeb;
    /**
     * Chooses the fourth popup label: unbind when true, bind when false.
     */
    boolean bindPublicAccount;
    private IntentFilter updateFilter;

    /**
     * Exposed to page scripts under the name jsObject by initView; getMessage returns nothing to
     * the page.
     */
    public class JsBridge {
        @JavascriptInterface
        public void getMessage(String text, int type, String tag) {

        }
    }

    final void unbindWechat() {
        // The user ID is appended straight onto the unbind URL, which is passed to
        // UnbindWechatDialogListener together with the dialog.
        final String param = ApiUrls.weixinUnsetBindUrl + CurrentUser.getInstance().userCustomerId;
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitle("提示");
        inputDialog.setPromptText("确定要解除微信绑定?");
        inputDialog.setButtonTexts("取消", "确定");

        inputDialog.show();
        inputDialog.setListener(new UnbindWechatDialogListener(this, inputDialog, param));
    }


    /**
     * 弹出popupwindow
     */
    private void showPopupMenu() {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_menu, null);
        contentView.findViewById(R.id.popuwindowTouch).setOnTouchListener(new PopupTouchListener(this));

        // Labels and icons are paired by index, so both arrays must keep the same length (five)
        // and order; the fourth label depends on bindPublicAccount.
        String[] str = {"产品管理", "订单管理", "店铺管理", bindPublicAccount ? "解绑公众号" : "绑定公众号", "分享"};
        int[] imagePic = {R.drawable.menu_product_manage, R.drawable.menu_order_manage,
                R.drawable.menu_shop_manage, R.drawable.menu_bind_number,
                R.drawable.menu_popup_share};
        popupListView = (ListView) contentView.findViewById(R.id.listview_pop_menu);
        List<Map<String, Object>> menuList = new ArrayList<>();
        for (int i = 0; i < str.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("menu_name", str[i]);
            map.put("menu_pic", imagePic[i]);
            menuList.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, menuList, R.layout.popwindow_menu_listitem,
                new String[]{"menu_name", "menu_pic"}, new int[]{R.id.textview_mneu_item, R.id.imageview_menu_item});
        popupListView.setAdapter(simpleAdapter);

        // Taps on the menu rows go to WShopMenuItemClickListener, which receives this activity.
        popupListView.setOnItemClickListener(new WShopMenuItemClickListener(this));

        // 获取popupwindow实例
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // 点击空白取消PopupWindow
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back while it is shown.
        popupWindow.setFocusable(true);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // From Android 7.0 the height is set to the space below the more button: with the button's
        // bottom at y = 200 and a screen height of 1920, the popup gets 1720 pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            rightMoreImage.getLocationInWindow(location);
            int y = location[1] + rightMoreImage.getHeight();
            int screenHeight = CommonUtils.getScreenHeight(this);
            popupWindow.setHeight(screenHeight - y);
        }

        // On every version the window drops down from the more button; only the height differs.
        popupWindow.showAsDropDown(rightMoreImage);
    }

    /**
     * Requests shop info for the current user and lets WShopCallback handle the response; it runs
     * from onCreate and again from onResume when shouldReloadData was set.
     */
    final void initData() {
        String url = ApiUrls.weixinShopJiekou2Url + "shopInfo&uid=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new WShopCallback(this));
    }

    /**
     * 初始化组件
     */
    private void initView() {
        findViewById(R.id.title_left_iv).setOnClickListener(this);

        emptyStub = (ViewStub) findViewById(R.id.custom_empty_layout);

        //右上角的更多按钮
        rightMoreImage = (ImageView) findViewById(R.id.title_right_more_iv);
        rightMoreImage.setVisibility(View.VISIBLE);
        rightMoreImage.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_mid_tv);
        webView = (WebView) findViewById(R.id.wv_content);
        progressBar = (ProgressBar) findViewById(R.id.pb_web_load);

        // The page address comes only from the launching intent's "url" extra.
        url = getIntent().getStringExtra("url");
        webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the page and for the jsObject bridge added
        // below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//吧http和https的兼容性搞好
        }
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webView.addJavascriptInterface(new JsBridge(), "jsObject");
        webView.setWebViewClient(new ShopWebViewClient(this));
        webView.setWebChromeClient(new WShopWebChromeClient(this));
        webView.loadUrl(url);

        updateFilter = new IntentFilter();
        updateFilter.addAction("com.tornerio.ShopRenovationActivityUpdatePosition");
        // The receiver is registered only here, so the unregister call in onDestroy relies on
        // initView having run.
        registerReceiver(updateReceiver, updateFilter);
    }


    /**
     * Builds a one-key share from shopResponse: the title is the share string plus the shop's
     * wxname and a space, and the shop URL serves as title link, text and link, with the logo as
     * the image. Without a response these stay empty. QQ and Weibo are hidden when not installed.
     */
    final void showShare(boolean silent, String platform, boolean captureView) {
        OnekeyShare oks = new OnekeyShare();
        String title = getString(R.string.wshop_share_text);
        String titleUrl = "";
        String imageUrl = "";
        if (shopResponse != null && shopResponse.getTypes() != null) {
            titleUrl = shopResponse.getTypes().getShopurl();
            title += (shopResponse.getTypes().getWxname() + " ");
        }
        if (shopResponse != null && shopResponse.getTypes() != null) {
            imageUrl = shopResponse.getTypes().getLogo();
        }
        // address是接收短信的手机号
        oks.setAddress("");
        oks.setTitle(title);
        oks.setTitleUrl(titleUrl); // 标题的超链接
        oks.setText(titleUrl);
        oks.setImageUrl(imageUrl);
        oks.setUrl(titleUrl);
        if (CommonUtils.isQqNotInstalled(this)) {
            oks.addHiddenPlatform(QQ.NAME);
        }

        if (CommonUtils.isWeiboNotInstalled(this)) {
            oks.addHiddenPlatform(SinaWeibo.NAME);
        }

        oks.setComment(getString(R.string.share)); // 我对此分享的描述，可选
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.shop-portal.example");
        oks.setVenueName(getResources().getString(R.string.app_name));
        // Coordinates are added only when non-empty; text that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        if (CurrentUser.getInstance().latitudeStr != null && CurrentUser.getInstance().latitudeStr.length() > 0) {
            oks.setLatitude(Float.parseFloat(CurrentUser.getInstance().latitudeStr));
        }
        if (CurrentUser.getInstance().longitudeStr != null && CurrentUser.getInstance().longitudeStr.length() > 0) {
            oks.setLongitude(Float.parseFloat(CurrentUser.getInstance().longitudeStr));
        }

        // silent and platform come from the caller, and setPlatform is called only for a non-null
        // platform.
        oks.setSilent(silent);// 隐藏编辑页面直接分享
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setDialogMode();
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    /**
     * Shows the empty-state view. The first call made while emptyStub exists inflates it once,
     * since a ViewStub cannot be inflated twice. Later calls set the stub visible, which a
     * ViewStub passes on to its inflated view. The texts are set on every call once emptyView
     * exists.
     */
    public void inflateView() {
        if (emptyViewPending) {
            if (emptyStub != null) {
                emptyView = emptyStub.inflate();
                emptyViewPending = false;
            }
        } else {
            emptyStub.setVisibility(View.VISIBLE);
        }

        if (emptyView != null) {
            emptyText1 = (TextView) emptyView.findViewById(R.id.custom_empty_tv1);
            emptyText1.setText(R.string.text34);
            emptyText2 = (TextView) emptyView.findViewById(R.id.custom_empty_tv2);
            emptyText2.setVisibility(View.GONE);
        }

    }

    /**
     * Starts true and turns false only after a successful inflation.
     */
    private boolean emptyViewPending = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_more_iv:
                showPopupMenu();
                break;
            case R.id.title_left_iv:
                if (webView.canGoBack()) {
                    webView.goBack();
                    if (urlHistory != null && urlHistory.size() > 0) {
                        urlHistory.removeLast();
                    }
                    if (urlHistory != null && urlHistory.size() > 0) {
                        String lastUrl = urlHistory.getLast();
                        if (!lastUrl.contains("https://")) {
                            titleText.setText(lastUrl);
                        }
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wshop_web);
        mContext = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down and the receiver unregistered before super.onDestroy.
        webView.removeAllViews();
        webView.destroy();
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history, using the same history and title steps
        // as the title-bar back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            if (urlHistory != null && urlHistory.size() > 0) {
                urlHistory.removeLast();
            }
            if (urlHistory != null && urlHistory.size() > 0) {
                String lastUrl = urlHistory.getLast();
                if (!lastUrl.contains("https://")) {
                    titleText.setText(lastUrl);
                }
            }
            return true;
        }
        // With no page history, back finishes the activity and still passes the key on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Each flag is cleared before its action runs, so each request leads to one refetch or one
        // reload.
        if (shouldReloadData) {
            shouldReloadData = false;
            initData();
        }
        if (shouldReloadWeb) {
            shouldReloadWeb = false;
            webView.reload();
        }
    }

}
