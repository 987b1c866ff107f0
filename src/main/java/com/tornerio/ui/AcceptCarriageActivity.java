/*
 * Reads the cargo ID and ship type from the intent and prefills the company from CurrentUser. On
 * submit it checks unit price, total, contact and phone in that order, stopping at the first
 * failure with a toast. Valid input is posted as a form map with the spinner dialog shown.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 承运: the carrier's offer for one cargo of the find-cargo list (extras "id", the cargo's ID, and
 * "shipType"): unit price, invoice, handling and other costs, total, company and contact. The
 * answer goes to AcceptCarriageCallback, which closes the screen on success.
 */
public class AcceptCarriageActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Shown just before the post; nothing in this class dismisses it.
     */
    CircleLoadingDialog loadingDialog;
    private int cargoId;
    private String shipType;
    private EditText unitPriceEdit, handCostEdit, otherCostEdit, totalPriceEdit;
    private EditText companyEdit, contactEdit, phoneEdit, remarkEdit;
    private CheckBox invoiceBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_carriage);
        // 0 when the extra is missing, and it is still sent as CID "0".
        cargoId = getIntent().getIntExtra("id", 0);
        shipType = getIntent().getStringExtra("shipType");
        loadingDialog = new CircleLoadingDialog(this);
        ((TextView) findViewById(R.id.back_name)).setText("我要承运");
        findViewById(R.id.imageView_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_ship_type)).setText(shipType);
        unitPriceEdit = (EditText) findViewById(R.id.et_unit_price);
        invoiceBox = (CheckBox) findViewById(R.id.cb_invoice);
        handCostEdit = (EditText) findViewById(R.id.et_hand_cost);
        otherCostEdit = (EditText) findViewById(R.id.et_other_cost);
        totalPriceEdit = (EditText) findViewById(R.id.et_total_price);
        companyEdit = (EditText) findViewById(R.id.et_company_name);
        contactEdit = (EditText) findViewById(R.id.et_contact_person);
        phoneEdit = (EditText) findViewById(R.id.et_contact_phone);
        remarkEdit = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Prefilled only when known; the user may edit it and no check requires it.
        if (CurrentUser.getInstance().company != null) {
            companyEdit.setText(CurrentUser.getInstance().company);
        }
    }

    private static String text(EditText edit) {
        // Every field is trimmed, so text of only spaces counts as empty.
        return edit.getText().toString().trim();
    }

    private void submit() {
        // The checks run in form order and return at the first failure, so only one toast shows at
        // a time.
        if (TextUtils.isEmpty(text(unitPriceEdit))) {
            Toast.makeText(this, "请输入单价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text(totalPriceEdit))) {
            Toast.makeText(this, "请输入总价", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text(contactEdit))) {
            Toast.makeText(this, "请输入联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(text(phoneEdit))) {
            Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The empty check comes first so an empty number gets its own message;
        // CommonUtils.isMobileNumber then decides validity.
        if (!CommonUtils.isMobileNumber(text(phoneEdit))) {
            Toast.makeText(this, "请输入有效的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Hand cost, other cost, company and remark are optional and go as empty strings when
        // blank; the total is sent as typed, not computed from the other prices.
        Map<String, String> params = new HashMap<String, String>();
        params.put("CID", String.valueOf(cargoId));
        params.put("ShipType", shipType == null ? "" : shipType);
        params.put("ShipPrice", text(unitPriceEdit));
        // The invoice choice goes as the text 是 or 否, not as a boolean.
        params.put("IsInvoice", invoiceBox.isChecked() ? "是" : "否");
        params.put("HandCost", text(handCostEdit));
        params.put("OtherCost", text(otherCostEdit));
        params.put("TotalPrice", text(totalPriceEdit));
        params.put("CompanyName", text(companyEdit));
        params.put("ContractName", text(contactEdit));
        params.put("Tel", text(phoneEdit));
        params.put("Remark", text(remarkEdit));
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        // Shown before the post so it spins for the whole request.
        loadingDialog.show();
        // This activity is passed as the context, and the reply goes to AcceptCarriageCallback.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.gongYingLianUserCarriageUrl, params, this,
                new AcceptCarriageCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageView_back) {
            finish();
        } else if (id == R.id.btn_submit) {
            submit();
        }
    }
}
