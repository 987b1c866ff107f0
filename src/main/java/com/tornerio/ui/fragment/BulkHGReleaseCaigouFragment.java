/*
 * A form for posting a bulk purchase request. Tapping a picker field opens ChooseListActivity or
 * AreaOrTypesSLListActivity under request codes 401 to 405, built from lists read from the local
 * tables. onActivityResult maps the returned index back into the same list, shows the chosen name
 * and stores its id in params. submitRelease checks the fields in a fixed order, adds the typed
 * values to params and posts them. The manufacturer, grade and category lists are read when the
 * picker opens and indexed when the result comes back. A grade can only be picked after a
 * manufacturer.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.HGManuesBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.bean.VerietiesItemBean;
import com.tornerio.ui.AreaOrTypesSLListActivity;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.HGManuesDBManager;
import com.galvanix.ichat.db.HGProductDBManager;
import com.galvanix.ichat.db.HGVartesDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BulkHGReleaseCaigouFragment extends BulkCaigouOrSupplyFragment implements View.OnClickListener {
    private TextView categoryTv, manufactorTv, gradeTv, currencyTv, addressTv, submitBtn;
    private EditText productNameEt, priceEt, numEt, warehouseEt, addressInfoEt;
    /**
     * Reassigned each time the manufacturer picker opens; the returned index is read from this
     * list, so it must not change between launch and result.
     */
    private List<HGManuesBean> manufacturers;//厂家列表
    private List<HGProductBean> products;//厂家下的品牌
    /**
     * Position 0 maps to currency id "1" and any other position to "2" in onActivityResult.
     */
    private String[] currencyNames = new String[]{"人民币", "美元"};
    private ArrayList<VerietiesItemBean.TypesBean.DataListBean> varietiesList = new ArrayList<VerietiesItemBean.TypesBean.DataListBean>();
    /**
     * Filled when the category picker opens, and indexed by the category result.
     */
    private List<HGVaritesBean> varieties = new ArrayList<HGVaritesBean>();
    //选中的categoryId
    private String categoryId = "";
    //选中的厂家id
    private String enterpriseId = "";
    /**
     * Collects the form's ids and values across picks and submits. Keys set here stay until
     * overwritten, and the map is never cleared.
     */
    private Map<String, String> params = new HashMap<String, String>();
    private String pendingText = "";


    /**
     * Splits on a literal dot and allows at most two digits after it. "12.5" and "12" pass and
     * "12.345" fails. "12." also passes, because split drops the trailing empty piece.
     */
    private boolean isDecimalValid(String num_text) {
        String[] strs = num_text.split("\\.");
        return strs.length <= 1 || strs[1].length() <= 2;
    }

    /**
     * Every picker field and the submit button share this fragment's onClick, which tells them
     * apart by view id.
     */
    private void initViews(View view) {
        categoryTv = (TextView) view.findViewById(R.id.ciagou_category_tv);
        categoryTv.setOnClickListener(this);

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
        // Hides the time row and its divider, since this form sends no time value.
        view.findViewById(R.id.fragment_hg_ciagou_time_layout).setVisibility(View.GONE);
        view.findViewById(R.id.ciagou_line).setVisibility(View.GONE);
        submitBtn = (TextView) view.findViewById(R.id.ciagou_btn);
        submitBtn.setText("发布需求");
        submitBtn.setOnClickListener(this);
    }

    /**
     * 加载所有的厂家
     */
    private void loadManufacturers() {
        // Fetches the manufacturer list over the network, and BulkHGManuesCallback handles the
        // reply.
        HttpRequestManager.getInstance().getText(ApiUrls.huaGongEnterpriseUrl, new BulkHGManuesCallback(this));
    }

    /**
     * 加载该厂家下的所有品牌
     */
    private void loadBrands() {
        // Uses the same request pattern for the brand list, with BulkHGProductCallback handling
        // the reply.
        HttpRequestManager.getInstance().getText(ApiUrls.huaGongProductBrandUrl, new BulkHGProductCallback(this));
    }

    /**
     * 加载所有的品种分类
     */
    private void loadVarieties() {
        // Uses the same request pattern for the category list, with BulkHGVaritesCallback handling
        // the reply.
        HttpRequestManager.getInstance().getText(ApiUrls.huaGongCategory2Url, new BulkHGVaritesCallback(this));
    }

    /**
     * Each check shows a toast and returns at the first failure, so the user sees only one problem
     * at a time. The post is sent only after every check passes.
     */
    private void submitRelease() {
        //检查登录
        if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before validation, so even a failed attempt updates this key in params.
        params.put("createUserId", CurrentUser.getInstance().userCustomerId);


        // The pickers set the visible text and the params id together, so an empty text means
        // nothing was picked.
        if (TextUtils.isEmpty(categoryTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(manufactorTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择厂家", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(gradeTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择牌号", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(currencyTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择币种", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty price falls back to "0", which passes every later check, so the price is
        // optional.
        String price = "0";
        if (StringUtils.isNotEmpty(priceEt.getText().toString())) {

            price = priceEt.getText().toString();
        }
        params.put("price", price);

        // Text that is not a number, such as ".", is rejected with a toast. The limit allows at most
        // 99999999.99.
        double priceValue;
        try {
            priceValue = Double.parseDouble(price);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // 99999999.99 is below the limit and passes, while 100000000 is rejected.
        if (Double.valueOf(priceValue) >= 100000000) {

            Toast.makeText(getActivity(), "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked on the raw text, so "1.234" is rejected even though it parsed as a number.
        if (!isDecimalValid(price)) {

            Toast.makeText(getActivity(), "价格只能输入到小数点后两位", Toast.LENGTH_SHORT).show();
            return;
        }

        String number = numEt.getText().toString();

        if (TextUtils.isEmpty(number)) {
            Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // parseInt rejects text such as "1.5" and values outside the int range, and both go to
            // the catch.
            if ((Integer.parseInt(number) == 0)) {
                Toast.makeText(getActivity(), "数量不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the picked area is required. The typed address detail may be empty and is sent
        // under the "address" key.
        if (TextUtils.isEmpty(addressTv.getText().toString())) {
            Toast.makeText(getActivity(), "请选择交货地点", Toast.LENGTH_SHORT).show();
            return;
        }

        params.put("address", addressInfoEt.getText().toString());

        // The raw text is sent, not the parsed value.
        params.put("number", numEt.getText().toString());
        params.put("pinpai", productNameEt.getText().toString());
        params.put("wareHouse", warehouseEt.getText().toString());
        params.put("urtext", "搜脉");
        params.put("purchasetype", "1");
        // BulkReleaseCallback, which holds this fragment, receives the server reply.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.huaGongAddPurchaseUrl, params, getActivity(), new BulkReleaseCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers null data, and that leaves the form unchanged.
        if (data == null) {
            return;
        }
        String cityID = null;
        switch (requestCode) {
            // Only the city id goes to params, under "areaId", while the text shows "areaName -
            // cityName".
            case 405:
                cityID = data.getStringExtra("cityID");
                String cityName = data.getStringExtra("cityName");
                String areaID = data.getStringExtra("areaId");
                String areaName = data.getStringExtra("areaName");
                params.put("areaId", cityID);
                addressTv.setText(areaName + " - " + cityName);//拼接省市区名称
                break;

            case 404:
                // A missing "data" extra gives -1, which means no row was chosen.
                int i = data.getIntExtra("data", -1);
                String currencyID = "";
                if (i != -1) {
                    // Compares the chosen name, so index 0 sends currency id "1" and index 1 sends
                    // "2".
                    if (currencyNames[i].equals("人民币")) {
                        currencyID = "1";
                    } else {
                        currencyID = "2";
                    }
                    currencyTv.setText(currencyNames[i].toString());
                    params.put("Currency", currencyID);
                }

                break;

            // A new manufacturer clears the grade text and brandId, because the grade list depends
            // on the manufacturer and must be picked again.
            case 402:
                i = data.getIntExtra("data", -1);
                if (i != -1) {
                    manufactorTv.setText(manufacturers.get(i).getEnterpriseName());
                    params.put("enterpriseId", manufacturers.get(i).getMid());
                    enterpriseId = manufacturers.get(i).getMid();
                    gradeTv.setText("");
                    // HashMap accepts null values, so the key stays present with a null value.
                    params.put("brandId", null);
                }
                break;

            case 401:
                i = data.getIntExtra("data", -1);
                if (i != -1) {
                    categoryTv.setText(varieties.get(i).getMaterialName());
                    // Appending "" turns the vid into a String for params.
                    params.put("categoryId", varieties.get(i).getVid() + "");
                    categoryId = varieties.get(i).getVid();
                }
                break;

            case 403:
                i = data.getIntExtra("data", -1);
                if (i != -1) {
                    // products is the list queried for the manufacturer selected when the grade
                    // picker opened.
                    gradeTv.setText(products.get(i).getBrandName());
                    params.put("brandId", products.get(i).getId() + "");
                }
                break;

        }
    }


    /**
     * Cases that break launch the picker at the end with the chosen requestCode. The manufacturer,
     * grade and submit cases return after handling everything themselves.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        int requestCode = -1;
        switch (v.getId()) {
            case R.id.ciagou_adress_tv:
                intent = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
                requestCode = 405;
                break;

            case R.id.ciagou_currency_tv:
                // Rebuilt with the same two names each time, so onActivityResult indexes the array
                // the picker showed.
                currencyNames = new String[]{"人民币", "美元"};
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, currencyNames);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择币种");
                requestCode = 404;
                break;

            case R.id.ciagou_manufactor_tv:
                manufacturers = new ArrayList<HGManuesBean>();
                manufacturers = HGManuesDBManager.getManager().queryHGManuesBeanList();
                Logger.log("msg", ">>>>>>>>>>>>>>>>>>>=mf=>" + manufacturers.size());
                // An empty local table shows a toast and starts a network load. The user has to
                // tap again once the load has finished.
                if (manufacturers.size() > 0) {
                    String[] mfnames = new String[manufacturers.size()];
                    for (int i = 0; i < manufacturers.size(); i++) {
                        mfnames[i] = manufacturers.get(i).getEnterpriseName();
                    }
                    intent = new Intent(getActivity(), ChooseListActivity.class);
                    intent.putExtra(ChooseListActivity.EXTRA_DATA, mfnames);
                    intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择厂家");
                    requestCode = 402;
                    startActivityForResult(intent, requestCode);
                } else {
                    Toast.makeText(getActivity(), "未检索到厂家", Toast.LENGTH_SHORT).show();
                    loadManufacturers();
                }

                return;

            case R.id.ciagou_category_tv:
                varieties = HGVartesDBManager.getManager().queryVarList();
                // An empty table starts a network load, but the picker still opens with whatever
                // the query returned.
                if (varieties.size() == 0) {
                    loadVarieties();
                }
                String[] varietesArray = new String[varieties.size()];
                for (int i = 0; i < varieties.size(); i++) {
                    varietesArray[i] = varieties.get(i).getMaterialName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, varietesArray);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择品种");
                requestCode = 401;
                break;

            case R.id.ciagou_grade_tv:
                // A grade needs a chosen manufacturer, because the brands are queried by
                // enterpriseId.
                if (StringUtils.isNotEmpty(enterpriseId)) {
                    products = HGProductDBManager.getManager().queryHGProductBeanList(enterpriseId);
                    if (products.size() > 0) {
                        String[] brandnames = new String[products.size()];
                        for (int i = 0; i < products.size(); i++) {
                            brandnames[i] = products.get(i).getBrandName();
                        }
                        intent = new Intent(getActivity(), ChooseListActivity.class);
                        intent.putExtra(ChooseListActivity.EXTRA_DATA, brandnames);
                        intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择牌号");
                        requestCode = 403;
                        startActivityForResult(intent, requestCode);
                    } else {
                        Toast.makeText(getActivity(), "未检索到牌号", Toast.LENGTH_SHORT).show();
                        loadBrands();
                    }
                } else {
                    Toast.makeText(getActivity(), "请选择厂家", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.ciagou_btn:
                // The application login flag is checked here, and submitRelease also checks the
                // current user's customer id.
                if (MChatApplication.getInstance().isLogin) {
                    submitRelease();
                } else {
                    CommonUtils.showLoginDialog(getActivity());
                }
                return;
            default:
                return;
        }
        // Reached only by the address, currency and category cases.
        startActivityForResult(intent, requestCode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hg_releasecaigou_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing loads at view creation, so the lists are read only when their field is tapped.
        initViews(view);
    }


    ExecutorService executor = Executors.newSingleThreadExecutor();
}
