/*
 * Shows a form for publishing a supply listing and posts it to the server. The user fills the
 * variety, manufacturer, grade, currency and delivery-place fields through picker activities
 * started for a result, and types price, quantity, product name, warehouse and address text. Each
 * pick arrives in onActivityResult and is written into the shared params map; a new variety clears
 * manufacturer and grade, and a new manufacturer clears grade. Manufacturer and grade options come
 * from local database queries keyed by the chosen material and enterprise ids. Submit requires a
 * login, checks fields in a fixed order, fills the rest of the map and posts it, and
 * BulkSLSupplyCommodityCallback handles the reply.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.BrandBean;
import com.tornerio.bean.ManufactorBean;
import com.tornerio.bean.VarietiesBean;
import com.tornerio.ui.AreaOrTypesSLListActivity;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.BrandDBManager;
import com.galvanix.ichat.db.ManufactorDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Click handling for every tappable field and the submit button lives in onClick; search from the
 * base class is left empty.
 */
public class BulkSLSupplyCommodityFragment extends SearchBaseFragment implements View.OnClickListener {

    private TextView varietiesTv;// 品种
    private TextView manufactorTv;// 厂家
    private TextView gradeTv;// 牌号
    private EditText productNameEt;// 产品名称
    private EditText priceEt;// 价格
    private EditText numEt;// 数量
    private TextView currencyTv;// 币种
    private EditText warehouseEt;// 仓库
    private EditText addressInfoEt;// 地址描述
    private TextView addressTv;// 交货地点
    private TextView timeTv;// 交货时间
    private TextView submitBtn; // 提交按钮

    /**
     * Request body built up across picks and the submit, so each key keeps its last written value
     * until it is overwritten.
     */
    private Map<String, String> params = new HashMap<String, String>();

