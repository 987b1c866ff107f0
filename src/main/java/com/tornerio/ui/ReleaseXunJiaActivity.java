/*
 * Collects an inquiry and posts it: onCreate asks the server for payment types, which
 * ReleaseXunJiaCallback stores in paymentTypeList; showPayTypes lists them once they exist; submit
 * checks the quantity and chosen type, then posts the form to gylInquiryUrl. The payment list must
 * arrive before a type can be picked, and a type must be picked before submit sends anything.
 */
package com.tornerio.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布询价 for an electronics product opened from its web page: the quantity wanted, a payment
 * type from the server's list and a remark go out as an inquiry;
 * ReleaseXunJiaSubmitCallback shows the server's message and closes the screen on success.
 */
public class ReleaseXunJiaActivity extends CommonBaseActivity implements View.OnClickListener {
    /** Payment types from the server (ReleaseXunJiaCallback); null until they arrive. */
    CommonListBean<CommonTypeBean<?>> paymentTypeList;
    private EditText numberEdit;
    private TextView payTypeView;
    private EditText remarkEdit;
    /**
     * Id of the chosen payment type; empty until a row is picked in showPayTypes, which makes
     * submit refuse to send.
     */
    private String payTypeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_xunjia);
        ((TextView) findViewById(R.id.title_mid_tv)).setText("发布询价");
        findViewById(R.id.title_left_iv).setOnClickListener(this);
        numberEdit = (EditText) findViewById(R.id.xunjia_number_edit);
        payTypeView = (TextView) findViewById(R.id.xunjia_pay_tv);
        payTypeView.setOnClickListener(this);
        remarkEdit = (EditText) findViewById(R.id.xunjia_remark_edit);
        findViewById(R.id.xunjia_submit_tv).setOnClickListener(this);
        // Fired at start so the list is ready by the time the payment field is tapped; until the
        // reply lands, taps on that field do nothing.
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoMeiPayTypesUrl, new ReleaseXunJiaCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_iv:
                finish();
                break;
            case R.id.xunjia_pay_tv:
                showPayTypes();
                break;
            case R.id.xunjia_submit_tv:
                // Submitting needs a logged-in user; otherwise the login dialog is shown and
                // nothing is sent.
                if (!MChatApplication.getInstance().isLogin) {
                    com.tornerio.utils.CommonUtils.showLoginDialog(this);
                    return;
                }
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Lists the payment types by name; the chosen one's Id is sent as PayType.
     */
    private void showPayTypes() {
        if (paymentTypeList == null || paymentTypeList.getTypes() == null
                || paymentTypeList.getTypes().getPayTypeDataList() == null) {
            return;
        }
        // Entries are read as maps: "PayType" gives the shown name and "Id" the value sent, and
        // names keeps the list's order so the dialog's index picks the same entry; with three
        // types, which = 2 reads types.get(2).
        final List<?> types = paymentTypeList.getTypes().getPayTypeDataList();
        final String[] names = new String[types.size()];
        for (int i = 0; i < types.size(); i++) {
            names[i] = ((Map<?, ?>) types.get(i)).get("PayType") + "";
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                payTypeView.setText(names[which]);
                payTypeId = ((Map<?, ?>) types.get(which)).get("Id") + "";
            }
        }).show();
    }

    private void submit() {
        String number = numberEdit.getText().toString().trim();
        // Checks run in order, quantity first, so an empty quantity is reported even when no
        // payment type is chosen either.
        if (TextUtils.isEmpty(number)) {
            Toast.makeText(this, "请输入询价数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(payTypeId)) {
            Toast.makeText(this, "请选择付款方式", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        params.put("XunJiaType", "3");
        params.put("ProductCount", number);
        params.put("PayType", payTypeId);
        // The remark goes through StringUtils.encode and may be empty; the quantity is sent as
        // typed after trimming, with no numeric check.
        params.put("Remark", StringUtils.encode(remarkEdit.getText().toString()));
        HttpRequestManager.getInstance().postWithContext(ApiUrls.gylInquiryUrl, params, this, new ReleaseXunJiaSubmitCallback(this));
    }
}
