/*
 * Drives the registration screen, where the user enters a phone number, an SMS code and a
 * password, and then a login that stores the returned profile. Tapping the code label sends an
 * SMS-code request and starts a 60-second countdown. Submitting runs a fixed chain of checks,
 * writes the form into the shared AppConfig params map, and sends a CheckUser request. doLogin
 * posts the credentials held in registerParams, turns the first JSON object of the reply into a
 * UserDetail and inserts it into the database; it runs through LoginAsyncTask, which posts
 * GET_LOGIN_REASULT to mHandler on success. Terms and privacy pages open in a WebView laid over
 * the form, and back closes that view before it closes the screen.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.Indus;
import com.tornerio.dialog.MessageDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpClientUtil;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.Md5Util;
import com.tornerio.view.EditTextView;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class RegisterActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Message code sent to mHandler from LoginAsyncTask.onPostExecute only when doLogin returns
     * "ok".
     */
    static final int GET_LOGIN_REASULT = 100;
    /**
     * Created in initServices with a 60000 ms span and 1000 ms ticks, so it must exist before any
     * click on the code label.
     */
    private CodeCountDownTimer countDownTimer;
    ProgressDialog progressDialog;
    String phoneNumber;
    EditTextView usernameEdit, verifyCodeEdit, passwordEdit;
    ImageView usernameClearView, passwordClearView;
    private ImageButton passwordToggleButton;
    private boolean passwordVisible = false;
    private TextView titleView;
    TextView submitView;
    private MyTextView verifyCodeView;
    SharedPreferences.Editor settingsEditor;
    private WebView webView;
    WebSettings webSettings;
    /**
     * The code the user must type; submit compares it to the trimmed input exactly, and while this
     * holds no value every submit is rejected with the text19 toast.
     */
    String expectedVerifyCode = "";
    private DataService chatService;
    private String userCustomerName = "";
    private List<Indus> indusList = new ArrayList<Indus>();
    Context mContext;
    ProgressDialog waitDialog = null;
    private String indusId = "";
    private String indusName = "";
    /**
     * doLogin reads only "UserCustomerName" and "Pwd" from this map, so both must be present
     * before LoginAsyncTask runs.
     */
    Map<String, String> registerParams = new HashMap<String, String>();
    boolean isThirdPartyLogin = false;
    private ProgressDialog loginDialog;
    private String UserId;
    private int gender;
    private String headImgUrl;
    /**
     * Bound to this activity; initServices hands it to DataService so service results reach this
     * screen, and LoginAsyncTask sends GET_LOGIN_REASULT through it.
     */
    public Handler mHandler = new RegisterActivityHandler(RegisterActivity.this);


    /**
     * 请求发送验证码
     */
    private void requestVerifyCode(String url) {
        // The request is asynchronous; RegisterCodeCallback, which holds the activity, handles the
        // reply.
        HttpRequestManager.getInstance().getText(url, new RegisterCodeCallback(RegisterActivity.this));
    }

    /**
     * Blocking network call that runs on LoginAsyncTask's background thread and returns a status
     * string: "networkerror", "falth", "" or "ok". The connectivity check comes first, so no
     * request is made while offline.
     */
    private Object doLogin(){

        if(!CommonUtils.isNetworkAvailable(mContext)){
            return "networkerror";
        }

        String result = null;
        Map<String, String> params = new HashMap<String, String>();
        // Device model, OS release and app version fall back to fixed strings when empty, so the
        // server always gets a non-empty value for each.
        String mobileType = android.os.Build.MODEL;
        if (StringUtils.isEmpty(mobileType)) {
            mobileType = "NO";
        }
        String osVer = android.os.Build.VERSION.RELEASE;
        if (StringUtils.isEmpty(osVer)) {
            osVer = "4.0";
        }
        String version = MChatApplication.getInstance().appVersionName;
        if (StringUtils.isEmpty(version)) {
            version = "2.9.1";
        }

        params.put("UserCustomerName", registerParams.get("UserCustomerName"));
        // Only the MD5 hash of the stored password is sent, under the key miPass; the plain value
        // stays in registerParams.
        params.put("miPass", Md5Util.md5(registerParams.get("Pwd")));
        params.put("AppVer", version);
        params.put("MobileType", mobileType);
        params.put("OSType", "0");
        params.put("OSVer", osVer);
        // Synchronous POST, so this must never run on the main thread.
        result = HttpClientUtil.postEncoded(AppConfig.local("https://interface.portal.example/ver3.0/AppLogin.ashx"), params,"UTF8", this);

        // The literal reply "404" counts as a network failure. A reply of "0", null or blank
        // counts as a login failure. The equals calls are done on the literals, so they never
        // throw on a null result.
        if ("404".equals(result)) {
            return "networkerror";
        }
        if ("0".equals(result) || result == null || result.trim().length() == 0) {
            return "falth";
        }
        try {
            //解析登陆成功返回的数据

            JSONArray json = new JSONArray(result);
            JSONObject object = (JSONObject) json.get(0);
            if (object == null) {
                // An empty string matches none of the branches in onPostExecute, so no dialog is
                // dismissed and no message is sent.
                return "";
            }


            UserDetail user = new UserDetail();
            // In org.json, optString gives "" for a missing key, and nullToEmpty adds a second
            // guard, so every profile field ends up as a string, never null.
            user.UserCustomerId = CommonUtils.nullToEmpty(object.optString("UserCustomerId"));//用户的数字ID
            user.userCustomerName = CommonUtils.nullToEmpty(object.optString("UserCustomerName"));//用户名
            user.AccountID = CommonUtils.nullToEmpty(object.optString("AccountID"));
            user.niName = CommonUtils.nullToEmpty(object.optString("niName"));
            user.IsCompanyUser = CommonUtils.nullToEmpty(object.optString("IsCompanyUser"));//用户是否是公司用户
            user.DeptID = CommonUtils.nullToEmpty(object.optString("DeptID"));//用户所在的部门
            user.HeadImg = CommonUtils.nullToEmpty(object.optString("HeadImg"));//头像图片地址
            user.Sex = CommonUtils.nullToEmpty(object.optString("Sex"));//用户的性别
            user.Age = CommonUtils.nullToEmpty(object.optString("Age"));//用户的年龄
            user.Birthday = CommonUtils.nullToEmpty(object.optString("Birthday"));//用户的生日
            user.Profession = CommonUtils.nullToEmpty(object.optString("Profession"));//个人专业
            user.QianMing = CommonUtils.nullToEmpty(object.optString("QianMing"));//用户的签名
            user.XingQuAiHao = CommonUtils.nullToEmpty(object.optString("XingQuAiHao"));//个人爱好
            user.Company = CommonUtils.nullToEmpty(object.optString("Company"));//公司名称
            user.GeRenShuoMing = CommonUtils.nullToEmpty(object.optString("GeRenShuoMing"));//个人说明

            user.Pushable =  CommonUtils.nullToEmpty(object.optString("pushable"));
            user.deviceToken =  CommonUtils.nullToEmpty(object.optString("deviceToken"));
            user.heartbeat =  CommonUtils.nullToEmpty(object.optString("heartbeat"));
            user.inline =  CommonUtils.nullToEmpty(object.optString("inline"));
            user.longitude =  CommonUtils.nullToEmpty(object.optString("longitude"));
            user.latitude =  CommonUtils.nullToEmpty(object.optString("latitude"));
            user.location =  CommonUtils.nullToEmpty(object.optString("location"));
            user.Email = CommonUtils.nullToEmpty(object.optString("EMail"));//Email
            user.DeptName = CommonUtils.nullToEmpty(object.optString("DeptName"));//部门名称

            user.Country = CommonUtils.nullToEmpty(object.optString("Country"));//国家
            user.City = CommonUtils.nullToEmpty(object.optString("City"));//城市
            user.BigIndustryName =  CommonUtils.nullToEmpty(object.optString("BigIndustryName"));//大行业
            user.MidIndustryName =  CommonUtils.nullToEmpty(object.optString("MidIndustryName"));//中行业
            user.BindQQ = CommonUtils.nullToEmpty(object.optString("BindQQ"));//QQ是否绑定
            user.BindWeiXin = CommonUtils.nullToEmpty(object.optString("BindWeiXin"));//微信是否绑定
            user.BindWeiBo =  CommonUtils.nullToEmpty(object.optString("BindWeiBo"));//微博是否绑定
            user.AccountName = CommonUtils.nullToEmpty(object.optString("AccountName"));
            user.QQ =  CommonUtils.nullToEmpty(object.optString("QQ"));
            // A '+' in the key becomes '∫' before URL encoding. With a UTF-8 default charset,
            // "a+b" becomes "a∫b" and then "a%E2%88%ABb".
            String userKey = URLEncoder.encode(CommonUtils.nullToEmpty(object.optString("UserKey").replaceAll("\\+","∫")));

            //不为空时进行修改
            if (!StringUtils.isEmpty(userKey)){
                user.UserKey = userKey;
                MChatApplication.getInstance().UserKey = userKey;
            }
            if (object.optString("Area_p") != null) {
                user.Area_p = CommonUtils.nullToEmpty(object.optString("Area_p"));//省
                // IsZhiXiaCity is "1" when the trimmed Area_p equals "3", "4", "5" or "6",
                // otherwise "0"; for example " 4 " trims to "4" and gives "1".
                String city = user.Area_p.trim();
                if (city.equals("3") || city.trim().equals("4") || city.trim().equals("5") || city.equals("6")) {
                    user.IsZhiXiaCity = "1";
                } else {
                    user.IsZhiXiaCity = "0";
                }
            } else {
                user.IsZhiXiaCity = "0";
            }
            user.Area_t = CommonUtils.nullToEmpty(object.optString("Area_t"));//市
            user.BigIndustryId = CommonUtils.nullToEmpty(object.optString("BigIndustryId"));
            user.MidIndustryId = CommonUtils.nullToEmpty(object.optString("MidIndustryId"));
            user.backgroundImg = CommonUtils.nullToEmpty(object.optString("BgImgUrl"));//背景图片
            // BgImgUrl mirrors backgroundImg, so both fields carry the same URL.
            user.BgImgUrl = user.backgroundImg;
            user.MobilePhone = CommonUtils.nullToEmpty(object.optString("MobilePhone"));//手机
            user.TempValue1 = CommonUtils.nullToEmpty(object.optString("TempValue1"));
            user.leaguerID = CommonUtils.nullToEmpty(object.optString("leaguerID"));
            user.leaguerName = CommonUtils.nullToEmpty(object.optString("leaguerName"));
            user.TrueName = CommonUtils.nullToEmpty(object.optString("TrueName"));
            user.CompanyLogoUrl = CommonUtils.nullToEmpty(object.optString("CompanyLogoUrl"));
            user.ProductCount = CommonUtils.nullToEmpty(object.optString("ProductCount"));//产品
            user.CaiGouCount = CommonUtils.nullToEmpty(object.optString("CaiGouCount"));
            user.JobCount = CommonUtils.nullToEmpty(object.optString("JobCount"));
            user.ZiZhiCount = CommonUtils.nullToEmpty(object.optString("ZiZhiCount"));
            user.ZhiYe = CommonUtils.nullToEmpty(object.optString("ZhiYe"));
            user.SmallIndustryName = CommonUtils.nullToEmpty(object.optString("SmallIndustryName"));
            user.ProductKeyWord1 = CommonUtils.nullToEmpty(object.optString("ProductKeyWord1"));//产品关键词1
            user.ProductKeyWord2 = CommonUtils.nullToEmpty(object.optString("ProductKeyWord2"));//产品关键词2
            user.ProductKeyWord3 = CommonUtils.nullToEmpty(object.optString("ProductKeyWord3"));//产品关键词3
            user.SmallIndustryId = CommonUtils.nullToEmpty(object.optString("SmallIndustryId"));//小行业id
            user.IsQunManager = CommonUtils.nullToEmpty(object.optString("IsQunManager"));//是否是群管理员
            user.CompanyAddress = CommonUtils.nullToEmpty(object.optString("CompanyAddress"));//公司地址
            // Set to "1" whatever the reply holds.
            user.IsJoinCompany = "1";
            // Persists the profile; any exception from parsing or from this insert is caught below
            // and reported as "falth".
            UserDetailDBManager.getManager().insert(user);
        } catch (Exception e) {
            e.printStackTrace();
            return "falth";
        }
        return "ok";
    }


    /**
     * 初始化界面视图
     */
    private void initView() {
        // Relies on readIntentExtras having already set isThirdPartyLogin and UserId, which the
        // block further down reads.
        ImageView back = (ImageView) findViewById(R.id.imageView_back);
        back.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText(R.string.register_title);

        verifyCodeView = (MyTextView) findViewById(R.id.register_get_verify_code_tv);
        verifyCodeView.setOnClickListener(this);
        usernameEdit = (EditTextView) findViewById(R.id.register_username_et);
        usernameEdit.addTextChangedListener(new RegisterTextWatcher(this));
        usernameClearView = (ImageView) findViewById(R.id.register_username_clear_iv);
        usernameClearView.setOnClickListener(this);
        verifyCodeEdit = (EditTextView) findViewById(R.id.register_verify_code_et);
        passwordEdit = (EditTextView) findViewById(R.id.register_password_et);
        passwordEdit.addTextChangedListener(new ClearButtonTextWatcher(RegisterActivity.this));
        passwordClearView = (ImageView) findViewById(R.id.register_password_clear_iv);
        passwordClearView.setOnClickListener(this);
        passwordToggleButton = (ImageButton) findViewById(R.id.register_password_btn);
        passwordToggleButton.setOnClickListener(this);
        submitView = (TextView) findViewById(R.id.register_submit_tv);
        submitView.setOnClickListener(this);
        // Submit starts unclickable.
        submitView.setClickable(false);
        findViewById(R.id.shiyongtiaokuan).setOnClickListener(this);
        findViewById(R.id.yinsishezhi).setOnClickListener(this);
        // Each input gets its own submit watcher, in addition to the clear-button watchers above;
        // all of them receive this activity.
        usernameEdit.addTextChangedListener(new RegisterUsernameSubmitTextWatcher(this));
        passwordEdit.addTextChangedListener(new RegisterPasswordSubmitTextWatcher(this));
        verifyCodeEdit.addTextChangedListener(new RegisterCodeSubmitTextWatcher(this));
        usernameEdit.setOnTouchListener(new RegisterTouchListener(this));
        passwordEdit.setOnTouchListener(new RegisterPasswordTouchListener(this));
        passwordEdit.setOnTouchListener(new RegisterHideClearTouchListener(this));

        //如果用户使用第三方登录，将密码框设置为第三方用户ID并隐藏
        if (isThirdPartyLogin) {
            if (UserId != null && !UserId.isEmpty()) {

                passwordEdit.setText(UserId);
                passwordEdit.setVisibility(View.GONE);
            }
        }

        // The WebView shows the terms and privacy pages with JavaScript on, network images blocked
        // and a single-column layout; RegisterWebViewClient handles its navigation.
        webView = (WebView) findViewById(R.id.register_webview);
        webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new RegisterWebViewClient(this));
    }

    private String nickname;

    /**
     * Missing extras become null and overwrite the "" initial values of indusId and indusName;
     * gender defaults to 1.
     */
    private void readIntentExtras() {
        isThirdPartyLogin = getIntent().getBooleanExtra("isLoginThirdParty", false);
        UserId = getIntent().getStringExtra("UserId");
        nickname = getIntent().getStringExtra("nickname");
        headImgUrl = getIntent().getStringExtra("figureurl");
        gender = getIntent().getIntExtra("gender", 1);
        indusId = getIntent().getStringExtra("indusIdString");
        indusName = getIntent().getStringExtra("indusNameString");
    }

    /**
     * 初始化服务连接
     */
    private void initServices() {
        // Needs mContext, which onCreate sets before this runs.
        settingsEditor = mContext.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        chatService = DataService.getInstance();
        chatService.setHandler(mHandler);
        // May be null when nothing has been stored under this key yet.
        userCustomerName = AppConfig.getInstance().params.get("UserCustomerName");
        countDownTimer = new CodeCountDownTimer(60000L, 1000L);
    }

    /**
     * 验证用户是否已经註冊
     */
    private void checkUserRegistered() {

        // Uses the LastCode and the phone number that submit has just written into params. The
        // values are joined into the query string without encoding.
        String urlAddress = ApiUrls.appLoginFlowUrl + "&Method=CheckUser&SmsCode=" + AppConfig.getInstance().params.get("LastCode") + "&MobilePhone=" + usernameEdit.getText().toString().trim();

        // The dialog is created only while the field is null, so a repeated submit does not stack
        // a second dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.text25));
            progressDialog.setCancelable(true);
        }
        // RegisterCheckCallback handles the CheckUser reply.
        HttpRequestManager.getInstance().getText(urlAddress, new RegisterCheckCallback(this));
    }

    /**
     * 重置获取验证码
     */
    final void resetVerifyCodeButton() {
        // Cancels the countdown and restores the label and its clickability; it does nothing
        // before initServices has created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            verifyCodeView.setText(R.string.text41);
            verifyCodeView.setClickable(true);
        }
    }

    /**
     * 弹出消息对话框
     */
    public void showMessageDialog(String message) {
        new MessageDialog(mContext, message).show();
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        // verifyCodeEdit supplies the view that CommonUtils uses to hide the keyboard.
        CommonUtils.hideKeyboard(mContext, (View) verifyCodeEdit);

    }

    @Override
    public void onBackPressed() {
        // A visible WebView is closed first and the title restored, so the first back press
        // returns to the form and the second one finishes.
        if (webView.getVisibility() == View.VISIBLE) {
            webView.setVisibility(View.GONE);
            titleView.setText(R.string.register_title);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click hides both clear icons before the click is handled.
        usernameClearView.setVisibility(View.GONE);
        passwordClearView.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.imageView_back: {
                // Clears the whole shared params map, including any stored password and code,
                // before leaving or closing the overlay.
                AppConfig.getInstance().params.clear();
                onBackPressed();
                break;
            }
            case R.id.register_get_verify_code_tv: {
                phoneNumber = usernameEdit.getText().toString().trim();
                if (StringUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(mContext, R.string.text8, Toast.LENGTH_SHORT).show();
                } else if (!phoneNumber.matches("1\\d{10}")) {
                    Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
                } else {
                    // Stores the phone number as UserCustomerName only when none is stored yet.
                    if (AppConfig.getInstance().params != null && AppConfig.getInstance().params.get("UserCustomerName") == null) {
                        AppConfig.getInstance().params.put("UserCustomerName", phoneNumber);
                    }
                    String _tempFlag = AppConfig.getInstance().params.get("LastCode");
                    // A request is sent only while no LastCode is stored, so once submit has
                    // stored one, taps on the code label send nothing.
                    if (_tempFlag == null || _tempFlag.length() == 0) {
                        Logger.debug("mira", "=code=>>发送请求");
                        String verifyCodeLable = verifyCodeView.getText().toString().trim();
                        // The label is compared with literal texts. During the countdown it reads
                        // "N秒", so taps are ignored until onFinish or resetVerifyCodeButton
                        // restores it. The timer starts before the request is sent.
                        if ("重新验证".equals(verifyCodeLable) || "获取验证码".equals(verifyCodeLable)) {
                            countDownTimer.start();
                            requestVerifyCode(ApiUrls.smsCodeUrl + phoneNumber);
                        }
                    }
                }
                break;
            }

            case R.id.register_username_clear_iv: {
                usernameEdit.setText("");
                break;
            }
            case R.id.register_password_clear_iv: {
                passwordEdit.setText("");
                break;
            }
            case R.id.register_password_btn: {
                // Switches the transformation method and the icon, then puts the cursor back at
                // the end of the text.
                if (passwordVisible) {
                    passwordToggleButton.setImageResource(R.drawable.register_password_unvisible);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                    passwordVisible = false;
                } else {
                    passwordToggleButton.setImageResource(R.drawable.register_password_visible);
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordEdit.setSelection(passwordEdit.getText().toString().length());
                    passwordVisible = true;
                }
                break;
            }
            // Checks run in order and stop at the first failure, which shows its toast: empty
            // phone, phone format, empty password, length 8 to 20 inclusive, Chinese characters,
            // empty code, code mismatch, then the terms checkbox. For example, "abc1234" (7
            // characters) fails the length check.
            case R.id.register_submit_tv: {
                phoneNumber = usernameEdit.getText().toString().trim();
                String passwordString = passwordEdit.getText().toString().trim();
                String verifyCodeString = verifyCodeEdit.getText().toString().trim();

                if (StringUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(mContext, R.string.register_phone_num_empty, Toast.LENGTH_SHORT).show();
                } else if (!phoneNumber.matches("1\\d{10}")) {
                    Toast.makeText(mContext, R.string.text9, Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(passwordString)) {
                    Toast.makeText(mContext, R.string.text7, Toast.LENGTH_SHORT).show();
                } else if (passwordString.length() < 8 || passwordString.length() > 20) {
                    Toast.makeText(mContext, R.string.text17, Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isChinese(passwordString)) {
                    Toast.makeText(mContext, R.string.password_is_chinese_toast, Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(verifyCodeString)) {
                    Toast.makeText(mContext, R.string.text18, Toast.LENGTH_SHORT).show();
                } else if (StringUtils.isEmpty(expectedVerifyCode) || !expectedVerifyCode.equals(verifyCodeString)) {
                    Toast.makeText(mContext, R.string.text19, Toast.LENGTH_SHORT).show();
                } else {
                    CheckBox agreeTerms = (CheckBox) findViewById(R.id.register_privicy_checkbox);
                    if (!agreeTerms.isChecked()) {
                        Toast.makeText(mContext, R.string.register_agree_privicy_text, Toast.LENGTH_SHORT).show();
                    } else {
                        // The third-party path stores UserId as Pwd and passes on gender and head
                        // image. The normal path stores the typed password with Sex "1". Both
                        // store the phone as niName and an empty CompanyName. checkUserRegistered
                        // runs even when params is null.
                        if (isThirdPartyLogin && UserId != null) {
                            if (AppConfig.getInstance().params != null) {
                                AppConfig.getInstance().params.put("Pwd", UserId);
                                AppConfig.getInstance().params.put("UserCustomerName", phoneNumber);
                                AppConfig.getInstance().params.put("LastCode", verifyCodeString);
                                AppConfig.getInstance().params.put("niName", phoneNumber);
                                AppConfig.getInstance().params.put("Sex", gender + "");
                                AppConfig.getInstance().params.put("HeadImg", headImgUrl);
                                AppConfig.getInstance().params.put("CompanyName", "");
                            }
                        } else {
                            if (AppConfig.getInstance().params != null) {
                                AppConfig.getInstance().params.put("Pwd", passwordString);
                                AppConfig.getInstance().params.put("UserCustomerName", phoneNumber);
                                AppConfig.getInstance().params.put("LastCode", verifyCodeString);
                                AppConfig.getInstance().params.put("niName", phoneNumber);
                                AppConfig.getInstance().params.put("Sex", "1");
                                AppConfig.getInstance().params.put("CompanyName", "");
                            }
                        }
                        checkUserRegistered();
                    }
                }
                break;
            }
            // Opens the terms page over the form after hiding the keyboard and changes the title;
            // onBackPressed reverts both.
            case R.id.shiyongtiaokuan://使用条款
                Logger.debug("mira", "=点击了0=");
                hideKeyboard();
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl("https://interface.portal.example/about/sytk.html");
                titleView.setText(R.string.terms);
                break;
            // Same overlay as the terms page, loading the privacy page instead.
            case R.id.yinsishezhi://隐私设置
                Logger.debug("mira", "=点击了=0");
                hideKeyboard();
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl("https://interface.portal.example/about/yszc.html");
                titleView.setText(R.string.privacy);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before initView, which needs isThirdPartyLogin, and services are set up
        // afterwards so the timer exists before any click.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity_layout);
        MChatApplication.addActivity(this);
        mContext = this;
        readIntentExtras();
        initView();
        initServices();
    }

    /**
     * Runs doLogin off the main thread and handles its status on the main thread. Failure statuses
     * only dismiss loginDialog, and "ok" hands off to mHandler.
     */
    class LoginAsyncTask extends AsyncTask<Object, Object, Object> {

        @Override
        protected Object doInBackground(Object... params) {

            return doLogin();
        }

        @Override
        protected void onPostExecute(Object result) {
            Logger.info("orin", "LoginAsyncTask result = " + result);
            if (result == null) {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                return;
            }
            if ("networkerror".equals(result)) {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                return;
            }

            if ("falth".equals(result)) {
                if (loginDialog != null && loginDialog.isShowing()) {
                    loginDialog.dismiss();
                }
                return;
            }

            if ("ok".equals(result)) {
                mHandler.sendEmptyMessage(GET_LOGIN_REASULT);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key goes through onBackPressed, so an open WebView closes before the
        // activity does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Shows the remaining seconds on the code label and keeps it unclickable while counting;
     * onFinish restores the label and its clickability.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public void onFinish() {
            verifyCodeView.setText(R.string.text41);
            verifyCodeView.setClickable(true);
        }

        public void onTick(long millisUntilFinished) {
            verifyCodeView.setClickable(false);
            // Integer division drops the fraction: 42700 ms left shows "42秒".
            verifyCodeView.setText(millisUntilFinished / 1000 + "秒");
        }

    }
}
