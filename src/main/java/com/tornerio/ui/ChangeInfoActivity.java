/*
 * Edits one text value and either saves it to the server or returns it to the caller; the value is
 * a name, a position, a company address, or an email when contentType is 1. initView reads the
 * limits and the old value from the intent and installs a watcher that keeps the n/max counter and
 * the email color current. On submit, an optional required check and an email check run first.
 * Then an empty fromStr sends a GET chosen by the title text, while a non-empty fromStr returns
 * the text with result 64.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.net.URLEncoder;

public class ChangeInfoActivity extends CommonBaseActivity implements View.OnClickListener {
    EditText contentEdit;
    private android.widget.TextView titleView;
    private android.widget.TextView lengthView;
    private Button submitButton;
    /**
     * Defaults to 15; replaced by the maxCount extra and forced to 30 for email input.
     */
    private int maxCount = 15;//最大可输入的文字数量
    private int contentType = 0;//1代表输入的是邮箱号码
    private String oldContent = "";
    /**
     * A null or empty value means the field may be submitted empty.
     */
    private String toastPrompt = "";//不为空时，内容为空则提示该文字
    /**
     * Empty means save to the server; otherwise the text goes back to the caller.
     */
    private String fromStr = "";

    /**
     * Receives the delayed message 16 sent by the back button.
     */
    private Handler mHandler = new ChangeInfoHandler(this);

    /**
     * The visible title picks the endpoint and parameter name: 姓名 sends niName and 职位 sends
     * Profession, both to the user-update URL, while 公司地址 sends CompanyAddress with AccountID to
     * the company URL.
     */
    private void submitInfo() {
        String title = titleView.getText().toString();
        String s = "";
        // Only non-empty text is encoded, so an empty field sends an empty value.
        if (StringUtils.isNotEmpty(contentEdit.getText().toString())) {
            s = URLEncoder.encode(contentEdit.getText().toString());
        }

        String netUrl = "";
        if (title.equals("姓名")) {
            netUrl = ApiUrls.updateUserCustomerByParamUrl + "niName=" + s +
                    "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
        } else if (title.equals("公司地址")) {
            netUrl = ApiUrls.updateCompanyInfo2Url + "&AccountID=" + CurrentUser.getInstance().accountId + "&CompanyAddress=" + s +
                    "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
        } else if (title.equals("职位")) {
            netUrl = ApiUrls.updateUserCustomerByParamUrl + "Profession=" + s +
                    "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
        }

        HttpRequestManager.getInstance().getText(netUrl,  new ChangeInfoCallback(this));
    }

    private void initView() {
        toastPrompt = getIntent().getStringExtra("toastPrompt");
        if (getIntent().getStringExtra("fromStr") != null) {
            fromStr = getIntent().getStringExtra("fromStr");
        }
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleView = (TextView) findViewById(R.id.title_mid_tv);
        lengthView = (TextView) findViewById(R.id.tv_text_length);
        submitButton = (Button) findViewById(R.id.enterbt);
        submitButton.setText("提交");
        submitButton.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(this);

        contentEdit.addTextChangedListener(new ContentTextWatcher());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            titleView.setText(getIntent().getStringExtra("title"));
        }

        // Missing extras fall back to contentType 0 and maxCount 15.
        contentType = getIntent().getIntExtra("contentType", 0);
        maxCount = getIntent().getIntExtra("maxCount", 15);
        oldContent = getIntent().getStringExtra("oldContent");

        // Email mode overrides any passed maxCount with 30.
        if (contentType == 1) {//判断是否为邮箱号码输入，如果是，则弹出下面的输入键盘
            contentEdit.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            maxCount = 30;
        }
        if (TextUtils.isEmpty(oldContent)) {
            oldContent = "";
            lengthView.setText("0/" + maxCount);
        } else {
            // Long old values are cut to fit: a 20-character value with maxCount 15 keeps its
            // first 15 characters.
            if (oldContent.length() > maxCount) {
                oldContent = oldContent.substring(0, maxCount);
            }
            // A value containing 备注名称 is shown as a gray hint instead of editable text.
            if (oldContent.contains("备注名称")) {
                contentEdit.setHint(Html.fromHtml("<font color='#CACACF'>" + oldContent + "</font>"));
            } else {
                contentEdit.setText(oldContent);
                contentEdit.setSelection(oldContent.length());
            }

            lengthView.setText(oldContent.length() + "/" + maxCount);
        }
        // Applied after maxCount is final, so the filter and the counter share the same limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxCount)};
        contentEdit.setFilters(filters);//最大值应该和上面的判断的值一致
    }

    /**
     * onTextChanged keeps the latest text, and afterTextChanged uses it to color the field and
     * refresh the counter.
     */
    class ContentTextWatcher implements TextWatcher {
        private CharSequence lastText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (contentType == 1) {
                if (StringUtils.isNotEmpty(lastText) && lastText.length() > 0
                        && !lastText.toString().matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")) {
                    contentEdit.setTextColor(getResources().getColor(R.color.textwenzi));
                } else {
                    contentEdit.setTextColor(getResources().getColor(R.color.ziyuan_content_color));
                }
            }
            // The counter shows the current field length over the limit, e.g. 7/15.
            lengthView.setText(contentEdit.getText().length() + "/" + maxCount);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                CommonUtils.hideKeyboard(this,contentEdit);
                // Back does not finish here; it hides the keyboard and leaves the next step to
                // mHandler, which gets what 16 after 100 ms.
                mHandler.sendEmptyMessageDelayed(16,100);
                break;
            case R.id.enterbt:
                CommonUtils.hideKeyboard(this,contentEdit);
                // An empty toastPrompt skips the required check entirely.
                if (TextUtils.isEmpty(toastPrompt)) {
                } else {
                    if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                        Toast.makeText(getApplicationContext(), toastPrompt, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (contentType == 1) {
                    String emailText = contentEdit.getText().toString().trim();
                    // Empty email text passes; only non-empty text must match the same pattern the
                    // watcher uses.
                    if (StringUtils.isNotEmpty(emailText)) {
                        if (!emailText.matches("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$")) {
                            Toast.makeText(getApplicationContext(), "电子邮箱错误", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }


                if (StringUtils.isEmpty(fromStr)) {
                    submitInfo();
                } else {
                    // Returning to the caller still needs a network connection; without one,
                    // text38 is shown and the screen stays open.
                    if (CommonUtils.isNetworkAvailable(this)) {
                        Intent intent = new Intent();
                        intent.putExtra("info", contentEdit.getText().toString().trim());
                        setResult(64, intent);
                        finish();
                    } else {
                        Toast.makeText(this, R.string.text38, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);

        initView();
    }
}
