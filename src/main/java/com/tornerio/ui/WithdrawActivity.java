/*
 * Shows the user's withdrawable and pending amounts and the bound bank card, taken from intent
 * extras, and falls back to the application-wide card when no card extra is passed. Tapping the
 * withdraw button checks the entered amount, hides the keyboard and, 150 ms later, runs a
 * password-check runnable. onPasswordVerified then either opens the confirm popup or sends the
 * user to set a payment password. submitWithdraw posts the card details, the amount and an MD5 of
 * payPassword. A broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.tornerio.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.popup.WithdrawPopup;
import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Md5Util;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class WithdrawActivity extends CommonBaseActivity implements View.OnClickListener {
    TextView tvGetWithdraw;
    EditText etWithdrawSum;
    private LinearLayout llRoot;
    private String withdrawMoney;//可提现金额
    private String limitMoney;//待确认金额
    AccountMoneyResponse.TypesBean.BankBean bankBean;
    private String hasWithdrawMoney;
    /**
     * submitWithdraw hashes this with Md5Util, so it must be assigned before that call.
     */
    String payPassword;
    /**
     * This is a percentage, not a fraction: the card description prints it followed by "%", and
     * showConfirmPopup divides it by 100, so 0.6 becomes 0.006.
     */
    double commission;//提现手续费
    /**
     * Created when the activity is constructed, so it posts to the main thread; onClick uses it
     * only for the delayed password check.
     */
    private Handler mHandler = new Handler();
    /**
     * onClick returns silently while this is false, and it starts as false.
     */
    boolean canWithdraw;
    TextView tvCardTitle;
    TextView tvCardDesc;

    /**
     * 已设置支付密码则弹出确认框,否则跳转设置支付密码
     *
     * @param isSetPaymentPassword
     */
    final void onPasswordVerified(boolean isSetPaymentPassword) {
        if (isSetPaymentPassword) {
            showConfirmPopup();
        } else {
            Intent intent = new Intent(WithdrawActivity.this, SetPaymentPasswordActivity.class);
            CommonUtils.startActivityThrottled(WithdrawActivity.this, intent);
        }
    }

    /**
     * 提交提现请求
     */
    final void submitWithdraw() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("Method", "getcash");
        requestParams.put("BankName", bankBean.getBankName());
        requestParams.put("BankAddr", bankBean.getBankAddr());
        requestParams.put("BankNo", bankBean.getBankNo());
        requestParams.put("BankPersonName", bankBean.getBankPersonName());
        // The amount is sent as the raw text the user typed, which is the same string that passed
        // the checks in onClick.
        requestParams.put("EnchashmentAmount", etWithdrawSum.getText().toString());
        requestParams.put("miPass", Md5Util.md5(payPassword));
        requestParams.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        requestParams.put("Remark", "");
        HttpRequestManager.getInstance().postWithContext(ApiUrls.requestCashedUrl, requestParams, this,
                new WithdrawResponseCallback(this));
    }

    /**
     * 提示密码错误对话框
     */
    final void showPasswordErrorDialog() {
        final InputDialog dialog = new InputDialog(this);
        dialog.hideTitle();
        dialog.setPromptText("支付密码错误,请重试");
        dialog.setButtonTexts("忘记密码", "重试");
        dialog.setRightButtonColor(getResources().getColor(R.color.blue));
        dialog.setListener(new PasswordErrorDialogListener(this, dialog));
        dialog.show();
    }


    private void initView() {
        withdrawMoney = getIntent().getStringExtra("withdrawMoney");
        limitMoney = getIntent().getStringExtra("limitMoney");
        hasWithdrawMoney = getIntent().getStringExtra("hasWithdrawMoney");
        commission = getIntent().getDoubleExtra("commission", 0.0);
        // The card extra is preferred whenever it is present; only a missing extra falls back to
        // the application's bankBean, which may itself be null.
        bankBean = getIntent().getSerializableExtra("bankBean") != null ? (AccountMoneyResponse.TypesBean.BankBean)
                getIntent().getSerializableExtra("bankBean") : MChatApplication.getInstance().bankBean;
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        findViewById(R.id.rl_withdraw_card).setOnClickListener(this);
        findViewById(R.id.tv_all_withdraw).setOnClickListener(this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        TextView tvTitle = (TextView) findViewById(R.id.title_mid_tv);
        TextView tvWithdrawMoney = (TextView) findViewById(R.id.tv_withdraw_money);
        TextView tvLimitMoney = (TextView) findViewById(R.id.tv_limit_money);
        tvCardTitle = (TextView) findViewById(R.id.tv_card_title);
        tvCardDesc = (TextView) findViewById(R.id.tv_card_desc);
        etWithdrawSum = (EditText) findViewById(R.id.et_withdraw_sum);
        tvGetWithdraw = (TextView) findViewById(R.id.tv_get_withdraw);
        tvGetWithdraw.setOnClickListener(this);
        tvTitle.setText("提现");
        tvWithdrawMoney.setText("可提现:" + withdrawMoney + "元");
        tvLimitMoney.setText("待确定:" + limitMoney + "元");
        // The card title and fee line are filled only when both the bank name and the card number
        // are non-empty; otherwise the description is hidden and the title keeps its layout text.
        if (bankBean != null && !TextUtils.isEmpty(bankBean.getBankName()) && StringUtils.isNotEmpty(bankBean.getBankNo())) {
            tvCardDesc.setVisibility(View.VISIBLE);
            tvCardDesc.setText("交易佣金:" + CommonUtils.formatNumber(commission) + "%" + "提现金额");
            // Only the last four characters of the card number are shown, so "6222021234567890" is
            // displayed as "BankName(7890)".
            tvCardTitle.setText(bankBean.getBankName() + "(" + bankBean.getBankNo().substring(bankBean.getBankNo().length() - 4) + ")");
        } else {
            tvCardDesc.setVisibility(View.GONE);
        }
        etWithdrawSum.addTextChangedListener(new WithdrawTextWatcher(this));
    }

    /**
     * Listens for the "ToBindBankCardActivity" action; onCreate registers it and onDestroy
     * unregisters it.
     */
    private BroadcastReceiver bankCardReceiver=new WithdrawBankCardReceiver(this);

    private void showConfirmPopup() {
        // The popup gets the typed amount as text and the fee as a fraction, for example a
        // commission of 0.6 is passed as 0.006.
        WithdrawPopup popup = new WithdrawPopup(this, etWithdrawSum.getText().toString(), "", commission / 100);
        popup.setCallback(new WithdrawPopupListener(this));
        popup.showAtLocation(llRoot, Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; the application-wide flag then decides
        // between the confirm popup and the password setup screen.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            onPasswordVerified(MChatApplication.getInstance().isSetPayPassword);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.tv_get_withdraw:
                // The checks run in a fixed order: bank card, canWithdraw, empty input, leading
                // dot, upper limit, then lower limit. The first failure shows its toast and stops.
                if (bankBean == null) {
                    Toast.makeText(WithdrawActivity.this, "请先绑定银行卡", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!canWithdraw) {
                    break;
                }
                if (TextUtils.isEmpty(etWithdrawSum.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请输入提现金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                // A leading dot is rejected before any parsing, so ".5" is refused even though
                // Double.parseDouble would read it as 0.5.
                if (etWithdrawSum.getText().toString().startsWith(".")) {
                    Toast.makeText(getApplicationContext(), "请输入正确的金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both sides are compared as doubles. With withdrawMoney "200", an input of "250"
                // fails here, while "50" passes here and then fails the minimum check below.
                if (Double.parseDouble(etWithdrawSum.getText().toString()) > Double.parseDouble(withdrawMoney)) {
                    Toast.makeText(getApplicationContext(), "提现金额不能超过可提现金额", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The minimum is 100 inclusive, so an input of exactly "100" passes.
                if (Double.parseDouble(etWithdrawSum.getText().toString()) < 100) {
                    Toast.makeText(getApplicationContext(), "提现金额不能小于100", Toast.LENGTH_SHORT).show();
                    break;
                }

                CommonUtils.hideKeyboard(this, etWithdrawSum);
                // The password check runs 150 ms after the keyboard hide is requested, on the main
                // thread through mHandler.
                mHandler.postDelayed(new WithdrawPasswordCheckRunnable(this), 150);
                break;
            case R.id.rl_withdraw_card:
                Intent intent = new Intent(WithdrawActivity.this, MoneyManagingBankCardActivity.class);
                // Passes the current card, which may be null, to the card management screen.
                intent.putExtra("bankBean", bankBean);
                startActivity(intent);
                break;
            case R.id.tv_all_withdraw:
                // Fills in the full withdrawable amount and moves the cursor to the end, so
                // further typing appends to it.
                etWithdrawSum.setText(withdrawMoney);
                etWithdrawSum.setSelection(etWithdrawSum.getText().length());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initView();
        IntentFilter intentFilter = new IntentFilter("ToBindBankCardActivity");
        registerReceiver(bankCardReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in onCreate, so the
        // receiver does not outlive the activity.
        unregisterReceiver(bankCardReceiver);
        super.onDestroy();
    }
}
