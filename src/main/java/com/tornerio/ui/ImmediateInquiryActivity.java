/*
 * Collects a purchase inquiry form and posts it to the inquiry API: quantity, unit, deadline,
 * delivery address, tax and carriage flags, transaction and payment modes, invoice type and
 * remark. onClick routes taps. The unit field hides the keyboard and defers a runnable, and the
 * date field opens a DateTimePicker. The address field starts ChooseAddressActivity under request
 * code 131, and confirm runs validateAndSubmit. onActivityResult stores the returned province,
 * area and city ids and names, which submitInquiry later sends. The intent extras read in initView
 * and the invoice map built in initData feed the same request, and a loading dialog covers the
 * post.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.dialog.MessageLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.PreferenceUtils;
import com.tornerio.view.DateTimePicker;
import com.tornerio.view.MyTextView;
import com.tornerio.view.OptionsPopup;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 立即询价activity
 */

public class ImmediateInquiryActivity extends CommonBaseActivity {

    MyTextView mTvTitle;
    EditText mEtPurchaseNumber;
    MyTextView mTvUnit;
    MyTextView mTvAbortDate;
    MyTextView mTvAddress;
    CheckBox mCbContainTax;
    CheckBox mCbContainCarriage;
    CheckBox mCbSecuredTransaction;
    CheckBox mCbBillPay;
    CheckBox mCbInstalmentPay;
    CheckBox mCbOtherPayment;
    CheckBox mCbAlipay;
    CheckBox mCbAcceptanceBill;
    CheckBox mCbBankTransfer;
    RadioGroup mRgInvoiceRequire;
    EditText mEtRemark;
    MyTextView mTvRemarkCount;
    MyTextView mTvConfirm;
    TextView mTvCompanyName;

    private String companyName;
    private String title;
    /**
     * Maps each invoice radio button label to the code sent as FaPiaoYaoQiu.
     */
    private ArrayMap<String, String> invoiceTypes;
    private MessageLoadingDialog progressDialog;
    private CommonBaseActivity mContext;
    /**
     * Sent as XunJiaType; read from the InquiryType extra in initView.
     */
    private int inquiryType;
    /**
     * Overwritten by intent extras in initView, so these may become null; submitInquiry sends an
     * empty string in that case.
     */
    private String accountIds = "";
    private String productIds = "";

