/*
 * Shows one listing, passed in the "data" intent extra, as a header card and collects a purchase
 * request for it: a price range, a quantity, an area, an address and remarks. The "isBulk" and
 * "strType" extras choose which header fields are shown and which endpoint the request is posted
 * to. Picking an area opens a list screen, and its result fills the area label and the shared
 * params map. Submitting checks login, validates the inputs in submit, adds the rest of the form
 * to params and posts it, with BulkPublishCallback handling the reply.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class Bulk_SlEntrustCaigouActivity extends CommonBaseActivity implements View.OnClickListener {

    /**
     * Request code that ties the area picker started in onClick to its result in onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_AREA = 405;

    private EditText priceMaxEdit;
    EditText priceMinEdit;
    private EditText numEdit;
    private TextView areaOrCityView;
    private EditText addressEdit;
    private EditText remarksEdit;
    private TextView submitButton;
    /**
     * Form fields sent with the post. The map is kept across submits, so the area id stored in
     * onActivityResult stays until a new area is picked, and each submit overwrites the other
     * keys.
     */
    private Map<String, String> params;

    private TextView titleView;

    private String strType;

    /**
     * Read from the "isBulk" extra, with false as the default; together with strType it selects
     * the header text and the submit URL.
     */
    private Boolean isBulk;

    /**
     * Listing from the "data" extra. initView reads it without a null check and submit posts its
     * id, so the extra is required.
     */
    private CompanyReleaseBean.DataListBean dataBean;

    public Bulk_SlEntrustCaigouActivity(){
        // Created in the constructor so onActivityResult can store the area before any submit.
        this.params = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bulk_sl_entrustcaigou_layout);
        initView();
    }

    private void initView(){
        // The extras are read first because every header line below depends on them.
        dataBean = (CompanyReleaseBean.DataListBean) this.getIntent().getSerializableExtra("data");
        isBulk = this.getIntent().getBooleanExtra("isBulk",false);
        strType = this.getIntent().getStringExtra("strType");

        titleView = (TextView) findViewById(R.id.back_name);
        titleView.setText("委托采购");
        findViewById(R.id.imageView_back).setOnClickListener(this);

        //header item
        if (isBulk){
            // For bulk listings, type "666" adds the getQnet value and 大卡 to the name line; any
            // other type shows only the material and product names.
            if (strType.equals("666")){
                ((TextView) findViewById(R.id.item_detail_name)).setText(dataBean.getMaterialName() + "    " + dataBean.getProductname() + "  " + dataBean.getQnet() + "大卡");
                ((TextView) findViewById(R.id.item_detail_adress)).setText(dataBean.getAddress());
                findViewById(R.id.item_detail_btn).setVisibility(View.GONE);
            }else {
                ((TextView) findViewById(R.id.item_detail_name)).setText(dataBean.getMaterialName() + "    " + dataBean.getProductname());
                ((TextView) findViewById(R.id.item_detail_adress)).setText(dataBean.getAddress());
            }
        }else {
            // For non-bulk listings both branches show the same text. They differ only in hiding
            // the detail button for types other than "999", and the unconditional hide after the
            // header hides it in every case anyway.
            if (strType.equals("999")){
                ((TextView) findViewById(R.id.item_detail_name)).setText(dataBean.getMaterialName() + "    " + dataBean.getBrandName() + "  " + dataBean.getEnterpriseName());
                ((TextView) findViewById(R.id.item_detail_adress)).setText(dataBean.getAreaName());
            }else {
                ((TextView) findViewById(R.id.item_detail_name)).setText(dataBean.getMaterialName() + "    " + dataBean.getBrandName() + "  " + dataBean.getEnterpriseName());
                ((TextView) findViewById(R.id.item_detail_adress)).setText(dataBean.getAreaName());
                findViewById(R.id.item_detail_btn).setVisibility(View.GONE);
            }
        }
        ((TextView) findViewById(R.id.item_detail_weight)).setText(dataBean.getNumber() + "吨");
        ((TextView) findViewById(R.id.item_detail_unit)).setText(dataBean.getPrice() == 0? "面议":CommonUtils.formatPrice(dataBean.getPrice())+""+"元/吨");
        ((TextView) findViewById(R.id.item_detail_time)).setText(dataBean.getCreateTime().split(" ")[0]);
        (findViewById(R.id.item_detail_btn)).setVisibility(View.GONE);

        // priceMaxEdit is bound to the start-price field and priceMinEdit to the end-price field;
        // submit sends them as priceMax and priceMin.
        priceMaxEdit = (EditText) findViewById(R.id.entrustciagou_satrprice_edit);
        priceMinEdit = (EditText) findViewById(R.id.entrustciagou_enterprice_edit);
        numEdit = (EditText) findViewById(R.id.entrustciagou_num_edit);
        addressEdit = (EditText) findViewById(R.id.entrustciagou_address_tv);
        remarksEdit = (EditText) findViewById(R.id.entrustciagou_remarks_tv);
        areaOrCityView = (TextView) findViewById(R.id.entrustciagou_areaorcity_tv);
        areaOrCityView.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.entrustciagou_btn);
        submitButton.setOnClickListener(this);
        // Only the end-price field gets a MinPriceInputWatcher.
        priceMinEdit.addTextChangedListener(new MinPriceInputWatcher(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with null data leaves the form unchanged.
        if(data == null) {
            return;
        }
        switch(requestCode) {
            // 地址
            case REQUEST_CODE_SELECT_AREA:
                String cityId = data.getStringExtra("cityID");
                String cityName = data.getStringExtra("cityName");
                String areaId = data.getStringExtra("areaId");
                String areaName = data.getStringExtra("areaName");
                // The city id is what gets stored under the "areaId" key. The label shows the area
                // first and then the city, so areaName "A" and cityName "B" give "A - B".
                params.put("areaId", cityId);
                areaOrCityView.setText(areaName + " - " + cityName);
                break;

        }
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.entrustciagou_areaorcity_tv:
                // The choice comes back through onActivityResult with REQUEST_CODE_SELECT_AREA.
                startActivityForResult(new Intent(this, AreaOrTypesSLListActivity.class), REQUEST_CODE_SELECT_AREA);
                break;
            case R.id.entrustciagou_btn://提交
                // Logged-out users get the login dialog instead, and nothing is validated or sent.
                if (MChatApplication.getInstance().isLogin) {

                    String submitUrl;
                    // Non-bulk listings use one endpoint for "999" and another for every other
                    // type; bulk listings have endpoints only for "666" and "777".
                    if (!isBulk) {
                        if (strType.equals("999")){
                            submitUrl = ApiUrls.huaGongAddDelegateOrderUrl;
                        }else {
                            submitUrl = ApiUrls.zhaoSuLiaoAddDelegateOrderUrl;
                        }
                    } else {
                        if (strType.equals("666")) {
                            submitUrl = ApiUrls.zhaoMeiAddDelegateOrderUrl;
                        } else if (strType.equals("777")) {
                            submitUrl = ApiUrls.zhaoGangAddDelegateOrderUrl;
                        } else {

                            // A bulk listing of any other type returns here silently, with no
                            // message and no request.
                            return;
                        }
                    }
                    submit(submitUrl);
                } else {//未登入
                    CommonUtils.showLoginDialog(this);
                }

                break;
        }
    }

    // 提交
    private void submit(String submitUrl) {
        // All four required inputs are checked for emptiness before any parsing, so an empty field
        // gets the general prompt rather than a number error.
        if (StringUtils.isEmpty(priceMaxEdit.getText().toString()) ||
                StringUtils.isEmpty(priceMinEdit.getText().toString()) ||
                StringUtils.isEmpty(numEdit.getText().toString()) ||
                StringUtils.isEmpty(areaOrCityView.getText().toString())) {
            Toast.makeText(this, "请完善*标记的内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-numeric quantity, or one above the int range, is rejected with a message.
        try {
            // Zero and negative values are rejected: "0" or "-3" show the quantity message, while
            // "5" passes on to the price check.
            if (Integer.valueOf(numEdit.getText().toString()) <= 0) {// 数量需大于0
                Toast.makeText(this, "数量必须大于0", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }

        // Requires start price <= end price, so 100 then 200 passes and 200 then 100 is rejected.
        // The prices must also parse as numbers; decimals pass.
        try {
            if (Double.parseDouble(priceMaxEdit.getText().toString()) > Double.parseDouble(priceMinEdit.getText().toString())) {
                Toast.makeText(this, "价格区间应该按照升序格式", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }

        // Address and remarks are optional and are sent as empty strings when left blank.
        params.put("accountid", CurrentUser.getInstance().userCustomerId);
        params.put("priceMax", priceMaxEdit.getText().toString());
        params.put("priceMin", priceMinEdit.getText().toString());
        // Links the request to the listing shown in the header.
        params.put("productPriceId",dataBean.getId()+"");
        params.put("productCount", numEdit.getText().toString());
        params.put("Remark", remarksEdit.getText().toString());
        params.put("detailAddress", addressEdit.getText().toString());
        // Posted with this activity as the context; BulkPublishCallback receives the response.
        HttpRequestManager.getInstance().postWithContext(
                submitUrl,
                params,
                this,
                new BulkPublishCallback(this));
    }


}