    /**
     * These three ids mirror the matching params entries and are what the manufacturer and grade
     * clicks check before querying.
     */
    private String materialId = "";
    private String enterpriseId = "";
    private String brandId = "";
    /**
     * Holds the list last shown in the manufacturer picker, so the index returned with request
     * code 402 maps back to the same bean.
     */
    private List<ManufactorBean> manufactors;// 厂家
    private List<VarietiesBean> varieties = new ArrayList<VarietiesBean>();// 品种
    private List<BrandBean> brands;// 牌号
    /**
     * Rebuilt on each currency click so the index returned with request code 404 points into the
     * same two options.
     */
    private String[] currencies;// 币种

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the layout from onCreateView is inflated, so the view ids looked up in
        // initViews exist.
        initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sl_releasecaigou_layout, container, false);
    }

    private void initViews(View view) {
        varietiesTv = (TextView) view.findViewById(R.id.ciagou_varieties_tv);
        varietiesTv.setOnClickListener(this);

        manufactorTv = (TextView) view.findViewById(R.id.ciagou_manufactor_tv);
        manufactorTv.setOnClickListener(this);

        gradeTv = (TextView) view.findViewById(R.id.ciagou_grade_tv);
        gradeTv.setOnClickListener(this);

        currencyTv = (TextView) view.findViewById(R.id.ciagou_currency_tv);
        currencyTv.setOnClickListener(this);

        addressTv = (TextView) view.findViewById(R.id.ciagou_adress_tv);
        addressTv.setOnClickListener(this);

        productNameEt = (EditText) view.findViewById(R.id.ciagou_product_name_tv);

        priceEt = (EditText) view.findViewById(R.id.ciagou_price_tv);
        numEt = (EditText) view.findViewById(R.id.ciagou_num_tv);
        warehouseEt = (EditText) view.findViewById(R.id.ciagou_warehouse_tv);

        addressInfoEt = (EditText) view.findViewById(R.id.ciagou_addressinfomation_tv);

        timeTv = (TextView) view.findViewById(R.id.ciagou_time_tv);
        timeTv.setOnClickListener(this);

        submitBtn = (TextView) view.findViewById(R.id.ciagou_btn);
        submitBtn.setOnClickListener(this);
        // The variety picker reads the varieties that this download stores.
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoSuLiaoMaterialUrl, new HomeVerietiesCallback(new HomeActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent leaves all selections unchanged; resultCode
        // itself is not checked.
        if (data == null)
            return;
        switch (requestCode) {
            // Variety result: the sub-variety id becomes materialId, since manufacturers are
            // queried by it.
            case 401: {
                String vId = data.getStringExtra("vId");
                String vName = data.getStringExtra("vName");
                String vSubId = data.getStringExtra("vSubId");
                String vSubName = data.getStringExtra("vSubName");
                varietiesTv.setText(vName + " - " + vSubName);
                params.put("materialId", vSubId);
                materialId = vSubId;
                // Manufacturer and grade depend on the variety, so both labels, ids and params
                // entries are cleared, forcing the user to pick them again.
                manufactorTv.setText("");
                params.put("enterpriseId", null);
                enterpriseId = null;
                gradeTv.setText("");
                params.put("brandId", null);
                brandId = null;
                break;
            }
            case 402: {
                int indexs = 0;
                indexs = data.getIntExtra("data", -1);
                // -1 is the default when the picker returns no "data" index; only a real index
                // changes anything.
                if (indexs != -1) {
                    // The index is into manufactors as it stood when the picker was opened; a new
                    // grade list is needed, so grade is cleared below.
                    manufactorTv.setText(manufactors.get(indexs).getEnterpriseName());
                    params.put("enterpriseId", manufactors.get(indexs).getEnterpriseId() + "");
                    enterpriseId = manufactors.get(indexs).getEnterpriseId();
                    gradeTv.setText("");
                    params.put("brandId"
                            , null);
                    brandId = null;
                }
                break;
            }
            case 403: {
                int indexs = 0;
                indexs = data.getIntExtra("data", -1);
                if (indexs != -1) {
                    // Index into brands as queried on the grade click; picking a grade clears
                    // nothing else.
                    gradeTv.setText(brands.get(indexs).getBrandName());
                    params.put("brandId", brands.get(indexs).getId() + "");
                    brandId = brands.get(indexs).getId();
                }
                break;
            }
            case 404: {
                int indexs = 0;
                indexs = data.getIntExtra("data", -1);
                if (indexs != -1) {
                    String currency=null;
                    // The first currency option is sent as "1" and any other as "2"; for example
                    // index 1 gives "2" while the label shows the chosen name.
                    if(currencies[indexs].equals("人民币")){
                        currency="1";
                    }else {
                        currency="2";
                    }
                    currencyTv.setText(currencies[indexs].toString());
                    params.put("Currency", currency);

                }
                break;
            }
            // Delivery place: the city id is stored under the "areaId" key and the label reads
            // area name then city name.
            case 405: {
                String cityID=data.getStringExtra("cityID");
                String cityName=data.getStringExtra("cityName");
                String areaId=data.getStringExtra("areaId");
                String areaName=data.getStringExtra("areaName");
                params.put("areaId", cityID);
                addressTv.setText(areaName + " - " + cityName);
                break;

            }
            // Handled the same way as request code 405.
            case 666: {
                String cityID=data.getStringExtra("cityID");
                String cityName=data.getStringExtra("cityName");
                String areaId=data.getStringExtra("areaId");
                String areaName=data.getStringExtra("areaName");
                params.put("areaId", cityID);
                addressTv.setText(areaName + " - " + cityName);
                break;
            }

        }
    }

    @Override
    public void search(String searchKey, String cityKey, String districtKey) {
    }

    @Override
    public void onClick(View view) {
        // Each case replaces this intent with its own; the time and submit cases do not use it.
        Intent i = new Intent();
        switch (view.getId()) {
            case R.id.ciagou_varieties_tv:// 品种
                i = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
                i.putExtra("strTypes","1");
                startActivityForResult(i, 401);
                break;
            case R.id.ciagou_manufactor_tv:// 厂家
                // Manufacturers are only listed once a variety has set materialId; otherwise the
                // user is told to pick a variety first.
                if (StringUtils.isNotEmpty(materialId)) {
                    manufactors=new ArrayList<ManufactorBean>();
                    // 初始化选项
                    manufactors = ManufactorDBManager.getManager().queryManufactorList(materialId.trim());
                    if (manufactors.size() > 0) {
                        String[] names = new String[manufactors.size()];
                        for (int j = 0; j < manufactors.size(); j++) {
                            names[j] = manufactors.get(j).getEnterpriseName();
                        }
                        i = new Intent(getActivity(), ChooseListActivity.class);
                        i.putExtra(ChooseListActivity.EXTRA_DATA, names);
                        i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择厂家");
                        startActivityForResult(i, 402);
                    } else {
                        Toast.makeText(getActivity(), "未检索到厂家", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请先选择品种", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ciagou_grade_tv:// 牌号
                if (StringUtils.isNotEmpty(enterpriseId)) {
                    // 初始化选项
                    brands = BrandDBManager.getManager().queryBrandList(enterpriseId);
                    if (brands.size() > 0) {
                        String[] names = new String[brands.size()];
                        for (int j = 0; j < brands.size(); j++) {
                            names[j] = brands.get(j).getBrandName();
                        }
                        i = new Intent(getActivity(), ChooseListActivity.class);
                        i.putExtra(ChooseListActivity.EXTRA_DATA, names);
                        i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择牌号");
                        startActivityForResult(i, 403);
                    } else {
                        Toast.makeText(getActivity(), "未检索到牌号", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No manufacturer yet: the message names the variety when none is chosen,
                    // otherwise the manufacturer.
                    if (TextUtils.isEmpty(materialId)) {
                        Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "请先选择厂家", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.ciagou_currency_tv:// 币种
                currencies = new String[] { "人民币", "美元" };
                i = new Intent(getActivity(), ChooseListActivity.class);
                i.putExtra(ChooseListActivity.EXTRA_DATA, currencies);
                i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择币种");
                startActivityForResult(i, 404);
                break;
            case R.id.ciagou_adress_tv:// 地址
                i = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
                startActivityForResult(i, 405);
                break;
            case R.id.ciagou_time_tv:// 时间
                // timeTv is handed to the picker; submit later sends whatever text timeTv holds as
                // deliveryTime.
                DateTimePicker dtp = new DateTimePicker(getActivity(), timeTv);
                dtp.show();
                break;
            case R.id.ciagou_btn:// 发布
                // Logged-out users get the login dialog instead of a submit; submitSupply then
                // checks the customer id as well.
                if(MChatApplication.getInstance().isLogin){
                    submitSupply();
                }else {
                    CommonUtils.showLoginDialog(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Splits on the literal dot and rejects more than two digits after it. "12.345" gives
     * ["12","345"] and fails; "12.3" and "12" pass, and "12." passes because split drops the
     * trailing empty part.
     */
    private boolean isPriceValid(String price) {
        String[] priceArray = price.split("\\.");
        if (priceArray.length > 1) {
            String temp = priceArray[1];
            if (temp.length() > 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each failed check shows one toast and returns without posting, so the user sees only the
     * first problem in this order.
     */
    private void submitSupply() {
        if(TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)){
            Toast.makeText(getActivity(),"请先登录",Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("createUserId",CurrentUser.getInstance().userCustomerId);
        // These checks read the labels' text, not the stored ids, so a cleared label counts as not
        // chosen.
        if (TextUtils.isEmpty(varietiesTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(manufactorTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择厂家", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(gradeTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择牌号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(currencyTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择币种", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty price field is sent as "0".
        String price="0";
        if(StringUtils.isNotEmpty(priceEt.getText().toString())){
            price=priceEt.getText().toString();
        }

        // Written before validation, so a rejected price stays in the map until the next submit
        // overwrites it.
        params.put("price",price);
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Upper bound checked on the parsed value; "100000000" fails here while "99999999.99"
        // passes.
        if(priceValue>=100000000d){
            Toast.makeText(getActivity(),"价格不能超过99999999.99",Toast.LENGTH_SHORT).show();
            return;
        }
        // The decimal-place check uses the raw text, so "1.000" is rejected even though it parses
        // as 1.0.
        if(!isPriceValid(price)){
            Toast.makeText(getActivity(),"价格只能输入到小数点后两位",Toast.LENGTH_SHORT).show();
            return ;
        }
        String strNumber=numEt.getText().toString();
        if(TextUtils.isEmpty(strNumber)){
            Toast.makeText(getActivity(),"请输入数量",Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Quantity must parse as an int; "99999999999" exceeds int range and gets the format
            // message, and "0" gets its own message.
            if(Integer.parseInt(strNumber)==0){
                Toast.makeText(getActivity(),"数量不能为0",Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(addressTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择交货地点", Toast.LENGTH_SHORT).show();
            return;
        }
        // All free-text fields are sent as typed, including empty strings for fields left blank.
        params.put("address",addressInfoEt.getText().toString());
        params.put("number", numEt.getText().toString());
        params.put("pinpai", productNameEt.getText().toString());
        params.put("wareHouse", warehouseEt.getText().toString());
        params.put("deliveryTime", timeTv.getText().toString());
        params.put("urtext", "搜脉");
        // The fragment is passed to the callback, which receives the server's reply for this post.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoSuLiaoAddGongHuoUrl, params, getActivity(),
                new BulkSLSupplyCommodityCallback(BulkSLSupplyCommodityFragment.this));
    }

}
