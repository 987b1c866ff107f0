/*
 * Builds and submits a purchase-publishing form. After the layout is inflated, onViewCreated binds
 * the widgets, registers this fragment as their click listener, and copies product and payment
 * types from the static DetailRelaseActivity.typeData into local lists. Classification, origin and
 * delivery-place clicks open ChooseListActivity with request codes 201, 301 and 302, and
 * onActivityResult maps the returned index back into the same source list. Chosen ids and texts
 * are stored in the shared params map. The submit button checks login, then addFact validates
 * fields in order and posts params with a CaigouReleaseCallback.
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

import com.tornerio.bean.CommonBaseBean;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.ui.DetailRelaseActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkZGReleaseCaigouFragment extends BulkCaigouOrSupplyFragment implements View.OnClickListener {
    private TextView ciagou_classify_tv;
    private TextView ciagou_city_tv;
    private EditText ciagou_product_name_tv;
    private EditText ciagou_num_tv;
    private EditText ciagou_price_tv;
    private TextView ciagou_time_tv;
    TextView ciagou_factory_price_tv;
    private TextView ciagou_adress_tv;
    TextView ciagou_pay_tv;
    private EditText gonghuo_detail_1_tv;
    private EditText ciagou_detail_tv;
    private Button ciagou_btn;//提交
    /**
     * Product types copied from typeData; the index returned for request 201 is a position in this
     * list, so its order must match the array built in onClick.
     */
    private List<CommonBaseBean> m_datas = null;
    List<CommonBaseBean> payDataList = null;
    /**
     * Collects request fields across picker results and submit attempts and is never cleared here,
     * so a key set once keeps its value until it is overwritten.
     */
    Map<String, String> params = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mt_release_caigou_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before setListener, because setListener dereferences the widget fields
        // it assigns.
        initView(view);
        setListener(view);
        initData();
    }

    /**
     * Appends to the lists rather than replacing them; when typeData or one of its lists is null,
     * the matching list stays empty and its picker shows no items.
     */
    private void initData() {
        /** 原材料分类*/
        if (m_datas == null) {
            m_datas = new ArrayList<>();
        }
        if (DetailRelaseActivity.typeData != null && DetailRelaseActivity.typeData.getProductType() != null) {
            m_datas.addAll(DetailRelaseActivity.typeData.getProductType());
        }
        /** 付款方式*/
        if (payDataList == null) {
            payDataList = new ArrayList<>();
        }
        if (DetailRelaseActivity.typeData != null && DetailRelaseActivity.typeData.getPayTypeDataList() != null) {
            payDataList.addAll(DetailRelaseActivity.typeData.getPayTypeDataList());
        }
    }

    private void initView(View view) {
        ciagou_classify_tv = (TextView) view.findViewById(R.id.ciagou_classify_tv);
        ciagou_city_tv = (TextView) view.findViewById(R.id.ciagou_city_tv);
        ciagou_product_name_tv = (EditText) view.findViewById(R.id.ciagou_product_name_tv);
        ciagou_num_tv = (EditText) view.findViewById(R.id.ciagou_num_tv);
        ciagou_price_tv = (EditText) view.findViewById(R.id.ciagou_price_tv);
        ciagou_time_tv = (TextView) view.findViewById(R.id.ciagou_time_tv);
        ciagou_factory_price_tv = (TextView) view.findViewById(R.id.ciagou_factory_price_tv);
        ciagou_adress_tv = (TextView) view.findViewById(R.id.ciagou_adress_tv);
        gonghuo_detail_1_tv = (EditText) view.findViewById(R.id.gonghuo_detail_1_tv);
        ciagou_pay_tv = (TextView) view.findViewById(R.id.ciagou_pay_tv);
        ciagou_detail_tv = (EditText) view.findViewById(R.id.ciagou_detail_tv);
        ciagou_btn = (Button) view.findViewById(R.id.ciagou_btn);
    }

    public void setListener(View view) {
        ciagou_classify_tv.setOnClickListener(this);
        ciagou_city_tv.setOnClickListener(this);
        ciagou_product_name_tv.setOnClickListener(this);
        ciagou_num_tv.setOnClickListener(this);
        ciagou_price_tv.setOnClickListener(this);
        ciagou_time_tv.setOnClickListener(this);
        ciagou_factory_price_tv.setOnClickListener(this);
        ciagou_adress_tv.setOnClickListener(this);
        ciagou_pay_tv.setOnClickListener(this);
        ciagou_detail_tv.setOnClickListener(this);
        ciagou_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ciagou_classify_tv:
                //分类选择
                String[] itemLists = new String[m_datas.size()];
                for (int i = 0; i < m_datas.size(); i++) {
                    itemLists[i] = m_datas.get(i).getMaterialName();
                }
                Intent intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, itemLists);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择分类");
                startActivityForResult(intent, 201);
                break;
            case R.id.ciagou_city_tv:
                // Leaves without opening the picker when no origin data is loaded.
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPlaceData() == null) break;
                itemLists = new String[DetailRelaseActivity.typeData.getPlaceData().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getPlaceData().size(); i++) {
                    itemLists[i] = DetailRelaseActivity.typeData.getPlaceData().get(i).getAreaName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, itemLists);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择产地");
                startActivityForResult(intent, 301);

                break;
            case R.id.ciagou_pay_tv://付款方式
                AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                singleChoiceDialog.setTitle("请选择支付方式");
                // When payDataList is empty, the dialog opens with no items to choose.
                String[] payTypes = new String[payDataList.size()];
                for (int i = 0; i < payDataList.size(); i++) {
                    payTypes[i] = payDataList.get(i).getPayType();
                }
                singleChoiceDialog.setItems(payTypes, new SingleChoiceDialogListener(this, payTypes));
                Dialog dialog = singleChoiceDialog.create();
                // Clears the dialog window background so only the themed list content is drawn.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                dialog.show();
                break;
            case R.id.ciagou_adress_tv:
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getAreaData() == null) break;
                itemLists = new String[DetailRelaseActivity.typeData.getAreaData().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getAreaData().size(); i++) {
                    itemLists[i] = DetailRelaseActivity.typeData.getAreaData().get(i).getAreaName();
                }
                intent = new Intent(getActivity(), ChooseListActivity.class);
                intent.putExtra(ChooseListActivity.EXTRA_DATA, itemLists);
                intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择交割地");
                startActivityForResult(intent, 302);
                break;
            case R.id.ciagou_btn:
                // The login flag is checked here and addFact checks userCustomerId again, so a
                // logged-in user without a customer id gets the "please log in" toast instead of a
                // request.
                if (!MChatApplication.getInstance().isLogin) {
                    CommonUtils.showLoginDialog(getActivity());
                } else {
                    addFact();
                }
                break;
            case R.id.ciagou_time_tv://有效期
                new DateTimePicker(getActivity(), ciagou_time_tv).show();
                break;
            case R.id.ciagou_factory_price_tv:
                if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null) break;
                singleChoiceDialog = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                singleChoiceDialog.setTitle("请选择价格类型");
                payTypes = new String[DetailRelaseActivity.typeData.getPriceType().size()];
                for (int i = 0; i < DetailRelaseActivity.typeData.getPriceType().size(); i++) {
                    payTypes[i] = DetailRelaseActivity.typeData.getPriceType().get(i).getPriceType();
                }
                singleChoiceDialog.setItems(payTypes, new PriceTypeClickListener(this, payTypes));
                dialog = singleChoiceDialog.create();
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);
                dialog.show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a missing Intent is filtered; resultCode is not checked, so any returned Intent
        // carrying an index is applied.
        if (data != null) {
            switch (requestCode) {
                case 201:
                    // -1 is the default when the "data" extra is absent, and it means no
                    // selection.
                    int index = data.getIntExtra("data", -1);
                    if (index == -1) break;
                    ciagou_classify_tv.setText(m_datas.get(index).getMaterialName());
                    params.put("materialId", m_datas.get(index).getId() + "");
                    break;
                case 301:
                    int index1 = data.getIntExtra("data", -1);
                    if (index1 == -1) break;
                    // Re-reads typeData at result time, which relies on the place list being
                    // unchanged since the picker was opened.
                    ciagou_city_tv.setText(DetailRelaseActivity.typeData.getPlaceData().get(index1).getAreaName());
                    params.put("OriginProvinceId", DetailRelaseActivity.typeData.getPlaceData().get(index1).getId() + "");
                    break;
                case 302:
                    int index2 = data.getIntExtra("data", -1);
                    if (index2 == -1) break;
                    ciagou_adress_tv.setText(DetailRelaseActivity.typeData.getAreaData().get(index2).getAreaName());
                    // The delivery place stores its name and its getAreaId value, while the origin
                    // stores getId.
                    params.put("DeliveryAddress", DetailRelaseActivity.typeData.getAreaData().get(index2).getAreaName());
                    params.put("DeliveryCityId", DetailRelaseActivity.typeData.getAreaData().get(index2).getAreaId() + "");
                    break;
            }
        }

    }

    /** 价格最多两位小数 */
    private boolean hasValidPriceDecimals(String price) {
        // Splits on a literal dot: "12.345" gives ["12","345"] and fails; "12" and "12." both give
        // ["12"] (trailing empty strings are dropped) and pass; "1.2.3" passes here because
        // parts[1] is "2", and Double.valueOf rejects it later.
        String[] parts = price.split("\\.");
        return parts.length <= 1 || parts[1].length() <= 2;
    }

    private void addFact() {
        // Stops before any request field is written when there is no customer id.
        if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
            Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        // CustomerId is written before the field checks, so it stays in params even when a later
        // check fails.
        params.put("CustomerId", CurrentUser.getInstance().userCustomerId);
        if (params.get("materialId") == null) {
            Toast.makeText(getActivity(), "请选择分类", Toast.LENGTH_SHORT).show();
            return;
        }
        String product_name = ciagou_product_name_tv.getText().toString();
        if (TextUtils.isEmpty(product_name)) {
            Toast.makeText(getActivity(), "请输入产品名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String proCount = ciagou_num_tv.getText().toString();
        if (TextUtils.isEmpty(proCount)) {
            Toast.makeText(getActivity(), "请输入产品数量", Toast.LENGTH_SHORT).show();
            return;
        }
        // "0" and "00" are rejected as zero; text outside int range or with non-digits throws and
        // gets the "enter a correct quantity" toast; negative values such as "-5" pass this check.
        try {
            if (Integer.parseInt(proCount) == 0) {
                Toast.makeText(getActivity(), "产品数量不能为0", Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
            return;
        }

        String price;
        // An empty price field is submitted as "0" rather than being rejected.
        if (StringUtils.isNotEmpty(ciagou_price_tv.getText().toString()))
            price = ciagou_price_tv.getText().toString();
        else
            price = "0";
        // The price is stored before it is validated, so a rejected value remains in params until
        // the next attempt overwrites it.
        params.put("ProductPrice", price);
        if (!hasValidPriceDecimals(price)) {
            Toast.makeText(getActivity(), "价格只能输入到小数点后两位", Toast.LENGTH_SHORT).show();
            return;
        }
       Double priceDoubleValue;
        try {
            priceDoubleValue = Double.valueOf(price);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // 99999999.99 passes and 100000000 is rejected, matching the limit shown in the toast.
        if (priceDoubleValue >=100000000) {
            Toast.makeText(getActivity(), "价格不能超过99999999.99", Toast.LENGTH_SHORT).show();
            return;
        }

        // Nothing in this class writes PriceType into params, so this check passes only after some
        // other code has stored it there.
        if (params.get("PriceType") == null) {
            Toast.makeText(getActivity(), "请选择价格类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // The validity date is whatever text DateTimePicker last wrote into ciagou_time_tv, and it
        // is sent as StandardJgDate unchanged.
        String time = ciagou_time_tv.getText().toString();
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(getActivity(), "请选择有效期", Toast.LENGTH_SHORT).show();
            return;
        }

        // DeliveryCityId is set only by a request-302 result, so this requires a delivery place
        // chosen through the picker.
        if (params.get("DeliveryCityId") == null) {
            Toast.makeText(getActivity(), "请选择交割地", Toast.LENGTH_SHORT).show();
            return;
        }
        // The detailed address is optional and is sent even when empty.
        params.put("address", gonghuo_detail_1_tv.getText().toString());
        params.put("ProductName", product_name);
        params.put("ProductCount", proCount);
        params.put("StandardJgDate", time);
        // Memo is added only when non-blank after trimming; clearing the field later leaves any
        // earlier Memo in params.
        if (!TextUtils.isEmpty(ciagou_detail_tv.getText().toString().trim()))
            params.put("Memo", ciagou_detail_tv.getText().toString().trim());

        // Sends the whole accumulated params map, including keys left from earlier attempts, with
        // the hosting activity as context; CaigouReleaseCallback receives the response.
        HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoGangPublishPurchaseUrl, params, getActivity(), new CaigouReleaseCallback(this));

    }
}
