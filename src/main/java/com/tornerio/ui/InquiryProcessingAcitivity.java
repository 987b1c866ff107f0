/*
 * Shows one inquiry's details and lets the user either enter a quote or view one already given.
 * The data comes from a serialized bean in the "dateBean" intent extra. If that extra is missing,
 * requestDetail fetches the inquiry by inquiryId, and its callback receives this activity, which
 * has showOfferInfo to fill the same views. The "type" extra (or, for fetched data, the bean's
 * state) decides the form. Type 1 is an editable quote form, type 2 is a product picker, and any
 * other value is a read-only quote. inquiryId and productId are shared state that submitQuote
 * later posts. productId is set only when a product comes back in onActivityResult.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tornerio.bean.InquiryOfferInfoBean;
import com.tornerio.bean.response.QuoteListResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.MyTextView;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;

public class InquiryProcessingAcitivity extends CommonBaseActivity {

    ImageView imageViewBack;
    MyTextView backName;
    ImageView ivRightIcon;
    MyTextView prosProductNameTv;
    MyTextView tvAddproduct;
    SoleImageView prosLeftImg;
    MyTextView prosFreightTv;
    MyTextView prosUnitpriceTv;
    MyTextView prosTaxrateTv;
    MyTextView prosStockingperiodTv;
    MyTextView prosSupplementaryTv;
    LinearLayout prosBoom5Layout;
    LinearLayout prosBoom1Layout;
    EditText prosFreightEtv;
    EditText prosUnitpricEtv;
    EditText prosTaxrateEtv;
    EditText prosStockingperiodEtv;
    EditText prosSupplementaryEtv;

    MyTextView prosCompanynameTv;
    MyTextView prosContentnameTv;
    MyTextView prosContentiphoneTv;
    MyTextView prosAddressTv;
    MyTextView prosQuotationmethodTv;
    MyTextView prosInvoicerequirementTv;
    MyTextView prosPaystyleTv;
    MyTextView prosPaymethodTv;
    MyTextView prosEnterTv;

    MyTextView mTvTextCount;

    private String extraText = "";
    /**
     * Sent with both the detail request and the quote post. It is taken from the intent extra,
     * then overwritten by the bean's id whenever a bean is present.
     */
    private String inquiryId = "";
    private String remarkText = "";
    private String contactText = "";
    private String productName = "";
    /**
     * Stays empty until a product is picked in onActivityResult.
     */
    private String productImage = "";
    /**
     * submitQuote posts this as-is, so it is still empty if no product was picked.
     */
    private String productId = "";
    /**
     * 1 gives the editable form and 2 the product picker. Any other value, including the default 0
     * when the extra is absent, gives the read-only view.
     */
    private int type;

    private QuoteListResponse.TypesBean.DataBean quoteBean;
    /**
     * Built once in loadHintTexts and reused by both initData and showOfferInfo.
     */
    private Spanned freightHint,unitPriceHint,taxRateHint,stockingPeriodHint,supplementaryHint;

    /**
     * ButterKnife.bind must run before loadHintTexts and initData, because both use the bound
     * views and fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inquiry_pros_layout);
        ButterKnife.bind(this);

        // Must precede initData, which assigns these hints to the edit fields; the fields are
        // still null before loadHintTexts runs.
        loadHintTexts();
        initData();
    }

    private void initData() {
        quoteBean = (QuoteListResponse.TypesBean.DataBean) getIntent().getSerializableExtra("dateBean");
        type = getIntent().getIntExtra("type",0);
        backName.setText("处理询价详情");
        // Only a non-null extra replaces the empty default.
        if(getIntent().getStringExtra("inquiryId")!= null){
            inquiryId = getIntent().getStringExtra("inquiryId");
        }
        if(quoteBean != null){
            // The bean's id wins over any "inquiryId" extra.
            inquiryId = String.valueOf(quoteBean.getId());
            /* 询价详情 */
            prosLeftImg.setImageUrl(quoteBean.getProductImage());
            // The same detail fields are filled the same way in showOfferInfo.
            prosProductNameTv.setText(quoteBean.getProductName());
            prosCompanynameTv.setText(quoteBean.getCompanyName());
            prosContentnameTv.setText(quoteBean.getContactPerson());
            prosContentiphoneTv.setText(quoteBean.getMobilePhone());
            prosAddressTv.setText(quoteBean.getShouHuoDiQu_PName() + quoteBean.getShouHuoDiQu_TName() + quoteBean.getShouHuoDiQu_CName());
            prosQuotationmethodTv.setText(quoteBean.getBaoJiaName());
            prosInvoicerequirementTv.setText(quoteBean.getFaPiaoName());
            prosPaystyleTv.setText(quoteBean.getFuKuanFangShi());
            prosPaymethodTv.setText(quoteBean.getJiaoYiFangShi());
            /* 询价详情 */
            tvAddproduct.setVisibility(View.GONE);
            ivRightIcon.setVisibility(View.GONE);
            prosProductNameTv.setVisibility(View.VISIBLE);
            // Case 1 shows the editable layout, case 2 shows the add-product entry points with the
            // name hidden, and the default shows the stored quote read-only.
            switch (type){
                case 1:
                    prosBoom1Layout.setVisibility(View.VISIBLE);
                    prosBoom5Layout.setVisibility(View.GONE);
                    prosEnterTv.setVisibility(View.VISIBLE);
                    prosFreightEtv.setHint(freightHint);
                    prosUnitpricEtv.setHint(unitPriceHint);
                    prosTaxrateEtv.setHint(taxRateHint);
                    prosStockingperiodEtv.setHint(stockingPeriodHint);
                    prosSupplementaryEtv.setHint(supplementaryHint);
                    break;
                case 2:
                    prosProductNameTv.setText(quoteBean.getSmallIndustryName());
                    tvAddproduct.setVisibility(View.VISIBLE);
                    ivRightIcon.setVisibility(View.VISIBLE);
                    prosProductNameTv.setVisibility(View.INVISIBLE);
                    // productImage still holds its empty initial value here; a real image arrives
                    // only through onActivityResult.
                    prosLeftImg.setImageUrl(productImage);
                    break;
                default:
                    prosBoom1Layout.setVisibility(View.GONE);
                    prosBoom5Layout.setVisibility(View.VISIBLE);
                    prosEnterTv.setVisibility(View.GONE);
                    prosFreightTv.setText(quoteBean.getYunFei() + "元");
                    prosUnitpriceTv.setText(quoteBean.getPrice() + "元/" + quoteBean.getUnit());
                    // Uses the ENGLISH locale so the decimal separator is a dot; a rate of 13 is
                    // shown as "13.00%".
                    prosTaxrateTv.setText(String.format(Locale.ENGLISH,"%.2f",quoteBean.getJiaGeShuiLv()) + "%");
                    prosStockingperiodTv.setText(quoteBean.getBeiHuoQi() + "天");
                    // An empty note is shown as an empty string.
                    prosSupplementaryTv.setText((CharSequence) (StringUtils.isNotEmpty(quoteBean.getBuChongShuoMing()) ? quoteBean.getBuChongShuoMing() : ""));
            }
        }else{
            tvAddproduct.setVisibility(View.GONE);
            ivRightIcon.setVisibility(View.GONE);
            prosProductNameTv.setVisibility(View.VISIBLE);
            // Uses whatever inquiryId holds: the intent extra if one was given, otherwise the
            // empty default.
            requestDetail();
        }

        // The watchers are attached in every branch, including the read-only one where the edit
        // layout is hidden.
        prosSupplementaryEtv.addTextChangedListener(new SupplementaryTextWatcher(this));
        addTaxRateWatcher(prosTaxrateEtv);
        addUnitPriceWatcher(prosUnitpricEtv);
    }

    private void addUnitPriceWatcher(EditText etUnitPrice) {
        etUnitPrice.addTextChangedListener(new InquiryPriceTextWatcher(this,etUnitPrice));
    }

    /**
     * Static and public, and uses no state of this activity.
     */
    public static void addTaxRateWatcher(EditText etTaxRate) {
        etTaxRate.addTextChangedListener(new TaxRateInputWatcher(etTaxRate));
    }

    private void requestDetail(){
        // Parameters are appended straight to the base URL without encoding.
        String strUrl = ApiUrls.gylInquiryDetailUrl + "UserKey=" + MChatApplication.getInstance().UserKey +
                "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&Id=" + inquiryId;
        // the user key is masked in the log output
        Logger.log("msg", ">>>>>>>>>>>>strUrl====" + strUrl.replace("UserKey=" + MChatApplication.getInstance().UserKey, "UserKey=***"));
        // The response goes to InquiryProcessingCallback, which holds this activity.
        HttpRequestManager.getInstance().getText(strUrl,new InquiryProcessingCallback(this));
    }

    /**
     * Dispatches by view id: back closes the screen, either add-product view opens the picker, and
     * the enter view submits the quote.
     */
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.imageView_back:
                finish();
                break;
            case R.id.tv_addproduct:
            case R.id.iv_right_icon:
                Intent intent = new Intent(this, CompanyProductList.class);
                intent.putExtra("companyName", CurrentUser.getInstance().company);
                intent.putExtra("AccountID", CurrentUser.getInstance().accountId);
                intent.putExtra("UserCustomerId", CurrentUser.getInstance().userCustomerId);
                intent.putExtra("from", "1");
                intent.putExtra("woYaoCaiGouID", "0");
                // onActivityResult checks the result code rather than this request code, so the
                // picker has to return result code 4444 for its choice to be applied.
                startActivityForResult(intent, 4444);
                break;
            case R.id.pros_enter_tv:
                submitQuote();
                break;
        }
    }

    private void loadHintTexts(){
        freightHint = Html.fromHtml("<font color='#CACACF'>请输入运费</font>");
        unitPriceHint = Html.fromHtml("<font color='#CACACF'>请输入产品单价</font>");
        taxRateHint = Html.fromHtml("<font color='#CACACF'>请输入价格汇率</font>");
        stockingPeriodHint = Html.fromHtml("<font color='#CACACF'>请输入备货期</font>");
        supplementaryHint = Html.fromHtml("<font color='#CACACF'>请输入报价补充说明</font>");
    }

    /**
     * Posts the quote only after the unit-price checks pass; each failure shows a toast and
     * returns without sending.
     */
    private void submitQuote(){
        HashMap<String, String> maps = new HashMap<>();
        maps.put("UserKey", MChatApplication.getInstance().UserKey);
        maps.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        maps.put("Id", inquiryId);
        maps.put("YunFei", prosFreightEtv.getText().toString());

        // An empty field becomes "0", which the greater-than-zero check then rejects.
        String unitPrice = "0";
        if (StringUtils.isNotEmpty(prosUnitpricEtv.getText().toString())) {
            unitPrice = prosUnitpricEtv.getText().toString();
        }

        // Rejects text like ".5" or "007", while "0.5" passes this check.
        if (unitPrice.startsWith(".") || unitPrice.startsWith("00") || unitPrice.startsWith("00.")) {
            Toast.makeText(this, "价格输入有误", Toast.LENGTH_SHORT).show();
            return;
        }

        // For example, "0.0" parses to 0 and is rejected, and "0.5" is accepted.
        if (Double.valueOf(Double.parseDouble(unitPrice)) <= 0) {
            Toast.makeText(this, "价格应大于0", Toast.LENGTH_SHORT).show();
            return;
        }

        maps.put("productid", productId);
        // The raw text is sent here, which equals unitPrice, because empty input was already
        // rejected above.
        maps.put("price", prosUnitpricEtv.getText().toString());
        maps.put("JiaGeShuiLv", prosTaxrateEtv.getText().toString());
        maps.put("BeiHuoQi", prosStockingperiodEtv.getText().toString());
        maps.put("Remark", prosSupplementaryEtv.getText().toString());
        // The post uses this activity as context, and the outcome is handled by
        // InquiryProcessingSubmitCallback.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.submitQuoteUrl, maps,this,new InquiryProcessingSubmitCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no data intent, nothing is read and the current product stays.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            // Matches on resultCode, not requestCode.
            case 4444:
                // Shows the picked product and hides both add-product entry points.
                productId = data.getStringExtra("productid");
                productImage = data.getStringExtra("productImg");
                productName = data.getStringExtra("productName");
                prosProductNameTv.setText(productName);
                prosLeftImg.setImageUrl(productImage);
                prosProductNameTv.setVisibility(View.VISIBLE);
                prosLeftImg.setVisibility(View.VISIBLE);
                tvAddproduct.setVisibility(View.GONE);
                ivRightIcon.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the views from a fetched bean. State 5 gives the read-only quote view; any other state
     * gives the editable form, so the state plays the role that the type extra plays in initData.
     */
    void showOfferInfo(InquiryOfferInfoBean.TypesBean.DataBean bean){
        /* 询价详情 */
        prosLeftImg.setImageUrl(bean.getProductImage());
        prosProductNameTv.setText(bean.getProductName());
        prosCompanynameTv.setText(bean.getCompanyName());
        prosContentnameTv.setText(bean.getContactPerson());
        prosContentiphoneTv.setText(bean.getMobilePhone());
        prosAddressTv.setText(bean.getShouHuoDiQu_PName() + bean.getShouHuoDiQu_TName() + bean.getShouHuoDiQu_CName());
        prosQuotationmethodTv.setText(bean.getBaoJiaName());
        prosInvoicerequirementTv.setText(bean.getFaPiaoName());
        prosPaystyleTv.setText(bean.getFuKuanFangShi());
        prosPaymethodTv.setText(bean.getJiaoYiFangShi());
        /* 询价详情 */
        inquiryId = String.valueOf(bean.getId());

        // Unlike initData, no branch here shows the product picker.
        if (bean.getState() != 5) {
            prosBoom1Layout.setVisibility(View.VISIBLE);
            prosBoom5Layout.setVisibility(View.GONE);
            prosEnterTv.setVisibility(View.VISIBLE);
            prosFreightEtv.setHint(freightHint);
            prosUnitpricEtv.setHint(unitPriceHint);
            prosTaxrateEtv.setHint(taxRateHint);
            prosStockingperiodEtv.setHint(stockingPeriodHint);
            prosSupplementaryEtv.setHint(supplementaryHint);
        } else {
            prosBoom1Layout.setVisibility(View.GONE);
            prosBoom5Layout.setVisibility(View.VISIBLE);
            prosEnterTv.setVisibility(View.GONE);
            prosFreightTv.setText(bean.getYunFei() + "元");
            prosUnitpriceTv.setText(bean.getPrice() + "元/" + bean.getUnit());
            prosTaxrateTv.setText(String.format(Locale.ENGLISH, "%.2f", bean.getJiaGeShuiLv()) + "%");
            prosStockingperiodTv.setText(bean.getBeiHuoQi() + "天");
            prosSupplementaryTv.setText((CharSequence) (StringUtils.isNotEmpty(bean.getBuChongShuoMing()) ? bean.getBuChongShuoMing() : ""));
        }

    }

}
