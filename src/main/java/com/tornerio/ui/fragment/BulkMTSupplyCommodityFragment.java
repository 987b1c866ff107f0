/*
 * Collects a commodity supply listing from a form, checks it and posts it to the server. The
 * picker lists for category, origin and delivery place come from the static
 * DetailRelaseActivity.typeData. onClick opens ChooseListActivity with a request code, and
 * onActivityResult maps the returned index back into the same list, storing both a label and an id
 * in the shared params map. submitRelease then reads the form in a fixed order, stops at the first
 * failing check with a toast, fills the remaining keys and posts the map with a callback bound to
 * this fragment. Because params lives as long as the fragment, values from earlier attempts stay
 * in it.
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

public class BulkMTSupplyCommodityFragment extends SearchBaseFragment implements View.OnClickListener {
    private TextView classifyTv;//类型
    private TextView cityTv;//产地
    private EditText productNameTv;//产品名称
    private EditText numTv;//数量
    private EditText priceTv;//价格
    private TextView timeTv;//有效期（交割日期）
    TextView factoryPriceTv;//价格类型
    private SwitchButton priceSwitch;//开放报价
    private TextView addressTv;//交割地
    private TextView hotTv;//热值
    private EditText detailTv;
    private EditText waterTv;//全水分
    private EditText huiTv;//灰分
    private EditText liuTv;//硫分
    private EditText huifaTv;//挥发分
    private EditText detail1Tv;
    private Button submitBtn;//提交

    /**
     * Keys are the server's field names. Selection results fill some of them and submitRelease
     * fills the rest. Nothing here clears the map, so a key set once carries into every later
     * submission.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container. Views are looked up later
        // in onViewCreated, once the tree exists.
        return inflater.inflate(R.layout.activity_release_gonghuo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before any click or activity result is handled, because every handler
        // dereferences these fields.
        bindViews(view);
    }

    private void bindViews(View v) {
        classifyTv = (TextView) v.findViewById(R.id.gonghuo_classify_tv);
        cityTv = (TextView) v.findViewById(R.id.gonghuo_city_tv);
        productNameTv = (EditText) v.findViewById(R.id.gonghuo_product_name_tv);
        numTv = (EditText) v.findViewById(R.id.gonghuo_num_tv);
        priceTv = (EditText) v.findViewById(R.id.gonghuo_price_tv);
        timeTv = (TextView) v.findViewById(R.id.gonghuo_time_tv);
        factoryPriceTv = (TextView) v.findViewById(R.id.gonghuo_factory_price_tv);
        priceSwitch = (SwitchButton) v.findViewById(R.id.gonghuo_price_sb);
        addressTv = (TextView) v.findViewById(R.id.gonghuo_adress_tv);
        detailTv = (EditText) v.findViewById(R.id.gonghuo_detail_tv);
        detail1Tv = (EditText) v.findViewById(R.id.gonghuo_detail_1_tv);
        submitBtn = (Button) v.findViewById(R.id.gonghuo_btn);

        // hotTv is declared as a TextView but cast to EditText here, so the layout must supply an
        // EditText for this id.
        hotTv = (EditText) v.findViewById(R.id.gonghuo_hot_tv);
        waterTv = (EditText) v.findViewById(R.id.gonghuo_water_tv);
        huiTv = (EditText) v.findViewById(R.id.gonghuo_hui_tv);
        liuTv = (EditText) v.findViewById(R.id.gonghuo_liu_tv);
        huifaTv = (EditText) v.findViewById(R.id.gonghuo_huifa_tv);

        classifyTv.setOnClickListener(this);
        cityTv.setOnClickListener(this);
        // Clicks on the text inputs and on detailTv reach onClick but match no case in its switch,
        // so they do nothing there.
        productNameTv.setOnClickListener(this);
        numTv.setOnClickListener(this);
        priceTv.setOnClickListener(this);
        timeTv.setOnClickListener(this);
        factoryPriceTv.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        detailTv.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.gonghuo_classify_tv://分类
                // If typeData or its list is null, the tap is ignored and no chooser opens.
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getProductType() == null)
                    return;
                // Labels are copied in list order, so position i in the chooser is element i of
                // getProductType(). onActivityResult relies on this to find the matching id.
                String[] strings = new String[DetailRelaseActivity.typeData.getProductType().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getProductType().size(); i++) {
                    strings[i] = DetailRelaseActivity.typeData.getProductType().get(i).getMaterialName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, strings);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择分类");
                // Request code 201 routes the chosen index back to getProductType in
                // onActivityResult. Codes 301 and 302 do the same for the place and area lists.
                startActivityForResult(intent, 201);
                break;
            case R.id.gonghuo_city_tv://产地
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPlaceData() == null)
                    return;
                strings = new String[DetailRelaseActivity.typeData.getPlaceData().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getPlaceData().size(); i++) {
                    strings[i] = DetailRelaseActivity.typeData.getPlaceData().get(i).getAreaName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, strings);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择产地");
                startActivityForResult(intent, 301);
                break;
            case R.id.gonghuo_time_tv://有效期
                // submitRelease reads timeTv's text as StandardJgDate, so whatever this picker
                // leaves in that view is the value posted.
                DateTimePicker dateTimePicker = new DateTimePicker(getActivity(), timeTv);
                dateTimePicker.show();
                break;
            case R.id.gonghuo_factory_price_tv://价格类型
                showPriceTypeDialog();
                break;
            case R.id.gonghuo_adress_tv://交割地
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getAreaData() == null)
                    return;
                strings = new String[DetailRelaseActivity.typeData.getAreaData().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getAreaData().size(); i++) {
                    strings[i] = DetailRelaseActivity.typeData.getAreaData().get(i).getAreaName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, strings);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择交割地");
                startActivityForResult(intent, 302);
                break;
            case R.id.gonghuo_btn://提交
                // This only gates on the application's login flag. submitRelease still separately
                // requires a non-empty userCustomerId.
                if (MChatApplication.getInstance().isLogin) {
                    submitRelease();
                } else {
                    CommonUtils.showLoginDialog(getActivity());
                }
                break;

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null Intent is processed. When "data" is absent,
        // getIntExtra falls back to -1.
        if (data == null)
            return;
        int index;
        switch (requestCode) {
            case 301:
                index = data.getIntExtra("data", -1);
                if (index == -1)
                    return;
                // The returned index is used directly on the current typeData list, so typeData
                // must still hold that list when the chooser returns. Origin stores getId(),
                // whereas delivery (302) stores getAreaId().
                cityTv.setText(DetailRelaseActivity.typeData.getPlaceData().get(index).getAreaName());
                params.put("OriginProvinceId", DetailRelaseActivity.typeData.getPlaceData().get(index).getId() + "");
                break;
            case 302:
                index = data.getIntExtra("data", -1);
                if (index == -1)
                    return;
                addressTv.setText(DetailRelaseActivity.typeData.getAreaData().get(index).getAreaName());
                // submitRelease later overwrites DeliveryAddress with detail1Tv's text, so this
                // area name is replaced before posting.
                params.put("DeliveryAddress", DetailRelaseActivity.typeData.getAreaData().get(index).getAreaName());
                params.put("DeliveryCityId", DetailRelaseActivity.typeData.getAreaData().get(index).getAreaId() + "");

                break;
            case 201:
                index = data.getIntExtra("data", -1);
                if (index == -1)
                    return;
                classifyTv.setText(DetailRelaseActivity.typeData.getProductType().get(index).getMaterialName());
                params.put("materialId", DetailRelaseActivity.typeData.getProductType().get(index).getId() + "");
                break;
        }
    }


    /**
     * 提交信息
     */
    private void submitRelease() {
        // Checks run in screen order and each failure returns at once, so the user sees only the
        // first problem.
        if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // CustomerId is stored before the remaining checks, so it stays in params even when a
        // later check fails.
        params.put("CustomerId", CurrentUser.getInstance().userCustomerId);
        if (params.get("materialId") == null) {
            Toast.makeText(getActivity(), "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }

        String productName = productNameTv.getText().toString();
        if (TextUtils.isEmpty(productName)) {
            Toast.makeText(getActivity(), "请输入产品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (params.get("DeliveryCityId") == null) {
            Toast.makeText(getActivity(), "请选择交割地", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = detail1Tv.getText().toString();
        // No method in this class puts PriceType. The check passes only once other code has added
        // it, such as the listener built with this fragment in showPriceTypeDialog.
        if (params.get("PriceType") == null) {
            Toast.makeText(getActivity(), "请选择价格类型", Toast.LENGTH_SHORT).show();
            return;
        }

                // An empty price field is sent as "0" rather than rejected.
                String price = "0";
                if (StringUtils.isNotEmpty(priceTv.getText().toString())) {
                    price = priceTv.getText().toString();
                }
                // ProductPrice is stored before parsing. A string rejected below stays in params
                // until the next attempt replaces it.
                params.put("ProductPrice", price);
                double priceValue;
                try {
                    priceValue = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    Toast.makeText(getActivity(), "价格格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 99999999.99 passes, while 100000000 or anything larger is rejected.
                if (priceValue >= 100000000) {
                    Toast.makeText(getActivity(), "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The decimal check runs only after parsing succeeds. For example, "12.345" parses
                // but fails here, while "12.34" passes.
                if (!isValidPrice(price)) {
                    Toast.makeText(getActivity(), "价格只能输入到小数点后两位", Toast.LENGTH_SHORT).show();
                    return;
                }


        String num = numTv.getText().toString();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(getActivity(), "请输入吨数", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Integer.parseInt rejects "1.5" or " 3" with the format toast. Among valid integers
            // only 0 is refused, so "-5" passes this step.
            if (Integer.parseInt(num) == 0) {
                Toast.makeText(getActivity(), "吨数不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "吨数格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        String time = timeTv.getText().toString();
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(getActivity(), "请选择有效期", Toast.LENGTH_SHORT).show();
            return;
        }
        //特殊参数
        String hot = hotTv.getText().toString();
        // Heat value only has to be non-empty. Unlike the next four fields, it is not passed to
        // validateField.
        if (TextUtils.isEmpty(hot)) {
            Toast.makeText(getActivity(), "请输入热值", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("DwfrlAr", hot);
        String water = waterTv.getText().toString();
        if (TextUtils.isEmpty(water)) {
            Toast.makeText(getActivity(), "请输入全水分值", Toast.LENGTH_SHORT).show();
            return;
        }
        // validateField returning true stops submission. The empty check above runs first
        // regardless.
        if (validateField(waterTv, "全水分值应该在0-100之间")) {
            return;
        }
        params.put("Qsf", water);
        String hui = huiTv.getText().toString();
        if (TextUtils.isEmpty(hui)) {
            Toast.makeText(getActivity(), "请输入灰份值", Toast.LENGTH_SHORT).show();
            return;
        }
        if (validateField(huiTv, "灰份值应该在0-100之间")) {
            return;
        }
        params.put("HfAr", hui);
        String liu = liuTv.getText().toString();
        if (TextUtils.isEmpty(liu)) {
            Toast.makeText(getActivity(), "请输入硫份值", Toast.LENGTH_SHORT).show();
            return;
        }
        if (validateField(liuTv, "硫份值应该在0-100之间")) {
            return;
        }
        params.put("QlfAr", liu);
        String huifa = huifaTv.getText().toString();
        if (TextUtils.isEmpty(huifa)) {
            Toast.makeText(getActivity(), "请输入挥发份值", Toast.LENGTH_SHORT).show();
            return;
        }
        if (validateField(huifaTv, "挥发份值应该在0-100之间")) {
            return;
        }
        params.put("HffAr", huifa);
        // These keys are written only after every check has passed.
        params.put("ProductName", productName);
        params.put("ProductCount", num);
        params.put("StandardJgDate", time);

        // This may store an empty string, since detail1Tv is never checked.
        params.put("DeliveryAddress", address);
        // Memo is added only when the trimmed text is non-blank. A memo stored by an earlier
        // attempt remains in params if the field is now blank.
        if(!TextUtils.isEmpty(detailTv.getText().toString().trim()))
        {
            params.put("Memo", detailTv.getText().toString().trim());
        }

        // The switch state is sent as "1" when checked and "0" otherwise.
        String isOpenPrice = "0";
        if (priceSwitch.isChecked())
            isOpenPrice = "1";
        params.put("IsOpenprice", isOpenPrice);
        // The whole params map is posted, including keys left from earlier selections and
        // attempts. The response is handled by a callback holding this fragment.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoMeiPublishSupplyUrl, params, getActivity(), new BulkMTSupplyCommodityCallback(this));
    }

    // Range check is not performed; always reports the field as valid
    private boolean validateField(TextView textView, String errorInfo) {
        return false;

    }

    private void showPriceTypeDialog() {
        // As with the choosers, nothing is shown until typeData and its price-type list are
        // loaded.
        if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null)
            return;
        AlertDialog.Builder dialogTimeBuilder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        dialogTimeBuilder.setTitle("请选择价格类型");
        String[] strings = new String[DetailRelaseActivity.typeData.getPriceType().size()];
        for (int i = 0; i < DetailRelaseActivity.typeData.getPriceType().size(); i++) {
            strings[i] = DetailRelaseActivity.typeData.getPriceType().get(i).getPriceType();
        }
        // The listener gets this fragment and the same label array, so a tapped position can be
        // matched to its label.
        dialogTimeBuilder.setItems(strings, new SupplyPriceTypeListener(this, strings));
        Dialog lg = dialogTimeBuilder.create();
        // The window exists once create() has run, so its background can be made transparent
        // before show().
        lg.getWindow().setBackgroundDrawableResource(R.color.transparent);
        lg.show();
    }
    private boolean isValidPrice(String price) {
        // The string is split on a literal dot and only the piece after the first dot is measured.
        // "12.5" gives ["12","5"] and passes, "12.345" gives a three-character fraction and fails,
        // and "12" has no fraction and passes.
        String[] ssArray=price.split("\\.");
        if(ssArray.length>1)   {
            if(ssArray[1].length()>2)
                return false;
        }
        return true;
    }

    /**
     * Required by SearchBaseFragment. It does nothing here, so a search request leaves this form
     * unchanged.
     */
    @Override
    public void search(String productName, String city, String area) {

    }
}
