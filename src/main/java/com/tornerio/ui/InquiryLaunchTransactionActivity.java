/*
 * Shows a quotation's summary before the user starts a transaction on it, then sends the start
 * request with an optional note. onCreate binds the views and calls loadData. loadData fills the
 * screen from one of two intent sources: the quotation and inquiry beans when both are present,
 * otherwise the first object of a JSON array string under "order". loadData also sets
 * transactionId, totalPrice, productName and, on the JSON path, transactionType. submitTransaction
 * reads these when the enter button is tapped. A result for request code 0x11 is handed back to
 * the caller as result code 0x02.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tornerio.bean.InquiryOfferInfoBean;
import com.tornerio.bean.QuotatiOfferBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InquiryLaunchTransactionActivity extends CommonBaseActivity {
    ImageView imageViewBack;
    MyTextView backName;
    MyTextView titleRightTv;
    SoleImageView launchtrsProductImg;
    MyTextView launchtrsProductnameTv;
    MyTextView launchtrsNumberTv;
    MyTextView launchtrsPriceTv;
    MyTextView topLine;
    MyTextView launchtrsInfomationTv;
    LinearLayout topInquiryInfomationLayout;
    MyTextView launchtrsAcountnameTv;
    MyTextView launchtrsCompanynameTv;
    MyTextView launchtrsTaxrateTv;
    MyTextView launchtrsPaystyleTv;
    MyTextView launchtrsQuotationmethodTv;
    MyTextView launchtrsPaymentmethodTv;
    MyTextView launchtrsInvoicerequirementTv;
    MyTextView launchtrsTotalTransactionTv;
    MyTextView launchtrsFreightTv;
    MyTextView launchtrsSupphentTv;
    MyTextView mTvTextCount;
    EditText launchtrsTransactionnotesEtv;
    MyTextView launchtrsEnterTv;

    /**
     * Sent as Id in the start request. On the bean path it comes from the "transactionId" extra;
     * on the order path it comes from the JSON item's "Id".
     */
    private String transactionId;
    /**
     * On the bean path this comes from the inquiry bean, while the total shown on screen comes
     * from the quotation bean.
     */
    String totalPrice;
    private QuotatiOfferBean.TypesBean.DataBean quotationItem;
    private InquiryOfferInfoBean.TypesBean.DataBean inquiryItem;
    String productName;

    /**
     * Sent as Type. It stays "0" on the bean path; on the order path it becomes "1" only when the
     * item's state is 4.
     */
    private String transactionType = "0";

    /**
     * Writes to the bound views, so it must run after ButterKnife.bind, as onCreate does.
     */
    private void loadData() {
        transactionId = getIntent().getStringExtra("transactionId");
        // getSerializableExtra returns null for an absent key, so the cast runs only when the
        // extra exists; an object of another class would throw ClassCastException.
        if (getIntent().getSerializableExtra("item") != null) {
            quotationItem = (QuotatiOfferBean.TypesBean.DataBean) getIntent().getSerializableExtra("item");
        }
        if (getIntent().getSerializableExtra("item2") != null) {
            inquiryItem = (InquiryOfferInfoBean.TypesBean.DataBean) getIntent().getSerializableExtra("item2");
        }

        //设置数据
        backName.setText("发起交易");

        // Both beans are required here. With only one of them, control falls to the "order" extra;
        // if that is absent too, the fields keep their layout defaults.
        if (inquiryItem != null && quotationItem != null) {
            totalPrice = String.valueOf(inquiryItem.getTotalPrice());
            productName = quotationItem.getProductName();
            //产品信息
            launchtrsProductImg.setImageUrl(quotationItem.getProductImage());
            launchtrsProductnameTv.setText(quotationItem.getProductName()); //产品名称
            launchtrsNumberTv.setText("采购数量:" + quotationItem.getNum());
            // Html.fromHtml renders the price in orange between "￥" and "/unit". For example,
            // price "12.5" and unit "kg" display as ￥12.5/kg.
            String string = "￥<font color=\"#f94700\">" + quotationItem.getPrice() + "</font>/" + quotationItem.getUnit();
            launchtrsPriceTv.setText(Html.fromHtml(string));

            // The remarks block and its divider line are shown or hidden together.
            if (StringUtils.isNotEmpty(inquiryItem.getRemarks())) {
                topLine.setVisibility(View.VISIBLE);
                topInquiryInfomationLayout.setVisibility(View.VISIBLE);
                launchtrsInfomationTv.setText(inquiryItem.getRemarks());
            } else {
                topLine.setVisibility(View.GONE);
                topInquiryInfomationLayout.setVisibility(View.GONE);
            }
            // Falls back to the customer user name when no contact person is set.
            String contactPerson = "";
            if (StringUtils.isNotEmpty(quotationItem.getContactPerson())) {
                contactPerson = quotationItem.getContactPerson();
            } else {
                contactPerson = quotationItem.getUserCustomerName();
            }
            launchtrsAcountnameTv.setText(contactPerson);  //联系人
            launchtrsCompanynameTv.setText(quotationItem.getCompanyName());   //企业名称
            // A null or empty tax rate shows as blank. Locale.ENGLISH keeps the decimal point
            // as "." whatever the device locale, so "13" shows as "13.00%".
            launchtrsTaxrateTv.setText(formatTaxRate(quotationItem.getJiaGeShuiLv()));      //税率
            launchtrsPaystyleTv.setText(inquiryItem.getJiaoYiFangShi());   //交易方式
            launchtrsQuotationmethodTv.setText(inquiryItem.getBaoJiaName());      //报价方式
            launchtrsPaymentmethodTv.setText(inquiryItem.getFuKuanFangShi());     //付款方式
            launchtrsInvoicerequirementTv.setText(inquiryItem.getFaPiaoName()); //开票要求

            //合计 运费 补充说明
            launchtrsTotalTransactionTv.setText("￥" + quotationItem.getTotalPrice());    //合计
            // A freight of exactly "0.00" displays as "￥0"; any other text is shown as given, so
            // "15.50" becomes "￥15.50".
            launchtrsFreightTv.setText("￥" + (quotationItem.getYunFei().equals("0.00") ? "0" : quotationItem.getYunFei())); //运费
            String buChongShuoMing = "";
            if (StringUtils.isNotEmpty(quotationItem.getBuChongShuoMing())) {
                buChongShuoMing = quotationItem.getBuChongShuoMing();
            }
            launchtrsSupphentTv.setText(buChongShuoMing); //补充说明
        } else if (getIntent().getStringExtra("order") != null) {
            String order = getIntent().getStringExtra("order");
            try {
                // Only element 0 of the array is read. A parse error or an empty array throws
                // JSONException, which is caught below; fields set before the failure keep their
                // new values.
                JSONArray jsonArray = new JSONArray(order);
                JSONObject item = (JSONObject) jsonArray.get(0);

                //产品信息
                launchtrsProductImg.setImageUrl(item.optString("ProductImage"));
                launchtrsProductnameTv.setText(item.optString("ProductName")); //产品名称
                launchtrsNumberTv.setText("采购数量:" + item.optString("Num"));
                // Unlike the bean path, this form has no leading "￥" and puts "元" after the price.
                // For example, "12.5" and "kg" give 12.5元/kg.
                String string = "<font color=\"#f94700\">" + item.optString("Price") + "</font>元/" + item.optString("Unit");
                launchtrsPriceTv.setText(Html.fromHtml(string));

                if (StringUtils.isNotEmpty(item.optString("Remarks"))) {
                    topLine.setVisibility(View.VISIBLE);
                    topInquiryInfomationLayout.setVisibility(View.VISIBLE);
                    launchtrsInfomationTv.setText(item.optString("Remarks"));
                } else {
                    topLine.setVisibility(View.GONE);
                    topInquiryInfomationLayout.setVisibility(View.GONE);
                }
                // Holds the JSON key to read, not the value. It is "ContactPerson" when that field
                // is non-empty, otherwise "UserCustomerName".
                String contactPerson = "";
                if (StringUtils.isNotEmpty(item.optString("ContactPerson"))) {
                    contactPerson = "ContactPerson";
                } else {
                    contactPerson = "UserCustomerName";
                }
                launchtrsAcountnameTv.setText(item.optString(contactPerson));  //联系人
                launchtrsCompanynameTv.setText(item.optString("CompanyName"));   //企业名称
                // Here optString returns "" for a missing key, which shows as a blank tax rate.
                launchtrsTaxrateTv.setText(formatTaxRate(item.optString("JiaGeShuiLv")));      //税率
                launchtrsPaystyleTv.setText(item.optString("JiaoYiFangShi"));   //交易方式
                launchtrsQuotationmethodTv.setText(item.optString("BaoJiaName"));      //报价方式
                launchtrsPaymentmethodTv.setText(item.optString("FuKuanFangShi"));     //付款方式
                launchtrsInvoicerequirementTv.setText(item.optString("FaPiaoName")); //开票要求

                //合计 运费 补充说明
                launchtrsTotalTransactionTv.setText("￥" + item.optString("TotalPrice"));    //合计
                launchtrsFreightTv.setText("￥" + (item.optString("YunFei").equals("0.00") ? "0" : item.optString("YunFei"))); //运费
                String buChongShuoMing = "";
                if (StringUtils.isNotEmpty(item.optString("BuChongShuoMing"))) {
                    buChongShuoMing = item.optString("BuChongShuoMing");
                }
                launchtrsSupphentTv.setText(buChongShuoMing); //补充说明
                // 赋值给成员变量
                transactionId = item.optString("Id"); //发起交易id
                totalPrice = item.optString("TotalPrice");
                productName = item.optString("ProductName");
                // optInt yields 0 when "state" is missing or not numeric, so only an explicit 4
                // selects type "1".
                if (item.optInt("state") == 4) {
                    transactionType = "1";
                } else {
                    transactionType = "0";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Registered on every path, even when neither data source was present. afterTextChanged
        // runs after each edit, so typing five characters shows 已输入5字.
        launchtrsTransactionnotesEtv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                mTvTextCount.setText("已输入" + length + "字");
            }
        });
    }

    /**
     * Parses the rate as a double and formats it with two decimals plus "%". For example, "6.5"
     * gives "6.50%". Non-numeric text makes parseDouble throw NumberFormatException, which is not
     * caught here.
     */
    private String formatTaxRate(String rate) {
        if (StringUtils.isNotEmpty(rate)) {
            return String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(rate)) + "%";
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_launchtrs_layout);
        // Binding must come before loadData, which writes to the bound views.
        ButterKnife.bind(this);

        loadData();
    }
    /**
     * The note text is URL encoded before it is concatenated into the query.
     */
    private void submitTransaction() {
        // Sets the application-wide isSendPay flag before the request goes out.
        MChatApplication.getInstance().isSendPay = true;
        // Builds the query by plain concatenation, so only the note is encoded. A note "a b&c"
        // travels as a%20b%26c; the other values are inserted as they are.
        String params = "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId +
                "&Id=" + transactionId +
                "&TransactionInfo=" + Uri.encode(launchtrsTransactionnotesEtv.getText().toString()) +
                "&Type=" + transactionType;
        // The params are appended directly, so gylLaunchTransactionUrl must already end where
        // query parameters can begin.
        String url = ApiUrls.gylLaunchTransactionUrl + params;
        // InquiryLaunchTransactionCallback receives the response, with this activity passed to it.
        HttpRequestManager.getInstance().getText(url, new InquiryLaunchTransactionCallback(this));
    }
    /**
     * Dispatches taps by view id: back closes the screen and the enter button submits. Other ids
     * do nothing.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.launchtrs_enter_tv:
                //发起交易
                submitTransaction();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK with request code 0x11 is forwarded. The returned intent goes back to
            // this screen's caller as result code 0x02, and this screen closes.
            if (requestCode == 0x11) {
                setResult(0x02, data);
                this.finish();
            }
        }
    }
}
