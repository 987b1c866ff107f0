/*
 * A purchase-request form that collects a variety, manufacturer, brand, currency and delivery area
 * through list pickers, then validates the typed price and quantity and posts everything to the
 * add-purchase endpoint. Each picker is opened with startActivityForResult under its own request
 * code (401 to 405), and onActivityResult writes the chosen values into the text views, the id
 * fields and the shared requestParams map. The pickers depend on each other: choosing a variety
 * clears the manufacturer and brand, and choosing a manufacturer clears the brand, so the
 * dependent lists are queried again. On submit, the user must be logged in, each picker must show
 * a value, and the price and quantity must pass their checks before the map is posted.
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
import com.tornerio.bean.VerietiesItemBean;
import com.tornerio.ui.AreaOrTypesSLListActivity;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.BrandDBManager;
import com.galvanix.ichat.db.ManufactorDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 供应求购的采购发布页面
 */
public class BulkSLReleaseCaigouFragment extends BulkCaigouOrSupplyFragment implements View.OnClickListener {
    /**
     * The text shown in these picker fields is also what submitRelease checks to decide whether a
     * choice has been made, so clearing a field here marks that choice as missing.
     */
    private TextView varietiesTv;
    private TextView manufactorTv;
    private TextView gradeTv;
    private TextView currencyTv;
    private TextView addressTv;
    private EditText productNameEt;
    private EditText priceEt;
    private EditText numberEt;
    private EditText warehouseEt;
    private EditText addressInfoEt;
    private TextView submitBtn;


    private ArrayList<VerietiesItemBean.TypesBean.DataListBean> varietiesItems = new ArrayList<>();

    /**
     * Manufacturer and brand lists are cached. Picker results return only an index, and that index
     * is read against these lists, so a list must stay unchanged between launching its picker and
     * receiving the result.
     */
    private List<ManufactorBean> manufactorList;
    private List<VarietiesBean> varietiesList = new ArrayList<>();
    private List<BrandBean> brandList;
    /**
     * Built each time the currency picker opens; the 404 result indexes into this array.
     */
    private String[] currencyNames;


    /**
     * Holds the request body across picker results and submit attempts. Values put here earlier
     * stay until they are overwritten, so the map can hold ids from several different results.
     */
    private Map<String, String> requestParams = new HashMap<>();


    /**
     * These start empty and are set to null when a parent choice changes; the manufacturer and
     * brand clicks use them to decide whether their picker may open.
     */
    private String varietiesId = "";
    private String enterpriseId = "";
    private String brandId = "";
    ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sl_releasecaigou_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        varietiesTv = ((TextView) view.findViewById(R.id.ciagou_varieties_tv));
        varietiesTv.setOnClickListener(this);

        manufactorTv = ((TextView) view.findViewById(R.id.ciagou_manufactor_tv));
        manufactorTv.setOnClickListener(this);


        gradeTv = ((TextView) view.findViewById(R.id.ciagou_grade_tv));
        gradeTv.setOnClickListener(this);

        currencyTv = ((TextView) view.findViewById(R.id.ciagou_currency_tv));
        currencyTv.setOnClickListener(this);

        addressTv = ((TextView) view.findViewById(R.id.ciagou_adress_tv));
        addressTv.setOnClickListener(this);


        productNameEt = ((EditText) view.findViewById(R.id.ciagou_product_name_tv));
        priceEt = ((EditText) view.findViewById(R.id.ciagou_price_tv));
        numberEt = ((EditText) view.findViewById(R.id.ciagou_num_tv));
        warehouseEt = ((EditText) view.findViewById(R.id.ciagou_warehouse_tv));
        addressInfoEt = ((EditText) view.findViewById(R.id.ciagou_addressinfomation_tv));


        // The time row and its divider are hidden, so this form sends no time field.
        view.findViewById(R.id.ciagou_time_layout).setVisibility(View.GONE);
        view.findViewById(R.id.caigou_time_line).setVisibility(View.GONE);

