/*
 * Opens a web page in a WebView for one of three cases and closes on the back key. If the intent's
 * "joinCompanyUrl" extra is present and CurrentUser's isJoinCompany is non-empty, that URL is
 * loaded and the title reads admin review. Otherwise, a "TongShiQuan" extra equal to "tongshiquan"
 * loads the colleague-circle management URL with the account id appended. Any other launch loads
 * the company info URL with the user customer id appended. A loading dialog is shown before
 * loading, and the WebViewClient receives the same settings object.
 */
package com.tornerio.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class CreateCompanyInfoActivity extends CommonBaseActivity implements View.OnClickListener {

    private ImageView backIcon;
    private TextView backName;
    CircleLoadingDialog loadingDialog;
    /**
     * Overwritten in onCreate by the intent extra, which is null when the launcher supplied none.
     */
    private String joinCompanyUrl = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imageView_back:
            // This is the same test as in onCreate, so the button closes the screen only for the
            // colleague-circle page and not for the other two pages.
            if (joinCompanyUrl != null && CurrentUser.getInstance().isJoinCompany.length() > 0) {

            } else if (getIntent().getStringExtra("TongShiQuan") != null
                    && "tongshiquan".equals(getIntent().getStringExtra("TongShiQuan"))) {// 同事圈
                finish();
            }
            break;
        default:
            break;
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_company_info);
        backIcon = (ImageView) findViewById(R.id.imageView_back);
        backIcon.setOnClickListener(this);
        joinCompanyUrl = getIntent().getStringExtra("joinCompanyUrl");
        loadingDialog = new CircleLoadingDialog(CreateCompanyInfoActivity.this);
        loadingDialog.show();
        WebView wv = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = wv.getSettings();
        // JavaScript is switched on for the loaded pages; the annotation above silences the lint
        // warning for this call.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setBlockNetworkImage(true);// 把图片加载放在最后来加载渲染
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        backName = (TextView) findViewById(R.id.back_name);
        backName.setText(getResources().getString(R.string.improvement_enterprise_information));

        Logger.debug("lzy", "joinCompanyUrl==" + joinCompanyUrl);
        // isJoinCompany is read with length(), so it must be non-null whenever joinCompanyUrl is
        // non-null.
        if (joinCompanyUrl != null && CurrentUser.getInstance().isJoinCompany.length() > 0) {// 管理员审核
            wv.loadUrl(joinCompanyUrl);
            backName.setText("管理员审核");
            Logger.debug("lzy", "管理员审核" + "=URL==" + joinCompanyUrl);
        } else {
            if (getIntent().getStringExtra("TongShiQuan") != null
                    && "tongshiquan".equals(getIntent().getStringExtra("TongShiQuan"))) {// 同事圈
                Logger.info("lzy", "同事圈管理===" + ApiUrls.tongShiQuanManageUrl + CurrentUser.getInstance().accountId);
                wv.loadUrl(ApiUrls.tongShiQuanManageUrl + CurrentUser.getInstance().accountId);
            } else {
                wv.loadUrl(ApiUrls.companyInfoUrl + CurrentUser.getInstance().userCustomerId);
            }

        }
        wv.setWebViewClient(new CompanyInfoWebViewClient(this, webSettings));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes the screen; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
