package com.tornerio.ui.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.tornerio.ui.ForgetPwdSelectActivity;
import com.tornerio.ui.RegisterActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Login screen with phone and password, plus QQ, Sina Weibo and WeChat sign-in through ShareSDK.
 * Both routes meet in login(params), which stores the phone and password, shows a progress dialog
 * and requests the session host. LoginHostCallback then sets up the server and runs AccountUtils,
 * and LoginFlowDismissListener hides the dialog. Helper classes reach the package-private fields
 * directly, so those fields are shared state.
 */
public class LoginNewActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Only created when the activity is not finishing, so it can still be null when callbacks run.
     */
    ProgressDialog progressDialog;
    private Map<String, String> loginParams;
    private boolean thirdPartyLaunched = false;
    private LinearLayout sinaLayout;
    private LinearLayout qqLayout;
    private LinearLayout weixinLayout;
    private SharedPreferences.Editor editor;
    private Context mContext;
    boolean notGoMain;
    boolean isAddAccount;
    /**
     * phone and password are read later by LoginHostCallback, so they must be set before the host
     * request.
     */
    String password;
    EditText phoneInput;
    TextView passwordInput;

    String phone;
    private String thirdPartyName;
    /**
     * Set by ThirdPartyLoginListener from the platform's completion callback.
     */
    Platform platform;
    HashMap<String, Object> userInfo;

    void login(final Map<String, String> params) {
        this.loginParams = params;
        // only the keys are logged so the password never reaches the log
        Logger.debug("LoginNew", this.loginParams.keySet().toString());
        // Both the manual form and the third-party listener use the keys "MobilePhone" and
        // "Password".
        this.phone = this.loginParams.get("MobilePhone");
        this.password = this.loginParams.get("Password");
        // The host request below is sent even if the activity is finishing and no dialog is shown.
        if(!this.isFinishing()) {
            this.progressDialog = ProgressDialog.show(this, null, getResources().getString(R.string.text42));
            this.progressDialog.setOnKeyListener(new ProgressDialogKeyListener(this));
        }

        HttpRequestManager.getInstance().getText(ApiUrls.sessionGetHostUrl, new LoginHostCallback(this));
    }

    private void loginWithThirdParty(String platformName) {
        this.thirdPartyLaunched = true;
        this.thirdPartyName = platformName;
        // Commits the chosen platform name to the "settings" preferences before authorization
        // starts.
        SharedPreferences.Editor settingsEditor = this.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        settingsEditor.putString("thirdPartyName", this.thirdPartyName);
        settingsEditor.commit();
        Platform thirdPlatform = ShareSDK.getPlatform(mContext, platformName);
        thirdPlatform.setPlatformActionListener(new ThirdPartyLoginListener(this));
        thirdPlatform.SSOSetting(false);
        // Asks the platform for the signed-in account's profile; the result reaches
        // ThirdPartyLoginListener.onComplete, which then calls login.
        thirdPlatform.showUser((String)null);
    }

    final void dismissProgress() {
        // Guards let this run safely from a late callback: finishing activity, no dialog yet, or
        // dialog already closed.
        if(!this.isFinishing() && this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    private void initView() {
        ImageView backView = (ImageView) findViewById(R.id.imageView_back);
        backView.setOnClickListener(this);
        TextView titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText(R.string.login_title);
        TextView submitView = (TextView) findViewById(R.id.summitUpdate);
        submitView.setOnClickListener(this);
        MyTextView login_forget_pwd_tv= (MyTextView) findViewById(R.id.login_forget_pwd_tv);
        login_forget_pwd_tv.setOnClickListener(this);

        MyTextView btn_regiest = (MyTextView) findViewById(R.id.login_regiest_new_tv);
        btn_regiest.setOnClickListener(this);
        this.phoneInput = (EditText)this.findViewById(R.id.telephone);
        // Prefill order: the "mobilePhone" intent extra first, then the last account, but the last
        // account only when not adding an account, so adding one starts with an empty field.
        String mobilePhone = this.getIntent().getStringExtra("mobilePhone");
        if(mobilePhone != null && mobilePhone.length() > 0) {
            this.phoneInput.setText(mobilePhone);
        } else if(!this.isAddAccount) {
            this.phoneInput.setText(PreferenceUtils.getInstance().getString("lastAccount", ""));
        }

        // Puts the cursor after any prefilled number.
        this.phoneInput.setSelection(this.phoneInput.getText().toString().length());
        // Both watchers share submitView, and each enables it only when both fields hold text.
        this.phoneInput.addTextChangedListener(new PhoneTextWatcher(this, submitView));
        this.passwordInput = (EditText)this.findViewById(R.id.password);
        this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this, submitView));
    }

    public void onClick(View view) {
        Intent intent;
        switch(view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.login_forget_pwd_tv:      //忘记密码
                 intent = new Intent(this, ForgetPwdSelectActivity.class);
                 intent.putExtra("mobilePhone", this.phoneInput.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.login_qq_ll:       //QQ登录
                this.loginWithThirdParty(QQ.NAME);
                break;
            case R.id.login_regiest_new_tv:
                Intent intent2=new Intent(this, RegisterActivity.class);
                startActivity(intent2);
                break;
            case R.id.login_sina_weibo_ll:          //新浪微博登录
                this.loginWithThirdParty(SinaWeibo.NAME);
                break;
            case R.id.login_weixin_ll:       //微信登录
                this.loginWithThirdParty(Wechat.NAME);
                break;

            // Trims both inputs and checks them in order: an empty phone shows text6, an empty
            // password shows text7, no network shows text27, and otherwise login starts.
            case R.id.summitUpdate:           //登录
                CommonUtils.hideKeyboard(mContext, passwordInput);
                String phoneText = this.phoneInput.getText().toString().trim();
                String passwordText = this.passwordInput.getText().toString().trim();
                if(StringUtils.isEmpty(phoneText)) {
                    Toast.makeText(mContext, R.string.text6, Toast.LENGTH_SHORT).show();
                } else if(StringUtils.isEmpty(passwordText)) {
                    Toast.makeText(mContext, R.string.text7, Toast.LENGTH_SHORT).show();
                } else {
                    if(CommonUtils.isNetworkAvailable(this.getApplicationContext())) {
                        Map<String, String> params = new HashMap<>();
                        params.put("MobilePhone", phoneText);
                        params.put("Password", passwordText);
                        this.login(params);
                        // This break is reached only on success; the no-network path shows its
                        // toast and falls through to the empty default.
                        break;
                    }

                    Toast.makeText(mContext, R.string.text27, Toast.LENGTH_SHORT).show();
                }
            default:
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_activity_new_layout);

        this.mContext = this;
        // Extras are read before initView because initView uses isAddAccount for the prefill.
        this.notGoMain = this.getIntent().getBooleanExtra("NotGoMain", false);
        this.isAddAccount = this.getIntent().getBooleanExtra("isAddAccount", false);

        ShareSDK.initSDK(mContext);
        // Timeouts are in milliseconds: 5 s to connect and 10 s to read.
        ShareSDK.setConnTimeout(5*1000);
        ShareSDK.setReadTimeout(10*1000);

        MChatApplication.getInstance().isNotGoMain = this.notGoMain;
        MChatApplication.getInstance().appVersionName = CommonUtils.getVersionName(this);
        // Registered with the application here and removed again in onDestroy.
        MChatApplication.addActivity(this);
        this.initView();

        // The third-party buttons are wired after initView and all route through onClick.
        sinaLayout= (LinearLayout) findViewById(R.id.login_sina_weibo_ll);
        sinaLayout.setOnClickListener(this);

        qqLayout= (LinearLayout) findViewById(R.id.login_qq_ll);
        qqLayout.setOnClickListener(this);

        weixinLayout= (LinearLayout) findViewById(R.id.login_weixin_ll);
        weixinLayout.setOnClickListener(this);

        this.editor = this.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
    }

    protected void onDestroy() {
        super.onDestroy();
        MChatApplication.removeActivity(this);
    }

    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {

            AppConfig.getInstance().nickname = "yes";
            this.editor.putString("guanbi", "0");
            this.editor.commit();
            this.finish();
            return super.onKeyDown(keyCode, event);
        } else {
            return true;
        }
    }
}