        submitBtn = (TextView) view.findViewById(R.id.ciagou_btn);
        submitBtn.setText("发布需求");
        submitBtn.setOnClickListener(this);
        // The variety picker reads the varieties that this download stores.
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoSuLiaoMaterialUrl, new HomeVerietiesCallback(new HomeActivity()));


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result intent returns null data, and in that case nothing on
        // the form changes.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 401:   //品种  -》品名
                String vId = data.getStringExtra("vId");
                String vName = data.getStringExtra("vName");
                String vSubId = data.getStringExtra("vSubId");
                String vSubName = data.getStringExtra("vSubName");

                // The label shows both names, but only the sub-item id is kept, as materialId and
                // as varietiesId.
                varietiesTv.setText(vName + " - " + vSubName);

                requestParams.put("materialId", vSubId);
                varietiesId = vSubId;

                // Manufacturers and brands depend on the variety, so both selections are cleared.
                // Nulling the cached lists makes the next manufacturer or brand click query them
                // again for the new variety.
                manufactorTv.setText("");
                requestParams.put("enterpriseId", null);
                enterpriseId = null;
                gradeTv.setText("");
                requestParams.put("brandId", null);
                brandId = null;
                manufactorList = null;
                brandList = null;


                break;

            case 405:   //地区
                String cityID = data.getStringExtra("cityID");
                String cityName = data.getStringExtra("cityName");
                String areaId = data.getStringExtra("areaId");
                String areaName = data.getStringExtra("areaName");

                // Only the city id is sent, under the areaId key, while the label reads "area -
                // city".
                requestParams.put("areaId", cityID);
                addressTv.setText(areaName + " - " + cityName);
                break;

            case 402:   //厂家
                // -1 is the default when no position comes back, and in that case the current
                // manufacturer stays as it is.
                int sr = data.getIntExtra("data", -1);
                if (sr != -1) {
                    manufactorTv.setText(manufactorList.get(sr).getEnterpriseName());
                    requestParams.put("enterpriseId", manufactorList.get(sr).getEnterpriseId() + "");
                    enterpriseId = manufactorList.get(sr).getEnterpriseId();
                    // 更换厂家后清空已选牌号
                    gradeTv.setText("");
                    requestParams.put("brandId", null);
                    brandId = null;
                    brandList = null;
                }
                break;

            case 403:  //牌号
                int srpos = data.getIntExtra("data", -1);
                if (srpos != -1) {
                    gradeTv.setText(brandList.get(srpos).getBrandName());
                    requestParams.put("brandId", brandList.get(srpos).getId() + "");
                    brandId = brandList.get(srpos).getId();
                }
                break;

            case 404:   //币种
                int srcode = data.getIntExtra("data", -1);
                if (srcode != -1) {
                    // Only the exact name 人民币 maps to "1"; every other choice maps to "2". For
                    // example, choosing index 1 (美元) sends Currency=2.
                    String highPrice = "1";
                    if (currencyNames[srcode].equals("人民币")) {
                        highPrice = "1";
                    } else {
                        highPrice = "2";
                    }

                    currencyTv.setText(currencyNames[srcode].toString());
                    requestParams.put("Currency", highPrice);
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // This placeholder is replaced in every branch that launches a picker.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ciagou_varieties_tv:  //品种
                intent = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
                // This launch uses the same list activity as the address picker; only this one
                // passes strTypes=1.
                intent.putExtra("strTypes", "1");
                startActivityForResult(intent, 401);
                break;

            case R.id.ciagou_adress_tv:  //地区
                intent = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
                startActivityForResult(intent, 405);
                break;

            case R.id.ciagou_manufactor_tv:   //厂家
                // A manufacturer can only be picked after a variety. The local database is queried
                // when the cache is null or empty.
                if (StringUtils.isNotEmpty(varietiesId)) {
                    if (manufactorList == null || manufactorList.isEmpty()) {
                        manufactorList = ManufactorDBManager.getManager().queryManufactorList(varietiesId.trim());
                    }
                    if (manufactorList.size() > 0) {
                        // The names are built in list order, so the position the picker returns
                        // maps straight back to manufactorList.
                        String mannames[] = new String[manufactorList.size()];
                        for (int i = 0; i < manufactorList.size(); i++) {
                            mannames[i] = manufactorList.get(i).getEnterpriseName();
                        }

                        intent = new Intent(getActivity(), ChooseListActivity.class);
                        intent.putExtra(ChooseListActivity.EXTRA_DATA, mannames);
                        intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择厂家");
                        startActivityForResult(intent, 402);

                    } else {
                        // When the database has no manufacturers for the variety, a download is
                        // started instead of opening the picker.
                        Toast.makeText(getActivity(), "未检索到厂家", Toast.LENGTH_SHORT).show();
                        loadManufactors();
                    }
                } else {
                    Toast toast = Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            case R.id.ciagou_grade_tv:  //品牌  --》牌号
                if (StringUtils.isNotEmpty(enterpriseId)) {
                    // The brand list is queried only while it is null, so the result is reused
                    // until the manufacturer changes.
                    if (brandList == null) {
                        brandList = BrandDBManager.getManager().queryBrandList(enterpriseId);
                    }
                    if (brandList.size() > 0) {
                        String pinpai[] = new String[brandList.size()];
                        for (int i = 0; i < brandList.size(); i++) {
                            pinpai[i] = brandList.get(i).getBrandName();
                        }

                        intent = new Intent(getActivity(), ChooseListActivity.class);
                        intent.putExtra(ChooseListActivity.EXTRA_DATA, pinpai);
                        intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择牌号");
                        startActivityForResult(intent, 403);
                    } else {
                        Toast.makeText(getActivity(), "未检索到牌号", Toast.LENGTH_SHORT).show();
                        loadBrands();
                    }
                } else {

                    // TextUtils.isEmpty is true for null as well as "", which covers the null that
                    // a variety change writes. The message names the first missing step.
                    if (TextUtils.isEmpty(varietiesId)) {
                        Toast toast = Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        Toast toast = Toast.makeText(getActivity(), "请选择厂家", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
                break;

            case R.id.ciagou_currency_tv:   //币种
                // The currency list has two entries, 人民币 and 美元, rebuilt on every click.
                currencyNames = new String[]{"人民币", "美元"};

                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, currencyNames);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择币种");
                startActivityForResult(intent, 404);
                break;

            case R.id.ciagou_btn:
                // A user who is not logged in gets the login dialog and nothing is submitted.
                if (MChatApplication.getInstance().isLogin) {
                    submitRelease();
                } else {
                    CommonUtils.showLoginDialog(this.getActivity());
                }
                break;

        }
    }

    /**
     * 判断价格是否合法（最多两位小数）
     */
    private boolean isValidPrice(String editprice) {
        // The split is on a literal dot, so only the part after the first dot is measured. For
        // example, "12.5" and "12" pass, and "12.345" fails because "345" has three digits.
        String prices[] = editprice.split("\\.");
        if (prices.length > 1) {
            if (prices[1].length() > 2) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    //加载牌号（品牌）
    private void loadBrands() {
        // Starts a network download, and the callback receives this fragment.
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoSuLiaoProductBrandUrl, new BrandListCallback(this));
    }

    //加载厂家
    private void loadManufactors() {
        HttpRequestManager.getInstance().getText(ApiUrls.zhaoSuLiaoEnterpriseUrl, new ManufactorListCallback(this));
    }

    private void submitRelease() {
        // The application login flag was already checked before this call; an empty customer id
        // still stops submission.
        if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        requestParams.put("createUserId", CurrentUser.getInstance().userCustomerId);

        // These checks read the displayed labels rather than the stored ids.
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

        // A blank price is sent as "0", so price is optional.
        String priceStr = "0";
        if (StringUtils.isNotEmpty(priceEt.getText().toString())) {
            priceStr = priceEt.getText().toString();
        }
        // The price goes into the map before it is validated, so a rejected value stays there
        // until the next submit overwrites it.
        requestParams.put("price", priceStr);

        // Parsing happens before the decimal-place check. Text that Double cannot parse shows a
        // toast.
        Double price;
        try {
            price = Double.parseDouble(priceStr);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "价格格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        // The limit is strict: 99999999.99 is accepted, and 100000000 is rejected.
        if (price >= 100000000) {
            Toast.makeText(getActivity(), "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
            return;
        }

        // This runs after parsing, so it only sees text that Double accepted; for example, "5.125"
        // parses but is rejected here.
        if (!isValidPrice(priceStr)) {
            Toast.makeText(getActivity(), "价格只能输入到小数点后两位", Toast.LENGTH_SHORT).show();
            return;
        }


        String tmp_str = numberEt.getText().toString();
        if (TextUtils.isEmpty(tmp_str)) {
            Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        int fprice = 0;
        // The quantity must parse as an int, and text that does not parse or is exactly 0 is
        // rejected with a message.
        try {
            fprice = Integer.parseInt(tmp_str);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "数量格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an exact zero is rejected here.
        if (fprice == 0) {
            Toast.makeText(getActivity(), "数量不能为0", Toast.LENGTH_SHORT).show();
            return;
        }


        if (TextUtils.isEmpty(addressTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择交货地点", Toast.LENGTH_SHORT).show();
            return;
        }


        // The free-text fields are sent exactly as typed, empty strings included. Quantity is sent
        // as its original text, not as the parsed int.
        requestParams.put("address", addressInfoEt.getText().toString());
        requestParams.put("number", numberEt.getText().toString());
        requestParams.put("pinpai", productNameEt.getText().toString());
        requestParams.put("wareHouse", warehouseEt.getText().toString());
        requestParams.put("urtext", "搜脉");
        // The post is made with the hosting activity as context, and the callback receives this
        // fragment.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoSuLiaoAddPurchaseUrl, requestParams, getActivity(), new SlReleaseCaigouCallback(this));

    }


}