    /**
     * 省id
     */
    private String provinceId;
    /**
     * 区id
     */
    private String areaId;
    /**
     * 市id
     */
    private String cityId;
    private String provinceName;
    private String cityName;
    private String areaName;
    /**
     * Comma-separated unit choices that showOptionsPopup splits; the popup is skipped while this
     * is null or empty.
     */
    String options;//单位
    private String belongData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immediate_inquiry);
        mContext = this;

        // Binding comes before initView, which immediately calls setText and
        // addTextChangedListener on the view fields.
        ButterKnife.bind(this);
        initView();
        initData();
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
    }

    private void initView() {
        // Falls back to 2 when the launching intent has no InquiryType extra.
        inquiryType = getIntent().getIntExtra("InquiryType", 2);
        title = getIntent().getStringExtra("title");
        accountIds = getIntent().getStringExtra("AccountIDs");
        productIds = getIntent().getStringExtra("ProductIDs");
        companyName=getIntent().getStringExtra("CompanyName");
        belongData=getIntent().getStringExtra("showBelongData");
        mTvTitle.setText(title);
        mTvCompanyName.setText(companyName);
        mEtRemark.addTextChangedListener(new RemarkWatcher(this));
    }

    /**
     * Checks the form in a fixed order and toasts only the first failing message; submitInquiry
     * runs only when every check passes. Example: a quantity of "0" stops at the second check even
     * if unit and date are also empty.
     */
    private void validateAndSubmit() {
        if (!CommonUtils.isClickAllowed()) return;

        String error;
        if (TextUtils.isEmpty(mEtPurchaseNumber.getText().toString().trim())) {
            error = "请输入采购数量";
        } else if (Long.parseLong(mEtPurchaseNumber.getText().toString().trim()) == 0) {
            error = "采购数量不能为0";
        }  else if (TextUtils.isEmpty(mTvUnit.getText().toString().trim())||"单位".equals(mTvUnit.getText().toString().trim())) {
            error = "请选择采购单位";
        } else if (TextUtils.isEmpty(mTvAbortDate.getText().toString().trim())) {
            error = "请选择采购截止日期";
        } else if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            error = "请选择收货地";
        } else if (!mCbSecuredTransaction.isChecked() &&
                !mCbBillPay.isChecked() &&
                !mCbInstalmentPay.isChecked() &&
                !mCbOtherPayment.isChecked()) {
            error = "请选择交易方式";
        } else if (!mCbAlipay.isChecked() &&
                !mCbAcceptanceBill.isChecked() &&
                !mCbBankTransfer.isChecked()) {
            error = "请选择付款方式";
        } else {
            submitInquiry();
            return;
        }
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    private void loadInvoiceTypes() {
        HttpRequestManager.getInstance().getText(ApiUrls.o2oUnitUrl,
                new ImmediateInquiryUnitCallback(this));
    }

    /**
     * Keys must match the invoice radio buttons' texts exactly, because submitInquiry looks up the
     * code by the checked button's text.
     */
    private void initData() {
        invoiceTypes = new ArrayMap<>();
        invoiceTypes.put("不用发票", "0");
        invoiceTypes.put("增值税专用发票", "1");
        invoiceTypes.put("增值税普通发票", "2");
        loadInvoiceTypes();
    }

    /**
     * 交易方式拼接字符串 ，拼接到JiaoYiFangShi中
     */
    private String getTransactionModes() {
        StringBuilder modes = new StringBuilder();
        modes.append(getCheckedLabel(mCbSecuredTransaction));
        modes.append(getCheckedLabel(mCbBillPay));
        modes.append(getCheckedLabel(mCbInstalmentPay));
        modes.append(getCheckedLabel(mCbOtherPayment));

        if ((modes.toString()).endsWith(",")) {            //去除末尾的","
            modes.delete(modes.length() - 1, modes.length());
        }
        return modes.toString();
    }

    /**
     * 付款获取
     */
    private String getPaymentMethods() {
        StringBuilder methods = new StringBuilder();
        methods.append(getCheckedLabel(mCbAlipay));
        methods.append(getCheckedLabel(mCbAcceptanceBill));
        methods.append(getCheckedLabel(mCbBankTransfer));

        if ((methods.toString()).endsWith(",")) {
            methods.delete(methods.length() - 1, methods.length());
        }
        return methods.toString();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unit://单位
                // Hides the keyboard first, then runs ImmediateInquiryRunnable 150 ms later on the
                // quantity field's handler.
                CommonUtils.hideKeyboard(this,mEtPurchaseNumber);
                mEtPurchaseNumber.postDelayed(new ImmediateInquiryRunnable(ImmediateInquiryActivity.this),150);

                break;
            case R.id.tv_abort_date://采购截止日期
                DateTimePicker dateTimePicker=new DateTimePicker(this,mTvAbortDate,"", 3);
                dateTimePicker.show();
                break;
            case R.id.tv_address://选择地址
                openAddressPicker();
                break;
            case R.id.tv_confirm://确认
                validateAndSubmit();
                break;

            case R.id.title_left_iv:
                finish();
                break;
        }
    }

    /**
     * Splits options on commas into the popup list, shows it anchored at the bottom of the title,
     * and passes picks to ImmediateInquiryUnitListener.
     */
    final void showOptionsPopup() {
        /**选择单位的接口*/
        if (options != null && !"".equals(options)) {
            List<String> list = Arrays.asList(options.split(","));

            OptionsPopup optionsPopup = new OptionsPopup(ImmediateInquiryActivity.this, list);
            optionsPopup.setCallback(new ImmediateInquiryUnitListener(ImmediateInquiryActivity.this));
            optionsPopup.show(mTvTitle, Gravity.BOTTOM);
        }
    }

    private String getCheckedLabel(CheckBox checkBox) {//选中checkbox的内容和后面的字符","
        // Each checked label carries a trailing comma, which the callers strip from the end.
        return checkBox.isChecked() ? checkBox.getText().toString() + "," : "";
    }

    /**
     *跳转到省市区地址选择页
     */
    private void openAddressPicker() {
        // Passes the current selection to the picker; request code 131 must match the check in
        // onActivityResult.
        if (CommonUtils.isClickAllowed()) {
            Intent intent = new Intent(ImmediateInquiryActivity.this,
                    ChooseAddressActivity.class);
            intent.putExtra("provinceId", provinceId);
            intent.putExtra("areaId", areaId);
            intent.putExtra("cityId", cityId);
            intent.putExtra("provinceName", provinceName);
            intent.putExtra("areaName", areaName);
            intent.putExtra("cityName", cityName);
            startActivityForResult(intent, 131);
        }

    }

    /**
     * 获取地址信息之后在返回当前页面 ，在界面中显示相应的信息。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null data for request 131 replaces all six address fields, whatever the result
        // code.
        if (requestCode == 131) {
            if (data != null) {
                cityId = data.getStringExtra("cityId");
                cityName = data.getStringExtra("cityName");
                areaId = data.getStringExtra("areaId");
                areaName = data.getStringExtra("areaName");
                provinceId = data.getStringExtra("provinceId");
                provinceName = data.getStringExtra("provinceName");
                // Shown as province, area and city separated by spaces, while the ids stay in
                // fields for submitInquiry.
                mTvAddress.setText(provinceName+" "+areaName+" "+cityName);


            }
        }
    }

    //提交询价请求
    private void submitInquiry() {
        // The checked button's text is the key into invoiceTypes; for example, "增值税普通发票" maps to
        // "2" for FaPiaoYaoQiu.
        String invoiceType = ((RadioButton) findViewById(mRgInvoiceRequire.getCheckedRadioButtonId())).getText().toString();//选中的发票类型
        HashMap<String, String> params = new HashMap<>();
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("XunJiaType", inquiryType + "");
        // Null or empty id lists are sent as empty strings.
        params.put("AccountIDs", StringUtils.isNotEmpty(accountIds) ? accountIds  : "");
        params.put("ProductIDs", StringUtils.isNotEmpty(productIds) ? productIds : "");
        // Free-text values pass through StringUtils.encode before sending.
        params.put("Remark", StringUtils.encode(mEtRemark.getText().toString()));
        // The chosen deadline day is extended to its last second.
        params.put("EndTime", mTvAbortDate.getText().toString() + " 23:59:59");
        params.put("ProductCount", mEtPurchaseNumber.getText().toString());
        params.put("ProductName", StringUtils.encode(PreferenceUtils.getInstance().getString("purchaseCategory","")));
        params.put("ShouHuoDiQu_P", provinceId);
        params.put("ShouHuoDiQu_C", areaId);
        params.put("ShouHuoDiQu_T", cityId);
        params.put("ShiFouHanShuiJia", mCbContainTax.isChecked() ? "1" : "0");
        params.put("ShiFouYunFei", mCbContainCarriage.isChecked() ? "1" : "0");
        params.put("JiaoYiFangShi", StringUtils.encode(getTransactionModes()));
        params.put("FuKuanFangShi", StringUtils.encode(getPaymentMethods()));
        params.put("FaPiaoYaoQiu", invoiceTypes.get(invoiceType));
        // Values read from preferences: JiaGongType falls back to "1", and the category and option
        // text fall back to an empty string.
        params.put("JiaGongType", PreferenceUtils.getInstance().getString("JiaGongType", "1"));
        params.put("ProductUnit",StringUtils.encode(mTvUnit.getText().toString()));
        params.put("OpitionText",StringUtils.encode(PreferenceUtils.getInstance().getString("OpitionText","")));
        // A non-cancelable dialog stays up while the request runs; InquirySubmitCallback receives
        // the response.
        showProgressDialog("正在询价中...", false);

        HttpRequestManager.getInstance().postWithContext(ApiUrls.gylInquiryUrl, params,
                mContext, new InquirySubmitCallback(this));
    }



    @Override
    public void showProgressDialog(String message, boolean cancelable) {
        // Skipped while finishing so that no dialog attaches to a closing window. Each call builds
        // a new dialog and replaces the stored one, so hideProgressDialog reaches only the latest.
        if (!isFinishing()) {
            progressDialog = new MessageLoadingDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {

        // Does nothing before any dialog has been shown or once the activity is finishing.
        if (!isFinishing() && progressDialog != null) {
            progressDialog.hide();
        }
    }


}
