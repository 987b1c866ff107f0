/*
 * Collects a supply listing and posts it as a form map to the publish endpoint. Category, origin
 * and delivery area are picked in ChooseListActivity, started for result with request codes 201,
 * 301 and 302. onActivityResult maps the returned index back into the shared
 * DetailRelaseActivity.typeData lists and records the matching id in params. The price type is
 * picked in a dialog whose PriceTypeListener writes into the same params map. submit validates the
 * form, then adds the typed fields and sends the request.
 */
package com.tornerio.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.ui.ChooseListActivity;
import com.tornerio.ui.DetailRelaseActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.tornerio.view.switchbtn.SwitchButton;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class BulkZGSupplyCommodityFragment extends SearchBaseFragment implements View.OnClickListener{

    private TextView classifyView;
    private TextView cityView;
    private EditText productNameEdit;
    private EditText numEdit;
    private EditText priceEdit;
    private TextView timeView;
    private TextView addressView;
    private EditText detailEdit;
    private Button submitButton;
    /**
     * Request body shared by the whole form. The pickers and PriceTypeListener put ids here as the
     * user chooses, and submit reads those keys to decide what is still missing. It is never
     * cleared, so values from an earlier submit attempt stay in it.
     */
    Map<String, String> params = new HashMap();
    private SwitchButton priceSwitch;
    private EditText detail1Edit;
    private TextView lengthEdit;
    private EditText widthEdit;
    private EditText materialEdit;
    private EditText specEdit;
    /**
     * Package-private, like params, because PriceTypeListener sets the chosen price type label on
     * it.
     */
    TextView factoryPriceView;

    @Override
    public void search(String likeStr, String city, String CategoryId) {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_release_zg_gonghuo,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * Routes clicks to onClick, but only the classify, city, time, price type, address and submit
     * views have cases there, so clicks on the edit boxes fall through with no effect.
     * priceSwitch, detail1Edit and the dimension fields get no listener and are only read in
     * submit.
     */
    private void bindViews(View v1) {

        classifyView = (TextView) v1.findViewById(R.id.gonghuo_classify_tv);
        cityView = (TextView) v1.findViewById(R.id.gonghuo_city_tv);
        productNameEdit = (EditText) v1.findViewById(R.id.gonghuo_product_name_tv);
        numEdit = (EditText) v1.findViewById(R.id.gonghuo_num_tv);
        priceEdit = (EditText) v1.findViewById(R.id.gonghuo_price_tv);
        timeView = (TextView) v1.findViewById(R.id.gonghuo_time_tv);
        factoryPriceView = (TextView) v1.findViewById(R.id.gonghuo_factory_price_tv);
        priceSwitch = (SwitchButton) v1.findViewById(R.id.gonghuo_price_sb);

        addressView = (TextView) v1.findViewById(R.id.gonghuo_adress_tv);
        detailEdit = (EditText) v1.findViewById(R.id.gonghuo_detail_tv);
        detail1Edit = (EditText) v1.findViewById(R.id.gonghuo_detail_1_tv);
        submitButton = (Button) v1.findViewById(R.id.gonghuo_btn);

        lengthEdit = (EditText) v1.findViewById(R.id.gonghuo_length_tv);
        widthEdit = (EditText) v1.findViewById(R.id.gonghuo_width_tv);
        materialEdit = (EditText) v1.findViewById(R.id.gonghuo_caizhi_tv);
        specEdit = (EditText) v1.findViewById(R.id.gonghuo_guige_tv);



        classifyView.setOnClickListener(this);
        cityView.setOnClickListener(this);
        productNameEdit.setOnClickListener(this);
        numEdit.setOnClickListener(this);
        priceEdit.setOnClickListener(this);
        timeView.setOnClickListener(this);
        factoryPriceView.setOnClickListener(this);

        addressView.setOnClickListener(this);
        detailEdit.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice returns no Intent, and reading extras from null would
        // throw.
        if(data==null){
            return;
        }
        switch (requestCode) {
            case 201:

                // The returned "data" int is used as an index into the same typeData list whose
                // names onClick passed to the picker, so both must keep the same order; -1 means
                // no choice.
                int i = data.getIntExtra("data", -1);
                if (i == -1) {
                    return;
                }
                classifyView.setText(DetailRelaseActivity.typeData
                        .getProductType().get(i).getMaterialName());
                params.put("materialId",
                        DetailRelaseActivity.typeData.getProductType()
                                .get(i).getId() + "");
                break;

            case 301:

                int k = data.getIntExtra("data", -1);
                if (k == -1) {
                    return;
                }
                cityView.setText(DetailRelaseActivity.typeData
                        .getPlaceData().get(k).getAreaName());
                params.put("OriginProvinceId",
                        DetailRelaseActivity.typeData.getPlaceData()
                                .get(k).getId() + "");
                break;

            case 302:
                int l = data.getIntExtra("data", -1);
                if (l == -1) {
                    return;
                }
                addressView.setText(DetailRelaseActivity.typeData
                        .getAreaData().get(l).getAreaName());
                // The area name is stored as DeliveryAddress here, but submit later puts the
                // detail1Edit text under the same key.
                params.put("DeliveryAddress", DetailRelaseActivity.typeData
                        .getAreaData().get(l).getAreaName());
                params.put("DeliveryCityId",
                        DetailRelaseActivity.typeData.getAreaData()
                                .get(l).getAreaId() + "");
                break;


            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Each picker case first checks that typeData and the needed list are loaded; if not, the
        // click does nothing. Otherwise it copies the names into an array in list order, so
        // position n in the picker matches element n in the list that onActivityResult reads.
        switch (v.getId()) {
            //类别
            case R.id.gonghuo_classify_tv:
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getProductType() == null) {
                    return;
                }
                String[] materialNames = new String[DetailRelaseActivity.typeData.getProductType().size()];
                for (int index = 0; index < DetailRelaseActivity.typeData.getProductType().size(); index++) {
                    materialNames[index] = DetailRelaseActivity.typeData.getProductType().get(index).getMaterialName();
                }
                i = new Intent(getActivity(), ChooseListActivity.class);
                i.putExtra(ChooseListActivity.EXTRA_DATA, materialNames);
                i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择分类");
                startActivityForResult(i, 201);
                break;

            //产地
            case R.id.gonghuo_city_tv:
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPlaceData() == null) {
                    return;
                }

                String[] placeNames = new String[DetailRelaseActivity.typeData
                        .getPlaceData().size()];
                for (int index = 0; index < DetailRelaseActivity.typeData
                        .getPlaceData().size(); index++) {
                    placeNames[index] = DetailRelaseActivity.typeData.getPlaceData()
                            .get(index).getAreaName();
                }
                i = new Intent(getActivity(), ChooseListActivity.class);
                i.putExtra(ChooseListActivity.EXTRA_DATA, placeNames);
                i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择产地");
                startActivityForResult(i, 301);
                break;

            //交割地
            case R.id.gonghuo_adress_tv:
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getAreaData() == null) {
                    return;
                }
                String[] areaNames = new String[DetailRelaseActivity.typeData
                        .getAreaData().size()];
                for (int index = 0; index < DetailRelaseActivity.typeData
                        .getAreaData().size(); index++) {
                    areaNames[index] = DetailRelaseActivity.typeData.getAreaData()
                            .get(index).getAreaName();
                }
                i = new Intent(getActivity(), ChooseListActivity.class);
                i.putExtra(ChooseListActivity.EXTRA_DATA, areaNames);
                i.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择交割地");
                startActivityForResult(i, 302);
                break;


            case R.id.gonghuo_time_tv:
                // timeView is handed to DateTimePicker; submit later requires its text to be
                // non-empty and sends it as StandardJgDate.
                new DateTimePicker(getActivity(), timeView).show();
                break;

            case R.id.gonghuo_factory_price_tv:
                showPriceTypeDialog();
                break;

            case R.id.gonghuo_btn:
                // Login is checked here by the application flag and again in submit by the stored
                // customer id; both must pass before anything is sent.
                if (MChatApplication.getInstance().isLogin) {
                    submit();
                } else {
                    CommonUtils.showLoginDialog(getActivity());
                }
                break;
        }
    }

    /**
     * Checks run in this order, and the first one that fails shows a toast and returns: customer
     * id, category, product name, delivery area, price type, price parse, price limit, decimals,
     * tonnage present, tonnage parse and non-zero, validity time. Only after all pass are the
     * remaining fields added and the POST made, with SupplyCommodityCallback handling the reply.
     */
    private void submit() {
        // 判断是否已经登录
        if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("CustomerId", CurrentUser.getInstance().userCustomerId);
        if (params.get("materialId") == null) {
            Toast.makeText(getActivity(), "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }

        String name = productNameEdit.getText().toString();
        if(TextUtils.isEmpty(name)){
            Toast.makeText(getActivity(), "请输入产品名称", Toast.LENGTH_SHORT).show();
            return ;
        }
        if (params.get("DeliveryCityId") == null) {
            Toast.makeText(getActivity(), "请选择交割地", Toast.LENGTH_SHORT).show();
            return;
        }
        String detail1 = detail1Edit.getText().toString();      //交割地详情
        if(params.get("PriceType") == null ){
            Toast.makeText(getActivity(), "请选择价格类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty price box defaults to "0", which parses to 0.0, stays under the limit and has
        // no decimals, so a blank price passes every price check.
        String price = "0";
        String priceEdit1 = priceEdit.getText().toString();
        if (StringUtils.isNotEmpty(priceEdit1)) {
            price = priceEdit.getText().toString();
        }
        params.put("ProductPrice", price);
        Double p;
        try {
            p = Double.valueOf(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return ;
        }
        // Example: "99999999.99" parses below 100000000 and passes; "100000000" is rejected.
        if(p>=100000000){
            Toast.makeText(getActivity(), "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
            return ;
        }
        // Runs after parsing, so the string is already numeric here: "12.345" fails with three
        // decimals, while "12.3" and "12" pass.
        if(!isValidPrice(price)){
            Toast.makeText(getActivity(), "价格只能输入到小数点后两位", Toast.LENGTH_SHORT).show();
            return ;
        }

        String gl = numEdit.getText().toString();
        if(TextUtils.isEmpty(gl)){
            Toast.makeText(getActivity(), "请输入吨数", Toast.LENGTH_SHORT).show();
            return ;
        }
        try {
            // Tonnage must be an int. "5" passes and "0" is rejected; "2.5" or a value beyond int
            // range throws NumberFormatException and gets the invalid-tonnage toast.
            if(Integer.parseInt(gl)==0){
                Toast.makeText(getActivity(), "吨数不能为0", Toast.LENGTH_SHORT).show();
                return ;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的吨数", Toast.LENGTH_SHORT).show();
            return;
        }
        String time = timeView.getText().toString();
        if(TextUtils.isEmpty(time)){
            Toast.makeText(getActivity(), "请选择有效期", Toast.LENGTH_SHORT).show();
            return ;
        }

        String length = lengthEdit.getText().toString();
        String width = widthEdit.getText().toString();
        String caizhi = materialEdit.getText().toString();
        String guige = specEdit.getText().toString();
        // Dimension, material and spec fields are optional and are sent as typed, empty strings
        // included.
        params.put("length", length);
        params.put("width", width);
        params.put("caizhi", caizhi);
        params.put("Guige", guige);

        params.put("ProductName", name);
        params.put("ProductCount", gl);
        params.put("StandardJgDate", time);
        params.put("DeliveryAddress", detail1);
        // Memo is added only when the trimmed note is non-empty; a Memo from an earlier attempt
        // stays in params if the note is later cleared.
        if(!TextUtils.isEmpty(detailEdit.getText().toString().trim()))
        params.put("Memo",detailEdit.getText().toString().trim());
        // The switch state is sent as "1" when checked and "0" otherwise.
        String switchIsopen = "0";
        if(priceSwitch.isChecked()){
            switchIsopen = "1";
        }
        params.put("IsOpenprice",switchIsopen);
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoGangPublishSupplyUrl, params, getActivity(), new SupplyCommodityCallback(this));
    }

    /**
     * Builds the labels from typeData.getPriceType() in order, so the index the dialog hands to
     * PriceTypeListener picks the label and the id of the same entry. Shows nothing if price types
     * are not loaded.
     */
    private void showPriceTypeDialog(){
        if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("请选择价格类型");
        String[] strings = new String[DetailRelaseActivity.typeData.getPriceType().size()];
        for (int i = 0; i < DetailRelaseActivity.typeData.getPriceType().size(); i++) {
            strings[i] = DetailRelaseActivity.typeData.getPriceType().get(i).getPriceType();
        }
        builder.setItems(strings, new PriceTypeListener(this, strings));
        final Dialog dialog = builder.create();
        // Makes the dialog window's own background transparent behind the themed item list.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Splits on a literal dot, which the regex escape requires, and rejects more than two digits
     * after the first dot; a string with no dot passes. "1.50" passes, "1.505" fails.
     */
    private boolean isValidPrice(String priceStr){
        String[] priceSplit = priceStr.split("\\.");
        if(priceSplit.length>1){
            if(priceSplit[1].length()>2)
            return false;
        }
        return true;
    }
}
