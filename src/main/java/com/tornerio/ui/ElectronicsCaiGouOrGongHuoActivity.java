/*
 * Form for publishing either a purchase request or a supply offer, chosen by the "formStr" extra
 * ("1" means purchase). Values gather in the shared params map from several places: the product
 * picker and area picker results in onActivityResult, the currency and payment dialogs, and the
 * text fields read in submit. submit checks them in a fixed order, stops at the first failure with
 * a toast, and then posts params to the purchase or supply URL. The payment dialog depends on
 * listBean, whose contents come from outside this class after loadTypes sends its request.
 */
package com.tornerio.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.DianZiProductBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功 能: 发布供货 / 发布采购
 */
public class ElectronicsCaiGouOrGongHuoActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * "1" selects the purchase form and any other value the supply form. initView calls equals on
     * it, so the launching intent must supply the extra.
     */
    private String formType ;
    private TextView titleTv,/**导航*/ productNameTv,timeTv,areaTv;
    TextView currencyTv,paymentTv;
    private EditText numberEt,remarksEt;
    EditText priceEt;
    private ImageView backImage;
    private Button submitBtn;
    /**
     * Replaced by the product picker's result in onActivityResult. The replacement may be null if
     * the result has no "data" extra.
     */
    private DianZiProductBean product=new DianZiProductBean();
    /**
     * Request body built up over the screen's life and posted as is. Entries are never removed, so
     * values from an earlier failed submit stay in place until they are overwritten.
     */
    Map<String,String> params=new HashMap<String,String>();
    /**
     * Null until it is filled from outside this class. The payment click checks it and its
     * dictionary before opening the dialog.
     */
    CommonListBean<CommonTypeBean<?>> listBean ;

    /**
     * Sends a GET to the category URL. ElectronicsCommonListCallback, given this activity, handles
     * the reply.
     */
    private void loadTypes(){
        HttpRequestManager.getInstance().getText(ApiUrls.solecsyCategoryUrl,
                new ElectronicsCommonListCallback(this)
                );
    }

    /**
     * submit请求
     */
    private void submit(){
        // Checks run in this order: product, quantity, price, then (purchase form only) delivery
        // date and area, then currency and payment. Each failure returns before anything is
        // posted.
        String numStr=numberEt.getText().toString();
        if(StringUtils.isEmpty(productNameTv.getText().toString())){
            Toast.makeText(this, "请输入产品名", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(numStr)){
            Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the exact text "0" is rejected, so input such as "00" passes this check.
        if(numStr.equals("0")){
            Toast.makeText(this, "数量不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        if(numStr.equals("0")){
            Toast.makeText(this, "数量不能为0", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("ProductNum", numStr);
            // A blank price field is sent as "0".
            String priceStr = "0";
        if(StringUtils.isNotEmpty(priceEt.getText().toString())){
            priceStr = priceEt.getText().toString();
        }
        params.put("ProductPrice", priceStr);
        // ProductPrice is already in params before this limit check. For example, 99999999.99
        // passes and 100000000 is rejected, but the rejected value stays in params until the next
        // submit.
        if (Double.valueOf(Double.parseDouble(priceStr))>=100000000){
            Toast.makeText(this, "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
            return;
        }
        String url;
        // Only the purchase form requires a delivery date and an area. Here only areaTv's text is
        // checked, while AreaId itself is written in onActivityResult.
        if(formType.equals("1")){
            String deliverDateStr=timeTv.getText().toString();
            if(TextUtils.isEmpty(deliverDateStr)){
                Toast.makeText(this,  "请选择交付时间", Toast.LENGTH_SHORT).show();
                return;
            }
            params.put("DeliverDate",deliverDateStr);
            if(StringUtils.isEmpty(areaTv.getText().toString())){
                Toast.makeText(this,  "请选择省市", Toast.LENGTH_SHORT).show();
                return;
            }
            url=ApiUrls.solecsyPublishPurchaseUrl;
        }else{
            // The supply form always sends OrderInfoId "1".
            url=ApiUrls.solecsyPublishSupplyUrl;
            params.put("OrderInfoId", "1");
        }
        params.put("userid", CurrentUser.getInstance().userCustomerId);
        params.put("Memo", remarksEt.getText().toString());

        // The key is spelled "Cunrrency". This class never puts it into params itself, so it must
        // be added under this exact spelling before submit succeeds. The same holds for
        // "PaymentType" below.
        if(params.get("Cunrrency")==null){
            Toast.makeText(this, "请选择币种", Toast.LENGTH_SHORT).show();
            return;
        }
        if(params.get("PaymentType")==null){
            Toast.makeText(this, "请选择支付方式类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The post gets this activity as its context, and ElectronicsPublishCallback handles the
        // server's reply.
        HttpRequestManager.getInstance().postWithContext(url, params, this, new ElectronicsPublishCallback(this));
    }



    /**
     * formType is read first because the title, the button text and which rows are hidden all
     * depend on it. The supply form hides the remarks, time and area rows.
     */
    private void initView(){
        formType = getIntent().getStringExtra("formStr");
        titleTv = (TextView) findViewById(R.id.back_name);
        backImage = (ImageView) findViewById(R.id.imageView_back);
        backImage.setOnClickListener(this);
        productNameTv=(TextView) findViewById(R.id.ciagou_productname_tv);
        productNameTv.setOnClickListener(this);
        timeTv=(TextView) findViewById(R.id.ciagou_time_tv);
        timeTv.setOnClickListener(this);
        areaTv=(TextView) findViewById(R.id.ciagou_area_tv);
        areaTv.setOnClickListener(this);
         currencyTv=(TextView) findViewById(R.id.ciagou_currency_tv);
        currencyTv.setOnClickListener(this);
         paymentTv=(TextView) findViewById(R.id.ciagou_payment_tv);
        paymentTv.setOnClickListener(this);
        numberEt=(EditText) findViewById(R.id.ciagou_number_ev);
        priceEt=(EditText) findViewById(R.id.ciagou_price_ev);
        remarksEt=(EditText) findViewById(R.id.ciagou_remarks_ev);
        submitBtn=(Button) findViewById(R.id.ciagou_btn);
        submitBtn.setOnClickListener(this);

        if(formType.equals("1")){
            titleTv.setText("发布采购");
            submitBtn .setText("发布采购");
        }else{
            titleTv.setText("发布供货");
            submitBtn .setText("发布供货");
            findViewById(R.id.ciagou_remarks_layout) .setVisibility(View.GONE);
            findViewById(R.id.ciagou_time_layout) .setVisibility(View.GONE);
            findViewById(R.id.ciagou_time_line) .setVisibility(View.GONE);
            findViewById(R.id.ciagou_area_layout) .setVisibility(View.GONE);
            findViewById(R.id.ciagou_area_line) .setVisibility(View.GONE);
        }
        // Every edit of the price field goes to PriceInputWatcher.
        priceEt .addTextChangedListener(new PriceInputWatcher(this));
    }

    /**
     * The labels are the values of the delivery-method dictionary, in the order of its keySet. The
     * same array goes to the listener, so a clicked index maps back to its label.
     */
    private void showPaymentDialog(){
        //支付方式
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builder1.setTitle("请选择支付方式类型");
        List<String> paymentStrs = new ArrayList<String>();
        for (String key : listBean.getTypes().getDeliveryMethodDictionary().keySet()) {
            paymentStrs.add(listBean.getTypes().getDeliveryMethodDictionary().get(key));
        }
        final String[] items1 =  paymentStrs.toArray(new String[paymentStrs.size()]);
        builder1.setItems(items1,new PaymentTypeDialogClickListener(this,items1));
        Dialog dialog = builder1.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * The four currency labels are fixed in this order, and the listener gets the same array to
     * resolve the clicked index.
     */
    private void showCurrencyDialog(){
        //币种
        AlertDialog.Builder builder = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("请选择币种");
        final String[] items = new String[]{"美元", "人民币", "欧元","英镑"};
        builder.setItems(items,
                new CurrencyDialogClickListener(this,items));
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }



    /**
     * A null data, for example when the picker closes without a result, is ignored. The request
     * codes 6666 and 405 match the ones onClick uses to start the product and area pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(null==data){
            return;
        }
        switch (requestCode) {
            case 6666:
                /**
                 * 电子采购                           */
                product=(DianZiProductBean) data.getSerializableExtra("data");
                if(product!=null){
                    // The label joins model, category and maker with "-". ProductName, however,
                    // carries the model alone.
                    productNameTv.setText(product.getProductModel()+"-"+product.getCategoryName()+"-"+product.getChangShangName());
                    params.put("ProductName", product.getProductModel()+"");
                    params.put("ProductCategory", product.getProductCategoryID()+"");
                    params.put("ChangShang", product.getChangShangName());
                }

                break;
            case 405:
                /**
                 * 省市
                 */
                String cityID=data.getStringExtra("cityID");
                String cityName=data.getStringExtra("cityName");
                String provinceID=data.getStringExtra("areaId");
                String provinceName=data.getStringExtra("areaName");

                // The area is applied only when a city id came back. The city id, not the province
                // id, is sent as AreaId.
                if(StringUtils.isNotEmpty(cityID)){
                    params.put("AreaId",cityID);
                    areaTv.setText(provinceName+" - "+cityName);
                }

                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
		Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.ciagou_productname_tv:/** 产品                   */
                intent=new Intent(this,DianziProductActivity.class);
                intent.putExtra("fromStr", "ElectronicsCaiGouOrGongHuoActivity");
                startActivityForResult(intent, 6666);
                break;
            case R.id.ciagou_time_tv:/**  交付日期     */
              // The picker gets timeTv, whose text submit later sends as DeliverDate.
              new DateTimePicker(this, timeTv).show();
                break;
            case R.id.ciagou_area_tv:/**    省市              */

                intent=new Intent( this,
                        AreaOrTypesSLListActivity.class);
                startActivityForResult(intent, 405);
                break;
            case R.id.ciagou_currency_tv:/**    币种              */
                showCurrencyDialog();
                break;
            case R.id.ciagou_payment_tv:
                // The dialog needs the delivery-method dictionary, so each null step ends in a
                // failure toast instead.
                if(listBean==null || listBean.getTypes()==null ||
                        listBean.getTypes().getDeliveryMethodDictionary()==null){
                    Toast.makeText(getApplicationContext(), "支付方式获取失败", Toast.LENGTH_SHORT).show();
                }else{
                    showPaymentDialog();
                }
                break;
            case R.id.ciagou_btn:
                // The keyboard is hidden first. submit runs only for a logged-in user, and
                // otherwise the login dialog is shown.
                CommonUtils.hideKeyboard(this,priceEt);
                if(MChatApplication.getInstance().isLogin){
                    submit();
                }else{
                    CommonUtils.showLoginDialog(this);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView has to run before loadTypes or any click, because it reads formType and binds
        // every view that other methods touch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronics_caigouorgonghuo_layout);
        initView();
        loadTypes();
    }
}
